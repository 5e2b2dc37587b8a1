/*
 * Tracks the container views built for one presentation and drives which plan and which
 * presentation are shown as selected. At construction it walks the component tree to count how
 * many containers to expect, and addContainer calls PLYViewController.onContainersLoaded when the
 * registered count reaches about 95% of that number. The selection methods store the new id, pick
 * the set-up containers and children whose first action matches it, then switch to the main
 * dispatcher to reset old matches to normal and mark new ones selected, also informing carousel
 * views. Lifecycle, focus and dimension calls are passed on to the set-up containers.
 */
package io.fenteno.views.template

import io.fenteno.ext.ActionType
import io.fenteno.ext.ComponentState
import io.fenteno.ext.PLYEvent
import io.fenteno.models.PLYInternalPresentation
import io.fenteno.views.template.containers.CarouselView
import io.fenteno.views.template.containers.ContainerView
import io.fenteno.views.template.models.Carousel
import io.fenteno.views.template.models.Component
import io.fenteno.views.template.models.ParentComponent
import io.fenteno.views.template.models.Scroll
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The two selected ids double as guards: each apply method returns at once when asked to select
 * the id it already holds.
 */
internal data class PresentationProperties(
    val presentation: PLYInternalPresentation,
    val containers: MutableList<ContainerView<*>> = mutableListOf(),
    var selectedPlanId: String? = null,
    var selectedPresentationId: String? = null,
) {

    /**
     * Copies the list before filtering and is recomputed on every call, so each caller sees only
     * containers whose isSetup is currently true.
     */
    private fun containersSetup() = containers.toList().filter { it.isSetup }

    /**
     * Expected container total, filled by init and compared against in addContainer; it must be
     * declared above init, or its initializer would reset the count to 0 after counting.
     */
    private var numberOfContainers = 0

    /**
     * Each ParentComponent and each Scroll adds one; a Carousel counts itself but its children are
     * not visited, and other components add nothing. Example: a parent holding a Scroll whose
     * child is a Carousel gives 3.
     */
    private fun countNumberOfContainers(component: Component?) {
        when (component) {
            is ParentComponent -> {
                numberOfContainers++
                if (component is Carousel) {
                    return
                }
                for (child in component.components()) {
                    countNumberOfContainers(child)
                }
            }
            is Scroll -> {
                numberOfContainers++
                countNumberOfContainers(component.child)
            }
            else -> {}
        }
    }

    init {
        countNumberOfContainers(presentation.root)
    }

    /**
     * A null component is treated as present, so calls with no source component are never
     * rejected; otherwise it must equal the component of a set-up container or of one of their
     * children.
     */
    private fun hasComponent(component: Component?): Boolean {
        if (component == null) return true
        val container = containersSetup().firstOrNull { it.component == component }
        val children = containersSetup().flatMap { it.children }
        val child = children.firstOrNull { it.component == component }
        return (container != null || child != null)
    }

    /**
     * Resets to normal every set-up container and child whose first action names this plan, plus
     * any purchase action with no plan id; later actions on a component are not checked.
     */
    internal fun removeSelectedForPlan(planVendorId: String) {
        val children = containersSetup().flatMap { containerView ->
            containerView.children.filter {
                val action = it.component.actions().firstOrNull()
                action?.planVendorId == planVendorId || (action?.type == ActionType.purchase && action.planVendorId == null)
            }
        }
        val containers = containersSetup().filter {
            val action = it.component.actions().firstOrNull()
            action?.planVendorId == planVendorId || (action?.type == ActionType.purchase && action.planVendorId == null)
        }

        children.forEach {
            it.updateState(ComponentState.normal)
        }

        containers.forEach {
            it.updateState(ComponentState.normal)
        }
    }

    /**
     * Same reset as removeSelectedForPlan, matched on presentation id, with open_presentation
     * actions lacking an id also matching.
     */
    internal fun removeSelectedForPresentation(presentationVendorId: String) {
        val children = containersSetup().flatMap { containerView ->
            containerView.children.filter {
                val action = it.component.actions().firstOrNull()
                action?.presentationVendorId == presentationVendorId || (action?.type == ActionType.open_presentation && action.presentationVendorId == null)
            }
        }
        val containers = containersSetup().filter {
            val action = it.component.actions().firstOrNull()
            action?.presentationVendorId == presentationVendorId || (action?.type == ActionType.open_presentation && action.presentationVendorId == null)
        }

        children.forEach {
            it.updateState(ComponentState.normal)
        }

        containers.forEach {
            it.updateState(ComponentState.normal)
        }
    }

    /**
     * Example: 20 expected gives 19, 3 expected gives 3 (2.85 rounded). With 0 expected the target
     * is 0, which a list holding at least one container never equals.
     */
    fun addContainer(container: ContainerView<*>) {
        if (container !in containers) {
            containers.add(container)

            // Notify once about 95% of the expected containers are loaded
            if (containers.size == (numberOfContainers * 0.95).roundToInt()) {
                PLYViewController.onContainersLoaded()
            }
        }
    }

    /**
     * The id is stored and published through PLYEvent before any view changes, so a second call
     * with the same id returns early even while this one is still updating.
     */
    suspend fun applySelectedForPlan(component: Component?, planVendorId: String?, reset: Boolean) {
        if (selectedPlanId == planVendorId) return
        if (!hasComponent(component)) return

        val oldSelectedPlanId = this.selectedPlanId
        this.selectedPlanId = planVendorId

        PLYEvent.setSelectedPlan(planVendorId)

        // With reset, containers whose first action names a different, non-null plan are set back
        // to normal; without it, the previous plan is cleared through removeSelectedForPlan
        // instead.
        val containersToProcess = if (reset) {
            containersSetup().filter {
                val action = it.component.actions().firstOrNull()
                action?.planVendorId != null && action.planVendorId != planVendorId
            }
        } else {
            listOf()
        }

        // These lists are built on the calling dispatcher, before switching to the main one.
        val carousels = containersSetup().filterIsInstance<CarouselView>()

        // Collect the children and containers to select
        val childrenToUpdate = containersSetup().flatMap { containerView ->
            containerView.children.filter {
                val action = it.component.actions().firstOrNull()
                action?.planVendorId == planVendorId || (action?.type == ActionType.purchase && action.planVendorId == null)
            }
        }

        val containersToUpdate = containersSetup().filter {
            val action = it.component.actions().firstOrNull()
            action?.planVendorId == planVendorId || (action?.type == ActionType.purchase && action.planVendorId == null)
        }

        // The function returns only after both the launched clearing of the old plan and the
        // main-thread updates have finished.
        coroutineScope {
            launch(Dispatchers.Main) {
                if (!reset) {
                    oldSelectedPlanId?.let { removeSelectedForPlan(it) }
                }
            }
            withContext(Dispatchers.Main) {
                containersToProcess.forEach {
                    it.updateState(ComponentState.normal)
                }

                childrenToUpdate.forEach {
                    it.updateState(ComponentState.selected, ActionType.select_plan)
                }

                containersToUpdate.forEach {
                    it.updateState(ComponentState.selected, ActionType.select_plan)
                }

                carousels.forEach {
                    it.selectedPlan(planVendorId)
                }
            }
        }
    }

    /**
     * Works like applySelectedForPlan except that no PLYEvent is sent and the match lists are
     * lambdas, evaluated again at each use.
     */
    suspend fun applySelectedForPresentation(component: Component?, presentationVendorId: String?, reset: Boolean) {
        if (selectedPresentationId == presentationVendorId) return
        if (!hasComponent(component)) return

        val oldSelectedPresentationId = this.selectedPresentationId
        this.selectedPresentationId = presentationVendorId

        val containersToProcess = if (reset) {
            containersSetup().filter {
                val action = it.component.actions().firstOrNull()
                action?.presentationVendorId != null && action.presentationVendorId != presentationVendorId
            }
        } else {
            listOf()
        }

        // Held as a lambda so the carousels are looked up after any wait below, including
        // containers set up in the meantime.
        val carousels = { containersSetup().filterIsInstance<CarouselView>() }

        // Collect the children and containers to select
        val childrenToUpdate = { containersSetup().flatMap { containerView ->
            containerView.children.filter {
                val action = it.component.actions().firstOrNull()
                action?.presentationVendorId == presentationVendorId || (action?.type == ActionType.open_presentation && action.presentationVendorId == null)
            }
        } }

        val containersToUpdate = { containersSetup().filter {
            val action = it.component.actions().firstOrNull()
            action?.presentationVendorId == presentationVendorId || (action?.type == ActionType.open_presentation && action.presentationVendorId == null)
        } }

        // If nothing matches, this waits 500 ms before the main-thread updates. The lists above
        // are collected again after the wait.
        if (childrenToUpdate().isEmpty() && containersToUpdate().isEmpty()) {
            // Example: if no set-up view matches yet, the method sleeps 500 ms, then the lambdas
            // are evaluated again and may find views that finished setup during the wait.
            delay(500)
        }

        coroutineScope {
            launch(Dispatchers.Main) {
                if (!reset) {
                    oldSelectedPresentationId?.let { removeSelectedForPresentation(it) }
                }
            }

            withContext(Dispatchers.Main) {
                containersToProcess.forEach {
                    it.updateState(ComponentState.normal)
                }

                childrenToUpdate().forEach {
                    it.updateState(ComponentState.selected, ActionType.select_presentation)
                }
                containersToUpdate().forEach {
                    it.updateState(ComponentState.selected, ActionType.select_presentation)
                }
                carousels().forEach {
                    it.selectedPresentation(presentationVendorId)
                }
            }
        }
    }

    /**
     * This and the two methods below forward one lifecycle call to each set-up container.
     */
    fun onDestroy() {
        containersSetup().forEach { it.onDestroy() }
    }

    fun onDisplayed() {
        containersSetup().forEach { it.onDisplayed() }
    }

    fun onHidden() {
        containersSetup().forEach { it.onHidden() }
    }

    /**
     * Each stored id is read, then cleared before it is passed on with a null component and reset
     * true; a cleared id no longer equals the one passed, and a null component always passes
     * hasComponent.
     */
    suspend fun restoreState() {
        val currentPlan = selectedPlanId
        selectedPlanId = null
        PLYViewController.applySelectedForPlan(null, currentPlan, true)
        val currentPresentation = selectedPresentationId
        selectedPresentationId = null
        PLYViewController.applySelectedForPresentation(null, currentPresentation, true)
        withContext(Dispatchers.Main) {
            // Only the most recently added listener is asked to restore, on the main thread.
            PLYViewController.listeners.lastOrNull()?.restoreState()
        }
    }

    /**
     * Focus goes first to the first set-up container whose first action is select_presentation,
     * then to the first such child; when both exist the child's request comes last.
     */
    fun setupFocus() {
        containersSetup()
            .filter { it.component.actions().isNotEmpty()  }
            .firstOrNull { it.component.actions().firstOrNull()?.type == ActionType.select_presentation }
            ?.componentView?.requestFocus()
        containersSetup().flatMap { it.children }
            .filter { it.component.actions().isNotEmpty()  }
            .firstOrNull { it.component.actions().firstOrNull()?.type == ActionType.select_presentation }
            ?.componentView?.requestFocus()
    }

    suspend fun applyDimensionsConstraints() {
        // Dimension constraints touch views, so every set-up container is updated on the main
        // dispatcher.
        withContext(Dispatchers.Main) { containersSetup().forEach { it.applyDimensionsConstraints() } }
    }

}
