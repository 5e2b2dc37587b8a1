package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belderex.homefeature.R
import com.cyreza.core.universallist.old_universal_list.HeaderTitle

/**
 * Header above the favourite team row, the first section of the settings list.
 */
internal object SettingsScreenItem1 {
    @Composable
    fun renderItem(scope: LazyItemScope) {
        HeaderTitle(title = stringResource(R.string.settings_section_title_team))
    }
}
