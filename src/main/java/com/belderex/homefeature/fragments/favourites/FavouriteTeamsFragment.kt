/*
 * Shows the user's push groups (teams) in a list and passes taps on an entry to the host activity
 * as the group's id. In onCreate it builds the adapter and looks up the click listener. It then
 * observes HomeViewModel's push group list, reduced to its data, and only distinct values go to
 * the adapter. Last, it starts loading on both view models. onCreateView attaches that same
 * adapter to the RecyclerView and binds the error text view.
 */
package com.belderex.homefeature.fragments.favourites

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belderex.AppModule
import com.belderex.core.util.Resource
import com.belderex.core.util.Utils
import com.belderex.core.util.getDistinct
import com.belderex.core.util.map
import com.belderex.homefeature.HomeViewModel
import com.belderex.homefeature.R
import com.belderex.homefeature.adapters.FavouriteTeamsAdapter
import com.belderex.homefeature.listener.OnPushGroupInfoClickListener
import com.belderex.homefeature.listener.OnPushGroupItemClickListener
import com.belderex.models.coredata.PushGroupInfo
import com.belderex.view_models.NotificationViewModel

class FavouriteTeamsFragment : Fragment(), OnPushGroupInfoClickListener {

    private lateinit var recyclerView: RecyclerView
    private lateinit var errorTextView: TextView

    private lateinit var notificationViewModel: NotificationViewModel
    private lateinit var homeViewModel: HomeViewModel
    /**
     * Created in onCreate, before any view exists, so every view onCreateView builds reuses this
     * one instance and its loaded items.
     */
    private var adapter: FavouriteTeamsAdapter? = null
    /**
     * Stays null when the host activity does not implement the interface, and taps are then
     * ignored.
     */
    private var listener: OnPushGroupItemClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = FavouriteTeamsAdapter(this)

        when (activity) {
            is OnPushGroupItemClickListener -> listener =
                activity as OnPushGroupItemClickListener
            else -> {
            }
        }

        // The activity scope shares this NotificationViewModel with other fragments of the same
        // activity, while HomeViewModel belongs to this fragment alone; activity!! throws if the
        // fragment is not attached.
        notificationViewModel = ViewModelProviders.of(activity!!).get(NotificationViewModel::class.java)
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)


        // A LOADING state leaves visibility unchanged. ERROR with an empty adapter shows the text,
        // and any other finished state hides it.
        homeViewModel.pushGroupList.map {
            // show the error text only on an error while no teams are shown yet
            if (it.state != Resource.Companion.State.LOADING) {
                errorTextView.visibility =
                    if (it.state == Resource.Companion.State.ERROR && adapter?.items.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
            it.data
        }.getDistinct().observe(this, Observer {
            // Null data is skipped, and entries with a negative id are dropped: ids [-1, 3, 7]
            // become [3, 7].
            it?.let { pushGroupInfoList ->
                adapter!!.setData(pushGroupInfoList.filter { p -> p.id >= 0 }, false)
            }

        })


        // start init loading
        val config: Configuration = resources.configuration
        val locale = config.locale
        // Both loads use the same country, language and version code, taken from the current
        // configuration locale.
        homeViewModel.loadCoreData(Utils.getCountry(locale), 1, Utils.getLanguage(locale), Utils.versionCode)
        notificationViewModel.loadData(Utils.getCountry(locale), 1, Utils.getLanguage(locale), Utils.versionCode)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_pushgroup, container, false)
        recyclerView = view.findViewById(R.id.favourites_teams_recycler_view)
        errorTextView = view.findViewById(R.id.data_error_text_view)

        // set up the RecyclerView
        recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter

        return view
    }


    override fun onPushGroupInfoClicked(pushGroupInfo: PushGroupInfo) {
        // Only the group's id is passed on, not the whole PushGroupInfo.
        listener?.onPushGroupClicked(pushGroupInfo.id)
    }

    override fun onResume() {
        super.onResume()
        // Sends a tracking event each time the fragment resumes, including on returns from other
        // screens.
        AppModule.adjust.trackEvent("ADJUST_EVENT_TOKEN")
    }

    companion object {
        private const val SCREEN_NAME = "team-settings-overview"
    }
}
