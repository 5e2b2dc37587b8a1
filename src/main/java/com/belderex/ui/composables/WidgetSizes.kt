package com.belderex.ui.composables

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * The responsive sizes the widgets are laid out for. Glance composes each widget once per size and
 * reports the one being composed through LocalSize, so a size compares equal to these exactly.
 */
object WidgetSize {
    val small = DpSize(180.dp, 110.dp)
    val medium = DpSize(250.dp, 180.dp)
    val large = DpSize(320.dp, 250.dp)

    fun narrowSize() = DpSize(180.dp, 180.dp)
    fun smallSize() = DpSize(250.dp, 110.dp)
    fun wideSize() = DpSize(320.dp, 180.dp)

    /** The match widget's smallest size drops the secondary texts. */
    fun isCompact(size: DpSize): Boolean = size == small

    /** The news widget shows its items side by side from the wide size on. */
    fun isWide(size: DpSize): Boolean = size.width >= wideSize().width
}

/**
 * Which widget a shared piece (header, add button) is drawn for.
 */
enum class WidgetType {
    MATCHES,
    NEWS,
}
