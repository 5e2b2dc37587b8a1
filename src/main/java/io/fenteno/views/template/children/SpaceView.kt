/*
 * Creates blank space for a Spacer component. Its style size applies to both axes; without a size,
 * the style width and height are used.
 */
package io.fenteno.views.template.children

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import io.fenteno.views.computeHeight
import io.fenteno.views.computeWidth
import io.fenteno.views.template.models.Spacer

internal class SpaceView(override val context: Context, override val component: Spacer): ChildView<Spacer>(context, component) {

    /**
     * A plain View is used when any background, border or color property is set, so it can be
     * painted; otherwise a Space is used, which draws nothing.
     */
    override val view: View = if (hasToDraw()) View(context) else Space(context)

    private fun hasToDraw(): Boolean {
        return component.style().backgroundColor != null || component.style().backgroundGradient != null
                || component.style().color != null || component.style().borderColor != null
                || component.style().selectedColor != null || component.style().unSelectedColor != null
    }

    override fun setup(parent: ViewGroup) {
        super.setup(parent)
        // When size is present, width and height are ignored; for example, size alone yields a
        // square because both computations receive the same value.
        view.layoutParams = ViewGroup.LayoutParams(
            if (component.style().size != null) {
                view.computeWidth(component.style().size)
            } else {
                view.computeWidth(component.style().width)
            },
            if (component.style().size != null) {
                view.computeHeight(component.style().size)
            } else {
                view.computeHeight(component.style().height)
            }
        )
    }
}
