package com.belderex.ui.model

/** An extra button of a CyreZaDialog: its [text], and the [action] it runs before the dialog closes. */
data class MultiChoiceItem(
    val text: String,
    val action: () -> Unit,
)
