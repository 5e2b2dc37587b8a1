@file:JvmName("WinnerTextOfKt")

package com.belderex.core.util.ui

/**
 * Same as String.createWinner, in call form.
 */
fun createWinner(teamName: String): CharSequence = teamName.createWinner()
