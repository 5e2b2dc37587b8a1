package com.belderex.core

fun currentMillis(): Long = System.currentTimeMillis()

/**
 * Integer division truncates toward zero, so 1999 ms gives 1 second.
 */
fun currentEpochSeconds(): Long = currentMillis() / 1000

fun Double?.doubleOrZero(): Double = this ?: 0.0

fun Int?.intOrNegativeOne(): Int = this ?: -1

fun Long?.longOrNegativeOne(): Long = this ?: -1

fun String?.stringOrEmpty(): String = this ?: ""

fun <T> List<T>?.listOrEmpty(): List<T> = this ?: emptyList()

fun Boolean?.booleanOrFalse(): Boolean = this ?: false
