/*
 * Turns a list of image addresses into pager pages. instantiateItem builds an ImageView for the
 * position, has Glide fill it, adds it to the container and returns the view itself as the page
 * key. isViewFromObject and destroyItem then rely on that key.
 */
package com.solvarex.www.motorsduniya.Adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Pages of a vehicle's images, one ImageView per image address
 */
public class ProductSliderAdapter extends PagerAdapter {
    private ArrayList<String> images;
    private Activity activity;

    public ProductSliderAdapter(ArrayList<String> images, Activity activity) {
        this.images = images;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count follows the list passed to the constructor, so the pager must be notified
        // after that list changes.
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(activity).load(images.get(position)).into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the very view that instantiateItem returned, because that view is the page's
        // key.
        container.removeView((View) object);
    }
}
