/*
 * Binds one row of a sound picker: a title looked up from the sound's id, a radio button for
 * selection and a play button. Taps go to a LegacySoundSettingsAdapter.OnClickListener. Selecting
 * through the row also plays the sound, while the play button only plays it. A null filename skips
 * playback.
 */
package com.belderex.homefeature.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belderex.AppModule
import com.belderex.core.util.Utils
import com.belderex.homefeature.R
import com.belderex.homefeature.adapters.LegacySoundSettingsAdapter
import com.belderex.models.Sound

class LegacySoundSettingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val title: TextView = view.findViewById(R.id.sound_title)
    val radioButton: AppCompatRadioButton = view.findViewById(R.id.radio_button)
    private val row: ConstraintLayout = view.findViewById(R.id.legacy_sound_settings_row)
    private val playButton: ImageView = view.findViewById(R.id.play_button)

    fun bind(item: Sound, listener: LegacySoundSettingsAdapter.OnClickListener, isSelected: Boolean) {
        // The id is turned into a string and passed, with the resources and the package name, to
        // Utils.getStringResourceFromName to find the title.
        title.text = Utils.getStringResourceFromName(
            item.id.toString(),
            itemView.resources,
            itemView.context.packageName
        )
        //check if we need to be checked
        radioButton.isChecked = isSelected
        radioButton.setOnClickListener {
            // findViewById checks the view's own id first, so this passes the same radioButton
            // that the row handler passes.
            listener.onClick(item, radioButton.findViewById(R.id.radio_button))
        }
        row.setOnClickListener {
            // A row tap does not reach the radio button, so it is checked by hand before the
            // listener runs.
            radioButton.isChecked = true
            listener.onClick(item, radioButton)
            item.filename?.let { filename -> listener.playSound(filename) }
        }

        playButton.setOnClickListener {
            item.filename?.let { filename -> listener.playSound(filename) }
        }

        // The theme is applied to the radio button again on every bind.
        AppModule.themeRepo.applyCurrentTheme(itemView.context, radioButton)
    }
}
