/*
 * Lists notification settings grouped by section. Each PushNotificationSetting becomes a header
 * row, followed by one row per push category. createList builds this flat list, and
 * getItemViewType splits it into header and setting rows using SectionItem.isHeader. Changing
 * notificationsEnabled rebinds every row, so setting rows pick up the new enabled state.
 */
package com.belderex.homefeature.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderex.core.CyreZaSimpleAdapter
import com.belderex.core.util.ui.inflate
import com.belderex.homefeature.R
import com.belderex.homefeature.listener.OnNotificationSettingClickedListener
import com.belderex.homefeature.view_holders.HeaderRowViewHolder
import com.belderex.core.models.PushCategory
import com.belderex.models.PushNotificationSetting

class NotificationSettingsAdapter(val listener: OnNotificationSettingClickedListener) :
    CyreZaSimpleAdapter<NotificationSettingsAdapter.SectionItem, RecyclerView.ViewHolder>() {

    var notificationsEnabled: Boolean = true
        set(value) {
            field = value
            // This rebinds the whole range instead of replacing items, so each row holder reads
            // the new flag in bind.
            this.notifyItemRangeChanged(0, itemCount)
        }

    /**
     * Common type for list entries; isHeader alone decides which view type and holder an entry
     * gets.
     */
    interface SectionItem {
        val isHeader: Boolean
    }

    class SettingHeader(val name: String) : SectionItem {
        override val isHeader: Boolean get() = true
    }

    /**
     * A null checked value means the category has no stored bit, and its row is shown without a
     * switch.
     */
    class SettingItem(val pushCategory: PushCategory, val checked: Boolean?) : SectionItem {
        override val isHeader: Boolean get() = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> HeaderRowViewHolder(parent.inflate(R.layout.row_header))
            else -> NotificationSettingRowViewHolder(parent.inflate(R.layout.row_notification_settings))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        return if (holder.itemViewType == TYPE_HEADER) {
            val header = items[position] as SettingHeader
            (holder as HeaderRowViewHolder).let {
                it.bind(header.name)
                // The header at position 0 hides its divider, so no line appears above the first
                // section.
                it.divider.visibility = if (position == 0) View.GONE else View.VISIBLE
            }
        } else {
            val item = items[position] as SettingItem
            (holder as NotificationSettingRowViewHolder).bind(item, listener, notificationsEnabled)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Non-header items use the base adapter's type, which onCreateViewHolder treats as a
        // setting row through its else branch.
        return if ((items[position] as SectionItem).isHeader) TYPE_HEADER else super.getItemViewType(position)
    }

    companion object {
        fun createList(
            data: List<PushNotificationSetting>,
            settings: Array<Int>
        ): List<NotificationSettingsAdapter.SectionItem> {
            // An empty input gives an empty list, so there are no headers and no rows.
            if (data.isEmpty()) return listOf()

            return data.flatMap {
                // Display Header
                listOf(SettingHeader(it.headline)) +
                        // Display Settings in Category
                        it.pushCategories.map { category ->
                            if (category.pushBit != null)
                                // settings is indexed by pushBit, and only the value 1 counts as
                                // on. For example, pushBit 3 with settings[3] == 1 gives checked =
                                // true, and settings[3] == 0 gives false. A pushBit outside the
                                // array throws.
                                SettingItem(category, settings[category.pushBit!!] == 1)
                            else
                                SettingItem(category, null)
                        }
            }
        }

        /**
         * This value must not match whatever type the base adapter returns for setting rows.
         */
        private const val TYPE_HEADER = 2
    }

}
