/*
 * Loads the reviews of one vehicle and lists them. onCreate sets up a vertical RecyclerView and
 * passes the "product" extra to Reviews. Reviews shows a blocking progress dialog and queues one
 * GET to read_review.php with that id. The reply's "result" array becomes the data of a new
 * ReviewAdapter, and the dialog is dismissed on both success and error.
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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solvarex.www.motorsduniya.Adapter.ReviewAdapter;
import com.solvarex.www.motorsduniya.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the reviews of the vehicle whose productid comes in the extra "product"
 */
public class ReadReviewActivity extends AppCompatActivity {
    /**
     * Gets its adapter only inside the response callback, so it stays empty until a parseable
     * reply arrives.
     */
    RecyclerView recyclerView;
    private RequestQueue mRequestQueue;
    private StringRequest mStringRequest;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_review);
        setTitle("Reviews");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Reviews(getIntent().getStringExtra("product"));
    }

    private void Reviews(String productid) {
        // Kept in a field so that the response callback, the error callback and onDestroy all
        // dismiss this same dialog.
        progressDialog = ProgressDialog.show(ReadReviewActivity.this, "Please wait", "Loading...");
        mRequestQueue = MainActivity.queue(ReadReviewActivity.this);
        mStringRequest = new StringRequest(Request.Method.GET, "http://vehicle-portal.example/mobileapi/read_review.php?productid=" + productid,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        try {
                            // A missing or non-array "result" gives null and is replaced by an
                            // empty array, so the list shows zero rows. Text that is not a JSON
                            // object throws instead and leaves the list with no adapter.
                            JSONArray posts = new JSONObject(response).optJSONArray("result");
                            recyclerView.setAdapter(new ReviewAdapter(posts == null ? new JSONArray() : posts));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }
        });
        // Each attempt waits 10000 ms before timing out, with Volley's default retry count and
        // backoff multiplier.
        mStringRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(mStringRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still loading ends with the screen
        progressDialog.dismiss();
    }
}
