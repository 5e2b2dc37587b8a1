/*
 * Hosts the view model's subscriptions fragment in a FrameLayout inside Compose, below a
 * translucent black strip as tall as the status bar. When the frame is created, the fragment is
 * put into it with replace. While this screen is shown, back presses pop the activity's fragment
 * back stack. When the composable leaves, the fragment found in the frame is removed. The
 * container id R.id.a links these steps: it is the replace target and the lookup key on dispose.
 */
package com.fentalix.inapppurchase.ui

import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.fentalix.inapppurchase.R
import com.belderex.ui.basics.ComposeLifecycle

@Composable
internal fun ManageFenteno(model: FentenoFrameViewModel = hiltViewModel()) {
    // When this is null, nothing is added and the frame shows only its red background.
    val screen = model.fentenoManager.getSubscriptionsFragment()
    // This cast requires the host to be an AppCompatActivity, otherwise it fails with a
    // ClassCastException. The activity supplies the fragment manager used throughout.
    val context = LocalContext.current as AppCompatActivity
    val density = LocalDensity.current
    val statusBarPadding = WindowInsets.statusBars.asPaddingValues()
    // The larger of the status bar dimension resource and the status bar inset
    val statusBarInset by remember {
        // The remember call has no keys, so this value is built on the first composition and
        // reused afterwards.
        derivedStateOf {
            // The platform dimension is looked up by name, read in pixels and converted to dp. For
            // example, 63 px at density 2.625 becomes 24 dp.
            val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusHeightPx = context.resources.getDimensionPixelSize(id)
            val heightStatusBar = with(density) { statusHeightPx.toDp() }
            // If the resource gives 24 dp and the inset gives 0 dp, the strip and the top padding
            // both use 24 dp.
            maxOf(
                heightStatusBar,
                statusBarPadding.calculateTopPadding()
            )
        }
    }
    // The pop runs synchronously, so the fragment stack has already changed when the handler
    // returns.
    BackHandler {
        context.supportFragmentManager.popBackStackImmediate()
    }
    // The frame's fragment leaves with the screen (the destroy event no longer reaches a screen
    // that has left); allowing state loss, as the activity may already be gone by then.
    ComposeLifecycle(onDispose = {
        context.supportFragmentManager.findFragmentById(R.id.a)?.let {
            context.supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    })
    Box() {
        // This strip covers the status bar area in 30% black, and the frame below starts at the
        // same offset.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(statusBarInset)
                .background(Color.Black.copy(alpha = 0.3f))
        )
        // The FrameLayout and its fragment transaction are created once, when the view first
        // enters composition.
        AndroidView(
            factory = {
                FrameLayout(it).apply {
                    id = R.id.a
                    setBackgroundColor(Color.Red.toArgb())
                    if (screen != null) {
                        // commit is asynchronous, so the fragment is attached on a later pass of
                        // the main thread, after the frame has its id.
                        context.supportFragmentManager.beginTransaction().replace(id, screen)
                            .commit()
                    }

                }
            },
            modifier = Modifier
                .padding(top = statusBarInset)
                .fillMaxSize()
        )
    }

}
