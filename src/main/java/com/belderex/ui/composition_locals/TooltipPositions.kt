/*
 * Tracks the latest root-relative position and size of each named tooltip anchor, keeping one
 * state flow per name. updatePosition is a suspend call that creates the flow for a name on first
 * use and emits the measured layout into it. getFlow lets readers observe that flow.
 */
package com.belderex.ui.composition_locals

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import com.belderex.core.base.util.getOrPutDefault
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.math.roundToInt

class TooltipPositions {
    private val _flows: MutableMap<String, MutableStateFlow<TooltipPosition>> = mutableMapOf()

    /**
     * For a name not yet updated, this returns a new default flow that is not stored, so later
     * updates for that name never reach it.
     */
    fun getFlow(tooltipName: String): StateFlow<TooltipPosition> =
        _flows[tooltipName] ?: MutableStateFlow(TooltipPosition())

    suspend fun updatePosition(tooltipName: String, layout: LayoutCoordinates) {
        _flows.getOrPutDefault(
            tooltipName, MutableStateFlow(TooltipPosition())
        ).emit(
            TooltipPosition(
                x = layout.positionInRoot().x.roundToInt(),
                y = layout.positionInRoot().y.roundToInt(),
                width = layout.size.width,
                height = layout.size.height,
            )
        )
    }
}
