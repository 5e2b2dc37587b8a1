package com.belderex.core.util.ui

/**
 * Which way View.slideSwitch moves a view out (and the next one in).
 */
enum class AnimationDirection {
    UP,
    DOWN,
}
