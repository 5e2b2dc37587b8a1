/*
 * Holds two composable lambdas that each render NewsEmptyState, built once when their object loads
 * and then shared by reference.
 */
package com.belderex.newsfeature

import androidx.compose.runtime.Composable
import com.belderex.ui.emptystates.NewsEmptyState

internal object ComposableSingletons {

    internal object NewsScreenKt {

        @JvmField
        val newsEmptyStateLambda: @Composable () -> Unit = @Composable {
            NewsEmptyState()
        }

    }

    internal object NewsCategoryScreenKt {

        @JvmField
        val categoryEmptyStateLambda: @Composable () -> Unit = @Composable {
            NewsEmptyState()
        }

    }
}
