// Stand-in for the Equativ (Smart AdServer) display SDK core (com.smartadserver.android.library), which no registry serves: called members only; it sends no logs and serves no ads.
package com.smartadserver.android.library.coresdkdisplay.util

object SCSDeviceInfo : SCSDeviceInfoInterface {
    enum class DeviceType { PHONE, TABLET, TV, UNKNOWN }

    override val deviceType: DeviceType = DeviceType.PHONE

    /** Unknown connectivity. */
    override val connectivityType: Int = 0
}
