/*
 * Renders one lazy-list header titled from the core module's string resources. The title is
 * resolved during composition, so it tracks the current configuration.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belderex.core.R
import com.cyreza.core.universallist.old_universal_list.HeaderTitle

object SettingsHeaderTitleTen {
        @Composable
        fun LazyItemScope.renderItem() {
                HeaderTitle(title = stringResource(R.string.t1))
        }
}
