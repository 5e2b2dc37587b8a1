/*
 * Lets the user pick a team from a push group's team list and applies that team's colours as the
 * app theme. onCreate asks PushGroupViewModel to load the group and observes the result, which
 * sets the refresh spinner and error text and hands the built list to the adapter. A tap comes
 * back through onThemeSettingsTeamClicked, which redraws the affected rows, builds and saves a
 * TeamTheme, and updates the HomeActivity theme icon. lastPosition links the load and click paths,
 * as it records which row is currently shown as selected.
 */
package com.belderex.homefeature.fragments.settings

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belderex.AppModule
import com.belderex.Constants
import com.belderex.core.CyreZaFragment
import com.belderex.core.util.Resource
import com.belderex.core.util.Utils
import com.belderex.core.util.getDistinct
import com.belderex.core.util.loadWithCaution
import com.belderex.core.util.map
import com.belderex.homefeature.HomeActivity
import com.belderex.homefeature.PushGroupViewModel
import com.belderex.homefeature.R
import com.belderex.homefeature.ThemeSettingsViewModel
import com.belderex.homefeature.adapters.ThemeSettingsTeamAdapter
import com.belderex.homefeature.adapters.ThemeSettingsTeamAdapter.OnThemeSettingsTeamClickListener
import com.belderex.homefeature.adapters.ThemeSettingsTeamAdapter.TeamItem
import com.belderex.models.PushGroupTeam
import com.belderex.models.TeamTheme
import java.util.Locale

class ThemeSettingsTeamFragment : CyreZaFragment(TAG), OnThemeSettingsTeamClickListener {

