package com.smartadserver.android.library.coresdkdisplay.util

import android.content.res.Configuration
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Util used by different components in the SDK
 */
object SCSUiUtil {

    /**
     * A position for the view to be applied insets
     */
    enum class Position {
        TOP,
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM,
        BOTTOM_RIGHT,
        FULLSCREEN
    }

    /**
     * This method can be used to apply insets to a view
     */
    @JvmStatic
    fun applyInsets(view: View, position: Position) {
        applyInsetsWhen(view, position)
    }

    /**
     * This method applies insets to a view if the shouldApplyInsets closure returns true,
     * otherwise it resets the view padding to 0.
     */
    @JvmStatic
    fun applyInsetsWhen(
        view: View,
        position: Position,
        shouldApplyInsets: () -> Boolean = { true }
    ) {
        // A view holds a single insets listener, so this replaces any set before. The closure runs
        // on every insets dispatch, not once here.
        ViewCompat.setOnApplyWindowInsetsListener(view) { viewParam, windowInsets ->
            applyInsetsListener(shouldApplyInsets, position, viewParam, windowInsets)
        }
    }

    private fun applyInsetsListener(
        shouldApplyInsets: () -> Boolean,
        position: Position,
        viewParam: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        if (shouldApplyInsets()) {
            applyPadding(viewParam, windowInsets, position)
        } else {
            // Resets all four sides to 0, discarding any padding the view had from its layout.
            viewParam.setPadding(0, 0, 0, 0)
        }
        // Insets are returned unconsumed, so they still reach the view's children.
        return windowInsets
    }

    /**
     * This method applies the display cutout and system bars insets as padding on the sides
     * matching the given position, keeping the current padding on the other sides.
     * System bars insets are only added to the left, top and right sides in landscape.
     */
    @JvmStatic
    fun applyPadding(view: View, insets: WindowInsetsCompat, position: Position) {
        val displayCutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val isLandscape = view.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // In portrait, system bars are ignored here, e.g. cutout left 80 gives 80. In landscape,
        // cutout 80 plus a bar of 48 gives 128.
        val insetsLeft = displayCutout.left + (if (isLandscape) systemBars.left else 0)
        val insetsTop = displayCutout.top + (if (isLandscape) systemBars.top else 0)
        val insetsRight = displayCutout.right + (if (isLandscape) systemBars.right else 0)
        // Bottom always adds system bars in any orientation, e.g. cutout 0 plus a bar of 48 gives
        // 48.
        val insetsBottom = displayCutout.bottom + systemBars.bottom
        when (position) {
            Position.TOP_LEFT -> view.setPadding(insetsLeft, insetsTop, view.paddingRight, view.paddingBottom)
            Position.TOP -> view.setPadding(view.paddingLeft, insetsTop, view.paddingRight, view.paddingBottom)
            Position.TOP_RIGHT -> view.setPadding(view.paddingLeft, insetsTop, insetsRight, view.paddingBottom)
            // Unlike TOP, BOTTOM also pads left and right.
            Position.BOTTOM -> view.setPadding(insetsLeft, view.paddingTop, insetsRight, insetsBottom)
            Position.BOTTOM_RIGHT -> view.setPadding(view.paddingLeft, view.paddingTop, insetsRight, insetsBottom)
            Position.FULLSCREEN -> view.setPadding(insetsLeft, insetsTop, insetsRight, insetsBottom)
        }
    }
}
