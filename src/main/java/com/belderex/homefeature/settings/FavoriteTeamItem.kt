/*
 * Renders the favorite-team settings row. Its title and leading logo come from the observed
 * favorite-team state. When no team is set, the title falls back to a string resource and no
 * leading icon is drawn. A tap records "settings" as the analytics origin, then launches
 * navigation to the team chooser on the supplied coroutine scope.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belderex.core.R
import com.belderex.core.stringOrEmpty
import com.belderex.homefeature.viewmodels.SettingsViewModel
import com.belderex.ui.basics.SettingsListItem
import com.belderex.ui.basics.teamIcon
import com.cyreza.core.team.ui.model.FavoriteTeamUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FavoriteTeamItem(
  private val model: SettingsViewModel,
  private val scope: CoroutineScope,
  private val state: State<FavoriteTeamUiModel?>
) {
  private fun showFavoriteTeamPicker(model: SettingsViewModel, scope: CoroutineScope, checked: Boolean) {
    // The origin is written synchronously, before the navigation coroutine starts, so anything
    // that reads previousOrigin after the navigation sees "settings".
    model.analytics.previousOrigin = "settings"
    scope.launch { model.uiManager.navigate("choose_favorite_team") }
  }

  @Composable
  public fun item(scope: LazyItemScope) {
    // Reading state.value during composition subscribes the row to the state, so title and icon
    // update when the favorite team changes. A null teamName on a non-null model still goes
    // through stringOrEmpty.
    val title = if (state.value != null) {
      state.value?.teamName.stringOrEmpty()
    } else {
      stringResource(R.string.L)
    }
    // The team logo is only shown once a favorite team has been chosen
    val leadingIcon: (@Composable () -> Unit)? =
      if (state.value != null) {
        {
          // The state is read again inside the lambda, so the logo uses the value current when it
          // is drawn. A null teamId would be passed as the text "null" by Kotlin's nullable
          // toString.
          val favoriteTeam = state.value
          teamIcon(Modifier.size(28.dp), favoriteTeam?.teamId.toString())
        }
      } else {
        null
      }
    val model = this.model
    val coroutineScope = this.scope
    SettingsListItem(
      title = title,
      icon = com.belderex.homefeature.R.drawable.j0,
      leadingContent = leadingIcon,
      showDivider = false,
      onClick = { checked: Boolean -> showFavoriteTeamPicker(model, coroutineScope, checked) }
    )
  }
}
