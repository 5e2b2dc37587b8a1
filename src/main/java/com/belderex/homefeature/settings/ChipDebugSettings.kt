package com.belderex.homefeature.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * Fügt einen [FilterChip] für Debug-Einstellungen ein.
 *
 * Er kann sowohl mit reinem Text als auch mit einem Symbol und Text konfiguriert werden.
 *
 * @param checked Gibt an, ob der Chip aktiv (ausgewählt) ist.
 * @param title Der Titel bzw. die Beschriftung des Chips.
 * @param iconRes Optionale Ressourcen-ID für ein Symbol, das links vom Titel angezeigt wird.
 * @param onClick Callback, der ausgelöst wird, wenn der Chip angeklickt wird.
 */
@Composable
fun ChipDebugSettings(
    checked: Boolean = false,
    title: String,
    iconRes: Int? = null,
    onClick: () -> Unit,
) {
    // The chip is stateless. A click only calls onClick, so the caller must flip checked. Checked
    // drives both the selected colours and the border.
    FilterChip(selected = checked, onClick = onClick, label = {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is drawn only when iconRes is given. It has no content description because
            // the title already labels the chip.
            iconRes?.let {
                // iconRes must name a vector drawable, because it is loaded through
                // ImageVector.vectorResource.
                Icon(
                    imageVector = ImageVector.vectorResource(id = it),
                    contentDescription = null,
                    modifier = Modifier.size(FilterChipDefaults.IconSize),
                )
            }
            // The spacer is always added, so text-only chips also get a 4 dp gap before the title.
            Spacer(Modifier.size(4.dp))
            Text(title)
        }
    }, colors = FilterChipDefaults.filterChipColors(
        containerColor = CyreZaTheme.colors.chipBackground,
        labelColor = CyreZaTheme.colors.chipText,
        disabledLeadingIconColor = CyreZaTheme.colors.chipText,
        selectedContainerColor = CyreZaTheme.colors.primary,
        selectedLabelColor = CyreZaTheme.colors.onPrimary,
    ), border = FilterChipDefaults.filterChipBorder(
        enabled = true,
        selected = checked,
        borderColor = CyreZaTheme.colors.border,
    )
    )
}
