/*
 * Stores a composable lambda with an empty body, so invoking it emits no UI.
 */
package com.belderex.homefeature.settings

import androidx.compose.runtime.Composable

val chooseTeamThemeLambda: @Composable () -> Unit = {}
