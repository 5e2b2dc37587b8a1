/*
 * Checks the expiries of two mute options against Joda-Time's clock. Today must equal the next
 * local midnight in epoch seconds. ThreeHours must land on a whole minute no more than a minute
 * before now plus three hours.
 */
package com.belderex.homefeature.settings

import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The mute options: an expiry in epoch seconds, cut to the whole minute. */
@RunWith(RobolectricTestRunner::class)
class MuteRulesTest {

    @Test
    fun todayMutesUntilTheNextMidnight() {
        val midnight = DateTime.now().plusDays(1).withTimeAtStartOfDay().millis / 1000
        assertEquals(midnight, MuteOptions.Today.expirySeconds)
    }

    @Test
    fun threeHoursEndsThreeHoursFromNowOnAWholeMinute() {
        val expiry = MuteOptions.ThreeHours.expirySeconds
        val inThreeHours = DateTime.now().plusHours(3).millis / 1000
        assertEquals(0L, expiry % 60)
        // With inThreeHours at 1_000_050, the range is 999_990..1_000_050, and an expiry of
        // 1_000_020 passes both checks.
        assertTrue("$expiry vs $inThreeHours", expiry in inThreeHours - 60..inThreeHours)
    }
}
