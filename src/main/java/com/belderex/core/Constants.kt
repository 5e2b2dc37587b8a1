/*
 * Builds the data, image and user API base URLs from configured bases, falling back to fixed
 * defaults when a base lacks an http or https scheme. It also builds team, competition,
 * association and push-group image URLs and push-setting URLs from the remote service's image URL,
 * and holds a delay array, a country list and empty namespace objects.
 */
package com.belderex.core

import com.belderex.core.base.remote.CyreZaRemoteService

object Constants {

    private fun defaultDataUrl() = "https://data.example"
    private fun defaultImageUrl() = "https://image.example"
    private fun defaultUserUrl() = "https://user.example"

    private fun ensureUrlOrDefault(value: String, defaultValue: () -> String): String {
        return if (value.startsWith("https:") || value.startsWith("http:")) value else defaultValue()
    }

    fun dataApiUrl(baseDataUrl: String): String =
        "${ensureUrlOrDefault(baseDataUrl, ::defaultDataUrl)}/v6/apps/ta/"

    fun imageUrl(baseImageUrl: String): String =
        "${ensureUrlOrDefault(baseImageUrl, ::defaultImageUrl)}/ta/images/"

    val backoffDelays = longArrayOf(0L, 500L)

    fun userApiUrl(baseUserUrl: String): String =
        "${ensureUrlOrDefault(baseUserUrl, ::defaultUserUrl)}/v6/apps/ta/users/"

    private val countryCodes = listOf(
        "GB", "DE", "FR", "IT", "CH", "AT", "TR", "PT", "NL", "ES", "BE"
    )

    object Ads

    object Analytics {
        fun toLabel(enabled: Boolean): String {
            // True maps to "enabled" and false to "disabled".
            return enabled.takeIf { it }?.let { "enabled" } ?: "disabled"
        }
    }

    object FavoriteTeam
    object News
    object GlobalAds
    object Subscriptions
    object Table
    object WorkManager

    /**
     * The getter is read on every call, so later changes to the service's imageUrl show up in new
     * URLs, and paths are appended with no separator.
     */
    private fun baseApiUrl() = CyreZaRemoteService.imageUrl

    fun teamImageUrl(teamId: String, size: Int): String {
        // Only exactly 256 selects the 256 variant; any other size, such as 128 or 512, yields the
        // 64 path.
        return if (size == 256) {
            "${baseApiUrl()}teams/$teamId/256"
        } else {
            "${baseApiUrl()}teams/$teamId/64"
        }
    }

    fun competitionImageUrl(competitionId: Int, size: Int): String {
        return if (size == 256) {
            "${baseApiUrl()}competitions/$competitionId/256"
        } else {
            "${baseApiUrl()}competitions/$competitionId/64"
        }
    }

    fun associationImageUrl(associationId: Int, size: Int): String {
        return if (size == 256) {
            "${baseApiUrl()}associations/$associationId/256"
        } else {
            "${baseApiUrl()}associations/$associationId/64"
        }
    }

    fun pushSettingsUrl(id: Int): String {
        return "${baseApiUrl()}pushsettings/$id"
    }

    fun pushGroupImageUrl(pushgroupId: Int, size: Int): String {
        return if (size == 256) {
            "${baseApiUrl()}pushgroups/$pushgroupId/256"
        } else {
            "${baseApiUrl()}pushgroups/$pushgroupId/64"
        }
    }
}
