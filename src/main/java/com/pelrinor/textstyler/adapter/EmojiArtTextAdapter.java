package com.pelrinor.textstyler.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelrinor.textstyler.R;
import com.pelrinor.textstyler.data.EmojiArt;

import java.util.ArrayList;

/**
 * Custom list adapter for EmojiArt text messages.
 */
public class EmojiArtTextAdapter extends ArrayAdapter<EmojiArt> {

    /**
     * Same list object handed to the superclass, so both see the same items.
     */
    private ArrayList<EmojiArt> arr;
    private Context context;


    public EmojiArtTextAdapter(Context context, ArrayList<EmojiArt> arrEmojiArt){
        super(context, R.layout.activity_ascii_message_item, arrEmojiArt);
        this.context = context;  //this context used for inflating the layout
        arr = arrEmojiArt;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        // A recycled row already has the message layout, so it is only inflated when convertView
        // is null.
        View row = convertView;


        if(row==null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  //because we are in a class that does not extend and activity, we use getsysteService(to retrieve a layoutinflater service)
            //inflate the layout(like a template/xml)
            row = inflater.inflate(R.layout.activity_ascii_message_item, null);  //fill it with the contents of activity_ascii_message_item layout file
        }
        // Name and text are both set every call so a recycled row does not keep the previous
        // item's content.
        TextView txtName = (TextView) row.findViewById(R.id.txtName);  //get first line of row  //change lable text to be the name in the data file
        txtName.setText(arr.get(position).getName());
        // Only the name line gets this font; the text line keeps the layout's typeface.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "font/styles/helvetica.ttf");
        txtName.setTypeface(tf);
        TextView lblListHeader = (TextView) row.findViewById(R.id.txtView);  //get second line of row  //change lable text to be the text in the data file

        lblListHeader.setText(arr.get(position).getText());

        return row;
    }



}
