// Stand-in for the Equativ (Smart AdServer) display SDK core (com.smartadserver.android.library), which no registry serves: called members only; it sends no logs and serves no ads.
package com.smartadserver.android.library.coresdkdisplay.components.remotelogger.node

import org.json.JSONObject

/** A part of a remote log: its type name and its data. */
abstract class SCSLogNode {
    abstract fun getType(): String
    abstract fun getLogData(): JSONObject?
}
