/*
 * Formats values for the match details screen: a pair of numbers in locale format, a drawable for
 * an info item's icon key, title and subtitle text chosen from status and kick-off times, a minute
 * value, and a header that joins a string resource looked up by name with a day label. The title
 * and subtitle functions test the same conditions in the same order, so an item with neither text
 * set gets a matching pair of lines.
 */
package com.cyreza.core.match.ui.extensions

import android.content.Context
import android.content.res.Resources
import com.belderex.core.a_newstructure.domain.model.MatchInfoItemDomainModel
import com.belderex.core.base.util.CompetitionUtils
import com.belderex.core.base.util.TodayUtils
import com.belderex.core.models.Match
import com.cyreza.core.ui.R
import java.text.NumberFormat
import java.util.Locale

/**
 * Both numbers use the same locale's grouping, so 45000 and 60000 in Locale.US become "45,000 /
 * 60,000".
 */
fun formatAttendance(attendance: Int, capacity: Int, locale: Locale = Locale.getDefault()): String =
    "${formatNumber(attendance, locale)} / ${formatNumber(capacity, locale)}"

fun formatNumber(number: Int, locale: Locale): String =
    NumberFormat.getNumberInstance(locale).format(number)

/**
 * Any key not matched above falls through to the else branch and gets the default drawable.
 */
fun MatchInfoItemDomainModel.getInfoIconRes() = when (icon) {
    "kick_off"    -> R.drawable.d
    "stream"      -> R.drawable.F
    "venue"       -> R.drawable.E
    "referee"     -> R.drawable.C
    "weather"     -> R.drawable.G
    "attendance"  -> R.drawable.a
    else          -> R.drawable.l
}

/**
 * An explicit title always wins. Otherwise status 0 with both kick-off times, or any other status
 * with a kick-off, shows the formatted kick-off time, and postponed or canceled-before-game items
 * show a fixed string. With no kick-off, the blank title is returned as it is.
 */
fun MatchInfoItemDomainModel.getTitleText(resources: Resources) =
    if (title.isNotBlank()) title
    else if (status == 0 && kickOff != null && kickOffOriginal != null)
        CompetitionUtils.formatKickOffTime(kickOff!!, resources)
    else if (status == Match.Companion.State.POSTPONED.value && kickOff != null)
        resources.getString(com.belderex.core.R.string.n0)
    else if (status == Match.Companion.State.CANCELED_BEFORE_GAME.value && kickOff != null)
        resources.getString(com.belderex.core.R.string.f0)
    else if (kickOff != null) CompetitionUtils.formatKickOffTime(kickOff!!, resources)
    else title

/**
 * Status 0 puts the original kick-off time into string a0, while postponed and canceled items put
 * the current kick-off into it. Any other status with a kick-off gets string Z, which takes no
 * time argument.
 */
fun MatchInfoItemDomainModel.getSubtitleText(resources: Resources) =
    if (subtitle.isNotBlank()) subtitle
    else if (status == 0 && kickOff != null && kickOffOriginal != null) {
        resources.getString(com.belderex.core.R.string.a0, CompetitionUtils.formatKickOffTime(kickOffOriginal!!, resources))
    } else if (status == Match.Companion.State.POSTPONED.value && kickOff != null) {
        resources.getString(com.belderex.core.R.string.a0, CompetitionUtils.formatKickOffTime(kickOff!!, resources))
    } else if (status == Match.Companion.State.CANCELED_BEFORE_GAME.value && kickOff != null) {
        resources.getString(com.belderex.core.R.string.a0, CompetitionUtils.formatKickOffTime(kickOff!!, resources))
    } else if (kickOff != null) resources.getString(com.belderex.core.R.string.Z)
    else subtitle

// Divides by 60; results outside 1..99 become 0
fun Int.sanitizeMinute(): Int = ((this / 60) in 1..99).let { if (it) this / 60 else 0 }

/**
 * Build a localized header string using string resources.
 * headerType is a resource name.
 */
fun buildHeaderText(headerType: String, kickOff: Long, context: Context): String {
    // getIdentifier returns 0 when no string has this name, and getString then throws
    // Resources.NotFoundException.
    val typeRes = context.resources.getIdentifier(headerType, "string", context.packageName)
    val baseLabel = context.resources.getString(typeRes)
    val dateLabel = TodayUtils.formatDayLowerCase(kickOff, context.resources)
    // The two parts are joined with one space, base label first.
    return "$baseLabel $dateLabel"
}
