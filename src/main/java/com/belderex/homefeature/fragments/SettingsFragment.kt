/*
 * Builds the settings screen. onCreate reads a JSON resource into setting groups for a
 * SettingsAdapter, and starts loading notification settings through a NotificationViewModel, whose
 * latest non-null value is kept in jsonSettings. onCreateView attaches that adapter to the list
 * and sets up a version footer that opens the debug settings after ten presses. The adapter's
 * callbacks return through onClick, notificationsSwitch and onPushGroupInfoClicked. These write
 * preferences, sync and log changes, or forward to the host context cast to listener interfaces.
 * onCreate has to run before onCreateView, because the view attaches the adapter built there.
 */
package com.belderex.homefeature.fragments

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belderex.AppModule
import com.belderex.R
import com.belderex.core.CyreZaFragment
import com.belderex.core.util.Utils
import com.belderex.homefeature.adapters.SettingsAdapter
import com.belderex.homefeature.fragments.settings.DebugSettingsFragment
import com.belderex.homefeature.listener.OnPushGroupInfoClickListener
import com.belderex.homefeature.listener.OnPushGroupItemClickListener
import com.belderex.homefeature.listener.OnSettingClickListener
import com.belderex.models.SettingsGroupList
import com.belderex.models.coredata.PushGroupInfo
import com.belderex.view_models.NotificationViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.Locale

class SettingsFragment: CyreZaFragment(), SettingsAdapter.OnClickListener, OnPushGroupInfoClickListener {

