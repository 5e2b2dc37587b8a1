/*
 * Builds the match details screen as a list of cards: a highlights card, a match information card
 * and a live widget card, with any other row type handed to the base adapter. Each bind wraps the
 * item's data in a fresh nested adapter, HighlightsAdapter or MatchInformationAdapter, so a nested
 * list is rebuilt whenever its card is rebound. When the widget card is attached to the window,
 * the adapter checks a remote config flag and the current network. It logs an analytics event the
 * first time for this adapter and starts the widget automatically only on unmetered Wi-Fi.
 */
package com.belderex.matchdetails.adapters

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.format.DateFormat
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.belderex.AppModule
import com.belderex.core.CyreZaItemAdapter
import com.belderex.core.util.Resource
import com.belderex.core.util.Utils
import com.belderex.core.util.ui.inflate
import com.belderex.listeners.OnNewsClickListener
import com.belderex.matchdetails.MatchDetailsActivity
import com.belderex.matchdetails.R
import com.belderex.matchdetails.view_holders.DetailsCardViewHolder
import com.belderex.matchdetails.view_holders.MatchInfoViewHolder
import com.belderex.matchdetails.view_holders.OptaWidgetViewHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale

class MatchDetailsAdapter(
    val context: Context,
    listener: OnNewsClickListener,
    val activity: MatchDetailsActivity
) :
    CyreZaItemAdapter<CyreZaItemAdapter.RecyclerViewItem>(listener) {

    private val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Read once at construction. The default is false, so autoplay stays off unless the remote
     * flag is set.
     */
    private val supportAutoplay = AppModule.firebase.getBoolean("live_animation_autoplay", false)
    init {
        this.items.clear()
        this.items.addAll(items)
    }

    /**
     * Records whether the availability event has been logged. It starts as success(false) and is
     * set to success(true) after the first log, so later attaches of the widget card skip the
     * logging.
     */
    private val tracked = MutableLiveData<Resource<Boolean>>()
    init {
        tracked.value = Resource.success(false)
    }

    /**
     * Returns true as soon as any network has Wi-Fi transport and internet capability and is not
     * metered. Networks without capabilities are skipped, and with no networks the result is
     * false.
     */
    private fun hasWifiConnection(): Boolean {
        val networks = connManager.allNetworks
        var hasWifi = false
        loop@ for (network in networks) {
            val nc = connManager.getNetworkCapabilities(network)
            if (nc != null &&
                nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
            ) {
                hasWifi = true
                break@loop
            }
        }
        return hasWifi
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            MATCH_HIGHLIGHTS -> {
                val holder = DetailsCardViewHolder(parent.inflate(R.layout.details_row_card))
                // Each inner list gets its own recycled view pool, so its row views are not shared
                // with other cards.
                val viewPool = RecyclerView.RecycledViewPool()
                holder.recyclerView.setRecycledViewPool(viewPool)
                return holder
            }
            MATCH_INFO -> {
                val holder = MatchInfoViewHolder(parent.inflate(R.layout.match_info_card))
                val viewPool = RecyclerView.RecycledViewPool()
                holder.recyclerView.setRecycledViewPool(viewPool)
                return holder
            }
            OPTA_WIDGET -> {
                // If inflating the regular widget layout throws, the exception is reported to
                // Crashlytics and the alternative layout is inflated instead; a failure in that
                // second inflation is not caught.
                try {
                    val holder = OptaWidgetViewHolder(
                        parent.inflate(R.layout.opta_widget_card)
                    )
                    return holder
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    return OptaWidgetViewHolder(
                        parent.inflate(R.layout.opta_widget_card_fix)
                    )
                }
            }
            else -> return super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            MATCH_HIGHLIGHTS -> {
                holder as DetailsCardViewHolder
                val item = items[position] as MatchHighlightsItem
                holder.bind(
                    context.getString(com.belderex.R.string.details_highlights_header),
                    HighlightsAdapter(item.data, item.homeTeamId, item.awayTeamId, context)
                )
            }
            MATCH_INFO -> {
                holder as MatchInfoViewHolder
                val highlightsItem = items[position] as MatchInfoItem

                val infoItems = highlightsItem.data
                // Passes the device's 12/24-hour setting so the kick-off time follows the system
                // clock format.
                holder.bind(
                    MatchInformationAdapter(
                        MatchInformationAdapter.createList(
                            infoItems,
                            context.resources,
                            DateFormat.is24HourFormat(context)
                        ),
                        context
                    )
                )
            }
            OPTA_WIDGET -> {
                holder as OptaWidgetViewHolder
                val item = items[position] as OptaWidgetItem

                // The widget receives its URL, the country from the default locale, and a
                // test-environment flag read from shared preferences.
                holder.bind(item.url, Utils.getCountry(Locale.getDefault()), Utils.isTestEnvironment(AppModule.sharedPreferences.preferences), activity)
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is OptaWidgetViewHolder -> {
                // Autoplay needs both the remote flag and an unmetered Wi-Fi connection. The
                // logged event records "autoplay" or "tap_to_play" to match, and without autoplay
                // the widget is not started here.
                val autoplay = supportAutoplay && hasWifiConnection()
                if (tracked.value?.data == false) {
                    AppModule.firebase.analytics().logLiveAnimationEvent(
                        "available",
                        if (autoplay) "autoplay" else "tap_to_play"
                    )
                    tracked.postValue(Resource.success(true))
                }
                if (autoplay) {
                    holder.start(true)
                }
            }
            else -> super.onViewAttachedToWindow(holder)
        }
    }
}
