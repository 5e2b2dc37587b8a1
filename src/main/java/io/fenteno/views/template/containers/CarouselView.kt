/*
 * Shows a Carousel component as a horizontally snapping RecyclerView of tiles, with an optional
 * page indicator under or over it. setup creates the RecyclerView and Adapter. After layout, a
 * posted block fills the adapter list and applies the constraints in drawViewPager; in infinite
 * mode the list is wrapped with duplicate end items. When scrolling settles, a scroll listener
 * turns the snapped adapter position into a page index held in pagerIndicator.currentItem. It then
 * hides and shows children, selects the page's presentation and plan, and records carousel events.
 * Autoplay runs a coroutine loop that advances one page per interval, and each finger lift
 * restarts it.
 */
package io.fenteno.views.template.containers

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import io.fenteno.common.getDeviceType
import io.fenteno.ext.ComponentState
import io.fenteno.ext.PLYEvent
import io.fenteno.managers.PLYEventManager
import io.fenteno.models.PLYEventPropertyCarousel
import io.fenteno.views.computeHeight
import io.fenteno.views.computeWidth
import io.fenteno.views.getComponentView
import io.fenteno.views.isRightToLeft
import io.fenteno.views.parseColor
import io.fenteno.views.px
import io.fenteno.views.template.PLYViewController
import io.fenteno.views.template.children.ImageView
import io.fenteno.views.template.children.LabelView
import io.fenteno.views.template.children.LottieView
import io.fenteno.views.template.children.VideoView
import io.fenteno.views.template.models.Carousel
import io.fenteno.views.template.models.Component
import io.fenteno.views.template.models.Label
import io.fenteno.views.template.views.PLYFrameLayout
import io.fenteno.views.template.views.PagerIndicator
import io.fenteno.views.template.views.FentenoView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The instance also acts as the CoroutineScope: bare launch calls run in it, and it is passed to
 * the Adapter as the scope for tile actions.
 */
class CarouselView(override val context: Context, override val component: Carousel) : ContainerView<Carousel>(context, component) {

    override val view: PLYFrameLayout = PLYFrameLayout(context)
    lateinit var viewPager: RecyclerView
    lateinit var pagerIndicator: PagerIndicator
    private lateinit var adapter: Adapter
    /**
     * Set by the rotation loop just before it scrolls, so the next settled scroll is not reported
     * as a swipe; the scroll listener clears it after each settle it handles.
     */
    var isAutomaticRotation = false

    /**
     * Adapter position last handled by the scroll listener; starting at -1 means the first settled
     * position is always handled.
     */
    private var lastPosition = -1
    private var rotationJob: Job? = null
    /**
     * Component of the page last selected; used to find the child to hide and to skip selectedPlan
     * or selectedPresentation scrolls to the page already shown.
     */
    private var selectedChild: Component? = null

    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    /**
     * One snap helper is shared by the RecyclerView, the page indicator and the rotation loop, so
     * all three agree on which tile is centred.
     */
    private val snapHelper = PagerSnapHelper()


    /**
     * For "outside", the indicator sits 10 px below the pager and the pager's bottom is tied to
     * the indicator's top, so the pager shrinks to make room; otherwise the pager reaches the
     * parent bottom and the indicator overlays it. This also adds the indicator to the container,
     * so it must run only once.
     */
    private fun ConstraintSet.displayPagerIndicator() {
        if (component.pageControlPosition == "outside") {
            connect(pagerIndicator.id,
                TOP,
                viewPager.id,
                BOTTOM,
                10.px()
            )
            connect(viewPager.id, BOTTOM, pagerIndicator.id, TOP)
        } else {
            connect(viewPager.id, BOTTOM, PARENT_ID, BOTTOM)
        }
        connect(pagerIndicator.id, START, PARENT_ID, START)
        connect(pagerIndicator.id, END, PARENT_ID, END)
        connect(pagerIndicator.id, BOTTOM, PARENT_ID, BOTTOM, 10.px())
        constrainWidth(pagerIndicator.id, ViewGroup.LayoutParams.MATCH_PARENT)
        constrainHeight(pagerIndicator.id, ConstraintSet.WRAP_CONTENT)
        view.addView(pagerIndicator)
    }

