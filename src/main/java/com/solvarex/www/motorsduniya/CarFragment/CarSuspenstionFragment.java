/*
 * Shows suspension, steering, brake and acceleration specs for two products side by side, one
 * column per product. When the view is created it reads two product ids from the arguments and
 * checks for a connected Wi-Fi or mobile network. If one is connected it sends one GET request per
 * id to the same spec endpoint, and each response is parsed and written into its own column of
 * text views. A progress dialog covers only the first request; it closes when that request answers
 * or fails, or when the view is destroyed. Each response writes only its own fields and views, so
 * the two can arrive in either order.
 */
package com.solvarex.www.motorsduniya.CarFragment;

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
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solvarex.www.motorsduniya.Activity.MainActivity;
import com.solvarex.www.motorsduniya.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarSuspenstionFragment extends Fragment {

    /**
     * Root view inflated in onCreateView; the text views below are looked up inside it.
     */
    View view;

    /**
     * Read from the fragment arguments: vproductid fills the first column and vproductid2 the
     * second. Bundle.getString gives null for a missing key.
     */
    String type, vproductid,vproductid2;

    /**
     * Views ending in 1 show the first product and views ending in 2 show the second; each parse
     * method writes only its own set.
     */
    TextView FrontSuspension1, FrontSuspension2, RearSuspension1, RearSuspension2, SteeringType1, SteeringType2, SteeringColumn1, SteeringColumn2,
            TurningRadius1, TurningRadius2, FrontBrake1, FrontBrake2, RearBrake1, RearBrake2,
            Acceleration1, Acceleration2, Acceleration60kmph1, Acceleration60kmph2,
            Acceleration100kmph1, Acceleration100kmph2, Acceleration4080kmph1, Acceleration4080kmph2, Braking1, Braking2, BreakingTime1, BreakingTime2,
            AccelerationQuarter1, AccelerationQuarter2;
    /**
     * Only the queue and request used by Vehicles and by Vehicles2 get assigned; each queue comes
     * from MainActivity.queue.
     */
    private RequestQueue mRequestQueue1, mRequestQueue, mRequestQueue3;
    private StringRequest mStringRequest1, mStringRequest, mStringRequest3;

    /**
     * Unprefixed names hold the first product's values from parseResult, and names starting with s
     * hold the second product's values from parseResult2. Keeping them apart stops a late second
     * response from overwriting the first column.
     */
    String FrontSuspension, sFrontSuspension, Rear_Suspension, sRear_Suspension, Steering_Type,
            sSteering_Type, Steering_Column, sSteering_Column, Turning_Radius, sTurning_Radius,
            Front_Brake_Type, sFront_Brake_Type, Rear_Brake_Type, sRear_Brake_Type, Acceleration,
            sAcceleration, Acceleration60kmph, sAcceleration60kmph, Acceleration100kmph, sAcceleration100kmph, AccelerationQuarter,
            sAccelerationQuarter, Acceleration4080kmph, sAcceleration4080kmph, Braking, sBraking, Breaking_Time, sBreaking_Time;

    /**
     * Both layouts are hidden together in onCreateView when no first product id was passed.
     */
    LinearLayout card, car2;
    /**
     * Created only in Vehicles, so it stays null when the device is offline and no request is
     * sent; onDestroyView checks for that.
     */
    private Dialog progressDialog;

    /**
     * Returns true when at least one network reported as WIFI or MOBILE is connected. Other
     * network types never count. For example, Wi-Fi down and mobile connected gives true, and an
     * empty array gives false.
     */
    private boolean haveNetworkConnection() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();

        // The flags are only ever set to true, never cleared, so the order of the networks in the
        // array does not matter.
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

    /**
     * Finds every text view before any request is sent, because the response callbacks write
     * straight into these fields. Volley calls them back on the main thread after this method has
     * returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_car_suspenstion, container, false);

        // getArguments() must be non-null here, or this line throws. The values stay as strings
        // and are passed unchanged into the request URLs.
        type = getArguments().getString("type");
        vproductid = getArguments().getString("vproductid");
        vproductid2 = getArguments().getString("vproductid2");


        card = (LinearLayout) view.findViewById(R.id.card);
        car2 = (LinearLayout) view.findViewById(R.id.car2);

        FrontSuspension1 = (TextView) view.findViewById(R.id.FrontSuspension1);
        FrontSuspension2 = (TextView) view.findViewById(R.id.FrontSuspension2);

        RearSuspension1 = (TextView) view.findViewById(R.id.RearSuspension1);
        RearSuspension2 = (TextView) view.findViewById(R.id.RearSuspension2);

        SteeringType1 = (TextView) view.findViewById(R.id.SteeringType1);
        SteeringType2 = (TextView) view.findViewById(R.id.SteeringType2);

        SteeringColumn1 = (TextView) view.findViewById(R.id.SteeringColumn1);
        SteeringColumn2 = (TextView) view.findViewById(R.id.SteeringColumn2);

        TurningRadius1 = (TextView) view.findViewById(R.id.TurningRadius1);
        TurningRadius2 = (TextView) view.findViewById(R.id.TurningRadius2);

        FrontBrake1 = (TextView) view.findViewById(R.id.FrontBrake1);
        FrontBrake2 = (TextView) view.findViewById(R.id.FrontBrake2);

        RearBrake1 = (TextView) view.findViewById(R.id.RearBrake1);
        RearBrake2 = (TextView) view.findViewById(R.id.RearBrake2);

        Acceleration1 = (TextView) view.findViewById(R.id.Acceleration1);
        Acceleration2 = (TextView) view.findViewById(R.id.Acceleration2);

        BreakingTime1 = (TextView) view.findViewById(R.id.BreakingTime1);
        BreakingTime2 = (TextView) view.findViewById(R.id.BreakingTime2);

        Acceleration60kmph1 = (TextView) view.findViewById(R.id.Acceleration60kmph1);
        Acceleration60kmph2 = (TextView) view.findViewById(R.id.Acceleration60kmph2);

        Acceleration100kmph1 = (TextView) view.findViewById(R.id.Acceleration100kmph1);
        Acceleration100kmph2 = (TextView) view.findViewById(R.id.Acceleration100kmph2);

        AccelerationQuarter1 = (TextView) view.findViewById(R.id.AccelerationQuarter1);
        AccelerationQuarter2 = (TextView) view.findViewById(R.id.AccelerationQuarter2);

        Acceleration4080kmph1 = (TextView) view.findViewById(R.id.Acceleration4080kmph1);
        Acceleration4080kmph2 = (TextView) view.findViewById(R.id.Acceleration4080kmph2);

        Braking1 = (TextView) view.findViewById(R.id.Braking1);
        Braking2 = (TextView) view.findViewById(R.id.Braking2);

        // When offline only the toast is shown. No request is sent and no dialog is created, so
        // every column keeps its layout text.
        if (haveNetworkConnection() == true) {
            Vehicles(vproductid);
            Vehicles2(vproductid2);

        } else {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_LONG).show();
        }

        // Runs after the requests are queued and does not depend on them. A missing first id hides
        // both layouts, the second one included, and any exception here is swallowed so the view
        // is still returned.
        try {
            if (vproductid == null) {
                card.setVisibility(View.GONE);
                car2.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        return view;
    }

    /**
     * Fetches the specs of one product and fills the first column, through the app's one request
     * queue.
     */
    private void Vehicles(String pid) {
        // Only this first request shows a dialog. The second request runs without one, so the
        // dialog can close while the second column is still loading.
        progressDialog = ProgressDialog.show(getActivity(), "Please wait", "Loading...");
        progressDialog.show();
        mRequestQueue3 = MainActivity.queue(getActivity());
        // Both callbacks run on the main thread. Both dismiss the dialog, so a failed or timed-out
        // request does not leave the screen blocked.
        mStringRequest3 = new StringRequest(Request.Method.GET, "http://api.carspecs.example/mobileapi/car_specification.php?productid=" + pid, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                parseResult(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the first column keeps whatever text the layout had, and no message
                // is shown.
                progressDialog.dismiss();
            }
        });
        // Starting timeout in milliseconds. With Volley's default of one retry and a backoff
        // multiplier of 1, a first try that times out after 10 000 ms is retried once with a 20
        // 000 ms timeout.
        int socketTimeout = 10000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        mStringRequest3.setRetryPolicy(policy);
        mRequestQueue3.add(mStringRequest3);
    }

    // Fills the first car's column; values the server sends as "null" are shown blank
    private void parseResult(String result) {
        try {
            // A body that is not a JSON object, or that has no "result" array, throws
            // JSONException here. The outer catch then prints it and changes no view.
            JSONObject response = new JSONObject(result);
            JSONArray object = response.getJSONArray("result");
            // Every element overwrites the same fields, so only the last element's values reach
            // the screen. With two elements, index 1 wins. With an empty array the fields keep
            // their previous values, which are null on a first load.
            for (int i = 0; i < object.length(); i++) {
                JSONObject colleObj = object.optJSONObject(i);
                // optString returns "" for a missing key and the text "null" for a JSON null. Key
                // spellings must match the server exactly, spaces and brackets included.
                FrontSuspension = colleObj.optString("Front Suspension");
                Rear_Suspension = colleObj.optString("Rear_Suspension");
                Steering_Type = colleObj.optString("Steering_Type");
                Steering_Column = colleObj.optString("Steering_Column");
                Turning_Radius = colleObj.optString("Turning_Radius");
                Front_Brake_Type = colleObj.optString("Front_Brake_Type");
                Rear_Brake_Type = colleObj.optString("Rear_Brake_Type");
                Acceleration = colleObj.optString("Acceleration");
                Breaking_Time = colleObj.optString("Breaking_Time");
                Acceleration60kmph = colleObj.optString("Acceleration (0-60 kmph)");
                Acceleration100kmph = colleObj.optString("Acceleration (0-100 kmph)");
                AccelerationQuarter = colleObj.optString("Acceleration Quarter mile");
                Acceleration4080kmph = colleObj.optString("Acceleration 40-80 kmph (4th gear)");
                Braking = colleObj.optString("Braking (60-0 kmph)");
            }

            // Inner try: the first field that throws ends the whole block. For example, a null
            // field after an empty "result" array throws, the views from that point on are left
            // unset, and the error is only printed.
            try {
                // The check compares case-insensitively with the text "null". So {"Front
                // Suspension": null} arrives as "null" and is blanked, "NULL" is blanked too, and
                // "Independent" is shown as is. A missing key gives "", which shows as empty
                // anyway.
                if (FrontSuspension.equalsIgnoreCase("null") || FrontSuspension.equalsIgnoreCase(null)) {
                    FrontSuspension1.setText("");
                } else {
                    FrontSuspension1.setText(FrontSuspension);
                }

                if (Rear_Suspension.equalsIgnoreCase("null") || Rear_Suspension.equalsIgnoreCase(null)) {
                    RearSuspension1.setText("");
                } else {
                    RearSuspension1.setText(Rear_Suspension);
                }

                if (Steering_Type.equalsIgnoreCase("null") || Steering_Type.equalsIgnoreCase(null)) {
                    SteeringType1.setText("");
                } else {
                    SteeringType1.setText(Steering_Type);
                }

                if (Steering_Column.equalsIgnoreCase("null") || Steering_Column.equalsIgnoreCase(null)) {
                    SteeringColumn1.setText("");
                } else {
                    SteeringColumn1.setText(Steering_Column);
                }

                if (Turning_Radius.equalsIgnoreCase("null") || Turning_Radius.equalsIgnoreCase(null)) {
                    TurningRadius1.setText("");
                } else {
                    TurningRadius1.setText(Turning_Radius);
                }

                if (Front_Brake_Type.equalsIgnoreCase("null") || Front_Brake_Type.equalsIgnoreCase(null)) {
                    FrontBrake1.setText("");
                } else {
                    FrontBrake1.setText(Front_Brake_Type);
                }
                if (Rear_Brake_Type.equalsIgnoreCase("null") || Rear_Brake_Type.equalsIgnoreCase(null)) {
                    RearBrake1.setText("");
                } else {
                    RearBrake1.setText(Rear_Brake_Type);
                }
                // The same test-then-set pattern repeats for every remaining field. A new spec
                // needs a key line in the loop above and a block here for its view.
                if (Acceleration.equalsIgnoreCase("null") || Acceleration.equalsIgnoreCase(null)) {
                    Acceleration1.setText("");
                } else {
                    Acceleration1.setText(Acceleration);
                }

                if (Breaking_Time.equalsIgnoreCase("null") || Breaking_Time.equalsIgnoreCase(null)) {
                    BreakingTime1.setText("");
                } else {
                    BreakingTime1.setText(Breaking_Time);
                }

                if (Acceleration60kmph.equalsIgnoreCase("null") || Acceleration60kmph.equalsIgnoreCase(null)) {
                    Acceleration60kmph1.setText("");
                } else {
                    Acceleration60kmph1.setText(Acceleration60kmph);
                }

                if (Acceleration100kmph.equalsIgnoreCase("null") || Acceleration100kmph.equalsIgnoreCase(null)) {
                    Acceleration100kmph1.setText("");
                } else {
                    Acceleration100kmph1.setText(Acceleration100kmph);
                }

                if (AccelerationQuarter.equalsIgnoreCase("null") || AccelerationQuarter.equalsIgnoreCase(null)) {
                    AccelerationQuarter1.setText("");
                } else {
                    AccelerationQuarter1.setText(AccelerationQuarter);
                }

                if (Acceleration4080kmph.equalsIgnoreCase("null") || Acceleration4080kmph.equalsIgnoreCase(null)) {
                    Acceleration4080kmph1.setText("");
                } else {
                    Acceleration4080kmph1.setText(Acceleration4080kmph);
                }


                if (Braking.equalsIgnoreCase("null") || Braking.equalsIgnoreCase(null)) {
                    Braking1.setText("");
                } else {
                    Braking1.setText(Braking);
                }


            } catch (Exception e) {
                // Printed only. Views set before the failing field keep their new text and later
                // views keep their old text.
                e.printStackTrace();
            }


        } catch (JSONException e) {
            // Nothing on screen tells the user that the response could not be read.
            e.printStackTrace();
        }

    }

    /**
     * Same request as Vehicles but for the second product, with no progress dialog. Its callbacks
     * write only to the second column.
     */
    private void Vehicles2(String pid) {

        mRequestQueue = MainActivity.queue(getActivity());
        mStringRequest = new StringRequest(Request.Method.GET, "http://api.carspecs.example/mobileapi/car_specification.php?productid=" + pid, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                parseResult2(response);
            }
        }, new Response.ErrorListener() {
            // A failure here is silent: the second column keeps its layout text, and the dialog is
            // left to the first request.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // Same timeout and retry settings as the first request, so both products get the same time
        // budget.
        int socketTimeout = 10000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        mStringRequest.setRetryPolicy(policy);
        mRequestQueue.add(mStringRequest);

    }


    // Fills the second car's column in the same way as parseResult
    private void parseResult2(String result) {
        // As in parseResult, a non-JSON body or a missing "result" array ends here in the outer
        // catch with no view changed.
        try {
            JSONObject response = new JSONObject(result);
            JSONArray object = response.getJSONArray("result");
            // The last element wins here too, and an empty array leaves the s fields null on a
            // first load.
            for (int i = 0; i < object.length(); i++) {
                JSONObject colleObj = object.optJSONObject(i);
                sFrontSuspension = colleObj.optString("Front Suspension");
                sRear_Suspension = colleObj.optString("Rear_Suspension");
                sSteering_Type = colleObj.optString("Steering_Type");
                sSteering_Column = colleObj.optString("Steering_Column");
                sTurning_Radius = colleObj.optString("Turning_Radius");
                sFront_Brake_Type = colleObj.optString("Front_Brake_Type");
                sRear_Brake_Type = colleObj.optString("Rear_Brake_Type");
                sAcceleration = colleObj.optString("Acceleration");
                sBreaking_Time = colleObj.optString("Breaking_Time");
                sAcceleration60kmph = colleObj.optString("Acceleration (0-60 kmph)");
                sAcceleration100kmph = colleObj.optString("Acceleration (0-100 kmph)");
                sAccelerationQuarter = colleObj.optString("Acceleration Quarter mile");
                sAcceleration4080kmph = colleObj.optString("Acceleration 40-80 kmph (4th gear)");
                sBraking = colleObj.optString("Braking (60-0 kmph)");
            }

            // The first field that throws stops the rest of the second column from being filled,
            // just as in parseResult.
            try {
                // Only the second-column views and the s fields are touched, so the first column
                // is never affected by this response.
                if (sFrontSuspension.equalsIgnoreCase("null") || sFrontSuspension.equalsIgnoreCase(null)) {
                    FrontSuspension2.setText("");
                } else {
                    FrontSuspension2.setText(sFrontSuspension);
                }

                if (sRear_Suspension.equalsIgnoreCase("null") || sRear_Suspension.equalsIgnoreCase(null)) {
                    RearSuspension2.setText("");
                } else {
                    RearSuspension2.setText(sRear_Suspension);
                }

                if (sSteering_Type.equalsIgnoreCase("null") || sSteering_Type.equalsIgnoreCase(null)) {
                    SteeringType2.setText("");
                } else {
                    SteeringType2.setText(sSteering_Type);
                }

                if (sSteering_Column.equalsIgnoreCase("null") || sSteering_Column.equalsIgnoreCase(null)) {
                    SteeringColumn2.setText("");
                } else {
                    SteeringColumn2.setText(sSteering_Column);
                }

                if (sTurning_Radius.equalsIgnoreCase("null") || sTurning_Radius.equalsIgnoreCase(null)) {
                    TurningRadius2.setText("");
                } else {
                    TurningRadius2.setText(sTurning_Radius);
                }

                if (sFront_Brake_Type.equalsIgnoreCase("null") || sFront_Brake_Type.equalsIgnoreCase(null)) {
                    FrontBrake2.setText("");
                } else {
                    FrontBrake2.setText(sFront_Brake_Type);
                }
                if (sRear_Brake_Type.equalsIgnoreCase("null") || sRear_Brake_Type.equalsIgnoreCase(null)) {
                    RearBrake2.setText("");
                } else {
                    RearBrake2.setText(sRear_Brake_Type);
                }
                if (sAcceleration.equalsIgnoreCase("null") || sAcceleration.equalsIgnoreCase(null)) {
                    Acceleration2.setText("");
                } else {
                    Acceleration2.setText(sAcceleration);
                }

                if (sBreaking_Time.equalsIgnoreCase("null") || sBreaking_Time.equalsIgnoreCase(null)) {
                    BreakingTime2.setText("");
                } else {
                    BreakingTime2.setText(sBreaking_Time);
                }

                if (sAcceleration60kmph.equalsIgnoreCase("null") || sAcceleration60kmph.equalsIgnoreCase(null)) {
                    Acceleration60kmph2.setText("");
                } else {
                    Acceleration60kmph2.setText(sAcceleration60kmph);
                }

                if (sAcceleration100kmph.equalsIgnoreCase("null") || sAcceleration100kmph.equalsIgnoreCase(null)) {
                    Acceleration100kmph2.setText("");
                } else {
                    Acceleration100kmph2.setText(sAcceleration100kmph);
                }

                if (sAccelerationQuarter.equalsIgnoreCase("null") || sAccelerationQuarter.equalsIgnoreCase(null)) {
                    AccelerationQuarter2.setText("");
                } else {
                    AccelerationQuarter2.setText(sAccelerationQuarter);
                }

                if (sAcceleration4080kmph.equalsIgnoreCase("null") || sAcceleration4080kmph.equalsIgnoreCase(null)) {
                    Acceleration4080kmph2.setText("");
                } else {
                    Acceleration4080kmph2.setText(sAcceleration4080kmph);
                }

                // Last field of the second column. Any new spec added to parseResult needs a
                // matching block here to keep the columns aligned.
                if (sBraking.equalsIgnoreCase("null") || sBraking.equalsIgnoreCase(null)) {
                    Braking2.setText("");
                } else {
                    Braking2.setText(sBraking);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pairs with Vehicles. The null check covers the offline path, where no dialog was ever
     * created. Dismissing an already closed dialog does nothing.
     */
    @Override
    public void onDestroyView() {
        // The base class runs its teardown first; the dialog is closed afterwards.
        super.onDestroyView();
        // A dialog still loading ends with the view
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
