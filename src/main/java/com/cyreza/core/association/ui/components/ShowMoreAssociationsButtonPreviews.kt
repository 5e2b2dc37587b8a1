/*
 * Renders ShowMoreAssociationsButton with its default arguments inside CyreZaTheme as a Compose
 * preview.
 */
package com.cyreza.core.association.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
@Preview
private fun previewShowMoreButton() {
    CyreZaTheme { ShowMoreAssociationsButton() }
}
