/*
 * Provides composable transformers that take a Single emitting raw text and return a Single
 * emitting a decoded or parsed value, so callers can chain them, for example base64GzipParser
 * followed by objectParser. Each does its work inside map, so a decode or parse exception reaches
 * subscribers as an error signal rather than being thrown to the caller.
 */
package com.belderex.core.storages.files

import com.belderex.core.util.Utils
import com.google.gson.GsonBuilder
import io.reactivex.Single
import org.json.JSONArray
import org.json.JSONObject

object Parsers {
    val base64GzipParser: (Single<String>) -> Single<String> = {
        it.map { encodedData -> Utils.decodeBase64Gzip(encodedData) }
    }

    val jsonObjectParser: (Single<String>) -> Single<JSONObject> = {
        it.map { json -> JSONObject(json) }
    }

    val jsonArrayParser: (Single<String>) -> Single<JSONArray> = {
        it.map { json -> JSONArray(json) }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> listParser(): (Single<String>) -> Single<List<T>> {
        // Passes the erased Array<Any> class, because T is not reified here and its runtime class
        // cannot be recovered.
        return listParser(Array<Any>::class.java as Class<Array<T>>)
    }

    /**
     * A fresh Gson instance is built for every emission; Gson fills a typed array, which toList
     * copies into a List.
     */
    fun <T> listParser(to: Class<Array<T>>): (Single<String>) -> Single<List<T>> {
        return { rawSInputStream: Single<String> ->
            rawSInputStream.map { rawJson ->
                GsonBuilder().create().fromJson(rawJson, to).toList()
            }
        }
    }

    /**
     * The reified T lets callers write objectParser<Foo>() and forwards T's runtime class to the
     * overload below.
     */
    inline fun <reified T : Any> objectParser(): (Single<String>) -> Single<T> {
        return objectParser(T::class.java)
    }

    fun <T : Any> objectParser(to: Class<T>): (Single<String>) -> Single<T>{
        return { rawSInputStream: Single<String> ->
            rawSInputStream.map { rawJson -> GsonBuilder().create().fromJson(rawJson, to) }
        }
    }
}
