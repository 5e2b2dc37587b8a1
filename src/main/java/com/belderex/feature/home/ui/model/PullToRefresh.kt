/*
 * A payload-free UniversalListIntent singleton, matched by type or equality in intent handlers.
 */
package com.belderex.feature.home.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent

data object PullToRefresh : UniversalListIntent
