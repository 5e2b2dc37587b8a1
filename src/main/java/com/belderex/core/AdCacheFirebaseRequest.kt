/*
 * Carries ad cache request fields for Gson; each is nullable and defaults to null, so callers set
 * only what applies.
 */
package com.belderex.core

import com.google.gson.annotations.SerializedName

private data class AdCacheFirebaseRequest(
    val type: String? = null,

    val id: String? = null,

    val count: Int? = null,

    val width: Int? = null,

    val height: Int? = null,

    @SerializedName("supports_main_image")
    val supportsMainImage: Boolean? = null
)
