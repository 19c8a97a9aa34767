/*
 * Shows one bike's specification sheet. onCreate takes a product id and an image URL from the
 * launching Intent, shows the image with Glide, starts a Volley GET for that product's specs, then
 * binds every TextView field to the layout. When the response arrives, parseResult copies the keys
 * of the "result" array into String fields and then moves each value into its TextView, blanking
 * values that are the text "null". The progressDialog field is shared by Vehicles, both Volley
 * listeners and onDestroy. Tapping cansal closes the screen.
 */
package com.solvarex.www.motorsduniya.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.solvarex.www.motorsduniya.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each spec has a String field that parseResult fills and a TextView field that onCreate binds,
 * paired by hand. Adding a spec needs a layout id, a view field, a string field, a key read in the
 * loop and a setText block after it.
 */
public class OverviewBikeActivity extends AppCompatActivity {
    /**
     * Shows the picture whose URL arrives in the "simage1" extra.
     */
    ImageView image;
    /**
     * Its click handler calls finish(), so it closes this screen and returns to the one below it.
     */
    RelativeLayout cansal;
    /**
     * Raw values for the first view groups. Only parseResult's loop assigns them, and they stay
     * null until a response with at least one entry arrives. productid and simage1 hold the two
     * Intent extras read in onCreate.
     */
    String stMileage1, stdisplacement1, stMax1, stfront1, stfuel1, stfinance1, stengline1, sttorque1, stbrake1, stbodytype1, stabs1,
            stmobile1, stspeedmeter1, sttripmeter1, stbraking1, sttaillight1, stodometer1, stfuelgauge1, stEngineType1, stmax1,
            stcyclinder1, stvaluecylinder1, ststarting1, sttransmission1, stclutch1, stbore1, stcompression1, stcolling1, stDriveType1,
            stignition1, stGear1, ststoke1,
    simage1, productid;
    /**
     * Vehicles assigns mRequestQueue3 and mStringRequest3, and the spec request is the one stored
     * in them.
     */
    private RequestQueue mRequestQueue, mRequestQueue1, mRequestQueue3;
    private StringRequest mStringRequest, mStringRequest1, mStringRequest3;
    /**
     * Created and shown in Vehicles, dismissed by whichever Volley listener runs, and dismissed
     * again in onDestroy. It is typed as Dialog because only show and dismiss are used on it.
     */
    private Dialog progressDialog;

    /**
     * Each view field is bound in onCreate to the layout id with the same name, and parseResult
     * writes it once.
     */
    TextView speedmeter, trimeter, console, clock, antitheft, stepupseat, passenger, breakingtime, odameter, fuelgauge, passswitch, engineimmobilizer, carryhook, passengerfootrest;
    TextView Mileage1, displacement1, Max1, front1, fuel1, finance1, engline1, torque1, brake1, bodytype1, FuelTank1, Cost1, abs1, mobile1, speedmeter1, tripmeter1, braking1, taillight1, odometer1, fuelgauge1;

    TextView EngineType1, max1, cyclinder1, valuecylinder1, starting1, transmission1, clutch1, bore1, compression1, colling1, DriveType1, ignition1, Gear1, stoke1, abs, arai, kmph, speed, chassis, frontsuspension, bodygraphics, bodytype, rearsuspension,
            length, width, height, fuelreserve, groundclearance, kerbweight, fuelcapecity, saddleheight, wheelbase, headlight, turnsignal, ledtail, batterycapacity, tailLight, projectorhead, betterytype, pilotlamps,
    tyresize,wheelsize,frontbrake,frontdiameter,radialtyre,fronttyre,tyrepressure,tyretype,wheelstype,rearbrake,brakediameter,frontrider,rearrider;

    /**
     * Second set of raw values. Several read the same JSON key as a field declared above: stabs
     * and stabs1 both take "ABS", and starai and stMileage1 both take "Mileage". Such views show
     * identical text.
     */
    String stFuelTank1, stbodytype, stabs, stspeedmeter, sttrimeter, stpilotlamps, stfuelgauge, stCost1, stconsole, stclock, stantitheft, ststepupseat, stpassenger, stbreakingtime, stodameter, stpassswitch, stengineimmobilizer, stcarryhook, stpassengerfootrest, starai,
    stkmph,stspeed,stchassis,stfrontsuspension,stbodygraphics,strearsuspension,stlength,stwidth,stheight,stfuelreserve,stgroundclearance,stkerbweight,stfuelcapecity,stsaddleheight,stwheelbase,stheadlight,stturnsignal,stledtail,stbatterycapacity,sttailLight,stprojectorhead,stbetterytype,sttyresize,stwheelsize,stfrontbrake,stfrontdiameter,stradialtyre,stfronttyre,sttyrepressure,sttyretype,stwheelstype,strearbrake,stbrakediameter,stfrontrider,strearrider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById below, because every id is looked up in this layout.
        setContentView(R.layout.activity_overview_bike);

