// Stand-in for the missing parts of the Fenteno paywall SDK (io.fenteno): called members only. It sells nothing: every user is unpaid.
package io.fenteno.models

import kotlinx.serialization.Serializable

@Serializable
enum class FrequencyUnit { SECONDS, APP_SESSIONS }

@Serializable
enum class SelectType { UNIQUE, MULTIPLE }
