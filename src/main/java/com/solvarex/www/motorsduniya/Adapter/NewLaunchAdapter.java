/*
 * Shows new-launch vehicles as cards in a RecyclerView, one card per List item, with name, price
 * and image. onCreateViewHolder inflates the card layout and the holder looks up its views once.
 * onBindViewHolder fills those views from the item at that position and wires a card tap that
 * opens ParticularVehiclesActivity for that item.
 */
package com.solvarex.www.motorsduniya.Adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solvarex.www.motorsduniya.Activity.ParticularVehiclesActivity;
import com.solvarex.www.motorsduniya.Constant.List;
import com.solvarex.www.motorsduniya.R;

import java.util.ArrayList;

public class NewLaunchAdapter extends RecyclerView.Adapter<NewLaunchAdapter.MyViewHolder> {
    private FragmentActivity activity;
    private ArrayList<List> Batchlist;
    private String type;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        Button btcontact;
        Button btview;
        CardView card;
        TextView name;
        TextView rate;
        ImageView image;

        public MyViewHolder(View view) {
            super(view);
            this.name = (TextView) view.findViewById(R.id.name);
            this.rate = (TextView) view.findViewById(R.id.rate);
            this.image = (ImageView) view.findViewById(R.id.image);
            this.card = (CardView) view.findViewById(R.id.card);
        }
    }

    /**
     * Keeps the caller's list itself, not a copy, so the row count and the bound rows follow
     * whatever that list holds when the RecyclerView asks.
     */
    public NewLaunchAdapter(ArrayList<List> batchlist, FragmentActivity activity) {
        this.Batchlist = batchlist;
        this.activity = activity;
    }

    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the card the parent's layout params
        // while leaving attachment to the RecyclerView.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_newlaunchhome
                , parent, false));
    }

    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final List list = Batchlist.get(position);
        holder.name.setText(list.getName());
        // The amount only gets a prefix, so an amount of 450000 shows as Rs.450000.
        holder.rate.setText("Rs." + list.getAmount());
        Glide.with(activity).load(list.getImage1()).into(holder.image);
        // Each bind replaces the listener, and the captured final item means a tap opens the item
        // last bound to this recycled holder.
        holder.card.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(activity, ParticularVehiclesActivity.class);
                intent.putExtra("productid", list.getProductid());
                intent.putExtra("sno", list.getSno());
                intent.putExtra("type", list.getType());
                // sid is sent as the four-letter string "null", not as a null extra.
                intent.putExtra("sid", "null");
                activity.startActivity(intent);
            }
        });
    }

    public int getItemCount() {
        return Batchlist.size();
    }
}
