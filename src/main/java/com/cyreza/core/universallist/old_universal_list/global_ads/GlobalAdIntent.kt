package com.cyreza.core.universallist.old_universal_list.global_ads

/** Something the user did with a global ad (hero banner or sticky footer): seen or clicked. */
sealed class GlobalAdIntent {
    abstract val adModel: GlobalAdUiState.Ad

    data class Impression(override val adModel: GlobalAdUiState.Ad) : GlobalAdIntent()

    data class Click(override val adModel: GlobalAdUiState.Ad) : GlobalAdIntent()
}
