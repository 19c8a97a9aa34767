/*
 * Fetches the bike launch list and shows it in a two-column grid. onCreateView builds an empty
 * list and its adapter. Only if a Wi-Fi or mobile network is connected does it call BikeVehicle,
 * which shows a progress dialog and queues a GET request. The success listener dismisses the
 * dialog and hands the body to parseResult, which refills the list the adapter was built over.
 * Offline, the grid stays empty and a toast says so.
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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solvarex.www.motorsduniya.Activity.MainActivity;
import com.solvarex.www.motorsduniya.Adapter.NewLaunchAdapter;
import com.solvarex.www.motorsduniya.Constant.List;
import com.solvarex.www.motorsduniya.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * New bike launches in a two-column grid, the Bike tab beside CarLaunetabFragment.
 */
public class BikeLaunetabFragment extends Fragment {
    RecyclerView recyclerView;
    NewLaunchAdapter newLaunchAdapter;
    /**
     * The one list instance the adapter receives; parseResult refills it with clear and add
     * instead of replacing it.
     */
    private ArrayList<List> VerticalList;
    /**
     * Assigned only in BikeVehicle, so it stays null when the view was created offline, which is
     * the case the null check in onDestroyView covers.
     */
    private Dialog progressDialog;

    /**
     * Checks every network the ConnectivityManager lists and returns true if any whose type name
     * is WIFI or MOBILE, in any letter case, is connected; a device connected only through, say,
     * ETHERNET gets false and sees the toast.
     */
    private boolean haveNetworkConnection() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo ni : cm.getAllNetworkInfo()) {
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
        View view = inflater.inflate(R.layout.fragment_car_launetab, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        VerticalList = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        newLaunchAdapter = new NewLaunchAdapter(VerticalList, getActivity());
        recyclerView.setAdapter(newLaunchAdapter);
        if (haveNetworkConnection()) {
            BikeVehicle();
        } else {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_LONG).show();
        }
        return view;
    }

    private void BikeVehicle() {
        progressDialog = ProgressDialog.show(getActivity(), "Please wait", "Loading...");
        progressDialog.show();
        StringRequest mStringRequest = new StringRequest(Request.Method.GET, "http://autolist.example/mobileapi/launch.php?type=bike",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        parseResult(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only the dialog closes; the grid keeps what it had, which on a first
                // load is nothing.
                progressDialog.dismiss();
            }
        });
        // Ten seconds for the first try, then Volley's default retry count and backoff; with one
        // retry and multiplier 1, the retry gets 20 seconds.
        mStringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MainActivity.queue(getActivity()).add(mStringRequest);
    }

    private void parseResult(String response) {
        // Cleared before the try, so a body that fails to parse leaves the list empty and only
        // prints the exception.
        VerticalList.clear();
        try {
            // The body must be a JSON object with a result array, and any other shape throws
            // JSONException.
            JSONArray jsonArray = new JSONObject(response).getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                List aboutInfo = new List();
                // optString returns an empty string for a missing key, so absent fields become
                // empty strings, never null.
                aboutInfo.setSno(jsonObject1.optString("sno"));
                aboutInfo.setProductid(jsonObject1.optString("productid"));
                aboutInfo.setName(jsonObject1.optString("name"));
                aboutInfo.setAmount(jsonObject1.optString("amount"));
                aboutInfo.setImage1(jsonObject1.optString("image1"));
                aboutInfo.setType(jsonObject1.optString("type"));
                VerticalList.add(aboutInfo);
            }
            // Setting the same adapter again makes the RecyclerView rebind its rows from the
            // refilled list.
            recyclerView.setAdapter(newLaunchAdapter);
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
