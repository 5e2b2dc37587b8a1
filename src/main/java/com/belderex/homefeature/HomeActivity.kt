package com.belderex.homefeature

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.belderex.homefeature.fragments.favourites.TeamNotificationsFragment
import com.belderex.homefeature.fragments.home.AllCompetitionsFragment
import com.belderex.homefeature.fragments.home.HomeFavouritesFragment
import com.belderex.homefeature.fragments.today.TodayMatchesV2Fragment
import com.belderex.homefeature.listener.HomeItemListener
import com.belderex.homefeature.listener.OnPushGroupItemClickListener
import com.belderex.homefeature.listener.OnSettingClickListener
import com.belderex.models.coredata.Competition
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Host of the old View-generation home screens, started by the old MainActivity (the Compose app's
 * CyreZaActivity does not reach it). The fragments cast their activity to this class and to the
 * listeners it implements.
 */
class HomeActivity : AppCompatActivity(), HomeItemListener.View, OnPushGroupItemClickListener,
    OnSettingClickListener {

    lateinit var bottomNavView: BottomNavigationView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        bottomNavView = findViewById<BottomNavigationView>(R.id.navView)!!
        if (savedInstanceState == null) {
            show(HomeFavouritesFragment(), addToBackStack = false)
        }
    }

    private fun show(fragment: Fragment, addToBackStack: Boolean = true) {
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.home_fragment_container, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Opens the settings fragment of that class name (package homefeature.fragments.settings).
     */
    override fun settingSelected(fragmentName: String, title: String) {
        val fragment = supportFragmentManager.fragmentFactory.instantiate(
            classLoader,
            "com.belderex.homefeature.fragments.settings.$fragmentName"
        )
        this.title = title
        show(fragment)
    }

    override fun onPushGroupClicked(id: Int, competitionId: Int?) {
        show(TeamNotificationsFragment().apply {
            arguments = Bundle().apply {
                putInt("pushGroupId", id)
                putInt("scrollToCompetition", competitionId ?: -1)
            }
        })
    }

    override fun onPushGroupThemeClicked(id: Int) {
        settingSelected("ThemeSettingsTeamFragment", "")
    }

    override fun onHomeItemClicked(competition: Competition) {
        show(AllCompetitionsFragment())
    }

    override fun onHomeEmptyClicked() {
        show(AllCompetitionsFragment())
    }

    /** The home list's "more" button under a day's matches opens the day tabs on that day. */
    override fun onTodayMoreButtonClicked(day: Int) {
        show(TodayMatchesV2Fragment().apply {
            arguments = Bundle().apply { putInt("show_day", day) }
        })
    }

    override fun openCupGroupFragment(group: Int, groupName: String, roundNumber: Int, isFinal: Boolean, showTable: Boolean) {
        this.title = groupName
        // By class name, as settingSelected does: the cup group screen is of the old competition API.
        show(supportFragmentManager.fragmentFactory.instantiate(
            classLoader,
            "com.belderex.homefeature.fragments.CupGroupMatchesFragment"
        ).apply {
            arguments = Bundle().apply {
                putInt("cup_group", group)
                putInt("round_number", roundNumber)
                putBoolean("is_final", isFinal)
                putBoolean("show_table", showTable)
            }
        })
    }
}
