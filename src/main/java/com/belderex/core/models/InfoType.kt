/*
 * Wraps a single text value and compares by that text.
 */
package com.belderex.core.models

data class InfoType(val text: String)
