package com.cyreza.core.universallist.old_universal_list.global_ads

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object GlobalAdViewComposables {
    val Preview: @Composable () -> Unit = {
        val bg = "#EBD5FF"
        val fg = "#6621A8"

        Box(
            modifier = Modifier
                .width(400.dp)
                .height(100.dp),
        ) {
            // The foreground colour comes before the background in the Ad arguments. visible =
            // true previews the shown ad.
            val ad = GlobalAdUiState.Ad(1, "", fg, bg, 300, 100, "preview_format")
            GlobalAdView(
                state = ad,
                visible = true,
            ) {}
        }
    }
}
