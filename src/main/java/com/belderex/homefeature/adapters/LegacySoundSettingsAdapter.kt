/*
 * Shows each sound as a radio row. A row starts checked when its filename equals the sound file
 * name stored in the "ta4PrefFile" preferences, and that row's radio button is then kept in
 * currentRadioButton.
 */
package com.belderex.homefeature.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import com.belderex.core.util.Utils
import com.belderex.core.util.ui.inflate
import com.belderex.homefeature.R
import com.belderex.homefeature.view_holders.LegacySoundSettingViewHolder
import com.belderex.models.Sound

/**
 * The sounds of the old sound dialog, one radio row each; the stored sound starts checked and
 * [currentRadioButton] holds the checked row's button.
 */
class LegacySoundSettingsAdapter(
    private val items: List<Sound>,
    private val listener: OnClickListener,
    context: Context,
) : RecyclerView.Adapter<LegacySoundSettingViewHolder>() {

    interface OnClickListener {
        fun onClick(soundItem: Sound, newRadioButton: AppCompatRadioButton)
        fun playSound(soundName: String)
    }

    var currentRadioButton: AppCompatRadioButton? = null

    private val preferences = context.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegacySoundSettingViewHolder =
        LegacySoundSettingViewHolder(parent.inflate(R.layout.legacy_sound_setting_row))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: LegacySoundSettingViewHolder, position: Int) {
        val item = items[position]
        // The stored name is read again on every bind, so a changed preference shows once the row
        // is bound again.
        val isSelected = item.filename == Utils.getSoundFileName(preferences)
        holder.bind(item, listener, isSelected)
        // Unselected rows never clear the field, so it keeps the button of the last selected row
        // that was bound.
        if (isSelected) currentRadioButton = holder.radioButton
    }
}
