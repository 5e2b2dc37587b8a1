/*
 * Shows a support form with an email field and a message field, checks both and submits them,
 * together with loaded notification settings, through an asynchronous call. onCreateView inflates
 * the form, shows an introductory dialog, tints the inputs from the current theme and starts
 * loading notification settings, keeping the latest value in a field. check is the public entry
 * point: it validates the input, then either sends at once or asks for confirmation first. send
 * posts the message and reports success or failure in a dialog and to analytics. Two flags limit
 * the "filled_input" event to one per instance and block overlapping submissions.
 */
package com.belderex.homefeature.fragments.settings

import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.belderex.AppModule
import com.belderex.core.util.Utils
import com.belderex.core.util.ui.getHigherContrastColor
import com.belderex.homefeature.R
import com.belderex.homefeature.utils.SettingsUtils
import com.belderex.view_models.NotificationViewModel
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import java.util.Locale

class SupportFragment : Fragment() {

    private lateinit var mailInputLayout: TextInputLayout
    private lateinit var messageInputLayout: TextInputLayout

    /**
     * Holds the latest value from the view model's observer. It stays null until the first
     * delivery, and send passes whatever is present at that moment, including null.
     */
    private var notificationSettings: JsonObject? = null

    /**
     * Set once per fragment instance, so the "filled_input" event is logged at most once even as
     * the user keeps typing.
     */
    private var filledInputEventSent = false
    /**
     * Set at the start of send and cleared in both the success and error callbacks, so repeated
     * taps while a request is in flight are ignored.
     */
    private var isSending = false

    companion object {
        const val TAG = "SupportFragment"
        private const val SCREEN_NAME = "settings-support"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.support_layout, container, false)

        // Asks the host activity to rebuild its options menu for this screen.
        activity?.invalidateOptionsMenu()

        mailInputLayout = rootView.findViewById(R.id.support_input_email)
        messageInputLayout = rootView.findViewById(R.id.support_input_text)

        mailInputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Fires only when characters were added (count > 0) and the other field already holds
            // text, for example when typing into the email field after a message is entered.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count > 0 && messageInputLayout.editText?.text?.length!! > 0)
                    sendFilledInputEvent()
            }
        })

        messageInputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count > 0 && mailInputLayout.editText?.text?.length!! > 0)
                    sendFilledInputEvent()
            }
        })

        // Tapping outside the inputs dismisses the soft keyboard.
        rootView.setOnClickListener { hideKeyboard() }

        // The introductory dialog appears each time the view is created, and its button only
        // dismisses it.
        val dialog = AlertDialog.Builder(context, com.belderex.R.style.DialogTheme)
            .setTitle(getString(com.belderex.R.string.support_hint_title))
            .setMessage(getString(com.belderex.R.string.support_message))
            .setPositiveButton(getString(com.belderex.R.string.support_continue)) { _, _ -> }
            .show()
        // Theming runs only if the theme repository already holds a value. Otherwise the inputs
        // keep their default colors.
        AppModule.themeRepo.getTheme().value?.also { theme ->
            val primaryColor = theme.primaryColor
            val secondaryColor = theme.secondaryColor
            val letterColor = ContextCompat.getColor(context!!, com.belderex.R.color.default_card_color)
            val textColor = ContextCompat.getColor(context!!, com.belderex.R.color.default_text_color)
            // getHigherContrastColor chooses between the theme colors, using the card and text
            // colors as references. The same result tints the dialog button, the input underlines
            // and the hints.
            val accentColor = getHigherContrastColor(primaryColor, secondaryColor, letterColor, textColor)

            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(accentColor)
            val tintList = ColorStateList.valueOf(accentColor)
            mailInputLayout.editText?.backgroundTintList = tintList
            messageInputLayout.editText?.backgroundTintList = tintList
            mailInputLayout.setHintTextColor(tintList)
            messageInputLayout.setHintTextColor(tintList)
        }

        // Observing with the fragment as owner ties the subscription to its lifecycle.
        val notificationViewModel = ViewModelProviders.of(this).get(NotificationViewModel::class.java)
        notificationViewModel.allNotificationSettings.observe(this, { data ->
            notificationSettings = data
        })

        // The arguments are country, 1, language and app version code, with country and language
        // taken from the device default locale.
        notificationViewModel.loadData(Utils.getCountry(Locale.getDefault()), 1, Utils.getLanguage(Locale.getDefault()),
            Utils.versionCode
        )

        return rootView
    }

    /**
     * Guarded by filledInputEventSent, so the analytics event goes out only once.
     */
    private fun sendFilledInputEvent() {
        if (!filledInputEventSent) {
            filledInputEventSent = true
            AppModule.firebase.analytics().logSupportEvent("filled_input")
        }
    }

    /**
     * Returns silently if either layout lacks an EditText. An empty message, or an email that
     * Utils.isValidEmail rejects, shows an error dialog and logs "invalid_format" instead of
     * sending.
     */
    fun check() {
        messageInputLayout.editText ?: return
        mailInputLayout.editText ?: return
        val mail = mailInputLayout.editText?.text.toString()

        if (messageInputLayout.editText?.text.toString() == ""
            || !Utils.isValidEmail(mail)) {
            AlertDialog.Builder(context, com.belderex.R.style.DialogTheme)
                .setTitle(getString(com.belderex.R.string.support_invalid_title))
                .setMessage(getString(com.belderex.R.string.support_invalid_message))
                .setPositiveButton(getString(com.belderex.R.string.support_okay)) { _, _ -> }
                .show()
            AppModule.firebase.analytics().logSupportEvent("error", "invalid_format")
            return
        }

        // For language "tr" the message is sent immediately. Other languages first see a
        // confirmation dialog quoting the entered email, and only its positive button calls send.
        if (Utils.getLanguage(Locale.getDefault()) == "tr") {
            send()
        } else {
            AlertDialog.Builder(context, com.belderex.R.style.DialogTheme)
                .setTitle(getString(com.belderex.R.string.support_send_title))
                .setMessage(String.format(getString(com.belderex.R.string.support_text_hint_send), mail))
                .setPositiveButton(getString(com.belderex.R.string.support_send)) { _, _ -> send() }
                .setNegativeButton(getString(com.belderex.R.string.support_return)) { _, _ -> }
                .show()
        }
    }

    private fun send() {
        // Reentrancy guard, so a second call returns until a callback resets the flag.
        if (isSending) return
        isSending = true

        hideKeyboard()

        // Both fields stay empty unless both edit texts are present
        var message = ""
        var mail = ""
        if (messageInputLayout.editText != null && mailInputLayout.editText != null) {
            message = messageInputLayout.editText!!.text.toString()
            mail = mailInputLayout.editText!!.text.toString()
        }

        // The callbacks may arrive after the fragment was detached, so each first checks isAdded.
        // If the fragment is gone, it only resets the flag, skipping getString and dialogs that
        // need an attached context.
        SettingsUtils.sendSupportMessage(AppModule.sharedPreferences.preferences,
            message,
            mail,
            notificationSettings).subscribe({
            if (!isAdded) {
                isSending = false
                return@subscribe
            }
            AlertDialog.Builder(context, com.belderex.R.style.DialogTheme)
                .setTitle(getString(com.belderex.R.string.support_success_title))
                .setMessage(getString(com.belderex.R.string.support_success_message))
                .setPositiveButton(getString(com.belderex.R.string.support_okay)) { _, _ -> }
                .show()

            AppModule.firebase.analytics().logSupportEvent("sent")

            // Clearing both fields after success leaves the form ready for a new message.
            messageInputLayout.editText!!.setText("")
            mailInputLayout.editText!!.setText("")

            isSending = false
        }) { e ->
            if (!isAdded) {
                e.printStackTrace()
                isSending = false
                return@subscribe
            }
            e.printStackTrace()

            AlertDialog.Builder(context, com.belderex.R.style.DialogTheme)
                .setTitle(getString(com.belderex.R.string.support_failure_title))
                .setMessage(getString(com.belderex.R.string.support_failure_message))
                .setPositiveButton(getString(com.belderex.R.string.support_okay)) { _, _ -> }
                .show()

            // For analytics, a failure counts as "no_network" when the device is offline at
            // callback time, otherwise as "server_error".
            if (Utils.isOffline(requireContext()))
                AppModule.firebase.analytics().logSupportEvent("error", "no_network")
            else
                AppModule.firebase.analytics().logSupportEvent("error", "server_error")
            isSending = false
        }
    }

    override fun onResume() {
        super.onResume()

        // Tracks a fixed event token on every resume.
        AppModule.adjust.trackEvent("qw1vrw")

        AppModule.firebase.analytics().run {
            logPageImpression("support", currentOrigin, context = context)
        }
    }

    override fun onPause() {
        super.onPause()

        // Hides the keyboard when leaving the screen so it does not linger over the next one.
        hideKeyboard()
    }

    private fun hideKeyboard() {
        // Any exception, such as the null assertions on context or view failing after detachment,
        // is caught and printed instead of crashing.
        try {
            val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view!!.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
