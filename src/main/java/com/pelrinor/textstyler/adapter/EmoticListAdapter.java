/*
 * Shows emoticon strings, one per row, each placed in the item_emotic TextView of an
 * activity_emotic_item layout. The same list is handed to ArrayAdapter and kept in items, and
 * getCount, getItem and getView all read items, so the row count and text follow that list.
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

import java.util.ArrayList;

/**
 * Custom list adapter for emoticon strings.
 */
public class EmoticListAdapter extends ArrayAdapter<String> {
    private static final String tag = "EmoticListAdapter";

    private Context context;
    private ArrayList<String> items = new ArrayList<String>();

    TextView txt;


    //Constructor
    public EmoticListAdapter(Context context, int textViewResourceId, ArrayList<String> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        items = objects;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int index) {
            return items.get(index);

    }

    /**
     * Only a null convertView is inflated, while recycled rows are just rebound. Passing parent
     * with false applies the parent's layout params without attaching the row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            Log.d(tag, "Starting XML Row Inflation ... ");
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.activity_emotic_item, parent, false);
            Log.d(tag, "Successfully completed XML Row Inflation!");
        }

        // txt is a field, so after each call it holds the TextView of the last row bound.
        txt = (TextView) row.findViewById(R.id.item_emotic);
        txt.setText(items.get(position));


        return row;
    }

}
