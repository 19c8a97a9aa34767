/*
 * Fills a side-by-side comparison of chassis details for two bikes whose product ids arrive in the
 * fragment arguments. onCreateView binds the ten text views and, when a Wi-Fi or mobile connection
 * exists, sends two independent Volley GETs to the same specification endpoint, one per id.
 * Vehicles shows a progress dialog and routes its reply to parseResult, which writes the left
 * column (fields ending in 1). Vehicles2 routes its reply to parseResult2, which writes the right
 * column (fields ending in 2). The replies may arrive in either order, since each touches only its
 * own fields and views.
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
import com.solvarex.www.motorsduniya.Activity.MainActivity;
import com.solvarex.www.motorsduniya.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChassisBikeFragment extends Fragment {
    /**
     * Read from the fragment arguments in onCreateView; vproductid picks the left column's bike
     * and vproductid2 the right's.
     */
    String type, vproductid, vproductid2;
    View view;
    LinearLayout card,car2;
    TextView chassis1, chassis2, front1, front2, graphics1, graphics2, body1, body2, rear1, rear2;
    /**
     * Last parsed values per column; they keep their previous contents between replies and stay
     * null until a reply with at least one record arrives.
     */
    String stchassis1, stchassis2, stfront1, stfront2, stgraphics1, stgraphics2, stbody1, stbody2, strear1, strear2;
    private RequestQueue mRequestQueue;
    private StringRequest mStringRequest;

    private RequestQueue mRequestQueue1;
    private StringRequest mStringRequest1;
    private RequestQueue mRequestQueue3;
    private StringRequest mStringRequest3;
    /**
     * Only Vehicles sets and shows this dialog, so it tracks the first request alone; the second
     * request runs with no indicator.
     */
    private Dialog progressDialog;

    /**
     * True when any network whose type name is WIFI or MOBILE, in any case, reports connected;
     * other network types are not counted.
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
        view = inflater.inflate(R.layout.fragment_chassis_bike, container, false);
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments Bundle; a missing key just gives null.
        type = getArguments().getString("type");
        vproductid = getArguments().getString("vproductid");
        vproductid2 = getArguments().getString("vproductid2");

        card = (LinearLayout) view.findViewById(R.id.card);
        car2 = (LinearLayout) view.findViewById(R.id.car2);
        chassis1 = (TextView) view.findViewById(R.id.chassis1);
        chassis2 = (TextView) view.findViewById(R.id.chassis2);
        front1 = (TextView) view.findViewById(R.id.front1);
        front2 = (TextView) view.findViewById(R.id.front2);
        graphics1 = (TextView) view.findViewById(R.id.graphics1);
        graphics2 = (TextView) view.findViewById(R.id.graphics2);
        body1 = (TextView) view.findViewById(R.id.body1);
        body2 = (TextView) view.findViewById(R.id.body2);

        rear1 = (TextView) view.findViewById(R.id.rear1);
        rear2 = (TextView) view.findViewById(R.id.rear2);

        // Both requests go out at once; without a connection neither is sent and every text view
        // keeps what the layout gave it.
        if (haveNetworkConnection()) {
            Vehicles(vproductid);
            Vehicles2(vproductid2);
        } else {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_LONG).show();
        }
        // When there is no left-hand id both cards are hidden; this check runs whether or not
        // requests were sent, and any exception here is swallowed.
        try {
            if (vproductid == null) {
                card.setVisibility(View.GONE);
                car2.setVisibility(View.GONE);
            }
        } catch (Exception ex) {

        }
        return view;
    }

    /**
     * Fetches the specification for one bike id and shows a dialog that either callback dismisses;
     * the id is appended to the query string as is.
     */
    private void Vehicles(String id) {

        progressDialog = ProgressDialog.show(getActivity(), "Please wait", "Loading...");
        progressDialog.show();
        mRequestQueue3 = MainActivity.queue(getActivity());
        mStringRequest3 = new StringRequest(Request.Method.GET, "http://autolist.example/mobileapi/bike_specification.php?productid=" + id,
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

        // 10000 ms first timeout with Volley's default retry count and backoff, so the single
        // retry waits 20000 ms.
        mStringRequest3.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue3.add(mStringRequest3);
    }

    private void parseResult(String response) {
        try {
            // The response must be a JSON object holding a "result" array. Anything else is only
            // logged and leaves the views unchanged.
            JSONObject object = new JSONObject(response);
            JSONArray jsonArray = object.getJSONArray("result");
            // Each record overwrites the same five fields, so only the last one is shown: with two
            // records, the second record's chassis text ends up in chassis1.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.optJSONObject(i);

                // optString yields an empty string for a missing key and the text null for a JSON
                // null value.
                stchassis1 = jsonObject1.optString("Chassis");
                stfront1 = jsonObject1.optString("Front_Suspension");
                stgraphics1 = jsonObject1.optString("Body_Graphics");
                stbody1 = jsonObject1.optString("Body_Type");
                strear1 = jsonObject1.optString("Rear_Suspension");

            }

            // An empty result array leaves the fields as they were; on first load they are null,
            // so the first equalsIgnoreCase throws and this catch logs it, leaving the views
            // untouched. The same catch stops at the first failing field, so later views are not
            // updated.
            try {
                // A JSON null comes through optString as the word null, which is shown as blank;
                // matching ignores case, so NULL is blanked too.
                if (stchassis1.equalsIgnoreCase("null") || stchassis1.equalsIgnoreCase(null)) {
                    chassis1.setText("");
                } else {
                    chassis1.setText(stchassis1);
                }

                if (stfront1.equalsIgnoreCase("null") || stfront1.equalsIgnoreCase(null)) {
                    front1.setText("");
                } else {
                    front1.setText(stfront1);
                }

                if (stgraphics1.equalsIgnoreCase("null") || stgraphics1.equalsIgnoreCase(null)) {
                    graphics1.setText("");
                } else {
                    graphics1.setText(stgraphics1);
                }

                if (stbody1.equalsIgnoreCase("null") || stbody1.equalsIgnoreCase(null)) {
                    body1.setText("");
                } else {
                    body1.setText(stbody1);
                }

                if (strear1.equalsIgnoreCase("null") || strear1.equalsIgnoreCase(null)) {
                    rear1.setText("");
                } else {
                    rear1.setText(strear1);
                }

            } catch (Exception er) {
                er.printStackTrace();
            }
        } catch (JSONException es) {
            es.printStackTrace();
        }
    }


    /**
     * Same request as Vehicles but for the right-hand id, with no dialog and an error callback
     * that does nothing, so a failure leaves the right column as it was.
     */
    private void Vehicles2(String id) {
        mRequestQueue = MainActivity.queue(getActivity());
        mStringRequest = new StringRequest(Request.Method.GET, "http://autolist.example/mobileapi/bike_specification.php?productid=" + id,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //response is the json data

                        parseResult2(response);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        mStringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(mStringRequest);
    }

    /**
     * Writes the right column from the second reply by the same rules as parseResult: the last
     * record wins, a JSON null is shown blank, and a non-object reply or an empty result is only
     * logged.
     */
    private void parseResult2(String response) {
        try {
            JSONObject object = new JSONObject(response);
            JSONArray jsonArray = object.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.optJSONObject(i);

                stchassis2 = jsonObject1.optString("Chassis");
                stfront2 = jsonObject1.optString("Front_Suspension");
                stgraphics2 = jsonObject1.optString("Body_Graphics");
                stbody2 = jsonObject1.optString("Body_Type");
                strear2 = jsonObject1.optString("Rear_Suspension");

            }

            try {
                if (stchassis2.equalsIgnoreCase("null") || stchassis2.equalsIgnoreCase(null)) {
                    chassis2.setText("");
                } else {
                    chassis2.setText(stchassis2);
                }

                if (stfront2.equalsIgnoreCase("null") || stfront2.equalsIgnoreCase(null)) {
                    front2.setText("");
                } else {
                    front2.setText(stfront2);
                }

                if (stgraphics2.equalsIgnoreCase("null") || stgraphics2.equalsIgnoreCase(null)) {
                    graphics2.setText("");
                } else {
                    graphics2.setText(stgraphics2);
                }

                if (stbody2.equalsIgnoreCase("null") || stbody2.equalsIgnoreCase(null)) {
                    body2.setText("");
                } else {
                    body2.setText(stbody2);
                }

                if (strear2.equalsIgnoreCase("null") || strear2.equalsIgnoreCase(null)) {
                    rear2.setText("");
                } else {
                    rear2.setText(strear2);
                }

            } catch (Exception er) {
                er.printStackTrace();
            }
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
