/*
 * Binds each JSON object of a reviews array to a row inflated from adapter_review. MyViewHolder
 * looks up the name, review text and rating views once, and onBindViewHolder fills them from the
 * object at that position.
 */
package com.solvarex.www.motorsduniya.Adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solvarex.www.motorsduniya.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the reviews of one vehicle: reviewer's name, stars and text
 */
public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.MyViewHolder> {
    private JSONArray reviews;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, review;
        RatingBar rating;

        public MyViewHolder(View view) {
            super(view);
            this.name = (TextView) view.findViewById(R.id.name);
            this.review = (TextView) view.findViewById(R.id.review);
            this.rating = (RatingBar) view.findViewById(R.id.rating);
        }
    }

    /**
     * The array is used as given and must not be null; ReadReviewActivity passes an empty array
     * when the reply has none.
     */
    public ReviewAdapter(JSONArray reviews) {
        this.reviews = reviews;
    }

    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_review, parent, false));
    }

    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        JSONObject post = reviews.optJSONObject(position);
        holder.name.setText(post.optString("name"));
        // A review stored as the text "null", in any letter case such as "NULL", is shown as an
        // empty string.
        holder.review.setText(post.optString("review").equalsIgnoreCase("null") ? "" : post.optString("review"));
        // A missing or non-numeric rating becomes 0, so the bar shows no stars.
        holder.rating.setRating((float) post.optDouble("rating", 0));
    }

    public int getItemCount() {
        return reviews.length();
    }
}
