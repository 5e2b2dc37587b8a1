/*
 * Shows the premium settings row and re-checks purchases after the user comes back from the
 * external premium page. A tap sets a remembered flag, records "settings" as the analytics origin
 * and opens the premium URL with a VIEW intent in a new task. On the next resume the flag triggers
 * exactly one subscription check and is then cleared. The flag lives in composition, so it starts
 * false again whenever the item re-enters composition.
 */
package com.belderex.homefeature.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.belderex.core.R
import com.belderex.core.premium.FentenoManager
import com.belderex.homefeature.viewmodels.SettingsViewModel
import com.belderex.ui.basics.ComposeLifecycle
import com.belderex.ui.basics.SettingsListItem

class PremiumPageItem(private val model: SettingsViewModel, private val context: Context) {
  private fun readFlag(state: MutableState<Boolean>): Boolean {
    return state.value
  }

  private fun writeFlag(state: MutableState<Boolean>, z: Boolean) {
    state.value = z
  }

  // Re-checks purchases when the screen resumes after the premium page was opened
  private fun checkSubscriptionsOnResume(model: SettingsViewModel, state: MutableState<Boolean>) {
    // Only a resume that follows a tap runs a check. The first resume, or a return from another
    // app without tapping, does nothing.
    if (readFlag(state)) {
      model.fentenoManager.checkSubscriptions(
        FentenoManager.CheckSubscriptionsReason.CupAppPurchaseClicked
      )
      // Clearing the flag after the check stops later resumes from repeating it until the row is
      // tapped again.
      writeFlag(state, false)
    }
  }

  private fun openPremiumPage(
    model: SettingsViewModel,
    context: Context,
    state: MutableState<Boolean>,
    z: Boolean
  ) {
    // The flag is set before startActivity, so it is already true by the time the screen resumes
    // after the other app.
    writeFlag(state, true)
    model.analytics.previousOrigin = "settings"
    val intent = Intent("android.intent.action.VIEW")
      .setData(Uri.parse("https://app.example/premium?trigger=cup_to_ta"))
      .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
  }

  @Composable
  public fun item(scope: LazyItemScope) {
    // remember keeps the flag across recompositions, so it survives until the resume callback
    // reads it.
    val purchasesHaveChangedDuringPageResumeState = remember { mutableStateOf(false) }
    val model = this.model
    ComposeLifecycle(
      onResume = { checkSubscriptionsOnResume(model, purchasesHaveChangedDuringPageResumeState) }
    )
    val title = stringResource(R.string.C1)
    val icon = com.belderex.homefeature.R.drawable.c0
    val color = Color(0xFFD1AD2C)
    val context = this.context
    val onClick = { z: Boolean ->
      openPremiumPage(model, context, purchasesHaveChangedDuringPageResumeState, z)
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
