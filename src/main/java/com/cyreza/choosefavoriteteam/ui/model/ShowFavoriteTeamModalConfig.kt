/*
 * Bundles frequency, value, limit and first-start settings for the modal, each with a default.
 */
package com.cyreza.choosefavoriteteam.ui.model

data class ShowFavoriteTeamModalConfig(
    val frequency: Frequency = Frequency.WEEK,
    val value: Int = 6,
    val limit: Int = 3,
    val showOnFirstAppStart: Boolean = false,
)
