/*
 * Shows one list of competitions built from the user's favourites and all competition groups, and
 * lets the user open, reorder and favourite them. onCreate creates the adapter, registers
 * observers on two view-model streams and only then starts the loads; each observer refills its
 * half of the shared wrapper and rebuilds the whole list. onCreateView attaches that same adapter,
 * so onCreate must run first. Toggling a favourite can open a dialog that changes notifications
 * through the matching push group. Clicks go to the host activity, and page impressions are logged
 * on resume and on regained focus.
 */
package com.belderex.homefeature.fragments.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belderex.AppModule
import com.belderex.core.CyreZaFragment
import com.belderex.core.util.Utils
import com.belderex.core.util.preloadImagesOnScroll
import com.belderex.core.util.ui.MaxWidthDecoration
import com.belderex.core.util.ui.getHigherContrastColor
import com.belderex.core.util.ui.scrollToTop
import com.belderex.homefeature.HomeActivity
import com.belderex.homefeature.HomeViewModel
import com.belderex.homefeature.R
import com.belderex.homefeature.adapters.AllCompetitionsAdapter
import com.belderex.homefeature.listener.HomeItemListener
import com.belderex.homefeature.listener.OnCompetitionClickListener
import com.belderex.models.coredata.Competition
import com.belderex.view_models.NotificationViewModel
import java.util.Locale

