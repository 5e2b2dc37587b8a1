package com.smartadserver.android.library.coresdkdisplay.util

/**
 * Simple interface giving access to the device type.
 */
interface SCSDeviceInfoInterface {
    /**
     * Read-only, so implementers need only a getter for the type.
     */
    val deviceType: SCSDeviceInfo.DeviceType
    val connectivityType: Int
}
