/*
 * Shows a gold-tinted settings row that draws its divider. A tap uses the given NavController to
 * navigate to the premium route built with the "pure_subscription" argument.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.belderex.core.R
import com.belderex.navigation.ScreenRoutes
import com.belderex.ui.basics.SettingsListItem

class PureSubscriptionItem(private val controller: NavController) {
  private fun navigateToPureSubscription(controller: NavController, z: Boolean) {
    // launchSingleTop stops a repeated tap from pushing a second copy of the premium destination
    // when it is already on top of the back stack.
    controller.navigate(ScreenRoutes.premiumFentenoRoute("pure_subscription")) { launchSingleTop = true }
  }

  @Composable
  public fun item(scope: LazyItemScope) {
    val title = stringResource(R.string.v)
    val icon = com.belderex.homefeature.R.drawable.c0
    val color = Color(0xFFD1AD2C)
    val controller = this.controller
    val onClick = { z: Boolean -> navigateToPureSubscription(controller, z) }
    SettingsListItem(
      title = title,
      icon = icon,
      iconTint = color,
      showDivider = true,
      onClick = onClick
    )
  }
}
