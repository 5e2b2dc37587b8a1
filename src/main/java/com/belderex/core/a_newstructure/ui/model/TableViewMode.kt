package com.belderex.core.a_newstructure.ui.model

/**
 * How a table is laid out for the screen size. Tablet is always expanded and hidden; every other
 * mode is never hidden and carries its own expanded flag.
 */
sealed class TableViewMode(val isExpanded: Boolean, val isHidden: Boolean) {
    class Normal(isExpanded: Boolean) : TableViewMode(isExpanded = isExpanded, isHidden = false)

    class XXSmallDevice(isExpanded: Boolean) : TableViewMode(isExpanded = isExpanded, isHidden = false)

    class XSmallDevice(isExpanded: Boolean) : TableViewMode(isExpanded = isExpanded, isHidden = false)

    class SmallDevice(isExpanded: Boolean) : TableViewMode(isExpanded = isExpanded, isHidden = false)

    object Tablet : TableViewMode(isExpanded = true, isHidden = true)

    // Modes are equal by kind and expanded flag, so a state holding a re-measured table of the
    // same width and expansion stays unchanged
    override fun equals(other: Any?) = other is TableViewMode && other.javaClass == javaClass && other.isExpanded == isExpanded

    override fun hashCode() = 31 * javaClass.hashCode() + isExpanded.hashCode()
}
