/*
 * Pages the home banners, one per SliderUtils. instantiateItem builds an ImageView that Glide
 * fills from the image address, adds it to the container and returns the view as the page key.
 * isViewFromObject compares that key by identity, and destroyItem removes it.
 */
package com.solvarex.www.motorsduniya.Adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solvarex.www.motorsduniya.Constant.SliderUtils;

import java.util.List;

/**
 * Home banner slider: one image a page; tapping a banner opens its url.
 */
public class ViewPage extends PagerAdapter {
    private List<SliderUtils> sliderImg;
    private FragmentActivity activity;

    public ViewPage(List<SliderUtils> sliderImg, FragmentActivity activity) {
        this.sliderImg = sliderImg;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return sliderImg.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final SliderUtils utils = sliderImg.get(position);
        ImageView image = new ImageView(activity);
        // FIT_XY stretches the image to the page size in both directions without keeping its
        // proportions.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(activity).load(utils.getSliderImageUrl()).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap hands the banner's link to whichever app handles ACTION_VIEW for it. The
                // captured final SliderUtils makes each page open its own link.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(utils.getSliderUrl())));
            }
        });
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
