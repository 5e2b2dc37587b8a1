/*
 * A payload-free list intent; as a data object it exists as one shared instance.
 */
package com.belderex.feature.home.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent

data object AutoRefresh : UniversalListIntent
