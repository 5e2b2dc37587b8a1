package com.belderex.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Controls animations to be displayed in an [AnimationOverlay]
 */
class AnimationOverlayController {
    private var animations: MutableList<@Composable () -> Unit> = mutableListOf()

    private val mutableLiveAnimations = MutableLiveData<List<@Composable () -> Unit>>(emptyList())

    val liveAnimations: LiveData<List<@Composable () -> Unit>>
        get() = mutableLiveAnimations

    /**
     * Add an animation to be displayed in an [AnimationOverlay]
     *
     * @param animation composable animation
     */
    fun addAnimation(animation: @Composable () -> Unit) {
        // LiveData's value setter is used, so this must run on the main thread.
        animations.add(animation)
        // Observers get a copy of the backing list, so later additions do not change that instance.
        mutableLiveAnimations.value = animations.toList()
    }

    fun clearAnimations() {
        // A new list is assigned rather than cleared, so lists already handed out keep their
        // entries.
        animations = mutableListOf()
        mutableLiveAnimations.value = emptyList()
    }
}
