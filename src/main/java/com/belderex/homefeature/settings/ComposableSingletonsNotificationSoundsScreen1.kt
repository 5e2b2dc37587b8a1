/*
 * Holds one composable header lambda for a lazy list. Its title is resolved through stringResource
 * during composition, so it follows the current locale.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belderex.core.R
import com.cyreza.core.universallist.old_universal_list.HeaderTitle

object ComposableSingletonsNotificationSoundsScreen1 {

    val headerItem: @Composable LazyItemScope.() -> Unit = {
        HeaderTitle(title = stringResource(R.string.e2))
    }
}
