package com.belderex.core.util.ui.news_tabs

/** A tap on the news tab of category [index], shown at [position]. */
interface OnClick {
    fun onClick(index: Int, position: Int)
}
