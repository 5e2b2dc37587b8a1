/*
 * Base for universal list rows: each one supplies a key and draws itself, and its padding defaults
 * to LocalItemPadding.
 */
package com.belderex.ui.universal_list

import androidx.compose.runtime.Composable
import com.belderex.ui.composition_locals.LocalItemPadding

abstract class UniversalListItem(
    val analyticsID: String = "",
) {
    abstract val key: String

    open val payload: Any? = null

    @Composable
    abstract fun renderContent()

    @Composable
    open fun itemPadding() = LocalItemPadding.current.value
}
