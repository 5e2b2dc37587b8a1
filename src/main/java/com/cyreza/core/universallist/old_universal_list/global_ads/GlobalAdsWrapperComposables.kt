/*
 * Preview helpers that give GlobalAdsWrapper fixed GlobalAdsState values: hero plus footer, hero
 * only, or footer only. Each With* lambda takes a body that receives the wrapper's content
 * padding. Each *Preview passes its With* lambda to FakeBodyPreview, and FakeContent is a
 * scrolling body that can fill that slot.
 */
package com.cyreza.core.universallist.old_universal_list.global_ads

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

object GlobalAdsWrapperComposables {

    /**
     * Only this variant sets heroKeepAroundMillis, to 3000 ms. The hero ad is 300 by 100 and the
     * footer is 300 by 50, with ids 1 and 2.
     */
    val WithHeroAndFooterAds: @Composable (
        fakeBody: @Composable (contentPadding: Dp) -> Unit
    ) -> Unit = { fakeBody ->
        GlobalAdsWrapper(
            GlobalAdsState(
                heroAd = GlobalAdUiState.Ad(1, "", "#6621A8", "#EBD5FF", 300, 100, "hero"),
                footerAd = GlobalAdUiState.Ad(2, "", "#6621A8", "#EBD5FF", 300, 50, "footer"),
                heroKeepAroundMillis = 3000
            )
        ) { contentPadding -> fakeBody(contentPadding) }
    }

    val HeroAndFooterAdsPreview: @Composable () -> Unit = {
        FakeBodyPreview(WithHeroAndFooterAds)
    }

    /**
     * Leaving out footerAd and heroKeepAroundMillis leaves them at the GlobalAdsState defaults.
     */
    val WithHeroAd: @Composable (
        fakeBody: @Composable (contentPadding: Dp) -> Unit
    ) -> Unit = { fakeBody ->
        GlobalAdsWrapper(
            GlobalAdsState(
                heroAd = GlobalAdUiState.Ad(1, "", "#6621A8", "#EBD5FF", 300, 100, "hero")
            )
        ) { contentPadding -> fakeBody(contentPadding) }
    }

    val HeroAdPreview: @Composable () -> Unit = {
        FakeBodyPreview(WithHeroAd)
    }

    val WithStickyFooterAd: @Composable (
        fakeBody: @Composable (contentPadding: Dp) -> Unit
    ) -> Unit = { fakeBody ->
        GlobalAdsWrapper(
            GlobalAdsState(
                footerAd = GlobalAdUiState.Ad(2, "", "#6621A8", "#EBD5FF", 300, 50, "footer")
            )
        ) { contentPadding -> fakeBody(contentPadding) }
    }

    val StickyFooterAdPreview: @Composable () -> Unit = {
        FakeBodyPreview(WithStickyFooterAd)
    }

    /**
     * The padding from the wrapper goes only on the bottom of the list, so the top edge has none.
     */
    val FakeContent: @Composable (contentPadding: Dp) -> Unit = { contentPadding ->
        LazyColumn(
            contentPadding = PaddingValues(bottom = contentPadding)
        ) {
            item {
                // 300 repeats of an eight-character word make a 2,400-character text, so the
                // single item is taller than the preview.
                val content = "Content,".repeat(300)
                Text(
                    text = content,
                    modifier = Modifier.padding(16.dp),
                    color = CyreZaTheme.colors.textPrimary.copy(0.3f),
                    fontSize = 22.sp
                )
            }
        }
    }
}
