@file:JvmName("SnackbarControllerKt")
@file:JvmMultifileClass

package com.belderex.ui.composition_locals

import androidx.compose.runtime.Composable
import android.os.CountDownTimer
import androidx.compose.material3.Text
import androidx.lifecycle.MutableLiveData

// Empty composable content that renders nothing
val snackbarLambda1: @Composable () -> Unit = { }
/**
 * Also renders nothing; as a top-level val, its identity never changes between recompositions.
 */
val snackbarLambda2: @Composable () -> Unit = { }

/**
 * Holds the message, leading content and click action shown in the snackbar.
 */
class SnackbarController {
    val message = MutableLiveData("")
    val leadingContent = MutableLiveData<@Composable () -> Unit> {
        Text(text = "")
    }
    /**
     * Calls hide() 2500 ms after the most recent show(). The 500 ms ticks do nothing.
     */
    private val hideTimer = object : CountDownTimer(2500, 500) {
        override fun onTick(millisUntilFinished: Long) {
            // Nothing to do
        }

        override fun onFinish() {
            hide()
        }
    }
    var onClick: () -> Unit = {}
        private set
    /**
     * Only visibility changes. The message, leading content and onClick keep their last values.
     */
    fun hide() {
        visible.value = false
    }
    val visible = MutableLiveData(false)
    fun show(
        newMessage: String,
        newLeadingContent: @Composable (() -> Unit) = { Text(text = "") },
        newOnClick: () -> Unit = {},
    ) {
        // LiveData.value must be set on the main thread, so show() must be called from the main
        // thread.
        visible.value = true
        message.value = newMessage
        leadingContent.value = newLeadingContent
        onClick = newOnClick
        // Restart the auto-hide countdown for every new message
        hideTimer.cancel()
        hideTimer.start()
    }

}
