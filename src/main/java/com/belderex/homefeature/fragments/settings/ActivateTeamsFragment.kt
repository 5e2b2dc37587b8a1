/*
 * Shows push groups in a RecyclerView and passes a clicked group's id on to the host context.
 * onCreate casts the context to the click listener, observes HomeViewModel.pushGroupList and
 * starts both data loads with country, language and version taken from the locale. onCreateView
 * builds the list at once from cached coreData when it is present. Whichever path runs first
 * creates the adapter, and later emissions only call setData on it. Both paths drop groups with a
 * negative id.
 */
package com.belderex.homefeature.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belderex.AppModule
import com.belderex.core.CyreZaFragment
import com.belderex.core.util.Utils
import com.belderex.homefeature.HomeViewModel
import com.belderex.homefeature.R
import com.belderex.homefeature.adapters.PushGroupsAdapter
import com.belderex.homefeature.listener.OnPushGroupInfoClickListener
import com.belderex.homefeature.listener.OnPushGroupItemClickListener
import com.belderex.models.coredata.PushGroupInfo
import com.belderex.view_models.NotificationViewModel
import java.util.Locale

class ActivateTeamsFragment: CyreZaFragment(TAG), OnPushGroupInfoClickListener {

    companion object {
        const val TAG = "ActivateTeamsFragment"
        private const val SCREEN_NAME = "activate-teams"
    }

    /* ---------------------------------------------------------------------------------------------
        Instance Variables
    --------------------------------------------------------------------------------------------- */

    private lateinit var pushGroups: List<PushGroupInfo>
    private var adapter: PushGroupsAdapter? = null
    private lateinit var recyclerView: RecyclerView
    private var listener: OnPushGroupItemClickListener? = null
    private lateinit var notificationViewModel: NotificationViewModel
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var locale: Locale

    /* ---------------------------------------------------------------------------------------------
        Lifecycle
    --------------------------------------------------------------------------------------------- */

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast below throws ClassCastException if the host context does not implement
        // OnPushGroupItemClickListener.
        super.onCreate(savedInstanceState)
        // Check if android context activity adheres to the custom click listener interface.
        listener = context as OnPushGroupItemClickListener

        // Get a ViewModel from the ViewModelProvider
        notificationViewModel = ViewModelProvider(this)[NotificationViewModel::class.java]
        homeViewModel = ViewModelProvider(this)[(HomeViewModel::class.java)]

        homeViewModel.pushGroupList.observe(this) {
            it.data?.let {
                // Ids [-1, 3, 0] give [3, 0], the same filter used in onCreateView.
                pushGroups = it.filter { it.id >= 0 }
                val pushGroupsList = PushGroupsAdapter.createList(pushGroups)
                // The adapter is null here only if onCreateView found no cached coreData;
                // otherwise the existing adapter is updated in place.
                if (adapter == null) {
                    adapter = PushGroupsAdapter(pushGroupsList, this)
                    recyclerView.adapter = adapter
                } else {
                    adapter!!.setData(pushGroupsList, false)
                }
            }
        }

        locale = resources.configuration.locale
        // Both view models get the same country, language and version code; the home results come
        // back through the observer above.
        homeViewModel.loadCoreData(
            Utils.getCountry(locale),
            1,
            Utils.getLanguage(locale),
            Utils.versionCode
        )
        notificationViewModel.loadData(
            Utils.getCountry(locale),
            1,
            Utils.getLanguage(locale),
            Utils.versionCode)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_activate_teams, container, false)

        // Set up the RecyclerView.
        recyclerView = rootView.findViewById(R.id.activate_teams_recycler_view)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // coreData is read once, right now; if it is still null, the adapter stays null until
            // the observer creates it.
            homeViewModel.coreData.value?.data?.let {
                pushGroups = it.pushGroupInfos.filter { it.id >= 0 }
                val pushGroupsList = PushGroupsAdapter.createList(pushGroups)
                // The qualified name is needed because inside apply a bare adapter means
                // RecyclerView.adapter.
                this@ActivateTeamsFragment.adapter =
                    PushGroupsAdapter(pushGroupsList, this@ActivateTeamsFragment)
                adapter = this@ActivateTeamsFragment.adapter
            }
        }

        return rootView
    }

    /**
     * A page impression is logged each time focus returns, but trackScreen still requires
     * hasFocus.
     */
    override fun regainedFocus() {
        trackScreen()
    }

    /* ---------------------------------------------------------------------------------------------
        Custom Methods
    --------------------------------------------------------------------------------------------- */

    /**
     * Tracks the current screen using Firebase Analytics.
     */
    private fun trackScreen() {
        // Skips logging while the fragment lacks focus, so a hidden instance records no
        // impression.
        if (hasFocus) {
            val analytics = AppModule.getFirebase().analytics()
            analytics.logPageImpression(
                "all_pushgroups", analytics.currentOrigin, context = context
            )
        }
    }

    /* ---------------------------------------------------------------------------------------------
        Overrides
    --------------------------------------------------------------------------------------------- */

    /* ---------------------------------------------------------------------------------------------
        On Push Group Info Click Listener
    --------------------------------------------------------------------------------------------- */

    /**
     * Delegates the user action to the activity's click listener.
     *
     * @param pushGroupInfo ([PushGroupInfo]) The clicked push group info.
     */
    override fun onPushGroupInfoClicked(pushGroupInfo: PushGroupInfo) {
        // The origin is set before delegating, so it is already in place when the listener reacts
        // to the click.
        AppModule.getFirebase().analytics().setCurrentOrigin("all_pushgroups")
        listener?.onPushGroupClicked(pushGroupInfo.id)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from the background, so the event can be
        // counted more than once per visit.
        AppModule.getAdjust().trackEvent("qw1vrw")
    }
}
