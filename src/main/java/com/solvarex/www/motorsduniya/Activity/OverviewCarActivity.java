/*
 * Shows a car's picture from the "simage1" extra right away and fetches its specification by the
 * "productid" extra. parseResult fills twenty text views from the matching response keys. KEYS and
 * ids are parallel arrays walked together, so entry k of one must pair with entry k of the other.
 * The cansal view closes the screen. The dialog opened by Vehicles is dismissed by either callback
 * or by onDestroy.
 */
package com.solvarex.www.motorsduniya.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.solvarex.www.motorsduniya.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the specification sheet of one car, as OverviewBikeActivity does for a bike
 */
public class OverviewCarActivity extends AppCompatActivity {
    ImageView image;
    RelativeLayout cansal;
    String simage1, productid;
    private RequestQueue mRequestQueue3;
    private StringRequest mStringRequest3;
    private Dialog progressDialog;

    /** Each response key and the view that shows it, in the same order. */
    static final String[] KEYS = {"Body Type", "Fuel Type", "Mileage (ARAI)", "Seating Capacity", "Engine Type",
            "Engine_Displacement", "Max Power", "Max_Torque", "Transmission_Type", "Gear_Box", "Drive_Type",
            "Fuel Tank Capacity", "Length", "Width", "Height", "Wheel Base", "Ground Clearance", "Airbags", "ABS",
            "Air Conditioner"};
    /**
     * Twenty ids, one per key. The loop runs to KEYS.length, so a key without an id here throws
     * ArrayIndexOutOfBoundsException, while an extra id is never filled.
     */
    final int[] ids = {R.id.bodytype, R.id.fueltype, R.id.mileage, R.id.seating, R.id.enginetype,
            R.id.displacement, R.id.maxpower, R.id.torque, R.id.transmission, R.id.gearbox, R.id.drivetype,
            R.id.fueltank, R.id.length, R.id.width, R.id.height, R.id.wheelbase, R.id.groundclearance, R.id.airbags,
            R.id.abs, R.id.aircondition};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overview_car);

        cansal = (RelativeLayout) findViewById(R.id.cansal);
        cansal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Intent intent = getIntent();
        productid = intent.getStringExtra("productid");
        simage1 = intent.getStringExtra("simage1");

        image = (ImageView) findViewById(R.id.image);
        // The picture comes from the caller, so it appears without waiting for the spec request
        // and whatever that request returns.
        Glide.with(OverviewCarActivity.this).load(simage1).into(image);
        Vehicles(productid);
    }

    private void Vehicles(String productid) {
        progressDialog = ProgressDialog.show(OverviewCarActivity.this, "Please wait", "Loading...");
        mRequestQueue3 = MainActivity.queue(OverviewCarActivity.this);
        // Uri.encode escapes the product id so that characters such as spaces or & cannot split
        // the query string.
        mStringRequest3 = new StringRequest(Request.Method.GET, "http://carspecs.example/mobileapi/car_specification.php?productid=" + Uri.encode(productid),
                new Response.Listener<String>() {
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
        mStringRequest3.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue3.add(mStringRequest3);
    }

    private void parseResult(String response) {
        try {
            JSONArray jsonArray = new JSONObject(response).getJSONArray("result");
            // Each entry rewrites all twenty views, so only the last entry's values remain. An
            // empty array leaves the views as the layout set them.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jo = jsonArray.optJSONObject(i);
                for (int k = 0; k < KEYS.length; k++) {
                    // Keys must match exactly, spaces and underscores included; for example,
                    // KEYS[5] "Engine_Displacement" fills R.id.displacement. optString gives ""
                    // for an absent key.
                    String value = jo.optString(KEYS[k]);
                    // Values the server sends as the text "null" are shown as empty
                    ((TextView) findViewById(ids[k])).setText(value.equalsIgnoreCase("null") ? "" : value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still loading ends with the screen
        progressDialog.dismiss();
    }
}
