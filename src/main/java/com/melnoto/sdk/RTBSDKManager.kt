package com.melnoto.sdk

import android.util.Log

object RTBSDKManager {

    /**
     * Both consent values are null until set. setCcpaConsent also accepts null to clear the value.
     */
    private var ccpaConsent : Boolean? = null
    private var gdprConsent : Boolean? = null

    private var loggingEnabled = true
    private var logLevel = Log.INFO

    fun getVersion() = "1.4.7"
    fun isTestMode() = testMode
    fun getCcpaConsent() = ccpaConsent
    fun isLoggingEnabled() = loggingEnabled
    fun getGdprConsent() = gdprConsent

    private var defaultConsent : Boolean? = false

    private var testMode = false

    fun setCcpaConsent(ccpa:Boolean?){
        this.ccpaConsent = ccpa
    }


    fun setLoggingEnabled(enabled: Boolean) {
        this.loggingEnabled = enabled
    }

    fun setTestMode(testMode:Boolean){
        this.testMode = testMode
    }



}
