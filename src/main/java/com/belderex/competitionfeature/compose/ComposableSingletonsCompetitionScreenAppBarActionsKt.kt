/*
 * Holds a composable lambda that places RoundsPickerAction, with a no-op click, in a 48dp-high
 * top-start box.
 */
package com.belderex.competitionfeature.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsCompetitionScreenAppBarActionsKt {

  // Lambda constants
  var `lambda-1`: @Composable () -> Unit = {
    Box(
      modifier = Modifier.height(48.dp),
      contentAlignment = Alignment.TopStart
    ) {
      // No model is passed here, so hiltViewModel() must find a Hilt-enabled owner.
      RoundsPickerAction(
        onClick = {}
      )
    }
  }
}
