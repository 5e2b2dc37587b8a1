package com.belderex.domain

// Appends a theme suffix for the given dark mode flag
internal fun appendThemeSuffix(name: String, isDarkMode: Boolean?): String {
    // Null adds no suffix; true turns "7" into "7_dark".
    val suffix = when (isDarkMode) {
        true -> "_dark"
        false -> "_light"
        null -> ""
    }

    return "$name$suffix"
}
