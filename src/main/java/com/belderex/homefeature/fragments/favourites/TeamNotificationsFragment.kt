/*
 * Shows the teams of one push group, each with a notification toggle, and keeps their on/off
 * states in a list of digits. onCreate asks two view models for data. Push group data comes first,
 * then the group's settings string, which is split into settingsArray. That array and the data
 * build the adapter items, and the view can then scroll to a requested competition header. A
 * toggle writes 0 or 1 into settingsArray at the team's bitValue and stores it, and onPause sends
 * settingsJSON if any toggle happened. The observers are bound to the fragment's lifecycle, so
 * LiveData delivers only once the fragment is started, after onCreateView has assigned the views
 * they touch.
 */
package com.belderex.homefeature.fragments.favourites

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belderex.AppModule
import com.belderex.core.util.Resource
import com.belderex.core.util.Utils
import com.belderex.core.util.getDistinct
import com.belderex.core.util.map
import com.belderex.homefeature.HomeActivity
import com.belderex.homefeature.PushGroupViewModel
import com.belderex.homefeature.R
import com.belderex.homefeature.adapters.TeamNotificationsAdapter
import com.belderex.homefeature.listener.OnPushGroupTeamClickListener
import com.belderex.models.PushGroupTeam
import com.belderex.view_models.NotificationViewModel
import com.google.gson.JsonObject
import java.util.Locale

class TeamNotificationsFragment : Fragment(), OnPushGroupTeamClickListener {
    private lateinit var pushGroupViewModel: PushGroupViewModel
    private lateinit var notificationViewModel: NotificationViewModel
    private var adapter: TeamNotificationsAdapter? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var scrollView: NestedScrollView
    private lateinit var prefs: SharedPreferences
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var errorTextView: TextView
    private lateinit var debugTextView: TextView
    private lateinit var layoutAnimationController: LayoutAnimationController
    /**
     * Read from prefs once in onCreate; it goes to the adapter and also makes the debug text
     * visible.
     */
    private var debugAllTeamsActive: Boolean = false

