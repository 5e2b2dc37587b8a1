/*
 * Builds the sorted query-parameter map sent with data API requests. Country and language come
 * from the custom locale when one is given, otherwise from the default locale. Fixed device and
 * version values are added next, then a device name only when isTADevice passes. Caller pairs go
 * in last, so they override any key with the same name.
 */
package com.belderex.core.models.coredata

import android.content.Context
import com.belderex.core.base.util.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import java.util.SortedMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DataAPIQueryParamsProvider @Inject constructor(@ApplicationContext val context: Context) {
    fun queryParams(additionalQueries: Array<Pair<String, String>> = emptyArray(), customLocale: Locale? = null): SortedMap<String, String> {
        val map = mutableMapOf<String, String>()
        customLocale
            ?.let {
                map["country"] = it.country.lowercase(Locale.ROOT)
            }
            ?: run {
                map["country"] = Locale.getDefault().country.lowercase(Locale.ROOT)
            }

        map["device_type"] = 1.toString()
        // This default is overwritten just below, so the custom locale's language wins whenever
        // one is passed.
        map["language"] =
            Locale.getDefault().language
        customLocale
            ?.let {
                map["language"] = it.language
            }
            ?: run {
                map["language"] = Locale.getDefault().language
            }


        map["version_code"] = "202506262"
        map["version_name"] = "7.2.5"
        if (with(Utils) { context.isTADevice() }) {
            map["device_name"] = with(Utils) { context.getDeviceName() }
        }
        additionalQueries.forEach {
            map[it.first] = it.second
        }
        // Sorting by key keeps the order stable, for example country, then device_type, then
        // language.
        return map.toMap().toSortedMap()
    }
}
