package com.belderex.core.util.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder that spans the full width and applies the side padding MaxWidthDecoration computes
 * itself (by default it does nothing with it).
 */
public class UnconstrainedViewHolder extends RecyclerView.ViewHolder {

    public UnconstrainedViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void onCalculatePadding(int padding) {
    }
}
