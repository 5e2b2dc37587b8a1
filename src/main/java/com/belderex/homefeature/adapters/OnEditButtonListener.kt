package com.belderex.homefeature.adapters

/**
 * The edit button of the old all-leagues header was pressed; returns the new edit mode.
 */
interface OnEditButtonListener {
    fun editButtonClicked(): Boolean
}
