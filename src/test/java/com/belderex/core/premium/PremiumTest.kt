/*
 * Drives the premium flows from CyreZaActivity under Robolectric, with PLYManager's storage as the
 * source of subscriptions. Before each test the backend replacement is started and the app is set
 * online. Paywall screens are Android views, not Compose nodes, so waitForView searches the
 * activity's view tree, while the app's own screens are checked through the compose rule. Most
 * tests wait for last_successful_check in the app's preferences, which marks the end of the
 * start-up check, before reading PremiumManager. The @After method empties the stored
 * subscriptions, so a subscription one test sets does not reach the next.
 */
@file:OptIn(androidx.compose.ui.graphics.ExperimentalGraphicsApi::class)

package com.belderex.core.premium

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.belderex.CyreZaActivity
import com.belderex.core.broadcast_receiver.GetSubscriptionsReceiver
import com.belderex.core.broadcast_receiver.PremiumSubscriptionReceiver
import com.belderex.core.util.decryptMessage
import com.belderex.core.util.encryptMessage
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.testsupport.TestBackend
import com.belderex.testsupport.goOnline
import com.belderex.testsupport.navigateInApp
import com.belderex.testsupport.remoteConfig
import com.belderex.testsupport.scrollTo
import com.belderex.testsupport.tap
import com.belderex.testsupport.waitFor
import io.fenteno.ext.PLYSubscriptionStatus
import io.fenteno.managers.PLYManager
import io.fenteno.models.PLYPlan
import io.fenteno.models.PLYSubscription
import io.fenteno.models.PLYSubscriptionData
import io.fenteno.views.PLYPurchaseFragment
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From the start (CyreZaActivity) with the paywall SDK's stand-in answering unpaid:
 * the paywall and its plans, managing the subscription, the check on resume, the purchase result
 * dialog, the status broadcasts to sister apps and the debug force switches.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class PremiumTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each use opens the preferences file through the current application context.
     * The check time and the shared pure end are read from it.
     */
    private val prefs get() = context.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)

    @Before
    fun onlineAgainstTheBackend() {
        TestBackend.start()
        goOnline(context)
    }

    @After
    fun unpaidAgain() {
        // Runs after every test, including those that never touch the storage, so each test starts
        // unpaid.
        PLYManager.storage.subscriptions = emptyList()
    }

    /**
     * With a link, the activity starts as ACTION_VIEW on that URI, as a deep link would. Without
     * one, it starts plainly.
     */
    private fun launch(link: String? = null): ActivityScenario<CyreZaActivity> =
        ActivityScenario.launch(
            Intent(context, CyreZaActivity::class.java).apply { link?.let { action = Intent.ACTION_VIEW; data = Uri.parse(it) } }
        )

    /**
     * Searches the tree depth-first for a shown TextView whose text equals [text] exactly. The
     * first match in child order wins, and a view that is not shown is skipped even when its text
     * matches.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** The shown Android view (the SDK's screens are views) with [text]. */
    private fun ActivityScenario<CyreZaActivity>.waitForView(text: String): View {
        var view: View? = null
        compose.waitUntil(20_000) {
            // The tree is searched on the main thread through onActivity, and the result is
            // carried out through the captured var.
            onActivity { view = it.window.decorView.withText(text) }
            view != null
        }
        // waitUntil throws on timeout, so view is not null here.
        return view!!
    }

    /**
     * onActivity runs its block before returning, so manager is set when it is returned.
     */
    private fun ActivityScenario<CyreZaActivity>.premiumManager(): PremiumManager {
        lateinit var manager: PremiumManager
        onActivity { manager = it.premiumManager }
        return manager
    }

    /** The subscription check of the start has run (the restore, then the check of the store). */
    private fun waitForTheFirstCheck() = compose.waitUntil(20_000) { prefs.getLong("last_successful_check", 0) > 0 }

    @Test
    fun thePaywallOpensWithItsPlansAndTheAppStaysWithAds() {
        // The premium deep link with the default trigger opens the paywall straight from the
        // start.
        launch("https://deeplink.example/premium?trigger=default").use { scenario ->
            scenario.waitForView("Premium · 1 month")
            scenario.waitForView("Pure · 1 month")
            waitForTheFirstCheck()
            val premium = scenario.premiumManager()
            assertFalse(premium.isPremium)
            assertFalse(premium.isPureActive())
        }
    }

    @Test
    fun theSettingsPremiumRowOpensThePaywall() {
        launch().use { scenario ->
            compose.tap("Settings")
            compose.scrollTo("Text H1")
            // Not tap(): the spinner beneath the paywall turns forever, and Compose never idles.
            compose.onNodeWithText("Text H1").performClick()
            scenario.waitForView("Premium · 1 month")
            assertFalse(scenario.premiumManager().isPremium)
        }
    }

    @Test
    fun manageSubscriptionShowsTheSdksSubscriptionScreen() {
        launch().use { scenario ->
            compose.waitFor("Settings")
            // The route string goes to the navigateInApp helper, and "pop_back_stack" is sent the
            // same way to leave the screen.
            scenario.navigateInApp("premium/fentenoManager")
            scenario.waitForView("No active subscription")
            // Leaving the screen takes its fragment away again.
            scenario.navigateInApp("pop_back_stack")
            // The wait ends once no shown view carries the text any longer.
            compose.waitUntil(10_000) {
                var shown = true
                scenario.onActivity { shown = it.window.decorView.withText("No active subscription") != null }
                !shown
            }
        }
    }

    @Test
    fun leavingManageSubscriptionRemovesTheSdksFragment() {
        launch().use { scenario ->
            compose.waitFor("Settings")
            scenario.navigateInApp("premium/fentenoManager")
            scenario.waitForView("No active subscription")
            scenario.navigateInApp("pop_back_stack")
            compose.waitUntil(10_000) {
                var left = false
                // Checks the fragment manager rather than the view tree, so a fragment that is
                // only hidden still fails the test.
                scenario.onActivity { left = it.supportFragmentManager.fragments.none { f -> f is PLYPurchaseFragment } }
                left
            }
        }
    }

    @Test
    fun aResumeChecksTheSubscriptionAgain() {
        launch().use { scenario ->
            waitForTheFirstCheck()
            val premium = scenario.premiumManager()
            assertFalse(premium.isPremium)
            // The store now holds a running premium subscription (set here, among the tests), and
            // the hour the resume check waits for has passed.
            val plan = PLYPlan(vendorId = "premium_monthly", name = "Premium · 1 month", store_product_id = "premium_1_month")
            PLYManager.storage.subscriptions = listOf(
                PLYSubscriptionData(
                    PLYSubscription(
                        purchaseToken = "token-1",
                        subscriptionStatus = PLYSubscriptionStatus.AUTO_RENEWING,
                        plan = plan,
                        renewalDate = Date(System.currentTimeMillis() + 86_400_000L),
                    ),
                    plan,
                )
            )
            // last_successful_check is kept in seconds, so the current time is divided by 1000
            // before going back one hour and one second.
            prefs.edit().putLong("last_successful_check", System.currentTimeMillis() / 1000 - 3_601).commit()
            // Moving to STARTED and back to RESUMED pauses and resumes the activity, which
            // triggers the check on resume.
            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            compose.waitUntil(20_000) { premium.isPremium }
            // The product id is the store_product_id of the plan put into storage.
            assertEquals("premium_1_month", premium.getPremiumProductId())
        }
    }

    @Test
    fun aPlanThatCannotBeBoughtShowsThePurchaseResultDialog() {
        launch("https://deeplink.example/premium?trigger=default").use { scenario ->
            val plan = scenario.waitForView("Premium · 1 month")
            // The spinner beneath the paywall turns forever: the clock goes on by hand.
            compose.mainClock.autoAdvance = false
            scenario.onActivity { plan.performClick() }
            // Advances the held clock in 100 ms steps, at most 100 times (ten seconds), and stops
            // stepping once the error title is shown.
            repeat(100) {
                if (compose.onAllNodes(hasText("Something went wrong")).fetchSemanticsNodes().isEmpty()) compose.mainClock.advanceTimeBy(100)
            }
            // The dialog's message is checked after the loop. If the title never appeared, this
            // assertion fails.
            compose.onNodeWithText("Your purchase could not be completed.").assertExists()
            assertFalse(scenario.premiumManager().isPremium)
        }
    }

    @Test
    fun sisterAppsAskForAndShareThePremiumStatus() {
        launch().use { scenario ->
            waitForTheFirstCheck()
            val premium = scenario.premiumManager()
            // A sister app is installed, and Remote Config holds the shared key (both set here).
            val sister = "eu.cyreza.cyreza_wm"
            val packages = shadowOf(context.packageManager)
            val main = ComponentName(sister, "$sister.Main")
            packages.addActivityIfNotPresent(main)
            packages.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
            val key = "0123456789abcdef"
            // The shared key is set through the remoteConfig test helper.
            compose.remoteConfig("crypto_key" to key)
            // Robolectric ignores setPackage: it would hand what this app sends the sister app back
            // to this app's own receiver. The receivers are called below as the system calls them.
            val app = context as android.app.Application
            shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<PremiumSubscriptionReceiver>()
                .forEach { app.unregisterReceiver(it) }

            // The sister app asks; this app answers with its (unpaid) pure end, encrypted.
            shadowOf(app).clearBroadcastIntents()
            // The request is delivered by calling the receiver directly, with the
            // get_subscriptions extra set to true.
            GetSubscriptionsReceiver().onReceive(context, Intent("cyreza.shared.get_subscriptions").putExtra("get_subscriptions", true))
            var answer: Intent? = null
            compose.waitUntil(10_000) {
                answer = shadowOf(app).broadcastIntents
                    .lastOrNull { it.action == "cyreza.shared.subscription" && it.`package` == sister }
                answer != null
            }
            val answerIv = answer!!.getByteArrayExtra("iv_key")!!
            // The answer is decrypted with the iv it carries and the shared key. An unpaid app
            // sends 0 as its pure end.
            assertEquals("0", runBlocking { decryptMessage(answer!!.getStringExtra("shared_pure_time_left_key")!!, answerIv, key) })

            // The sister app shares its pure subscription: this app keeps its end.
            val pureUntil = System.currentTimeMillis() / 1000 + 86_400
            // A fixed 16-byte iv travels with the message, since the receiver needs it to decrypt.
            val iv = ByteArray(16) { it.toByte() }
            val shared = Intent("cyreza.shared.subscription")
                .putExtra("iv_key", iv)
                .putExtra("shared_pure_time_left_key", runBlocking { encryptMessage(pureUntil.toString(), iv, key) })
            PremiumSubscriptionReceiver().onReceive(context, shared)
            // The receiver stores the shared end in the app's preferences. The default of -1 tells
            // an unset value apart.
            compose.waitUntil(10_000) { prefs.getLong("shared_pure_time_left_key", -1) == pureUntil }
            // A shared pure end does not make this app premium.
            assertFalse(premium.isPremium)
        }
    }

    @Test
    fun theDebugSwitchesForcePremiumAndPure() {
        launch("https://deeplink.example/settings/debug-menu").use { scenario ->
            compose.waitFor("Simulate premium")
            // What the debug menu's force premium and force pure switches call.
            scenario.onActivity {
                // Obtains the DebugSettingsViewModel scoped to the activity and sets both force
                // switches on it.
                val debug = ViewModelProvider(it)[DebugSettingsViewModel::class.java]
                debug.setForcePremiumEnabled(true)
                debug.setForcePureEnabled(true)
            }
            // The activity is paused and resumed after the switches are set, and the test then
            // waits for the banner that reports both as enabled.
            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            compose.waitFor("\u2b50\ufe0f Force premium & pure are enabled \u2b50\ufe0f")
            val premium = scenario.premiumManager()
            assertTrue(premium.isPremium)
            assertTrue(premium.isPureActive())
        }
    }
}
