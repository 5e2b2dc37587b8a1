package com.cyreza.core.universallist.ui.model

import com.belderex.core.navigation.MatchDetailsNavModel

/**
 * Intent holding a MatchDetailsNavModel; not a data class, so equality is by reference.
 */
class OpenMatchDetails(val navModel: MatchDetailsNavModel) : UniversalListIntent
