/*
 * Shows a two-page tabbed screen for one cup stage. In group mode the pages are the group's
 * matches and its tables. In knockout mode (`is_final`) they are a rounds list and the matches of
 * the selected round. `onCreateView` reads the arguments, wires the activity-scoped
 * `RoundsViewModel` and `TableViewModel`, then builds the pager adapter, whose page list depends
 * on `isFinal`. `showPage` tracks the visible page, and `refresh`, `scrollToTop`,
 * `shouldShowExpandButton` and `toggleExpandTables` all use it to find the current child. In
 * knockout mode a new round selection updates the fragment-scoped `CupMatchesViewModel`, the
 * visible page and `appBarTitle`, and each change invalidates the options menu so the host can
 * rebuild it.
 */
package com.belderex.homefeature.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.belderex.AppModule
import com.belderex.competitionfeature.fragments.RoundsFragment
import com.belderex.competitionfeature.fragments.TablesFragment
import com.belderex.competitionfeature.view_models.RoundsViewModel
import com.belderex.competitionfeature.view_models.TableViewModel
import com.belderex.core.CyreZaFragment
import com.belderex.core.util.Utils
import com.belderex.core.util.map
import com.belderex.homefeature.CupMatchesViewModel
import com.belderex.homefeature.R
import com.google.android.material.tabs.TabLayout
import java.util.Locale

class CupGroupMatchesFragment : CyreZaFragment() {
    /**
     * Index of the visible page, 0 or 1 because the adapter always reports two pages.
     */
    private var showPage = 0

    private var tabs: TabLayout? = null
    private var viewPager: ViewPager? = null

    private lateinit var screenSlidePagerAdapter: ScreenSlidePagerAdapter

    /**
     * Maps a round number to its title from the latest rounds data and is rebuilt on each
     * emission.
     */
    private val roundTitles = HashMap<Int, String>()
    /**
     * Set only in knockout mode, and stays empty until a title for the current round is known.
     */
    var appBarTitle: String = ""
        private set

    /**
     * Both default to -1 when the argument is missing, and are passed on unchanged to `loadTables`
     * and the matches page.
     */
    private var cupGroup:Int = -1
    private var roundNumber:Int = -1
    private var isFinal = false
    private var showTables = false

