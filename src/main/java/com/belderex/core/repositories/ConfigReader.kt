/*
 * Reads a whole file as text on the IO dispatcher and parses it with Gson into the reified type.
 */
package com.belderex.core.repositories

import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun <reified T> read(file: File): T? = withContext(Dispatchers.IO) {
    file.bufferedReader().use {
        val json = it.readText()
        Gson().fromJson(json, T::class.java)
    }
}
