/*
 * Shows an indeterminate progress bar for a Loader component, passing it the min and max bounds on
 * each draw and tinting it from the style color.
 */
package io.fenteno.views.template.children

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import io.fenteno.views.parseColor
import io.fenteno.views.template.models.Loader
import io.fenteno.views.template.views.PLYProgressBar

internal class LoaderView(override val context: Context, override val component: Loader) : ChildView<Loader>(context, component) {

    override val view: PLYProgressBar = PLYProgressBar(context)

    override fun draw() {
        super.draw()
        view.setParams(componentMinWidth, componentMaxWidth, componentMinHeight, componentMaxHeight)

        // Only values that start with # and have at least seven characters are applied; if parsing
        // throws, the tint is gray, and otherwise the existing tint stays.
        component.style().color?.takeIf { it.length >= 7 && it.startsWith("#") }?.let { color ->
            try {
                view.indeterminateTintList = ColorStateList.valueOf(color.parseColor(Color.GRAY))
            } catch (e: Exception) {
                view.indeterminateTintList = ColorStateList.valueOf(Color.GRAY)
            }
        }
    }
}
