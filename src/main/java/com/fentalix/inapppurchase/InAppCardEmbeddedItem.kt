/*
 * Shows a card's embed URL inside a WebView row.
 */
package com.fentalix.inapppurchase

import android.webkit.WebView

import androidx.recyclerview.widget.RecyclerView

import com.fentalix.inapppurchase.adapters.LayoutBinder

class InAppCardEmbeddedItem(val item: InAppCardItem) :
    LayoutBinder<RecyclerView.ViewHolder>(R.layout.iap_item_embedded) {
    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        // A null embedUrl skips loading, so the WebView keeps whatever it last showed.
        item.embedUrl?.let { embedUrl ->
            holder.itemView.findViewById<WebView>(R.id.embedded_webview).loadUrl(embedUrl)
        }
    }
}
