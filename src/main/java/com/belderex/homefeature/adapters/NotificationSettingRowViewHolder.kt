/*
 * Binds one notification setting row: the category title, an optional subtitle, an icon, and a
 * switch shown only when the setting has a known on/off state. A tap on the row flips the switch
 * and reports the category and its new state to the listener passed in on each bind. The adapter's
 * global notificationsEnabled flag decides whether the row and switch accept input.
 */
package com.belderex.homefeature.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.belderex.AppModule
import com.belderex.Constants
import com.belderex.core.util.loadWithCaution
import com.belderex.homefeature.R
import com.belderex.homefeature.listener.OnNotificationSettingClickedListener

class NotificationSettingRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val name = itemView.findViewById<TextView>(R.id.notification_setting_title)
    private val subline = itemView.findViewById<TextView>(R.id.notification_setting_subtitle)
    private val switch = itemView.findViewById<SwitchCompat>(R.id.notification_setting_switch)
    private val icon = itemView.findViewById<ImageView>(R.id.notification_setting_icon)

    fun bind(item: NotificationSettingsAdapter.SettingItem,
             listener: OnNotificationSettingClickedListener,
             notificationsEnabled: Boolean) {
        name.text = item.pushCategory.name
        // A null, empty or whitespace-only subline hides the subtitle completely, so it takes no
        // space in the row.
        if (item.pushCategory.subline.isNullOrBlank())
            subline.visibility = View.GONE
        else {
            subline.visibility = View.VISIBLE
            subline.text = item.pushCategory.subline
        }

        // pushTypeId must be set, because the !! throws while binding if it is null.
        icon.loadWithCaution(Constants.getNotificationSettingIcon(
            item.pushCategory.pushTypeId!!,
            itemView.context.getString(com.belderex.R.string.needs_inverted_images)
        ))

        // A null checked value comes from a category without a pushBit. Such a row has no switch,
        // and its click listener is cleared because a recycled holder may still carry one from an
        // earlier switchable row.
        if (item.checked == null) {
            switch.visibility = View.GONE
            itemView.setOnClickListener(null)
        } else {
            switch.visibility = View.VISIBLE
            switch.isChecked = item.checked
            itemView.setOnClickListener {
                // The switch is flipped before the callback so the listener gets the new state; a
                // row that was off reports true.
                switch.isChecked = !switch.isChecked
                listener.onNotificationClicked(item.pushCategory, switch.isChecked)
            }
        }

        // The enabled state is set on every bind, so rows recycled while the flag changes still
        // show the right state.
        itemView.isEnabled = notificationsEnabled
        switch.isEnabled = notificationsEnabled
        AppModule.themeRepo.applyCurrentTheme(itemView.context, switch)
    }
}
