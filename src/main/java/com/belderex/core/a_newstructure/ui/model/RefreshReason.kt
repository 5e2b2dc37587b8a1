/*
 * Marks whether a refresh came from the user; it defaults to manual.
 */
package com.belderex.core.a_newstructure.ui.model

data class RefreshReason(val isManualRefresh: Boolean = true)
