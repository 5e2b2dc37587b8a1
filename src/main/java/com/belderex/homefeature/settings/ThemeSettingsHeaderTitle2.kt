/*
 * Renders a list header titled with theme_section_title_first, resolved during composition from R,
 * which the import maps to com.belderex.core.R.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belderex.core.R
import com.cyreza.core.universallist.old_universal_list.HeaderTitle

internal object ThemeSettingsHeaderTitle2 {
    @Composable
    fun renderHeaderTitle(scope: LazyItemScope) {
        HeaderTitle(title = stringResource(R.string.theme_section_title_first))
    }
}
