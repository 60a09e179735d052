package com.pelrinor.textstyler.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelrinor.textstyler.R;
import com.pelrinor.textstyler.data.AsciiCode;

import java.util.ArrayList;

/**
 * Custom list adapter for Ascii text messages.
 */
public class AsciiListTextAdapter extends ArrayAdapter<AsciiCode> {

    /**
     * Same list object passed to the superclass, so both see the same items.
     */
    private ArrayList<AsciiCode> arr;
    private Context context;
    private static SharedPreferences sharedPreferences;



    public AsciiListTextAdapter(Context context, ArrayList<AsciiCode> arrAscii){
        super(context, R.layout.activity_ascii_message_item, arrAscii);
        this.context = context;  //this context used for inflating the layout
        arr = arrAscii;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        // A recycled row already has the message layout, so inflation happens only when
        // convertView is null.
        View row = convertView;

        //setup layout inflater to inflate the the layout for each row in the listview
        if(row==null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  //because we are in a class that does not extend and activity, we use getsysteService(to retrieve a layoutinflater service)
            //inflate the layout(like a template/xml)
            row = inflater.inflate(R.layout.activity_ascii_message_item, null);  //fill it with the contents of activity_ascii_message_item layout file
        }
        // Both text views are set on every call because a recycled row still shows the previous
        // item's name and message.
        TextView txtName = (TextView) row.findViewById(R.id.txtName);  //get first line of row  //change lable text to be the name in the data file
        txtName.setText(arr.get(position).getName());
        // Only the name line gets this font; the message keeps the layout's typeface.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "font/styles/helvetica.ttf");
        txtName.setTypeface(tf);

        // Rows come from activity_ascii_message_item, which holds both txtName and txtView.
        TextView lblListHeader = (TextView) row.findViewById(R.id.txtView);  //get second line of row  //change lable text to be the Message in the data file
        lblListHeader.setText(arr.get(position).getMessage());

        return row;
    }



}
