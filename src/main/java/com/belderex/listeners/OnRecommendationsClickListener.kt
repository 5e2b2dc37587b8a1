package com.belderex.listeners

/** The host of the old recommendation rows (handed to CyreZaItemAdapter); no member of it is called yet. */
interface OnRecommendationsClickListener
