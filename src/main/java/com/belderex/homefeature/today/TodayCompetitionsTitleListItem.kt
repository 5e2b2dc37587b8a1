/*
 * Wraps a competition title as a parcelable list row. The stored flags go unchanged to
 * CompetitionTitle for drawing, and the analytics string goes to the ListItem base.
 */
package com.belderex.homefeature.today

import android.os.Parcelable
import androidx.compose.runtime.Composable
import components.CompetitionTitle
import kotlinx.parcelize.Parcelize
import listitems.ListItem

@Parcelize
data class TodayCompetitionsTitleListItem(
    private val title: String,
    private val isFavorite: Boolean,
    private val analytics: String,
    private val isOnlyGroup: Boolean,
    private val isFilteredByLive: Boolean = false
) : ListItem(analytics), Parcelable {
    override fun getListItemId(): String {
        // The id comes from the title alone, so rows with equal titles share an id even when their
        // flags differ.
        return "today_title_$title"
    }

    @Composable
    override fun ListComposable() {
        CompetitionTitle(
            title = title,
            isFavorite = isFavorite,
            isOnlyGroup = isOnlyGroup,
            isFilteredByLive = isFilteredByLive
        )
    }
}
