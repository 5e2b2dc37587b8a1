/*
 * Shows the subscription management row. A tap opens a Play Store subscriptions page through a
 * VIEW intent. The URL is chosen at click time from the premium manager's two SKUs and the item's
 * two boolean states, so it reflects their values at that moment rather than when the row was
 * composed.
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
import com.belderex.core.R
import com.belderex.homefeature.viewmodels.SettingsViewModel
import com.belderex.ui.basics.SettingsListItem

class SubscriptionManagementItem(
  private val context: Context,
  private val model: SettingsViewModel,
  private val thirdFlagState: State<Boolean>,
  private val fourthFlagState: State<Boolean>
) {
  private fun openSubscriptionManagement(
    context: Context,
    model: SettingsViewModel,
    thirdFlagState: State<Boolean>,
    fourthFlagState: State<Boolean>,
    z: Boolean
  ) {
    val sku = model.premiumManager.premiumSku
    val planSku = model.premiumManager.pureSku
    // If both SKUs are blank, or both states are true, the general subscriptions list opens.
    // Otherwise a per-SKU deep link is built, using premiumSku and falling back to pureSku only
    // when premiumSku is blank. For example, premiumSku "" and pureSku "p1" with the states not
    // both true give ...subscriptions?sku=p1&package= followed by this app's package name.
    val s =
      if (!sku.isBlank() || !planSku.isBlank()) {
        if (thirdFlagState.value && fourthFlagState.value) {
          "https://play.google.com/store/account/subscriptions"
        } else if (sku.isBlank()) {
          // The app's own package name fills the package placeholder, so the deep link targets
          // this app's subscription for the chosen SKU.
          val packageName = context.packageName
          "https://play.google.com/store/account/subscriptions?sku=#SKU#&package=#PACKAGE_NAME#"
            .replace("#SKU#", planSku)
            .replace("#PACKAGE_NAME#", packageName)
        } else {
          val packageName = context.packageName
          "https://play.google.com/store/account/subscriptions?sku=#SKU#&package=#PACKAGE_NAME#"
            .replace("#SKU#", sku)
            .replace("#PACKAGE_NAME#", packageName)
        }
      } else {
        "https://play.google.com/store/account/subscriptions"
      }
    val uri = Uri.parse(s)
    // The intent carries no task flags, so context must be one that can start an activity without
    // FLAG_ACTIVITY_NEW_TASK, such as an Activity.
    val intent = Intent("android.intent.action.VIEW", uri)
    context.startActivity(intent)
  }

  @Composable
  public fun item(scope: LazyItemScope) {
    val title = stringResource(R.string.I1)
    val icon = com.belderex.homefeature.R.drawable.b0
    val color = Color(0xFFD1AD2C)
    val context = this.context
    val model = this.model
    val thirdFlagState = this.thirdFlagState
    val fourthFlagState = this.fourthFlagState
    val onClick = { z: Boolean ->
      openSubscriptionManagement(context, model, thirdFlagState, fourthFlagState, z)
    }
    SettingsListItem(
      title = title,
      icon = icon,
      iconTint = color,
      showDivider = false,
      onClick = onClick
    )
  }
}
