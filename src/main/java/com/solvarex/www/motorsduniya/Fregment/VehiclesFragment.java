/*
 * Lists vehicles that match a brand, model and type passed in the fragment's arguments, in a
 * two-column grid. onCreateView reads the three values, updates the hosting HomeActivity and binds
 * a VehiclesAdapter to VerticalList. When a Wi-Fi or mobile network is connected, it calls
 * Vehicles, which shows a progress dialog and queues a Volley GET carrying the values as query
 * parameters. parseResult turns each record of the response's "result" array into a List of twelve
 * string fields, refills the shared list in place and reattaches the adapter so the grid redraws.
 * The dialog is dismissed on response, on error, or in onDestroyView.
 */
package com.solvarex.www.motorsduniya.Fregment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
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
import com.solvarex.www.motorsduniya.Activity.HomeActivity;
import com.solvarex.www.motorsduniya.Activity.MainActivity;
import com.solvarex.www.motorsduniya.Adapter.VehiclesAdapter;
import com.solvarex.www.motorsduniya.Constant.List;
import com.solvarex.www.motorsduniya.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VehiclesFragment extends Fragment{

    String model, brand, type;
    RecyclerView recyclerView;
    private ArrayList<List> VerticalList;

    VehiclesAdapter vehiclesAdapter;
    private RequestQueue mRequestQueue;
    private RequestQueue mRequestQueue1;
    private RequestQueue mRequestQueue3;
    private StringRequest mStringRequest;
    private StringRequest mStringRequest1;
    private StringRequest mStringRequest3;
    View view;
    private Dialog progressDialog;

    /**
     * Connectivity counts only networks named WIFI or MOBILE; either one being connected is
     * enough.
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
        view = inflater.inflate(R.layout.fragment_vehicles, container, false);
        // Sets the static HomeActivity.home field to 0 each time this view is built. The cast on
        // the next line requires the host activity to be a HomeActivity, or it throws
        // ClassCastException.
        HomeActivity.home = 0;
        ((HomeActivity) getActivity()).setActionBarTitle("Motors Duniya");
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        VerticalList = new ArrayList<>();
        // The fragment must be created with an arguments Bundle; without one, getArguments()
        // returns null and this line throws NullPointerException.
        brand = getArguments().getString("brand");
        model = getArguments().getString("model");
        type = getArguments().getString("type");

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Besides the list and context, the adapter also receives type. It holds VerticalList,
        // which parseResult refills without reassigning.
        vehiclesAdapter = new VehiclesAdapter(VerticalList,getActivity(), type);
        recyclerView.setAdapter(vehiclesAdapter);
        if(haveNetworkConnection()){
            Vehicles(brand,model,type);
        } else {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_LONG).show();
        }
        return view;
    }
    private void Vehicles(String brand_name, String model_name, final String type) {
        // Stored in a field so the callbacks and onDestroyView can dismiss the same dialog.
        progressDialog = ProgressDialog.show(getActivity(), "Please wait", "Loading...");
        progressDialog.show();
        mRequestQueue3 = MainActivity.queue(getActivity());
        // query values are encoded so spaces or '&' in a name cannot break the request
        mStringRequest3 = new StringRequest(Request.Method.GET,"http://cars-api.example/mobileapi/vehicle_list.php?model="+Uri.encode(model_name)+"&type="+Uri.encode(type)+"&brand="+Uri.encode(brand_name), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                progressDialog.dismiss();
                parseResult(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request leaves the grid empty and shows nothing to the user.
                progressDialog.dismiss();

            }
        });
        // The timeout is 10000 ms per attempt, with the default retry count and backoff.
        mStringRequest3.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue3.add(mStringRequest3);
    }
    /**
     * Clears the list first so that a parse failure leaves it empty rather than holding old rows.
     * The body must be an object with a "result" array. For example,
     * {"result":[{"sno":"7","name":"Y","amount":"500"}]} gives one item whose other ten fields are
     * empty strings. Malformed JSON or a missing array throws JSONException, which is only
     * printed.
     */
    private void parseResult(String result) {
        VerticalList.clear();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.getJSONArray("result");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                String sno=jsonObject1.optString("sno");
                String productid =jsonObject1.optString("productid");
                String name=jsonObject1.optString("name");
                String description =jsonObject1.optString("description");
                String long_description =jsonObject1.optString("long_description");
                String amount =jsonObject1.optString("amount");

                // Each key read with optString defaults to an empty string when absent, so a
                // record never fails on a missing field.
                String contact=jsonObject1.optString("contact");
                String image1=jsonObject1.optString("image1");
                String image2=jsonObject1.optString("image2");
                String image3=jsonObject1.optString("image3");
                String image4=jsonObject1.optString("image4");
                String address =jsonObject1.optString("address");



                // Copies all twelve parsed values, including contact, address and four image
                // fields, into one List item per record, in the array's order.
                List vichles = new List();
                vichles.setSno(sno);
                vichles.setName(name);
                vichles.setContact(contact);
                vichles.setImage1(image1);
                vichles.setAddress(address);
                vichles.setProductid(productid);
                vichles.setDescription(description);
                vichles.setLong_description(long_description);
                vichles.setAmount(amount);
                vichles.setImage2(image2);
                vichles.setImage3(image3);
                vichles.setImage4(image4);



                VerticalList.add(vichles);

            }
            // Reattaching the adapter makes the RecyclerView rebind every row from the refilled
            // list.
            recyclerView.setAdapter(vehiclesAdapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed here because a response may still be pending when the view is
        // torn down.
        super.onDestroyView();
        // A dialog still loading ends with the view
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
