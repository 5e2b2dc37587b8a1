/*
 * Holds the rows of a sound-settings list and draws them in a RecyclerView: section headers,
 * selectable sound options and per-event sound entries. The companion's createList builds the
 * fixed row sequence from string resources, and the init block copies the given rows into the
 * inherited items list. Each row reports its own view type through SectionItem.getType, which
 * drives getItemViewType, onCreateViewHolder and the cast in onBindViewHolder. The selectedIndex
 * field and the OnClickListener are handed to every non-header bind, so changing selectedIndex
 * only shows once the rows are bound again.
 */
package com.belderex.homefeature.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belderex.core.CyreZaSimpleAdapter
import com.belderex.core.util.ui.inflate
import com.belderex.homefeature.R
import com.belderex.homefeature.view_holders.HeaderRowViewHolder
import com.belderex.homefeature.view_holders.SoundSettingViewHolder

class SoundSettingsAdapter(
    data: List<SectionItem>,
    var selectedIndex: Int,
    val listener: OnClickListener,
    val context: Context
) : CyreZaSimpleAdapter<SoundSettingsAdapter.SectionItem, RecyclerView.ViewHolder>() {

    companion object {

        /**
         * The view-type numbers only need to be distinct from one another, because each row class
         * returns one of them and onBindViewHolder switches on it.
         */
        private const val TYPE_SOUND_OPTION = 3

        private const val TYPE_SOUND_ITEM = 4
        private const val TYPE_LEGACY_OPTION = 5

        private const val TYPE_HEADER = 2


        /**
         * Builds four sections in a fixed order: default, system, legacy and other. Each starts
         * with a SoundHeader and has one SoundOption, indexed 0 to 3 in that order. Only the
         * default section also gets five SoundItem rows, each tagged with a sound name and index
         * 0, giving 13 rows in all.
         */
        fun createList(context: Context): List<SectionItem> {
            return mutableListOf<SectionItem>().apply {
                val defaultTitle = context.getString(com.belderex.R.string.sound_settings_default_headline)
                add(SoundHeader(defaultTitle))
                add(SoundOption(context.getString(com.belderex.R.string.sound_settings_default_title), context.getString(com.belderex.R.string.sound_settings_default_subtitle), true, 0))
                add(SoundItem(context.getString(com.belderex.R.string.sound_settings_default_match_status), 0, "match_status"))
                add(SoundItem(context.getString(com.belderex.R.string.sound_settings_match_ended), 0, "match_ended"))
                add(SoundItem(context.getString(com.belderex.R.string.sound_settings_default_goal), 0, "goal"))
                add(SoundItem(context.getString(com.belderex.R.string.sound_settings_goal_disallowed), 0, "goal_disallowed"))
                add(SoundItem(context.getString(com.belderex.R.string.sound_settings_default_news), 0, "news"))

                val systemTitle = context.getString(com.belderex.R.string.sound_settings_system_headline)
                add(SoundHeader(systemTitle))
                add(SoundOption(context.getString(com.belderex.R.string.sound_settings_system_title), context.getString(com.belderex.R.string.sound_settings_system_subtitle), true, 1))

                val legacyTitle = context.getString(com.belderex.R.string.sound_settings_legacy_headline)
                add(SoundHeader(legacyTitle))
                add(SoundOption(context.getString(com.belderex.R.string.sound_settings_legacy_title), context.getString(com.belderex.R.string.sound_settings_legacy_subtitle), true, 2))

                val otherTitle = context.getString(com.belderex.R.string.sound_settings_other_headline)
                add(SoundHeader(otherTitle))
                add(SoundOption(context.getString(com.belderex.R.string.sound_settings_no_sound_title), context.getString(com.belderex.R.string.sound_settings_no_sound_subtitle), true, 3))
            }
        }
    }

    /**
     * Replaces whatever the inherited list held, so the adapter shows exactly the rows passed in.
     */
    init {
        items.clear()
        items.addAll(data)
    }

    /**
     * Only headers get their own layout; sound items, options and legacy rows all share the
     * sound_setting_row layout and SoundSettingViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEADER) {
            return HeaderRowViewHolder(parent.inflate(R.layout.row_header))
        }
        return SoundSettingViewHolder(parent.inflate(R.layout.sound_setting_row))
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Each branch casts the row to the class that returns that view type, so a row whose
        // getType doesn't match its class would fail with a ClassCastException here.
        when (holder.itemViewType) {
            TYPE_SOUND_ITEM -> {
                (holder as SoundSettingViewHolder).bind(item as SoundItem, listener, selectedIndex)
            }
            TYPE_SOUND_OPTION -> {
                (holder as SoundSettingViewHolder).bind(item as SoundOption, listener, selectedIndex)

            }
            TYPE_LEGACY_OPTION -> {
                (holder as SoundSettingViewHolder).bind(item as LegacySoundItem, listener, selectedIndex)
            }
            TYPE_HEADER -> {
                val header = item as SoundHeader
                val headerVh = holder as HeaderRowViewHolder
                headerVh.bind(header.name)

                // Hides the divider only above a header at the very top, so headers further down
                // keep a line that separates them from the previous section.
                headerVh.divider.visibility = if (position == 0) View.GONE else View.VISIBLE
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getType()
    }

    interface SectionItem {
        fun getType(): Int
    }

    class SoundItem(val title: String, val index: Int, val soundName: String) : SectionItem {
        override fun getType(): Int {
            return TYPE_SOUND_ITEM
        }
    }

    /**
     * The index is compared against the adapter's selectedIndex when the row is bound.
     */
    class SoundOption(val title: String, val subline: String, val isChecked: Boolean, val index: Int) : SectionItem {
        override fun getType(): Int {
            return TYPE_SOUND_OPTION
        }
    }

    class SoundHeader(val name: String) : SectionItem {
        override fun getType(): Int {
            return TYPE_HEADER
        }
    }

    class LegacySoundItem(val title: String, val subline: String, val index: Int) : SectionItem {
        override fun getType(): Int {
            return TYPE_LEGACY_OPTION
        }
    }

    interface OnClickListener {
        fun refreshIndex(newIndex: Int)
        fun changeIndex(newIndex: Int, newSound: String = "")

        fun playSound(soundName: String)

        fun chooseLegacySound()
    }
}
