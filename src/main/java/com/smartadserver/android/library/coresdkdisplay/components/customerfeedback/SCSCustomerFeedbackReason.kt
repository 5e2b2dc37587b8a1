package com.smartadserver.android.library.coresdkdisplay.components.customerfeedback

/**
 * Class representing a single reason
 *
 * @property id The id of the reason
 * @property message displayable message of the reason
 */
class SCSCustomerFeedbackReason(
    val id: Int,
    val message: String
) {
    /**
     * Two reasons are equal only when both id and message match; hashCode combines the same fields
     * so equal reasons hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is SCSCustomerFeedbackReason -> false
            id != other.id -> false
            message != other.message -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // For example, id 2 gives 31 * 2 + message.hashCode(), so 62 plus the message hash.
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "SCSCustomerFeedbackReason(id=$id, message=$message)"
    }
}
