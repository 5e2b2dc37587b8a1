/*
 * Shows a full-screen debug dialog that previews global ads, with one horizontal pager page for
 * each distinct screen name. DebugGlobalAdVisual works out the distinct names from the ads. Each
 * page keeps the ads for its own name and splits them into hero banners, drawn above the name, and
 * sticky footers, drawn below it. Each ad is drawn through GlobalAdWebView in a box sized from the
 * ad's width and height, with callbacks that do nothing.
 */
package com.belderex.homefeature.settings

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.belderex.core.models.coredata.GlobalAdModel
import com.cyreza.core.ui.compositionlocals.screenNameLocal
import com.cyreza.core.ui.components.selectByTheme
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.toColorOrFallback
import com.cyreza.core.universallist.old_universal_list.global_ads.GlobalAdState
import com.cyreza.core.universallist.old_universal_list.global_ads.GlobalAdVisibility
import com.cyreza.core.universallist.old_universal_list.global_ads.GlobalAdWebView

@Composable
private fun PagerScope.renderPage(
    page: Int,
    names: State<List<String>>,
    ads: List<GlobalAdModel>,
) {
    // The page index is always inside the list, because the pager's page count is read from the
    // size of this same names list.
    val name = names.value[page]

    // Keyed on the name and ads, so a page filters again when the caller passes a new list.
    val screenAds = remember(ads, name) {
        // A null screen name becomes the same fallback label used when the names are built, so
        // those ads land on the fallback page. The two strings must stay identical.
        derivedStateOf { ads.filter { (it.screenName ?: "no screen name") == name } }
    }

    val heroBanners = remember(screenAds) {
        // Ads whose type is neither this one nor the sticky footer type are not drawn on any page.
        derivedStateOf { screenAds.value.filter { it.type == "HERO_BANNER" } }
    }

    val stickyFooters = remember(screenAds) {
        derivedStateOf { screenAds.value.filter { it.type == "STICKY_FOOTER" } }
    }

    // Everything below this point, including each GlobalAdWebView, reads "debug_menu" as its
    // screen name.
    CompositionLocalProvider(screenNameLocal provides "debug_menu") {
        renderDebugMenu(heroBanners, name, stickyFooters)
    }
}

@Composable
private fun renderDebugMenu(
    heroBanners: State<List<GlobalAdModel>>,
    name: String,
    stickyFooters: State<List<GlobalAdModel>>,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .shadow(10.dp, RoundedCornerShape(10.dp))
                .background(CyreZaTheme.colors.surface, RoundedCornerShape(10.dp)),
            horizontalAlignment = Alignment.Start
        ) {
            for (ad in heroBanners.value) {
                DebugGlobalAdView(ad)
            }
            // The weight gives this box the height the column has left after the banners and
            // footers, so the name sits between them.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = name,
                    color = CyreZaTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                    style = CyreZaTheme.typography.body
                )
            }
            for (ad in stickyFooters.value) {
                DebugGlobalAdView(ad)
            }
        }
    }
}

@Composable
fun DebugGlobalAdVisual(
    showDialog: Boolean,
    ads: List<GlobalAdModel>,
    onDismissRequest: () -> Unit,
) {
    // One pager page per distinct screen name
    val names = remember(ads) {
        // The set removes duplicate names and keeps the order in which they first appear. For
        // screens A, null, A, B this gives [A, no screen name, B], which makes three pages.
        derivedStateOf { ads.map { it.screenName ?: "no screen name" }.toSet().toList() }
    }
    // The pager state is remembered only while the dialog is shown, so reopening the dialog starts
    // again at the first page.
    if (showDialog) {
        // The lambda reads the derived names, so the page count follows when a new ads list comes
        // in.
        val pagerState = rememberPagerState(pageCount = { names.value.size })

        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
            )
        ) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(30.dp),
                pageSpacing = 5.dp
            ) { page ->
                renderPage(page, names, ads)
            }
        }
    }
}

@Composable
private fun DebugGlobalAdView(ad: GlobalAdModel) {
    // Missing or unparsable colors fall back to black for the light variant and to Unspecified for
    // the dark one. selectByTheme then picks between the two.
    val bgColor =
        ad.bgColor.toColorOrFallback(Color.Black)
    val bgColorDark =
        ad.bgColorDark.toColorOrFallback(Color.Unspecified)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(selectByTheme(bgColor, bgColorDark)),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .width((ad.width ?: 1).toDouble().dp)
                .height((ad.height ?: 1).toDouble().dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The state is always marked visible and on screen, whichever page the pager is
            // showing.
            GlobalAdWebView(
                ad = GlobalAdState(
                    visibility = GlobalAdVisibility.Visible,
                    bannerAd = ad,
                    isOnScreen = true
                ),
                view = null,
                ::onWebViewReady,
                ::onAdStateEvent,
                ::onAdStateClick,
            )
        }
    }
}

// The debug preview ignores all web view callbacks
private fun onWebViewReady(view: View) {

}

private fun onAdStateEvent(state: GlobalAdState) {

}

private fun onAdStateClick(state: GlobalAdState) {

}
