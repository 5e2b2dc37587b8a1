/*
 * Defines the fixed set of mute durations as singletons, each with a title resource and an expiry
 * in epoch seconds. Every expiry getter recomputes from the current time on each read, so the
 * value depends on when it is read. Each getter passes the target time through Utils.truncate
 * before converting it. Only ThreeHours, Today and OneMonth override label and icon; the others
 * keep the base null label and default icon.
 */
package com.belderex.homefeature.settings

import com.belderex.core.R
import com.belderex.core.base.util.Utils
import org.joda.time.DateTime

sealed class MuteOptions : MuteOption() {
    object OneMinute : MuteOption() {
        override val _titleRes = R.string.q0
        /**
         * On each read this takes now plus one minute, truncates it, and converts the result to
         * epoch seconds.
         */
        override val _expirySeconds: Long
            get() = with(Utils) { (
                Utils.truncate(DateTime.now().plusMinutes(1))
            ).getEpochSeconds() }
    }

    object FiveMinutes : MuteOption() {
        override val _titleRes = R.string.t0
        override val _expirySeconds: Long
            get() = with(Utils) { (
                Utils.truncate(DateTime.now().plusMinutes(5))
            ).getEpochSeconds() }
    }

    object TenMinutes : MuteOption() {
        override val _titleRes = R.string.p0
        override val _expirySeconds: Long
            get() = with(Utils) { (
                Utils.truncate(DateTime.now().plusMinutes(10))
            ).getEpochSeconds() }
    }

    object ThreeHours : MuteOption() {
        private val value = "3h"
        override val label: String
            get() = value
        override val _titleRes = R.string.w0
        override val iconRes = com.belderex.homefeature.R.drawable.M
        override val _expirySeconds: Long
            get() = with(Utils) { (
                Utils.truncate(DateTime.now().plusHours(3))
            ).getEpochSeconds() }
    }

    object Today : MuteOption() {
        /**
         * The getter reads value at call time, so declaring value further down still yields
         * "today".
         */
        override val label: String
            get() = value
        override val _titleRes = R.string.x0
        override val iconRes = com.belderex.homefeature.R.drawable.O
        private val value = "today"
        /**
         * Subtracting the current hour and minute from tomorrow gives tomorrow's midnight. For
         * example, at 14:35 it adds a day, then subtracts 14 hours and 35 minutes, giving 00:00
         * plus the current seconds before truncate.
         */
        override val _expirySeconds: Long
            get() = with(Utils) { (
                Utils.truncate(
                    DateTime.now().plusDays(1)
                        .minusHours(DateTime.now().hourOfDay)
                        .minusMinutes(DateTime.now().minuteOfHour)
                )
            ).getEpochSeconds() }
    }

    object OneWeek : MuteOption() {
        override val _titleRes = R.string.r0
        override val _expirySeconds: Long
            get() = with(Utils) { (
                Utils.truncate(DateTime.now().plusWeeks(1))
            ).getEpochSeconds() }
    }

    object OneMonth : MuteOption() {
        override val label: String
            get() = value
        override val _titleRes = R.string.v0
        override val iconRes = com.belderex.homefeature.R.drawable.L
        private val value = "1m"
        /**
         * Joda's plusMonths clamps to the last valid day, so a January 31 start expires on
         * February 28 or 29.
         */
        override val _expirySeconds: Long
            get() = with(Utils) { (
                Utils.truncate(DateTime.now().plusMonths(1))
            ).getEpochSeconds() }
    }

    object SixMonths : MuteOption() {
        override val _titleRes = R.string.u0
        override val _expirySeconds: Long
            get() = with(Utils) { (
                Utils.truncate(DateTime.now().plusMonths(6))
            ).getEpochSeconds() }
    }

    object OneYear : MuteOption() {
        override val _titleRes = R.string.s0
        override val _expirySeconds: Long
            get() = with(Utils) { (
                Utils.truncate(DateTime.now().plusYears(1))
            ).getEpochSeconds() }
    }
}
