/*
 * Draws the theme card body: a fixed-height row holding two equally wide color picker buttons,
 * with a divider pinned to the bottom edge of the enclosing box.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.components.divider.Divider

internal object ThemeSettingsScreenRowLambda {
    @Composable
    fun BoxScope.render() {
        // Padding comes before height, so the 128dp applies inside the 8dp inset, and the row
        // takes 144dp overall when the parent allows it.
        Row(
            Modifier
                .padding(8.dp)
                .height(128.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) on both buttons splits the row width evenly, and fillMaxHeight stretches
            // each button to the 128dp. The two calls differ only in the boolean argument.
            ColorPickerButton(
                Modifier
                    .fillMaxHeight()
                    .weight(1f),
                true,
            )
            ColorPickerButton(
                Modifier
                    .fillMaxHeight()
                    .weight(1f),
                false,
            )
        }
        // The divider is a sibling of the Row in the BoxScope, so align lays it over the bottom of
        // the box instead of placing it after the row.
        Divider(
            Modifier.align(Alignment.BottomCenter),
        )
    }
}
