/*
 * Selects the CustomButton colors. Only DISABLED also blocks taps.
 */
package com.cyreza.core.ui.components.button

enum class ButtonState {
    ENABLED,
    SELECTED,
    DISABLED,
    SECONDARY,
}
