package com.belderex.core.manager

import com.belderex.core.R

/**
 * All three fields are string resource ids, not text; negativeButtonText defaults to R.string.z2.
 */
data class ConfirmationDialogState(
    val title: Int,
    val text: Int,
    val negativeButtonText: Int = R.string.z2
)
