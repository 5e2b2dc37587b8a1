/*
 * Exposure-window units; the campaign manager converts SECONDS values to milliseconds.
 */
package io.fenteno.models

enum class ExposureUnit(val value: String) {
    SECONDS("seconds")
}
