/*
 * Binds one settings row with a title, an icon, an optional subtitle and one of two behaviours: a
 * trailing switch or a plain tap target. Switch rows report changes through notificationsSwitch
 * with the item key. Plain rows report taps through onClick with the fragment name, title and key.
 * Each bind sets visibility, listeners and text in both branches, so a reused holder carries
 * nothing over from its earlier row.
 */
package com.belderex.homefeature.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.belderex.AppModule
import com.belderex.core.util.Utils
import com.belderex.homefeature.R
import com.belderex.homefeature.adapters.SettingsAdapter

class SettingsOptionsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val optionName: TextView = view.findViewById(R.id.setting_name)
    private val optionSubtitle: TextView = view.findViewById(R.id.setting_subtitle)
    private val rowItem: LinearLayout = view.findViewById(R.id.setting_item)
    private val settingSwitch: SwitchCompat = view.findViewById(R.id.setting_switch)
    private val icon: ImageView = view.findViewById(R.id.icon)

    fun bind(
        item: SettingsAdapter.SettingItem,
        listener: SettingsAdapter.OnClickListener,
        switchOn: Boolean
    ) {
        optionName.text = item.optionTitle
        rowItem.tag = item.key

        //Check if item has a leading Image.
        icon.setImageDrawable(item.icon)

        if (item.switch){
            //Item is row with a switch at the end
            settingSwitch.visibility = View.VISIBLE
            // The listener is cleared before isChecked is set. Otherwise an old or new listener
            // would fire notificationsSwitch for a change that came from binding rather than from
            // the user.
            settingSwitch.setOnCheckedChangeListener(null)
            settingSwitch.isChecked = switchOn
            settingSwitch.setOnCheckedChangeListener{ _, isChecked ->
                listener.notificationsSwitch(isChecked, item.key)
            }

            AppModule.themeRepo.applyCurrentTheme(itemView.context, settingSwitch)

            // A tap anywhere on the row flips the switch, and that fires the checked-change
            // listener above. Row taps and switch taps therefore report in the same way.
            rowItem.setOnClickListener {
                settingSwitch.isChecked = !settingSwitch.isChecked
            }

        } else {
            //Item is standard row
            settingSwitch.visibility = View.GONE
            rowItem.setOnClickListener {
                listener.onClick(
                    fragmentName = item.fragmentName,
                    title = item.optionTitle,
                    key = item.key
                )
            }
        }

        //Check if there is a subtitle
        if (item.subline.isNotBlank()){
            // subline holds a resource name rather than display text. Utils resolves it to a
            // string using the app's package name.
            optionSubtitle.visibility = View.VISIBLE
            optionSubtitle.text = Utils.getStringResourceFromName(
                item.subline, itemView.resources, itemView.context.packageName)
        } else {
            // Clearing the text as well as hiding the view keeps an earlier subtitle off this row.
            optionSubtitle.visibility = View.GONE
            optionSubtitle.text = ""
        }
    }
}
