/*
 * Shows a two-column grid of upcoming cars loaded from a remote JSON endpoint. onCreateView binds
 * a HomeUpcomingCarAdapter to the VerticalList field. If a Wi-Fi or mobile network is connected,
 * it calls CarVehicle, which shows a progress dialog and queues a Volley GET; otherwise it shows a
 * toast and the grid stays empty. A successful response goes to parseResult, which refills the
 * same list in place and reattaches the adapter. The dialog is dismissed on response, on error, or
 * when the view is destroyed.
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
import com.solvarex.www.motorsduniya.Adapter.HomeUpcomingCarAdapter;
import com.solvarex.www.motorsduniya.Constant.List;
import com.solvarex.www.motorsduniya.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpcomingCartabFragment extends Fragment {

    RecyclerView recyclerView;
    private ArrayList<List> VerticalList;
    private RequestQueue mRequestQueue;
    private RequestQueue mRequestQueue1;
    private RequestQueue mRequestQueue3;
    private StringRequest mStringRequest;
    private StringRequest mStringRequest1;
    private StringRequest mStringRequest3;
    private Dialog progressDialog;
    View view;
    HomeUpcomingCarAdapter upComingVichlesAdapter;

    /**
     * Returns true only when a network whose type name is WIFI or MOBILE is connected; other
     * network types are not counted, so a device connected only through them is treated as
     * offline.
     */
    private boolean haveNetworkConnection() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] info = cm.getAllNetworkInfo();
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        for (NetworkInfo ni : info) {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_upcoming_cartab, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        VerticalList = new ArrayList<>();
        // A span count of 2 places two cars on each row.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getActivity(),2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter is given VerticalList, which parseResult clears and refills rather than
        // replacing, so the field must not be reassigned after this point.
        upComingVichlesAdapter = new HomeUpcomingCarAdapter(VerticalList, getActivity());
        recyclerView.setAdapter(upComingVichlesAdapter);
        if(haveNetworkConnection()){
            CarVehicle();
        } else {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_LONG).show();
        }


        return view;
    }


    private void CarVehicle() {
        VerticalList.clear();
        // The dialog is kept in a field so both Volley callbacks and onDestroyView can dismiss it.
        progressDialog = ProgressDialog.show(getActivity(), "Please wait", "Loading...");
        progressDialog.show();
        // Every load reuses the app's one request queue.
        mRequestQueue3 = MainActivity.queue(getActivity());
        mStringRequest3 = new StringRequest(Request.Method.GET, "http://cars-api.example/mobileapi/upcoming_car.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                progressDialog.dismiss();
                parseResult(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the list stays empty and no message is shown.
                progressDialog.dismiss();

            }
        });
        // Each attempt times out after 10000 ms, with Volley's default retry count and backoff
        // multiplier.
        mStringRequest3.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue3.add(mStringRequest3);
    }

    /**
     * Expects an object whose "result" array holds records with sno, name and image1. For example,
     * {"result":[{"sno":"1","name":"X","image1":"a.jpg"}]} yields one grid cell. A body that is
     * not JSON, or that lacks a "result" array, throws JSONException, which is caught and printed
     * and leaves the list empty.
     */
    private void parseResult(String result) {
        VerticalList.clear();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.getJSONArray("result");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                // optString turns a missing key into an empty string, so a partial record still
                // produces an item.
                String sno = jsonObject1.optString("sno");
                String name = jsonObject1.optString("name");
                String image1 = jsonObject1.optString("image1");


                List upcomingCar = new List();
                upcomingCar.setSno(sno);
                upcomingCar.setName(name);

                upcomingCar.setImage1(image1);


                VerticalList.add(upcomingCar);


            }
            // Setting the same adapter again makes the RecyclerView rebind its rows from the
            // refilled list.
            recyclerView.setAdapter(upComingVichlesAdapter);

        } catch (JSONException e) {
            e.printStackTrace();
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
