package io.fenteno.storage.userData

/**
 * Get dictionary of campaign IDs to their display counts
 */
internal fun PLYUserData.getCampaignsDisplayCounts(): Map<String, Int> {
    return campaigns.mapValues { it.value.displayCount }
}

/**
 * Get dictionary of campaign IDs to their first display dates
 */
@Suppress("UNCHECKED_CAST")
internal fun PLYUserData.getCampaignsFirstDisplayDates(): Map<String, String> {
    // Campaigns with no first display date are dropped, so the unchecked cast to non-null values
    // holds and never-displayed campaigns are absent rather than null.
    return campaigns.mapValues { it.value.firstDisplayDate }.filterValues { it != null } as Map<String, String>
}

/**
 * Get dictionary of campaign IDs to their last display dates
 */
internal fun PLYUserData.getCampaignsLastDisplayDates(): Map<String, String> {
    return campaigns.mapValues { it.value.lastDisplayDate ?: "" }
}

/**
 * Get dictionary of campaign IDs to the session number when they were last displayed
 */
internal fun PLYUserData.getCampaignsLastDisplayedSessionNumbers(): Map<String, Int> {
    return campaigns.mapValues { it.value.lastSessionNumber }
}

/**
 * Get the internal_id of the placement that was most recently converted
 */
internal fun PLYUserData.getLastPlacementConverted(): String? {
    // Dates are compared as strings, so "most recent" is correct only while their format sorts
    // chronologically as text. Returns null when no placement has a conversion date.
    return placements.values
        .filter { it.lastConversionDate != null }
        .maxByOrNull { it.lastConversionDate!! }
        ?.internalId
}

/**
 * Get the internal_id of the placement that was most recently displayed
 */
internal fun PLYUserData.getLastPlacementDisplayed(): String? {
    // Null only when there are no placements.
    return placements.values
        .maxByOrNull { it.lastDisplayDate }
        ?.internalId
}

/**
 * Get the screen that was most recently converted
 */
internal fun PLYUserData.getLastPresentationConverted(): PLYScreenEntity? {
    // The last element of convertedDates is taken as the screen's newest conversion and compared
    // as text.
    return screens.values
        .filter { it.convertedDates.isNotEmpty() }
        .maxByOrNull { it.convertedDates.lastOrNull() ?: "" }
}

/**
 * Get timestamp of when the last converted screen was converted
 */
internal fun PLYUserData.getLastPresentationConvertedAt(): String? {
    return getLastPresentationConverted()?.convertedDates?.lastOrNull()
}

/**
 * Get the screen that was most recently dismissed
 */
internal fun PLYUserData.getLastPresentationDismissed(): PLYScreenEntity? {
    // Screens never dismissed are excluded; null if none were dismissed.
    return screens.values
        .filter { it.lastDismissDate != null }
        .maxByOrNull { it.lastDismissDate ?: "" }
}

/**
 * Get timestamp of when the last dismissed screen was dismissed
 */
internal fun PLYUserData.getLastPresentationDismissedAt(): String? {
    return getLastPresentationDismissed()?.lastDismissDate
}

/**
 * Get the screen that was most recently displayed
 */
internal fun PLYUserData.getLastPresentationDisplayed(): PLYScreenEntity? {
    return screens.values.maxByOrNull { it.lastDisplayDate }
}

/**
 * Get timestamp of when the last displayed screen was displayed
 */
internal fun PLYUserData.getLastPresentationDisplayedAt(): String? {
    return getLastPresentationDisplayed()?.lastDisplayDate
}

/**
 * Get the number of presentations that were dismissed
 */
internal fun PLYUserData.getNumberOfPresentationsDismissed(): Int {
    // Totals over all screens; 0 when there are none.
    return screens.values.sumOf { it.dismissCount }
}

/**
 * Get the number of presentations that were displayed
 */
internal fun PLYUserData.getNumberOfPresentationsDisplayed(): Int {
    return screens.values.sumOf { it.displayCount }
}
