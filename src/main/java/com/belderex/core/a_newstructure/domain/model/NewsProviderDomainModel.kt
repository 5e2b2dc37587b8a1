/*
 * Carries one news provider's flags, colors, icon URLs, name and link as immutable values.
 */
package com.belderex.core.a_newstructure.domain.model

/**
 * Equal fields make equal instances; copy() yields changed variants.
 */
data class NewsProviderDomainModel(
    val detailsType: Int,
    val id: Int,
    val isDefaultVisible: Boolean,
    val isEnabled: Boolean,
    val providerColor: String,
    val brandColor: String,
    val providerIconInvertedURL: String,
    val providerIconURL: String,
    val providerIconURLOld: String,
    val providerName: String,
    val providerPremiumIconInvertedURL: String,
    val providerPremiumIconURL: String,
    val providerURL: String,
)
