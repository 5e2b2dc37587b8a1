// Stand-in for the Sourcepoint consent library (com.sourcepoint.cmplibrary), which no registry serves: called members only.
// It asks for GDPR consent with a plain accept/reject view and stores the answer the way a CMP does (IABTCF_* preferences).
package com.sourcepoint.cmplibrary.data.local

import android.content.SharedPreferences

fun SharedPreferences.putBoolean(key: String, value: Boolean) {
    edit().putBoolean(key, value).apply()
}
