package com.cyreza.core.universallist.ui.model

import com.belderex.core.navigation.CompetitionNavModel

/**
 * Intent carrying a CompetitionNavModel; as a plain class, instances compare by identity.
 */
class OpenCompetition(val navModel: CompetitionNavModel) : UniversalListIntent
