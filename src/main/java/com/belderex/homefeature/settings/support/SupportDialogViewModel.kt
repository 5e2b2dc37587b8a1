/*
 * Holds the form state for a support-message dialog. The email and message live in Compose state,
 * while a LiveData flag says whether both are acceptable to submit. The setters and prefill write
 * a field and then recompute that flag. send checks the flag and posts the message through the
 * settings helper in a coroutine. On success it stores the email in shared preferences, clears the
 * form, shows a confirmation dialog and pops the navigation back stack; on failure it logs either
 * an offline or a server error to analytics.
 */
package com.belderex.homefeature.settings.support

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.CyreZaViewModel
import com.belderex.core.base.util.Utils
import com.belderex.core.manager.ConfirmationDialogState
import com.belderex.core.manager.UIManager
import com.belderex.homefeature.utils.SettingsUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SupportDialogViewModel @Inject constructor(
    private val settingsUtils: SettingsUtils,
    val analytics: CyreZaAnalytics,
    private val sharedPreferences: SharedPreferences,
    private val uiManager: UIManager
) : CyreZaViewModel() {

    /**
     * Set by the screen so that a successful send can close it; while it is null, the dialog stays
     * open after sending.
     */
    var navController: NavController? = null

    /**
     * Plain guard that stops a second tap from launching another send while one is in flight;
     * mutableSending is the observable counterpart for the UI.
     */
    private var sending = false
    /**
     * Makes the filled_input event fire once per view model, on the first edit of either field.
     */
    private var inputLogged = false
    private fun logFilledInput() {
        if (!inputLogged) {
            inputLogged = true
            analytics.logEvent("filled_input")
        }
    }

    private val mutableEmail = mutableStateOf("")
    val email: State<String> = mutableEmail

    private val mutableMessage = mutableStateOf("")
    val message: State<String> = mutableMessage

    private val mutableCanSubmit = MutableLiveData(false)
    val canSubmit: LiveData<Boolean> = mutableCanSubmit

    private fun updateCanSubmit(newEmail: String?, newMessage: String?) {
        mutableCanSubmit.value =
            newEmail != null && com.belderex.core.util.Utils.isValidEmail(newEmail) && newMessage != null && newMessage.isNotBlank()
    }

    private val mutableSending = mutableStateOf(false)
    val sendingState: State<Boolean> = mutableSending

    fun send(context: Context) {
        // canSubmit starts false, so calling send before any edit or prefill only logs
        // invalid_format.
        if (mutableCanSubmit.value != true) {
            analytics.logSupportEvent("error", "invalid_format")
            return
        }
        if (!sending) {
            sending = true
            viewModelScope.launch {
                try {
                    mutableSending.value = true
                    settingsUtils.sendSupportMessage(mutableMessage.value, mutableEmail.value)
                    analytics.logEvent("sent")
                    sharedPreferences.edit { putString(PREF_LAST_USED_EMAIL, mutableEmail.value) }
                    // Reset before the dialog is shown so that a later send is allowed again.
                    sending = false
                    mutableMessage.value = ""
                    mutableEmail.value = ""
                    uiManager.showDialog(
                        ConfirmationDialogState(
                            com.belderex.core.R.string.B2,
                            com.belderex.core.R.string.A2
                        )
                    )
                    navController?.popBackStack()
                } catch (e: Throwable) {
                    e.printStackTrace()
                    if (Utils.isOffline(context)) {
                        analytics.logSupportEvent("error", "no_network")
                    } else {
                        analytics.logSupportEvent("error", "server_error")
                    }
                    // The typed email and message are kept on failure so the user can retry
                    // without retyping.
                    sending = false
                }
                // Runs after both the success and failure paths, turning off the sending state
                // seen by the UI.
                mutableSending.value = false
            }
        }
    }

    fun setEmail(email: String) {
        mutableEmail.value = email
        updateCanSubmit(email, mutableMessage.value)
        logFilledInput()
    }

    fun setMessage(message: String) {
        mutableMessage.value = message
        updateCanSubmit(mutableEmail.value, message)
        logFilledInput()
    }

    fun prefill(deepLinkEmail: String, deepLinkMessage: String) {
        if (com.belderex.core.util.Utils.isValidEmail(deepLinkEmail)) {
            mutableEmail.value = deepLinkEmail
        } else {
            // Without a valid deep-link email, falls back to the email saved after the last
            // successful send, or to empty if none was saved.
            mutableEmail.value =
                sharedPreferences.getString(PREF_LAST_USED_EMAIL, "") ?: mutableEmail.value
        }

        // A message the user has already typed takes precedence over the deep link's message.
        mutableMessage.value = mutableMessage.value.ifEmpty { deepLinkMessage }

        updateCanSubmit(mutableEmail.value, mutableMessage.value)
    }

    companion object {
        private const val PREF_LAST_USED_EMAIL = "prefs_last_used_email"
    }
}
