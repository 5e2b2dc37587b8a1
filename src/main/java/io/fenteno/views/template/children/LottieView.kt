/*
 * Plays a Lottie animation for a Lottie component. It uses a view from the factory registered with
 * Fenteno.getLottieView when there is one, and PLYLottieView otherwise. Only views that implement
 * PLYLottieInterface are configured and driven; any other view just gets the max bounds when it is
 * an ImageView. Playback starts when the component is displayed and stops when it is hidden or
 * destroyed.
 */
package io.fenteno.views.template.children

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import io.fenteno.ext.Fenteno
import io.fenteno.views.template.interfaces.PLYLottieInterface
import io.fenteno.views.template.models.Lottie
import io.fenteno.views.template.views.PLYLottieView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Keep
internal class LottieView(override val context: Context, override val component: Lottie): ChildView<Lottie>(context, component) {

    /**
     * The factory is looked up twice; if it is registered but returns null, an empty View is used.
     */
    override val view: View = if (hasProvidedLottieView()) getClientLottieView() else PLYLottieView(context)

    fun play() {
        if (view is PLYLottieInterface) {
            // Playback starts in a coroutine after a 100 ms delay rather than at once.
            launch {
                delay(100)
                (view as PLYLottieInterface).play()
            }
        }
    }

    override fun setup(parent: ViewGroup) {
        super.setup(parent)
        if (view is PLYLottieInterface) {
            // Without an animationUrl the view is left unconfigured; repeat and zoomToFill treat
            // null as false, and zoomToFill picks CENTER_CROP over CENTER_INSIDE.
            component.animationUrl?.let {
                (view as PLYLottieInterface).setup(
                    url = it,
                    repeat = component.repeat == true,
                    scaleType = if (component.zoomToFill == true) {
                        android.widget.ImageView.ScaleType.CENTER_CROP
                    } else {
                        android.widget.ImageView.ScaleType.CENTER_INSIDE
                    }
                )
            }
        }

        view.post {
            if (componentMaxHeight > 0 && view is android.widget.ImageView) {
                (view as android.widget.ImageView).maxHeight = componentMaxHeight
            }

            if (componentMaxWidth > 0 && view is android.widget.ImageView) {
                (view as android.widget.ImageView).maxWidth = componentMaxWidth
            }
        }
    }

    fun stop() {
        if (view is PLYLottieInterface) {
            launch {
                (view as PLYLottieInterface).stop()
            }
        }
    }

    private fun getClientLottieView(): View {
        Fenteno.getLottieView()?.invoke()?.let {
            return it
        } ?: run {
            return View(context)
        }
    }

    private fun hasProvidedLottieView(): Boolean {
        return Fenteno.getLottieView() != null
    }

    override fun onDestroy() {
        stop()
    }

    override fun onDisplayed() {
        play()
    }

    override fun onHidden() {
        stop()
    }
}