class AllCompetitionsFragment : CyreZaFragment(),
    OnCompetitionClickListener {

    private lateinit var homeViewModel: HomeViewModel
    private lateinit var notificationViewModel: NotificationViewModel

    /**
     * Holds both favourites and all leagues; each observer replaces only its own half and rebuilds
     * from both, so the list is complete whichever stream arrives last.
     */
    private lateinit var allLeaguesWrapper: AllLeaguesWrapper

    /**
     * Created in onCreate, before any view exists, so the observers can push data early and each
     * new view reuses the same adapter.
     */
    private lateinit var listAdapter: AllCompetitionsAdapter
    private lateinit var recyclerView: RecyclerView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        allLeaguesWrapper = AllLeaguesWrapper()
        homeViewModel = ViewModelProvider(this).get(
            HomeViewModel::class.java
        )
        notificationViewModel = ViewModelProvider(this).get(
            NotificationViewModel::class.java
        )

        notificationViewModel.loadData(
            Utils.getCountry(
                Locale.getDefault()
            ),
            1,
            Utils.getLanguage(
                Locale.getDefault()
            ),
            Utils.versionCode)

        // A missing arguments bundle or an absent key both give false, which selects the normal
        // adapter.
        listAdapter = if(arguments?.getBoolean("editMode", false) == true){
            AllCompetitionsAdapter(this, true)
        }else{
            AllCompetitionsAdapter(this)
        }

        // Null data is skipped, so the last shown list stays instead of being cleared.
        homeViewModel.favourites.observe(this) {
            if (it.data == null) return@observe
            allLeaguesWrapper.favorites.run {
                clear()
                addAll(it.data!!)
            }
            val list = AllCompetitionsAdapter.createList(allLeaguesWrapper, requireContext())
            // Only the first three rows preload images here; rows further down are handled by
            // preloadImagesOnScroll once the list scrolls.
            list.take(3).forEach { item ->
                item.preloadImages(requireContext())
            }
            listAdapter.setData(list, false)
            // Besides the favourite objects, the adapter also gets their ids as a separate mutable
            // list.
            listAdapter.setCurrentFavorites(it.data!!.map { it.id }.toMutableList())
            listAdapter.updateFavorites(allLeaguesWrapper.favorites)
        }

        homeViewModel.competitionGroupList.observe(this) {
            if (it.data == null) return@observe
            allLeaguesWrapper.allLeagues.run {
                clear()
                addAll(it.data!!)
            }

            // Rebuilding from the wrapper keeps the current favourites in the list, so a group
            // update never drops them.
            listAdapter.setData(
                AllCompetitionsAdapter.createList(
                    allLeaguesWrapper,
                    requireContext()
                ), false
            )
        }

        // Runs after both observers are registered, so no result from this load is missed.
        homeViewModel.loadCoreData(
            Utils.getCountry(
                Locale.getDefault()
            ),
            1,
            Utils.getLanguage(
                Locale.getDefault()
            ),
            Utils.versionCode
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_all_competitions, container, false)

        activity?.invalidateOptionsMenu() // Update toolbar
        recyclerView = view.findViewById(R.id.all_competitions_list)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(MaxWidthDecoration(10))
        recyclerView.adapter = listAdapter
        // Change animations are off so rebinding a row, for example after a favourite toggle,
        // redraws it in place without a crossfade.
        recyclerView.itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = false
        }
        recyclerView.preloadImagesOnScroll()
        return view
    }

    /**
     * Needs onCreateView to have run first, or the lateinit recyclerView throws
     * UninitializedPropertyAccessException.
     */
    fun scrollToTop() = recyclerView.scrollToTop()

    override fun onCompetitionClicked(competition: Competition) {
        // The host activity must implement HomeItemListener.View, or this cast throws
        // ClassCastException.
        val view = activity as HomeItemListener.View
        // The origin is set before navigating so that the next page's impression is logged with
        // this list as its source.
        AppModule.firebase.analytics().currentOrigin = "all_competitions"
        view.onHomeItemClicked(competition)
    }

    override fun onCompetitionsReordered(list: List<Competition>) {
        homeViewModel.storeFavourites(list)
    }

    override fun toggleFavoriteCompetition(competition: Competition) {
        val state = homeViewModel.toggleFavoriteCompetition(competition, requireContext())
        // The dialog appears only if the toggle changed something and the competition has team
        // settings; otherwise the toggle stays silent.
        if (state != UNCHANGED && competition.hasTeamSettings) {

            val dialog: AlertDialog =
                AlertDialog.Builder(requireContext(), com.belderex.R.style.DialogTheme)
                    .setView(R.layout.all_leagues_dialog)
                    .show()
            dialog.findViewById<TextView>(R.id.all_leagues_dialog_title)?.text =
                if (state == ADDED_TO_FAVORITES)
                    requireContext().getString(com.belderex.R.string.all_leagues_dialog_activate_title, competition.name)
                else
                    requireContext().getString(com.belderex.R.string.all_leagues_dialog_deactivate_title, competition.name)

            dialog.findViewById<TextView>(R.id.all_leagues_dialog_message)?.text =
                if (state == ADDED_TO_FAVORITES)
                    requireContext().getText(com.belderex.R.string.all_leagues_dialog_activate_text)
                else
                    requireContext().getText(com.belderex.R.string.all_leagues_dialog_deactivate_text)


            dialog.findViewById<TextView>(R.id.all_leagues_dialog_no)?.setOnClickListener {
                dialog.dismiss()
            }
            dialog.findViewById<TextView>(R.id.all_leagues_dialog_customize)?.setOnClickListener {

                if (activity is HomeActivity) {
                    // Takes the first push group whose competitions contain this id; if the list
                    // is not loaded or nothing matches, the result is -1 and nothing opens, but
                    // the dialog still closes.
                    val pushGroupId = homeViewModel.pushGroupList.value
                        ?.data
                        ?.firstOrNull {
                            it.pushGroupCompetitions.contains(competition.id)
                        }?.id
                        ?: -1
                    if (pushGroupId != -1) {
                        AppModule.firebase.analytics().currentOrigin = "all_competitions"
                        (activity as HomeActivity).onPushGroupClicked(
                            pushGroupId,
                            competition.id
                        )
                    }
                }
                dialog.dismiss()
            }
            dialog.findViewById<TextView>(R.id.all_leagues_dialog_yes)?.setOnClickListener {
                val pushGroupId = homeViewModel.pushGroupList.value
                    ?.data
                    ?.firstOrNull {
                        it.pushGroupCompetitions.contains(competition.id)
                    }?.id
                    ?: -1
                // With a matching group, the view model gets the group id first, then a flag of 1
                // to turn notifications on for an added favourite or 0 to turn them off for a
                // removed one.
                if (pushGroupId != -1) {
                    notificationViewModel.setPushGroupId(pushGroupId)
                    notificationViewModel.activateAllCompetitionNotifications(
                        pushGroupId,
                        competition,
                        if (state == ADDED_TO_FAVORITES) 1 else 0
                    )
                }
                dialog.dismiss()
            }

            // With no theme value, the three buttons keep the colours from the dialog layout.
            AppModule.themeRepo.getTheme().value?.let {
                val color = getHigherContrastColor(it, requireContext())
                dialog.findViewById<TextView>(R.id.all_leagues_dialog_no)?.setTextColor(color)
                dialog.findViewById<TextView>(R.id.all_leagues_dialog_customize)?.setTextColor(color)
                dialog.findViewById<TextView>(R.id.all_leagues_dialog_yes)?.setTextColor(color)
            }
        }
    }

    /**
     * The view is tracked both here and in onResume, so returning to this fragment from within the
     * activity also counts as an impression.
     */
    override fun regainedFocus() {
        super.regainedFocus()
        trackView()
    }

    override fun onResume() {
        super.onResume()
        trackView()
    }

    private fun trackView() {
        AppModule.adjust.trackEvent("qw1vrw");
        val analytics = AppModule.firebase.analytics()
        // The origin comes from the last click that set currentOrigin, which may be from another
        // screen.
        analytics.logPageImpression(
            "all_competitions",
            analytics.currentOrigin,
            context = context
        )
    }

    /**
     * These values are compared to the result of homeViewModel.toggleFavoriteCompetition to decide
     * whether to show the dialog and which texts and flag to use.
     */
    companion object {
        const val UNCHANGED = 0
        const val ADDED_TO_FAVORITES = 1
        const val REMOVED_FROM_FAVORITES = -1
    }
}
