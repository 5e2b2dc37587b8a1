package com.belderex.competitionfeature.interfaces

/**
 * Declares no members; implementing it only marks a type.
 */
interface OnRoundsClickListener
