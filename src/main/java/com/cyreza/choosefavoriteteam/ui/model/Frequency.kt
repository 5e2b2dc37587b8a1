package com.cyreza.choosefavoriteteam.ui.model

/** Unit of the interval after which the choose-favorite-team modal may be shown again. */
enum class Frequency {
    DAY,
    WEEK,
    MONTH,
}
