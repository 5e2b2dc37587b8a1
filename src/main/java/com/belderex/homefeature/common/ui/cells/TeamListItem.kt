/*
 * Draws one settings row for a push-notification team with a name, an icon and a notification
 * toggle. A null team falls back to a string resource for the title and shows no icon. The row's
 * look and its toggle take their state from the caller's flags, and taps are sent back through the
 * given callbacks.
 */
package com.belderex.homefeature.common.ui.cells

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.belderex.core.Constants
import com.belderex.core.R
import com.belderex.core.models.PushGroupTeam
import com.belderex.ui.basics.SettingsListItem
import com.belderex.ui.basics.autoInvertUrl

@Composable
fun TeamListItem(
    team: PushGroupTeam?,
    isSelected: Boolean = true,
    isMuted: Boolean = false,
    isEnabled: Boolean = true,
    isAlwaysOn: Boolean = false,
    isNotifyOn: Boolean,
    navController: NavController,
    onClick: (() -> Unit)? = null,
    onToggleClicked: (Boolean) -> Unit,
) {
    // The row fades to half opacity when isEnabled is false, and the toggle shows on when either
    // isAlwaysOn or isNotifyOn is true.
    SettingsListItem(
        title = team?.name ?: stringResource(R.string.q),
        modifier = Modifier.alpha(if (isEnabled) 1f else 0.5f) ,
        icon = team?.let { autoInvertUrl(Constants.teamImageUrl(it.id.toString(), 64)) },
        onItemClick = onClick?.let { callback ->
            remember(callback) { { callback() } }
        },
        toggled = isAlwaysOn || isNotifyOn,
        enabled = isSelected,
        // Toggling only has an effect while the item is enabled
        onClick = remember(isEnabled, onToggleClicked) { {
                // Keying remember on isEnabled and onToggleClicked keeps the same lambda across
                // recompositions until one of them changes.
                newValue: Boolean ->
            if (isEnabled) { onToggleClicked(newValue) }
        } }
    )
}
