/*
 * Checks where a tap on a match widget or news widget leads. The widget's intent is built with the
 * widget's own factory, resolved through the package manager as the system would, and launched as
 * an explicit intent to the resolved activity. The backend starts once per class. Each test runs
 * with WorkManager in test mode, and all work is cancelled afterwards, so nothing queued carries
 * into the next test.
 */
@file:OptIn(androidx.compose.ui.graphics.ExperimentalGraphicsApi::class)

package com.belderex.ui.actioncallbacks

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.belderex.CyreZaActivity
import com.belderex.CyreZaApplication
import com.belderex.R
import com.belderex.testsupport.TestBackend
import com.belderex.testsupport.nextStarted
import com.belderex.testsupport.waitFor
import com.belderex.ui.main.useTestWorkManager
import com.belderex.ui.model.MatchIcons
import com.belderex.ui.model.WidgetMatchData
import com.belderex.ui.model.WidgetNewsData
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The intents a tap on a widget's match or article starts, resolved
 * and delivered as the system does.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetNavigationIntentsTest {

    /**
     * An empty rule attaches to whatever activity ActivityScenario launches, rather than starting
     * one of its own.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        // JUnit 4 needs @BeforeClass methods to be static; @JvmStatic makes this companion
        // function one.
        @JvmStatic
        @BeforeClass
        fun startBackend() = TestBackend.start()
    }

    /**
     * Under Robolectric the application context is the manifest's application class, so the cast
     * to CyreZaApplication holds.
     */
    private val app = ApplicationProvider.getApplicationContext<CyreZaApplication>()

    /** The app's start schedules its work in WorkManager's test mode; the work ends with the test. */
    @Before
    fun setUp() = app.useTestWorkManager()

    /**
     * Cancels everything the app's start queued, so pending work does not run into the next test.
     */
    @After
    fun tearDown() {
        WorkManager.getInstance(app).cancelAllWork()
    }

    /** The system resolves a widget's link to the app's link-handling activity and starts it. */
    private fun openInApp(tap: Intent): ActivityScenario<CyreZaActivity> {
        // Resolves the implicit intent with no flags; if nothing resolves, the !! fails the test
        // with a NullPointerException.
        val target = app.packageManager.resolveActivity(tap, 0)!!.activityInfo
        assertEquals(CyreZaActivity::class.java.name, target.name)
        // Copies the tap intent, keeping its action, data and extras, and makes it explicit, so
        // the scenario launches exactly the resolved activity.
        return ActivityScenario.launch(Intent(tap).setClassName(app, target.name))
    }

    @Test
    fun tappingAMatchOfTheWidgetOpensTheMatch() {
        // Only the match's identity and running state matter for the intent. The icons are empty
        // byte arrays, and the screen is later checked for the away team's name.
        val match = WidgetMatchData(
            matchId = 5035L, homeTeamName = "FC Nordhafen", homeTeamGoals = 0, homeTeamPenalties = 0,
            homeTeamId = 101, awayTeamId = 102, awayTeamName = "SV Waldau", awayTeamGoals = 1, awayTeamPenalties = 0,
            status = 100, periodTime = 0L, kickOff = 0L, winner = 0, groupNumber = 1,
            hasTicker = true, hasLineup = true, hasStats = true, hasTable = true, roundTitle = "",
            roundNumber = 3, roundOrder = 3, competitionId = 2, competitionName = "Europa Pokal", isRunning = true,
            overTime = 0, icons = MatchIcons(ByteArray(0), ByteArray(0)),
        )

        // The use block closes the scenario, and with it the activity, when the checks end.
        openInApp(createMatchWidgetIntent(match)).use {
            // The details label confirms the match screen opened; the away team's name confirms it
            // is this match.
            compose.waitFor(app.getString(R.string.details))
            compose.waitFor("SV Waldau")
        }
    }

    @Test
    fun tappingAnArticleOfTheNewsWidgetOpensIt() {
        // Both ad variants of the article use the same link, so whichever one the widget intent
        // carries, the expected view URL is the same.
        val link = "${TestBackend.baseUrl()}/v6/apps/ta/news/7004/page"
        val article = WidgetNewsData(
            categoryId = "2", newsId = 7004, title = "Seestadt vor dem Derby", kicker = null, focusX = 0f, focusY = 0f,
            newsLinkWithAds = link, newsLinkWithoutAds = link, thumbnailUrl = "", detailsType = 1, providerId = 1,
            color = "#FF0000", provider = "Sportblatt", isPremium = false,
        )

        openInApp(createNewsWidgetIntent(article)).use {
            // Passes when the app starts an ACTION_VIEW for exactly the article link. nextStarted
            // turns the main looper while polling, so a start posted after background work is
            // still seen.
            compose.nextStarted(app) { it.action == Intent.ACTION_VIEW && it.dataString == link }
        }
    }
}
