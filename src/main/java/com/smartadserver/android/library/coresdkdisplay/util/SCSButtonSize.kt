package com.smartadserver.android.library.coresdkdisplay.util

/**
 * The different button sizes available.
 *
 * @property dpSize the size in dp associated with the button size.
 */
enum class SCSButtonSize(val dpSize: Float) {
    /**
     * Values are in dp, not pixels, so scale by display density before use.
     */
    SMALL(30f),
    REGULAR(44f),
    LARGE(50f)
}
