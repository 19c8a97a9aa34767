/*
 * Binds each List item to a card from adapter_particularshowroom showing its name, its price and
 * image1, which Glide loads. The list and the activity are kept as given. The activity is both
 * Glide's scope and the context for the detail intent, and the search type stays fixed for the
 * whole adapter.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solvarex.www.motorsduniya.Activity.ParticularVehiclesActivity;
import com.solvarex.www.motorsduniya.Constant.List;
import com.solvarex.www.motorsduniya.R;

import java.util.ArrayList;

/**
 * Search results. Each card opens ParticularVehiclesActivity with that vehicle's productid and sno
 * and the type the search was made for.
 */
public class VehiclesAdapter extends RecyclerView.Adapter<VehiclesAdapter.MyViewHolder> {
    /**
     * Held by reference, so rows follow changes to that list only after the adapter is notified.
     */
    private ArrayList<List> Batchlist;
    private FragmentActivity activity;
    private String type;

    public VehiclesAdapter(ArrayList<List> list, FragmentActivity activity, String type) {
        this.Batchlist = list;
        this.activity = activity;
        this.type = type;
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
        // Final so that the click listener below captures this binding's item; a recycled holder
        // gets a new listener on each bind.
        final List item = Batchlist.get(position);
        holder.name.setText(item.getName());
        // Only the "Rs." prefix is added, with no formatting: an amount of "450000" shows as
        // "Rs.450000".
        holder.rate.setText("Rs." + item.getAmount());
        Glide.with(activity).load(item.getImage1()).into(holder.image);
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ParticularVehiclesActivity.class);
                intent.putExtra("productid", item.getProductid());
                intent.putExtra("sno", item.getSno());
                intent.putExtra("type", type);
                // sid always carries the four-letter string "null", not a null value.
                intent.putExtra("sid", "null");
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return Batchlist.size();
    }

    /**
     * Finds its four views once per inflated row, so binding does not search the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, rate;
        ImageView image;
        CardView card;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            rate = itemView.findViewById(R.id.rate);
            image = itemView.findViewById(R.id.image);
            card = itemView.findViewById(R.id.card);
        }
    }
}