    /**
     * Runs from the posted block in setup, after the adapter list is filled. The page count comes
     * from the carousel's components, not the adapter list, so the two infinite-mode duplicates
     * are not counted as pages.
     */
    private fun drawViewPager(view: RecyclerView, carousel: Carousel) {
        val constraints = ConstraintSet()
        constraints.clone(this.view)
        constraints.connect(view.id, START, PARENT_ID, START)
        constraints.connect(view.id, END, PARENT_ID, END)
        constraints.connect(view.id, TOP, PARENT_ID, TOP)
        constraints.constrainWidth(view.id, ConstraintSet.MATCH_CONSTRAINT)
        constraints.constrainHeight(view.id, ViewGroup.LayoutParams.MATCH_PARENT)

        pagerIndicator = PagerIndicator(context)
        pagerIndicator.id = View.generateViewId()
        pagerIndicator.recyclerView = view
        pagerIndicator.pageCount = carousel.components().size
        pagerIndicator.snapHelper = snapHelper

        carousel.pageControl?.let { pageControl ->
            pagerIndicator.selectedColor = pageControl.style().selectedColor.parseColor(Color.WHITE)
            pagerIndicator.unselectedColor = pageControl.style().unSelectedColor.parseColor(Color.LTGRAY)

            constraints.displayPagerIndicator()
        } ?: run {
            constraints.connect(viewPager.id, BOTTOM, PARENT_ID, BOTTOM)
        }

        constraints.applyTo(this.view)
    }

    /**
     * Reads the page index from pagerIndicator.currentItem; an index out of range gives a null
     * child, which is still passed to both controller calls. The presentation and plan ids are
     * each taken from the first action that carries one.
     */
    private suspend fun applySelectionOfChild(carousel: Carousel) {
        val child = carousel.components().getOrNull(pagerIndicator.currentItem)
        selectedChild = child

        val presentationVendorId = child?.actions()?.firstOrNull { it.presentationVendorId != null }?.presentationVendorId
        PLYViewController.applySelectedForPresentation(child, presentationVendorId)

        val planVendorId = child?.actions()?.firstOrNull { it.planVendorId != null }?.planVendorId
        PLYViewController.applySelectedForPlan(child, planVendorId)
    }

    /**
     * Holder.bind calls this on every bind, so the contains check keeps a rebound view from being
     * added twice. The first child added starts the initial selection after a 200 ms delay.
     */
    private fun onChildCreated(view: FentenoView<*>, carousel: Carousel) {
        if (!children.contains(view)) {
            children.add(view)

            if (children.size == 1) {
                launch {
                    delay(200)
                    applySelectionOfChild(carousel)
                }
            }
        }
    }

    /**
     * Used as the Adapter's click callback, so tapping a tile scrolls it into place; indexOf
     * matches the first equal component.
     */
    private fun selectComponent(component: Component) {
        val index = this.component.components().indexOf(component)
        if (index >= 0) viewPager.scrollToPosition(adapterPosition(index))
    }

    /**
     * Maps a component index to its adapter position. In infinite mode the list has a leading
     * duplicate, so with 3 components and a list of 5, index 0 maps to position 1.
     */
    private fun adapterPosition(index: Int): Int =
        if (adapter.list.size > component.components().size) index + 1 else index

    /**
     * Keeps a single carousel entry in PLYEvent.carousels; positions are 1-based, so currentItem 2
     * is stored as 3.
     */
    private fun updateEvents(currentItem: Int) {
        PLYEvent.carousels.clear()
        PLYEvent.carousels.add(
            PLYEventPropertyCarousel(
                curentSlidePosition = currentItem + 1,
                slidesNumber = component.components().size,
                autoPlay = component.autoplay == true,
                previousSlidePosition = 1
            )
        )
    }

