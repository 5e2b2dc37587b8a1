/*
 * A single shared UniversalListIntent instance that carries no data and acts only as a signal.
 */
package com.belderex.feature.home.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent

data object OnShowAllAssociationsCollapsed: UniversalListIntent
