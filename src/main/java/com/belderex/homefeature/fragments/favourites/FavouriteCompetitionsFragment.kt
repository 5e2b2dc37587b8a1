/*
 * Shows competitions with their favourite state in a list and toggles a competition's favourite
 * status when it is clicked. onCreate registers an observer on the view model's competition groups
 * paired with its favourites, then asks the view model to load core data. onCreateView builds the
 * RecyclerView after that. The observer is tied to the fragment's lifecycle, so LiveData delivers
 * values only once the fragment is started, which is after recyclerView has been assigned.
 * onResume logs tracking and analytics each time the screen comes back.
 */
package com.belderex.homefeature.fragments.favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belderex.AppModule
import com.belderex.core.util.getDistinct
import com.belderex.core.util.map
import com.belderex.core.util.zip
import com.belderex.core.util.Utils
import com.belderex.homefeature.HomeViewModel
import com.belderex.homefeature.R
import com.belderex.homefeature.adapters.FavouriteCompetitionsAdapter
import com.belderex.homefeature.listener.OnCompetitionClickListener
import com.belderex.models.coredata.Competition

class FavouriteCompetitionsFragment : Fragment(), OnCompetitionClickListener {

    companion object {
        const val TAG = "FavouriteCompetitionsFragment"
        private const val SCREEN_NAME = "settings-favorites-customize"
    }

    /**
     * Stays null until the first emission in which both lists are present; onCreateView reads it,
     * so a recreated view reattaches the adapter that already exists.
     */
    private var adapter: FavouriteCompetitionsAdapter? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var layoutAnimationController: LayoutAnimationController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutAnimationController =
            AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_collapse_down)
        homeViewModel = ViewModelProviders.of(this)
            .get(HomeViewModel::class.java)

        homeViewModel.competitionGroupList
            .zip(homeViewModel.favourites)
            .map { Pair(it.first.data, it.second.data) }
            .getDistinct()
            .observe(this, Observer {
                // Emissions where either side is still null are dropped, so the list is first
                // filled only once both the groups and the favourites are known.
                if (it.first != null && it.second != null) {
                    if (adapter == null) {
                        adapter = FavouriteCompetitionsAdapter(
                            FavouriteCompetitionsAdapter.createList(
                                it.first!!,
                                it.second!!
                            ), this
                        )
                        recyclerView.adapter = adapter
                        // The layout animation is scheduled only on this first fill; later
                        // emissions go through setData without it.
                        recyclerView.scheduleLayoutAnimation()
                    } else {
                        // Reload Data
                        adapter!!.setData(
                            FavouriteCompetitionsAdapter.createList(
                                it.first!!,
                                it.second!!
                            ), false
                        )
                    }
                }
            })

        // Country and language come from the current configuration locale, and 1 is passed as a
        // fixed second argument.
        homeViewModel.loadCoreData(
            Utils.getCountry(resources.configuration.locale), 1,
            Utils.getLanguage(resources.configuration.locale), Utils.versionCode,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_add_competitions, container, false)
        recyclerView = rootView.findViewById(R.id.favourites_competition_recycler_view)
        recyclerView.run {
            // False because the list's size can change as data reloads.
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(activity)
            adapter = this@FavouriteCompetitionsFragment.adapter
        }
        return rootView
    }

    override fun onCompetitionClicked(competition: Competition) {
        // The non-null assertion on context throws if the click arrives while the fragment is
        // detached.
        homeViewModel.toggleFavoriteCompetition(competition, context!!)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so each return to the screen logs another event and page
        // impression.
        AppModule.adjust.trackEvent("qw1vrw")
        val analytics = AppModule.firebase.analytics()
        analytics.logPageImpression("favorites_settings", analytics.currentOrigin, context = context)
    }
}
