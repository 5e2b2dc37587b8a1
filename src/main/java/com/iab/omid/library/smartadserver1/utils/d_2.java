/*
 * Writes warnings and errors to the Android log under the tag OMIDLIB, but only when a_2.a is set
 * and the message is non-empty; a non-null exception passed to the error method skips both checks.
 */
package com.iab.omid.library.smartadserver1.utils;

import android.text.TextUtils;
import android.util.Log;

public final class d_2 {
    public static void a(String message) {
        if (com.iab.omid.library.smartadserver1.a_2.a && !TextUtils.isEmpty(message)) {
            // debug messages are not written to the log
        }
    }

    public static void b(String message) {
        if ((com.iab.omid.library.smartadserver1.a_2.a) && !TextUtils.isEmpty(message)) {
            Log.w("OMIDLIB", message);
        }
    }

    public static void a(String message, Exception e) {
        if ((com.iab.omid.library.smartadserver1.a_2.a && !TextUtils.isEmpty(message)) || e != null) {
            Log.e("OMIDLIB", message, e);
        }
    }
}
