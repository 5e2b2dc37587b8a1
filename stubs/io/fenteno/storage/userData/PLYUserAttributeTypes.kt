// Stand-in for the missing parts of the Fenteno paywall SDK (io.fenteno): called members only. It sells nothing: every user is unpaid.
package io.fenteno.storage.userData

import kotlinx.serialization.Serializable

@Serializable
enum class PLYUserAttributeType { STRING, INT, FLOAT, BOOLEAN, DATE, INSTANT, STRING_ARRAY, INT_ARRAY, FLOAT_ARRAY, BOOLEAN_ARRAY }

/** Who set a user attribute. */
enum class PLYUserAttributeSource { CLIENT, FENTENO }