        cansal = (RelativeLayout) findViewById(R.id.cansal);
        // The listener holds the activity only while the view exists, and a click simply ends the
        // activity.
        cansal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Both extras come from the Intent that started this screen. productid picks the server's
        // spec row, and simage1 is the picture URL.
        Intent intent = getIntent();
        productid = intent.getStringExtra("productid");
        simage1 = intent.getStringExtra("simage1");

        image = (ImageView) findViewById(R.id.image);
        // Glide loads the image in the background and delivers it to the ImageView. Tying it to
        // this activity stops the load when the activity is destroyed.
        Glide.with(OverviewBikeActivity.this).load(simage1).into(image);

        // The request is only queued here. Volley delivers its result later on the main thread,
        // after onCreate has returned, so the view fields bound below are set before parseResult
        // writes to them.
        Vehicles(productid);


        // The first view group, matching the first group of string fields. If an id is missing
        // from activity_overview_bike, findViewById returns null and the later setText on that
        // field throws.
        Mileage1 = (TextView) findViewById(R.id.Mileage1);
        displacement1 = (TextView) findViewById(R.id.displacement1);
        Max1 = (TextView) findViewById(R.id.Max1);
        front1 = (TextView) findViewById(R.id.front1);
        fuel1 = (TextView) findViewById(R.id.fuel1);
        finance1 = (TextView) findViewById(R.id.finance1);
        engline1 = (TextView) findViewById(R.id.engline1);
        torque1 = (TextView) findViewById(R.id.torque1);
        brake1 = (TextView) findViewById(R.id.brake1);
        bodytype1 = (TextView) findViewById(R.id.bodytype1);
        FuelTank1 = (TextView) findViewById(R.id.FuelTank1);
        Cost1 = (TextView) findViewById(R.id.Cost1);
        abs1 = (TextView) findViewById(R.id.abs1);
        mobile1 = (TextView) findViewById(R.id.mobile1);
        speedmeter1 = (TextView) findViewById(R.id.speedmeter1);
        tripmeter1 = (TextView) findViewById(R.id.tripmeter1);
        braking1 = (TextView) findViewById(R.id.braking1);
        taillight1 = (TextView) findViewById(R.id.taillight1);
        odometer1 = (TextView) findViewById(R.id.odometer1);
        fuelgauge1 = (TextView) findViewById(R.id.fuelgauge1);

