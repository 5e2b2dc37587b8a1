/*
 * Holds one cup final round that Gson fills from JSON and that is passed between Android
 * components as a Parcelable. getFormattedTimes parses the yyyy-MM-dd schedule strings and prints
 * them in a locale date style for display.
 */
package com.belderex.core.models

import android.os.Parcelable
import com.belderex.core.base.util.toGermanDatePattern
import com.google.gson.annotations.SerializedName
import java.util.Locale
import kotlinx.parcelize.Parcelize
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatterBuilder

@Parcelize
data class CupFinal(
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("title")
    val title: String,
    @SerializedName("round_number")
    val roundNumber: Long,
    @SerializedName("round_id")
    val roundId: Int,
    @SerializedName("schedule_start")
    val scheduleStart: String,
    @SerializedName("schedule_end")
    val scheduleEnd: String? = null,
    @SerializedName("local_icon_key")
    val iconKey: String? = null,
) : Parcelable {
    /**
     * Uses Joda's "S-" short date style when an end date exists and the "L-" long date style when
     * it does not, each without a time part.
     */
    fun getFormattedTimes(): String {
        val formatterBuilder = DateTimeFormatterBuilder()
            .append(
                DateTimeFormat.forPattern(
                    DateTimeFormat.patternForStyle(
                            if (scheduleEnd?.isNotBlank() == true) "S-" else "L-",
                            Locale.getDefault()
                        ).toGermanDatePattern(
                    )
                )
            )
        val formatter = formatterBuilder.toFormatter()
        // Both schedule strings must match this pattern. Otherwise parseDateTime throws
        // IllegalArgumentException.
        val postProcessingFormatter =
            DateTimeFormat.forPattern("yyyy-MM-dd")
        // Repeats the blank check from the style choice, so a null or blank end gives the long
        // style and start only.
        return if (scheduleEnd?.isNotBlank() == true) {
            val startDate = postProcessingFormatter.parseDateTime(scheduleStart)
            val endDate = postProcessingFormatter.parseDateTime(scheduleEnd)
            "${formatter.print(startDate)} - ${formatter.print(endDate)}"
        } else {
            formatter.print(postProcessingFormatter.parseDateTime(scheduleStart))
        }
    }
}
