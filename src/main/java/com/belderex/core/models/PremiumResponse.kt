package com.belderex.core.models

import com.belderex.core.R

/**
 * title and message hold string resource ids, not text, so callers must resolve them through
 * resources.
 */
sealed class PremiumResponse(val title: Int, val message: Int){
    data object Success : PremiumResponse(R.string.P0, R.string.O0)
    data object Error : PremiumResponse(R.string.R0, R.string.Q0)
}
