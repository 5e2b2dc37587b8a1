/*
 * Row holder with no views of its own and nothing to bind.
 */
package com.belderex.view_holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
