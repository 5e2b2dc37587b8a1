/*
 * Turns a LargeTitleUIState into a list item: LargeTitle shows the title, and its trailing slot
 * can hold a link-coloured label with a small icon. The key comes from the state's hash, and
 * intents are not used.
 */
package com.cyreza.core.ui.model.title

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.ui.R
import com.cyreza.core.ui.components.title.LargeTitle
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

data class LargeTitleUIModel(
    val largeTitleUIState: LargeTitleUIState
) :
    UniversalListUIModel() {

    /**
     * Computed at construction from the data-class hash, which covers only largeTitleUIState, so
     * equal states give equal keys.
     */
    override var key: String =
        "key_${LargeTitleUIModel::class.simpleName}_${hashCode()}"

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        LargeTitle(title = largeTitleUIState.title) {
            // When showMore is false, the trailing slot is left empty.
            if (largeTitleUIState.showMore) {
                // Label and icon sit side by side, centred vertically and packed to the start.
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                    Text(
                        text = "Alle anzeigen",
                        color = CyreZaTheme.colors.linkColor,
                        style = CyreZaTheme.typography.labelXSmall
                    )
                    // Fixed 4dp gap separating the label from the icon.
                    Spacer(Modifier.width(4.dp))
                    // The icon is tinted with the same link colour as the label and drawn at 12dp.
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_show_more),
                        contentDescription = "",
                        modifier = Modifier.size(12.dp),
                        tint = CyreZaTheme.colors.linkColor
                    )
                }
            }
        }
    }
}
