// Stand-in for the Sourcepoint consent library (com.sourcepoint.cmplibrary), which no registry serves: called members only.
// It asks for GDPR consent with a plain accept/reject view and stores the answer the way a CMP does (IABTCF_* preferences).
package com.sourcepoint.cmplibrary.creation

import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.MessageLanguage
import com.sourcepoint.cmplibrary.model.exposed.SpConfig

class SpConfigDataBuilder {
    private var accountId = 0
    private var propertyId = 0
    private var propertyName = ""
    private var messageLanguage = MessageLanguage.ENGLISH
    private var messageTimeout = 3000L
    private val campaigns = mutableListOf<Pair<CampaignType, List<Pair<String, String>>>>()

    fun setAccountId(value: Int) = apply { accountId = value }
    fun setPropertyId(value: Int) = apply { propertyId = value }
    fun setPropertyName(value: String) = apply { propertyName = value }
    fun setMessLanguage(value: MessageLanguage) = apply { messageLanguage = value }
    fun setMessageTimeout(value: Long) = apply { messageTimeout = value }

    operator fun CampaignType.unaryPlus() {
        campaigns.add(this to emptyList())
    }

    operator fun Pair<CampaignType, List<Pair<String, String>>>.unaryPlus() {
        campaigns.add(this)
    }

    fun build() = SpConfig(accountId, propertyId, propertyName, messageLanguage, messageTimeout, campaigns.toList())
}

fun config(block: SpConfigDataBuilder.() -> Unit): SpConfig = SpConfigDataBuilder().apply(block).build()
