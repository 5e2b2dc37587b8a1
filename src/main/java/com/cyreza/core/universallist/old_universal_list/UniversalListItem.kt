/*
 * Base for universal list entries: each supplies a unique key and its composable; padding defaults
 * to LocalItemPadding, and cachedValue defaults to null.
 */
package com.cyreza.core.universallist.old_universal_list

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

import com.belderex.ui.composition_locals.LocalItemPadding

abstract class UniversalListItem(
    private val analyticsID: String = "",
) {
    @Composable
    abstract fun ListComposable()

    @Composable
    open fun itemPadding(): Dp = LocalItemPadding.current

    abstract fun uniqueKey(): String

    open val cachedValue: Any? = null
}
