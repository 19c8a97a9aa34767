/*
 * Lists news items as tappable cards showing a title, description text and an image.
 * onCreateViewHolder inflates the card, the holder looks up its views, and onBindViewHolder fills
 * them from the item at that position. Tapping a card opens NewsDetailActivity, passing only that
 * item's sno as an extra.
 */
package com.solvarex.www.motorsduniya.Adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solvarex.www.motorsduniya.Activity.NewsActivity;
import com.solvarex.www.motorsduniya.Activity.NewsDetailActivity;
import com.solvarex.www.motorsduniya.Constant.List;
import com.solvarex.www.motorsduniya.R;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.MyViewHolder> {
    private NewsActivity activity;
    private ArrayList<List> Batchlist;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        Button expore1;
        Button expore2;
        ImageView image1;
        TextView tittle,description;
        CardView card;

        @SuppressLint({"WrongViewCast"})
        public MyViewHolder(View view) {
            super(view);
            this.tittle = (TextView) view.findViewById(R.id.tittle);
            this.description = (TextView) view.findViewById(R.id.description);
            this.image1 = (ImageView) view.findViewById(R.id.image1);
            this.card = (CardView) view.findViewById(R.id.card);
        }
    }

    /**
     * Needs a NewsActivity rather than any activity; it is the Glide context and starts the detail
     * screen. The list is kept by reference, not copied.
     */
    public NewsAdapter(ArrayList<List> list, NewsActivity newsActivity) {
        this.Batchlist = list;
        this.activity = newsActivity;
    }

    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_news
                , parent, false));

    }

    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final List list = Batchlist.get(position);
        // Title comes from getName; in the description set next, "<p>New model out</p>" would show
        // as "New model out", while any other tags stay in the text.
        holder.tittle.setText(list.getName());
        // The paragraph tags <p> and </p> are stripped; a null description throws here
        holder.description.setText(list.getDescription().replaceAll("</?p>", ""));
        // Glide ties the load to the activity's lifecycle, and rebinding a recycled holder starts
        // a new load into the same ImageView.
        Glide.with(activity).load(list.getImage()).into(holder.image1);

        // The listener captures the bound item, so a recycled holder opens the item from its
        // latest bind.
        holder.card.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(activity, NewsDetailActivity.class);
                intent.putExtra("sno", list.getSno());
                activity.startActivity(intent);
            }
        });
    }

    public int getItemCount() {
        return Batchlist.size();
    }
}
