package com.cyreza.favoriteteam

import android.content.Context
import androidx.preference.PreferenceManager
import com.belderex.testsupport.TestBackend

/** The app pointed at the backend replacement, with [extra] settings in its two preference files. */
internal fun pointAppAt(context: Context, extra: (android.content.SharedPreferences.Editor) -> Unit = {}) {
    TestBackend.start()
    for (prefs in listOf(
        PreferenceManager.getDefaultSharedPreferences(context),
        context.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE),
    )) {
        prefs.edit().also(extra).commit()
    }
}
