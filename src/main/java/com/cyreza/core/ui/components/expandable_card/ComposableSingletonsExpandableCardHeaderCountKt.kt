/*
 * Holds two composable lambdas, each built once as a static field, and each forwards to its own
 * helper object that calls ExpandableCardHeaderCount with fixed arguments.
 */
package com.cyreza.core.ui.components.expandable_card

import androidx.compose.runtime.Composable

/**
 * Identity-stable composable lambdas of ExpandableCardHeaderCount.kt.
 */
internal object ComposableSingletonsExpandableCardHeaderCountKt {
    /**
     * Active header with count 22, drawn by ComposableSingletonsExpandableCardHeaderCountKt1.
     */
    @JvmField
    internal val `headerCountLambda-1`: @Composable () -> Unit = {
        ComposableSingletonsExpandableCardHeaderCountKt1.renderEmptyContent()
    }

    /**
     * Inactive header with count 5, drawn by ComposableSingletonsExpandableCardHeaderCountKt2.
     */
    @JvmField
    internal val `headerCountLambda-2`: @Composable () -> Unit = {
        ComposableSingletonsExpandableCardHeaderCountKt2.renderEmptyContent()
    }
}
