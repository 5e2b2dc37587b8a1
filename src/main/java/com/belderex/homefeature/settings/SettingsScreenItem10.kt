/*
 * Renders one section heading of the settings list by handing the premium section title string to
 * HeaderTitle.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belderex.homefeature.R
import com.cyreza.core.universallist.old_universal_list.HeaderTitle

/**
 * Header above the premium, ad and theme rows.
 */
internal object SettingsScreenItem10 {
    @Composable
    fun renderItem(scope: LazyItemScope) {
        // stringResource looks up the title during composition, so the heading follows the current
        // locale resources.
        HeaderTitle(title = stringResource(R.string.settings_section_title_premium))
    }
}
