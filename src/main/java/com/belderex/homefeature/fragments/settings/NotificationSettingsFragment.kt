/*
 * Shows a per-category list of push notification toggles and keeps a 0/1 flag array for them, one
 * slot per category push bit. In onCreate the fragment reads the global enabled flag from shared
 * preferences, offers a dialog to turn notifications on, then observes the view model and starts
 * the load. Each successful result builds the flag array from the stored user string, using
 * category defaults where the string has no flag, and hands it to the adapter. Toggles come back
 * through onNotificationClicked, which updates and stores the array. The shared settingsChanged
 * flag decides whether onPause syncs settings with the notification service.
 */
package com.belderex.homefeature.fragments.settings

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belderex.AppModule
import com.belderex.core.util.Resource
import com.belderex.core.util.Utils
import com.belderex.core.util.getDistinct
import com.belderex.core.util.map
import com.belderex.core.util.ui.EmptyStateView
import com.belderex.core.util.ui.disappear
import com.belderex.core.util.ui.getHigherContrastColor
import com.belderex.homefeature.R
import com.belderex.homefeature.adapters.NotificationSettingsAdapter
import com.belderex.homefeature.listener.OnNotificationSettingClickedListener
import com.belderex.core.models.PushCategory
import com.belderex.view_models.NotificationSettingsViewModel
import java.util.Locale

class NotificationSettingsFragment : Fragment(), OnNotificationSettingClickedListener {

    private lateinit var notificationSettingsAdapter: NotificationSettingsAdapter
    private lateinit var recyclerView: RecyclerView
    lateinit var notificationSettingsViewModel: NotificationSettingsViewModel

    private lateinit var emptyState: EmptyStateView

    /**
     * Set when the derived array differs from the stored string, when the user toggles a category,
     * or when notifications are enabled from the dialog; onPause reads it.
     */
    private var settingsChanged = false

    /**
     * Indexed by push bit and replaced on each successful load, so its size follows the latest
     * category data.
     */
    private var settingsArray = mutableListOf<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created here rather than in onCreateView, so it already exists when
        // onCreateView attaches it to the list.
        notificationSettingsAdapter = NotificationSettingsAdapter(this)

