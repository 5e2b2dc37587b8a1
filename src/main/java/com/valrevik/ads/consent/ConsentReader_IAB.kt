package com.valrevik.ads.consent

import android.content.Context

import androidx.preference.PreferenceManager

/**
 * ConsentReader which reads consent information from SharedPreferences according to the IAB TCF specification
 *
 */
class ConsentReader_IAB(private val applicationContext: Context) : IConsentReader {
    /**
     * These key names are fixed by the IAB TCF specification, so renaming one stops the reader
     * from finding what the consent tool stored.
     */
    companion object {
        const val IABTCF_PurposeConsents_KEY = "IABTCF_PurposeConsents"
        const val IABTCF_PurposeLIConsents_KEY = "IABTCF_PurposeLegitimateInterests"
        /**
         * The pattern must contain the placeholder exactly as written below, or the id is never
         * inserted and every purpose reads the same key.
         */
        const val IABTCF_PublisherRestrictionsKEY_Pattern = "IABTCF_PublisherRestrictions{ID}"
        const val IABTCF_PublisherRestrictionsId_ReplaceHolder = "{ID}"
        const val IABTCF_VendorConsents_KEY = "IABTCF_VendorConsents"
        const val IABTCF_VendorLIConsents_KEY = "IABTCF_VendorLegitimateInterests"
        const val IABTCF_TCString_KEY = "IABTCF_TCString"
    }

    /**
     * Reads a binary representation of consents out of SharedPreferences
     * @returns binary String representation of Consents
     */
    private fun getBinaryStringFromSharedPreferences(keyName: String): String {
        // The default SharedPreferences file is where TCF consent data is stored, so a named
        // preferences file would always read empty.
        val dataLocal = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        val value = dataLocal.getString(keyName, "")

        // A missing key yields the "" default, so callers get an empty string rather than null
        // when nothing has been stored. getString throws ClassCastException if a non-String value
        // sits under the key.
        return value!!
    }

    /**
     * Reads PublisherRestrictions out of SharedPreferences
     * @param purposeId to get the consent data for
     * @returns PublisherRestrictions on Purpose ID
     */
    private fun getPublisherRestrictionsFromSharedPreferences(purposeId: Int): String {
        val dataLocal = PreferenceManager.getDefaultSharedPreferences(applicationContext)

        val purposeKy = getPurposeRestrictionKey(purposeId)
        val value = dataLocal.getString(purposeKy, "")

        return value!!
    }

    /**
     * Generates a Key according to the IAB standard
     * @param purposeId
     * @returns the generated Key
     */
    private fun getPurposeRestrictionKey(purposeId: Int): String {
        // Example: purposeId 3 gives "IABTCF_PublisherRestrictions3". Every occurrence of the
        // placeholder is replaced, and a negative id keeps its minus sign.
        return IABTCF_PublisherRestrictionsKEY_Pattern.replace(
            oldValue = IABTCF_PublisherRestrictionsId_ReplaceHolder,
            newValue = purposeId.toString()
        )
    }

    /**
     * Returns Publisher Restrictions according to the IAB standard
     * @param purposeId for which the restrictions should be returned
     * @returns the stored restrictions String
     */
    override fun getPublisherRestrictionsFor(purposeId: Int): String {
        return getPublisherRestrictionsFromSharedPreferences(purposeId)
    }

    /**
     * Returns Purpose Consents according to the IAB standard
     * @returns a binary representation of all allowed Purposes
     */
    override fun getPurposeConsents(): String {
        return getBinaryStringFromSharedPreferences(IABTCF_PurposeConsents_KEY)
    }

    /**
     * Returns Purpose Legitimate Interests Consents according to the IAB standard
     * @returns a binary representation of all allowed Purpose Legitimate Interests
     */
    override fun getPurposeLIConsents(): String {
        return getBinaryStringFromSharedPreferences(IABTCF_PurposeLIConsents_KEY)
    }

    /**
     * Returns Transparency and Consent String according to the IAB standard
     * @returns the stored Transparency and Consent String
     */
    fun getTCString(): String {
        return getBinaryStringFromSharedPreferences(IABTCF_TCString_KEY)
    }

    /**
     * Returns Vendor Consents according to the IAB standard
     * @returns a binary representation of allowed Vendors
     */
    override fun getVendorConsents(): String {
        return getBinaryStringFromSharedPreferences(IABTCF_VendorConsents_KEY)
    }

    /**
     * Returns Vendor Legitimate Interests Consents according to the IAB standard
     * @returns a binary representation of all allowed Vendor Legitimate Interests
     */
    override fun getVendorLIConsents(): String {
        return getBinaryStringFromSharedPreferences(IABTCF_VendorLIConsents_KEY)
    }
}
