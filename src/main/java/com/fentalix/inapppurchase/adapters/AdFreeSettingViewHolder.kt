/*
 * Shows one ad-free setting row with a title and a switch, reading the switch state from
 * AdLibraryService by the item's key. A tap anywhere on the row flips the switch, writes the new
 * value back and logs an analytics event. Only "odds_visible" and "sponsored_content_visible" are
 * handled. Any other key shows the switch off, and a tap then only toggles it on screen.
 */
package com.fentalix.inapppurchase.adapters

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.fentalix.inapppurchase.R
import com.belderex.AppModule
import com.belderex.adlibrary.AdLibraryService

class AdFreeSettingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val title: TextView = itemView.findViewById(R.id.ad_free_settings_title)
    private val switch: SwitchCompat = itemView.findViewById(R.id.ad_free_settings_switch)

    fun bind(item: AdFreeSettingsAdapter.AdFreeSettingItem) {
        title.text = item.optionTitle
        switch.isChecked = when(item.key) {
            "odds_visible" -> AdLibraryService.getOddsVisible()
            "sponsored_content_visible" -> AdLibraryService.getSponsoredContentVisible()
            else -> false
        }
        itemView.setOnClickListener {
            // The switch is flipped first, so every call below reads the new state. For example, a
            // row shown on that is tapped passes false and logs "disabled".
            switch.isChecked = !switch.isChecked
            when(item.key) {
                "odds_visible" -> {
                    AdLibraryService.setOddsVisible(switch.isChecked)
                    // Only the odds setting is also handed to the premium service. Sponsored
                    // content is stored and logged but not shared.
                    AppModule.premiumService.sharePremiumSettings(itemView.context, switch.isChecked)
                    AppModule.firebase.analytics().logSettingsEvent(
                        if (switch.isChecked) "enabled" else "disabled",
                        "ad_free", "show_odds")
                }
                "sponsored_content_visible" -> {
                    AdLibraryService.setSponsoredContentVisible(switch.isChecked)
                    AppModule.firebase.analytics().logSettingsEvent(
                        if (switch.isChecked) "enabled" else "disabled",
                        "ad_free", "3rd_party_content")
                }
            }
        }
        // The theme is applied after the state is set, and on every bind, because recycled rows
        // keep the previous row's styling.
        AppModule.themeRepo.applyCurrentTheme(itemView.context, *arrayOf(switch))
    }
}
