/*
 * Hosts a three-page swipe view with tabs for yesterday, today and tomorrow, where each page is a
 * SingleDayMatchesFragment. It forwards refresh, scroll-to-top, live-filter and view-tracking
 * calls to the page that is showing. The inner adapter writes each page instance it instantiates
 * into attachedPages and clears that slot when the page is destroyed. showPage follows the
 * selected index, and justSwiped, which scroll-state changes set, tells tracking whether a
 * selection came from a drag or a tab tap. Page changes and filter toggles invalidate the options
 * menu so the activity calls shouldShowLiveButton again.
 */
package com.belderex.homefeature.fragments.today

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
import com.belderex.core.TabAdapter
import com.belderex.core.CyreZaFragment
import com.belderex.homefeature.R
import com.belderex.homefeature.TodayViewModel
import com.belderex.homefeature.TomorrowViewModel
import com.belderex.homefeature.YesterdayViewModel
import com.google.android.material.tabs.TabLayout

class TodayMatchesV2Fragment : CyreZaFragment() {

    private lateinit var screenSlidePagerAdapter: ScreenSlidePagerAdapter
    private var viewPager: ViewPager? = null
    private var tabs: TabLayout? = null

    private val tabFragments = arrayListOf<TabAdapter.Tab>()
    /**
     * Indexed by page position 0 to 2. A slot stays null until the pager instantiates that page,
     * and every forwarding method skips nulls through its is-check.
     */
    private val attachedPages = arrayOfNulls<Fragment>(3)
    /**
     * Starts at 1 (today). It is replaced from the "show_day" argument and again on every page
     * selection.
     */
    private var showPage: Int = 1
    /**
     * True from drag start until the pager is idle. A swipe selects its page inside that window,
     * so the origin is "swipe_tab", while a tab tap gives "select_tab".
     */
    private var justSwiped: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.fragment_today_v2, container, false)
        // Both a missing arguments bundle and a missing key give 1.
        showPage = this.arguments?.getInt("show_day", 1) ?: 1

        // Each view creation resets the competition states of the three day ViewModels scoped to
        // this fragment.
        ViewModelProvider(this).get(YesterdayViewModel::class.java)
            .clearCompetitionStates()
        ViewModelProvider(this).get(TodayViewModel::class.java)
            .clearCompetitionStates()
        ViewModelProvider(this).get(TomorrowViewModel::class.java)
            .clearCompetitionStates()
        viewPager = root.findViewById(R.id.today_viewpager)
        screenSlidePagerAdapter = ScreenSlidePagerAdapter(childFragmentManager)
        viewPager!!.apply {
            adapter = screenSlidePagerAdapter
            // With three pages and a limit of 2, every page stays alive from any position, so
            // attachedPages slots stay filled while the view exists.
            offscreenPageLimit = 2
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Lets the host re-read the live-button state, which depends on the selected
                    // page.
                    activity?.invalidateOptionsMenu()
                    showPage = position
                    currentItem = showPage
                    trackView(
                        currentItem,
                        if (justSwiped) "swipe_tab" else "select_tab"
                    )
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
            currentItem = showPage
        }
        tabs = root.findViewById(R.id.today_tabs)
        // Tab labels come from the adapter's getPageTitle.
        tabs!!.setupWithViewPager(viewPager!!)
        activity?.invalidateOptionsMenu()

        val themeRepo = AppModule.themeRepo
        // Bound to the view lifecycle, so each theme emission re-applies the theme to the tabs
        // only while the view exists. If tabs is null, it returns early.
        themeRepo.getTheme().observe(viewLifecycleOwner, observer@{
            val tabList = tabs ?: return@observer
            themeRepo.applyCurrentTheme(requireContext(), tabList)
        })

        return root
    }

    /**
     * fragmentId is a page position into attachedPages, not a view id.
     */
    private fun trackView(fragmentId: Int, origin: String? = null) {
        // attachedPages holds the instance the pager actually shows, including restored ones.
        val fragment = attachedPages[fragmentId]
        if (fragment is SingleDayMatchesFragment) {
            fragment.trackView(origin)
        }
    }

    /**
     * Acts on the selected page only, and does nothing if that page is not instantiated.
     */
    fun refresh() {

        val fragment = attachedPages[showPage]
        if (fragment is SingleDayMatchesFragment) {
            fragment.refresh()
        }
    }

    /**
     * Same mapping as the adapter: 0 is yesterday, 2 is tomorrow, and any other position,
     * including out-of-range ones, is today.
     */
    fun getPageTitle(position: Int): String {
        return when (position) {
            0 -> getString(com.belderex.R.string.tab_title_yesterday)
            2 -> getString(com.belderex.R.string.tab_title_tomorrow)
            else -> getString(com.belderex.R.string.tab_title_today)
        }
    }

    fun scrollToTop() {

        val fragment = attachedPages[showPage]
        if (fragment is SingleDayMatchesFragment) {
            fragment.scrollToTop()
        }
    }

    // 0 when today's page isn't shown, 2 when the live filter is on, 1 otherwise
    fun shouldShowLiveButton(): Int {
        // A null pager also yields 0. For example, page 1 with showLiveMatches still null counts
        // as off and returns 1.
        viewPager?.let {
            if (it.currentItem == 1) {
                val showLiveMatches = ViewModelProvider(this).get(TodayViewModel::class.java)
                    .showLiveMatches.value == true
                return if (showLiveMatches) {
                    2
                } else {
                    1
                }
            }
        }
        return 0
    }

    fun toggleLiveMatches() {
        ViewModelProvider(this).get(TodayViewModel::class.java)
            .toggleShowLiveMatches()
        // Makes the host ask shouldShowLiveButton again so the button switches between 1 and 2.
        activity?.invalidateOptionsMenu()
        // Always tracks on today's page (position 1), whichever page is showing.
        val fragment = attachedPages[1]
        if (fragment is SingleDayMatchesFragment) {
            fragment.trackView("filter")
        }
    }

    private inner class ScreenSlidePagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {

        /**
         * The list is built once per adapter instance, and each page gets its index as the
         * "position" argument.
         */
        val fragments = listOf(
            SingleDayMatchesFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", 0)
                }
            },
            SingleDayMatchesFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", 1)
                }
            },
            SingleDayMatchesFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", 2)
                }
            }
        )

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // After state restoration, super may return an instance other than
            // fragments[position]. Storing the returned item keeps the forwarding methods aimed at
            // the page the pager holds.
            val item = super.instantiateItem(container, position)
            attachedPages[position] = item as Fragment
            return item
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> getString(com.belderex.R.string.tab_title_yesterday)
                2 -> getString(com.belderex.R.string.tab_title_tomorrow)
                else -> getString(com.belderex.R.string.tab_title_today)
            }
        }

        /**
         * Fixed at 3, matching the size of attachedPages and of the fragments list.
         */
        override fun getCount(): Int {
            return 3
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            super.destroyItem(container, position, obj)
            // Identity check: the slot is cleared only if it still refers to the object being
            // destroyed, so a newer instance already stored for that position is kept.
            if (attachedPages[position] === obj) {
                attachedPages[position] = null
            }
        }
    }
}
