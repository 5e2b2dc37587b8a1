// Stand-in for the MelsaLix plugin package (com.valrevik: backfill, monitoring, logging), which no registry serves: called members only; no backfill or monitoring runs.
package com.valrevik.ads.consent

/** Reads the IAB TCF strings a CMP stored. */
interface IConsentReader {
    fun getPublisherRestrictionsFor(purposeId: Int): String
    fun getPurposeConsents(): String
    fun getPurposeLIConsents(): String
    fun getVendorConsents(): String
    fun getVendorLIConsents(): String
}
