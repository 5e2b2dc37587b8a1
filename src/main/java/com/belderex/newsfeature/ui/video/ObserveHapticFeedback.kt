package com.belderex.newsfeature.ui.video

import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.belderex.newsfeature.ui.view_models.NewsVideoViewModel

// Collects a shared flow, so this never returns normally.
suspend fun observeHapticFeedback(
    newsVideoViewModel: NewsVideoViewModel,
    hapticFeedback: HapticFeedback,
) {
    // This runs until the calling coroutine is cancelled, which is the only way to stop it.
    newsVideoViewModel.orientationChanges.collect(HapticFeedbackCollector(hapticFeedback))
}
