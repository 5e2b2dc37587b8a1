/*
 * Converts Kotlin values from maps and lists into kotlinx.serialization JSON trees. mapJsonValue
 * handles one map entry and passes nested lists and maps to the two toJsonElement functions, which
 * call each other recursively. Dates become the string from toISO8601. Instant becomes its
 * toString text on API 26 and up. Strings, Booleans, Ints and Floats become primitives. Every
 * other type, null included, makes mapJsonValue return null or is left out of the enclosing array
 * or object.
 */
package io.fenteno.common

import android.os.Build
import io.fenteno.views.toISO8601
import java.time.Instant
import java.util.Date
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Returns null for unsupported types, so the caller decides whether to skip the entry; Long and
 * Double values are not matched and also end up null.
 */
internal fun Map.Entry<String, Any?>.mapJsonValue(): JsonElement? =
    when (value) {
        is Date -> JsonPrimitive(
            (value as Date).toISO8601()
        )

        is String -> JsonPrimitive(
            value as String
        )

        is Boolean -> JsonPrimitive(
            value as Boolean
        )

        is Int -> JsonPrimitive(
            value as Int
        )

        is Float -> JsonPrimitive(
            value as Float
        )

        is Array<*> -> {
            // An array is converted only if every element has the same one of the four primitive
            // types, so a mixed array such as ["a", 1] gives null. An empty array passes the first
            // all check and becomes an empty JsonArray.
            val list = when {
                (value as Array<*>).all { it is String } -> {
                    (value as Array<*>).map {
                        JsonPrimitive(
                            it as String
                        )
                    }
                }

                (value as Array<*>).all { it is Int } -> {
                    (value as Array<*>).map {
                        JsonPrimitive(
                            it as Int
                        )
                    }
                }

                (value as Array<*>).all { it is Float } -> {
                    (value as Array<*>).map {
                        JsonPrimitive(
                            it as Float
                        )
                    }
                }

                (value as Array<*>).all { it is Boolean } -> {
                    (value as Array<*>).map {
                        JsonPrimitive(
                            it as Boolean
                        )
                    }
                }

                else -> null
            }

            list?.let {
                JsonArray(it)
            }
        }

        is List<*> -> {
            (value as List<*>).toJsonElement()
        }

        is Map<*, *> -> {
            (value as Map<*, *>).toJsonElement()
        }

        else -> {
            // Instant is only available from API 26
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && value is Instant) {
                JsonPrimitive(
                    (value as Instant).toString()
                )
            } else {
                null
            }
        }
    }

internal fun List<*>.toJsonElement(): JsonElement {
    // mapNotNull drops elements that convert to null, so the array can be shorter than the list:
    // ["a", 1L, true] becomes ["a", true].
    val list = mapNotNull {
        when (it) {
            is Map<*, *> -> (it as Map<*, *>).toJsonElement()
            is List<*> -> (it as List<*>).toJsonElement()
            is Date -> JsonPrimitive((it as Date).toISO8601())
            is String -> JsonPrimitive(it as String)
            is Boolean -> JsonPrimitive(it as Boolean)
            is Int -> JsonPrimitive(it as Int)
            is Float -> JsonPrimitive(it as Float)
            else -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    when (it) {
                        is Instant -> JsonPrimitive((it as Instant).toString())
                        else -> null
                    }
                } else {
                    null
                }
            }
        }
    }

    return JsonArray(list)
}

internal fun Map<*, *>.toJsonElement(): JsonElement {
    // An entry is skipped if its key is not a String or its value is null or unsupported, so {"a":
    // 1, 2: "x", "b": null} becomes {"a": 1}.
    val map = mapNotNull {
        (it.key as? String)?.let { key ->
            it.value
                ?.let { value ->
                    when (value) {
                        is Map<*, *> -> key to (value as Map<*, *>).toJsonElement()
                        is List<*> -> key to (value as List<*>).toJsonElement()
                        is Date -> key to JsonPrimitive((value as Date).toISO8601())
                        is String -> key to JsonPrimitive(value as String)
                        is Boolean -> key to JsonPrimitive(value as Boolean)
                        is Int -> key to JsonPrimitive(value)
                        is Float -> key to JsonPrimitive(value)
                        else -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                when (value) {
                                    is Instant -> key to JsonPrimitive((value).toString())
                                    else -> null
                                }
                            } else {
                                null
                            }
                        }
                    }
                }
        }
    }.toMap()

    return JsonObject(map)
}
