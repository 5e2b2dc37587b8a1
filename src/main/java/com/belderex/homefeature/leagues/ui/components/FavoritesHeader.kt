/*
 * Shows a large title that toggles the view model's edit mode when clicked. Beneath it, a subtitle
 * shows one string while edit mode is on and another while it is off, cross-fading on each change.
 */
package com.belderex.homefeature.leagues.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belderex.core.R
import com.belderex.homefeature.viewmodels.LeaguesViewModel
import com.cyreza.core.ui.components.title.LargeTitle
import kotlinx.coroutines.flow.map

@Composable
fun FavoritesHeader(model: LeaguesViewModel = hiltViewModel()) {
    // Both strings are resolved here because stringResource is composable and cannot be called
    // inside the non-composable map lambda.
    val favs = stringResource(R.string.m)
    val all = stringResource(R.string.n)
    // Until editModeFlow emits, the subtitle starts as the non-edit string.
    val title by
        model.editModeFlow.map { if (it) favs else all }
            .collectAsStateWithLifecycle(all)
    // A click only requests the toggle; the subtitle changes once editModeFlow emits the new mode.
    LargeTitle(
        title = stringResource(R.string.o),
        onClick = { model.toggleEditMode() },
    ) {
        // A change in the title string fades the new text in while the old one fades out.
        AnimatedContent(
            targetState = title,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            contentAlignment = Alignment.Center,
            label = "",
        ) { text ->
            Text(text = text, fontWeight = FontWeight.SemiBold, fontSize = 22.sp)
        }
    }
}
