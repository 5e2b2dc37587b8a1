/*
 * Checks the rules a push passes through before it is shown. A type string is tested for its kind,
 * an environment colour string becomes a notification colour, an "env" value qualifies the group
 * and id, and an icon URL gets the dark-mode suffix.
 */
package com.belderex.notifications.utils

import androidx.core.app.NotificationCompat
import com.belderex.core.models.notifications.NotificationData
import com.belderex.ui.basics.invertUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rules a push passes through before it is shown: its type picks the layout, its environment
 * colour the accent, its environment the group and id, the dark mode the inverted icon.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationRulesTest {

    /**
     * Builds a push whose data map holds exactly the given pairs, with the flag false and id
     * "id-1".
     */
    private fun push(vararg values: Pair<String, String>) =
        NotificationData(mutableMapOf(*values), false, "id-1")

    @Test
    fun theTypeOfAPushPicksHowItIsShown() {
        assertTrue(push("type" to "8").isMatchEventType())
        assertTrue(push("type" to "15").isConferenceType())
        assertTrue(push("type" to "1").isSentOffType())
        assertFalse(push("type" to "1").isMatchEventType())
    }

    @Test
    fun theEnvironmentColourBecomesTheAccentOrTheDefault() {
        // "#00FF00" parses to opaque green, 0xFF00FF00. The literal is a Long because it exceeds
        // Int's range, and toInt() gives the same ARGB bits as a negative Int.
        assertEquals(0xFF00FF00.toInt(), "#00FF00".toNotificationColor())
        // Both an empty string and text that does not parse fall back to COLOR_DEFAULT rather than
        // throwing.
        assertEquals(NotificationCompat.COLOR_DEFAULT, "".toNotificationColor())
        assertEquals(NotificationCompat.COLOR_DEFAULT, "not a colour".toNotificationColor())
    }

    @Test
    fun anEnvironmentKeepsGroupAndIdApartFromLive() {
        // With no "env" key, the group and id pass through unchanged.
        val live = NotificationDeliveryInfo(push(), "match_1", 5)
        assertEquals("match_1", live.qualifiedGroup)
        assertEquals(5, live.qualifiedId)

        val staging = NotificationDeliveryInfo(push("env" to "staging"), "match_1", 5)
        // With env "staging", the group is the plain concatenation "staging" + "match_1". The id
        // is the hash of "staging" + "5", so it stays an Int distinct from the live id 5.
        assertEquals("stagingmatch_1", staging.qualifiedGroup)
        assertEquals("staging5".hashCode(), staging.qualifiedId)
    }

    @Test
    fun theDarkModeAsksForTheInvertedIcon() {
        val icon = "https://images.example/ta/images/teams/5/64"
        // With isLight false, "/inverted" is appended to the URL; with isLight true, the URL is
        // returned as it is.
        assertEquals("$icon/inverted", icon.invertUrl(isLight = false))
        assertEquals(icon, icon.invertUrl(isLight = true))
    }
}
