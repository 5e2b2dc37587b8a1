/*
 * Holds the optional button title nested in HomeItem's more_button JSON.
 */
package com.belderex.models.coredata

data class MoreButton(
    val title: String? = null
)
