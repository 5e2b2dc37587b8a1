/*
 * Adapts one punishment and its position into a parcelable universal-list row, drawing a divider
 * on every row except the one at index 0.
 */
package com.belderex.competitionfeature.compose

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.belderex.core.models.PunishmentDetail
import com.cyreza.core.universallist.old_universal_list.UniversalListItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class PunishmentsCardListItem(
    val punishment: PunishmentDetail,
    val index: Int
) : UniversalListItem(), Parcelable {

    @Composable
    override fun ListComposable() {
        PunishmentsCard(punishment = punishment, showDivider = index != 0)
    }

    /**
     * The key is the punishment's hash code as text, so two punishments with equal hashes share a
     * key.
     */
    override fun uniqueKey(): String = punishment.hashCode().toString()
}
