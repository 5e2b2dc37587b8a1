// Stand-in: part of the Gravite/Brightwave RTB SDK (com.melnoto.sdk) that the partial SDK tree lacks;
// no registry serves it. Plain, no network: every ad request answers "no fill".
package com.melnoto.sdk.device

/** App name and version, set by SdkInitializer. */
object AppInfo {
    var appName: String? = null
    var appVersion: String? = null
}
