package com.cyreza.core.universallist.ui.model

import androidx.compose.runtime.Composable

/**
 * Base class for data that should be shown in the universal list.
 */
abstract class UniversalListUIModel {

    /**
     * Nothing here writes this field, so getLabel returns null unless overridden.
     */
    private var label: String? = null
    open fun getLabel() = label
    abstract fun setLabel(label: String)

    /**
     * Fixed at false, so isVisible returns false unless a subclass overrides it.
     */
    private val visible: Boolean = false
    open fun isVisible() = visible

    /**
     * Never assigned here, so getDescription returns null unless overridden.
     */
    private var description: String? = null
    open fun getDescription() = description

    abstract fun getTitle(): String

    /**
     * User actions leave Content only through onIntent.
     */
    @Composable
    abstract fun Content(onIntent: (UniversalListIntent) -> Unit)
}
