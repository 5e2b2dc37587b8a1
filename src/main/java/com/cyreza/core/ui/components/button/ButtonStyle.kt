/*
 * Only FILLED gets a background. OUTLINE and TEXT render alike.
 */
package com.cyreza.core.ui.components.button

enum class ButtonStyle {
    FILLED,
    OUTLINE,
    TEXT,
}
