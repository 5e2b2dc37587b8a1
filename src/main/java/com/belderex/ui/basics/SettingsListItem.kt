/*
 * Draws one settings row inside a SquareCard and picks how the whole card reacts to taps from
 * which optional arguments are set. The precedence is onItemClick, then toggled, then selected; if
 * none is set, a tap calls onClick(true). The leading slot shows the given content, an
 * async-loaded icon or DefaultSlotContent. The trailing slot shows a Switch for toggled or a
 * RadioButton for selected. Title, subtitle and enabled go to SimpleListItem, and an optional
 * divider is aligned to the card's bottom.
 */
package com.belderex.ui.basics

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.components.divider.Divider
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.clickableIf

/**
 * A null toggled or selected means that control is absent, not off. A placeholderRes or errorRes
 * of -1 means no resource.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
fun SettingsListItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String = "",
    icon: Any? = null,
    onItemClick: (() -> Unit)? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    toggled: Boolean? = null,
    selected: Boolean? = null,
    enabled: Boolean = true,
    iconTint: Color? = CyreZaTheme.colors.textSecondary,
    cardEnabled: Boolean = true,
    showDivider: Boolean = true,
    placeholderRes: Int = -1,
    errorRes: Int = -1,
    onClick: (Boolean) -> Unit,
) {
    // For example, with toggled = false and onItemClick null, tapping the card calls
    // onClick(true). With selected = true, a tap still calls onClick(true), so a tap can never
    // report a radio row as deselected.
    val resultModifier = when {
        onItemClick != null -> modifier.clickable(onClick = onItemClick)
        toggled != null -> modifier.toggleable(value = toggled, role = Role.Switch, onValueChange = onClick)
        selected != null -> modifier.toggleable(value = selected, role = Role.RadioButton, onValueChange = { onClick(true) })
        else -> modifier.clickable(onClick = { onClick(true) })
    }

    SquareCard(
        modifier = resultModifier,
        enabled = cardEnabled,
    ) {
        // Without explicit content or an icon, the list item's default slot content is used
        val leading: @Composable () -> Unit =
            leadingContent
                ?: if (icon != null) {
                    {
                        // The icon gets its own click handler only when onItemClick is set.
                        // darkPlaceholder prefers errorRes unless it is -1. For example, errorRes
                        // = -1 and placeholderRes = 5 give 5 for both themes.
                        BasicAsyncImage(
                            modifier = Modifier
                                .size(28.dp)
                                .clickableIf(onItemClick != null) { onItemClick?.invoke() },
                            data = icon,
                            onRequestBuilding = { crossfade(true) },
                            colorFilter = iconTint?.let { ColorFilter.tint(it) },
                            darkPlaceholder = if (errorRes != -1) errorRes else placeholderRes,
                            lightPlaceholder = placeholderRes,
                            contentDescription = null,
                        )
                    }
                } else {
                    // Reached only when neither leadingContent nor icon is given.
                    DefaultSlotContent
                }

        val trailingContent: @Composable () -> Unit =
            if (toggled != null || selected != null) {
                {
                    // If both toggled and selected are non-null, only the Switch is drawn,
                    // matching the card modifier's preference for toggled.
                    when {
                        toggled != null -> {
                            // onCheckedChange is null unless onItemClick is set. That leaves the
                            // switch without its own handler, so taps go through the card's
                            // toggleable modifier.
                            Switch(
                                checked = toggled,
                                onCheckedChange = if (onItemClick != null) onClick else null,
                                colors =
                                    SwitchDefaults.colors(
                                        checkedTrackColor = CyreZaTheme.colors.primary,
                                        uncheckedThumbColor = CyreZaTheme.colors.switchTrack,
                                        uncheckedTrackColor = Color.Transparent,
                                        uncheckedBorderColor = CyreZaTheme.colors.switchTrack,
                                    ),
                            )
                        }
                        selected != null -> {
                            // As with the Switch, the button has its own onClick only when
                            // onItemClick is set, and then it always reports true.
                            RadioButton(
                                selected = selected,
                                onClick = if (onItemClick != null) ({ onClick(true) }) else null,
                                colors =
                                    RadioButtonDefaults.colors(
                                        selectedColor = CyreZaTheme.colors.primary,
                                        unselectedColor = CyreZaTheme.colors.textSecondary,
                                    ),
                            )
                        }
                    }
                }
            } else {
                DefaultSlotContent
            }

        SimpleListItem(
            title = title,
            subtitle = subtitle,
            leadingContent = leading,
            trailingContent = trailingContent,
            enabled = enabled,
        )
        // The divider is aligned to BottomCenter in the card's content, so it sits under the list
        // item.
        if (showDivider) {
            Divider(modifier = Modifier.align(alignment = Alignment.BottomCenter))
        }
    }
}
