/*
 * A UniversalListIntent holding one Int newsId; instances with equal newsId compare equal.
 */
package com.belderex.feature.home.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent

data class OnClickBreakingNewsCloseBtn(val newsId : Int): UniversalListIntent
