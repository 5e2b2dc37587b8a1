/*
 * Draws a line for a Separator component by giving a PLYSeparator explicit layout params and
 * filling its background with the style color.
 */
package io.fenteno.views.template.children

import android.content.Context
import android.view.ViewGroup
import io.fenteno.views.parseColor
import io.fenteno.views.px
import io.fenteno.views.computeHeight
import io.fenteno.views.computeWidth
import io.fenteno.views.template.models.Separator
import io.fenteno.views.template.views.PLYSeparator
import kotlin.math.roundToInt

internal class SeparatorView(override val context: Context, override val component: Separator): ChildView<Separator>(context, component) {

    override val view: PLYSeparator = PLYSeparator(context)

    override fun setup(parent: ViewGroup) {
        super.setup(parent)
        val thickness = component.style().thickness

        // Only an explicit false makes the line vertical; null or true gives a horizontal one.
        // Thickness sets the cross-axis size, converted with px and rounded, and defaults to
        // px(1). The length comes from the style height or width, or MATCH_PARENT when that is
        // unset.
        if (component.isHorizontal == false) {
            view.layoutParams = ViewGroup.LayoutParams(
                thickness?.let {
                    px(it).roundToInt()
                } ?: px(1),
                component.style().height?.let {
                    view.computeHeight(it, -1)
                } ?: ViewGroup.LayoutParams.MATCH_PARENT
            )
        } else {
            view.layoutParams = ViewGroup.LayoutParams(
                component.style().width?.let {
                    view.computeWidth(it, -1)
                } ?: ViewGroup.LayoutParams.MATCH_PARENT,
                thickness?.let {
                    px(it).roundToInt()
                } ?: px(1)
            )
        }

        // Without a style color, no background color is set.
        component.style().color?.let {
            view.setBackgroundColor(it.parseColor())
        }
    }
}
