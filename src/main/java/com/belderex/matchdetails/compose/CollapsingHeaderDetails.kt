/*
 * Works out the header's image size and its expanded and collapsed heights from the available
 * width and from whether a tab bar and a penalties row are shown. The values are kept in Compose
 * state, so composables that read them update when they change. The init block runs updateLayout
 * once, and callers call it again whenever any of the three inputs change.
 */
package com.belderex.matchdetails.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import kotlin.math.min

class CollapsingHeaderDetails(
    initialHasTabBar: Boolean,
    initialHasPenalties: Boolean,
    initialWidth: Int
) {

    private val paddingHorizontal = 56
    private val padding = 8
    private val scoreClockHeight = 112

    private val tabsHeight = 38
    private val penaltiesHeight = 56
    private val appbarHeight = 56

    private val maxImageSize = 80

    /**
     * The 192 dp start value is replaced straight away by the call in init.
     */
    var expandedHeight by mutableStateOf(192.dp)
    var collapsedHeight by mutableStateOf(appbarHeight.dp)
    var imageSize by mutableStateOf(maxImageSize)
    var hasPenalties by mutableStateOf(initialHasPenalties)

    init {
        updateLayout(initialHasTabBar, initialHasPenalties, initialWidth)
    }

    fun updateLayout(hasTabBar: Boolean, hasPenalties: Boolean, width: Int) {
        // Image size is half of what is left after side padding and three gaps, capped at 80; for
        // example width 360 gives (360 − 112 − 24) / 2 = 112, which is capped to 80, while width
        // 250 gives 57.
        imageSize = (min(maxImageSize, (width - paddingHorizontal * 2 - padding * 3) / 2))
        // For example, with an 80 image, tabs and penalties this is 112 + 80 + 38 + 56 = 286 dp.
        expandedHeight = (scoreClockHeight + imageSize + (if (hasTabBar) tabsHeight else 0) + if (hasPenalties) penaltiesHeight else 0).dp
        // the collapsed header shows a smaller penalties row
        collapsedHeight = (appbarHeight + (if (hasTabBar) tabsHeight else 0) + if (hasPenalties) 36 else 0).dp
        this.hasPenalties = hasPenalties
    }
}
