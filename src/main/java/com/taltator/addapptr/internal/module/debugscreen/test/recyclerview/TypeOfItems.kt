/*
 * Defines the two row kinds and the view-type codes the adapter uses.
 */
package com.taltator.addapptr.internal.module.debugscreen.test.recyclerview

internal enum class TypeOfItems(internal val toInt: Int) {
    TYPE_PLACEMENT_WITH_NAME(0),
    TYPE_PLACEMENT_DEBUG_INFO(1)
}
