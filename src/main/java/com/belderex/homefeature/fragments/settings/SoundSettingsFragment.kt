/*
 * Lets the user pick a notification sound from a list and saves the choice to the "ta4PrefFile"
 * preferences. The adapter calls back into this fragment through OnClickListener: changeIndex when
 * an entry is chosen, playSound to preview a raw resource, and chooseLegacySound to open a dialog.
 * Index 0 is the default sound, 1 the system notification sound, 2 a custom sound and 3 mute.
 * currentIndex holds the last logged choice, so analytics fire only when the choice actually
 * changes.
 */
package com.belderex.homefeature.fragments.settings

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belderex.AppModule
import com.belderex.core.util.Utils
import com.belderex.homefeature.R
import com.belderex.homefeature.adapters.SoundSettingsAdapter
import com.belderex.homefeature.utils.AudioPlayer

class SoundSettingsFragment : Fragment(), SoundSettingsAdapter.OnClickListener {
    /**
     * A single player instance is reused for every preview.
     */
    private val audioPlayer = AudioPlayer()
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: SoundSettingsAdapter
    /**
     * Stays -1 until onCreateView loads the stored index; changeIndex compares against it to skip
     * repeat analytics.
     */
    private var currentIndex = -1


    /**
     * Rebinds every row regardless of newIndex, so each row redraws from the adapter's current
     * state.
     */
    override fun refreshIndex(newIndex: Int) {

        adapter.notifyItemRangeChanged(
            0,
            adapter.itemCount
        )
    }

    /**
     * Shows the legacy dialog under the tag "dialog" and hands it this fragment. The `!!` throws
     * if the fragment has no fragmentManager, for example when it is detached.
     */
    override fun chooseLegacySound() {
        var ft = fragmentManager?.beginTransaction()
        var legacySoundSettingsDialog = LegacySoundSettingsFragment(this)
        legacySoundSettingsDialog.show(ft!!, "dialog")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.sound_settings_fragment, container, false)

        recyclerView = view.findViewById<RecyclerView>(R.id.sounds_recycler_view)!!

        // Hole die gespeicherten Einstellungen aus SharedPreferences
        val prefFile = requireContext().getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)
        // The stored index is read twice: once here for analytics tracking and once for the
        // adapter's initial selection.
        currentIndex = Utils.getSoundPreference(prefFile)
        val soundNames = SoundSettingsAdapter.createList(requireContext())

        adapter = SoundSettingsAdapter(
            soundNames,
            Utils.getSoundPreference(prefFile),
            this,
            requireContext()
        )

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter

        // Change animations are turned off so full-range rebinds update rows in place without a
        // crossfade.
        recyclerView.itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = false
        }

        return view
    }


    /**
     * The steps run in this order: update the adapter highlight, save the index, clear the custom
     * flag, play the preview, set the enabled flag, then log.
     */
    override fun changeIndex(newIndex: Int, newSound: String) {
        adapter.selectedIndex = newIndex
        Log.d("SOUND_SETTINGS", "is ${newIndex} == ${adapter.selectedIndex}")
        adapter.notifyItemRangeChanged(
            0,
            adapter.itemCount
        ) // This will refresh the RecyclerView


        // Save the selected index to SharedPreferences
        val prefFile = requireContext().getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)
        Utils.setSoundPreference(prefFile, newIndex)

        // Reset NotificationSoundSelected unless index 2 is chosen
        if (newIndex != 2) {
            Utils.setNotificationSoundSelected(prefFile, false)
        }

        // Index 1 previews the system notification sound
        if (newIndex == 1) {
            audioPlayer.play(
                requireContext(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            )
        }

        // Index 3 turns the sound off
        if(newIndex == 3) {
            Utils.setSoundEnabled(prefFile, false)
        } else {
            Utils.setSoundEnabled(prefFile, true)
        }

        // Picking a different custom file keeps index 2, so a non-blank name forces the event to
        // be logged even though the index did not change.
        val isCustomSound =
            newIndex == 2 && newSound.isNotBlank()

        // Example: with 0 stored, tapping 0 logs nothing; tapping 3 logs "mute" and sets
        // currentIndex to 3.
        if (newIndex != currentIndex || isCustomSound) {
            currentIndex = newIndex
            AppModule.firebase.analytics().logSettingsEvent(
                "select", "sound",
                item = when (newIndex) {
                    0 -> "default"
                    1 -> "system_settings"
                    3 -> "mute"
                    else -> Utils.getSoundFileName(prefFile).toString()
                }
            )
        }
    }


    override fun playSound(soundName: String) {
        val soundResId =
            Uri.parse("android.resource://${requireContext().packageName}/raw/$soundName")
        audioPlayer.play(
            requireContext(),
            soundResId
        )

    }

    override fun onResume() {
        super.onResume()
        AppModule.adjust.trackEvent("qw1vrw")
        val analytics = AppModule.firebase.analytics()
        analytics.logPageImpression(
            "sound_settings",
            analytics.currentOrigin,
        )
    }

    companion object {
        const val TAG = "SoundSettingsFragment"
    }
}
