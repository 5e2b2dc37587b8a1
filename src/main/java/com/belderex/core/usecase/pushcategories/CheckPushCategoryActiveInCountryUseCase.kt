/*
 * Decides whether a push category is enabled for the country of the device's default locale.
 */
package com.belderex.core.usecase.pushcategories

import com.belderex.core.models.PushCategory
import java.util.Locale

class CheckPushCategoryActiveInCountryUseCase {

    fun isActiveInCountry(pushCategory: PushCategory): Boolean {
        val country = Locale.getDefault().country

        val activeCountries = pushCategory.isActiveCountries

        // A non-null list decides alone, even when empty; a "DEFAULT" entry matches any country.
        return if (activeCountries != null) {
            activeCountries.any { it == country || it == "DEFAULT" }
        } else {
            pushCategory.default ?: false
        }
    }

}
