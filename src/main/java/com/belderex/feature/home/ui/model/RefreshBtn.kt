/*
 * A singleton UniversalListIntent without fields, so one shared instance serves every dispatch.
 */
package com.belderex.feature.home.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent

data object RefreshBtn : UniversalListIntent
