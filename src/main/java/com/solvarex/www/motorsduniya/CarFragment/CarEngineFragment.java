/*
 * Fetches engine and drivetrain specifications for two cars by product id from a remote service
 * and shows them side by side in two columns of text views. onCreateView reads the fragment
 * arguments, binds every view and checks connectivity, then starts two independent GET requests
 * through Volley. Each response is parsed on its own into a set of string fields and written into
 * the column-1 or column-2 text views, so the columns fill in whichever order the responses
 * arrive. Only the first car's request shows a progress dialog, which is dismissed on response, on
 * error, or when the view is destroyed.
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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solvarex.www.motorsduniya.Activity.MainActivity;
import com.solvarex.www.motorsduniya.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarEngineFragment extends Fragment {

    View view;
    /**
     * Paired text views, one row per specification: the views ending in 1 show the first car
     * (vproductid), those ending in 2 show the second car (vproductid2).
     */
    TextView EngineType1,EngineType2,Displacement1,Displacement2,cylinder1,cylinder2,Max1,Max2,PerCylinder1,PerCylinder2,FuelSupply1,FuelSupply2,BoreX1,BoreX2,Torque1,Torque2,Turbo1,Turbo2,SuperCharge1,
            SuperCharge2,TransmissionType1,TransmissionType2,Gear1,Gear2,DriveType1,DriveType2;
    /**
     * Unprefixed strings hold the first car's parsed values and s-prefixed ones the second car's;
     * they are instance fields, so they keep their last values across calls until a later response
     * overwrites them.
     */
    String type,vproductid,vproductid2,EngineType,Engine_Displacement,MaxPower,Max_Torque,Noofcylinder,ValvesPerCylinder,FuelSupplySystem,
            BoreXStroke,TurboCharger,SuperCharge,Transmission_Type,Gear_Box,Drive_Type,
            sEngineType,sEngine_Displacement,sMaxPower,sMax_Torque,sNoofcylinder,sValvesPerCylinder,sFuelSupplySystem,
            sBoreXStroke,sTurboCharger,sSuperCharge,sTransmission_Type,sGear_Box,sDrive_Type;

    /**
     * Containers hidden together when no first product id was passed in the arguments.
     */
    LinearLayout card,car2;
    /**
     * The second car's request goes through mRequestQueue and mStringRequest, the first car's
     * through the pair ending in 3.
     */
    private RequestQueue mRequestQueue,mRequestQueue1,mRequestQueue3;
    private StringRequest mStringRequest,mStringRequest1,mStringRequest3;
    /**
     * Shown only while the first car's request is in flight; kept as a field so the listeners and
     * onDestroyView can dismiss it.
     */
    private Dialog progressDialog;

    /**
     * Reports whether any network whose type name is WIFI or MOBILE (compared case-insensitively)
     * is connected; for example, Wi-Fi down and mobile data up still gives true, while a network
     * of any other type name is not counted.
     */
    private boolean haveNetworkConnection() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        // Needs an attached activity, since getActivity() supplies the system service here; called
        // from onCreateView, where one is attached.
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = connectivityManager.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI")) {
                if (ni.isConnected()) {
                    haveConnectedWifi = true;
                }
            }
            if (ni.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (ni.isConnected()) {
                    haveConnectedMobile = true;
                }
            }
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the fragment manager adds the returned view
        // itself.
        view = inflater.inflate(R.layout.fragment_car_engine, container, false);

        // Arguments must be set before the fragment is shown; a missing key yields null for that
        // id.
        type = getArguments().getString("type");
        vproductid = getArguments().getString("vproductid");
        vproductid2 = getArguments().getString("vproductid2");



        card = (LinearLayout)view.findViewById(R.id.card);
        car2 = (LinearLayout)view.findViewById(R.id.car2);
        EngineType1 = (TextView)view.findViewById(R.id.EngineType1);
        EngineType2 = (TextView)view.findViewById(R.id.EngineType2);
        Displacement1 = (TextView)view.findViewById(R.id.Displacement1);
        Displacement2 = (TextView)view.findViewById(R.id.Displacement2);
        cylinder1 = (TextView)view.findViewById(R.id.cylinder1);
        cylinder2 = (TextView)view.findViewById(R.id.cylinder2);
        Max1 = (TextView)view.findViewById(R.id.Max1);
        Max2 = (TextView)view.findViewById(R.id.Max2);
        PerCylinder1 = (TextView)view.findViewById(R.id.PerCylinder1);
        PerCylinder2 = (TextView)view.findViewById(R.id.PerCylinder2);
        FuelSupply1 = (TextView)view.findViewById(R.id.FuelSupply1);
        FuelSupply2 = (TextView)view.findViewById(R.id.FuelSupply2);
        BoreX1 = (TextView)view.findViewById(R.id.BoreX1);
        BoreX2 = (TextView)view.findViewById(R.id.BoreX2);
        Torque1 = (TextView)view.findViewById(R.id.Torque1);
        Torque2 = (TextView)view.findViewById(R.id.Torque2);
        Turbo1 = (TextView)view.findViewById(R.id.Turbo1);
        Turbo2 = (TextView)view.findViewById(R.id.Turbo2);
        SuperCharge1 = (TextView)view.findViewById(R.id.SuperCharge1);
        SuperCharge2 = (TextView)view.findViewById(R.id.SuperCharge2);
        TransmissionType1 = (TextView)view.findViewById(R.id.TransmissionType1);
        TransmissionType2 = (TextView)view.findViewById(R.id.TransmissionType2);
        Gear1 = (TextView)view.findViewById(R.id.Gear1);
        Gear2 = (TextView)view.findViewById(R.id.Gear2);
        DriveType1 = (TextView)view.findViewById(R.id.DriveType1);
        DriveType2 = (TextView)view.findViewById(R.id.DriveType2);

        // Both requests are skipped when offline, so every text view keeps its layout text and
        // only the toast tells the user why.
        boolean wifiStatus = haveNetworkConnection();
        if (wifiStatus == true) {
            // Started back to back without waiting: the two loads run in parallel and neither
            // depends on the other's result.
            Vehicles(vproductid);
            Vehicles2(vproductid2);
        } else {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_LONG).show();
        }
        try {
            // A missing first id hides both layouts even when the requests above were sent, so
            // nothing is shown for a comparison without its first car.
            if (vproductid==null) {
                card.setVisibility(View.GONE);
                car2.setVisibility(View.GONE);
            }
        }catch (Exception e){

        }

        return view;
    }

    private void Vehicles(String productid) {
        // Opened before the request is queued so it is on screen for the whole load; both
        // listeners below dismiss it, whether the request succeeds or fails.
        progressDialog = ProgressDialog.show(getActivity(), "Please wait", "Loading...");
        progressDialog.show();
        // Uses the shared queue returned by MainActivity.queue instead of creating one per
        // request.
        mRequestQueue3 = MainActivity.queue(getActivity());
        // The product id is appended as-is to the query string.
        String URL = "http://carspecs.example/mobileapi/car_specification.php?productid="+productid;
        mStringRequest3 = new StringRequest(Request.Method.GET, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        // Runs on the main thread, as Volley delivers responses there, so
                        // parseResult may set text on views directly.
                        parseResult(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        progressDialog.dismiss();
                    }
                });
        // Sets a 10-second initial timeout while keeping Volley's default retry count and backoff
        // multiplier.
        mStringRequest3.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue3.add(mStringRequest3);
    }

    /**
     * Parses the first car's response and fills the column-1 views. The response must be a JSON
     * object with a "result" array; if that key is missing or the text is not valid JSON, the
     * JSONException is logged and no view changes.
     */
    private void parseResult(String result) {
        try {
            JSONObject jsonResponse = new JSONObject(result);
            JSONArray jsonMainNode = jsonResponse.getJSONArray("result");
            // Each pass overwrites the same fields, so only the last element's values survive;
            // with two objects in the array, the second one is what gets shown.
            for (int i = 0; i < jsonMainNode.length(); i++) {

                JSONObject jsonChildNode = jsonMainNode.optJSONObject(i);

                // optString returns an empty string for a missing key, so an absent field shows as
                // blank rather than failing.
                EngineType                 = jsonChildNode.optString("Engine Type");
                Engine_Displacement        = jsonChildNode.optString("Engine_Displacement");
                MaxPower                   = jsonChildNode.optString("Max Power");
                Max_Torque                 = jsonChildNode.optString("Max_Torque");
                Noofcylinder               = jsonChildNode.optString("No. of cylinder");
                ValvesPerCylinder          = jsonChildNode.optString("Valves Per Cylinder");
                FuelSupplySystem           = jsonChildNode.optString("Fuel Supply System");
                BoreXStroke                = jsonChildNode.optString("Bore X Stroke");
                TurboCharger               = jsonChildNode.optString("Turbo Charger");
                SuperCharge                = jsonChildNode.optString("Super Charge");
                Transmission_Type          = jsonChildNode.optString("Transmission_Type");
                Gear_Box                   = jsonChildNode.optString("Gear_Box");
                Drive_Type                 = jsonChildNode.optString("Drive_Type");

            }
            // Separate from the outer try so that a failure while filling views, such as a field
            // still null because the array was empty and no earlier response set it, is logged
            // without being taken for a parse error.
            try {
                // A JSON null comes back from optString as the text "null", so this branch blanks
                // the view instead of showing that word; the same test is repeated for each row
                // below.
                if (EngineType.equalsIgnoreCase("null") || EngineType.equalsIgnoreCase(null)) {
                    EngineType1.setText("");
                } else {
                    EngineType1.setText(EngineType);
                }
                if (Engine_Displacement.equalsIgnoreCase("null") || Engine_Displacement.equalsIgnoreCase(null)) {
                    Displacement1.setText("");
                } else {
                    Displacement1.setText(Engine_Displacement);
                }
                if (MaxPower.equalsIgnoreCase("null") || MaxPower.equalsIgnoreCase(null)) {
                    Max1.setText("");
                } else {
                    Max1.setText(MaxPower);
                }
                if (Max_Torque.equalsIgnoreCase("null") || Max_Torque.equalsIgnoreCase(null)) {
                    Torque1.setText("");
                } else {
                    Torque1.setText(Max_Torque);
                }
                if (Noofcylinder.equalsIgnoreCase("null") || Noofcylinder.equalsIgnoreCase(null)) {
                    cylinder1.setText("");
                } else {
                    cylinder1.setText(Noofcylinder);
                }
                if (ValvesPerCylinder.equalsIgnoreCase("null") || ValvesPerCylinder.equalsIgnoreCase(null)) {
                    PerCylinder1.setText("");
                } else {
                    PerCylinder1.setText(ValvesPerCylinder);
                }
                if (FuelSupplySystem.equalsIgnoreCase("null") || FuelSupplySystem.equalsIgnoreCase(null)) {
                    FuelSupply1.setText("");
                } else {
                    FuelSupply1.setText(FuelSupplySystem);
                }
                if (BoreXStroke.equalsIgnoreCase("null") || BoreXStroke.equalsIgnoreCase(null)) {
                    BoreX1.setText("");
                } else {
                    BoreX1.setText(BoreXStroke);
                }
                if (TurboCharger.equalsIgnoreCase("null") || TurboCharger.equalsIgnoreCase(null)) {
                    Turbo1.setText("");
                } else {
                    Turbo1.setText(TurboCharger);
                }
                if (SuperCharge.equalsIgnoreCase("null") || SuperCharge.equalsIgnoreCase(null)) {
                    SuperCharge1.setText("");
                } else {
                    SuperCharge1.setText(SuperCharge);
                }
                if (Transmission_Type.equalsIgnoreCase("null") || Transmission_Type.equalsIgnoreCase(null)) {
                    TransmissionType1.setText("");
                } else {
                    TransmissionType1.setText(Transmission_Type);
                }
                if (Gear_Box.equalsIgnoreCase("null") || Gear_Box.equalsIgnoreCase(null)) {
                    Gear1.setText("");
                } else {
                    Gear1.setText(Gear_Box);
                }
                if (Drive_Type.equalsIgnoreCase("null") || Drive_Type.equalsIgnoreCase(null)) {
                    DriveType1.setText("");
                } else {
                    DriveType1.setText(Drive_Type);
                }


            }catch (Exception e){
                e.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the second car without a progress dialog, so the first car's dialog stands for the
     * whole screen's loading state.
     */
    private void Vehicles2(String productid) {

        mRequestQueue = MainActivity.queue(getActivity());
        String URL = "http://carspecs.example/mobileapi/car_specification.php?productid="+productid;
        mStringRequest = new StringRequest(Request.Method.GET, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Hands the raw body to parseResult2, which fills only the column-2 views,
                        // so this response never touches the first car's fields.
                        parseResult2(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {

                    }
                });
        // Same timeout and retry settings as the first car's request, so both columns fail or
        // succeed on the same schedule.
        mStringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(mStringRequest);
    }

    /**
     * Mirrors parseResult for the second car, reading the same JSON keys into the s-prefixed
     * fields and writing them into the views ending in 2.
     */
    private void parseResult2(String result) {
        try {
            JSONObject jsonResponse = new JSONObject(result);
            JSONArray jsonMainNode2 = jsonResponse.getJSONArray("result");
            // As in parseResult, only the last array element's values remain after this loop.
            for (int i = 0; i < jsonMainNode2.length(); i++) {
                JSONObject jsonChildNode = jsonMainNode2.optJSONObject(i);

                sEngineType                 = jsonChildNode.optString("Engine Type");
                sEngine_Displacement        = jsonChildNode.optString("Engine_Displacement");
                sMaxPower                   = jsonChildNode.optString("Max Power");
                sMax_Torque                 = jsonChildNode.optString("Max_Torque");
                sNoofcylinder               = jsonChildNode.optString("No. of cylinder");
                sValvesPerCylinder          = jsonChildNode.optString("Valves Per Cylinder");
                sFuelSupplySystem           = jsonChildNode.optString("Fuel Supply System");
                sBoreXStroke                = jsonChildNode.optString("Bore X Stroke");
                sTurboCharger               = jsonChildNode.optString("Turbo Charger");
                sSuperCharge                = jsonChildNode.optString("Super Charge");
                sTransmission_Type          = jsonChildNode.optString("Transmission_Type");
                sGear_Box                   = jsonChildNode.optString("Gear_Box");
                sDrive_Type                 = jsonChildNode.optString("Drive_Type");

            }
            // Kept apart from the JSON try for the same reason as in parseResult: view-filling
            // failures are logged on their own.
            try {
                // Blanks a row whose value arrived as the text "null", a JSON null, in the same
                // way as the first column.
                if (sEngineType.equalsIgnoreCase("null") || sEngineType.equalsIgnoreCase(null)) {
                    EngineType2.setText("");
                } else {
                    EngineType2.setText(sEngineType);
                }
                if (sEngine_Displacement.equalsIgnoreCase("null") || sEngine_Displacement.equalsIgnoreCase(null)) {
                    Displacement2.setText("");
                } else {
                    Displacement2.setText(sEngine_Displacement);
                }
                if (sMaxPower.equalsIgnoreCase("null") || sMaxPower.equalsIgnoreCase(null)) {
                    Max2.setText("");
                } else {
                    Max2.setText(sMaxPower);
                }
                if (sMax_Torque.equalsIgnoreCase("null") || sMax_Torque.equalsIgnoreCase(null)) {
                    Torque2.setText("");
                } else {
                    Torque2.setText(sMax_Torque);
                }
                if (sNoofcylinder.equalsIgnoreCase("null") || sNoofcylinder.equalsIgnoreCase(null)) {
                    cylinder2.setText("");
                } else {
                    cylinder2.setText(sNoofcylinder);
                }
                if (sValvesPerCylinder.equalsIgnoreCase("null") || sValvesPerCylinder.equalsIgnoreCase(null)) {
                    PerCylinder2.setText("");
                } else {
                    PerCylinder2.setText(sValvesPerCylinder);
                }
                if (sFuelSupplySystem.equalsIgnoreCase("null") || sFuelSupplySystem.equalsIgnoreCase(null)) {
                    FuelSupply2.setText("");
                } else {
                    FuelSupply2.setText(sFuelSupplySystem);
                }
                if (sBoreXStroke.equalsIgnoreCase("null") || sBoreXStroke.equalsIgnoreCase(null)) {
                    BoreX2.setText("");
                } else {
                    BoreX2.setText(sBoreXStroke);
                }
                if (sTurboCharger.equalsIgnoreCase("null") || sTurboCharger.equalsIgnoreCase(null)) {
                    Turbo2.setText("");
                } else {
                    Turbo2.setText(sTurboCharger);
                }
                if (sSuperCharge.equalsIgnoreCase("null") || sSuperCharge.equalsIgnoreCase(null)) {
                    SuperCharge2.setText("");
                } else {
                    SuperCharge2.setText(sSuperCharge);
                }
                if (sTransmission_Type.equalsIgnoreCase("null") || sTransmission_Type.equalsIgnoreCase(null)) {
                    TransmissionType2.setText("");
                } else {
                    TransmissionType2.setText(sTransmission_Type);
                }
                if (sGear_Box.equalsIgnoreCase("null") || sGear_Box.equalsIgnoreCase(null)) {
                    Gear2.setText("");
                } else {
                    Gear2.setText(sGear_Box);
                }
                if (sDrive_Type.equalsIgnoreCase("null") || sDrive_Type.equalsIgnoreCase(null)) {
                    DriveType2.setText("");
                } else {
                    DriveType2.setText(sDrive_Type);
                }


            }catch (Exception e){
                e.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Called first so the fragment's own view teardown runs before the dialog is handled.
        super.onDestroyView();
        // A dialog still loading ends with the view
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
