/*
 * Parses a JSON string's "languages" object into LanguageTranslation entries keyed by locale tag,
 * then picks one for a given country and language. Lookup tries the exact "language-country" key
 * first, then the first key containing the language, then the "px" entry, and finally an empty
 * LanguageTranslation.
 */
package com.belderex.core.models.notifications

import com.belderex.core.models.LanguageTranslation
import com.google.gson.Gson
import org.json.JSONObject
import java.util.Locale

class NotificationLocalizations(localizationSource: String) {
    /**
     * LinkedHashMap keeps the JSON key order, so the fallback scan in getTranslation returns the
     * earliest matching key.
     */
    private val languages: LinkedHashMap<String, LanguageTranslation>

    // Function to get translations for push notifications
    fun getTranslation(
        country: String = Locale.getDefault().country,
        language: String = Locale.getDefault().language
    ): LanguageTranslation {
        // For example, language "pt" and country "BR" look up the key "pt-BR".
        return languages["$language-$country"] ?: run {
            languages.keys.forEach {
                // This is a substring match, so "en" matches both "en-US" and "en-GB", and
                // whichever was inserted first wins.
                if (it.contains(language)) return languages[it] ?: return LanguageTranslation()
            }
            languages["px"] ?: LanguageTranslation()
        }
    }

    // Function to check if localization data is available
    val isLocalizationAvailable: Boolean
        get() = languages.isNotEmpty()

    // Initialization block for parsing the JSON string containing localization data
    init {
        languages = LinkedHashMap()
        try {
            val root = JSONObject(localizationSource)
            val languagesFromJSON = root.getJSONObject("languages")
            for (lang in languagesFromJSON.keys()) {
                val languageJson = languagesFromJSON.getJSONObject(lang)
                languages[lang] =
                    Gson().fromJson(languageJson.toString(), LanguageTranslation::class.java)
            }
        } catch (e: Exception) {
             // A parse error keeps whatever entries were already added; if none were added,
             // isLocalizationAvailable is false.
             e.printStackTrace()
        }
    }
}
