/*
 * Shows a debug settings screen and carries out each debug action or toggle. onCreate parses a raw
 * JSON resource into the settings list, builds the SettingsAdapter from it and keeps the
 * preferences it passes in as prefs. The adapter then calls onClick for action rows and
 * notificationsSwitch for switch rows, each branching on the row key from the companion constants.
 * Several actions register an observeUntil observer on a LiveData first and only then ask a view
 * model to load, so the first emission after the load is caught. Most toggles write their key to
 * prefs and then resync notification settings or switch the remote service between its debug and
 * live setup.
 */
package com.belderex.homefeature.fragments.settings

import android.app.AlarmManager
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belderex.AppModule
import com.belderex.adlibrary.AdLibraryService
import com.belderex.core.util.Resource
import com.belderex.core.util.Utils
import com.belderex.core.util.observeUntil
import com.belderex.homefeature.DebugSettingsViewModel
import com.belderex.homefeature.R
import com.belderex.homefeature.adapters.SettingsAdapter
import com.belderex.homefeature.utils.SettingsUtils
import com.belderex.models.SettingsGroupList
import com.belderex.models.coredata.CoreDataParams
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import java.util.Locale

import kotlin.system.exitProcess

/**
 * Passes itself to the adapter as its OnClickListener, so every row tap and switch change comes
 * back here with the row's key.
 */
class DebugSettingsFragment : Fragment(), SettingsAdapter.OnClickListener, LifecycleOwner {
    private var settingsAdapter: SettingsAdapter? = null
    private var debugSettingsViewModel: DebugSettingsViewModel? = null
    /**
     * Set inside the adapter construction in onCreate through also. Any callback that runs before
     * onCreate would hit an uninitialized lateinit property.
     */
    private lateinit var prefs: SharedPreferences
    private lateinit var recyclerView: RecyclerView
    private lateinit var loadingIndicator: FrameLayout

    /**
     * Extends Throwable directly rather than Exception. Nothing here catches it, so throwing it
     * from a click handler ends the app.
     */
    class DeliberateCrashOopsException: Throwable("DeliberateCrashOopsException: debug settings app crash")

