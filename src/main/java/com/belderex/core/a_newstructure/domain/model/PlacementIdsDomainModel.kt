/*
 * Pairs a placement id string for Android with one for iOS.
 */
package com.belderex.core.a_newstructure.domain.model

data class PlacementIdsDomainModel(
    val android: String,
    val ios: String,
)