    override fun draw() {
        super.draw()
        view.setParams(componentMinWidth, componentMaxWidth, componentMinHeight, componentMaxHeight)
    }

    /**
     * onDestroy cancels and drops the rotation job, while onHidden below only cancels it.
     */
    override fun onDestroy() {
        super.onDestroy()

        rotationJob?.cancel()
        rotationJob = null
    }

    override fun onHidden() {
        super.onHidden()

        rotationJob?.cancel()
    }

    /**
     * Does nothing on TV devices or when the current page already has this plan. Otherwise it
     * issues a smooth scroll for every matching page in component order.
     */
    fun selectedPlan(planId: String) {
        if (context.getDeviceType() == "TV") return
        if (selectedChild?.actions()?.any { it.planVendorId == planId } == true) return

        component.components().forEachIndexed { index, element ->
            if (element.actions().any {
                    it.planVendorId == planId
                }) {

                viewPager.smoothScrollToPosition(adapterPosition(index))
            }
        }
    }

    /**
     * Same flow as selectedPlan, but matched on the presentation vendor id.
     */
    fun selectedPresentation(presentationId: String) {

        if (context.getDeviceType() == "TV") return
        if (selectedChild?.actions()?.any { it.presentationVendorId == presentationId } == true) return

        component.components().forEachIndexed { index, element ->
            if (element.actions().any {
                    it.presentationVendorId == presentationId
                }) {

                viewPager.smoothScrollToPosition(adapterPosition(index))
            }
        }
    }

