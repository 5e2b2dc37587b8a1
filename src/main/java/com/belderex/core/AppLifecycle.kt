package com.belderex.core

/**
 * Whether the app is in the foreground (Open), in the background (Paused) or gone (Closed).
 */
enum class AppLifecycle {
    Open,
    Paused,
    Closed,
}
