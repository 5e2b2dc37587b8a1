// Stand-in for the Sourcepoint consent library (com.sourcepoint.cmplibrary), which no registry serves: called members only.
// It asks for GDPR consent with a plain accept/reject view and stores the answer the way a CMP does (IABTCF_* preferences).
package com.sourcepoint.cmplibrary.util

import android.content.Context
import android.preference.PreferenceManager
import com.sourcepoint.cmplibrary.model.exposed.ConsentStatus
import com.sourcepoint.cmplibrary.model.exposed.GDPRConsent
import com.sourcepoint.cmplibrary.model.exposed.GDPRPurposeGrants
import com.sourcepoint.cmplibrary.model.exposed.GranularStatus
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import com.sourcepoint.cmplibrary.model.exposed.SPGDPR
import java.util.UUID

/** Reads and clears the consent the library stored (in the default preferences, like a CMP). */
object SpUtils {
    private const val KEY_ANSWER = "sp.gdpr.consentedAll"
    private const val KEY_UUID = "sp.gdpr.uuid"
    private const val PURPOSES = 11

    @Suppress("DEPRECATION")
    private fun prefs(context: Context) = PreferenceManager.getDefaultSharedPreferences(context)

    /** The stored consent, or a default one (GDPR applies, nothing answered). */
    fun userConsents(context: Context): SPConsents = storedConsents(context) ?: SPConsents(SPGDPR(GDPRConsent()))

    internal fun storedConsents(context: Context): SPConsents? {
        val prefs = prefs(context)
        if (!prefs.contains(KEY_ANSWER)) return null
        return consents(prefs.getBoolean(KEY_ANSWER, false), prefs.getString(KEY_UUID, null), prefs.getString("IABTCF_TCString", "") ?: "")
    }

    internal fun storeAnswer(context: Context, acceptAll: Boolean): SPConsents {
        val uuid = prefs(context).getString(KEY_UUID, null) ?: UUID.randomUUID().toString()
        val bits = (if (acceptAll) "1" else "0").repeat(PURPOSES)
        val tcString = "CP" + (if (acceptAll) "ACCEPT" else "REJECT") + uuid.take(8)
        prefs(context).edit()
            .putBoolean(KEY_ANSWER, acceptAll)
            .putString(KEY_UUID, uuid)
            .putInt("IABTCF_gdprApplies", 1)
            .putString("IABTCF_TCString", tcString)
            .putString("IABTCF_PurposeConsents", bits)
            .putString("IABTCF_PurposeLegitimateInterests", bits)
            .putString("IABTCF_VendorConsents", bits)
            .putString("IABTCF_VendorLegitimateInterests", bits)
            .apply()
        return consents(acceptAll, uuid, tcString)
    }

    private fun consents(acceptAll: Boolean, uuid: String?, tcString: String) = SPConsents(
        SPGDPR(
            GDPRConsent(
                uuid = uuid,
                euconsent = tcString,
                applies = true,
                grants = mapOf("vendors" to GDPRPurposeGrants(granted = acceptAll)),
                consentStatus = ConsentStatus(
                    consentedAll = acceptAll,
                    consentedToAny = acceptAll,
                    rejectedAny = !acceptAll,
                    granularStatus = GranularStatus(defaultConsent = false),
                ),
            ),
        ),
    )

    fun clearAllData(context: Context) {
        val prefs = prefs(context)
        val editor = prefs.edit()
        prefs.all.keys.filter { it.startsWith("sp.") || it.startsWith("IABTCF_") }.forEach { editor.remove(it) }
        editor.apply()
    }
}
