package com.cyreza.core.universallist.ui.model

import androidx.compose.runtime.Composable

/**
 * Base class for data that should be shown in the universal list.
 */
abstract class UniversalListUIModel {

    /**
     * Key of the item in the lazy list; repeats are suffixed when the list is rendered.
     */
    abstract var key: String

    /**
     * A divider is drawn between two neighbouring items that both need one.
     */
    open val needsDivider: Boolean = false

    open val type: String? = null

    open val stableId: String? = null

    /**
     * Nothing here writes this field, so getLabel returns null unless overridden.
     */
    private var label: String? = null
    open fun getLabel() = label

    /**
     * Fixed at false, so isVisible is false unless a subclass overrides it.
     */
    private val visible: Boolean = false
    open val isVisible: Boolean get() = visible

    /**
     * Never assigned here, so getDescription returns null unless overridden.
     */
    private var description: String? = null
    open fun getDescription() = description

    /**
     * User actions leave ListItem only through onIntent.
     */
    @Composable
    abstract fun ListItem(onIntent: (UniversalListIntent) -> Unit)
}
