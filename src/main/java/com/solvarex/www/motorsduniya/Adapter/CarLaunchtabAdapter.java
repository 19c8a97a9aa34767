/*
 * Shows vehicles as cards using the adapter_particularshowroom layout, each with the entry's name,
 * its amount after "Rs." and its image1 loaded by Glide. Tapping a card opens
 * ParticularVehiclesActivity with the tapped entry's productid, sno and type as extras, plus the
 * text "null" as sid. The list is kept by reference, so the RecyclerView shows changes to it only
 * after it is notified.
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

public class CarLaunchtabAdapter extends RecyclerView.Adapter<CarLaunchtabAdapter.MyViewHolder> {
    private ArrayList<List> Batchlist;
    private FragmentActivity activity;
    private String sid;
    private String type;



    public CarLaunchtabAdapter(ArrayList<List> list, FragmentActivity activity ) {
        this.Batchlist = list;
        this.activity = activity;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_particularshowroom, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Final so that the click listener below can capture the entry bound at this position.
        final List item = Batchlist.get(position);

        holder.name.setText(item.getName());
        // Plain string concatenation: an amount of "5,00,000" shows as "Rs.5,00,000", and a null
        // amount shows as "Rs.null".
        holder.rate.setText("Rs."+ item.getAmount());

        Glide.with(activity).load(item.getImage1()).into(holder.image);

            // Each bind sets a new listener over the old one, so a recycled card always opens the
            // entry it currently shows.
            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, ParticularVehiclesActivity.class);
                    intent.putExtra("productid", item.getProductid());
                    intent.putExtra("sno", item.getSno());
                    intent.putExtra("type", item.getType());
                    // sid is the four-letter text "null", not a null reference, so getStringExtra
                    // on the receiving side returns that string.
                    intent.putExtra("sid", "null");
                    activity.startActivity(intent);
                }
            });


    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list given to the constructor, which therefore has to
        // be non-null.
        return Batchlist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView rate;
        ImageView image;
        CardView card;
        Button btview,btcontact;

        public MyViewHolder(View itemView) {
            super(itemView);

            // These four views are the only ones looked up. The other declared fields stay null
            // unless they are found here first.
            name = itemView.findViewById(R.id.name);
            rate = itemView.findViewById(R.id.rate);
            image = itemView.findViewById(R.id.image);
            card = itemView.findViewById(R.id.card);

        }

    }
}
