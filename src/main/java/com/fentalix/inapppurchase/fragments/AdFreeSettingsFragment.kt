/*
 * Shows the ad-free settings as a list. onCreate reads a raw JSON resource, parses it with Gson
 * into a SettingsGroupList, turns its data into adapter items and hands them to a new adapter.
 * onCreateView then inflates the layout and attaches that adapter to a vertical list. onResume
 * records a tracking event and a page impression each time the screen comes back to the
 * foreground.
 */
package com.fentalix.inapppurchase.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentalix.inapppurchase.R
import com.fentalix.inapppurchase.adapters.AdFreeSettingsAdapter
import com.belderex.AppModule
import com.belderex.models.SettingsGroupList
import com.google.gson.Gson
import android.content.SharedPreferences

/**
 * Fragment is responsible to display the settings of the ad free screen
 *
 */
class AdFreeSettingsFragment : Fragment() {
    private lateinit var prefs: SharedPreferences
    private lateinit var recyclerView: RecyclerView
    private lateinit var settingsAdapter: AdFreeSettingsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The whole resource is read into one string, and use closes the reader even if reading
        // fails.
        val jsonString = resources.openRawResource(R.raw.ad_free_settings)
                .bufferedReader().use { it.readText() }

        val settingsGroupList = Gson().fromJson(jsonString, SettingsGroupList::class.java)

        val items = AdFreeSettingsAdapter.createList(
                settingsGroupList.data, resources, context!!.packageName)

        prefs = context!!.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)
        settingsAdapter = AdFreeSettingsAdapter()
        // orEmpty turns a null list from createList into an empty one, so the adapter then shows
        // no rows.
        settingsAdapter.setData(items.orEmpty())
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.ad_free_settings_fragment, container, false)
        recyclerView = root.findViewById(R.id.ad_free_settings_list)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // The adapter was built and filled in onCreate, which runs before onCreateView, so the
        // list has its rows as soon as it is attached.
        recyclerView.adapter = settingsAdapter

        return root
    }

    override fun onResume() {
        super.onResume()

        // track data for Adjust and FireBase
        AppModule.adjust.trackEvent("qw1vrw")
        AppModule.firebase.analytics().apply {
            logPageImpression(
                    "ad_free_settings", currentOrigin)
        }
    }

    companion object {
        const val TAG = "AdFreeSettingsFragment"
    }
}
