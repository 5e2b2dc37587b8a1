package com.belderex.core.a_newstructure.ui.model

/**
 * The app's light/dark setting.
 */
enum class AppUiMode {
    LIGHT,
    DARK,
    SYSTEM,
}
