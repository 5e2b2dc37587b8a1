package com.belderex.core

/**
 * What UserHomeSettingsRepository.toggleFavourite did with a competition.
 */
enum class FavoritesToggleAction {
    AddedToFavorites,
    RemovedFromFavorites,
    Unchanged,
}
