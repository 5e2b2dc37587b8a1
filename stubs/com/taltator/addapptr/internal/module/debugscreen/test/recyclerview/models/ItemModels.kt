// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr.internal.module.debugscreen.test.recyclerview.models

import com.taltator.addapptr.R
import com.taltator.addapptr.internal.module.PlacementHistoryInfo
import com.taltator.addapptr.internal.module.debugscreen.PlacementDebugInfo
import com.taltator.addapptr.internal.module.debugscreen.test.recyclerview.TypeOfItems

/** A row of the debug screen's lists: its view type and layout. */
abstract class ItemModel internal constructor(internal val viewType: TypeOfItems, val layoutId: Int)

/** A placement by name; tapping it opens the placement's details. */
internal data class TextViewModel(val title: String, val debugInfo: PlacementDebugInfo) :
    ItemModel(TypeOfItems.TYPE_PLACEMENT_WITH_NAME, R.layout.aatkit_item_placement_with_name) {
    val text: String get() = title
    val placement: PlacementDebugInfo get() = debugInfo
}

/** One creative a placement showed. */
internal data class PlacementDebugInfoViewModel(val title: String, val debugInfo: PlacementHistoryInfo) :
    ItemModel(TypeOfItems.TYPE_PLACEMENT_DEBUG_INFO, R.layout.aatkit_item_placement_creative_history) {
    val placementHistoryInfo: PlacementHistoryInfo get() = debugInfo
}
