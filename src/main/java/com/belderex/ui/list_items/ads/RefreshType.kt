/*
 * Closed set of three singleton refresh kinds, so a when over them can be exhaustive.
 */
package com.belderex.ui.list_items.ads

sealed class RefreshType {
    object ManualRefresh : RefreshType()

    object AutoRefresh : RefreshType()

    object Compose : RefreshType()

}
