/*
 * Holds the deep link base address, parsed once into a Uri and shared by every reader.
 */
package com.belderex.navigation

import android.net.Uri

object DeeplinkConstants {

    private const val baseUrl = "https://deeplink.example"
    private val parsedBaseUri: Uri = Uri.parse(baseUrl)

    val baseUri: Uri
        get() = parsedBaseUri
}
