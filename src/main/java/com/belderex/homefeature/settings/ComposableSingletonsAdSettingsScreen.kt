/*
 * Provides a reusable lazy-list item lambda that draws a section header whose title is the core
 * module's string resource s1.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belderex.core.R
import com.cyreza.core.universallist.old_universal_list.HeaderTitle

/**
 * Its LazyItemScope receiver type lets it be passed straight in as a LazyColumn item block.
 */
val headerLambda: @Composable (LazyItemScope.() -> Unit) = {
    HeaderTitle(title = stringResource(id = R.string.s1))
}
