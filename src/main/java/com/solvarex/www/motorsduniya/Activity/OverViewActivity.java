/*
 * Shows one section of a vehicle record passed whole as JSON text in the "response" extra. The
 * "tittle" extra picks the section and also becomes the screen title. Only the chosen section's
 * views are set visible. text() turns missing or "null" values into empty strings, and image() and
 * link() skip empty ones. Any failure in reading the record or its first entry is caught, leaving
 * the screen without content.
 */
package com.solvarex.www.motorsduniya.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solvarex.www.motorsduniya.R;

import org.json.JSONObject;

/**
 * Shows one part of a vehicle, named by the extra "tittle", from the vehicle's JSON in "response":
 * Specification, Images, Video or Colours
 */
public class OverViewActivity extends AppCompatActivity {
    TextView description, long_description, video1, video2, colours;
    ImageView image1, image2, image3, image4;
    String tittle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_over_view);
        tittle = getIntent().getStringExtra("tittle");
        setTitle(tittle);

        description = (TextView) findViewById(R.id.description);
        long_description = (TextView) findViewById(R.id.long_description);
        video1 = (TextView) findViewById(R.id.video1);
        video2 = (TextView) findViewById(R.id.video2);
        colours = (TextView) findViewById(R.id.colours);
        image1 = (ImageView) findViewById(R.id.image1);
        image2 = (ImageView) findViewById(R.id.image2);
        image3 = (ImageView) findViewById(R.id.image3);
        image4 = (ImageView) findViewById(R.id.image4);

        try {
            // The vehicle page sends the text "null" before its vehicle has loaded
            JSONObject post = new JSONObject(getIntent().getStringExtra("response")).optJSONArray("result").optJSONObject(0);
            // Titles are matched ignoring case; a title other than these four fills nothing.
            if (tittle.equalsIgnoreCase("Specification")) {
                show(description, Html.fromHtml(text(post, "description")));
                show(long_description, Html.fromHtml(text(post, "long_description")));
            } else if (tittle.equalsIgnoreCase("Images")) {
                // For example, if image3 is "null" on the server, text returns "" and image()
                // leaves image3 untouched.
                image(image1, text(post, "image1"));
                image(image2, text(post, "image2"));
                image(image3, text(post, "image3"));
                image(image4, text(post, "image4"));
            } else if (tittle.equalsIgnoreCase("Video")) {
                link(video1, text(post, "video-specification"));
                link(video2, text(post, "video-360view"));
            } else if (tittle.equalsIgnoreCase("Colours")) {
                show(colours, text(post, "colours"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * optString already returns "" for a missing key. This also maps the text "null", in any case,
     * to "", so callers test only for the empty string.
     */
    private static String text(JSONObject post, String key) {
        String value = post.optString(key);
        return value.equalsIgnoreCase("null") ? "" : value;
    }

    /**
     * Unlike image and link, this shows the view even when the value is empty.
     */
    private void show(TextView view, CharSequence value) {
        view.setText(value);
        view.setVisibility(View.VISIBLE);
    }

    private void image(ImageView view, String url) {
        if (!url.equals("")) {
            view.setVisibility(View.VISIBLE);
            Glide.with(OverViewActivity.this).load(url).into(view);
        }
    }

    /**
     * The click hands the URL to whichever app handles ACTION_VIEW for it.
     */
    private void link(TextView view, final String url) {
        if (!url.equals("")) {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            });
        }
    }
}
