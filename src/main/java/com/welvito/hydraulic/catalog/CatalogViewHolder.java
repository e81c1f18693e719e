/*
 * Holds one catalog row's root view and its title TextView. Both are found once at creation, so
 * binding does not search the view tree again.
 */
package com.welvito.hydraulic.catalog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welvito.hydraulic.R;

public class CatalogViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public View itemView;

    public CatalogViewHolder(View view) {
        super(view);
        itemView = view;
        titleText = view.findViewById(R.id.TextView_list_catalog);
    }
}
