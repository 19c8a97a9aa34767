/*
 * Builds a screen that compares two vehicles of the type passed in the "type" extra. onCreate
 * fills both spinners with placeholder adapters, adds one tab per spec group and links the tabs to
 * the pager. If a Wi-Fi or mobile network is connected, Vehicles() fetches the vehicle list, and
 * parseResult turns the reply into fresh spinner adapters. The pager has no adapter until Compare
 * is pressed; each press reads both selected product ids and installs a car or bike adapter.
 * progressDialog is shared between the request callbacks and onDestroy.
 */
package com.solvarex.www.motorsduniya.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solvarex.www.motorsduniya.Adapter.CarCompareAdapter;
import com.solvarex.www.motorsduniya.Adapter.CompareVehiclesAdapter;
import com.solvarex.www.motorsduniya.Adapter.ModelAdapter;
import com.solvarex.www.motorsduniya.Constant.List;
import com.solvarex.www.motorsduniya.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Compares two vehicles of the type given in the extra "type" ("Bike" or "Car"), one tab per
 * group of specs.
 */
public class CompareActivity extends AppCompatActivity {
    /**
     * Read once in onCreate from the "type" extra. Every branch compares it with "Car" exactly, so
     * any other value, "Bike" included, takes the bike path; it is also sent as the type query
     * parameter.
     */
    String type;
    Spinner spinner1, spinner2;
    Button compare;
    TabLayout tabLayout;
    ViewPager viewPager;
    // the tab titles in the order of CompareVehiclesAdapter and CarCompareAdapter
    private String bikeTitle[] = {"Specification", "Features", "Engine", "Safety", "Performance", "Chassis",
            "Dimensions", "Electricals", "Tyres"};
    private String carTitle[] = {"Specification", "Features", "Engine", "Fuel", "Suspension", "Comfort",
            "Dimensions", "Interior", "Exterior", "Safety", "Entertainment"};
    /**
     * Holds the app-wide queue returned by MainActivity.queue, not a queue owned by this screen.
     */
    private RequestQueue mRequestQueue3;
    private StringRequest mStringRequest3;
    /**
     * Set by Vehicles and dismissed by the response handler, the error handler or onDestroy. It
     * stays null when Vehicles never ran because there was no network, which is why onDestroy
     * checks it.
     */
    private Dialog progressDialog;

    /**
     * Walks every network the ConnectivityManager reports and returns true if one whose type name
     * is WIFI or MOBILE (case ignored) is connected. Any other connected type counts as offline,
     * so Vehicles is skipped.
     */
    private boolean haveNetworkConnection() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    haveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    haveConnectedMobile = true;
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compare);
        type = getIntent().getStringExtra("type");
        // Any type other than "Car" gets the bike title.
        setTitle(type.equals("Car") ? "Compare Cars" : "Compare Bikes");

        spinner1 = (Spinner) findViewById(R.id.spinner1);
        spinner2 = (Spinner) findViewById(R.id.spinner2);
        compare = (Button) findViewById(R.id.compare);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        // only the "Select Model" placeholder until the list arrives
        spinner1.setAdapter(new ModelAdapter(this, null));
        spinner2.setAdapter(new ModelAdapter(this, null));

        // Picks the title set for the same type test that the Compare button later uses to choose
        // the pager adapter, so tab i and page i refer to the same group.
        String pageTitle[] = type.equals("Car") ? carTitle : bikeTitle;
        for (int i = 0; i < pageTitle.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(pageTitle[i]));
        }
        // Scrollable mode lets every title keep its width and scroll sideways instead of being
        // squeezed into fixed slots.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Swiping the pager moves the selected tab, and the tab listener below moves the pager
        // when a tab is tapped, keeping the two in step both ways.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        compare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the placeholder has no productid, so it gives null
                String vproductid = ((List) spinner1.getSelectedItem()).getProductid();
                String vproductid2 = ((List) spinner2.getSelectedItem()).getProductid();
                if (type.equals("Car")) {
                    // Each press builds a new adapter for the current pair, replacing any earlier
                    // comparison.
                    viewPager.setAdapter(new CarCompareAdapter(getSupportFragmentManager(), type, vproductid, vproductid2));
                } else {
                    viewPager.setAdapter(new CompareVehiclesAdapter(getSupportFragmentManager(), type, vproductid, vproductid2));
                }
                // A new adapter puts the pager back on its first page, so this returns it to
                // whichever tab was selected before the press.
                viewPager.setCurrentItem(tabLayout.getSelectedTabPosition());
            }
        });

        // Without a connection no request is made, and the spinners keep only their placeholder.
        if (haveNetworkConnection()) {
            Vehicles();
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Requests the whole vehicle list for this type, with model and brand left empty, and hands
     * the body to parseResult. On a network error only the dialog closes, and the spinners stay as
     * they are.
     */
    private void Vehicles() {
        progressDialog = ProgressDialog.show(this, "Please wait", "Loading...");
        progressDialog.show();
        mRequestQueue3 = MainActivity.queue(this);
        mStringRequest3 = new StringRequest(Request.Method.GET, "http://cars-api.example/mobileapi/vehicle_list.php?model=&type=" + type + "&brand=",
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
        // The first attempt times out after 10000 ms; Volley's default retry count and backoff
        // multiplier apply after that.
        mStringRequest3.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue3.add(mStringRequest3);
    }

    private void parseResult(String response) {
        // ModelAdapter puts its placeholder into the list it is given, so each spinner gets its own
        ArrayList<List> list1 = new ArrayList<>();
        ArrayList<List> list2 = new ArrayList<>();
        try {
            // getJSONArray throws if the body is not JSON or has no "result" array. The catch then
            // leaves both lists empty, and the adapters below are still rebuilt, so only the
            // placeholder shows.
            JSONArray jsonArray = new JSONObject(response).getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                // One List object goes into both lists; only the two ArrayLists are separate. For
                // example, 3 results give each spinner 3 vehicles plus its placeholder.
                List vehicle = new List();
                vehicle.setSno(jsonObject1.optString("sno"));
                vehicle.setProductid(jsonObject1.optString("productid"));
                vehicle.setName(jsonObject1.optString("name"));
                list1.add(vehicle);
                list2.add(vehicle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        spinner1.setAdapter(new ModelAdapter(this, list1));
        spinner2.setAdapter(new ModelAdapter(this, list2));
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
