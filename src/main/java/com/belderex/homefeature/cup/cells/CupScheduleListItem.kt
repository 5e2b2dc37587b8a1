/*
 * Wraps a list of match schedules as a parcelable universal-list item that draws them with
 * CupSchedule. Its unique key is a fixed string, so every instance reports the same key.
 */
package com.belderex.homefeature.cup.cells

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.belderex.core.models.MatchSchedule
import com.cyreza.core.universallist.old_universal_list.UniversalListItem
import kotlinx.android.parcel.Parcelize

@Parcelize
class CupScheduleListItem(private val schedules: List<MatchSchedule>) : UniversalListItem(), Parcelable {
    val key: String = "cup_schedule"
    override fun uniqueKey(): String = "cup_schedule"

    @Composable
    override fun ListComposable() {
        CupSchedule(schedules)
    }
}
