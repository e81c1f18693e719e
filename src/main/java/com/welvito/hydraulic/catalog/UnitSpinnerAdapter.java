/*
 * Spinner adapter over a fixed string array. The closed spinner uses layout sp_title and the
 * drop-down list uses sp_dropdown. Each method reuses a recycled row by keeping a TextHolder in
 * the view tag, so the label lookup happens once per inflated view. Count and item come straight
 * from the array, and the id equals the position.
 */
package com.welvito.hydraulic.catalog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.welvito.hydraulic.R;
import com.welvito.hydraulic.holder.TextHolder;

public class UnitSpinnerAdapter extends ArrayAdapter {

    private Context context;
    private String[] titles;

    public UnitSpinnerAdapter(Context ctx, int txtViewResourceId, String[] objects) {
        super(ctx, txtViewResourceId, objects);
        context = ctx;
        // The array is also passed to ArrayAdapter, but the overrides below read only this field.
        titles = objects;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int i) {
        return titles[i];
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so row 3 has id 3.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextHolder holder;
        View view;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.sp_title, parent, false);

            holder = new TextHolder();
            holder.label = view.findViewById(R.id.TextView_sp_title);

            view.setTag(holder);
        } else {
            view = convertView;
            // Reuses the holder stored in the tag, so a view passed back here must be one this
            // adapter inflated with a TextHolder attached.
            holder = (TextHolder) view.getTag();
        }

        holder.label.setText(titles[position]);

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextHolder holder;
        View view;
        // Follows the same pattern as getView, with the drop-down layout and its own TextView id.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.sp_dropdown, parent, false);

            holder = new TextHolder();
            holder.label = view.findViewById(R.id.TextView_sp_dropdown);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (TextHolder) view.getTag();
        }
        holder.label.setText(titles[position]);
        return view;
    }

}
