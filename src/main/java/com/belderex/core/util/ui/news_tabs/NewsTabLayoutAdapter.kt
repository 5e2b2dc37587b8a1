package com.belderex.core.util.ui.news_tabs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderex.R

/**
 * The tabs of [NewsTabLayout], in the order they were added; one of them is selected and shown in
 * the highlight color.
 */
class NewsTabLayoutAdapter(private val onClick: OnClick) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val tabs = mutableListOf<NewsTabItem>()
    private var selected = 0
    private var color: Int? = null

    fun deleteAllTabs() {
        tabs.clear()
        selected = 0
        notifyDataSetChanged()
    }

    fun addTab(title: String, index: Int) {
        tabs.add(NewsTabItem(title, index, tabs.size))
        notifyItemInserted(tabs.size - 1)
    }

    /** Selects the tab at [position]; false when it was selected already. */
    fun setSelected(position: Int): Boolean {
        if (position == selected) return false
        val old = selected
        selected = position
        notifyItemChanged(old)
        notifyItemChanged(position)
        return true
    }

    fun setColor(color: Int) {
        this.color = color
        notifyItemChanged(selected)
    }

    override fun getItemCount(): Int = tabs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        NewsTabLayoutViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.news_tab_item, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NewsTabLayoutViewHolder).bind(tabs[position], onClick, selected, color)
    }
}
