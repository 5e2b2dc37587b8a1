/*
 * Wraps UpdateAppButton as a lazy-list item so it can sit among settings rows.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object UpdateAppButtonItem {
    @Composable
    fun LazyItemScope.renderItem() {
            UpdateAppButton()
    }
}
