/*
 * Renders a list header titled with settings_section_title_middle from this module's R, resolved
 * during composition; headerTitleLambda7 calls it with its item scope.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belderex.homefeature.R
import com.cyreza.core.universallist.old_universal_list.HeaderTitle

internal object SettingsScreenHeaderTitle9 {
    @Composable
    fun renderHeaderTitle(scope: LazyItemScope) {
        HeaderTitle(title = stringResource(R.string.settings_section_title_middle))
    }
}
