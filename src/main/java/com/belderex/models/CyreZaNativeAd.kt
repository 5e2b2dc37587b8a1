/*
 * Plain value holder for one native ad's text, image URL and network.
 */
package com.belderex.models

data class CyreZaNativeAd(
    val title: String,
    val description: String,
    val cta: String,
    val imageUrl: String,
    val network: String
)