    /**
     * The adapter list stays empty until the posted block runs, so no tile is bound before the
     * container width is known; Holder needs that width for relative tile widths.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun setup(parent: ViewGroup) {
        super.setup(parent)

        // Recyclerview for the carousel
        viewPager = RecyclerView(context)
        viewPager.layoutManager = layoutManager
        viewPager.id = View.generateViewId()
        adapter = Adapter(component, this, childCreated = { child -> onChildCreated(child, component) }) {
            selectComponent(it)
        }

        snapHelper.attachToRecyclerView(viewPager)
        viewPager.adapter = adapter
        // A cache as large as the page count lets off-screen tiles keep their bound views when
        // scrolled back into view.
        viewPager.setItemViewCacheSize(component.components().size)
        view.addView(viewPager)

        view.layoutParams = ViewGroup.LayoutParams(
            view.computeWidth(component.style().width, ViewGroup.LayoutParams.MATCH_PARENT),
            view.computeHeight(component.style().height, ViewGroup.LayoutParams.WRAP_CONTENT)
        )

        // Read once and captured by both the posted block and the scroll listener.
        val infinite = component.infinite ?: false

        // Posted so it runs once the container has been laid out and view.width is real.
        view.post {

            if (isRightToLeft()) {
                view.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }

            // Tiles get margins from this value; turning off clipping keeps neighbouring tiles
            // visible in those margins.
            val space = component.spaceBetweenTiles
            if (space != null) {
                viewPager.clipChildren = false
                viewPager.clipToPadding = false
                adapter.space = space
            }

            adapter.containerWidth = view.width

            adapter.list.clear()
            adapter.list.addAll(component.components())

            // Infinite mode: wrap the list with the last item at the start and the first item at the end
            if (infinite && component.components().size > 1 ) {
                adapter.list.add(0, component.components().last())
                adapter.list.add(component.components().first())
                viewPager.scrollToPosition(1)
            }

            adapter.notifyDataSetChanged()

            drawViewPager(viewPager, component)
        }

        // Records slide 1 before any scroll happens.
        updateEvents(0)

        viewPager.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Acts only once scrolling has settled on a snapped tile whose position differs
                // from the last one handled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snapView = snapHelper.findSnapView(layoutManager) ?: return

                    val currentPosition = layoutManager.getPosition(snapView)
                    if (currentPosition != lastPosition) {
                        // 1-based index of the previously selected child; it is 0 when that child
                        // is not found.
                        val previousItem = children.indexOfFirst { it.component == selectedChild } + 1
                        // With list C, A, B, C, A (lastIndex 4): landing on 0 jumps to 3 and sets
                        // page 2; landing on 4 jumps to 1 and sets page 0; landing on 2 sets page
                        // 1. In non-infinite mode currentItem is not changed here.
                        if (infinite) {
                            if (currentPosition == 0) {
                                viewPager.scrollToPosition(adapter.list.lastIndex - 1)
                                pagerIndicator.currentItem = component.components().lastIndex
                            } else if (currentPosition == adapter.list.lastIndex) {
                                viewPager.scrollToPosition(1)
                                pagerIndicator.currentItem = 0
                            } else {
                                pagerIndicator.currentItem = currentPosition - 1
                            }
                        }

                        // The old page is hidden and the new one shown before the selection and
                        // events are updated.
                        val currentChild = children.firstOrNull { it.component == selectedChild }
                        currentChild?.onHidden()

                        val child = children.getOrNull(pagerIndicator.currentItem)
                        child?.onDisplayed()

                        launch {
                            applySelectionOfChild(component)
                        }

                        updateEvents(pagerIndicator.currentItem)
                        // Only user-driven settles emit CarouselSlideSwiped; the flag is then
                        // cleared for the next scroll.
                        if (!isAutomaticRotation) {
                            PLYEventManager.newEvent(event = PLYEvent.CarouselSlideSwiped(previousItem))
                        }
                        isAutomaticRotation = false
                        lastPosition = currentPosition
                    }
                }
            }
        })

        // On each finger lift with autoplay on, the timer restarts, so the next automatic step
        // waits a full interval. Returning false lets the RecyclerView still handle the touch.
        viewPager.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP && component.autoplay == true) {
                rotationJob?.cancel()
                rotationJob = startRotation()
            }

            false
        }

        if (component.autoplay == true) {
            rotationJob = startRotation()
        }
    }

    /**
     * Runs on the main dispatcher and waits one interval (5000 ms if none is set) before the first
     * step.
     */
    private fun startRotation(): Job {
        return launch(Dispatchers.Main) {
            val interval = component.interval ?: 5000L
            val infinite = component.infinite == true
            if (!isActive) return@launch

            delay(interval)

            while (true) {
                val snapView = snapHelper.findSnapView(layoutManager) ?: return@launch
                val position = layoutManager.getPosition(snapView)
                // The next adapter position, or 0 after the last one; reaching the end without
                // infinite mode ends the loop.
                val target = if (position < (layoutManager.itemCount - 1)) {
                    position + 1
                } else {
                    0
                }
                if (!isActive || (target == 0 && !infinite)) {
                    cancel()
                    return@launch
                }

                withContext(Dispatchers.Main) {
                    // Set before scrolling so the scroll listener treats the settle that follows
                    // as automatic.
                    isAutomaticRotation = true
                    // Wrapping to 0 jumps without animation and resets the indicator directly;
                    // forward steps animate.
                    if (target == 0) {
                        viewPager.scrollToPosition(target)
                        pagerIndicator.currentItem = 0
                    } else {
                        viewPager.smoothScrollToPosition(target)
                    }
                }
                if (!isActive) return@launch
                delay(interval)
            }
        }
    }

    /**
     * Binds one FrameLayout per entry in list, which CarouselView fills. containerWidth and space
     * are set before notifyDataSetChanged so the first binds use them.
     */
    class Adapter(
        private val carousel: Carousel,
        private val scope: CoroutineScope,
        val list: MutableList<Component> = mutableListOf(),
        private val childCreated: (FentenoView<*>) -> Unit,
        private val childClicked: (Component) -> Unit
    ) : RecyclerView.Adapter<Holder>() {

        var containerWidth: Int = 0
        var space: Int = 0

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Only the final entry gets an end margin, so the spacing at both ends of the row
            // matches.
            holder.bind(list[position], position == list.lastIndex, containerWidth, space, scope, childCreated, childClicked)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): Holder {
            val layout = FrameLayout(parent.context)
            return Holder(layout, carousel)
        }

