/*
 * Shows the push groups that have a non-negative id as a list and forwards a tapped group's id to
 * the hosting context. onCreate registers an observer on the home view model's push group list and
 * starts loading core and notification data. onCreateView builds the list at once if core data is
 * already cached. Later emissions reuse the single adapter through setData. Page impressions are
 * logged on both resume and regained focus.
 */
package com.belderex.homefeature.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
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

class ThemeSettingsCountryFragment : CyreZaFragment(TAG), OnPushGroupInfoClickListener {
    private var adapter: PushGroupsAdapter? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var pushGroups: List<PushGroupInfo>
    private lateinit var locale : Locale
    private lateinit var notificationViewModel: NotificationViewModel
    private lateinit var homeViewModel: HomeViewModel
    private var listener: OnPushGroupItemClickListener? = null


    companion object {
        const val TAG = "ThemeSettingsCountryFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host context must implement OnPushGroupItemClickListener, or this cast throws
        // ClassCastException.
        listener = context as OnPushGroupItemClickListener
        // Both view models are scoped to this fragment, so they share its lifetime.
        notificationViewModel = ViewModelProviders.of(this).get(NotificationViewModel::class.java)
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)

        // The observer reads recyclerView, which is assigned only in onCreateView.
        homeViewModel.pushGroupList.observe(this) { res ->
            if (res.data != null) {
                // Only push groups with a valid (non-negative) id are shown
                pushGroups = res.data!!.filter { it.id >= 0 }

                val pushGroupsList = PushGroupsAdapter.createList(pushGroups)
                // The first emission creates the adapter and attaches it. Each later emission
                // hands the new list to that same adapter.
                if (adapter == null) {
                    adapter = PushGroupsAdapter(pushGroupsList, this)
                    recyclerView.adapter = adapter
                } else {
                    adapter!!.setData(pushGroupsList, false)
                }
            }
        }

        // The country and language for both loads come from the current configuration's locale.
        locale = resources.configuration.locale
        // Requests core data for the device's country and language and the app's version code.
        // This load feeds the pushGroupList observer above.
        homeViewModel.loadCoreData(Utils.getCountry(locale), 1, Utils.getLanguage(locale), Utils.versionCode)

        val country: String = Utils.getCountry(locale)
        val language: String = Utils.getLanguage(locale)
        val versionCode: Long = Utils.versionCode

        // The same country, language and version code are sent to the notification view model.
        notificationViewModel.loadData(country, 1, language, versionCode)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_activate_teams, container, false)
        recyclerView = view.findViewById<RecyclerView>(R.id.activate_teams_recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
        }
        // If core data is already cached, the list appears without waiting for the observer. It
        // uses the same id filter.
        val res = homeViewModel.coreData.value
        res?.data?.let {
            pushGroups = it.pushGroupInfos.filter { it.id >= 0 }
            val pushGroupsList = PushGroupsAdapter.createList(pushGroups)
            adapter = PushGroupsAdapter(pushGroupsList, this)
            recyclerView.adapter = adapter
        }

        return view
    }

    /**
     * The analytics origin is set before the id is forwarded. A null listener means the click only
     * updates the origin.
     */
    override fun onPushGroupInfoClicked(pushGroupInfo: PushGroupInfo) {
        AppModule.firebase.analytics().setCurrentOrigin("all_pushgroups")
        listener?.onPushGroupThemeClicked(pushGroupInfo.id)
    }

    override fun onResume() {
        super.onResume()
        trackView()
    }

    override fun regainedFocus() {
        super.regainedFocus()
        trackView()
    }

    /**
     * Used by both onResume and regainedFocus. It sends the tracking event and a page impression
     * tagged with the current analytics origin.
     */
    private fun trackView() {
        AppModule.adjust.trackEvent("qw1vrw")
        val analytics = AppModule.firebase.analytics()
        analytics.logPageImpression(
            screenName = "custom_theme_more",
            origin = analytics.currentOrigin,
            context = context)
    }
}