    /**
     * One int per character of the group's settings string, indexed by team bitValue; it is
     * cleared and refilled on each new push group emission.
     */
    private val settingsArray: MutableList<Int> = ArrayList()
    /**
     * Set by any toggle; onPause syncs only while it is true.
     */
    private var settingsChanged: Boolean = false
    /**
     * Latest non-null settings JSON from the observer; this is what onPause sends.
     */
    private var settingsJSON: JsonObject = JsonObject()
    private var pushGroupId: Int = -1
    private var scrollTo: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutAnimationController = AnimationUtils.loadLayoutAnimation(
            context,
            R.anim.layout_animation_collapse_down
        )
        // Bundle.getInt returns 0 for a missing key, so -1 remains only when the fragment has no
        // arguments at all.
        pushGroupId = arguments?.getInt("pushGroupId") ?: -1
        scrollTo = arguments?.getInt("scrollToCompetition") ?: -1
        prefs = requireContext().getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)
        debugAllTeamsActive = Utils.debugAllTeamsActive(prefs)
        adapter = TeamNotificationsAdapter(this, debugAllTeamsActive)
        pushGroupViewModel = ViewModelProvider(this).get(
            PushGroupViewModel::class.java
        )
        notificationViewModel = ViewModelProvider(this).get(
            NotificationViewModel::class.java
        )

        // Null emissions are skipped, so the previous JSON is kept.
        notificationViewModel.getNotificationSettings().observe(this, Observer { settingsJSON ->
            Log.d("ALL_NOTIFICATION", settingsJSON.toString())
            if (settingsJSON != null) {
                this.settingsJSON = settingsJSON
            }
        })

        val locale = Locale.getDefault()
        notificationViewModel.loadData(
            Utils.getCountry(locale),
            1,
            Utils.getLanguage(locale),
            Utils.versionCode
        )
        notificationViewModel.setPushGroupId(pushGroupId)

        // Before observing, each resource is reduced to its data and passed through getDistinct;
        // any non-loading state stops the refresh spinner.
        pushGroupViewModel.pushGroupData
            .map { resource ->
                if (resource.state != Resource.Companion.State.LOADING) {
                    swipeRefreshLayout.isRefreshing = false
                }
                // The error text shows only for ERROR with an empty list, so a failed refresh over
                // an already filled list leaves that list visible and hides the message.
                errorTextView.visibility = if (resource.state == Resource.Companion.State.ERROR && adapter?.items.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                resource.data
            }.getDistinct()
            .observe(this, Observer { pushGroupData ->
                if (pushGroupData == null) {
                    return@Observer
                }
                // Cleared so the indexed inserts below start again at 0 and no stale entries
                // remain.
                settingsArray.clear()

                notificationViewModel.getSettingsForPushGroup(pushGroupId)
                .doOnSuccess { s ->
                    Log.d("PUSH_SETTINGS", "settings = $s")
                    // Each character becomes one int, so "101" gives [1, 0, 1]; a non-digit
                    // character makes Integer.valueOf throw NumberFormatException.
                    for ((index, c) in s.withIndex()) {
                        settingsArray.add(index, Integer.valueOf(c.toString()));
                    }

                    Log.d("PUSH_SETTINGS", "settingsArray = $settingsArray")
                    val list = TeamNotificationsAdapter.createList(
                        pushGroupData.data,
                        settingsArray.toTypedArray()
                    )
                    adapter!!.setData(list, false)

                    // A 150 ms pause on a separate thread gives the RecyclerView time to lay out
                    // rows, so their child views exist before their positions are read.
                    Thread {
                        Thread.sleep(150)
                        Log.d("ALL_NOTIFICATION_SIZE", adapter?.itemCount.toString())

                        if (scrollTo != -1) {
                            adapter?.items?.apply {
                                for ((i, item) in this.withIndex()) {
                                    // The adapter position i is also used as the child index in
                                    // recyclerView.
                                    if (item is TeamNotificationsAdapter.TeamHeader && item.id == scrollTo) {
                                        Log.d("ALL_NOTIFICATION_SIZE", "scrolling TO $i")
                                        // The scroll is posted to the main thread, because views
                                        // may only be touched there.
                                        scrollView.post {
                                            // If the row at i is not laid out yet, getChildAt
                                            // returns null and the scroll is skipped.
                                            val y = recyclerView.getChildAt(i)?.y?.toInt() ?: return@post

                                            // stop any ongoing fling before scrolling to the header
                                            scrollView.fling(0)

                                            scrollView.smoothScrollTo(
                                                0,
                                                y
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }.start()
                }.subscribe()
            })

        // Loading starts only after both observers are attached, so the first result is not
        // missed.
        pushGroupViewModel.loadPushGroupData(
            Utils.getCountry(locale),
            1,
            Utils.getLanguage(locale),
            Utils.versionCode,
            pushGroupId
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_add_teams, container, false)

        // The menu is refreshed only when the host is HomeActivity.
        if (activity is HomeActivity) {
            activity?.invalidateOptionsMenu()
        }
        recyclerView = view.findViewById(R.id.favourites_teams_recycler_view)
        scrollView = view.findViewById(R.id.teams_scroll_view)
        errorTextView = view.findViewById(R.id.data_error_text_view)
        debugTextView = view.findViewById(R.id.debug_info)
        recyclerView.layoutManager = LinearLayoutManager(activity)

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        // Refresh reloads through the view model; the map step in onCreate stops the spinner once
        // the state is no longer LOADING.
        swipeRefreshLayout.setOnRefreshListener { pushGroupViewModel.refresh() }

        recyclerView.adapter = adapter

        if (debugAllTeamsActive) {
            debugTextView.visibility = View.VISIBLE
        }

        return view
    }

    override fun onPushGroupTeamClicked(pushGroupTeam: PushGroupTeam, isChecked: Boolean) {
        settingsChanged = true
        // bitValue must be a valid index into settingsArray; for example, checking a team with
        // bitValue 2 turns [1, 0, 0] into [1, 0, 1].
        settingsArray[pushGroupTeam.bitValue] = if (isChecked) 1 else 0
        notificationViewModel.storeNotificationSettings(settingsArray)

        AppModule.firebase.analytics().logSettingsEvent(if (isChecked) "enabled" else "disabled", "team", pushGroupTeam.id.toString(), pushGroupId, pushGroupTeam.bitValue)
    }

    override fun onPause() {
        super.onPause()
        if (settingsChanged)
            // The sync runs at most once per pause and sends settingsJSON from the observer, not
            // settingsArray itself.
            AppModule.notificationService.syncSettings(settingsJSON, "changed_settings", "team").subscribe()
    }

    override fun onResume() {
        super.onResume()
        AppModule.adjust.trackEvent("YOUR_ADJUST_EVENT_TOKEN")

        val firebase = AppModule.firebase.analytics()
        // A notification marked in transit is moved to arrived on resume, before the page
        // impression is logged.
        if (firebase.notificationState == firebase.NOTIFICATION_IN_TRANSIT) {
            firebase.notificationState = firebase.NOTIFICATION_ARRIVED
        }
        firebase.logPageImpression("pushgroup", firebase.currentOrigin, pushGroupId, context = context)
    }
}
