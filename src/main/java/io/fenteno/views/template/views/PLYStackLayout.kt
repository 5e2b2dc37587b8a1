/*
 * Lays out children as a LinearLayout whose own size is clamped to optional bounds before the
 * normal measure runs. setParams stores four limits. Each onMeasure rewrites the parent's width
 * and height specs from them, keeping the parent's mode, then hands the rewritten specs to
 * LinearLayout. The limits take effect at the next measure pass.
 */
package io.fenteno.views.template.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

internal class PLYStackLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * A limit of zero or less counts as unset, so the parent's spec passes through for that bound.
     */
    private var componentMinWidth = 0
    private var componentMaxWidth = 0
    private var componentMinHeight = 0
    private var componentMaxHeight = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWith = MeasureSpec.getSize(widthMeasureSpec)
        val maxHeight = MeasureSpec.getSize(heightMeasureSpec)

        var newWidthMeasureSpec = widthMeasureSpec

        if(componentMaxWidth > 0 && componentMaxWidth < maxWith) {
            val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
            newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(componentMaxWidth, modeWidth)
        }

        // Checked after the max clamp, so when the minimum exceeds the maximum the minimum wins.
        // Example: parent AT_MOST 1000, max 600, min 200 gives AT_MOST 600; with min 700 instead
        // it gives AT_MOST 700.
        if(componentMinWidth > 0 && componentMinWidth > MeasureSpec.getSize(newWidthMeasureSpec)) {
            val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
            newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(componentMinWidth, modeWidth)
        }

        var newHeightMeasureSpec = heightMeasureSpec

        if(componentMaxHeight > 0 && componentMaxHeight < maxHeight) {
            val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(componentMaxHeight, modeHeight)
        }

        if(componentMinHeight > 0 && componentMinHeight > MeasureSpec.getSize(newHeightMeasureSpec)) {
            val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(componentMinHeight, modeHeight)
        }

        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec)
    }

    fun setParams(componentMinWidth: Int, componentMaxWidth: Int, componentMinHeight: Int, componentMaxHeight: Int) {
        this.componentMinWidth = componentMinWidth
        this.componentMaxWidth = componentMaxWidth
        this.componentMinHeight = componentMinHeight
        this.componentMaxHeight = componentMaxHeight
    }
}
