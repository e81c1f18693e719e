/*
 * Binds a list of KeyValue entries to list_catalog rows. Each row shows the key as its title and
 * gets an ItemClickListener that opens the value as a URL.
 */
package com.welvito.hydraulic.catalog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvito.hydraulic.R;
import com.welvito.hydraulic.model.KeyValue;

import java.util.List;

public class CatalogAdapter extends RecyclerView.Adapter<CatalogViewHolder> {
    public List items;
    /**
     * Package-private so ItemClickListener can pass it to ResultLauncher.openUrl.
     */
    Context context;

    public CatalogAdapter(Context context, List items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public CatalogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_catalog, parent, false);
        return new CatalogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CatalogViewHolder holder, int position) {
        // The raw List is cast for each row, so every element must be a KeyValue or binding throws
        // ClassCastException.
        KeyValue item = (KeyValue) items.get(position);
        holder.titleText.setText(item.getKey());
        // Creates a new listener on every bind because recycled rows show different entries.
        holder.itemView.setOnClickListener(new ItemClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