    private lateinit var recyclerView: RecyclerView
    private lateinit var scrollView: NestedScrollView
    private lateinit var card: CardView
    private var settingsAdapter: SettingsAdapter? = null
    private var jsonSettings: JsonObject? = null
    private var settingsListener: OnSettingClickListener? = null
    private var listener: OnPushGroupItemClickListener? = null
    private var scrollPosition: Int = 0
    private lateinit var locale: Locale
    private lateinit var notificationViewModel: NotificationViewModel
    private lateinit var prefs: SharedPreferences
    private lateinit var versionView: View
    private var click = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The host context must implement both listener interfaces, or these casts throw
        // ClassCastException during creation.
        listener = this.context as OnPushGroupItemClickListener
        settingsListener = this.context as OnSettingClickListener
        prefs = requireContext().getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)
        val inputStream = resources.openRawResource(R.raw.settings) // R.raw.settings is a resource and not a file
        val jsonString: String = inputStream.bufferedReader().use { it.readText() }


        val gson = Gson()
        // Gson maps the whole resource text onto SettingsGroupList; its data list is then turned
        // into adapter rows using resources, package name and theme.
        val dataSet = gson.fromJson(jsonString, SettingsGroupList::class.java)
        val settings = SettingsAdapter.createList(dataSet.data, resources, requireContext().packageName, requireContext().theme)
        settingsAdapter = SettingsAdapter(settings, this,this,requireContext().getSharedPreferences("ta4PrefFile",Context.MODE_PRIVATE))

        notificationViewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)
        notificationViewModel.allNotificationSettings.observe(
            this,
            Observer { json ->
                if (json != null) {
                    // Null emissions are skipped, so jsonSettings keeps the last non-null value
                    // and stays null until the first one arrives; notificationsSwitch sends
                    // whatever it holds at that moment.
                    jsonSettings = json
                }
            }
        )
        locale = Locale.getDefault()
        // The load is keyed by country and language from the default locale plus the app's version
        // code.
        notificationViewModel.loadData(Utils.getCountry(locale), 1,
            Utils.getLanguage(locale),Utils.versionCode)


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(com.belderex.homefeature.R.layout.fragment_settings, container, false)
        activity?.invalidateOptionsMenu()
        card = view.findViewById(com.belderex.homefeature.R.id.settings_card_test)
        recyclerView = view.findViewById(com.belderex.homefeature.R.id.settings_recycler_view)
        scrollView = view.findViewById(com.belderex.homefeature.R.id.settings_scroll_view)
        recyclerView.adapter = settingsAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        versionView = view.findViewById(com.belderex.homefeature.R.id.settings_footer_layout)
        initializeFooter()
        Log.d("MAX_WIDTH_DEC","width = ${card.measuredWidth}")
        AppModule.themeRepo.applyCurrentTheme(requireContext(),recyclerView)
        return view

    }

    private fun initializeFooter(){
        // A null adapter counts as zero items, so with no rows the footer is left as the layout
        // defines it and gets no tap handler.
        if(settingsAdapter?.itemCount ?: 0 < 1){
            return
        }
        versionView.visibility = View.VISIBLE
        val version = context?.packageManager?.getPackageInfo(
            requireContext().packageName, 0
        )?.versionName
        versionView.findViewById<TextView?>(com.belderex.homefeature.R.id.version_number).text = "Version $version"
        // The tap counter restarts whenever a view is created.
        click = 0

        // Ten taps on the footer open the debug settings
        versionView.findViewById<LinearLayout>(com.belderex.homefeature.R.id.settings_footer_layout).setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                // Only ACTION_DOWN counts, so one tap adds one however many move or up events
                // follow. On the tenth press the count hits 10, resets to 0 and opens the debug
                // screen; the eleventh press starts again at 1.
                click += 1
                if (click == 10) {
                    click = 0
                    val title = resources.getString(R.string.debug_menu_title)
                    settingsListener?.settingSelected("DebugSettingsFragment", title)
                }
            }
            // Returning false leaves the event unconsumed for the view's other handling.
            false
        }
    }

    override fun onPause() {
        super.onPause()
        // Stores the scroll offset in pixels.
        scrollPosition = scrollView.scrollY
    }


    /**
     * For the master notification key in debug API mode, the value goes through
     * DebugSettingsFragment helpers; otherwise it is compared with Utils.notificationsEnabled and
     * written directly. Every other key is just written. requireSync is set only when the master
     * value actually changes.
     */
    override fun notificationsSwitch(checked: Boolean, key: String) {
        var requireSync = false
        if (AppModule.remoteService.isApiDebug() && key == "PREF_ITEM_NOTIFICATION_ENABLED"){
            if (DebugSettingsFragment.isDebugNotificationsEnabled(prefs) != checked){
                requireSync = true
            }
            DebugSettingsFragment.toggleDebugNotifications(prefs,checked)
        }else if(key == "PREF_ITEM_NOTIFICATION_ENABLED"){
            if (Utils.notificationsEnabled(prefs) != checked){
                requireSync = true
            }
            prefs.edit().putBoolean(key, checked).apply()
        }else
            prefs.edit().putBoolean(key,checked).apply()
        if ((key == "PREF_ITEM_NOTIFICATION_NEWS_ENABLED")
            || (key == "PREF_ITEM_NOTIFICATION_ENABLED")
        ) {
            // Toggling the master switch to its current value sends nothing; subscribe() with no
            // arguments starts the sync call.
            if(requireSync) {
                AppModule.notificationService.syncSettings(
                    jsonSettings, "changed_settings", "general"
                ).subscribe()
            }
        }
        if (key == "PREF_ITEM_NOTIFICATION_ENABLED"){
            // For example, switching the master on logs "enabled" under the general category.
            val state = if (checked) "enabled" else "disabled"
            AppModule.firebase.analytics().logSettingsEvent(state,"general","receive_notification")
        }

    }

    override fun onClick(fragmentName: String, title: String, key: String) {
        println("OnSettingClicked: $fragmentName | $title | $key")
        // Only the fragment name and title reach the host; the key appears only in logging.
        settingsListener?.settingSelected(fragmentName, title)
        Log.d("SettingsFragment","$fragmentName, $title. $key")
    }

    override fun onPushGroupInfoClicked(pushGroupInfo: PushGroupInfo) {
        // Only the group's id is passed on.
        listener?.onPushGroupClicked(pushGroupInfo.id)
    }

    override fun regainedFocus() {
        super.regainedFocus()
        trackView()
        // Rebinds every row, positions 0 until itemCount, then asks the view model to reload
        // notification settings.
        settingsAdapter?.notifyItemRangeChanged(0,settingsAdapter!!.itemCount)
        notificationViewModel.refreshData()
    }

    override fun onResume() {
        super.onResume()
        // Both resume and regained focus log an impression, so each can record one.
        trackView()
    }

    override fun lostFocus() {
        super.lostFocus()
        // The options menu is rebuilt on losing focus too, as onCreateView does.
        activity?.invalidateOptionsMenu()
    }

    private fun trackView(){
        AppModule.adjust.trackEvent("qw1vrw")

        val analytics = AppModule.firebase.analytics()
        analytics.logPageImpression("settings",analytics.currentOrigin,context = getContext())
    }

    fun scrollToTop(){
        // This scrolls the NestedScrollView, not the RecyclerView, and needs the view to exist,
        // since scrollView is lateinit.
        scrollView.smoothScrollTo(0, 0)
    }

    companion object {
        private const val SCREEN_NAME = "settings-main"
    }
}