        override fun getItemCount(): Int {
            return list.size
        }
    }

    class Holder(private val frameLayout: FrameLayout, private val carousel: Carousel) : RecyclerView.ViewHolder(frameLayout) {
        /**
         * Rebuilds the tile on every bind; when getComponentView returns null, a LabelView with an
         * empty Label is used.
         */
        fun bind(component: Component, isLast: Boolean, containerWidth: Int, space: Int, scope: CoroutineScope, childCreated: (FentenoView<*>) -> Unit, childClicked: (Component) -> Unit) {
            val context = frameLayout.context
            val componentView = frameLayout.getComponentView(component) ?: LabelView(context, Label())
            val view = componentView.componentView

            // A non-positive tile width is relative to the container width
            val width = if (carousel.tileWidth != null) {
                // With containerWidth 1080, a computed tile width of -100 gives 980, and 0 gives
                // 1080.
                view.computeWidth(carousel.tileWidth).let { if (it > 0) it else it + containerWidth }
            } else {
                view.computeWidth(component.style().width, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            val height = view.computeHeight(component.style().height, ViewGroup.LayoutParams.MATCH_PARENT)

            frameLayout.layoutParams = RecyclerView.LayoutParams(width, height).apply {
                marginStart = space.px()
                marginEnd = if (isLast) space.px() else 0
            }

            // Clearing first keeps a recycled holder from stacking its old tile under the new one.
            frameLayout.removeAllViews()
            frameLayout.addView(view)
            // Registered with the carousel before its layout params and setup are applied.
            childCreated(componentView)

            val maxHeight = view.computeHeight(component.style().height, ViewGroup.LayoutParams.MATCH_PARENT)

            view.layoutParams = FrameLayout.LayoutParams(
                width,
                maxHeight
            )

            // Only these six view types are set up here; any other component view is added without
            // setup.
            if (componentView is StackView) {
                componentView.setup(frameLayout)
            } else if (componentView is FrameView) {
                componentView.setup(frameLayout)
            } else if (componentView is LabelView) {
                componentView.setup(frameLayout)
            } else if (componentView is ImageView) {
                componentView.setup(frameLayout)
            } else if (componentView is LottieView) {
                componentView.setup(frameLayout)
            } else if (componentView is VideoView) {
                componentView.setup(frameLayout)
            }

            // On TV, tiles with actions become focusable unless focusable is false. The parent
            // stops clipping so the scaled tile is not cut off.
            if (context.getDeviceType() == "TV" && component.actions().isNotEmpty() && component.focusable != false) {
                view.apply {
                    isFocusable = true
                    isFocusableInTouchMode = true

                    (parent as ViewGroup?)?.apply {
                        clipToPadding = false
                    }

                    // Gaining focus scales the tile to 1.05 and raises it unless it is fully
                    // transparent. Every focus change, gained or lost, runs the tile's actions.
                    onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                        if (hasFocus && component.style().alpha != 0f) {
                            v.animate().apply {
                                scaleX(1.05f)
                                scaleY(1.05f)
                            }.start()
                            elevation = 8.px().toFloat()
                        } else {
                            v.animate().apply {
                                scaleX(1f)
                                scaleY(1f)
                            }.start()
                            elevation = 0f
                        }
                        scope.launch {
                            component.actions().forEach {
                                componentView.startAction(it)
                            }
                        }
                    }
                }
            }


            if (component.actions().isNotEmpty()) {
                // A fully transparent tile only resets its state to normal. Otherwise its actions
                // run in the scope, and childClicked then scrolls the carousel to it.
                view.setOnClickListener {
                    if (component.style().alpha == 0f) {
                        componentView.updateState(ComponentState.normal)
                        return@setOnClickListener
                    }

                    scope.launch {
                        component.actions().forEach {
                            componentView.startAction(it)
                        }
                    }
                    childClicked(component)
                }
            }
        }
    }
}
