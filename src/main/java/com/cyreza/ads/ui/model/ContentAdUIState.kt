/*
 * Holds the content ad's cache state, size, margins and debug text pair, defaulting to Initial,
 * zeros and empty strings.
 */
package com.cyreza.ads.ui.model

data class ContentAdUIState(
    val adCache: ContentAdCache = ContentAdCache.Initial,
    val width: Int = 0,
    val height: Int = 0,
    val marginTop: Int = 0,
    val marginBottom: Int = 0,
    val debugInfo: Pair<String, String> = "" to "",
)
