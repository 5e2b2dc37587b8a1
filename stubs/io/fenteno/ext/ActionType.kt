// Stand-in for the missing parts of the Fenteno paywall SDK (io.fenteno): called members only. It sells nothing: every user is unpaid.
package io.fenteno.ext

import kotlinx.serialization.Serializable

@Serializable
enum class ActionType { close, close_all, login, navigate, purchase, restore, open_presentation, open_placement, promo_code, web_checkout, none }
