/*
 * Holds ten composable lambdas, each created once as a static field and each forwarding to one
 * method of a numbered helper object. Three of them build whole ExpandableCard instances. Those
 * card builders read their icon and content lambdas back from this same object, so lambdas 2 to 10
 * form sets of three: empty icon, text content, then card. The lambda numbers do not match the
 * helper numbers; for example, expandableCardLambda4 calls ComposableSingletonsExpandableCardKt5.
 * Rewire a set with care.
 */
package com.cyreza.core.ui.components.expandable_card

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/**
 * Identity-stable composable lambdas of ExpandableCard.kt.
 */
internal object ComposableSingletonsExpandableCardKt {
    /**
     * Takes the AnimatedVisibilityScope from its caller and hands it to renderIcon, which draws
     * the tinted header drawable.
     */
    @JvmField
    internal val `expandableCardLambda-1`: @Composable (AnimatedVisibilityScope) -> Unit = {
        ComposableSingletonsExpandableCardKt1.renderIcon(it)
    }

    @JvmField
    internal val `expandableCardLambda-2`: @Composable () -> Unit = {
        ComposableSingletonsExpandableCardKt3.renderEmptyContent()
    }

    @JvmField
    internal val `expandableCardLambda-3`: @Composable () -> Unit = {
        ComposableSingletonsExpandableCardKt4.renderTextContent()
    }

    /**
     * First card: collapsed, with an empty subtitle, built from lambdas 2 and 3.
     */
    @JvmField
    internal val expandableCardLambda4: @Composable () -> Unit = {
        ComposableSingletonsExpandableCardKt5.renderCard()
    }

    @JvmField
    internal val `expandableCardLambda-5`: @Composable () -> Unit = {
        ComposableSingletonsExpandableCardKt6.renderEmptyContent()
    }

    @JvmField
    internal val `expandableCardLambda-6`: @Composable () -> Unit = {
        ComposableSingletonsExpandableCardKt7.renderTextContent()
    }

    /**
     * Second card: collapsed, with the subtitle Round 1, built from lambdas 5 and 6.
     */
    @JvmField
    internal val expandableCardLambda7: @Composable () -> Unit = {
        ComposableSingletonsExpandableCardKt8.renderCard()
    }

    @JvmField
    internal val `expandableCardLambda-8`: @Composable () -> Unit = {
        ComposableSingletonsExpandableCardKt9.renderEmptyContent()
    }

    @JvmField
    internal val `expandableCardLambda-9`: @Composable () -> Unit = {
        ComposableSingletonsExpandableCardKt10.renderTextContent()
    }

    /**
     * Third card: the only one built with expanded = true, using lambdas 8 and 9.
     */
    @JvmField
    internal val expandableCardLambda10: @Composable () -> Unit = {
        ComposableSingletonsExpandableCardKt2.renderCard()
    }
}
