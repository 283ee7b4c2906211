package com.evtetec.wdpro.support.input;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

public class AccessibilityArrayAdapter<T> extends ArrayAdapter<T> {


    private String[] accesibility;

    public AccessibilityArrayAdapter(Context context, int resource, T[] objects, String[] accesibility) {
        super(context, resource, objects);
        this.accesibility = accesibility;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view =  super.getView(position, convertView, parent);

        // Descriptions match items by position. When the array is null or shorter than the item
        // list, the later views get no content description.
        if(accesibility != null &&
                position < accesibility.length ){
            view.setContentDescription(accesibility[position]);
        } else {
            view.setContentDescription(null);
        }

        return view;
    }
}
