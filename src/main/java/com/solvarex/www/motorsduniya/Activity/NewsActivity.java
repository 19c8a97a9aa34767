/*
 * Loads every news item with one GET when the screen opens and shows them as a vertical list. The
 * adapter is created in onCreate with VerticalList. parseResult empties and refills that list,
 * then sets the same adapter again so the RecyclerView redraws. On a network error only the dialog
 * closes, and the list stays empty.
 */
package com.solvarex.www.motorsduniya.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solvarex.www.motorsduniya.Adapter.NewsAdapter;
import com.solvarex.www.motorsduniya.Constant.List;
import com.solvarex.www.motorsduniya.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All news as cards; a card opens NewsDetailActivity.
 */
public class NewsActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    NewsAdapter newsAdapter;
    /**
     * Built once in onCreate, handed to newsAdapter, and then refilled in place by parseResult
     * rather than replaced.
     */
    private ArrayList<List> VerticalList;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        getSupportActionBar().setTitle("News");
        recyclerView = findViewById(R.id.recyclerView);
        VerticalList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        newsAdapter = new NewsAdapter(VerticalList, this);
        recyclerView.setAdapter(newsAdapter);
        News();
    }

    private void News() {
        progressDialog = ProgressDialog.show(this, "Please wait", "Loading...");
        progressDialog.show();
        StringRequest mStringRequest = new StringRequest(Request.Method.GET, "http://vehicle-portal.example/mobileapi/all_news.php", new Response.Listener<String>() {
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
        // Cleared first so that a later parse replaces the items instead of appending to them.
        VerticalList.clear();
        try {
            // A body that is not JSON or lacks "result" throws here, after the clear, leaving the
            // list empty and the adapter not set again.
            JSONArray json = new JSONObject(result).getJSONArray("result");
            for (int i = 0; i < json.length(); i++) {
                JSONObject data = json.optJSONObject(i);
                List p = new List();
                p.setSno(data.optString("sno"));
                p.setName(data.optString("name"));
                p.setImage(data.optString("image"));
                p.setDescription(data.optString("description"));
                p.setDate(data.optString("date"));
                VerticalList.add(p);
            }
            // Setting the same adapter again makes the RecyclerView rebind all rows from the
            // filled list. The call sits inside the try, so a parse failure skips it.
            recyclerView.setAdapter(newsAdapter);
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
