// Stand-in for the Equativ (Smart AdServer) display SDK core (com.smartadserver.android.library), which no registry serves: called members only; it sends no logs and serves no ads.
package com.smartadserver.android.library.coresdkdisplay.util

import org.json.JSONObject

object SCSUtil {
    /** A JSON object with the map's entries in key order. */
    fun mapToSortedJSONObject(map: Map<String, Any>): JSONObject {
        val json = JSONObject()
        map.toSortedMap().forEach { (key, value) -> json.put(key, value) }
        return json
    }
}
