package com.belderex.core.manager

import com.belderex.core.R

/**
 * All three fields are string resource ids, not text; negativeButtonText defaults to R.string.core_cancel.
 */
data class ConfirmationDialogState(
    val title: Int,
    val text: Int,
    val negativeButtonText: Int = R.string.core_cancel
)
