/*
 * Defines private composable content lambdas: a no-internet banner and a loading overlay meant for
 * AnimatedVisibility, a title and subtitle read from string resources, and a divider for lazy list
 * items. Each is a top-level value, so it is created once and shared by every composition that
 * uses it.
 */
@file:JvmName("SupportDialogKt")
@file:JvmMultifileClass

package com.belderex.homefeature.settings.support

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belderex.core.R
import com.cyreza.core.ui.components.LoadingSpinner
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.noRippleClickable

/**
 * The AnimatedVisibilityScope receiver means this runs only as AnimatedVisibility content, drawing
 * a full-width 40 dp strip on the theme background.
 */
private val noInternetLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier =
            Modifier
                .background(CyreZaTheme.colors.background)
                .fillMaxWidth()
                .height(40.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The text and colour are fixed here, not read from resources or the theme.
        Text("No internet connection", color = Color.White)
    }
}

private val titleLambda: @Composable () -> Unit = {
    Text(stringResource(R.string.x2))
}

/**
 * Padding comes before background, so the 1 dp line is inset 16 dp on each side; swapping the
 * order would paint the full width.
 */
private val dividerLambda: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .padding(horizontal = 16.dp)
                .background(CyreZaTheme.colors.textTertiary),
    )
}

private val subtitleLambda: @Composable () -> Unit = {
    Text(stringResource(R.string.y2))
}

// Semi-transparent overlay that swallows clicks while loading
private val loadingLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier =
            Modifier
                .background(Color(0x8F000000))
                .noRippleClickable { }
                .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        LoadingSpinner()
    }
}
