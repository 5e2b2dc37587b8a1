package com.melnoto.sdk

import android.util.Log

object RTBSDKManager {

    /** The manager itself; the SDK's files reach it as RTBSDKManager.instance. */
    val instance: RTBSDKManager get() = this

    /**
     * Both consent values are null until set. ccpaConsent also accepts null to clear the value.
     * Properties keep the JVM names getCcpaConsent/setCcpaConsent, getGdprConsent, isLoggingEnabled/
     * setLoggingEnabled, getVersion and isTestMode/setTestMode.
     */
    var ccpaConsent: Boolean? = null
    var gdprConsent: Boolean? = null
        private set

    var isLoggingEnabled = true
    private var logLevel = Log.INFO

    val version: String get() = "1.4.7"

    private var defaultConsent : Boolean? = false

    var isTestMode = false
}
