package com.belderex.notifications.history

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belderex.ui.basics.RichText
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

@Composable
fun renderPayloadValues(payload: Map<String, String?>) {
    for (key in payload.keys) {
        val value = payload[key]
        // A null value renders as the text "null", because the template prints the null result of
        // the safe call.
        val text = "<b>$key</b> = ${value?.prettyPrintIfJson()}"
        RichText(Modifier.padding(vertical = 2.dp), text)
    }
}

/**
 * Only values starting with "[" or "{" are parsed, so JSON with leading whitespace stays raw.
 */
private fun String.prettyPrintIfJson(): String {
    if (startsWith("[") || startsWith("{")) {
        val gson = GsonBuilder().setLenient().setPrettyPrinting().create()
        try {
            val json = gson.toJson(JsonParser.parseString(this))
            // RichText takes HTML, so indent spaces become &nbsp; and newlines become <br/>.
            return json.replace("  ", "&nbsp;&nbsp;").replace("\n", "<br/>&nbsp;")
        } catch (_: Exception) {
            // not valid JSON, fall back to the raw value
        }
    }
    return this
}
