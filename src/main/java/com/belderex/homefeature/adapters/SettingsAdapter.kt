package com.belderex.homefeature.adapters

import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belderex.AppModule
import com.belderex.core.CyreZaSimpleAdapter
import com.belderex.core.util.Utils
import com.belderex.core.util.ui.inflate
import com.belderex.homefeature.R
import com.belderex.homefeature.fragments.settings.DebugSettingsFragment
import com.belderex.homefeature.listener.OnPushGroupInfoClickListener
import com.belderex.homefeature.view_holders.HeaderRowViewHolder
import com.belderex.homefeature.view_holders.SelectPushGroupRowViewHolder
import com.belderex.homefeature.view_holders.SettingsOptionsViewHolder
import com.belderex.models.SettingsGroup
import com.belderex.models.coredata.PushGroupInfo
import com.belderex.homefeature.adapters.SettingsAdapter.RecyclerViewItem

/**
 * The [RecyclerView.Adapter] takes list of [RecyclerViewItem]s, that can be either [SettingItem] (type [SETTINGS_OPTIONS_TYPE]),
 * [PushGroup] (type [PUSH_GROUP_TYPE]) or [Header] (type [HEADER]), where each type has its ViewHolder instance
 */
class SettingsAdapter(
        data: List<RecyclerViewItem>,
        var listener: OnPushGroupInfoClickListener?,
        // Listener that gets called when element of the list is clicked
        var settingsListener: OnClickListener,
        // preferences the switch states are read from
        var preferences: SharedPreferences
) : CyreZaSimpleAdapter<RecyclerViewItem, RecyclerView.ViewHolder>(){

    /**
     * Anything already in the base adapter's items is replaced by data.
     */
    init {
        items.clear()
        items.addAll(data)
    }

    /**
     * interface that has two methods
     *
     * - onClick(fragmentName : String, title : String, key : String)
     *   called when item of type [SettingItem] is clicked, the parameters are
     *   the name of the fragment that should be switched to, the title of the option
     *   and the key of that option
     *
     * - notificationsSwitch(checked: Boolean, key : String)
     *   called when item of type [SettingItem] has a switch. This method gets called
     *   when the switch changes state, meaning either its turned on or turned off. It has two
     *   parameters: the first is the state of the switch and the second is the associated key of the item
     */
    interface OnClickListener {
        /**
         * fragmentName may be an empty string when the menu data gives no fragment.
         */
        fun onClick (fragmentName: String, title: String, key: String)
        fun notificationsSwitch (checked: Boolean, key: String)
    }

    /**
    Based on the viewType of the item it creates corresponding viewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when(viewType){
                // option with switch
                SETTINGS_OPTIONS_TYPE -> {
                    // Unknown view types fall back to a header row, so every type still gets a
                    // holder.
                    SettingsOptionsViewHolder(parent.inflate(R.layout.row_settings))
                }
                // header
                HEADER -> {
                    HeaderRowViewHolder(parent.inflate(R.layout.row_header))
                }
                // pushgroup
                PUSH_GROUP_TYPE -> {
                    SelectPushGroupRowViewHolder(parent.inflate(R.layout.row_select_pushgroup))
                }
                else -> HeaderRowViewHolder(parent.inflate(R.layout.row_header))
            }

    /**
    Based on the viewType of the item it call the bind method of the corresponding viewholder
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when(item.itemViewType){
            // settingsItem
            SETTINGS_OPTIONS_TYPE -> {
                // These casts hold only while each item type returns its own view type constant.
                item as SettingItem
                holder as SettingsOptionsViewHolder
                // determine if switch should be on
                var switch = false

                // Items without a switch always get false here.
                if(item.switch) {
                    val key = item.key
                    switch = when (key) {
                        "PREF_ITEM_NOTIFICATION_ENABLED" -> {
                            // When the API is not in debug mode, the main notification switch
                            // shows the live-notification setting. In debug mode it shows the
                            // debug notification flag instead.
                            if (!AppModule.remoteService.isApiDebug())
                                Utils.liveNotificationsEnabled(preferences)
                            else DebugSettingsFragment.isDebugNotificationsEnabled(preferences)
                        }
                        "DEBUG_KEY_ACTIVATE_LIVE_PUSHES" -> {
                            Utils.liveNotificationsEnabled(preferences)
                        }
                        "DEBUG_TEST_ENVIRONMENT" -> {
                            // This switch shows the current API mode rather than a stored
                            // preference.
                            AppModule.remoteService.isApiDebug()
                        }
                        else -> preferences.getBoolean(item.key, item.defaultValue)
                    }
                }

                holder.bind(item, settingsListener, switch)
            }
            // header
            HEADER -> {
                item as Header
                holder as HeaderRowViewHolder
                holder.bind(item.headerTitle)
                // Only the header at location 0, the first one, hides its divider.
                holder.divider.visibility = if (item.location == 0) View.GONE else View.VISIBLE
            }
            // pushgroup, handle specialy
            PUSH_GROUP_TYPE -> {
                item as PushGroup
                holder as SelectPushGroupRowViewHolder
                val pushGroupInfo = item.pushGroupInfo
                // The listener must be set whenever the list holds PushGroup items, or binding
                // throws.
                holder.bind(pushGroupInfo, listener!!)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The view type comes from the item itself. This keeps the holder created in
        // onCreateViewHolder matched to the casts in onBindViewHolder.
        return items[position].itemViewType
    }

    companion object {
        // integer indicate which type of viewType
        const val PUSH_GROUP_TYPE: Int = 1
        const val HEADER: Int = 2
        const val SETTINGS_OPTIONS_TYPE: Int = 3

        // settings group whose items are not listed
        private const val SETTING_PUSH_GROUP_TEAM: String = "settings_group_teams"

        fun createList(settingsMenuData: List<SettingsGroup>, resources: Resources, packageName: String, theme: Resources.Theme): List<RecyclerViewItem> {
            val data: MutableList<RecyclerViewItem> = ArrayList()
            val newsAvailable = Utils.isNewsAvailable()
            var i = 0
            for (item in settingsMenuData) {
                // The second argument counts headers in the order they are added, so the first
                // group's header gets 0 and is drawn without a divider.
                data.add(Header(Utils.getStringResourceFromName(item.setting, resources, packageName), i))
                i++
                // don't show settings of favouriteTeam
                if (item.setting == SETTING_PUSH_GROUP_TEAM) continue
                for (subItem in item.data) {
                    // if News are not available the preference should not be shown to user
                    if (!newsAvailable && subItem.key == "PREF_ITEM_NOTIFICATION_NEWS_ENABLED") continue
                    // if isVersionCode Preference, get version code from system
                    subItem.label = if (subItem.key == "DEBUG_KEY_VERSION_CODE") {
                        Utils.versionCode.toString()
                    } else {
                        Utils.getStringResourceFromName(subItem.key ?: "", resources, packageName)
                    }

                    // The icon is resolved before the API and language filters, so it is also
                    // looked up for items that end up dropped.
                    val icon = Utils.getDrawableResourceFromName(subItem.icon ?: "", resources, packageName, theme)
                    // A maxApi of 0 means no upper limit. Otherwise the item is shown only on SDK
                    // levels strictly below maxApi.
                    if (subItem.maxApi == 0 || subItem.maxApi > Build.VERSION.SDK_INT) {
                        if (subItem.languages == null) {
                            // In an instant app, only items with isInInstantApp set are kept.
                            // Outside one, every item passes. This check runs only for items
                            // without a language list.
                            if (AppModule.isInstantApp && AppModule.isInstantApp != subItem.isInInstantApp) continue
                            // A missing fragmentName or subline becomes an empty string. The key
                            // must be non-null or this throws.
                            data.add(SettingItem(subItem.fragmentName ?: "",
                                    subItem.label,
                                    subItem.isSwitch, icon, subItem.key!!, subItem.defaultValue, subItem.subline
                                    ?: ""))
                        } else if (subItem.languages!!.contains(Utils.getLanguage(resources.configuration.locale))) {
                            // Language-restricted items are added only when the current locale's
                            // language is in their list.
                            data.add(SettingItem(subItem.fragmentName ?: "",
                                    subItem.label,
                                    subItem.isSwitch, icon, subItem.key!!, subItem.defaultValue, subItem.subline
                                    ?: ""))
                        }
                    }
                }
            }
            return data
        }
    }

    /**
     * This class is used to represent the different viewTypes of the [RecyclerView] and each item should have its  [itemViewType]
     * so viewHolders have the corresponding type
     */
    interface RecyclerViewItem {
        val itemViewType: Int
    }

    /**
     * class to represent any type of pushGroup
     */
    data class PushGroup(val pushGroupInfo: PushGroupInfo) : RecyclerViewItem {
        override val itemViewType: Int
            get() = PUSH_GROUP_TYPE
    }

    /**
     * class for header rows, it has the [headerTitle] and the position [location] in the list
     */
    data class Header(val headerTitle: String, val location: Int) : RecyclerViewItem {
        override val itemViewType: Int
            get() = HEADER
    }

    /**
     * Class to represent any option of the settings that has a text description ([optionTitle]),
     * a [fragmentName] for option click,
     * boolean [switch] representing if switch should be displayed or not, [subline] for description,
     * the preference [key] and [defaultValue] for switch state,
     * and the drawableIcon [icon]
     */
    data class SettingItem(
            val fragmentName: String,
            val optionTitle: String,
            val switch: Boolean,
            var icon: Drawable?,
            val key: String,
            val defaultValue: Boolean,
            val subline: String = ""
    ) : RecyclerViewItem {
        override val itemViewType: Int
            get() = SETTINGS_OPTIONS_TYPE
    }
}
