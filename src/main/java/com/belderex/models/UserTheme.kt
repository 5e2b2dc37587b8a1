/*
 * Holds a user's four theme colour values as a Theme.
 */
package com.belderex.models

data class UserTheme(override val primaryColor: Int, override val secondaryColor:Int, override val appBarColor:Int, override val accentColor:Int):Theme
