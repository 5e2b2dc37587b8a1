/*
 * Builds and shows the ad-free settings list. createList flattens the settings groups into rows,
 * and setData puts those rows into the adapter. The two negative view types select the header and
 * option holders. Any other view type goes to the base adapter for both creating and binding.
 */
package com.fentalix.inapppurchase.adapters

import android.content.res.Resources
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fentalix.inapppurchase.R
import com.belderex.core.CyreZaItemAdapter
import com.belderex.core.util.Utils
import com.belderex.core.util.ui.inflate
import com.belderex.models.SettingsGroup

class AdFreeSettingsAdapter : CyreZaItemAdapter<CyreZaItemAdapter.RecyclerViewItem>() {

    interface OnClickListener {
        fun onClick(key: String)
    }

    companion object {
        const val SETTINGS_HEADER_TYPE = -1
        const val SETTINGS_OPTIONS_TYPE = -2

        /**
         * Each group adds one header row followed by one row per entry, so a group with two
         * entries yields three items. The result is never null, and it is empty when
         * settingsMenuData is empty.
         */
        fun createList(
            settingsMenuData: List<SettingsGroup>,
            resources: Resources,
            packageName: String
        ): MutableList<RecyclerViewItem>? {
            val mutableList = mutableListOf<RecyclerViewItem>()
            settingsMenuData.forEach { settingGroup ->
                mutableList.add(
                    RowHeaderItem(
                        Utils.getStringResourceFromName(
                            settingGroup.setting,
                            resources,
                            packageName
                        )
                    )
                )
                settingGroup.data.forEach {
                    // This also writes the resolved label back onto the source entry, so the
                    // caller's SettingsGroup data is changed. A null key is treated as an empty
                    // string both here and in the row.
                    it.label = Utils.getStringResourceFromName(it.key.orEmpty(), resources, packageName)
                    mutableList.add(
                        AdFreeSettingItem(
                            it.label,
                            it.key.orEmpty()
                        )
                    )
                }
            }
            return mutableList
        }
    }

    /**
     * Replaces every item and redraws the whole list, with no per-item change tracking.
     */
    fun setData(list: List<RecyclerViewItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SETTINGS_OPTIONS_TYPE -> {
                AdFreeSettingViewHolder(parent.inflate(R.layout.ad_free_setting_item))
            }
            SETTINGS_HEADER_TYPE -> HeaderRowViewHolder(parent.inflate(R.layout.adfree_row_header))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The casts below rely on each item's view type matching the holder that
        // onCreateViewHolder built for it.
        when (item.getItemViewType()) {
            SETTINGS_HEADER_TYPE -> (holder as HeaderRowViewHolder).bind((item as RowHeaderItem).title)
            SETTINGS_OPTIONS_TYPE -> (holder as AdFreeSettingViewHolder).bind((item as AdFreeSettingItem))
            else -> super.onBindViewHolder(holder, position)
        }
    }

    data class RowHeaderItem(val title: String) : RecyclerViewItem() {
        override fun getItemViewType(): Int = SETTINGS_HEADER_TYPE
    }

    data class AdFreeSettingItem(val optionTitle: String, val key: String) : RecyclerViewItem() {
        override fun getItemViewType(): Int = SETTINGS_OPTIONS_TYPE
    }

}
