package com.belderex.listeners

/** The host of the old news rows (handed to CyreZaItemAdapter); no member of it is called yet. */
interface OnNewsClickListener
