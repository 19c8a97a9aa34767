/*
 * Fetches one news item by the "sno" extra and fills the title, date, HTML-rendered description
 * and image. NewsDetail sends the GET and passes the body to parseResult. A network error only
 * closes the dialog and leaves the views empty.
 */
package com.solvarex.www.motorsduniya.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.solvarex.www.motorsduniya.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One news item, by the "sno" extra: title, date, image and the HTML description.
 */
public class NewsDetailActivity extends AppCompatActivity {
    TextView tittle, date, description;
    ImageView image;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        getSupportActionBar().setTitle("News");
        tittle = findViewById(R.id.tittle);
        date = findViewById(R.id.date);
        description = findViewById(R.id.description);
        image = findViewById(R.id.image);
        // A missing extra is still concatenated into the query, as the text "null".
        NewsDetail(getIntent().getStringExtra("sno"));
    }

    private void NewsDetail(String sno) {
        progressDialog = ProgressDialog.show(this, "Please wait", "Loading...");
        progressDialog.show();
        StringRequest mStringRequest = new StringRequest(Request.Method.GET, "http://vehicle-portal.example/mobileapi/news_detail.php?sno=" + sno, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                parseResult(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }
        });
        mStringRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MainActivity.queue(this).add(mStringRequest);
    }

    private void parseResult(String result) {
        try {
            JSONArray json = new JSONObject(result).getJSONArray("result");
            // Each entry writes the same four views, so with several entries the last one shows.
            // An empty array leaves them blank.
            for (int i = 0; i < json.length(); i++) {
                JSONObject data = json.optJSONObject(i);
                tittle.setText(data.optString("name"));
                date.setText(data.optString("date"));
                // optString gives "" for a missing key, and Html.fromHtml turns the stored markup
                // into styled text.
                description.setText(Html.fromHtml(data.optString("description")));
                // Glide loads the picture in the background and ties the load to this activity's
                // lifecycle.
                Glide.with(this).load(data.optString("image")).into(image);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still loading ends with the screen
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
