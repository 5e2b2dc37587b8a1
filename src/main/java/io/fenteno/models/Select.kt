/*
 * Serializable model of a selection with options, default values, an optional user attribute and a
 * selection cap; absent keys fall back to defaults, with type defaulting to UNIQUE.
 */
package io.fenteno.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Select(
    val id: String? = null,
    val type: SelectType = SelectType.UNIQUE,
    val options: List<SelectOption>? = null,

    @SerialName("default") val default: List<String>? = null,

    @SerialName("user_attribute") val userAttribute: UserAttribute? = null,
    @SerialName("max_selectable") val maxSelectable: Int? = null,
    @SerialName("validate_on_selection") val validateOnSelection: Boolean = false
)
