/*
 * Declares an empty internal object, visible only inside this Kotlin module.
 */
package com.belderex.showkase

internal object ShowkaseConstants
