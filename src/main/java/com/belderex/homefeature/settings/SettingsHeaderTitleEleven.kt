/*
 * Renders one lazy-list header whose title comes from this feature module's string resources
 * rather than core's.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belderex.homefeature.R
import com.cyreza.core.universallist.old_universal_list.HeaderTitle

object SettingsHeaderTitleEleven {
    @Composable
    fun LazyItemScope.renderItem() {
            HeaderTitle(title = stringResource(R.string.g))

    }
}