    private lateinit var pushGroupViewModel: PushGroupViewModel
    private lateinit var themeSettingsViewModel: ThemeSettingsViewModel
    private var adapter: ThemeSettingsTeamAdapter?= null
    private lateinit var recyclerView: RecyclerView
    private lateinit var errorTextView: TextView
    private lateinit var layoutAnimationController: LayoutAnimationController
    private lateinit var prefs: SharedPreferences
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Stays -1 when there are no arguments; Bundle.getInt gives 0 if arguments exist but the key
     * is missing.
     */
    private var pushGroupId: Int = -1
    private var lastPosition = -1
    private var toast: Toast? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        themeSettingsViewModel = ViewModelProvider(this).get(ThemeSettingsViewModel::class.java)
        layoutAnimationController = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_collapse_down)
        arguments?.let {
            pushGroupId = it.getInt("pushGroupId")
        }

        prefs = requireContext().getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)

        adapter =  ThemeSettingsTeamAdapter(this)
        // Holds the favourite team id until the list is loaded, then its position in the list
        lastPosition = AppModule.themeRepo.getFavoriteTeamId()

        pushGroupViewModel = ViewModelProvider(this).get(PushGroupViewModel::class.java)
        // The mapping lambda writes to swipeRefreshLayout and errorTextView, which are only
        // assigned in onCreateView.
        pushGroupViewModel.pushGroupData.map {
            swipeRefreshLayout.isRefreshing = it.state == Resource.Companion.State.LOADING
            // The error text appears only when nothing has been loaded yet, so a failed refresh
            // leaves the earlier list on screen.
            errorTextView.visibility = if (it.state == Resource.Companion.State.ERROR && adapter?.items?.isNotEmpty() != true) View.VISIBLE else View.GONE
            it.data
        }.getDistinct().observe(this) { pushGroupResult ->
            pushGroupResult?.let { pushGroup ->
                val teamsByFavourites = ThemeSettingsTeamAdapter.createList(pushGroup.data)
                val favoriteTeamId = AppModule.themeRepo.getFavoriteTeamId()
                // indexOfFirst gives -1 when the favourite team is not in this group, which makes
                // the next click redraw every row.
                lastPosition =
                    teamsByFavourites.indexOfFirst { it is TeamItem && (it.pushGroupTeam.id==favoriteTeamId) }
                adapter!!.setData(teamsByFavourites, false)
            }
        }
        // The fixed 1 and pushGroupId are passed along with the device's country, language and the
        // app version code.
        pushGroupViewModel.loadPushGroupData(Utils.getCountry(Locale.getDefault()), 1, Utils.getLanguage(Locale.getDefault()), Utils.versionCode, pushGroupId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_add_teams, container, false)

        // Only HomeActivity gets its options menu rebuilt for this screen.
        if(activity is HomeActivity) {
            activity?.invalidateOptionsMenu()
        }
        recyclerView = view.findViewById(R.id.favourites_teams_recycler_view)

        // A zero change duration makes the rows redrawn on a selection change update at once, with
        // no cross-fade.
        recyclerView.itemAnimator?.changeDuration = 0

        errorTextView = view.findViewById(R.id.data_error_text_view)
        recyclerView.layoutManager = LinearLayoutManager(activity)

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        // A pull to refresh reloads through the same LiveData, so its result goes through the
        // observer set up in onCreate.
        swipeRefreshLayout.setOnRefreshListener {
            pushGroupViewModel.refresh()
        }

        recyclerView.adapter = adapter

        return view
    }

    override fun onResume() {
        super.onResume()
        // The view is tracked both on resume and when this fragment gets focus back through
        // regainedFocus.
        trackView()
    }

    override fun regainedFocus() {
        super.regainedFocus()
        trackView()
    }

    private fun trackView() {
        AppModule.adjust.trackEvent("qw1vrw")
        val analytics = AppModule.firebase.analytics()
        analytics.logPageImpression(
            "custom_theme_pushgroup",
            analytics.currentOrigin,
            pushGroupId,
            context = context
        )
    }

    override fun onThemeSettingsTeamClicked(team: PushGroupTeam, newPosition: Int) {
        val newTeamPosition = newPosition
        // With no known previous row, all rows are redrawn; otherwise only two are, e.g. previous
        // 3 and tapped 5 rebind rows 5 and 3, and lastPosition becomes 5.
        when {
            lastPosition == -1 -> {
                adapter?.notifyItemRangeChanged(0, adapter!!.itemCount)
            }
            else -> {
                adapter?.notifyItemChanged(newTeamPosition)
                adapter?.notifyItemChanged(lastPosition)
            }
        }
        lastPosition = newTeamPosition
        // A missing or blank primary colour falls back to black.
        val primaryColor = if (!team.primaryColor.isNullOrBlank()) Color.parseColor(team.primaryColor) else Color.BLACK
        // Without a secondary colour, white is used if its contrast against the primary exceeds
        // 1.5, else black: primary black gives contrast 21, so white; primary white gives 1, so
        // black.
        val secondaryColor = if (!team.secondaryColor.isNullOrBlank()) Color.parseColor(team.secondaryColor) else if(ColorUtils.calculateContrast(Color.WHITE, primaryColor)>1.5) Color.WHITE else Color.BLACK

        // The primary and secondary colours each fill two slots of the theme, and a missing
        // teamGuid becomes an empty string.
        val theme = TeamTheme(team.id, team.teamGuid ?: "", team.name, primaryColor, secondaryColor, primaryColor, secondaryColor)

        // setTheme comes first so that saveCurrentTheme stores this new theme.
        themeSettingsViewModel.setTheme(theme)
        themeSettingsViewModel.saveCurrentTheme()

        if(activity is HomeActivity) {
            val themeIcon = (activity as HomeActivity).findViewById<ImageView?>(R.id.theme_icon)
            // The toolbar icon changes only if the activity has one and the repository says the
            // favourite team is to be shown.
            if (themeIcon != null && AppModule.themeRepo.showFavoriteTeam()) {
                themeIcon.loadWithCaution(Constants.getTeamIconUrl(team.id, 64, "/inverted"))
            }
        }

        AppModule.firebase.analytics().logSettingsEvent("select", "custom_theme", team.id.toString())
    }

    companion object {
        const val TAG = "ThemeSettingsTeamFragment"
    }
}
