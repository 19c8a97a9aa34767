/*
 * Lists news items as cards from adapter_home_news, showing each entry's name as the headline and
 * its image loaded by Glide from getImage. Tapping a card opens NewsDetailActivity with only the
 * entry's sno as an extra, so the detail screen receives nothing else to identify the item.
 */
package com.solvarex.www.motorsduniya.Adapter;

import android.annotation.SuppressLint;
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
import com.solvarex.www.motorsduniya.Activity.NewsDetailActivity;
import com.solvarex.www.motorsduniya.Constant.List;
import com.solvarex.www.motorsduniya.R;

import java.util.ArrayList;

public class HomeNewsAdapter extends RecyclerView.Adapter<HomeNewsAdapter.MyViewHolder> {
    private ArrayList<List> Batchlist;
    private FragmentActivity activity;




    public HomeNewsAdapter(ArrayList<List> list, FragmentActivity activity ) {
        this.Batchlist = list;
        this.activity = activity;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_home_news, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Final so the click listener can capture this position's entry. The listener is set again
        // on every bind, so recycled cards open the item they currently show.
        final List item = Batchlist.get(position);

        holder.tittle.setText(item.getName());

        // Loads getImage, where the vehicle adapters here load getImage1.
        Glide.with(activity).load(item.getImage()).into(holder.image1);

        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, NewsDetailActivity.class);
                // The sno is the one value the detail screen gets, so it has to be unique per news
                // item.
                intent.putExtra("sno",item.getSno());
                activity.startActivity(intent);
            }
        });



    }

    @Override
    public int getItemCount() {
        // The count is read from the constructor's list each time, so that list has to be
        // non-null.
        return Batchlist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tittle,description;
        ImageView image1;
        CardView card;
        Button expore1,expore2;

        /**
         * The WrongViewCast lint check is suppressed for the findViewById assignments in this
         * constructor.
         */
        @SuppressLint("WrongViewCast")
        public MyViewHolder(View itemView) {
            super(itemView);
             // The headline field is bound to the view with id name in the news layout.
             tittle = itemView.findViewById(R.id.name);
            image1 = itemView.findViewById(R.id.image);
            card = itemView.findViewById(R.id.card);

        }

    }
}
