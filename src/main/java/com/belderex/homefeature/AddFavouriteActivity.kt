/*
 * Shows one of two favourites fragments in the content placeholder, picked by the "option" extra,
 * and swaps in a team notifications fragment on the back stack when a push group is clicked. The
 * toolbar up arrow and the system back button both go through onBackPressed, which sets RESULT_OK
 * with an empty Intent before the normal back handling. The ad library gets a resume call and the
 * banner frame on every resume, and a pause call on every pause.
 */
package com.belderex.homefeature

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.belderex.adlibrary.AdLibraryService
import com.belderex.core.CyreZaActivity
import com.belderex.homefeature.fragments.favourites.FavouriteCompetitionsFragment
import com.belderex.homefeature.fragments.favourites.FavouriteTeamsFragment
import com.belderex.homefeature.fragments.favourites.TeamNotificationsFragment
import com.belderex.homefeature.listener.OnPushGroupItemClickListener

/**
 * Shows the favourite competitions or favourite teams screen, chosen by the "option" extra,
 * and reports RESULT_OK when the user goes back.
 */

class AddFavouriteActivity : CyreZaActivity(), OnPushGroupItemClickListener {

    override fun onCreatePreDependenciesInit(savedInstanceState: Bundle?) {
        super.onCreatePreDependenciesInit(savedInstanceState)
        setContentView(R.layout.activity_favourites)
        setSupportActionBar(findViewById<Toolbar>(R.id.favourites_toolbar))
        supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(com.belderex.R.drawable.ic_back)
        }
        // After recreation the fragment manager restores the fragment that was showing, so a
        // fragment is only added on a fresh start.
        if (savedInstanceState == null) {
            // A missing extra, or missing extras, falls back to "competitions"; any other string
            // gives null, which leaves the title unchanged and the container empty.
            val data = when (intent.extras?.getString("option") ?: "competitions") {
                "competitions" -> Pair(
                    getString((com.belderex.R.string.settings_item_favorite_competitions)),
                    FavouriteCompetitionsFragment()
                )
                "teams" -> Pair(
                    getString(com.belderex.R.string.settings_group_teams),
                    FavouriteTeamsFragment()
                )
                else -> null
            }
            if (data != null) {
                supportActionBar!!.title = data.first
                supportFragmentManager.beginTransaction().replace(
                    R.id.content_placeholder, data.second
                ).commit()
            }
        }
    }

    override fun onDeclaredDependenciesInit(savedInstanceState: Bundle?) {
        super.onDeclaredDependenciesInit(savedInstanceState)
    }

    /**
     * Only pushGroupId is passed on, under the "pushGroupId" argument key, and competitionId is
     * ignored; addToBackStack lets back return to the list instead of finishing the activity.
     */
    override fun onPushGroupClicked(pushGroupId: Int, competitionId: Int?) {

        val bundle = Bundle()
        bundle.putInt("pushGroupId", pushGroupId)
        val fragment: Fragment = TeamNotificationsFragment()
        fragment.arguments = bundle

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.content_placeholder, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun onPushGroupThemeClicked(pushGroupId: Int) {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Routing the up arrow through onBackPressed makes it pop the notifications fragment
        // first, just like the system back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }


    override fun onBackPressed() {
        // This runs on every back press, including presses that only pop the notifications
        // fragment; the result is only delivered once the activity finishes.
        setResult(Activity.RESULT_OK, Intent())
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // The banner frame is handed over again on each resume, right after the library's resume
        // call.
        AdLibraryService.onResume(this, true)
        setUpAds()
    }

    override fun onPause() {
        super.onPause()

        AdLibraryService.onPause(this)
    }

    private fun setUpAds() {
        // Hand the banner container to the ad library
        val adFrame = findViewById<FrameLayout>(R.id.ad_view)
        AdLibraryService.setAdBannerFrameLayout(null, adFrame, null)
    }

    companion object

}
