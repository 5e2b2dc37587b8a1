// Stand-in for the Sourcepoint consent library (com.sourcepoint.cmplibrary), which no registry serves: called members only.
// It asks for GDPR consent with a plain accept/reject view and stores the answer the way a CMP does (IABTCF_* preferences).
package com.sourcepoint.cmplibrary.model

enum class MessageLanguage(val value: String) {
    ENGLISH("EN"), GERMAN("DE"), FRENCH("FR"), ITALIAN("IT"), SPANISH("ES"), DUTCH("NL"), POLISH("PL"), PORTUGUESE("PT")
}

enum class PMTab { DEFAULT, PURPOSES, VENDORS, FEATURES }

enum class ActionType { ACCEPT_ALL, REJECT_ALL, SHOW_OPTIONS, CUSTOM, SAVE_AND_EXIT, PM_DISMISS, MSG_CANCEL }

/** What the user did in the consent message. */
data class ConsentAction(
    val actionType: ActionType,
    val customActionId: String? = null,
)
