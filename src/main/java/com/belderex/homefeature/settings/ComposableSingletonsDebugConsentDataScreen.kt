package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.old_universal_list.HeaderTitle

/**
 * These are lazy-list section headers. Their titles are string literals rather than resources, so
 * they stay the same in every locale.
 */
val consentDataItem1: @Composable (LazyItemScope.() -> Unit) = {
    HeaderTitle(title = "Actions")
}
val consentDataItem2: @Composable (LazyItemScope.() -> Unit) = {
    HeaderTitle(title = "User Status")
}
val consentDataItem3: @Composable (LazyItemScope.() -> Unit) = {
    HeaderTitle(title = "Analytics")
}
val consentDataItem4: @Composable (LazyItemScope.() -> Unit) = {
    HeaderTitle(title = "Google Consent")
}
val sourcePointStatusItem: @Composable (LazyItemScope.() -> Unit) = {
    HeaderTitle(title = "SourcePoint Status")
}
val consentStatusItem: @Composable (LazyItemScope.() -> Unit) = {
    HeaderTitle(title = "Consent Status")
}
