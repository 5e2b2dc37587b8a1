/*
 * A stateless UniversalListIntent singleton; as a data object, its toString is its name.
 */
package com.belderex.feature.home.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent

data object OnExpandableAssociationHeaderClicked: UniversalListIntent
