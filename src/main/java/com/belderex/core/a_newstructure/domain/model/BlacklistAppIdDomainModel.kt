/*
 * Holds one app id per platform, as iOS and Android strings.
 */
package com.belderex.core.a_newstructure.domain.model

data class BlacklistAppIdDomainModel(
    val ios: String,
    val android: String
)
