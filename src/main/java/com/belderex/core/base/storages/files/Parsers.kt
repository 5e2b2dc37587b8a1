package com.belderex.core.base.storages.files

import com.google.gson.Gson
import io.reactivex.Single

/**
 * Turns a file's text into an object of the given class (Gson).
 */
object Parsers {
    fun <R> forClass(to: Class<R>): (Single<String>) -> Single<R?> = { text ->
        text.map { json -> Gson().fromJson(json, to) }
    }
}