        // Engine and drivetrain views, filled from stEngineType1 through ststoke1.
        EngineType1 = (TextView) findViewById(R.id.EngineType1);
        max1 = (TextView) findViewById(R.id.max1);
        cyclinder1 = (TextView) findViewById(R.id.cyclinder1);
        valuecylinder1 = (TextView) findViewById(R.id.valuecylinder1);
        starting1 = (TextView) findViewById(R.id.starting1);
        transmission1 = (TextView) findViewById(R.id.transmission1);
        clutch1 = (TextView) findViewById(R.id.clutch1);
        bore1 = (TextView) findViewById(R.id.bore1);
        compression1 = (TextView) findViewById(R.id.compression1);
        colling1 = (TextView) findViewById(R.id.colling1);
        DriveType1 = (TextView) findViewById(R.id.DriveType1);
        ignition1 = (TextView) findViewById(R.id.ignition1);
        Gear1 = (TextView) findViewById(R.id.Gear1);
        stoke1 = (TextView) findViewById(R.id.stoke1);
        // Feature views such as ABS, console and alarms. Several of them repeat values already
        // shown in the first group.
        abs = (TextView) findViewById(R.id.abs);
        speedmeter = (TextView) findViewById(R.id.speedmeter);
        trimeter = (TextView) findViewById(R.id.trimeter);
        console = (TextView) findViewById(R.id.console);
        clock = (TextView) findViewById(R.id.clock);
        antitheft = (TextView) findViewById(R.id.antitheft);
        stepupseat = (TextView) findViewById(R.id.stepupseat);
        passenger = (TextView) findViewById(R.id.passenger);
        breakingtime = (TextView) findViewById(R.id.breakingtime);
        odameter = (TextView) findViewById(R.id.odameter);
        fuelgauge = (TextView) findViewById(R.id.fuelgauge);
        passswitch = (TextView) findViewById(R.id.passswitch);
        engineimmobilizer = (TextView) findViewById(R.id.engineimmobilizer);
        carryhook = (TextView) findViewById(R.id.carryhook);
        passengerfootrest = (TextView) findViewById(R.id.passengerfootrest);
        // Performance, dimension, lighting, tyre and brake views, filled from starai onward.
        arai= (TextView) findViewById(R.id.arai);
        kmph= (TextView) findViewById(R.id.kmph);
        speed= (TextView) findViewById(R.id.speed);
        chassis= (TextView) findViewById(R.id.chassis);
        frontsuspension= (TextView) findViewById(R.id.frontsuspension);
        bodygraphics= (TextView) findViewById(R.id.bodygraphics);
        bodytype= (TextView) findViewById(R.id.bodytype);
        rearsuspension= (TextView) findViewById(R.id.rearsuspension);
        length= (TextView) findViewById(R.id.length);
        width= (TextView) findViewById(R.id.width);
        height= (TextView) findViewById(R.id.height);
        fuelreserve= (TextView) findViewById(R.id.fuelreserve);
        groundclearance= (TextView) findViewById(R.id.groundclearance);
        kerbweight= (TextView) findViewById(R.id.kerbweight);
        fuelcapecity= (TextView) findViewById(R.id.fuelcapecity);
        saddleheight= (TextView) findViewById(R.id.saddleheight);
        wheelbase= (TextView) findViewById(R.id.wheelbase);
        headlight= (TextView) findViewById(R.id.headlight);
        turnsignal= (TextView) findViewById(R.id.turnsignal);
        ledtail= (TextView) findViewById(R.id.ledtail);
        batterycapacity= (TextView) findViewById(R.id.batterycapacity);
        tailLight= (TextView) findViewById(R.id.tailLight);
        projectorhead= (TextView) findViewById(R.id.projectorhead);
        betterytype= (TextView) findViewById(R.id.betterytype);
        pilotlamps= (TextView) findViewById(R.id.pilotlamps);
        tyresize= (TextView) findViewById(R.id.tyresize);
        wheelsize= (TextView) findViewById(R.id.wheelsize);
        frontbrake= (TextView) findViewById(R.id.frontbrake);
        frontdiameter= (TextView) findViewById(R.id.frontdiameter);
        radialtyre= (TextView) findViewById(R.id.radialtyre);
        fronttyre= (TextView) findViewById(R.id.fronttyre);
        tyrepressure= (TextView) findViewById(R.id.tyrepressure);
        tyretype= (TextView) findViewById(R.id.tyretype);
        wheelstype= (TextView) findViewById(R.id.wheelstype);
        rearbrake= (TextView) findViewById(R.id.rearbrake);
        brakediameter= (TextView) findViewById(R.id.brakediameter);
        frontrider= (TextView) findViewById(R.id.frontrider);
        rearrider= (TextView) findViewById(R.id.rearrider);
    }

    /**
     * Puts a modal "Loading..." dialog on screen, then builds a GET for the product's specs. On
     * success it dismisses the dialog and hands the body to parseResult. On error it only
     * dismisses, so the views keep their layout text and no message is shown.
     */
    private void Vehicles(String productid) {
        // ProgressDialog.show both creates and displays the dialog. It stays up until one of the
        // listeners or onDestroy dismisses it.
        progressDialog = ProgressDialog.show(OverviewBikeActivity.this, "Please wait", "Loading...");
        progressDialog.show();
        // The request goes into the app's one queue.
        mRequestQueue3 = MainActivity.queue(OverviewBikeActivity.this);
        // Uri.encode percent-encodes the id, so characters such as spaces or & cannot split or
        // extend the query string.
        mStringRequest3 = new StringRequest(Request.Method.GET, "http://vehicle-specs.example/mobileapi/bike_specification.php?productid=" + Uri.encode(productid),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Volley calls this on the main thread, so parseResult may set view text
                        // directly. Dismissing first means the dialog closes whatever the parse
                        // does.
                        progressDialog.dismiss();
                        parseResult(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Timeouts, connection failures and non-success HTTP codes all land here once the
                // retry policy is used up.
                progressDialog.dismiss();
            }
        });
        // The first attempt waits 10000 ms. With Volley's default of one retry and multiplier 1,
        // the retry's timeout becomes 10000 + 10000 × 1 = 20000 ms, so an unreachable server keeps
        // the dialog up for about 30 s before the error listener runs.
        mStringRequest3.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding the request starts it on Volley's worker threads, and the listeners above run
        // afterwards.
        mRequestQueue3.add(mStringRequest3);
    }

    /**
     * Reads the body as a JSON object with a "result" array and copies each entry's keys into the
     * String fields. It then writes every field into its TextView. Only the two lines before the
     * empty check can throw JSONException, because every later read uses opt methods.
     */
    private void parseResult(String response) {
        try {
            // A body that is not a JSON object, such as an HTML error page, throws here.
            JSONObject jsonObject = new JSONObject(response);
            // Throws if "result" is absent or is not an array, which skips all view updates.
            JSONArray jsonArray = jsonObject.getJSONArray("result");
            // An unknown product gives an empty array: nothing is read, so the views keep their text
            if (jsonArray.length() == 0) {
                return;
            }
            // Each entry overwrites the same fields, so if the server sends several entries the
            // last one's values are shown.
            for (int i = 0; i < jsonArray.length(); i++) {
                // optString returns "" for a missing key and the text form of other types, so a
                // number 65 becomes "65". A JSON null comes back as the text "null", which the
                // checks after the loop handle.
                JSONObject jo = jsonArray.optJSONObject(i);
                stMileage1 = jo.optString("Mileage");
                stdisplacement1 = jo.optString("Displacement");
                stMax1 = jo.optString("Max_Power");
                // "Front_Brake" is also read into stfrontbrake further down, so front1 and
                // frontbrake show the same text.
                stfront1= jo.optString("Front_Brake");
                // "Fuel_Capacity" is read again into stfuelcapecity, so fuel1 and fuelcapecity
                // match.
                stfuel1 = jo.optString("Fuel_Capacity");
                stfinance1 = jo.optString("Finance");
                // "Engine_Type" is read again into stEngineType1, so engline1 and EngineType1
                // match.
                stengline1 = jo.optString("Engine_Type");
                sttorque1 = jo.optString("Max_Torque");
                // "Rear_Brake" is read again into strearbrake.
                stbrake1 = jo.optString("Rear_Brake");
                stbodytype1 = jo.optString("Body_Type");
                stabs1 = jo.optString("ABS");
                stmobile1 = jo.optString("Mobile_Connectivity");
                stbraking1 = jo.optString("Braking_Type");
                stspeedmeter1 = jo.optString("Speedometer");
                sttripmeter1 = jo.optString("tripmeter");
                sttaillight1 = jo.optString("LED_Tail_Lights");
                stodometer1 = jo.optString("Odometer");
                stfuelgauge1 = jo.optString("Fuel_gauge");

                // This group repeats keys from the first one: "Engine_Type" and "Max_Power" feed
                // both sets of fields.
                stEngineType1 = jo.optString("Engine_Type");
                stmax1 = jo.optString("Max_Power");
                stcyclinder1 = jo.optString("number_of_cyclinder");
                stvaluecylinder1 = jo.optString("Valve_cylinder");
                ststarting1 = jo.optString("Startings");
                sttransmission1 = jo.optString("Transmission");
                stclutch1 = jo.optString("Clutch");
                stbore1 = jo.optString("Bore");
                stcompression1 = jo.optString("Compression_Ratio");
                stcolling1 = jo.optString("Cooling_System");
                stDriveType1 = jo.optString("Drive_Type");
                stignition1 = jo.optString("ignition");
                stGear1 = jo.optString("Gear_Box");
                ststoke1 = jo.optString("Stroke");
                // "ABS", "Speedometer", "tripmeter", "Braking_Type", "Odometer" and "Fuel_gauge"
                // were all read above as well. Each key's value appears in two views.
                stabs = jo.optString("ABS");
                stspeedmeter = jo.optString("Speedometer");
                sttrimeter = jo.optString("tripmeter");
                stconsole = jo.optString("Console");
                stclock = jo.optString("Clock");
                stantitheft = jo.optString("Anti_Theft_Alarm");
                ststepupseat = jo.optString("Stepup_Seat");
                stpassenger = jo.optString("Passenger_Backrest");
                stbreakingtime = jo.optString("Braking_Type");
                stodameter = jo.optString("Odometer");
                stfuelgauge = jo.optString("Fuel_gauge");
                stpassswitch = jo.optString("Pass_Switch");
                stengineimmobilizer = jo.optString("Engine_Immobilizer");
                stcarryhook = jo.optString("Carry_Hook");
                stpassengerfootrest = jo.optString("Passenger_Footrest");

                // Reads "Mileage", the same key as stMileage1, so arai shows the mileage text.
                starai = jo.optString("Mileage");
                // The key contains a space and a hyphen and must match the server's spelling
                // exactly, or optString returns "".
                stkmph = jo.optString("0-60 Kmph");
                stspeed = jo.optString("Max_speed");
                stchassis = jo.optString("Chassis");
                stfrontsuspension = jo.optString("Front_Suspension");
                stbodygraphics = jo.optString("Body_Graphics");
                stbodytype = jo.optString("Body_Type");
                strearsuspension = jo.optString("Rear_Suspension");
                stlength = jo.optString("Length");
                stwidth = jo.optString("Width");
                stheight = jo.optString("Height");
                stfuelreserve = jo.optString("Fuel_Reserve");
                stgroundclearance = jo.optString("Ground_Clearance");
                stkerbweight = jo.optString("Kerb_Weight");
                stfuelcapecity = jo.optString("Fuel_Capacity");
                stsaddleheight = jo.optString("Saddle_Height");
                stwheelbase = jo.optString("Wheelbase");
                stheadlight = jo.optString("Headlight");
                stturnsignal = jo.optString("Turn_Signal_Lamp");
                // "LED_Tail_Lights" also feeds sttaillight1.
                stledtail = jo.optString("LED_Tail_Lights");
                stbatterycapacity = jo.optString("Battery_Capacity");
                sttailLight = jo.optString("Tail_Light");
                stprojectorhead = jo.optString("Projector_Headlights");
                stbetterytype = jo.optString("Battery_Type");
                stpilotlamps = jo.optString("Pilot_Lamps");
                sttyresize = jo.optString("Tyre_Size");
                stwheelsize = jo.optString("Wheel_Size");

                // Same keys as stfront1 and stbrake1 above.
                stfrontbrake = jo.optString("Front_Brake");
                stfrontdiameter = jo.optString("Front_Brake_Diameter");
                stradialtyre = jo.optString("Radial_Tyre");
                // stfronttyre and stfrontrider both take "Front_Tyre_Pressure". sttyrepressure and
                // strearrider both take "Rear_Tyre_Pressure".
                stfronttyre = jo.optString("Front_Tyre_Pressure");
                sttyrepressure = jo.optString("Rear_Tyre_Pressure");
                sttyretype = jo.optString("Tyre_Type");
                stwheelstype = jo.optString("Wheels_Type");
                strearbrake = jo.optString("Rear_Brake");
                stbrakediameter = jo.optString("Rear_Brake_Diameter");
                stfrontrider = jo.optString("Front_Tyre_Pressure");
                strearrider = jo.optString("Rear_Tyre_Pressure");
            }
            // Values the server sends as the text "null" are shown as empty
            if (!stMileage1.equalsIgnoreCase("null") && !stMileage1.equalsIgnoreCase(null)) {
                // Example: "Mileage": "65 kmpl" shows 65 kmpl. "Mileage": null arrives as "null"
                // and blanks the view. A missing key gives "", which passes the test and also
                // leaves the view empty.
                Mileage1.setText(stMileage1);
            } else {
                // Setting "" rather than leaving the view untouched removes any placeholder text
                // the layout gave it.
                Mileage1.setText("");
            }

            // Every block below repeats the same test for one field and view pair. The comparison
            // covers the whole string and ignores case, so "NULL" is blanked while "Nullable"
            // would be shown.
            if (!stdisplacement1.equalsIgnoreCase("null") && !stdisplacement1.equalsIgnoreCase(null)) {
                displacement1.setText(stdisplacement1);
            } else {
                displacement1.setText("");
            }
            if (!stMax1.equalsIgnoreCase("null") && !stMax1.equalsIgnoreCase(null)) {
                Max1.setText(stMax1);
            } else {
                Max1.setText("");
            }
            if (!stfront1.equalsIgnoreCase("null") && !stfront1.equalsIgnoreCase(null)) {
                front1.setText(stfront1);
            } else {
                front1.setText("");
            }
            if (!stfuel1.equalsIgnoreCase("null") && !stfuel1.equalsIgnoreCase(null)) {
                fuel1.setText(stfuel1);
            } else {
                fuel1.setText("");
            }
            if (!stfinance1.equalsIgnoreCase("null") && !stfinance1.equalsIgnoreCase(null)) {
                finance1.setText(stfinance1);
            } else {
                finance1.setText("");
            }
            if (!stengline1.equalsIgnoreCase("null") && !stengline1.equalsIgnoreCase(null)) {
                engline1.setText(stengline1);
            } else {
                engline1.setText("");
            }
            if (!sttorque1.equalsIgnoreCase("null") && !sttorque1.equalsIgnoreCase(null)) {
                torque1.setText(sttorque1);
            } else {
                torque1.setText("");
            }
            if (!stbrake1.equalsIgnoreCase("null") && !stbrake1.equalsIgnoreCase(null)) {
                brake1.setText(stbrake1);
            } else {
                brake1.setText("");
            }
            if (!stbodytype1.equalsIgnoreCase("null") && !stbodytype1.equalsIgnoreCase(null)) {
                bodytype1.setText(stbodytype1);
            } else {
                bodytype1.setText("");
            }
            if (!stabs1.equalsIgnoreCase("null") && !stabs1.equalsIgnoreCase(null)) {
                abs1.setText(stabs1);
            } else {
                abs1.setText("");
            }
            if (!stmobile1.equalsIgnoreCase("null") && !stmobile1.equalsIgnoreCase(null)) {
                mobile1.setText(stmobile1);
            } else {
                mobile1.setText("");
            }
            if (!stspeedmeter1.equalsIgnoreCase("null") && !stspeedmeter1.equalsIgnoreCase(null)) {
                speedmeter1.setText(stspeedmeter1);
            } else {
                speedmeter1.setText("");
            }
            if (!sttripmeter1.equalsIgnoreCase("null") && !sttripmeter1.equalsIgnoreCase(null)) {
                tripmeter1.setText(sttripmeter1);
            } else {
                tripmeter1.setText("");
            }
            if (!stbraking1.equalsIgnoreCase("null") && !stbraking1.equalsIgnoreCase(null)) {
                braking1.setText(stbraking1);
            } else {
                braking1.setText("");
            }
            if (!sttaillight1.equalsIgnoreCase("null") && !sttaillight1.equalsIgnoreCase(null)) {
                taillight1.setText(sttaillight1);
            } else {
                taillight1.setText("");
            }
            if (!stodometer1.equalsIgnoreCase("null") && !stodometer1.equalsIgnoreCase(null)) {
                odometer1.setText(stodometer1);
            } else {
                odometer1.setText("");
            }
            if (!stfuelgauge1.equalsIgnoreCase("null") && !stfuelgauge1.equalsIgnoreCase(null)) {
                fuelgauge1.setText(stfuelgauge1);
            } else {
                fuelgauge1.setText("");
            }


            // Engine group. EngineType1 and max1 receive the same strings as engline1 and Max1.
            if (!stEngineType1.equalsIgnoreCase("null") && !stEngineType1.equalsIgnoreCase(null)) {
                EngineType1.setText(stEngineType1);
            } else {
                EngineType1.setText("");
            }
            if (!stmax1.equalsIgnoreCase("null") && !stmax1.equalsIgnoreCase(null)) {
                max1.setText(stmax1);
            } else {
                max1.setText("");
            }
            if (!stcyclinder1.equalsIgnoreCase("null") && !stcyclinder1.equalsIgnoreCase(null)) {
                cyclinder1.setText(stcyclinder1);
            } else {
                cyclinder1.setText("");
            }
            if (!stvaluecylinder1.equalsIgnoreCase("null") && !stvaluecylinder1.equalsIgnoreCase(null)) {
                valuecylinder1.setText(stvaluecylinder1);
            } else {
                valuecylinder1.setText("");
            }
            if (!ststarting1.equalsIgnoreCase("null") && !ststarting1.equalsIgnoreCase(null)) {
                starting1.setText(ststarting1);
            } else {
                starting1.setText("");
            }
            if (!sttransmission1.equalsIgnoreCase("null") && !sttransmission1.equalsIgnoreCase(null)) {
                transmission1.setText(sttransmission1);
            } else {
                transmission1.setText("");
            }
            if (!stclutch1.equalsIgnoreCase("null") && !stclutch1.equalsIgnoreCase(null)) {
                clutch1.setText(stclutch1);
            } else {
                clutch1.setText("");
            }
            if (!stbore1.equalsIgnoreCase("null") && !stbore1.equalsIgnoreCase(null)) {
                bore1.setText(stbore1);
            } else {
                bore1.setText("");
            }
            if (!stcompression1.equalsIgnoreCase("null") && !stcompression1.equalsIgnoreCase(null)) {
                compression1.setText(stcompression1);
            } else {
                compression1.setText("");
            }
            if (!stcolling1.equalsIgnoreCase("null") && !stcolling1.equalsIgnoreCase(null)) {
                colling1.setText(stcolling1);
            } else {
                colling1.setText("");
            }
            if (!stDriveType1.equalsIgnoreCase("null") && !stDriveType1.equalsIgnoreCase(null)) {
                DriveType1.setText(stDriveType1);
            } else {
                DriveType1.setText("");
            }
            if (!stignition1.equalsIgnoreCase("null") && !stignition1.equalsIgnoreCase(null)) {
                ignition1.setText(stignition1);
            } else {
                ignition1.setText("");
            }
            if (!stGear1.equalsIgnoreCase("null") && !stGear1.equalsIgnoreCase(null)) {
                Gear1.setText(stGear1);
            } else {
                Gear1.setText("");
            }
            if (!ststoke1.equalsIgnoreCase("null") && !ststoke1.equalsIgnoreCase(null)) {
                stoke1.setText(ststoke1);
            } else {
                stoke1.setText("");
            }


            // Feature group. abs shows the same "ABS" value as abs1, and speedmeter the same as
            // speedmeter1.
            if (!stabs.equalsIgnoreCase("null") && !stabs.equalsIgnoreCase(null)) {
                abs.setText(stabs);
            } else {
                abs.setText("");
            }
            if (!stspeedmeter.equalsIgnoreCase("null") && !stspeedmeter.equalsIgnoreCase(null)) {
                speedmeter.setText(stspeedmeter);
            } else {
                speedmeter.setText("");
            }
            if (!sttrimeter.equalsIgnoreCase("null") && !sttrimeter.equalsIgnoreCase(null)) {
                trimeter.setText(sttrimeter);
            } else {
                trimeter.setText("");
            }
            if (!stconsole.equalsIgnoreCase("null") && !stconsole.equalsIgnoreCase(null)) {
                console.setText(stconsole);
            } else {
                console.setText("");
            }
            if (!stclock.equalsIgnoreCase("null") && !stclock.equalsIgnoreCase(null)) {
                clock.setText(stclock);
            } else {
                clock.setText("");
            }
            if (!stantitheft.equalsIgnoreCase("null") && !stantitheft.equalsIgnoreCase(null)) {
                antitheft.setText(stantitheft);
            } else {
                antitheft.setText("");
            }
            if (!ststepupseat.equalsIgnoreCase("null") && !ststepupseat.equalsIgnoreCase(null)) {
                stepupseat.setText(ststepupseat);
            } else {
                stepupseat.setText("");
            }
            if (!stpassenger.equalsIgnoreCase("null") && !stpassenger.equalsIgnoreCase(null)) {
                passenger.setText(stpassenger);
            } else {
                passenger.setText("");
            }
            if (!stbreakingtime.equalsIgnoreCase("null") && !stbreakingtime.equalsIgnoreCase(null)) {
                breakingtime.setText(stbreakingtime);
            } else {
                breakingtime.setText("");
            }
            if (!stodameter.equalsIgnoreCase("null") && !stodameter.equalsIgnoreCase(null)) {
                odameter.setText(stodameter);
            } else {
                odameter.setText("");
            }
            if (!stfuelgauge.equalsIgnoreCase("null") && !stfuelgauge.equalsIgnoreCase(null)) {
                fuelgauge.setText(stfuelgauge);
            } else {
                fuelgauge.setText("");
            }
            if (!stpassswitch.equalsIgnoreCase("null") && !stpassswitch.equalsIgnoreCase(null)) {
                passswitch.setText(stpassswitch);
            } else {
                passswitch.setText("");
            }
            if (!stengineimmobilizer.equalsIgnoreCase("null") && !stengineimmobilizer.equalsIgnoreCase(null)) {
                engineimmobilizer.setText(stengineimmobilizer);
            } else {
                engineimmobilizer.setText("");
            }
            if (!stcarryhook.equalsIgnoreCase("null") && !stcarryhook.equalsIgnoreCase(null)) {
                carryhook.setText(stcarryhook);
            } else {
                carryhook.setText("");
            }
            if (!stpassengerfootrest.equalsIgnoreCase("null") && !stpassengerfootrest.equalsIgnoreCase(null)) {
                passengerfootrest.setText(stpassengerfootrest);
            } else {
                passengerfootrest.setText("");
            }
            // Shows the "Mileage" value a second time, read separately into starai.
            if (!starai.equalsIgnoreCase("null") && !starai.equalsIgnoreCase(null)) {
             arai.setText(starai);
            } else {
                arai.setText("");
            }

            // The "0-60 Kmph" value.
            if (!stkmph.equalsIgnoreCase("null") && !stkmph.equalsIgnoreCase(null)) {
              kmph.setText(stkmph);
            } else {
                kmph.setText("");
            }
            if (!stspeed.equalsIgnoreCase("null") && !stspeed.equalsIgnoreCase(null)) {
              speed.setText(stspeed);
            } else {
                speed.setText("");
            }
            if (!stchassis.equalsIgnoreCase("null") && !stchassis.equalsIgnoreCase(null)) {
             chassis.setText(stchassis);
            } else {
                chassis.setText("");
            }
            if (!stfrontsuspension.equalsIgnoreCase("null") && !stfrontsuspension.equalsIgnoreCase(null)) {
              frontsuspension.setText(stfrontsuspension);
            } else {
               frontsuspension.setText("");
            }
            if (!stbodygraphics.equalsIgnoreCase("null") && !stbodygraphics.equalsIgnoreCase(null)) {
              bodygraphics.setText(stbodygraphics);
            } else {
                bodygraphics.setText("");
            }
            if (!stbodytype.equalsIgnoreCase("null") && !stbodytype.equalsIgnoreCase(null)) {
              bodytype.setText(stbodytype);
            } else {
                bodytype.setText("");
            }
            // Dimension and chassis views follow, each filled by the same test.
            if (!strearsuspension.equalsIgnoreCase("null") && !strearsuspension.equalsIgnoreCase(null)) {
              rearsuspension.setText(strearsuspension);
            } else {
              rearsuspension.setText("");
            }
            if (!stlength.equalsIgnoreCase("null") && !stlength.equalsIgnoreCase(null)) {
              length.setText(stlength);
            } else {
               length.setText("");
            }
            if (!stwidth.equalsIgnoreCase("null") && !stwidth.equalsIgnoreCase(null)) {
              width.setText(stwidth);
            } else {
              width.setText("");
            }
            if (!stheight.equalsIgnoreCase("null") && !stheight.equalsIgnoreCase(null)) {
              height.setText(stheight);
            } else {
               height.setText("");
            }
            if (!stfuelreserve.equalsIgnoreCase("null") && !stfuelreserve.equalsIgnoreCase(null)) {
              fuelreserve.setText(stfuelreserve);
            } else {
               fuelreserve.setText("");
            }
            if (!stgroundclearance.equalsIgnoreCase("null") && !stgroundclearance.equalsIgnoreCase(null)) {
              groundclearance.setText(stgroundclearance);
            } else {
               groundclearance.setText("");
            }
            if (!stkerbweight.equalsIgnoreCase("null") && !stkerbweight.equalsIgnoreCase(null)) {
              kerbweight.setText(stkerbweight);
            } else {
              kerbweight.setText("");
            }
            // Same value as fuel1, since both read "Fuel_Capacity".
            if (!stfuelcapecity.equalsIgnoreCase("null") && !stfuelcapecity.equalsIgnoreCase(null)) {
              fuelcapecity.setText(stfuelcapecity);
            } else {
                fuelcapecity.setText("");
            }
            if (!stsaddleheight.equalsIgnoreCase("null") && !stsaddleheight.equalsIgnoreCase(null)) {
              saddleheight.setText(stsaddleheight);
            } else {
                saddleheight.setText("");
            }
            if (!stwheelbase.equalsIgnoreCase("null") && !stwheelbase.equalsIgnoreCase(null)) {
              wheelbase.setText(stwheelbase);
            } else {
                wheelbase.setText("");
            }
            // Lighting and battery views follow.
            if (!stheadlight.equalsIgnoreCase("null") && !stheadlight.equalsIgnoreCase(null)) {
              headlight.setText(stheadlight);
            } else {
             headlight.setText("");
            }
            if (!stturnsignal.equalsIgnoreCase("null") && !stturnsignal.equalsIgnoreCase(null)) {
              turnsignal.setText(stturnsignal);
            } else {
              turnsignal.setText("");
            }
            if (!stledtail.equalsIgnoreCase("null") && !stledtail.equalsIgnoreCase(null)) {
              ledtail.setText(stledtail);
            } else {
             ledtail.setText("");
            }
            if (!stbatterycapacity.equalsIgnoreCase("null") && !stbatterycapacity.equalsIgnoreCase(null)) {
              batterycapacity.setText(stbatterycapacity);
            } else {
              batterycapacity.setText("");
            }
            if (!sttailLight.equalsIgnoreCase("null") && !sttailLight.equalsIgnoreCase(null)) {
              tailLight.setText(sttailLight);
            } else {
              tailLight.setText("");
            }
            if (!stprojectorhead.equalsIgnoreCase("null") && !stprojectorhead.equalsIgnoreCase(null)) {
              projectorhead.setText(stprojectorhead);
            } else {
              projectorhead.setText("");
            }
            if (!stbetterytype.equalsIgnoreCase("null") && !stbetterytype.equalsIgnoreCase(null)) {
             betterytype.setText(stbetterytype);
            } else {
              betterytype.setText("");
            }
            if (!stpilotlamps.equalsIgnoreCase("null") && !stpilotlamps.equalsIgnoreCase(null)) {
             pilotlamps.setText(stpilotlamps);
            } else {
              pilotlamps.setText("");
            }
            if (!sttyresize.equalsIgnoreCase("null") && !sttyresize.equalsIgnoreCase(null)) {
             tyresize.setText(sttyresize);
            } else {
              tyresize.setText("");
            }
            if (!stwheelsize.equalsIgnoreCase("null") && !stwheelsize.equalsIgnoreCase(null)) {
             wheelsize.setText(stwheelsize);
            } else {
              wheelsize.setText("");
            }
            // Brake and tyre views. frontbrake and rearbrake repeat front1 and brake1.
            if (!stfrontbrake.equalsIgnoreCase("null") && !stfrontbrake.equalsIgnoreCase(null)) {
              frontbrake.setText(stfrontbrake);
            } else {
              frontbrake.setText("");
            }
            if (!stfrontdiameter.equalsIgnoreCase("null") && !stfrontdiameter.equalsIgnoreCase(null)) {
             frontdiameter.setText(stfrontdiameter);
            } else {
             frontdiameter.setText("");
            }
            if (!stradialtyre.equalsIgnoreCase("null") && !stradialtyre.equalsIgnoreCase(null)) {
              radialtyre.setText(stradialtyre);
            } else {
             radialtyre.setText("");
            }
            if (!stfronttyre.equalsIgnoreCase("null") && !stfronttyre.equalsIgnoreCase(null)) {
              fronttyre.setText(stfronttyre);
            } else {
             fronttyre.setText("");
            }
            if (!sttyrepressure.equalsIgnoreCase("null") && !sttyrepressure.equalsIgnoreCase(null)) {
              tyrepressure.setText(sttyrepressure);
            } else {
              tyrepressure.setText("");
            }
            if (!sttyretype.equalsIgnoreCase("null") && !sttyretype.equalsIgnoreCase(null)) {
              tyretype.setText(sttyretype);
            } else {
             tyretype.setText("");
            }
            if (!stwheelstype.equalsIgnoreCase("null") && !stwheelstype.equalsIgnoreCase(null)) {
              wheelstype.setText(stwheelstype);
            } else {
              wheelstype.setText("");
            }
            if (!strearbrake.equalsIgnoreCase("null") && !strearbrake.equalsIgnoreCase(null)) {
             rearbrake.setText(strearbrake);
            } else {
             rearbrake.setText("");
            }
            if (!stbrakediameter.equalsIgnoreCase("null") && !stbrakediameter.equalsIgnoreCase(null)) {
              brakediameter.setText(stbrakediameter);
            } else {
             brakediameter.setText("");
            }
            // frontrider and rearrider repeat fronttyre and tyrepressure, because they read the
            // same pressure keys.
            if (!stfrontrider.equalsIgnoreCase("null") && !stfrontrider.equalsIgnoreCase(null)) {
              frontrider.setText(stfrontrider);
            } else {
              frontrider.setText("");
            }
            if (!strearrider.equalsIgnoreCase("null") && !strearrider.equalsIgnoreCase(null)) {
             rearrider.setText(strearrider);
            } else {
             rearrider.setText("");
            }

        } catch (JSONException e) {
            // A body that is not valid JSON or has no result array ends up here. It is only
            // logged, and the views keep the text the layout gave them. The progress dialog has
            // already been dismissed before parsing began, so it does not stay on screen.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Vehicles runs unconditionally from onCreate, so progressDialog is assigned by the time
        // the activity is destroyed.
        super.onDestroy();
        // A dialog still loading ends with the screen
        progressDialog.dismiss();
    }
}
