/*
 * Models a user attribute value as one of ten serializable kinds. Each kind keeps its data in a
 * form kotlinx.serialization can store, with dates and instants kept as text and arrays kept as
 * lists. Callers read the data through value(), which turns the stored form into a usable object,
 * and read the kind through type().
 */
package io.fenteno.storage.userData

import android.os.Build
import io.fenteno.views.toDate
import java.time.Instant
import java.util.Date
import kotlinx.serialization.Serializable

@Serializable
sealed class PLYUserAttributeValue {

    @Serializable
    data class StringValue(val value: String): PLYUserAttributeValue() {
        override fun value(): String = value
    }

    @Serializable
    data class BooleanValue(val value: Boolean): PLYUserAttributeValue() {
        override fun value(): Boolean = value
    }

    @Serializable
    data class IntValue(val value: Int): PLYUserAttributeValue() {
        override fun value(): Int = value
    }

    @Serializable
    data class FloatValue(val value: Float): PLYUserAttributeValue() {
        override fun value(): Float = value
    }

    @Serializable
    data class DateValue(val value: String): PLYUserAttributeValue() {
        /**
         * Parses the stored text through toDate on every call, and the result may be null.
         */
        override fun value(): Date? = value.toDate()
    }

    @Serializable
    data class InstantValue(val value: String): PLYUserAttributeValue() {
        // Falls back to the raw string when Instant is unavailable or the text cannot be parsed
        override fun value(): Any {
            // Instant needs API level 26, so on older devices callers receive the raw String and
            // must handle either type.
            return if (Build.VERSION.SDK_INT >= 26) {
                try {
                    Instant.parse(value)
                } catch (e: Exception) {
                    value
                }
            } else {
                value
            }
        }
    }

    @Serializable
    data class StringArrayValue(val value: List<String>): PLYUserAttributeValue() {
        /**
         * Each call builds a new array from the stored list, so changing the returned array leaves
         * the stored list unchanged.
         */
        override fun value(): Array<String> = value.toTypedArray()
    }

    @Serializable
    data class IntArrayValue(val value: List<Int>): PLYUserAttributeValue() {
        override fun value(): Array<Int> = value.toTypedArray()
    }

    @Serializable
    data class FloatArrayValue(val value: List<Float>): PLYUserAttributeValue() {
        override fun value(): Array<Float> = value.toTypedArray()
    }

    @Serializable
    data class BooleanArrayValue(val value: List<Boolean>): PLYUserAttributeValue() {
        override fun value(): Array<Boolean> = value.toTypedArray()
    }

    /**
     * The return type differs by subclass. type() matches every subclass in a when without an else
     * branch, so adding a subclass requires adding a branch there.
     */
    abstract fun value(): Any?

    fun type(): PLYUserAttributeType =
        when (this) {
            is StringValue -> PLYUserAttributeType.STRING
            is IntValue -> PLYUserAttributeType.INT
            is FloatValue -> PLYUserAttributeType.FLOAT
            is BooleanValue -> PLYUserAttributeType.BOOLEAN
            is DateValue -> PLYUserAttributeType.DATE
            is InstantValue -> PLYUserAttributeType.INSTANT
            is StringArrayValue -> PLYUserAttributeType.STRING_ARRAY
            is IntArrayValue -> PLYUserAttributeType.INT_ARRAY
            is FloatArrayValue -> PLYUserAttributeType.FLOAT_ARRAY
            is BooleanArrayValue -> PLYUserAttributeType.BOOLEAN_ARRAY
        }
}
