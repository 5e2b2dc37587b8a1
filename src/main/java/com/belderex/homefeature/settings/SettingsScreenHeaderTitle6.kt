/*
 * Renders a list header titled with section_title_secondary from the core module's R;
 * headerTitleLambda4 calls it, matching SettingsScreenHeaderTitle7 and 8.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyreza.core.universallist.old_universal_list.HeaderTitle

internal object SettingsScreenHeaderTitle6 {
    @Composable
    fun renderHeaderTitle(scope: LazyItemScope) {
        HeaderTitle(title = stringResource(com.belderex.core.R.string.section_title_secondary))
    }
}
