/*
 * Three empty-state kinds, split by whether news exists, plus NOT_EMPTY.
 */
package com.belderex.feature.home.ui.model

enum class EmptyStateType {
    NO_MATCHES_NO_NEWS, NO_MATCHES_WITH_NEWS, NOT_EMPTY
}
