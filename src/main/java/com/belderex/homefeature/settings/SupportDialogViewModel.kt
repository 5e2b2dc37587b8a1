/*
 * Holds the state of a support form: email and message text as LiveData, a send-enabled flag
 * recomputed after each edit, and a success flag that the UI resets with clearSuccess. Edits
 * arrive through setEmail, setMessage or applyDeeplink. sendFeedback submits only when the flag is
 * true and no send is pending, and it attaches the latest push settings taken from the repository.
 * After a successful send the email is saved under prefs_last_used_email, which applyDeeplink
 * reads back as its fallback; the fields are then cleared and the listener is told to dismiss.
 */
package com.belderex.homefeature.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import b6.UserPushSettingsRepository
import je.PushSettings
import m6.SettingsUtils
import o5.Analytics
import p5.BaseViewModel
import r3.SupportListener
import u5.AppUtils

class SupportDialogViewModel(
    private val settingsUtils: SettingsUtils,
    val analytics: Analytics,
    userPushSettingsRepository: UserPushSettingsRepository,
    private val sharedPreferences: SharedPreferences
) : BaseViewModel() {

    companion object

    private val _email = MutableLiveData("")
    val email: LiveData<String>
        get() = _email

    private val _message = MutableLiveData("")
    val message: LiveData<String>
        get() = _message

    private val _sendEnabled = MutableLiveData(false)
    val sendEnabled: LiveData<Boolean>
        get() = _sendEnabled

    private val _success = MutableLiveData(false)
    val success: LiveData<Boolean>
        get() = _success

    /**
     * Last value emitted by the repository. It stays null until the first emission and is passed
     * along unchanged with the message.
     */
    private var pushSettings: PushSettings? = null
    /**
     * Blocks a second submission while one is pending. Both completion lambdas in sendFeedback
     * reset it.
     */
    private var isSending: Boolean = false

    init {
        userPushSettingsRepository.getPushSettings()
            .observe(this) { settings -> pushSettings = settings }
    }

    /**
     * The defaults let each setter pass only the value it just changed, and the other value is
     * read from its LiveData. Example: a valid email with a message of only spaces gives false,
     * because a blank message fails the check.
     */
    private fun updateSendEnabled(email: String? = _email.value, message: String? = _message.value) {
        _sendEnabled.value = email?.let { AppUtils.isValidEmail(it) == true } == true &&
            message?.isBlank() == false
    }

    private var hasFilledInput = false

    /**
     * Logs filled_input once per view model instance, on the first edit of either field.
     */
    private fun trackFilledInput() {
        if (hasFilledInput.not()) {
            hasFilledInput = true
            analytics.logEvent("filled_input")
        }
    }

    fun setEmail(email: String) {
        _email.value = email
        updateSendEnabled(email = email)
        trackFilledInput()
    }

    fun setMessage(message: String) {
        _message.value = message
        updateSendEnabled(message = message)
        trackFilledInput()
    }

    /**
     * An invalid email falls back to the last one saved after a successful send, or to an empty
     * string if none was saved. Unlike the setters, this path does not count as filled input.
     */
    fun applyDeeplink(email: String, message: String) {
        if (AppUtils.isValidEmail(email) == true) {
            _email.value = email
        } else {
            _email.value = sharedPreferences.getString("prefs_last_used_email", "") ?: ""
        }
        _message.value = message

        updateSendEnabled()
    }

    fun sendFeedback(context: Context) {
        // A false flag logs invalid_format instead. A call made while a send is pending is ignored
        // and nothing is logged.
        if (_sendEnabled.value == true) {
            if (!isSending) {
                isSending = true
                // The !! operators hold because the flag can only be true when both values were
                // non-null at the last recompute, and both fields only ever receive non-null
                // strings.
                settingsUtils.sendSupportMessage(_message.value!!, _email.value!!, pushSettings)
                    .j { exception ->
                        exception.printStackTrace()
                        // Separates no connectivity from a server failure in the error event. The
                        // form keeps its text, so the user can send again.
                        if (AppUtils.isOffline(context)) {
                            analytics.logSupportEvent("error", "no_network")
                        } else {
                            analytics.logSupportEvent("error", "server_error")
                        }
                        isSending = false
                    }
                    .i {
                        analytics.logEvent("sent")
                        // Runs before the fields are cleared, because the email is read from
                        // _email at this point.
                        sharedPreferences.edit()
                            .putString("prefs_last_used_email", _email.value ?: "")
                            .apply()
                        isSending = false
                        _message.value = ""
                        _email.value = ""
                        _success.value = true
                        listener?.dismiss()
                    }.p()
            }
        } else {
            analytics.logSupportEvent("error", "invalid_format")
        }
    }

    fun clearSuccess() {
        _success.value = false
    }

    /**
     * Kept until it is replaced; passing null to setListener detaches it.
     */
    private var listener: SupportListener? = null

    fun setListener(listener: SupportListener?) {
        this.listener = listener
    }
}
