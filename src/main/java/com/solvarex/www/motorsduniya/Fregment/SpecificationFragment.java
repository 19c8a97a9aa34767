/*
 * Loads two product records from a specification endpoint and writes them into paired TextViews,
 * one column each. onCreateView reads two product ids from the arguments and, when a Wi-Fi or
 * mobile network is connected, queues one GET per id. Each answer goes through parseResult to
 * show(JSONObject, first), where Gson builds a model that show(model, first) maps through set.
 * Subclasses steer this through layout(), url() and show(model, first).
 */
package com.solvarex.www.motorsduniya.Fregment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.solvarex.www.motorsduniya.Activity.MainActivity;
import com.solvarex.www.motorsduniya.Constant.model;
import com.solvarex.www.motorsduniya.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the main specs of two bikes side by side, as ChassisBikeFragment does. The other bike
 * compare tabs extend it and give only their layout and their key to view mapping in show;
 * CarSpecifiacationFragment also gives its own url for the car tabs.
 */
public class SpecificationFragment extends Fragment {
    /**
     * Taken from the arguments in onCreateView; vproductid feeds column 1 and vproductid2 column
     * 2.
     */
    String type, vproductid, vproductid2;
    View view;
    /**
     * Found by the ids card and car2 in whatever layout() inflates, so every subclass layout needs
     * both ids.
     */
    LinearLayout card, car2;
    private RequestQueue mRequestQueue, mRequestQueue3;
    private StringRequest mStringRequest, mStringRequest3;
    /**
     * Created only by Vehicles, so it follows the first product's request alone; the second can
     * still be loading after it closes.
     */
    private Dialog progressDialog;

    /**
     * True when any network typed WIFI or MOBILE, in any letter case, is connected.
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

    /**
     * Subclasses return their own layout, which must hold every id pair their show writes.
     */
    protected int layout() {
        return R.layout.fragment_specification;
    }

    /**
     * The product id is appended as is, so an id of 42 ends the request URL in productid=42.
     */
    protected String url() {
        return "http://autolist.example/mobileapi/bike_specification.php?productid=";
    }

    // Fills column 1 (first) or column 2 from one record
    protected void show(JSONObject record, boolean first) {
        // Gson matches record keys to model fields by name. The call dispatches to the subclass's
        // show(model, first), so overriding that one method is enough to change the mapping.
        show(new Gson().fromJson(record.toString(), model.class), first);
    }

    protected void show(model bike, boolean first) {
        set(first, R.id.Mileage1, R.id.Mileage2, bike.getMileage());
        set(first, R.id.Displacement1, R.id.Displacement2, bike.getDisplacement());
        set(first, R.id.MaxPower1, R.id.MaxPower2, bike.getMaxPower());
        set(first, R.id.MaxTorque1, R.id.MaxTorque2, bike.getMaxTorque());
        set(first, R.id.FuelCapacity1, R.id.FuelCapacity2, bike.getFuelCapacity());
        set(first, R.id.BodyType1, R.id.BodyType2, bike.getBodyType());
        set(first, R.id.Mobile1, R.id.Mobile2, bike.getMobileConnectivity());
        set(first, R.id.Finance1, R.id.Finance2, bike.getFinance());
    }

    // A JSON null leaves a model field null, and optString gives the text "null": both show blank
    protected void set(boolean first, int id1, int id2, Object value) {
        // For example, a value of 45 shows as 45, while null and "NULL" both show as an empty
        // string; first picks id1, otherwise id2.
        String text = value == null ? "null" : value.toString();
        ((TextView) view.findViewById(first ? id1 : id2)).setText(text.equalsIgnoreCase("null") ? "" : text);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(layout(), container, false);
        // getArguments() must be set before the view is built, or this line throws.
        type = getArguments().getString("type");
        vproductid = getArguments().getString("vproductid");
        vproductid2 = getArguments().getString("vproductid2");

        card = (LinearLayout) view.findViewById(R.id.card);
        car2 = (LinearLayout) view.findViewById(R.id.car2);

        // Both requests go out together and may answer in either order; each writes only its own
        // column.
        if (haveNetworkConnection()) {
            Vehicles(vproductid);
            Vehicles2(vproductid2);
        } else {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_LONG).show();
        }
        // With no first product id both columns are hidden
        if (vproductid == null) {
            // This runs after the requests are queued. A null id concatenates as the text null, so
            // the request for the hidden column still goes out.
            card.setVisibility(View.GONE);
            car2.setVisibility(View.GONE);
        }
        return view;
    }

    private void Vehicles(String id) {
        progressDialog = ProgressDialog.show(getActivity(), "Please wait", "Loading...");
        progressDialog.show();
        mRequestQueue3 = MainActivity.queue(getActivity());
        mStringRequest3 = new StringRequest(Request.Method.GET, url() + id,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog closes on the first product's answer, before its fields are
                        // written.
                        progressDialog.dismiss();
                        parseResult(response, true);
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

    private void Vehicles2(String id) {
        mRequestQueue = MainActivity.queue(getActivity());
        mStringRequest = new StringRequest(Request.Method.GET, url() + id,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // No dialog here: the second answer writes column 2 whenever it arrives.
                        parseResult(response, false);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        mStringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(mStringRequest);
    }

    private void parseResult(String response, boolean first) {
        try {
            // The body must be a JSON object with a result array; anything else is caught below.
            JSONArray jsonArray = new JSONObject(response).getJSONArray("result");
            // the last record wins, as in ChassisBikeFragment
            for (int i = 0; i < jsonArray.length(); i++) {
                show(jsonArray.optJSONObject(i), first);
            }
        } catch (JSONException | JsonSyntaxException es) {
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
