package com.pelrinor.textstyler.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelrinor.textstyler.R;
import com.pelrinor.textstyler.data.AsciiCat;

import java.util.ArrayList;

/**
 * Custom list adapter for Ascii categories.
 */
public class AsciiListAdapter extends ArrayAdapter<AsciiCat> {

    /**
     * Same list object handed to the superclass, so adds or removes through the adapter show up
     * here too.
     */
    private ArrayList<AsciiCat> arr;
    private Context context;


    public AsciiListAdapter(Context context, ArrayList<AsciiCat> arrAscii){
        super(context, R.layout.activity_emoticons_title_item, arrAscii);
        this.context = context;  //this context used for inflating the layout
        arr = arrAscii;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        // A recycled row already holds list_row_item, so it is only inflated when none is given.
        View row = convertView;

        //setup layout inflater to inflate the the layout for each row in the listview
        if(row==null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  //because we are in a class that does not extend and activity, we use getsysteService(to retrieve a layoutinflater service)
            //inflate the layout(like a template/xml)
            row = inflater.inflate(R.layout.list_row_item, null);  //fill it with the contents of list_row_item layout file
        }
        // The row is refilled every time because a recycled view still shows the text of its
        // previous position.
        TextView lblListHeader = (TextView) row.findViewById(R.id.emoticon_cat);  //get first line of row  //change lable text to be the name in the data file
        lblListHeader.setText(arr.get(position).getName());
        // The font is loaded from assets on every call, including for recycled rows.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "font/styles/helvetica.ttf");
        lblListHeader.setTypeface(tf);
        return row;
    }

}
