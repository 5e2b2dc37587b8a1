package com.belderex.ui.navigation

/** The value of the tooltip destinations' composition local; no member of it is read yet. */
class TooltipController
