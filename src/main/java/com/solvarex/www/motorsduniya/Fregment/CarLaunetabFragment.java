/*
 * Shows a two-column grid of car launch entries fetched from a remote launch list. onCreateView
 * builds the RecyclerView over an empty list, checks for a Wi-Fi or mobile connection, and if one
 * exists calls CarVehicle, which shows a progress dialog and queues a Volley GET. On success the
 * reply goes to parseResult, which refills the list the adapter holds and reattaches the adapter;
 * on error only the dialog is dismissed. onDestroyView dismisses the dialog if the view goes away
 * before a reply arrives.
 */
package com.solvarex.www.motorsduniya.Fregment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solvarex.www.motorsduniya.Activity.MainActivity;
import com.solvarex.www.motorsduniya.Adapter.CarLaunchtabAdapter;
import com.solvarex.www.motorsduniya.Constant.List;
import com.solvarex.www.motorsduniya.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarLaunetabFragment extends Fragment {
    View view;
    RecyclerView recyclerView;
    String id;
    CarLaunchtabAdapter carLaunchtabAdapter;
    /**
     * Backing list handed to the adapter in onCreateView; parseResult fills this same instance, so
     * the adapter sees the new entries without being rebuilt.
     */
    private ArrayList<List> VerticalList;
    private RequestQueue mRequestQueue;
    private StringRequest mStringRequest;
    private RequestQueue mRequestQueue1;
    private StringRequest mStringRequest1;
    private RequestQueue mRequestQueue3;
    private StringRequest mStringRequest3;
    /**
     * Set by CarVehicle and dismissed by whichever of the response, the error or onDestroyView
     * runs; null until the first load starts.
     */
    private Dialog progressDialog;

    /**
     * Returns true when any network reported by the ConnectivityManager has the type name WIFI or
     * MOBILE, in any case, and is connected. Other types such as Ethernet are not counted, so a
     * device on only those reports no connection. Needs an attached activity, since getActivity()
     * is dereferenced.
     */
    private boolean haveNetworkConnection() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netArray = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netArray) {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_car_launetab, container, false);


        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        VerticalList = new ArrayList<>();
        // Two columns: with five entries the grid shows rows of 2, 2 and 1.
        GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 2);

        recyclerView.setLayoutManager(layoutManager1);
        carLaunchtabAdapter = new CarLaunchtabAdapter(VerticalList, getActivity());
        recyclerView.setAdapter(carLaunchtabAdapter);

        // Without a connection no request is sent and the grid stays empty.
        if (haveNetworkConnection()) {

            CarVehicle();
        } else {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_LONG).show();
        }
        return view;
    }

    /**
     * Clears the grid's list first so stale entries do not mix with the reply, then shows a
     * blocking dialog until the request ends either way.
     */
    private void CarVehicle() {
        VerticalList.clear();
        progressDialog = ProgressDialog.show(getActivity(), "Please wait", "Loading...");
        progressDialog.show();
        mRequestQueue3 = MainActivity.queue(getActivity());
        mStringRequest3 = new StringRequest(Request.Method.GET, "http://autolist.example/mobileapi/launch.php?type=car",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        //response is the json data

                        parseResult(response);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();

            }
        });

        // Volley waits 10000 ms for a reply and retries the default number of times; with the
        // default single retry and multiplier of 1, the retry waits 20000 ms.
        mStringRequest3.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue3.add(mStringRequest3);
    }

    /**
     * Expects a JSON object with a "result" array of car records, and each record becomes one List
     * entry in array order. optString gives an empty string for a missing key, so absent fields
     * show as blank rather than failing. A reply that is not such an object throws JSONException,
     * which is only logged and leaves the list empty after the clear.
     */
    private void parseResult(String response) {
        VerticalList.clear();
        try {


            JSONObject object = new JSONObject(response);
            JSONArray jsonArray = object.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                List aboutInfo = null;
                JSONObject jsonObject1 = jsonArray.optJSONObject(i);

                String sno = jsonObject1.optString("sno");
                String productid = jsonObject1.optString("productid");
                String name = jsonObject1.optString("name");
                String description = jsonObject1.optString("description");
                String long_description = jsonObject1.optString("long_description");

                String amount = jsonObject1.optString("amount");
                String maxpower = jsonObject1.optString("maxpower");
                String milege = jsonObject1.optString("milege");
                String brake_type = jsonObject1.optString("brake_type");
                String engine = jsonObject1.optString("engine");

                String fuelcapacity = jsonObject1.optString("fuelcapacity");
                String battery_type = jsonObject1.optString("battery_type");
                String speed = jsonObject1.optString("speed");
                String image1 = jsonObject1.optString("image1");
                String image2 = jsonObject1.optString("image2");


                String image3 = jsonObject1.optString("image3");
                String image4 = jsonObject1.optString("image4");
                String type = jsonObject1.optString("type");


                aboutInfo = new List();
                aboutInfo.setSno(sno);
                aboutInfo.setProductid(productid);
                aboutInfo.setName(name);
                aboutInfo.setDescription(description);
                aboutInfo.setLong_description(long_description);
                aboutInfo.setAmount(amount);
                aboutInfo.setMaxpower(maxpower);
                aboutInfo.setMilege(milege);
                aboutInfo.setBrake_type(brake_type);
                aboutInfo.setEngine(engine);
                aboutInfo.setFuelcapacity(fuelcapacity);
                aboutInfo.setBattery_type(battery_type);
                aboutInfo.setSpeed(speed);
                aboutInfo.setImage1(image1);
                aboutInfo.setImage2(image2);
                aboutInfo.setImage3(image3);
                aboutInfo.setImage4(image4);
                aboutInfo.setType(type);

                VerticalList.add(aboutInfo);


            }
            // Setting the same adapter again makes the RecyclerView drop its old views and bind
            // every item from the refilled list.
            recyclerView.setAdapter(carLaunchtabAdapter);
        } catch (JSONException es) {
            es.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A dialog still loading ends with the view
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
