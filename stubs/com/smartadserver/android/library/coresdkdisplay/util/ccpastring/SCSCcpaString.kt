// Stand-in for the Equativ (Smart AdServer) display SDK core (com.smartadserver.android.library), which no registry serves: called members only; it sends no logs and serves no ads.
package com.smartadserver.android.library.coresdkdisplay.util.ccpastring

class SCSCcpaString {
    enum class CcpaVersion { CCPA_VERSION_UNKNOWN }
}
