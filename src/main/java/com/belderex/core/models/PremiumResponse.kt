/*
 * Maps each premium outcome, success or error, to string resource ids for its title and message.
 */
package com.belderex.core.models

import com.belderex.core.R

sealed class PremiumResponse(val title: Int, val message: Int){
    data object Success : PremiumResponse(R.string.core_premium_success_title, R.string.core_premium_success_message)
    data object Error : PremiumResponse(R.string.core_premium_error_title, R.string.core_premium_error_message)
}
