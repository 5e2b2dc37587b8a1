/*
 * Theme implementation that pairs an icon resource with four color values.
 */
package com.belderex.models

data class CyreZaTheme(
    val iconRes: Int,
    override val primaryColor: Int,
    override val secondaryColor: Int,
    override val appBarColor: Int,
    override val accentColor: Int
) : Theme
