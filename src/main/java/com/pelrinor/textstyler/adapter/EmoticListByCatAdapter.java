/*
 * Shows a category's emoticon strings, one per row, in the item_emotic TextView of an
 * activity_emotic_item layout. The superclass is built without data, so getCount returns
 * items.size() and getView reads items directly. Without the getCount override the list would
 * report no rows.
 */
package com.pelrinor.textstyler.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelrinor.textstyler.R;
import com.pelrinor.textstyler.data.Emotic;

import java.util.List;

/**
 * Custom list adapter for the emoticons of a category.
 */
public class EmoticListByCatAdapter extends ArrayAdapter<Emotic> {
    /**
     * This is the same tag as EmoticListAdapter, so inflation messages from both adapters appear
     * under one name.
     */
    private static final String tag = "EmoticListAdapter";

    private Context context;
    private List<String> items;
    TextView txt;
    int id;

    //Constructor
    public EmoticListByCatAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId);
        this.context = context;
        items = objects;
        id = 0;
    }


    @Override
    public int getCount() {
        return items.size();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // Only a null convertView is inflated, and recycled rows are just rebound with the string
        // at position.
        if (row == null) {
            Log.d(tag, "Starting XML Row Inflation ... ");
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.activity_emotic_item, parent, false);
            Log.d(tag, "Successfully completed XML Row Inflation!");
        }


        txt = (TextView) row.findViewById(R.id.item_emotic);
        txt.setText(items.get(position));


        return row;
    }

}
