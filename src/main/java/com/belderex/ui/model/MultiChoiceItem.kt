package com.belderex.ui.model

/** An extra button of a CyreZaDialog: its [text], and what it does ([onClick]) before the dialog closes. */
data class MultiChoiceItem(
    val text: String,
    val onClick: () -> Unit,
)
