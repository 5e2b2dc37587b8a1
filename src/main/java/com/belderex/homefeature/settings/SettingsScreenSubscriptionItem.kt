/*
 * Builds the settings row that opens the Play Store subscriptions page outside the app. On click
 * it reads two product ids from the view model's premium manager and chooses between the generic
 * page and one filtered by product and app package. It then starts an ACTION_VIEW intent with that
 * address, so nothing is navigated inside the app.
 */
package com.belderex.homefeature.settings

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.belderex.core.R as CoreR
import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.SettingsViewModel
import com.belderex.ui.basics.SettingsListItem

internal class SettingsScreenSubscriptionItem(
    private val context: Context,
    private val model: SettingsViewModel,
    private val isDarkMode: State<Boolean>,
    private val isBlockAdsProductId: State<Boolean>,
) {
    @Composable
    fun LazyItemScope.SubscriptionItem() {
        val onClickAction = stringResource(CoreR.string.I1)
        SettingsListItem(
            title = onClickAction,
            icon = R.drawable.b0,
            iconTint = Color(0xFFD1AD2C),
            onClick = { isDarkTheme -> context.openSubscriptions(model, isDarkMode, isBlockAdsProductId, isDarkTheme) }
        )
    }

    private fun Context.openSubscriptions(
        model: SettingsViewModel,
        isDarkMode: State<Boolean>,
        isBlockAdsProductId: State<Boolean>,
        isDarkTheme: Boolean,
    ) {
        val productId = model.premiumManager.getPremiumProductId()
        val skuId = model.premiumManager.getPureProductId()
        // Without a known product the generic subscriptions page is opened
        val playStoreSubscription =
            if ((productId.isBlank() && skuId.isBlank()) ||
                (isDarkMode.value && isBlockAdsProductId.value)
            ) {
                "https://play.google.com/store/account/subscriptions"
            } else {
                val url = "https://play.google.com/store/account/subscriptions?sku=#SKU#&package=#PACKAGE_NAME#"
                // The value from getPremiumProductId wins over the one from getPureProductId. For
                // example, a blank premium id and a getPureProductId value of "abc" give sku=abc,
                // followed by this app's package name.
                url.replace("#SKU#", if (productId.isBlank()) skuId else productId)
                    .replace("#PACKAGE_NAME#", packageName)
            }

        val uri = Uri.parse(playStoreSubscription)
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