        val sharedPreferences =
            requireContext().getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)
        notificationSettingsAdapter.notificationsEnabled =
            Utils.notificationsEnabled(sharedPreferences)
        // The dialog opens before any data is loaded, and the adapter's enabled flag is set first
        // so the list reflects the stored state.
        if (!notificationSettingsAdapter.notificationsEnabled) {
            showNotificationsDisabledDialog(sharedPreferences)
        }

        notificationSettingsViewModel = ViewModelProvider(this)
            .get(NotificationSettingsViewModel::class.java)

        // Results that are not SUCCESS become null, and the observer turns null into the error
        // state with a retry action.
        notificationSettingsViewModel.getNotificationSettingsData()
            .map { result ->
                if (result.state == Resource.Companion.State.SUCCESS) result.data else null
            }.getDistinct()
            .observe(this) { data ->
                data?.let {
                    emptyState.disappear()

                    settingsArray.clear()
                    // The size is the largest push bit plus one, so every bit has a slot. For
                    // example, bits 0, 3 and 5 give a list of six zeros.
                    settingsArray = it.data.fold(0) { acc, group ->
                        maxOf(acc, group.pushCategories.fold(0) { acc2, category ->
                            maxOf(acc2, category.pushBit!! + 1)
                        })
                    }.let { maxIndex -> MutableList(maxIndex) { 0 } }

                    // Each character of the stored string is the 0/1 flag at the category's push bit
                    val customNotificationSettings =
                        notificationSettingsViewModel.getUserNotificationSettings()

                    it.data.flatMap { group -> group.pushCategories }.forEach { category ->
                        category.pushBit?.let { bit ->
                            if (customNotificationSettings.length > bit) {
                                // The stored character '1' becomes 1. If the stored string is
                                // shorter than the bit, the category default is used instead. For
                                // example, with a stored "10", bit 3 takes its default.
                                settingsArray[bit] =
                                    customNotificationSettings[bit].toString().toInt()
                            } else {
                                settingsArray[bit] = if (category.default!!) 1 else 0
                            }
                        }
                    }

                    // A mismatch marks the settings as changed so that onPause syncs them. For
                    // example, a new category beyond the stored length causes a mismatch, as does
                    // a default that differs from the stored flag.
                    if (settingsArray.joinToString("") != customNotificationSettings) {
                        settingsChanged = true
                    }

                    Log.d("PUSH_SETTINGS", settingsArray.toString())
                    val newData = NotificationSettingsAdapter.createList(
                        it.data,
                        settingsArray.toTypedArray()
                    )
                    notificationSettingsAdapter.setData(newData, false)
                } ?: run {
                    // Retrying calls refresh, and a new result comes back through the same
                    // observer.
                    emptyState.setToDataError {
                        notificationSettingsViewModel.refresh()
                    }
                }
            }

        // The load starts after the observer is registered, so its result reaches the code above.
        notificationSettingsViewModel.loadNotificationSettingsData(
            Utils.getCountry(Locale.getDefault()),
            1,
            Utils.getLanguage(Locale.getDefault()),
            Utils.versionCode
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.notification_settings_fragment, container, false)
        recyclerView = view.findViewById(R.id.notifications_recycler_view)
        emptyState = view.findViewById(R.id.notification_settings_empty_state)

        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = notificationSettingsAdapter

        AppModule.themeRepo.applyCurrentTheme(requireContext(), recyclerView)

        return view
    }

    override fun onResume() {
        super.onResume()
        AppModule.adjust.trackEvent("qw1vrw")

        val analytics = AppModule.firebase.analytics()
        analytics.logPageImpression("push_categories", analytics.currentOrigin, context = context)
    }

    override fun onPause() {
        super.onPause()
        // The sync runs only after something changed. The returned subscription is not kept.
        if (settingsChanged) AppModule.notificationService.syncSettings(null,"changed_settings","notification_category").subscribe()
    }

    private fun showNotificationsDisabledDialog(preferences: SharedPreferences) {
        val notificationsDisabledDialog = AlertDialog.Builder(
            requireContext(),
            com.belderex.R.style.DialogTheme
        )
            .setView(R.layout.disabled_notifications_dialog)
            .show()

        val noButton =
            notificationsDisabledDialog.findViewById<TextView>(R.id.disabled_notifications_dialog_no)
        noButton?.setOnClickListener {
            notificationsDisabledDialog.dismiss()
        }

        val yesButton =
            notificationsDisabledDialog.findViewById<TextView>(R.id.disabled_notifications_dialog_yes)
        yesButton?.setOnClickListener {
            // On a debug API the debug toggle is used instead of writing the preference key
            // directly.
            if (AppModule.remoteService.isApiDebug()) {
                DebugSettingsFragment.toggleDebugNotifications(preferences, true)
            } else {
                preferences.edit().putBoolean("PREF_ITEM_NOTIFICATION_ENABLED", true)
                    .apply()
            }
            // The adapter flag is updated in memory. settingsChanged makes sure the enabled state
            // is synced on pause.
            notificationSettingsAdapter.notificationsEnabled = true
            settingsChanged = true
            notificationsDisabledDialog.dismiss()
        }

        // With no current theme, the dialog keeps its default text colours.
        val theme = AppModule.themeRepo.getTheme().value
        if (theme != null) {
            val highContrastColor = getHigherContrastColor(theme, requireContext())
            val no = notificationsDisabledDialog.findViewById<TextView>(R.id.disabled_notifications_dialog_no)
            no?.setTextColor(highContrastColor)
            val customize =
                notificationsDisabledDialog.findViewById<TextView>(R.id.all_leagues_dialog_customize)
            customize?.setTextColor(highContrastColor)
            val yes = notificationsDisabledDialog.findViewById<TextView>(R.id.disabled_notifications_dialog_yes)
            yes?.setTextColor(highContrastColor)
        }
    }

    /**
     * Called by the adapter when a toggle changes. It writes the flag at the category's push bit
     * and stores the whole array, which supplies the stored string on the next load. For example,
     * checking bit 2 on [1,0,0] gives [1,0,1].
     */
    override fun onNotificationClicked(pushCategory: PushCategory, isChecked: Boolean) {
        settingsChanged = true
        settingsArray[pushCategory.pushBit!!] = if (isChecked) 1 else 0
        notificationSettingsViewModel.storeUserNotificationSettings(settingsArray)
        Log.d("PUSH_SETTINGS", settingsArray.toString())

        // The event carries the push type id and the push bit, so each toggle can be tied to its
        // category.
        AppModule.firebase.analytics()
            .logSettingsEvent(
                if (isChecked) "enabled" else "disabled",
                "notification_category",
                pushCategory.pushTypeId.toString(),
                itemBit = pushCategory.pushBit
            )
    }

    companion object {
        const val TAG = "NotificationSettingsFragment"

        private const val SCREEN_NAME = "settings-notifications"
    }
}