    /**
     * True from the start of a drag until the pager is idle again, so `onPageSelected` can tell a
     * swipe from a tab tap.
     */
    private var justSwiped = false
    /**
     * Keeps the interstitial to a single request per fragment instance, even though `onResume`
     * runs on every return.
     */
    private var interstitialAlreadyTriggered = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_today_v2, container, false)
        val locale = Locale.getDefault()

        // `requireArguments` throws if the fragment was created without an arguments bundle.
        cupGroup = requireArguments().getInt("cup_group", -1)
        roundNumber = requireArguments().getInt("round_number", -1)
        isFinal = requireArguments().getBoolean("is_final", false)
        showTables = requireArguments().getBoolean("show_table", false)

        if (isFinal) {
            // Taken from the activity, so the same instance is shared with anything else scoped to
            // that activity.
            val competitionViewModel = ViewModelProvider(requireActivity())
                .get(RoundsViewModel::class.java)
            competitionViewModel.init(
                Utils.getCountry(locale),
                1,
                Utils.getLanguage(locale),
                Utils.versionCode
            )
            // Seeds the selection with the argument round before the observer below is attached.
            competitionViewModel.setSelectedRound(roundNumber)
            // Shared by both observers, so the rounds observer can title whichever round was
            // selected last.
            var currentRound = roundNumber
            competitionViewModel.selectedRound.observe(viewLifecycleOwner) {
                val oldRound = it.first
                val newRound = it.second
                // The pair holds the previous and new round. (null, 3) and (2, 3) reload, while
                // (3, 3) is ignored, so a repeated selection does no work.
                if (oldRound == null || oldRound != newRound) {
                    currentRound = newRound
                    competitionViewModel.loadRounds(-1, newRound)
                    ViewModelProvider(this)
                        .get(CupMatchesViewModel::class.java)
                        .setRoundNumber(newRound)

                    // In knockout mode index 1 is the matches page, so picking a round switches to
                    // its matches.
                    showPage = 1
                    viewPager?.currentItem = showPage
                    // The title is only updated here if the round titles have already arrived.
                    // Otherwise the rounds observer sets it once they arrive.
                    roundTitles[newRound]?.let { appBarTitle = it }
                    activity?.invalidateOptionsMenu()
                }
            }

            // Knockout mode opens on the matches page rather than the rounds list.
            showPage = 1
            competitionViewModel.rounds.map { it?.data }.observe(viewLifecycleOwner) {
                it?.let {
                    roundTitles.clear()
                    // If two entries share a round number, the later title wins.
                    roundTitles.putAll(it.roundDetails.map { details -> Pair(details.roundNumber, details.title) })
                    roundTitles[currentRound]?.let { title -> appBarTitle = title }
                    activity?.invalidateOptionsMenu()
                }
            }
        } else if (showTables) {
            // Group mode opens on the tables page only when `show_table` is set; otherwise it
            // opens on matches at index 0.
            showPage = 1
        }

        val tableViewModel = ViewModelProvider(requireActivity())
            .get(TableViewModel::class.java)
        // Tables are requested for `cupGroup` in both modes, with -1 as the competition id.
        tableViewModel.loadTables(
            Utils.getCountry(locale),
            1,
            Utils.getLanguage(locale),
            Utils.versionCode,
            -1,
            cupGroup
        )

        viewPager = view.findViewById(R.id.today_viewpager)
        val pager: ViewPager = viewPager!!
        screenSlidePagerAdapter = ScreenSlidePagerAdapter(childFragmentManager)
        pager.adapter = screenSlidePagerAdapter
        pager.offscreenPageLimit = 1
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    justSwiped = true
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    justSwiped = false
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                activity?.invalidateOptionsMenu()
                showPage = position
                // `position` is already the current item here, so this assignment only keeps
                // `showPage` and the pager in step.
                pager.currentItem = showPage
                trackView(pager.currentItem, if (justSwiped) "swipe_tab" else "select_tab")
            }
        })
        // Set after the listener is attached, so an initial page of 1 also goes through
        // `onPageSelected` and is tracked as `select_tab`.
        pager.currentItem = showPage

        tabs = view.findViewById(R.id.today_tabs)
        // Tab labels come from the adapter's `getPageTitle`.
        tabs!!.setupWithViewPager(pager)

        activity?.invalidateOptionsMenu()
        val themeRepo = AppModule.themeRepo
        // Reapplies the theme to the tabs each time the theme changes during the view's lifetime.
        themeRepo.getTheme().observe(viewLifecycleOwner, { theme ->
            tabs?.also {
                themeRepo.applyCurrentTheme(requireContext(), it)
            }
        })

        return view
    }

    /**
     * Forwards tracking to the page at `currentItem` according to its type; pages of any other
     * type are not tracked.
     */
    private fun trackView(currentItem: Int, origin: String? = null) {
        when(val fragment = screenSlidePagerAdapter.getItem(currentItem)) {
            is TablesFragment -> fragment.trackView(origin)
            is CupMatchesFragment -> fragment.trackView(origin)
            is RoundsFragment -> fragment.trackView(origin)
        }
    }

    /**
     * Only tables and matches pages refresh; the rounds page is left as is.
     */
    fun refresh() {
        when(val fragment = screenSlidePagerAdapter.getItem(showPage)) {
            is TablesFragment -> fragment.refresh()
            is CupMatchesFragment -> fragment.refresh()
        }
    }

    fun scrollToTop() {
        when(val fragment = screenSlidePagerAdapter.getItem(showPage)) {
            is TablesFragment -> fragment.scrollToTop()
        }
    }

    /**
     * Returns 0 when the current page is not tables, 1 when the tables are collapsed, and 2 when
     * they are expanded. For example, an expanded `TablesFragment` on page 1 gives 2.
     */
    fun shouldShowExpandButton(): Int =
        when(val fragment = screenSlidePagerAdapter.getItem(showPage)) {
            is TablesFragment -> if(fragment.expandedTables) {
                2
            } else {
                1
            }
            else -> 0
        }

    fun toggleExpandTables() {
        when(val fragment = screenSlidePagerAdapter.getItem(showPage)) {
            is TablesFragment -> {
                // Flips the expanded state, then invalidates the menu so `shouldShowExpandButton`
                // is read again.
                fragment.setTablesState(!fragment.expandedTables, true)
                activity?.invalidateOptionsMenu()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!interstitialAlreadyTriggered) {
            // The interstitial placement name depends on the mode.
            AppModule.firebase.loadInterstitial(
                if (isFinal) {
                    "open-knockout-phase"
                } else {
                    "open-group"
                }
            )
            interstitialAlreadyTriggered = true
        }
    }

    /**
     * Inner, so it can read `isFinal`, `cupGroup` and `roundNumber`. The page list is built once
     * in `init`, so those values are fixed when the adapter is created.
     */
    private inner class ScreenSlidePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        val fragments: List<Fragment>

        init {
            val list = ArrayList<Fragment>()
            // In knockout mode the rounds list comes first, at index 0.
            if (isFinal) {
                val roundsFragment = RoundsFragment()
                val roundsFragmentArgs = Bundle()
                roundsFragmentArgs.putBoolean("is_final_rounds", true)
                roundsFragmentArgs.putInt("competitionId", -1)
                roundsFragmentArgs.putString("screen_name", "cup_rounds")
                roundsFragment.arguments = roundsFragmentArgs
                list.add(roundsFragment)
            }

            // matches
            val matchesFragment = CupMatchesFragment()
            val matchesArgs = Bundle()
            // Group mode sends the group number, while knockout mode sends the round number
            // instead.
            if (!isFinal) {
                matchesArgs.putInt("cup_group", cupGroup)
                matchesArgs.putString("screen_name", "cup_group_matches")
            } else {
                matchesArgs.putInt("round_number", roundNumber)
                matchesArgs.putString("screen_name", "cup_round_matches")
            }
            matchesFragment.arguments = matchesArgs
            list.add(matchesFragment)

            // tables
            if (!isFinal) {
                val tablesFragment = TablesFragment()
                val tablesArgs = Bundle()
                tablesArgs.putInt("competitionId", -1)
                tablesArgs.putString("screen_name", "cup_group_standings")
                tablesFragment.arguments = tablesArgs
                list.add(tablesFragment)
            }
            fragments = list
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        /**
         * Fixed at 2, which matches the list size built in either mode.
         */
        override fun getCount(): Int = 2

        /**
         * Position 0 is the knockout header or the matches tab. Any other position is the matches
         * tab in knockout mode or the tables tab in group mode.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0 -> getString(
                    if (isFinal) com.belderex.R.string.cup_knockout_header else com.belderex.R.string.competition_tab_matches
                )
                else -> getString(
                    if (isFinal) com.belderex.R.string.competition_tab_matches else com.belderex.R.string.competition_tab_tables
                )
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
        }
    }
}
