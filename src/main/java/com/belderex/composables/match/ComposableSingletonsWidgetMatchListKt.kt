/*
 * Supplies one reusable list item for the match widget's lazy list. The item shows a single line
 * of text from the match_list_info string resource, read through Glance's LocalContext when it is
 * composed. It is styled with the theme's white and selected colors. The item is exposed both as a
 * mutable field and through a getter.
 */
package com.belderex.composables.match

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.appwidget.lazy.LazyItemScope
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import com.belderex.composables.glanceTextStyle
import com.belderex.core.R
import com.belderex.theme.CyrezaGlanceTheme
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

object ComposableSingletonsWidgetMatchListKt {
    // Centered text item shown inside the match list
    @JvmField
    var lambda1: @Composable LazyItemScope.() -> Unit = {
        val modifier = GlanceModifier.fillMaxSize().padding(12.dp).fillMaxWidth()
        val context = LocalContext.current
        val text = context.resources.getString(R.string.match_list_info)
        val textStyle = glanceTextStyle(
            CyreZaTheme.colors.white,
            CyrezaGlanceTheme.colors.selected,
            TextAlign.Center
        )
        Text(text, modifier, textStyle)
    }

    /**
     * Reads the field on each call, so a new value assigned to lambda1 is what later callers get.
     */
    fun getLambda1(): @Composable LazyItemScope.() -> Unit {
        return lambda1
    }
}
