/*
 * Lays out the children of a Stack component side by side in a horizontal PLYStackLayout. setup
 * sets the stack's gravity, then posts displayChildren. displayChildren wraps each child's view in
 * a FrameLayout and gives that wrapper LinearLayout params for margins, gravity, width and weight.
 * It applies the widths again after a further post. The added list pairs each wrapper with its
 * component index, since children whose view cannot be built are skipped.
 * applyDimensionsConstraints reads that list later to apply proportion and min/max sizes.
 */
package io.fenteno.views.presentation.containers

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import io.fenteno.common.getDeviceType
import io.fenteno.views.computeHeight
import io.fenteno.views.computeWidth
import io.fenteno.views.getComponentView
import io.fenteno.views.getProperDimensions
import io.fenteno.views.isRightToLeft
import io.fenteno.views.px
import io.fenteno.views.presentation.models.Component
import io.fenteno.views.presentation.models.Image
import io.fenteno.views.presentation.models.Separator
import io.fenteno.views.presentation.models.Stack
import io.fenteno.views.presentation.views.PLYStackLayout
import io.fenteno.views.presentation.views.FentenoView
import kotlin.math.abs
import kotlin.math.roundToInt

class HStackView(override val context: Context, override val component: Stack) : ContainerView<Stack>(context, component) {

    override val view: PLYStackLayout = PLYStackLayout(context)

    // Each wrapper that holds a child view, paired with the index of its component.
    private val added = mutableListOf<Pair<Int, FrameLayout>>()

    /**
     * Clears added first so a rebuild does not keep stale wrappers. Each later pass pairs
     * added[position] with the inherited children[position].
     */
    private fun displayChildren(component: Stack) {
        added.clear()
        component.components().forEachIndexed { index, childComponent ->
            val layout = FrameLayout(context)
            // Each wrapper gets a generated id, and so does any child view that lacks one.
            layout.id = View.generateViewId()
            getComponentView(layout, childComponent)?.let { componentView ->
                if (componentView.componentView.id == View.NO_ID) {
                    componentView.componentView.id = View.generateViewId()
                }
                if (getDeviceType(context) == "TV" && childComponent !is Image) {
                    // on TV, we need to allow child's views to be displayed outside their parents' bounds
                    // it better shows the focus/effects on views
                    layout.clipChildren = false
                }
                // The child picks up the stack's current state before it is attached.
                componentView.updateState(component.state)
                layout.addView(componentView.componentView)
                addChild(componentView, layout)
                added.add(index to layout)

                adjustLayoutParams(
                    childComponent = childComponent,
                    child = componentView,
                    container = layout,
                    numberOfChildWithoutWidth = component.components().filter { !it.hasWidth() }.size,
                    isLast = index == component.components().lastIndex
                )
            }
        }

        // Widths are applied again once the wrappers are attached. Each wrapper is paired with
        // the component it was built for.
        view.post {
            added.forEachIndexed { position, (index, layout) ->
                val childComponent = component.components()[index]
                val children = children[position]
                updateWidth(
                    layout,
                    childComponent,
                    component.components().filter { !it.hasWidth() }.size,
                    isLast = index == component.components().lastIndex
                )
            }
        }
    }

