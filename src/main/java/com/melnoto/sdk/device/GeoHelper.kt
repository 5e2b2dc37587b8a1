/*
 * Supplies the device's last known location, and its latitude and longitude as Floats, for ad
 * requests; it also provides its own log tag. SdkInitializer sets locationManager and
 * applicationContext. No fresh fix is ever requested. location tries the passive provider when
 * fine permission is granted, otherwise the network provider when coarse or fine permission is
 * granted, and otherwise returns null.
 */
package com.melnoto.sdk.device

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import com.melnoto.sdk.RTBSDKManager
import com.melnoto.sdk.core.LogTag
import com.melnoto.sdk.core.Logger2
import java.lang.ref.WeakReference

object GeoHelper : LogTag {
    var locationManager: LocationManager? = null
    lateinit var applicationContext: WeakReference<Context>

    val location: Location?
        get() {
            // A location is read only when the SDK manager reports test mode. In every other case
            // this logs at level 2 and returns null.
            if (!RTBSDKManager.instance.isTestMode) {
                if (Logger2.isLoggable(2)) {
                    Logger2.printChunked(2, Logger2.formatMessage(this, "Geo tracking disabled."))
                }
                return null
            }

            // locationManager starts as null, and stays null until SdkInitializer assigns it.
            val manager = locationManager ?: run {
                if (Logger2.isLoggable(6)) {
                    Logger2.printChunked(6, Logger2.formatMessage(this, "Location Manager not initialized"))
                }
                return null
            }

            return try {
                // If the weak context has been collected, this yields false, the same as a denied
                // permission.
                val hasFine = applicationContext.get()?.let {
                    it.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                } ?: false

                // Fine permission also allows the coarse (network) provider
                val hasCoarse = hasFine || applicationContext.get()?.let {
                    it.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                } ?: false

                when {
                    // If the passive provider is disabled, control falls through to the network
                    // check, which fine permission also satisfies.
                    hasFine && manager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER) -> {
                        if (Logger2.isLoggable(2)) {
                            Logger2.printChunked(2, Logger2.formatMessage(this, "Accessing fine location."))
                        }
                        // getLastKnownLocation returns null when the provider has no cached fix.
                        manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
                    }
                    hasCoarse && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> {
                        if (Logger2.isLoggable(2)) {
                            Logger2.printChunked(2, Logger2.formatMessage(this, "Accessing coarse location."))
                        }
                        manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                    }
                    else -> {
                        if (Logger2.isLoggable(2)) {
                            Logger2.printChunked(2, Logger2.formatMessage(this, "No location permissions granted."))
                        }
                        null
                    }
                }
            } catch (e: SecurityException) {
                if (Logger2.isLoggable(6)) {
                    Logger2.printChunked(6, Logger2.formatMessage(this, "Error obtaining location: ${e.message}"))
                }
                if (Logger2.isLoggable(2)) {
                    Logger2.printChunked(2, Logger2.formatMessage(this, "Failed to obtain location."))
                }
                null
            }
        }



    val latitude: Float?
        get() = location?.latitude?.toFloat()

    val longitude: Float?
        get() = location?.longitude?.toFloat()

    override fun getTag(): String {
        return "RTBGeoHelper"
    }
}