    companion object {
        private const val SCREEN_NAME = "settings-debug"
        const val DEBUG_CONTENT_AD_DEBUG = "DEBUG_KEY_CONTENT_AD_DEBUG"
        const val DEBUG_KEY_ACTIVATE_LIVE_PUSHES = "DEBUG_KEY_ACTIVATE_LIVE_PUSHES"
        const val DEBUG_KEY_ACTIVATE_TEST_PUSHES = "DEBUG_KEY_ACTIVATE_TEST_PUSHES"
        const val DEBUG_KEY_ACTIVATE_ALL_TEAMS = "DEBUG_KEY_ACTIVATE_ALL_TEAMS"
        const val DEBUG_TEST_AATKIT = "DEBUG_TEST_AATKIT"
        const val DEBUG_FORCE_ADS = "DEBUG_KEY_FORCE_ADS"
        const val DEBUG_AATKIT_SHAKE = "DEBUG_KEY_DEBUG_SHAKE"
        const val DEBUG_TEST_ENVIRONMENT= "DEBUG_TEST_ENVIRONMENT"
        const val DEBUG_KEY_WEBVIEW_DEBUGGABLE= "DEBUG_KEY_WEBVIEW_DEBUGGABLE"
        const val DEBUG_KEY_CLEAR_PUSHGROUP_DATA= "DEBUG_KEY_CLEAR_PUSHGROUP_DATA"
        const val DEBUG_KEY_RELOAD_COMPETITIONS= "DEBUG_KEY_RELOAD_COMPETITIONS"
        const val DEBUG_KEY_PURCHASE_ORDER_CLIPBOARD = "DEBUG_KEY_PURCHASE_ORDER_CLIPBOARD"
        const val DEBUG_KEY_CRASH_APP = "DEBUG_KEY_CRASH_APP"
        const val DEBUG_KEY_VERSION_CODE = "DEBUG_KEY_VERSION_CODE"
        const val SEND_DEVICE_TOKEN = "DEBUG_KEY_SEND_TOKEN"
        const val DEBUG_KEY_SAVE_TOKEN_CLIPBOARD = "DEBUG_KEY_SAVE_TOKEN_CLIPBOARD"
        const val DEBUG_KEY_SHOW_ANALYTICS = "DEBUG_KEY_SHOW_ANALYTICS"
        const val TAG = "DebugSettingsFragment"

        /**
         * Writes the same key that the DEBUG_KEY_ACTIVATE_TEST_PUSHES switch writes, so both paths
         * change the same flag.
         */
        fun toggleDebugNotifications(prefs: SharedPreferences, value: Boolean) {
            prefs.edit().putBoolean(DEBUG_KEY_ACTIVATE_TEST_PUSHES, value).apply()
        }

        /**
         * Returns false while the key has never been written.
         */
        fun isDebugNotificationsEnabled(prefs: SharedPreferences): Boolean {
            return prefs.getBoolean(DEBUG_KEY_ACTIVATE_TEST_PUSHES, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the whole raw resource into a string, and use closes the reader afterwards. If the
        // JSON is malformed, Gson throws here and the fragment fails in onCreate.
        val list = Gson().fromJson(
            resources.openRawResource(com.belderex.R.raw.debug_settings).bufferedReader().use { it.readText() },
            SettingsGroupList::class.java
        )

        // The also block stores the preferences in prefs while they are handed to the adapter, so
        // the adapter and this fragment read and write the same file.
        settingsAdapter = SettingsAdapter(
            SettingsAdapter.createList(
                list.data,
                resources,
                requireContext().packageName,
                requireContext().theme
            ), null, this,
            requireContext().getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)
                .also{ prefs = it })

        // Scoped to the activity, so the view model outlives a recreated fragment and is shared
        // with anything else using the activity as owner.
        debugSettingsViewModel = ViewModelProvider(requireActivity()).get(DebugSettingsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentView = inflater.inflate(R.layout.fragment_debug_settings, container, false)
        recyclerView = fragmentView.findViewById<RecyclerView>(R.id.debug_settings_recycler_view).apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = settingsAdapter
        }

        // Passes the list and the progress bar as varargs through a spread array, so both pick up
        // the current theme.
        AppModule.themeRepo.apply {
            applyCurrentTheme(requireContext(), *arrayOf(recyclerView,
                fragmentView.findViewById<ProgressBar>(R.id.loading_progress_bar)))
        }

        loadingIndicator = fragmentView.findViewById(R.id.loading_indicator)
        // The list stays hidden while the loading indicator shows; after 500 ms the posted
        // runnable swaps them. The no-arg Handler posts to the looper of the calling thread, which
        // here is the main thread during onCreateView.
        recyclerView.visibility = View.GONE
        val handler = Handler()
        handler.postDelayed({
            loadingIndicator.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }, 500)

        return fragmentView
    }

    override fun onClick(fragmentName: String, title: String, key: String) {
        when (key) {
            DEBUG_KEY_VERSION_CODE -> {
                val locale: Locale = Locale.getDefault()
                // Reads the language of the strings resources the app actually resolved, which can
                // differ from the device locale printed alongside it.
                val localeLanguageCode = requireContext().getString(com.belderex.R.string.language_code)
                val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val versionInfo = "Version code: ${Utils.versionCode}\n" +
                        "Version name: ${Utils.versionName}\n" +
                        "Locale language: ${locale.language}\nLocale country: ${locale.country}" +
                        "\nStrings file language: $localeLanguageCode\n"
                val clip = ClipData.newPlainText("simple text", versionInfo)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, "Copied to clipboard.\n$versionInfo", Toast.LENGTH_LONG).show()
            }

            DEBUG_KEY_CRASH_APP -> {
                // Thrown on the main thread from inside the adapter callback, so the app crashes
                // on purpose.
                throw DeliberateCrashOopsException()
            }

            DEBUG_TEST_ENVIRONMENT -> {
                // Does nothing if the view model was never obtained.
                val viewModel = debugSettingsViewModel ?: return
                // Keeps observing until a non-empty profile list arrives. The names are built by
                // reversing, appending "LIVE" and reversing again, which puts "LIVE" first. For
                // profiles [A, B]: [B, A], then [B, A, LIVE], then [LIVE, A, B]. So dialog index 2
                // maps to profileList[1], and index 0 (preselected) is "LIVE".
                viewModel.environmentProfiles.observeUntil(
                    until = { it != null && it.isNotEmpty() },
                    observer = { profiles ->
                        val profileList = profiles ?: return@observeUntil
                        val profileNames = profiles.map{it.name}
                            .toTypedArray()
                            .reversedArray()
                            .plus("LIVE")
                            .reversedArray()
                        AlertDialog.Builder(requireContext(), com.belderex.R.style.ThemeChooserDialog)
                            .setTitle("Environment profiles")
                            .setSingleChoiceItems(profileNames as Array<out CharSequence>, 0
                            ) { dialog, which ->
                                // entry 0 is "LIVE", the profiles follow it
                                if (which > 0) {
                                    val profile = profileList[which - 1]
                                }
                                dialog.dismiss()
                            }
                            .create()
                            .show()
                    }
                )
                // Called after the observer is attached so the loaded profiles reach it.
                viewModel.loadProfiles()
            }

            SEND_DEVICE_TOKEN -> {
                val notificationService = AppModule.notificationService
                val params = notificationService.params
                val viewModel = notificationService.notificationViewModel
                // The observer ends at the first non-null settings object. loadData at the end of
                // this branch is what produces it.
                viewModel.allNotificationSettings.observeUntil(
                    until = { it != null },
                    observer = { settings ->
                    if (settings != null) {
                        // Gson's deepCopy lets the edits below change only the copy sent to
                        // support, not the JsonObject held by the notification view model.
                        val finalSettings = settings.deepCopy()
                        // notifications disabled: report every setting as off
                        if (!Utils.notificationsEnabled(prefs)) {
                            // Every key under "settings" is set to the same one-element array [0];
                            // one JsonArray instance is shared by all keys.
                            val arr = JsonArray()
                            arr.add(0)
                            for (entry in finalSettings.getAsJsonObject("settings").keySet()) {
                                finalSettings.getAsJsonObject("settings").add(entry, arr)
                            }
                        } else if (Utils.debugAllTeamsActive(prefs)) {
                            // all teams debug mode: report every setting as on
                            val arr = JsonArray()
                            // 0..62 is inclusive, so each key gets an array of 63 ones.
                            for (i in 0..62) {
                                arr.add(1)
                            }
                            for (entry in finalSettings.getAsJsonObject("settings").keySet()) {
                                finalSettings.getAsJsonObject("settings").add(entry, arr)
                            }
                        }
                        // Uses the nullable fragment context; the dialog is built only after the
                        // settings emission arrives.
                        val builder = AlertDialog.Builder(context, com.belderex.R.style.DialogTheme)
                        builder.apply {
                            setTitle("Send Device Token")
                            setMessage("Token will be sent to support")
                            setNegativeButton("CANCEL") { dialog, _ -> dialog.dismiss() }
                            // Subscribes to the send request. On error the stack trace is printed
                            // and the toast is posted to the UI thread; if the fragment has no
                            // activity by then, the toast is skipped.
                            setPositiveButton("SEND") { _, _ ->
                                SettingsUtils.sendSupportMessage(
                                    prefs = prefs,
                                    userMessage = "INTERNAL DEBUG MESSAGE - TOKEN: " + Utils.getNotificationToken(prefs),
                                    email = "debug@support.example",
                                    notificationSettings = finalSettings).subscribe(
                                    { Log.d("UTILS", "Success") },
                                    { error: Throwable ->
                                        error.printStackTrace()
                                        activity?.runOnUiThread {
                                            Toast.makeText(builder.context, "Sending token failed", Toast.LENGTH_LONG).show()
                                        }
                                    })
                            }
                        }
                        builder.show()
                    }
                })
                // Uses the notification service's own country, device type, language and version
                // code, so the data matches what that service syncs with.
                viewModel.loadData(params.country, params.deviceType, params.language, params.versionCode)
            }

            DEBUG_KEY_SAVE_TOKEN_CLIPBOARD ->  {
                val clipboard =
                    requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the stored notification token as plain text.
                val clip = ClipData.newPlainText(
                    "simple text",
                    Utils.getNotificationToken(prefs)
                )
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, "Token saved to clipboard.", Toast.LENGTH_LONG).show()
            }

            DEBUG_KEY_CLEAR_PUSHGROUP_DATA -> {
                val notificationService = AppModule.notificationService
                val params = notificationService.params
                val notificationViewModel = notificationService.notificationViewModel
                // Drops the local pushgroup modifications and then reloads with the service's
                // parameters, so the view model is refilled from the loaded data.
                notificationViewModel.clearPushgroupModifications()
                notificationViewModel.loadData(params.country, params.deviceType, params.language, params.versionCode)
                Toast.makeText(context, "Cleared pushgroup modifications", Toast.LENGTH_LONG).show()
            }

            DEBUG_KEY_SHOW_ANALYTICS -> {
                // Builds the dialog builder
                val builder: AlertDialog.Builder = AlertDialog.Builder(context, com.belderex.R.style.DialogTheme)
                //sets what view the dialog will have
                val editText = AppCompatEditText(builder.context).also{
                    it.backgroundTintList = ColorStateList.valueOf(Color.GRAY)
                    it.inputType = InputType.TYPE_CLASS_TEXT
                    // Prefills the field with the analytics filter text already stored in the same
                    // preferences file that prefs uses.
                    it.text = Editable.Factory.getInstance().newEditable(Utils.getDebugAnalyticsText(sharedPreferences = requireContext().getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)))
                    it.layoutParams = FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                }
                val dialogContainer = FrameLayout(builder.context).also{
                    it.addView(editText)
                    // The padding is in raw pixels, 50 on the left and right, not density-scaled.
                    it.setPadding(50, 0, 50, 0)
                }
                builder.setTitle("Show analytics")
                builder.setMessage("")
                builder.setView(dialogContainer)
                // Clear empties the analytics history and stores an empty filter. It then leaves
                // this screen and recreates the activity so the change takes effect.
                builder.setNegativeButton("Clear") {
                        dialog, _ ->
                    AppModule.firebase.clearAnalyticsHistory()
                    Utils.setDebugAnalyticsText(requireContext().getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE), "")
                    dialog.dismiss()
                    Toast.makeText(builder.context, "Analytics filter cleared", Toast.LENGTH_LONG).show()
                    fragmentManager?.popBackStack()
                    activity?.recreate()
                }
                builder.setPositiveButton("Update") { dialog, _ ->
                    val text = editText.text.toString().trim()
                    // Blank or whitespace-only input keeps the stored filter and history as they
                    // are. The origin is still set and the activity is still recreated.
                    if (text.isNotBlank()){
                        AppModule.firebase.clearAnalyticsHistory()
                        Utils.setDebugAnalyticsText(requireContext().getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE), text)
                        Toast.makeText(builder.context, "Analytics filter set to '$text'", Toast.LENGTH_LONG).show()
                    }
                    // Sets the origin that the next page impression reports, since onResume logs
                    // analytics.currentOrigin.
                    AppModule.firebase.analytics().setCurrentOrigin("go_back")
                    dialog.dismiss()
                    fragmentManager?.popBackStack()
                    activity?.recreate()
                }
                // Show the dialog
                builder.show()
            }

            DEBUG_KEY_RELOAD_COMPETITIONS -> {
                // The reload runs asynchronously, so this toast appears before the fetch finishes.
                forceCoreDataReload()
                Toast.makeText(context, "Competitions are now reloaded", Toast.LENGTH_LONG).show()
            }

            DEBUG_KEY_PURCHASE_ORDER_CLIPBOARD -> {
                val payments = AppModule.premiumService.pastPurchases
                // Each purchase adds its first product and its purchase token, separated by blank
                // lines; trim drops the final blank line.
                var paymentString = ""
                payments.forEach { payment ->
                    paymentString += "SKU: ${payment.products[0]}\nPURCHASE TOKEN: ${payment.purchaseToken}\n\n"
                }
                paymentString = paymentString.trim()
                val clipboard =
                    requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("simple text", paymentString)
                // The clipboard is written even when there are no purchases, in which case it gets
                // an empty string.
                clipboard.setPrimaryClip(clip)
                if (payments.isNotEmpty())
                    // Pluralizes by count: one purchase gives "1 purchase order copied", three
                    // give "3 purchase orders copied".
                    Toast.makeText(context, "${payments.size} purchase order${if (payments.size != 1) "s" else ""} copied", Toast.LENGTH_LONG).show()
                else
                    Toast.makeText(context, "No purchase orders available", Toast.LENGTH_LONG).show()
            }

            else -> {}
        }
    }

    override fun notificationsSwitch(checked: Boolean, key: String) {
        when (key) {
            // Sets a static flag on AdLibraryService without writing it to prefs.
            DEBUG_FORCE_ADS -> AdLibraryService.shouldForceAds = checked
            DEBUG_TEST_AATKIT -> {
                // commit writes synchronously, so the value is on disk before exitProcess can kill
                // the process in the dialog below.
                prefs.edit().putBoolean(key, checked).commit()
                val builder = AlertDialog.Builder(context, com.belderex.R.style.DialogTheme)
                builder.setMessage("Please restart the app for changes to take effect")

                builder.setNegativeButton("CANCEL") { dialog, _ -> dialog.dismiss() }
                builder.setPositiveButton("CLOSE APP") { _, _ ->
                    val mStartActivity = requireActivity()
                        .baseContext.packageManager
                        .getLaunchIntentForPackage(
                            requireActivity().baseContext.packageName)
                    val mPendingIntentId = 40000
                    // Request code 40000 together with FLAG_CANCEL_CURRENT replaces any earlier
                    // pending intent with the same code.
                    val mPendingIntent = PendingIntent.getActivity(builder.context, mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT)
                    val mgr = requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    // relaunch shortly after the process is killed
                    mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent)
                    // Kills the process right away; the alarm set 100 ms ahead then starts the
                    // launch activity again.
                    exitProcess(0)
                }
                builder.show()
            }

            DEBUG_AATKIT_SHAKE -> prefs.edit().putBoolean(key, checked).apply()

            DEBUG_KEY_ACTIVATE_LIVE_PUSHES -> {
                // This switch stores its state under "PREF_ITEM_NOTIFICATION_ENABLED" instead of
                // its own key.
                prefs.edit().putBoolean("PREF_ITEM_NOTIFICATION_ENABLED", checked).apply()
                // If the remote service is in debug mode, it is switched to live setup for this
                // sync. It is switched back to debug on success and on error alike.
                if (AppModule.remoteService.isApiDebug()) {
                    AppModule.remoteService.onLiveInit()
                    AppModule.notificationService.syncSettings(null, "changed_settings", "general").subscribe({
                        AppModule.remoteService.onDebugInit()
                    }, {
                        it.printStackTrace()
                        AppModule.remoteService.onDebugInit()
                    })
                } else {
                    AppModule.notificationService.syncSettings(null, "changed_settings", "general").subscribe()
                }

            }
            DEBUG_KEY_ACTIVATE_TEST_PUSHES -> {
                prefs.edit().putBoolean(DEBUG_KEY_ACTIVATE_TEST_PUSHES, checked).apply()
                // Mirrors the live branch: outside debug mode the service is set to debug for this
                // one sync and back to live afterwards, whatever the outcome.
                if (!AppModule.remoteService.isApiDebug()) {
                    AppModule.remoteService.onDebugInit()
                    AppModule.notificationService.syncSettings(null, "changed_settings", "general").subscribe({
                        AppModule.remoteService.onLiveInit()
                    }, {
                        it.printStackTrace()
                        AppModule.remoteService.onLiveInit()
                    })
                } else {
                    AppModule.notificationService.syncSettings(null, "changed_settings", "general").subscribe()
                }
            }


            DEBUG_KEY_ACTIVATE_ALL_TEAMS -> {
                prefs.edit().putBoolean(key, checked).apply()
                // Resyncs so the changed flag goes out with the notification settings.
                AppModule.notificationService.syncSettings(null, "changed_settings", "general").subscribe()
            }
            DEBUG_TEST_ENVIRONMENT -> {
                prefs.edit().putBoolean(key, checked).apply()
                // The remote service and theme are switched first. The core data reload and the
                // settings sync after them then run under the chosen environment.
                if(checked) {
                    AppModule.remoteService.onDebugInit()
                    AppModule.themeRepo.refreshTheme()
                } else {
                    AppModule.remoteService.onLiveInit()
                    AppModule.themeRepo.refreshTheme()
                }
                forceCoreDataReload()
                AppModule.notificationService.syncSettings(null, "changed_settings", "general").subscribe()
            }

            DEBUG_KEY_WEBVIEW_DEBUGGABLE -> {
                // Turns WebView remote debugging on or off for the whole process at once; the pref
                // keeps the chosen value.
                WebView.setWebContentsDebuggingEnabled(checked)
                prefs.edit().putBoolean(key, checked).apply()
            }

            DEBUG_CONTENT_AD_DEBUG -> {
                prefs.edit().putBoolean(key, checked).apply()
            }
        }
    }

    private fun forceCoreDataReload() {
        // Does nothing when the fragment is not attached, because locale and context lookups below
        // need a context.
        context ?: return
        val locale = getLocale(requireContext())
        val country = Utils.getCountry(locale)
        val language = Utils.getLanguage(locale)
        val versionCode = Utils.versionCode
        // Device type is fixed at 1 here, while the notification actions above take theirs from
        // the notification service's params.
        val params = CoreDataParams(
            country = country,
            deviceType = 1,
            language = language,
            versionCode = versionCode
        )

        // forceFetch bypasses cached core data. Observation ends at the first state that is not
        // LOADING, and an ABORTED state at that point raises an AssertionError.
        AppModule.coreDataRepo.getCoreData(params = params, forceFetch = true).observeUntil(
            until = { coreDataResource ->
                coreDataResource!!.state != Resource.Companion.State.LOADING
            },
            observer = {coreDataResource ->
                if (coreDataResource!!.state != Resource.Companion.State.LOADING) {
                    if (coreDataResource.state == Resource.Companion.State.ABORTED) {
                        throw AssertionError("fetching core data should not be aborted")
                    }
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Records an Adjust event each time the screen resumes, not just the first time.
        AppModule.adjust.trackEvent("YOUR_ADJUST_EVENT_TOKEN")
        val analytics = AppModule.firebase.analytics()
        // Logs the impression with the current origin, which the analytics Update button sets to
        // "go_back" before recreating the activity.
        analytics.logPageImpression("debug_menu", analytics.currentOrigin, context = context)
    }

    private fun getLocale(context: Context): Locale {
        // From API 24 on, the first entry of the configuration's locale list is used; older
        // versions read the single locale field.
        return if (Build.VERSION.SDK_INT >= 24) context.resources.configuration.locales.get(0)
        else context.resources.configuration.locale
    }
}
