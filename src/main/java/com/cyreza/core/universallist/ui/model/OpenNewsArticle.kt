package com.cyreza.core.universallist.ui.model

import com.belderex.core.navigation.NewsNavModel

/**
 * Intent wrapping a NewsNavModel; ordinary class, so two instances never compare equal.
 */
class OpenNewsArticle(val navModel: NewsNavModel) : UniversalListIntent
