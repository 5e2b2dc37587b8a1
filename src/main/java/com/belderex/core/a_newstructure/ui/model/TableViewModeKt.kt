/*
 * Returns a new TableViewMode of the same subtype with the expanded flag replaced, and leaves the
 * receiver unchanged.
 */
package com.belderex.core.a_newstructure.ui.model

// Extension pour copier une version en changeant l'état expanded
fun TableViewMode.withExpanded(isExpanded: Boolean): TableViewMode {
    // Any subtype not matched below is returned as is, so isExpanded has no effect on it.
    return when (this) {
        is TableViewMode.Normal -> TableViewMode.Normal(isExpanded)
        is TableViewMode.SmallDevice -> TableViewMode.SmallDevice(isExpanded)
        is TableViewMode.XSmallDevice -> TableViewMode.XSmallDevice(isExpanded)
        is TableViewMode.XXSmallDevice -> TableViewMode.XXSmallDevice(isExpanded)
        else -> this
    }
}
