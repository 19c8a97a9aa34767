/*
 * Shows a side-by-side comparison of interior features for two cars. onCreateView reads two
 * product ids from the arguments and binds a pair of TextViews per feature. If a Wi-Fi or mobile
 * network is connected, it sends one Volley GET request per id. Each response is parsed into its
 * own set of string fields (plain names for the first car, s-prefixed names for the second) and
 * written into the views ending in 1 or in 2. Only the first request shows a progress dialog,
 * which is closed by that request's response or error, or when the view is destroyed.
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

/**
 * The caller must attach an arguments bundle before the view is created, because onCreateView
 * reads it without a null check.
 */
public class CarinteriorFragment extends Fragment {
    /**
     * Root view inflated in onCreateView; every TextView and layout below is looked up from it, so
     * those lookups must run after the inflate.
     */
    View view;
    /**
     * Values copied from the arguments bundle. vproductid selects the car for column 1 and
     * vproductid2 the car for column 2; each is null when its key is absent from the bundle.
     */
    String type,vproductid,vproductid2;
    /**
     * Containers that onCreateView hides together when no first product id was supplied.
     */
    LinearLayout card,car2;
    /**
     * Held as a field so that the request callbacks and onDestroyView can dismiss the same dialog
     * that Vehicles opened; it stays null until Vehicles runs.
     */
    private Dialog progressDialog;
    /**
     * First car's feature values as read by parseResult. They are null until a response with at
     * least one result entry has been parsed.
     */
    String Tachometer, ElectronicMultiTripmeter, LeatherSeats, FabricUpholstery, LeatherSteeringWheel, GloveCompartment, DigitalClock, OutsideTemperatureDisplay, CigaretteLighter, DigitalOdometer, ElectricAdjustableSeats, DrivingExperience, FoldingTable, HeightAdjustable, VentilatedSeats, DualTone, AdditionalFeatures;

    /**
     * Second car's feature values, filled only by parseResult2 from the response to vproductid2.
     */
    String sTachometer, sElectronicMultiTripmeter, sLeatherSeats, sFabricUpholstery, sLeatherSteeringWheel, sGloveCompartment, sDigitalClock, sOutsideTemperatureDisplay, sCigaretteLighter, sDigitalOdometer, sElectricAdjustableSeats, sDrivingExperience, sFoldingTable, sHeightAdjustable, sVentilatedSeats, sDualTone, sAdditionalFeatures;

    /**
     * mRequestQueue3 carries the first car's request and mRequestQueue the second's; both are
     * obtained from MainActivity.queue with the current activity.
     */
    private RequestQueue mRequestQueue,mRequestQueue1,mRequestQueue3;
    /**
     * Each request is paired with the queue of the same suffix above.
     */
    private StringRequest mStringRequest,mStringRequest1,mStringRequest3;
    /**
     * Every feature has two views: suffix 1 shows the first car's value and suffix 2 the second
     * car's, so each method writes to only one suffix.
     */
    TextView Tachometer1,Tachometer2,MultiTripmeter1,MultiTripmeter2,LeatherSeats1,LeatherSeats2,Fabric1,Fabric2,LeatherSteering1,LeatherSteering2
            ,Glove1,Glove2,Digital1,Digital2,Outside1,Outside2,Cigarette1,Cigarette2,
            DigitalOdometer1,DigitalOdometer2,ElectricAdjustable1,ElectricAdjustable2,DrivingExperience1,DrivingExperience2,
            FoldingTable1,FoldingTable2,HeightAdjustable1,HeightAdjustable2,Ventilated1,Ventilated2,DualTone1,DualTone2,Additional1,Additional2
            ;

