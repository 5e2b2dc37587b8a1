/*
 * Carries the layout string of one ad as an immutable value.
 */
package com.belderex.models.coredata

data class AdObject(val layout:String)
