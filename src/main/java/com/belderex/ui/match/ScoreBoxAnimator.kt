package com.belderex.ui.match

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Makes the score boxes below a [LocalScoreBoxAnimator] provider blink: the in-app goal
 * notification emits [animationTrigger], each ScoreBox collects [blinkEvents].
 */
class ScoreBoxAnimator {
    val animationTrigger = MutableSharedFlow<Unit>()
    val blinkEvents: SharedFlow<Unit> get() = animationTrigger
}