    /**
     * Returns true when at least one network whose type name is WIFI or MOBILE is connected. For
     * example, Wi-Fi off and mobile data on gives true, while a connected network of any other
     * type name is not counted. It needs an attached activity, since the system service is fetched
     * through getActivity().
     */
    private boolean haveNetworkConnection() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;


        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        // Every listed network is checked, and each flag is only ever switched on, so the order of
        // the list does not change the result.
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    haveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    haveConnectedMobile = true;
        }


        // Both flags false, including when the list is empty, means no requests are sent by
        // onCreateView.
        return haveConnectedWifi || haveConnectedMobile;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_carinterior, container, false);

        // getArguments() must return a bundle or this line throws; a missing key yields null
        // rather than an exception.
        type = getArguments().getString("type");
        vproductid = getArguments().getString("vproductid");
        vproductid2 = getArguments().getString("vproductid2");

        card = (LinearLayout) view.findViewById(R.id.card);
        car2 = (LinearLayout) view.findViewById(R.id.car2);

        Tachometer1 = (TextView) view.findViewById(R.id.Tachometer1);
        Tachometer2 = (TextView) view.findViewById(R.id.Tachometer2);

        MultiTripmeter1 = (TextView) view.findViewById(R.id.MultiTripmeter1);
        MultiTripmeter2 = (TextView) view.findViewById(R.id.MultiTripmeter2);

        LeatherSeats1 = (TextView) view.findViewById(R.id.LeatherSeats1);
        LeatherSeats2 = (TextView) view.findViewById(R.id.LeatherSeats2);

        Fabric1 = (TextView) view.findViewById(R.id.Fabric1);
        Fabric2 = (TextView) view.findViewById(R.id.Fabric2);

        LeatherSteering1 = (TextView) view.findViewById(R.id.LeatherSteering1);
        LeatherSteering2 = (TextView) view.findViewById(R.id.LeatherSteering2);

        Glove1 = (TextView) view.findViewById(R.id.Glove1);
        Glove2 = (TextView) view.findViewById(R.id.Glove2);

        Digital1 = (TextView) view.findViewById(R.id.Digital1);
        Digital2 = (TextView) view.findViewById(R.id.Digital2);

        Outside1 = (TextView) view.findViewById(R.id.Outside1);
        Outside2 = (TextView) view.findViewById(R.id.Outside2);

        Cigarette1 = (TextView) view.findViewById(R.id.Cigarette1);
        Cigarette2 = (TextView) view.findViewById(R.id.Cigarette2);

        DigitalOdometer1 = (TextView) view.findViewById(R.id.DigitalOdometer1);
        DigitalOdometer2 = (TextView) view.findViewById(R.id.DigitalOdometer2);

        ElectricAdjustable1 = (TextView) view.findViewById(R.id.ElectricAdjustable1);
        ElectricAdjustable2 = (TextView) view.findViewById(R.id.ElectricAdjustable2);

        DrivingExperience1 = (TextView) view.findViewById(R.id.DrivingExperience1);
        DrivingExperience2 = (TextView) view.findViewById(R.id.DrivingExperience2);

        FoldingTable1 = (TextView) view.findViewById(R.id.FoldingTable1);
        FoldingTable2 = (TextView) view.findViewById(R.id.FoldingTable2);

        HeightAdjustable1 = (TextView) view.findViewById(R.id.HeightAdjustable1);
        HeightAdjustable2 = (TextView) view.findViewById(R.id.HeightAdjustable2);

        Ventilated1 = (TextView) view.findViewById(R.id.Ventilated1);
        Ventilated2 = (TextView) view.findViewById(R.id.Ventilated2);

        DualTone1 = (TextView) view.findViewById(R.id.DualTone1);
        DualTone2 = (TextView) view.findViewById(R.id.DualTone2);

        Additional1 = (TextView) view.findViewById(R.id.Additional1);
        Additional2 = (TextView) view.findViewById(R.id.Additional2);

        // With no connection only a toast appears, and every feature view keeps whatever text the
        // layout gives it.
        if (haveNetworkConnection()) {

            // The two requests are queued back to back without waiting for each other. Each
            // callback fills only its own column, so the responses may arrive in either order.
            Vehicles(vproductid);
            Vehicles2(vproductid2);

        } else {

            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_LONG).show();
        }


        // This runs after the requests are queued. With a null first id, string concatenation puts
        // the text null into the first request's query string, and both containers are hidden
        // whatever that request returns.
        try {
            if (vproductid == null) {
                card.setVisibility(View.GONE);
                car2.setVisibility(View.GONE);
            }
        }catch ( Exception e){
        }


        return view;


    }

    /**
     * Opens a progress dialog, then queues a GET for the first car's specification with the id
     * appended to the query string. A successful body goes to parseResult; an error only closes
     * the dialog.
     */
    private void Vehicles(String vproductid) {
        progressDialog = ProgressDialog.show(getActivity(), "Please wait", "Loading...");
        progressDialog.show();
        mRequestQueue3 = MainActivity.queue(getActivity());

        mStringRequest3 = new StringRequest(Request.Method.GET, "http://cars-app.example/mobileapi/car_specification.php?productid=" + vproductid,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissing before parsing means the dialog closes whatever happens
                        // during the parse.
                        progressDialog.dismiss();
                        parseResult(response);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure column 1 keeps its layout text and no message is shown; only the
                // dialog is closed.
                progressDialog.dismiss();


            }
        });

        // Sets a 10-second initial timeout with Volley's default retry count and backoff
        // multiplier. With the defaults of one retry and a multiplier of 1, the retry gets 10000 +
        // 10000 × 1 = 20000 ms.
        mStringRequest3.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue3.add(mStringRequest3);

    }

    /**
     * Expects a JSON object whose "result" array holds objects keyed by feature labels. Each label
     * is copied into its field, and the fields are then written into the column-1 views.
     */
    private void parseResult(String response) {
        try {
            JSONObject mainJsonObject = new JSONObject(response);
            JSONArray result = mainJsonObject.getJSONArray("result");
            // When the array holds several entries, each pass overwrites the fields, so the last
            // entry wins. With an empty array the fields keep their earlier values, which are null
            // on the first parse.
            for (int i = 0; i < result.length(); i++) {
                JSONObject temp = result.optJSONObject(i);

                // optString gives an empty string for a missing key and the text "null" for a JSON
                // null, so once an entry has been read no field is null. Keys must match the
                // server's labels character for character, including the mix of spaces and
                // underscores, such as "Glove_Compartment" beside "Leather Seats".
                Tachometer = temp.optString("Tachometer");
                ElectronicMultiTripmeter = temp.optString("Electronic Multi-Tripmeter");
                LeatherSeats = temp.optString("Leather Seats");
                FabricUpholstery = temp.optString("Fabric Upholstery");
                LeatherSteeringWheel = temp.optString("Leather Steering Wheel");
                GloveCompartment = temp.optString("Glove_Compartment");
                DigitalClock = temp.optString("Digital_Clock");
                OutsideTemperatureDisplay = temp.optString("Outside Temperature Display");
                CigaretteLighter = temp.optString("Cigarette Lighter");
                DigitalOdometer = temp.optString("DigitalOdometer");
                ElectricAdjustableSeats = temp.optString("Electric Adjustable Seats");
                DrivingExperience = temp.optString("Driving Experience Control Eco");
                FoldingTable = temp.optString("Folding Table in The Rear");
                HeightAdjustable = temp.optString("Height Adjustable Driver Seat");
                VentilatedSeats = temp.optString("Ventilated Seats");
                DualTone = temp.optString("Dual Tone Dashboard");
                AdditionalFeatures = temp.optString("Additional Features");

            }
            // The fields are all set together, so they are either all null or all filled. If they
            // are null, the first comparison throws NullPointerException, which is caught below
            // and leaves column 1 unchanged.
            try {

                // The text "null" in any letter case, which is what a JSON null turns into, is
                // shown as blank. Any other value, including an empty string, is shown as
                // received: {"Tachometer": null} gives blank and "Yes" gives Yes.
                if (Tachometer.equalsIgnoreCase("null") || Tachometer.equalsIgnoreCase(null)) {

                    Tachometer1.setText("");

                } else {

                    Tachometer1.setText(Tachometer);
                }


                // The same blank-for-"null" rule repeats for each remaining feature, each writing
                // only to its suffix-1 view.
                if (ElectronicMultiTripmeter.equalsIgnoreCase("null") || ElectronicMultiTripmeter.equalsIgnoreCase(null)) {

                    MultiTripmeter1.setText("");

                } else {

                    MultiTripmeter1.setText(ElectronicMultiTripmeter);
                }


                if (LeatherSeats.equalsIgnoreCase("null") || LeatherSeats.equalsIgnoreCase(null)) {

                    LeatherSeats1.setText("");

                } else {

                    LeatherSeats1.setText(LeatherSeats);
                }

                if (FabricUpholstery.equalsIgnoreCase("null") || FabricUpholstery.equalsIgnoreCase(null)) {

                    Fabric1.setText("");

                } else {

                    Fabric1.setText(FabricUpholstery);
                }


                if (LeatherSteeringWheel.equalsIgnoreCase("null") || LeatherSteeringWheel.equalsIgnoreCase(null)) {

                    LeatherSteering1.setText("");

                } else {

                    LeatherSteering1.setText(LeatherSteeringWheel);
                }

                if (GloveCompartment.equalsIgnoreCase("null") || GloveCompartment.equalsIgnoreCase(null)) {

                    Glove1.setText("");

                } else {

                    Glove1.setText(GloveCompartment);
                }

                if (DigitalClock.equalsIgnoreCase("null") || DigitalClock.equalsIgnoreCase(null)) {

                    Digital1.setText("");

                } else {

                    Digital1.setText(DigitalClock);
                }

                if (OutsideTemperatureDisplay.equalsIgnoreCase("null") || OutsideTemperatureDisplay.equalsIgnoreCase(null)) {

                    Outside1.setText("");

                } else {

                    Outside1.setText(OutsideTemperatureDisplay);
                }

                if (CigaretteLighter.equalsIgnoreCase("null") || CigaretteLighter.equalsIgnoreCase(null)) {

                    Cigarette1.setText("");

                } else {

                    Cigarette1.setText(CigaretteLighter);
                }

                if (DigitalOdometer.equalsIgnoreCase("null") || DigitalOdometer.equalsIgnoreCase(null)) {

                    DigitalOdometer1.setText("");

                } else {

                    DigitalOdometer1.setText(DigitalOdometer);
                }

                if (ElectricAdjustableSeats.equalsIgnoreCase("null") || ElectricAdjustableSeats.equalsIgnoreCase(null)) {

                    ElectricAdjustable1.setText("");

                } else {

                    ElectricAdjustable1.setText(ElectricAdjustableSeats);
                }

                if (DrivingExperience.equalsIgnoreCase("null") || DrivingExperience.equalsIgnoreCase(null)) {

                    DrivingExperience1.setText("");

                } else {

                    DrivingExperience1.setText(DrivingExperience);
                }

                if (FoldingTable.equalsIgnoreCase("null") || FoldingTable.equalsIgnoreCase(null)) {

                    FoldingTable1.setText("");

                } else {

                    FoldingTable1.setText(FoldingTable);
                }

                if (HeightAdjustable.equalsIgnoreCase("null") || HeightAdjustable.equalsIgnoreCase(null)) {

                    HeightAdjustable1.setText("");

                } else {

                    HeightAdjustable1.setText(HeightAdjustable);
                }

                if (VentilatedSeats.equalsIgnoreCase("null") || VentilatedSeats.equalsIgnoreCase(null)) {

                    Ventilated1.setText("");

                } else {

                    Ventilated1.setText(VentilatedSeats);
                }

                if (DualTone.equalsIgnoreCase("null") || DualTone.equalsIgnoreCase(null)) {

                    DualTone1.setText("");

                } else {

                    DualTone1.setText(DualTone);
                }

                if (AdditionalFeatures.equalsIgnoreCase("null") || AdditionalFeatures.equalsIgnoreCase(null)) {

                    Additional1.setText("");

                } else {

                    Additional1.setText(AdditionalFeatures);
                }


            } catch (Exception e) {
                // A failure while filling the views is only logged; views updated before the
                // failure keep their new text.
                e.printStackTrace();
            }


        } catch (JSONException e) {
            // Malformed JSON or a missing "result" array ends up here; it is only logged, and no
            // view is touched.
            e.printStackTrace();
        }

    }
    //second Model

    private void Vehicles2(String vproductid2) {
        // Sends the second car's request in the same way as Vehicles but opens no dialog, so the
        // screen gives no sign that this request is still pending.
        mRequestQueue = MainActivity.queue(getActivity());

        mStringRequest = new StringRequest(Request.Method.GET, "http://cars-app.example/mobileapi/car_specification.php?productid=" + vproductid2,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // No dialog is dismissed here; the first car's dialog closes only through
                        // its own request or through onDestroyView.
                        parseResult2(response);

                    }
                }, new Response.ErrorListener() {
            // Errors are dropped silently, and column 2 keeps its layout text.
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        });

        // Uses the same timeout and retry settings as the first car's request.
        mStringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(mStringRequest);
    }


    /**
     * Mirrors parseResult but fills the s-prefixed fields and the suffix-2 views, so both columns
     * use the same key list and null handling.
     */
    private void parseResult2(String response) {
        try {
            JSONObject mainJsonObject = new JSONObject(response);
            JSONArray result = mainJsonObject.getJSONArray("result");
            // As with the first car, the last entry in the array wins, and an empty array leaves
            // the fields as they were.
            for (int i = 0; i < result.length(); i++) {
                JSONObject temp = result.optJSONObject(i);
                // These keys must stay identical to those in parseResult; a key changed in only
                // one method would leave that feature filled on one side only.
                sTachometer = temp.optString("Tachometer");
                sElectronicMultiTripmeter = temp.optString("Electronic Multi-Tripmeter");
                sLeatherSeats = temp.optString("Leather Seats");
                sFabricUpholstery = temp.optString("Fabric Upholstery");
                sLeatherSteeringWheel = temp.optString("Leather Steering Wheel");
                sGloveCompartment = temp.optString("Glove_Compartment");
                sDigitalClock = temp.optString("Digital_Clock");
                sOutsideTemperatureDisplay = temp.optString("Outside Temperature Display");
                sCigaretteLighter = temp.optString("Cigarette Lighter");
                sDigitalOdometer = temp.optString("DigitalOdometer");
                sElectricAdjustableSeats = temp.optString("Electric Adjustable Seats");
                sDrivingExperience = temp.optString("Driving Experience Control Eco");
                sFoldingTable = temp.optString("Folding Table in The Rear");
                sHeightAdjustable = temp.optString("Height Adjustable Driver Seat");
                sVentilatedSeats = temp.optString("Ventilated Seats");
                sDualTone = temp.optString("Dual Tone Dashboard");
                sAdditionalFeatures = temp.optString("Additional Features");
            }
            // A null field (an empty array on the first parse) throws on the first comparison and
            // is caught below, leaving column 2 unchanged.
            try {

                // The text "null" in any case becomes blank, and any other value is shown as
                // received, as in column 1.
                if (sTachometer.equalsIgnoreCase("null") || sTachometer.equalsIgnoreCase(null)) {

                    Tachometer2.setText("");

                } else {

                    Tachometer2.setText(sTachometer);
                }


                if (sElectronicMultiTripmeter.equalsIgnoreCase("null") || sElectronicMultiTripmeter.equalsIgnoreCase(null)) {

                    MultiTripmeter2.setText("");

                } else {

                    MultiTripmeter2.setText(sElectronicMultiTripmeter);
                }


                if (sLeatherSeats.equalsIgnoreCase("null") || sLeatherSeats.equalsIgnoreCase(null)) {

                    LeatherSeats2.setText("");

                } else {

                    LeatherSeats2.setText(sLeatherSeats);
                }

                if (sFabricUpholstery.equalsIgnoreCase("null") || sFabricUpholstery.equalsIgnoreCase(null)) {

                    Fabric2.setText("");

                } else {

                    Fabric2.setText(sFabricUpholstery);
                }


                if (sLeatherSteeringWheel.equalsIgnoreCase("null") || sLeatherSteeringWheel.equalsIgnoreCase(null)) {

                    LeatherSteering2.setText("");

                } else {

                    LeatherSteering2.setText(sLeatherSteeringWheel);
                }

                if (sGloveCompartment.equalsIgnoreCase("null") || sGloveCompartment.equalsIgnoreCase(null)) {

                    Glove2.setText("");

                } else {

                    Glove2.setText(sGloveCompartment);
                }

                if (sDigitalClock.equalsIgnoreCase("null") || sDigitalClock.equalsIgnoreCase(null)) {

                    Digital2.setText("");

                } else {

                    Digital2.setText(sDigitalClock);
                }

                if (sOutsideTemperatureDisplay.equalsIgnoreCase("null") || sOutsideTemperatureDisplay.equalsIgnoreCase(null)) {

                    Outside2.setText("");

                } else {

                    Outside2.setText(sOutsideTemperatureDisplay);
                }

                if (sCigaretteLighter.equalsIgnoreCase("null") || sCigaretteLighter.equalsIgnoreCase(null)) {

                    Cigarette2.setText("");

                } else {

                    Cigarette2.setText(sCigaretteLighter);
                }

                if (sDigitalOdometer.equalsIgnoreCase("null") || sDigitalOdometer.equalsIgnoreCase(null)) {

                    DigitalOdometer2.setText("");

                } else {

                    DigitalOdometer2.setText(sDigitalOdometer);
                }

                if (sElectricAdjustableSeats.equalsIgnoreCase("null") || sElectricAdjustableSeats.equalsIgnoreCase(null)) {

                    ElectricAdjustable2.setText("");

                } else {

                    ElectricAdjustable2.setText(sElectricAdjustableSeats);
                }

                if (sDrivingExperience.equalsIgnoreCase("null") || sDrivingExperience.equalsIgnoreCase(null)) {

                    DrivingExperience2.setText("");

                } else {

                    DrivingExperience2.setText(sDrivingExperience);
                }

                if (sFoldingTable.equalsIgnoreCase("null") || sFoldingTable.equalsIgnoreCase(null)) {

                    FoldingTable2.setText("");

                } else {

                    FoldingTable2.setText(sFoldingTable);
                }

                if (sHeightAdjustable.equalsIgnoreCase("null") || sHeightAdjustable.equalsIgnoreCase(null)) {

                    HeightAdjustable2.setText("");

                } else {

                    HeightAdjustable2.setText(sHeightAdjustable);
                }

                if (sVentilatedSeats.equalsIgnoreCase("null") || sVentilatedSeats.equalsIgnoreCase(null)) {

                    Ventilated2.setText("");

                } else {

                    Ventilated2.setText(sVentilatedSeats);
                }

                if (sDualTone.equalsIgnoreCase("null") || sDualTone.equalsIgnoreCase(null)) {

                    DualTone2.setText("");

                } else {

                    DualTone2.setText(sDualTone);
                }

                if (sAdditionalFeatures.equalsIgnoreCase("null") || sAdditionalFeatures.equalsIgnoreCase(null)) {

                    Additional2.setText("");

                } else {

                    Additional2.setText(sAdditionalFeatures);
                }


            } catch (Exception e) {
                // Only logged; views already set keep their new text.
                e.printStackTrace();
            }


        } catch (JSONException e) {
            // A malformed body or a missing "result" array leaves column 2 untouched.
            e.printStackTrace();
        }


    }

    /**
     * progressDialog is still null if Vehicles never ran, for example when there was no network,
     * which is why the dismissal below checks for null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A dialog still loading ends with the view
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
