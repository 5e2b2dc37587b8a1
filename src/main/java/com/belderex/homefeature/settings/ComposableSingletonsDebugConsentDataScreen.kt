/*
 * Six top-level lazy-list item lambdas each draw a HeaderTitle with fixed text for a debug consent
 * screen. The object wraps each one with composableLambdaInstance, passing a distinct integer and
 * false as the tracked flag. This exposes each header as a Function3 over a receiver, the Composer
 * and an Int. Fields one to four wrap the top-level lambdas of the same name, and fields five and
 * six wrap the SourcePoint status and consent status headers.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.old_universal_list.HeaderTitle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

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

object ComposableSingletonsDebugConsentDataScreen {

    /**
     * The full package path is required because inside the object the bare name consentDataItem1
     * would resolve to this property itself.
     */
    val consentDataItem1: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(
            1185271735,
            false,
            com.belderex.homefeature.settings.consentDataItem1
        )

    val consentDataItem2: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(
            372771316,
            false,
            com.belderex.homefeature.settings.consentDataItem2
        )

    val consentDataItem3: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(
            1236541430,
            false,
            com.belderex.homefeature.settings.consentDataItem3
        )

    val consentDataItem4: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(
            981392945,
            false,
            com.belderex.homefeature.settings.consentDataItem4
        )

    /**
     * From this field on, the field number no longer matches the wrapped lambda's name: field five
     * wraps sourcePointStatusItem.
     */
    val consentDataItem5: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(
            129564468,
            false,
            com.belderex.homefeature.settings.sourcePointStatusItem
        )

    val consentDataItem6: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(
            993334582,
            false,
            com.belderex.homefeature.settings.consentStatusItem
        )
}
