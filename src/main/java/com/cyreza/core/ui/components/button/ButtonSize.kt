/*
 * Sets the label style and vertical padding of CustomButton. SMALL alone wraps.
 */
package com.cyreza.core.ui.components.button

enum class ButtonSize {
    SMALL,
    MEDIUM,
    LARGE,
}
