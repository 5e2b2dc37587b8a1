/*
 * Copies a table view mode with a new expanded flag while keeping its size variant.
 */
package com.belderex.competitionfeature.model

fun TableViewMode.withExpanded(isExpanded: Boolean): TableViewMode {
    // Tablet falls to else and comes back unchanged, so it stays expanded and hidden whatever flag
    // is passed.
    return when (this) {
        is TableViewMode.Normal -> TableViewMode.Normal(isExpanded = isExpanded)
        is TableViewMode.SmallDevice -> TableViewMode.SmallDevice(isExpanded = isExpanded)
        is TableViewMode.XSmallDevice -> TableViewMode.XSmallDevice(isExpanded = isExpanded)
        is TableViewMode.XXSmallDevice -> TableViewMode.XXSmallDevice(isExpanded = isExpanded)
        else -> this
    }
}
