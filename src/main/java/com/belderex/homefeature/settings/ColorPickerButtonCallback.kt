/*
 * Works as a color picker callback that stores the picked color as an ARGB int in the view model's
 * custom light or dark slot.
 */
package com.belderex.homefeature.settings

import androidx.compose.ui.graphics.Color
import com.belderex.homefeature.viewmodels.ThemeSettingsViewModel
import com.cyreza.core.ui.util.toArgbInt

class ColorPickerButtonCallback(
    private val isLight: Boolean,
    private val model: ThemeSettingsViewModel
) : (Color) -> Unit {

    private fun updateColor(color: Color) {
        // isLight, fixed at construction, decides which slot each pick updates.
        if (isLight) {
            model.setCustomColor(lightColor = color.toArgbInt())
        } else {
            model.setCustomColor(darkColor = color.toArgbInt())
        }
    }

    override fun invoke(color: Color) = updateColor(color = color)
}
