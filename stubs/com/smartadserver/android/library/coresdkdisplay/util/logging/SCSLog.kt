// Stand-in for the Equativ (Smart AdServer) display SDK core (com.smartadserver.android.library), which no registry serves: called members only; it sends no logs and serves no ads.
package com.smartadserver.android.library.coresdkdisplay.util.logging

import android.util.Log

class SCSLog private constructor() {
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }

    companion object {
        private val instance = SCSLog()

        fun getInstance(): SCSLog = instance
    }
}
