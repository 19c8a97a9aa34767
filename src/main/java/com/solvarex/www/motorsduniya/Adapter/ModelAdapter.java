/*
 * Supplies a Spinner with one plain TextView row for each entry of a List array, after putting a
 * "Select Model" placeholder with sno "0" at index 0. The closed view and the dropdown rows are
 * both rebuilt on every call from the entry's trimmed name with identical styling, so positions
 * map directly onto list indexes.
 */
package com.solvarex.www.motorsduniya.Adapter;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.solvarex.www.motorsduniya.Constant.List;

import java.util.ArrayList;

public class ModelAdapter extends BaseAdapter implements SpinnerAdapter{

    private FragmentActivity activity;
    private ArrayList<List> asr;

    // Inserts a "Select Model" placeholder entry at the top of the given list
    public ModelAdapter(FragmentActivity activity, ArrayList<List> asr)
    {
        List placeholder = new List();
        placeholder.setSno(String.valueOf(0));
        placeholder.setName("Select Model");
        // A null asr becomes a new one-element list. Otherwise the placeholder is put into the
        // caller's own list at index 0, so that list grows by one and every original entry moves
        // up one index.
        if( asr == null)
        {
            asr = new ArrayList<List>();
            asr.add(placeholder);
        }
        else{
            asr.add(0,placeholder);
        }
        this.asr=asr;
        this.activity=activity;
    }

    @Override
    public int getCount() {
        // Counts the placeholder, so 5 models give a count of 6.
        return asr.size();
    }

    @Override
    public Object getItem(int i) {
        return asr.get(i);
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewgroup)
    {
        TextView txt = new TextView(activity);
        txt.setPadding(10, 10, 16, 10);
        txt.setTextSize(14);
        txt.setGravity(android.view.Gravity.CENTER_VERTICAL);
        // Right after construction, index 0 is the placeholder. A null name in any entry makes
        // trim throw NullPointerException.
        txt.setText(asr.get(i).getName().trim());

        txt.setTextColor(Color.parseColor("#000000")); //change the color of the dropdown text
        return txt;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        TextView txt = new TextView(activity);
        txt.setGravity(android.view.Gravity.CENTER_VERTICAL);
        txt.setPadding(10, 10, 16, 10);
        txt.setTextSize(14);
        txt.setText(asr.get(i).getName().trim());

        txt.setTextColor(Color.parseColor("#000000")); //change the text color on the spinner here
        return txt;
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so id 0 means the placeholder rather than an sno.
        return i;
    }
}
