package com.belderex.core.a_newstructure.data.local.room

/**
 * Lösche das gesamte Environment-Caching
 */
suspend fun AppDatabase.clearEnvironmentData() {
    // Leert das gesamte Home Caching
    homeDao.deleteAll()
    // The notification cache is cleared as well, not only the home table.
    notificationCacheDao.clearAll()
}
