/*
 * Picks a push group's push bit string for a country, falling back to the "DEFAULT" entry, then to
 * an empty string when neither matches or the group has no per-country list.
 */
package com.belderex.core.pushsettings.domain.usecase

import com.belderex.core.models.coredata.PushGroupInfo

class GetInitialPushGroupSettingsUseCase {
    fun getInitialSettings(
        pushGroupInfo: PushGroupInfo,
        country: String,
    ): String {
        val pushBits = pushGroupInfo.pushBitsByCountry?.let {
           it.firstOrNull { pushBits -> pushBits.country == country }
                ?: it.firstOrNull { pushBits -> pushBits.country == "DEFAULT" }
        }
        return pushBits?.pushBits ?: ""
    }
}
