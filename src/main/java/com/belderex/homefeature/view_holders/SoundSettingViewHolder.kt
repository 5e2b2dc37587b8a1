/*
 * Binds three kinds of sound-settings rows through overloaded bind methods. The kinds are a
 * selectable option with a radio button, a sound item with a play button, and a legacy item whose
 * subtitle names the stored sound file. Sound items and legacy items are dimmed to 0.4 alpha, and
 * their click action is removed, unless their index equals currentIndex. Each overload sets the
 * visibility of all four child views itself, so the result does not depend on which overload bound
 * the holder before.
 */
package com.belderex.homefeature.view_holders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belderex.AppModule
import com.belderex.core.util.Utils
import com.belderex.homefeature.R
import com.belderex.homefeature.adapters.SoundSettingsAdapter
import com.belderex.models.SoundOptionsList
import com.google.gson.Gson

class SoundSettingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val title: TextView = view.findViewById(R.id.sound_title)
    private val subline: TextView = view.findViewById(R.id.sound_subline)
    private val radioButton: AppCompatRadioButton = view.findViewById(R.id.radio_button)
    private val soundIcon: ImageView = view.findViewById(R.id.sound_icon)
    private val playButton: ImageView = view.findViewById(R.id.play_button)
    private val row: ConstraintLayout = view.findViewById(R.id.settings_row)
    /**
     * The icon from the layout is kept here so that rows other than index 3 can restore it after
     * an earlier bind swapped in ic_no_sound.
     */
    private val defaultSoundIcon = soundIcon.drawable

    fun bind(item: SoundSettingsAdapter.SoundOption, listener: SoundSettingsAdapter.OnClickListener, currentIndex: Int){
        radioButton.visibility = View.VISIBLE
        soundIcon.visibility = View.VISIBLE
        playButton.visibility = View.INVISIBLE
        subline.visibility = View.VISIBLE
        // Alpha and clickability are reset here because the other overloads can dim the row or
        // make it unclickable.
        itemView.alpha = 1f
        itemView.isClickable = true
        itemView.isFocusable = true

        title.text = item.title
        subline.text = item.subline
        if (item.index == 3) soundIcon.setImageResource(com.belderex.R.drawable.ic_no_sound) else soundIcon.setImageDrawable(defaultSoundIcon)

        // The radio button is checked only when the indexes match. With currentIndex 1, the option
        // with index 1 is checked and all others are cleared.
        radioButton.isChecked = item.index == currentIndex

        row.setOnClickListener {
            // A tap on index 2 calls chooseLegacySound instead of changeIndex.
            if(item.index == 2){
                listener.chooseLegacySound()
            } else {
                listener.changeIndex(item.index)
            }
        }

        AppModule.themeRepo.applyCurrentTheme(itemView.context, radioButton)
    }

    fun bind(item: SoundSettingsAdapter.SoundItem, listener: SoundSettingsAdapter.OnClickListener, currentIndex: Int){
        radioButton.visibility = View.INVISIBLE
        soundIcon.visibility = View.INVISIBLE
        playButton.visibility = View.VISIBLE
        subline.visibility = View.GONE

        title.text = item.title

        // Only the item whose index matches currentIndex plays its sound on tap. With currentIndex
        // 0, an item with index 1 gets alpha 0.4 and no click action.
        if (currentIndex == item.index) {
            itemView.alpha = 1f
            row.setOnClickListener {
                listener.playSound(item.soundName)
            }
        } else {
            itemView.alpha = 0.4f
            row.setOnClickListener(null)
        }
    }

    fun bind(item: SoundSettingsAdapter.LegacySoundItem, listener: SoundSettingsAdapter.OnClickListener, currentIndex: Int){
        println("bind() -> $currentIndex == ${item.index}")

        radioButton.visibility = View.INVISIBLE
        soundIcon.visibility = View.INVISIBLE
        playButton.visibility = View.INVISIBLE
        subline.visibility = View.VISIBLE

        title.text = item.title
        subline.text = item.subline

        // The match also sets clickable and focusable, because this overload turns both off for
        // rows that don't match.
        if (currentIndex == item.index) {
            itemView.alpha = 1f
            itemView.isClickable = true
            itemView.isFocusable = true
            row.setOnClickListener {
                listener.chooseLegacySound()
            }
        } else {
            itemView.alpha = 0.4f
            itemView.isClickable = false
            itemView.isFocusable = false
            row.setOnClickListener(null)
        }

        //get legacySound name to set on subline
        val jsonFileString = itemView.resources.openRawResource(com.belderex.R.raw.sounds).bufferedReader().use { it.readText() }
        val prefs = itemView.context!!.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)

        val gson = Gson()
        val soundOptions = gson.fromJson(jsonFileString, SoundOptionsList::class.java)

        val filename = Utils.getSoundFileName(prefs)
        val legacySound = soundOptions.items.find { it.filename == filename }
        // If no entry matches the stored filename, the subline keeps item.subline, which was set
        // above.
        if (legacySound != null){
            // The matched entry's id, turned into a string, is used as a resource name to look up
            // the text shown.
            subline.text = Utils.getStringResourceFromName(legacySound.id.toString(), itemView.resources, itemView.context.packageName)
        }
    }
}