    /**
     * Builds the wrapper's params with horizontal margins and per-child gravity, then sets its
     * width or weight. It then sizes the inner view to fit that weight and adds vertical margins
     * after a post.
     */
    private fun adjustLayoutParams(
        childComponent: Component,
        child: FentenoView<out Component>,
        container: FrameLayout,
        numberOfChildWithoutWidth: Int,
        isLast: Boolean
    ) {
        val marginLeft = childComponent.style().marginLeft?.px?.roundToInt() ?: 0
        val marginRight = childComponent.style().marginRight?.px?.roundToInt() ?: 0
        // Only vAlign "middle" gives a wrap-content wrapper height. "center" and every other value
        // fill the stack's height.
        container.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            if(childComponent.style().vAlign == "middle") LinearLayout.LayoutParams.WRAP_CONTENT else LinearLayout.LayoutParams.MATCH_PARENT
        ).apply {
            marginStart = marginLeft
            marginEnd = marginRight
            gravity = getGravityOfComponent(childComponent)
        }
        updateWidth(
            container = container,
            childComponent = childComponent,
            numberOfChildWithoutWidth = numberOfChildWithoutWidth,
            isLast = isLast
        )
        if (childComponent !is Separator) {
            // The weight is read after updateWidth has set it. A weighted wrapper gets an inner
            // view of MATCH_PARENT by default so the view fills the share it was given. Otherwise
            // computeWidth falls back to WRAP_CONTENT.
            val weight = (container.layoutParams as? LinearLayout.LayoutParams)?.weight ?: 0f
            child.componentView.layoutParams = FrameLayout.LayoutParams(
                computeWidth(container, childComponent.style().width, if (weight > 0f) FrameLayout.LayoutParams.MATCH_PARENT else FrameLayout.LayoutParams.WRAP_CONTENT),
                computeHeight(container, childComponent.style().height, FrameLayout.LayoutParams.MATCH_PARENT),
                -1
            )
        }
        // Top and bottom margins are set in a post, after the view has been added to its wrapper.
        container.post {
            val params = (child.componentView.layoutParams as FrameLayout.LayoutParams).apply {
                val top = childComponent.style().marginTop?.px?.roundToInt() ?: 0
                val bottom = childComponent.style().marginBottom?.px?.roundToInt() ?: 0
                topMargin = top
                bottomMargin = bottom
            }
            child.componentView.layoutParams = params
        }
    }

    /**
     * Unknown or null alignments fall back to centring on that axis. For example, hAlign
     * "trailing" with a null vAlign gives END | CENTER_VERTICAL.
     */
    private fun getGravityOfComponent(component: Component): Int {
        var horizontalGravity = Gravity.CENTER_HORIZONTAL
        when (component.style().hAlign) {
            "leading" -> { horizontalGravity = Gravity.START }
            "center", "middle" -> { horizontalGravity = Gravity.CENTER_HORIZONTAL }
            "trailing" -> { horizontalGravity = Gravity.END }
            null -> {}
            else -> {}
        }

        var verticalGravity = Gravity.CENTER_VERTICAL
        when (component.style().vAlign) {
            "top" -> { verticalGravity = Gravity.TOP }
            "center", "middle" -> { verticalGravity = Gravity.CENTER_VERTICAL }
            "bottom" -> { verticalGravity = Gravity.BOTTOM }
            null -> {}
            else -> {}
        }
        return horizontalGravity or verticalGravity
    }

    /**
     * Returns true only when expandToFill is exactly true. A null value counts as false.
     */
    private fun takeRemainingSpaceHorizontally(
        childComponent: Component,
        numberOfChildWithoutWidth: Int,
        isLast: Boolean
    ): Boolean {
        // child needs to have remaining space
        return childComponent.expandToFill == true
    }

    /**
     * A child that expands gets width 0 and weight 1, so it shares the leftover space. A "50%"
     * width gives weight 0.5 and width 0. A percentage that does not parse, such as "x%", gives
     * weight 0 and width 0. Any other value, including none, goes through computeWidth with weight
     * 0.
     */
    private fun updateWidth(
        container: FrameLayout,
        childComponent: Component,
        numberOfChildWithoutWidth: Int,
        isLast: Boolean
    ) {
        (container.layoutParams as LinearLayout.LayoutParams).apply {
            if (takeRemainingSpaceHorizontally(childComponent, numberOfChildWithoutWidth, isLast)) {
                width = 0
                weight = 1f
            } else {
                childComponent.style().width?.let { width ->
                    if (width.contains("%")) {
                        val percent = width.substring(0, width.indexOf("%")).toFloatOrNull() ?: 0f
                        weight = percent / 100f
                        this.width = 0
                    } else {
                        this.width = computeWidth(container, childComponent.style().width)
                        weight = 0f
                    }
                } ?: run {
                    this.width = computeWidth(container, childComponent.style().width)
                    weight = 0f
                }
            }
            // Params are reassigned so the wrapper requests a new layout.
            container.layoutParams = this
        }
    }

    /**
     * Uses the window's visible frame as the screen size. If either side is 0, it falls back to
     * the stack's measured size.
     */
    override fun applyDimensionsConstraints() {
        super.applyDimensionsConstraints()

        // get screen dimens
        val rect = Rect()
        view.getWindowVisibleDisplayFrame(rect)

        var screenHeightPx: Int = abs(rect.bottom - rect.top)
        var screenWidthPx: Int = abs(rect.right - rect.left)
        if (screenHeightPx == 0) screenHeightPx = view.measuredHeight
        if (screenWidthPx == 0) screenWidthPx = view.measuredWidth

        added.forEachIndexed { position, (index, childView) ->
            val childComponent = component.components()[index]
            val children =
                children[position]

            val proportion = childComponent.style().proportion ?: 0.0
            // For example, a stack measured at 200 px high with proportion 0.5 gives a wrapper 400
            // px wide. The weight is cleared so it cannot override that width.
            if (proportion > 0) {
                // Width derived from the stack height and the proportion
                val screenWidth = (view.measuredHeight / proportion).roundToInt()

                (childView.getLayoutParams() as LinearLayout.LayoutParams).apply {
                    width = screenWidth
                    weight = 0f
                    childView.setLayoutParams(this)
                }
            }

            val maxWidth = getProperDimensions(childView, childComponent.style().maxWidth, screenWidthPx)
            val minWidth = getProperDimensions(childView, childComponent.style().minWidth, screenWidthPx)
            val maxHeight = getProperDimensions(childView, childComponent.style().maxHeight, screenHeightPx)
            val minHeight = getProperDimensions(childView, childComponent.style().minHeight, screenHeightPx)

            // The clamp only applies when the wrapper's measured width already exceeds maxWidth.
            // Weight is cleared in horizontal orientation because a weight would stretch the
            // wrapper past the new width.
            if (maxWidth > 0
                && childView.measuredWidth > maxWidth
            ) {
                (childView.getLayoutParams() as LinearLayout.LayoutParams).apply {
                    width = maxWidth
                    if (view.orientation == LinearLayout.HORIZONTAL) {
                        weight = 0f
                    }
                    childView.setLayoutParams(this)
                }
            }

            if (maxHeight > 0
                && childView.measuredHeight > maxHeight
            ) {
                (childView.getLayoutParams() as LinearLayout.LayoutParams).apply {
                    height = maxHeight
                    // setup fixes the orientation to HORIZONTAL, so this weight reset only happens
                    // if the orientation is changed later.
                    if (view.orientation == LinearLayout.VERTICAL) {
                        weight = 0f
                    }
                    childView.setLayoutParams(this)
                }
            }

            // Minimums are applied on every pass, whether or not any maximum was used.
            childView.minimumHeight = minHeight
            childView.minimumWidth = minWidth
        }
    }

    override fun setup(parent: ViewGroup) {
        super.setup(parent)

        // Passes the inherited min/max component sizes to the stack layout.
        view.setParams(componentMinWidth, componentMaxWidth, componentMinHeight, componentMaxHeight)

        view.orientation = LinearLayout.HORIZONTAL
        view.tag = "hstack"

        val horizontalGravity = when (component.style().hAlign) {
            "leading" -> { Gravity.START }
            "center", "middle" -> { Gravity.CENTER_HORIZONTAL }
            "trailing" -> { Gravity.END }
            // The stack itself defaults to START on the horizontal axis and CENTER_VERTICAL on the
            // vertical axis. This differs from the centred horizontal default its children get.
            null -> { Gravity.START }
            else -> { Gravity.START }
        }

        val verticalGravity = when (component.style().vAlign) {
            "top" -> { Gravity.TOP }
            "center", "middle" -> { Gravity.CENTER_VERTICAL }
            "bottom" -> { Gravity.BOTTOM }
            null -> { Gravity.CENTER_VERTICAL }
            else -> { Gravity.CENTER_VERTICAL }
        }

        view.gravity = horizontalGravity or verticalGravity
        view.setHorizontalGravity(horizontalGravity)
        view.setVerticalGravity(verticalGravity)

        // Do not proceed if the view already has children
        if (view.childCount > 0) {
            return
        }

        // Children are built in a post, after the current layout pass. The RTL direction is set
        // before they are added, so start and end margins and gravity resolve against it.
        view.post {
            view.removeAllViews()
            if (isRightToLeft()) {
                view.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }
            displayChildren(component)
        }
    }
}
