/*
 * Shows upcoming bikes as cards from the adapter_home_upcoming_bike layout, with each entry's name
 * and its image1 loaded through Glide. Binding sets only text and image and attaches no click
 * listener, so tapping a card does nothing. The list is held by reference and read on each bind.
 */
package com.solvarex.www.motorsduniya.Adapter;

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
import com.solvarex.www.motorsduniya.Constant.List;
import com.solvarex.www.motorsduniya.R;

import java.util.ArrayList;

public class HomeUpcomingBikeAdapter extends RecyclerView.Adapter<HomeUpcomingBikeAdapter.MyViewHolder> {
    private ArrayList<List> Batchlist;
    private FragmentActivity activity;

    public HomeUpcomingBikeAdapter(ArrayList<List> list, FragmentActivity activity) {
        this.Batchlist = list;
        this.activity = activity;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_home_upcoming_bike, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The position indexes straight into the held list, which getItemCount also reads, so both
        // always see the same entries.
        List item = Batchlist.get(position);
        holder.name.setText(item.getName());
        // Glide ties the load to the activity, so the request follows that activity's lifecycle.
        Glide.with(activity).load(item.getImage1()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return Batchlist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name,brand,model,manufecdate;
        ImageView image;
        CardView card;
        Button ask,btcontact;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Only name, image and card are looked up. The other declared views stay null and have
            // to be found here before binding code uses them.
            name = itemView.findViewById(R.id.name);
            image = itemView.findViewById(R.id.image);
            card = itemView.findViewById(R.id.card);

        }

    }
}
