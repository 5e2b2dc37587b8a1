/*
 * Lists all eight LegacySounds in a fixed order, used to map stored file names back to labels.
 */
@file:JvmName("NotificationSoundsViewModelKt")

package com.belderex.homefeature.viewmodels

val sounds = listOf(
    LegacySounds.Referee,
    LegacySounds.Plop,
    LegacySounds.Horn,
    LegacySounds.Honk,
    LegacySounds.Coin,
    LegacySounds.Siren,
    LegacySounds.Cheer,
    LegacySounds.Goooal
)
