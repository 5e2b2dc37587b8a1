/*
 * A data-object UniversalListIntent with no properties; every reference points to the same
 * instance.
 */
package com.belderex.feature.home.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent

data object OnSwipePage: UniversalListIntent
