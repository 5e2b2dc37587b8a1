package com.belderex.core.util.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder laid out in columns by MaxWidthDecoration: it tells how many columns its row has
 * and in which of them it sits.
 */
public abstract class GridItemViewHolder extends RecyclerView.ViewHolder {

    public GridItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract int getGridIndex();

    public abstract int getColumnCount();
}
