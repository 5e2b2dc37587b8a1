package com.belderex.homefeature.fragments.settings

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belderex.AppModule
import com.belderex.core.util.Utils
import com.belderex.core.util.ui.getHigherContrastColor
import com.belderex.homefeature.R
import com.belderex.homefeature.adapters.LegacySoundSettingsAdapter
import com.belderex.homefeature.adapters.SoundSettingsAdapter
import com.belderex.homefeature.utils.AudioPlayer
import com.belderex.models.Sound
import com.belderex.models.SoundOptionsList
import com.google.gson.Gson
import kotlin.io.readText

/**
 * A DialogFragment to show legacy sound settings. The listener, a fragment, is kept as the target
 * fragment, so the fragment manager can recreate this dialog and hand it back.
 */
class LegacySoundSettingsFragment() :
    DialogFragment(), LegacySoundSettingsAdapter.OnClickListener {

    constructor(listener: SoundSettingsAdapter.OnClickListener) : this() {
        setTargetFragment(listener as Fragment, 0)
    }

    val listener: SoundSettingsAdapter.OnClickListener
        get() = targetFragment as SoundSettingsAdapter.OnClickListener

    companion object {
        const val TAG = "LegacySoundSettingsFragment"
        private const val SCREEN_NAME = "settings-legacy-sound"
    }

    /* ---------------------------------------------------------------------------------------------
        Instance Variables
    --------------------------------------------------------------------------------------------- */

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: LegacySoundSettingsAdapter
    /**
     * Empty until onCreateView parses the raw sounds JSON.
     */
    private var soundOptions = SoundOptionsList(emptyList())
    private val audioPlayer = AudioPlayer()
    /**
     * Stays blank until a sound with a filename is clicked. On save, a blank value leaves the
     * stored filename unchanged.
     */
    private var selectedSound: String = ""

    /* ---------------------------------------------------------------------------------------------
        Lifecycle
    --------------------------------------------------------------------------------------------- */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment.
        val rootView = inflater.inflate(
            R.layout.legacy_sound_settings_fragment,
            container, false
        )

        recyclerView = rootView.findViewById(R.id.sounds_recycler_view)

        // The whole raw resource is read and parsed again each time the view is created. Malformed
        // JSON makes Gson throw here.
        val jsonString =
            resources.openRawResource(com.belderex.R.raw.sounds)
                .bufferedReader().use { it.readText() }

        val sharedPref = context!!.getSharedPreferences(
            "ta4PrefFile",
            Context.MODE_PRIVATE
        )
        soundOptions = Gson().fromJson(jsonString, SoundOptionsList::class.java)

        // Set up RecyclerView with adapter
        adapter = LegacySoundSettingsAdapter(soundOptions.items, this, context!!)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter

        rootView.findViewById<Button>(R.id.legacy_cancel_button).setOnClickListener {
            this.dismiss()
        }

        rootView.findViewById<Button>(R.id.legacy_save_button).setOnClickListener {
            // Even with no new selection, save still marks the notification sound as selected and
            // passes the blank selectedSound to changeIndex.
            if (selectedSound.isNotBlank()) {
                Utils.setSoundFileName(sharedPref, selectedSound)
            }
            Utils.setNotificationSoundSelected(sharedPref, true)
            // Index 2 must match the one passed to refreshIndex in onDismiss.
            listener.changeIndex(2, selectedSound)
            this.dismiss()
        }

        // With no theme loaded, both buttons keep their layout text colors.
        val theme = AppModule.getThemeRepo().getTheme().value
        theme?.let {
            val primary = it.primaryColor
            val secondary = it.secondaryColor
            val bgColor = ContextCompat.getColor(
                context!!,
                com.belderex.R.color.app_background
            )
            val cardColor = ContextCompat.getColor(
                context!!,
                com.belderex.R.color.default_text_color
            )
            val fontColor = getHigherContrastColor(primary, secondary, bgColor, cardColor)

            rootView.findViewById<Button>(R.id.legacy_cancel_button).setTextColor(fontColor)
            rootView.findViewById<Button>(R.id.legacy_save_button).setTextColor(fontColor)
        }

        return rootView
    }

    /**
     * Handles the click event on a sound option, updating the UI and internal state accordingly.
     *
     * This method ensures that only one sound option can be selected at a time. If the selected
     * option is different from the previously selected one, the previous selection is cleared,
     * the new selection is stored and the selected sound's filename is remembered until the
     * user saves.
     *
     * @param soundItem The [Sound] option that was clicked.
     * @param newRadioButton The [AppCompatRadioButton] corresponding to the clicked sound option.
     */
    override fun onClick(soundItem: Sound, newRadioButton: AppCompatRadioButton) {
        // When detached, clicks change neither the checked button nor selectedSound.
        context?.let {
            // Only one button stays checked: the previous one is unchecked before the new one is
            // stored. Clicking the current button again does nothing.
            if (adapter.currentRadioButton != newRadioButton) {
                adapter.currentRadioButton?.isChecked = false
                adapter.currentRadioButton = newRadioButton

                // A sound without a filename still becomes the checked button, but selectedSound
                // keeps its previous value.
                soundItem.filename?.let {
                    selectedSound = it
                }
            }
        }
    }

    /**
     * Plays the specified sound.
     *
     * Constructs a resource URI for the specified sound filename, and uses [AudioPlayer] to play
     * it.
     *
     * @param soundName The name of the sound to play (without file extension).
     */
    override fun playSound(soundName: String) {
        val resID = Uri.parse(
            "android.resource://${context!!.packageName}/raw/"
                    + soundName
        )
        audioPlayer.play(context!!, resID)
    }

    /* ---------------------------------------------------------------------------------------------
        Overrides
    --------------------------------------------------------------------------------------------- */

    /**
     * Refreshes the sound list when the dialog resumes.
     */
    override fun onResume() {
        super.onResume()
        // All rows are rebound.
        recyclerView.adapter?.notifyDataSetChanged()
        AppModule.getAdjust().trackEvent("qw1vrw")
    }

    /**
     * Asks the listener to refresh its entry upon dismissal of this fragment.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, whether by cancel, by save (after changeIndex) or by
        // dismissing the dialog.
        listener.refreshIndex(2)
    }
}
