/*
 * Extension functions turn a MatchInfo into display data: a drawable for its icon key, plus a
 * title and subtitle resolved against Android Resources. Title and subtitle check the same
 * conditions in the same order: their own non-blank text, status 0 with both kick-off times,
 * postponed, canceled before the game, then any kick-off. Kick-off times are formatted through
 * CompetitionUtils.
 */
package com.belderex.matchdetails.extensions

import android.content.res.Resources
import com.belderex.core.R
import com.belderex.core.base.util.CompetitionUtils
import com.belderex.core.models.Match
import com.belderex.core.models.MatchInfo
import com.belderex.matchdetails.R as DetailsR

fun MatchInfo.getInfoIconRes(): Int {
  // Any unlisted or null icon key falls to the generic drawable; attendance and weather come from
  // this module's resources, the rest from core.
  return when (icon) {
    "attendance" -> DetailsR.drawable.ic_match_info_attendance_24dp
    "venue" -> R.drawable.ic_match_info_stadium_24dp
    "referee" -> R.drawable.ic_match_info_referee_24dp
    "kick_off" -> R.drawable.ic_match_info_timer_24dp
    "weather" -> DetailsR.drawable.ic_match_info_weather_24dp
    "stream" -> R.drawable.ic_match_info_stream_24dp
    else -> R.drawable.ic_match_info_generic_24dp
  }
}

fun MatchInfo.getDisplaySubtitle(resources: Resources): String {
  // A non-blank subtitle wins; otherwise status 0 with both times shows the rescheduled text with
  // the original kick-off, while postponed and canceled matches show it with the current kick-off.
  return if (subtitle?.isBlank() == false) {
    subtitle!!
  } else if (status == 0 && kickOff != null && kickOffOriginal != null) {
    resources.getString(R.string.match_info_rescheduled, CompetitionUtils.formatKickOffTime(kickOffOriginal!!, resources))
  } else if (status == Match.Companion.State.POSTPONED.value &&kickOff != null) {
    resources.getString(R.string.match_info_rescheduled, CompetitionUtils.formatKickOffTime(kickOff!!, resources))
  } else if (status == Match.Companion.State.CANCELED_BEFORE_GAME.value &&kickOff != null) {
    resources.getString(R.string.match_info_rescheduled, CompetitionUtils.formatKickOffTime(kickOff!!, resources))
  } else if (kickOff != null) {
    resources.getString(R.string.match_info_starting)
  } else {
    subtitle ?: ""
  }
}

fun MatchInfo.getDisplayTitle(resources: Resources): String {
  return if (title?.isNotBlank() == true) {
    title!!
  } else if (status == 0 && kickOff != null && kickOffOriginal != null) {
    CompetitionUtils.formatKickOffTime(kickOff!!, resources)
  } else if (status == Match.Companion.State.POSTPONED.value && kickOff != null) {
    resources.getString(R.string.match_info_postponed)
  } else if (status == Match.Companion.State.CANCELED_BEFORE_GAME.value && kickOff != null) {
    resources.getString(R.string.match_info_canceled)
  } else if (kickOff != null) {
    CompetitionUtils.formatKickOffTime(kickOff!!, resources)
  } else {
    title ?: ""
  }
}

// Converts seconds to a match minute; anything outside 1..99 becomes 0.
fun Int.secondsToMatchMinute(): Int {
  // Integer division truncates: 125 gives 2, 5999 gives 99, 6000 gives 100 and so 0.
  val minutes = div(60)
  return if (minutes in 1..99) minutes else 0
}
