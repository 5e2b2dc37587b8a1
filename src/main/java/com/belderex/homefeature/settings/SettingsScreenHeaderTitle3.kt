/*
 * Renders a list header titled with section_title_closing, taken from the core module's R;
 * headerTitleLambda11 calls it with its item scope.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyreza.core.universallist.old_universal_list.HeaderTitle

internal object SettingsScreenHeaderTitle3 {
    @Composable
    fun renderHeaderTitle(scope: LazyItemScope) {
        HeaderTitle(title = stringResource(com.belderex.core.R.string.section_title_closing))
    }
}
