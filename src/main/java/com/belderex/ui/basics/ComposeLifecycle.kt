package com.belderex.ui.basics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Calls the given actions on the lifecycle events of the screen's LifecycleOwner (the back stack
 * entry or the activity) while this composable is in the composition; onDispose when it leaves.
 */
@Composable
fun ComposeLifecycle(
    onCreate: () -> Unit = {},
    onStart: () -> Unit = {},
    onResume: () -> Unit = {},
    onPause: () -> Unit = {},
    onStop: () -> Unit = {},
    onDestroy: () -> Unit = {},
    onDispose: () -> Unit = {},
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val create by rememberUpdatedState(onCreate)
    val start by rememberUpdatedState(onStart)
    val resume by rememberUpdatedState(onResume)
    val pause by rememberUpdatedState(onPause)
    val stop by rememberUpdatedState(onStop)
    val destroy by rememberUpdatedState(onDestroy)
    val dispose by rememberUpdatedState(onDispose)
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> create()
                Lifecycle.Event.ON_START -> start()
                Lifecycle.Event.ON_RESUME -> resume()
                Lifecycle.Event.ON_PAUSE -> pause()
                Lifecycle.Event.ON_STOP -> stop()
                Lifecycle.Event.ON_DESTROY -> destroy()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            dispose()
        }
    }
}

/** [ComposeLifecycle] under the names other screens call it by. */
@Composable
fun ComposeLifecycleObserver(
    onResume: () -> Unit = {},
    onPause: () -> Unit = {},
    onDispose: () -> Unit = {},
) = ComposeLifecycle(onResume = onResume, onPause = onPause, onDispose = onDispose)

@Composable
fun onComposeLifecycle(
    onCreate: () -> Unit = {},
    onStart: () -> Unit = {},
    onResume: () -> Unit = {},
    onStop: () -> Unit = {},
) = ComposeLifecycle(onCreate = onCreate, onStart = onStart, onResume = onResume, onStop = onStop)

/** Calls onCreated on the ON_CREATE event of the current LifecycleOwner (CyreZaNavHost). */
@Composable
fun observeComposeLifecycle(onCreated: () -> Unit = {}) = ComposeLifecycle(onCreate = onCreated)
