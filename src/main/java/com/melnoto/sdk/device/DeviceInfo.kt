/*
 * Reports device facts, read fresh on each access from Build and the http.agent property.
 * trackingFlag is 1 only when CallbackQueue.trackingEnabled is true; false or null give 2.
 */
package com.melnoto.sdk.device

import android.os.Build
import com.melnoto.sdk.util.CallbackQueue

object DeviceInfo {
    val hardware: String
        get() = Build.HARDWARE

    val brand: String
        get() = Build.BRAND

    val model: String?
        get() = Build.MODEL

    val osVersion: String
        get() = Build.VERSION.SDK_INT.toString()

    val userAgent:String?
        get() = System.getProperty("http.agent")


    val trackingFlag: Int
        get() =  if( CallbackQueue.trackingEnabled == true) 1 else  2
}
