package com.belderex.core.contentprovider

import android.content.ContentResolver
import android.database.ContentObserver
import android.net.Uri
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits the given uri once, then every uri reported as changed until the flow is closed.
 */
internal fun observe(uri: Uri, contentResolver: ContentResolver): Flow<Uri?> = callbackFlow {
    // With a null handler, onChange runs on the caller's binder thread, so only the non-suspending
    // trySend is used.
    val observer = object : ContentObserver(null) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            trySend(uri)
        }
    }
    // A failed registration is swallowed, so the flow then emits only the initial uri.
    runCatching {
        contentResolver.registerContentObserver(uri, true, observer)
    }
    trySend(uri)
    awaitClose {
        runCatching {
            contentResolver.unregisterContentObserver(observer)
        }
    }
}
