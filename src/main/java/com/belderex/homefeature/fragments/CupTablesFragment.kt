/*
 * Shows a two-page swipeable screen with the cup's group standings and top scorers. Both pages get
 * competitionId -1. onCreateView picks the starting page, starts loading both lists through
 * activity-scoped view models, and then wires up the pager, tabs and theme observer. The showPage
 * field is shared state: it is set at creation and on every page selection, and the public methods
 * act on the adapter page at that index.
 */
package com.belderex.homefeature.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.belderex.AppModule
import com.belderex.competitionfeature.fragments.ScorersFragment
import com.belderex.competitionfeature.fragments.TablesFragment
import com.belderex.competitionfeature.view_models.ScorersViewModel
import com.belderex.competitionfeature.view_models.TableViewModel
import com.belderex.core.CyreZaFragment
import com.belderex.core.util.Utils
import com.belderex.homefeature.R
import com.google.android.material.tabs.TabLayout
import java.util.Locale

class CupTablesFragment : CyreZaFragment() {
    private lateinit var screenSlidePagerAdapter: ScreenSlidePagerAdapter
    private var viewPager: ViewPager? = null
    private var tabs: TabLayout? = null
    /**
     * This is true from the start of a drag until the pager goes idle, so onPageSelected can tell
     * a swipe from a tab tap.
     */
    private var justSwiped = false
    /**
     * 0 is the standings page and 1 is the scorers page. This is the page that refresh,
     * scrollToTop, shouldShowExpandButton and toggleExpandTables act on.
     */
    private var showPage = 0

    private inner class ScreenSlidePagerAdapter (fm : FragmentManager): FragmentStatePagerAdapter(fm) {

        /**
         * Both pages are built once with the adapter; instantiateItem swaps in the page the pager
         * actually attaches, and getItem hands back these entries.
         */
        val fragments = mutableListOf<Fragment>(
            TablesFragment().apply {
                arguments = Bundle().apply {
                    putInt("competitionId", -1)
                    putString("screen_name", "cup_all_groups_standings")
                }
            },
            ScorersFragment().apply {
                arguments = Bundle().apply {
                    putInt("competitionId", -1)
                    putString("screen_name", "cup_all_groups_scorers")
                }
            }
        )

        /**
         * The count is fixed at 2 to match the fragments list, so getItem is only ever indexed
         * with 0 or 1.
         */
        override fun getCount(): Int {
            return 2
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        /**
         * After a state restore the superclass can hand back a saved fragment instead of calling
         * getItem. Without this swap, the public methods would reach an instance that was never
         * attached.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            fragments[position] = fragment
            return fragment
        }

        /**
         * Position 1 gets the scorers title and any other position gets the groups title, in line
         * with the list order.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return if (position == 1) {
                getString(com.belderex.R.string.competition_tab_scorers)

            } else {
                getString(com.belderex.R.string.cup_tables_tab_groups)

            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            super.destroyItem(container, position, obj)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflate the layout for this fragment
        val layout = R.layout.fragment_today_v2
        val view: View = inflater.inflate(layout, container, false)
        val locale = Locale.getDefault()

        // check if we should show the scorers page at the beginning
        if (!AppModule.firebase.getBoolean("ec_app_is_final_stage", false)) {
            arguments?.getBoolean("showScorer")?.let {
                if (it) {
                    showPage = 1
                }
            }
        } else {
            showPage = 1
        }

        // Both view models are scoped to the activity, so they outlive this view. The trailing -1
        // matches the competitionId given to the pages, and loading starts before the pager
        // exists.
        val tableViewModel = ViewModelProvider(requireActivity()).get(TableViewModel::class.java)
        tableViewModel.loadTables(
            Utils.getCountry(locale), 1, Utils.getLanguage(locale),
            Utils.versionCode, -1
        )

        val scorersViewModel = ViewModelProvider(requireActivity()).get(ScorersViewModel::class.java)
        scorersViewModel.loadScorers(
            Utils.getCountry(locale),
            1,
            Utils.getLanguage(locale),
            Utils.versionCode,
            -1
        )

        viewPager = view.findViewById(R.id.today_viewpager)
        screenSlidePagerAdapter = ScreenSlidePagerAdapter(childFragmentManager)
        viewPager!!.adapter = screenSlidePagerAdapter
        // With two pages and a limit of 1, the page that is not shown stays alive next to the
        // current one.
        viewPager!!.offscreenPageLimit = 1
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                activity?.invalidateOptionsMenu()
                showPage = position
                viewPager!!.currentItem = showPage
                // The origin is "swipe_tab" when a drag led to this selection and "select_tab"
                // otherwise, for example a tab tap.
                trackView(viewPager!!.currentItem, if (justSwiped) "swipe_tab" else "select_tab")
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    justSwiped = true
                }

                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    justSwiped = false
                }
            }
        })
        // This runs after the listener is attached. When showPage is 1, the move from page 0 fires
        // onPageSelected and is tracked as "select_tab".
        viewPager!!.currentItem = showPage

        tabs = view.findViewById(R.id.today_tabs)
        (tabs as TabLayout).setupWithViewPager(viewPager)

        // The menu is rebuilt once so it reflects the starting page.
        activity?.invalidateOptionsMenu()

        // observer for theme changes
        val themeRepository = AppModule.themeRepo
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed. It
        // reapplies the current theme to the tabs on each emission.
        themeRepository.getTheme().observe(viewLifecycleOwner, Observer {
            tabs?.let {
                themeRepository.applyCurrentTheme(requireContext(), it)
            }
        })

        return view
    }

    /**
     * Looks up the page by index and forwards the origin. Page types other than these two are
     * ignored.
     */
    private fun trackView(currentItem: Int, origin: String? = null) {
        when (val fragment = screenSlidePagerAdapter.getItem(currentItem)) {
            is TablesFragment -> fragment.trackView(origin)
            is ScorersFragment -> fragment.trackView(origin)
        }
    }

    fun refresh() {
        when (val fragment = screenSlidePagerAdapter.getItem(showPage)) {
            is TablesFragment -> fragment.refresh()
            is ScorersFragment -> fragment.refresh()
        }
    }

    fun scrollToTop() {
        when (val fragment = screenSlidePagerAdapter.getItem(showPage)) {
            is TablesFragment -> fragment.scrollToTop()
            is ScorersFragment -> fragment.scrollToTop()
        }
    }

    /**
     * Returns 0 on the scorers page, 1 when the standings are collapsed and 2 when they are
     * expanded. For example, with showPage 0 and expandedTables false, the result is 1.
     */
    fun shouldShowExpandButton() : Int {
        return when (val fragment = screenSlidePagerAdapter.getItem(showPage)) {
            is TablesFragment -> {
                if (fragment.expandedTables) {
                    2
                } else {
                    1
                }
            }
            else -> 0
        }
    }

    /**
     * Only the standings page reacts. It flips expandedTables and invalidates the menu, so
     * shouldShowExpandButton is read again with the new state.
     */
    fun toggleExpandTables() {
        when (val fragment = screenSlidePagerAdapter.getItem(showPage)) {
            is TablesFragment -> {
                fragment.setTablesState(!fragment.expandedTables, true)
                activity?.invalidateOptionsMenu()
            }
        }
    }
}
