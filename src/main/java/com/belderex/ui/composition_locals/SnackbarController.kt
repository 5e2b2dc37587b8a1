package com.belderex.ui.composition_locals

import androidx.compose.runtime.Composable

// Empty composable content that renders nothing
val snackbarLambda1: @Composable () -> Unit = { }
/**
 * Also renders nothing; as a top-level val, its identity never changes between recompositions.
 */
val snackbarLambda2: @Composable () -> Unit = { }
