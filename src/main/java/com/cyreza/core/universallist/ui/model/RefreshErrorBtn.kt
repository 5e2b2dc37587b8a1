package com.cyreza.core.universallist.ui.model

/** The refresh button of the error state was pressed. */
data object RefreshErrorBtn : UniversalListIntent
