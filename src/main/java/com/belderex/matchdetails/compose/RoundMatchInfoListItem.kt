/*
 * Wraps one round's title, subtitle, competition id, divider flag and click handler as an entry
 * for the universal list. It draws itself through RoundMatchInfoCard and identifies itself by its
 * display fields.
 */
package com.belderex.matchdetails.compose

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.cyreza.core.universallist.old_universal_list.UniversalListItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoundMatchInfoListItem(
    private val title: String,
    private val subtitile: String,
    private val competitionId: Int,
    private val showDivider: Boolean,
    private val onClick: (NavController) -> Unit,
) : UniversalListItem(), Parcelable {

    @Composable
    override fun ListComposable() {
        // The competition id is handed to the card as its image parameter.
        RoundMatchInfoCard(
            title = title,
            subtitile = subtitile,
            image = competitionId,
            showDivider = showDivider,
            onClick = onClick,
        )
    }

    override fun uniqueKey(): String {
        // The fields are joined with no separator, and the click handler plays no part in the key.
        return "$title$subtitile$competitionId$showDivider"
    }
}
