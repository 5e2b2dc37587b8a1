package com.belderex.competitionfeature.adapters

import com.belderex.core.CyreZaItemAdapter
import com.belderex.listeners.OnMatchClickListener
import com.belderex.listeners.OnNewsClickListener

/**
 * The matches of a round in the view-based competition screen. It adds no view types of its own:
 * match, news and ad rows are built and bound by the base adapter.
 */
class MatchesAdapter(
    onMatchClickListener: OnMatchClickListener,
    onNewsClickListener: OnNewsClickListener,
) : CyreZaItemAdapter<CyreZaItemAdapter.RecyclerViewItem>(onNewsClickListener, onMatchClickListener)
