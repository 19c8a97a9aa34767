/*
 * Shows a side-by-side table of in-car entertainment specifications for two vehicles whose product
 * ids arrive in the fragment arguments. onCreateView binds the text views and then checks for a
 * connected Wi-Fi or mobile network. If one is found, it sends one HTTP GET per id through a
 * shared Volley queue. Each response goes to its own parser, which copies the entries of the JSON
 * "result" array into string fields and writes them into one column: parseResult fills the views
 * ending in 1, parseResult2 those ending in 2. A progress dialog covers only the first request and
 * is also dismissed when the view is destroyed.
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
 * The two columns never share fields or views, so the two responses can arrive in either order and
 * each column fills on its own.
 */
public class CarEntertaimentFragment extends Fragment {

    /**
     * Root of the inflated layout; every view lookup in onCreateView goes through it.
     */
    View view;
    /**
     * Raw values for the first vehicle, written only by parseResult and read right after the loop
     * there; they stay null until a response with at least one array entry has been parsed.
     */
    String CdPlayer,CDChanger,DVDPlayer,Radio,AudioSystem,SpeakersFront,SpeakersRear,IntegratedAudio,USBinput,BluetoothConnectivity,
            TouchScreen,Connectivity,InternalStorage,NoofSpeakers,RearEntertainment,AdditionalFeatures;


    /**
     * Same values for the second vehicle, prefixed with s, written and read only by parseResult2.
     */
    String sCdPlayer,sCDChanger,sDVDPlayer,sRadio,sAudioSystem,sSpeakersFront,sSpeakersRear,sIntegratedAudio,sUSBinput,sBluetoothConnectivity,
            sTouchScreen,sConnectivity,sInternalStorage,sNoofSpeakers,sRearEntertainment,sAdditionalFeatures;


    /**
     * Containers hidden together when no first product id was passed.
     */
    LinearLayout card,car2;

    /**
     * Read once from the fragment arguments in onCreateView; vproductid feeds the first column's
     * request and vproductid2 the second's.
     */
    String vproductid,vproductid2,type;

    /**
     * Views come in pairs: the name ending in 1 belongs to the first vehicle and is set by
     * parseResult, the one ending in 2 to the second and is set by parseResult2.
     */
    TextView CdPlayer1,CdPlayer2,CDChanger1,CDChanger2,DVDPlayer1,DVDPlayer2,Radio1,Radio2,AudioSystem1,AudioSystem2,Speakers1,Speakers2,
             Integrated1,Integrated2,USB1,USB2,SpeakersRear1,SpeakersRear2,Bluetooth1,Bluetooth2,Touch1,Touch2,Connectivity1,
            Connectivity2,Internal1,Internal2,NoofSpeakers1,NoofSpeakers2,RearEntertainment1,RearEntertainment2,Additional1,Additional2;

    /**
     * Both used queue fields receive the queue returned by MainActivity.queue, so the two requests
     * are scheduled together.
     */
    private RequestQueue mRequestQueue,mRequestQueue1,mRequestQueue3;
    private StringRequest mStringRequest,mStringRequest1,mStringRequest3;
    /**
     * Set only by Vehicles, so it stays null when no request was started, which is why
     * onDestroyView checks it before dismissing.
     */
    private Dialog progressDialog;

    /**
     * Returns true when at least one network of type WIFI or MOBILE reports itself connected; any
     * other type, such as ethernet, is ignored.
     */
    private boolean haveNetworkConnection() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        // Needs an attached activity, since getActivity supplies the context for the system
        // service.
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (android.net.NetworkInfo ni : netInfo) {
            // Type names are compared without regard to case, so "wifi" and "WIFI" both count.
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    haveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    haveConnectedMobile = true;
        }
        // Either transport is enough; e.g. Wi-Fi off but mobile data connected still yields true.
        return haveConnectedWifi || haveConnectedMobile;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The third argument false makes the fragment manager, not the inflater, attach the view
        // to the container.
        view = inflater.inflate(R.layout.fragment_car_entertaiment, container,false);

        // getArguments must be non-null here, so the fragment has to be created with an arguments
        // bundle holding these keys.
        type = getArguments().getString("type");
        vproductid = getArguments().getString("vproductid");
        vproductid2 =getArguments().getString("vproductid2");

        card=(LinearLayout)view.findViewById(R.id.card);
        car2=(LinearLayout)view.findViewById(R.id.car2);

        CdPlayer1=(TextView) view.findViewById(R.id.CdPlayer1);
        CdPlayer2=(TextView) view.findViewById(R.id.CdPlayer2);
        CDChanger1=(TextView) view.findViewById(R.id.CDChanger1);
        CDChanger2=(TextView) view.findViewById(R.id.CDChanger2);
        DVDPlayer1=(TextView) view.findViewById(R.id.DVDPlayer1);
        DVDPlayer2=(TextView) view.findViewById(R.id.DVDPlayer2);
        Radio1=(TextView) view.findViewById(R.id.Radio1);
        Radio2=(TextView) view.findViewById(R.id.Radio2);
        AudioSystem1=(TextView) view.findViewById(R.id.AudioSystem1);
        AudioSystem2=(TextView) view.findViewById(R.id.AudioSystem2);
        Speakers1=(TextView) view.findViewById(R.id.Speakers1);
        Speakers2=(TextView) view.findViewById(R.id.Speakers2);
        SpeakersRear1=(TextView) view.findViewById(R.id.SpeakersRear1);
        SpeakersRear2=(TextView) view.findViewById(R.id.SpeakersRear2);
        Integrated1=(TextView) view.findViewById(R.id.Integrated1);
        Integrated2=(TextView) view.findViewById(R.id.Integrated2);
        USB1=(TextView) view.findViewById(R.id.USB1);
        USB2=(TextView) view.findViewById(R.id.USB2);
        Bluetooth1=(TextView) view.findViewById(R.id.Bluetooth1);
        Bluetooth2=(TextView) view.findViewById(R.id.Bluetooth2);
        Touch1=(TextView) view.findViewById(R.id.Touch1);
        Touch2=(TextView) view.findViewById(R.id.Touch2);
        Connectivity1=(TextView) view.findViewById(R.id.Connectivity1);
        Connectivity2=(TextView) view.findViewById(R.id.Connectivity2);
        Internal1=(TextView) view.findViewById(R.id.Internal1);
        Internal2=(TextView) view.findViewById(R.id.Internal2);
        NoofSpeakers1=(TextView) view.findViewById(R.id.NoofSpeakers1);
        NoofSpeakers2=(TextView) view.findViewById(R.id.NoofSpeakers2);
        RearEntertainment1=(TextView) view.findViewById(R.id.RearEntertainment1);
        RearEntertainment2=(TextView) view.findViewById(R.id.RearEntertainment2);
        Additional1=(TextView) view.findViewById(R.id.Additional1);
        Additional2=(TextView) view.findViewById(R.id.Additional2);

        // Both requests start in the same pass and are not chained; without a network neither is
        // sent and every column stays as laid out.
        if (haveNetworkConnection()) {
            Vehicles(vproductid);
            Vehicles2(vproductid2);

        } else {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_LONG).show();
        }
        // The visibility check runs after the requests are queued, so a missing first id hides
        // both containers regardless of what the responses bring.
        try {
            if(vproductid==(null)){
                card.setVisibility(view.GONE);
                car2.setVisibility(view.GONE);
            }
        }
        catch (Exception e){

        }
    // The view is returned before any response arrives; the columns are filled later by the
    // response callbacks.
    return  view;
    }

    /**
     * Fetches the first vehicle's specification and hands the body to parseResult; the progress
     * dialog opened here is closed on either success or error.
     */
    private void Vehicles(final String vproductid) {
        progressDialog = ProgressDialog.show(getActivity(), "Please wait", "Loading...");
        progressDialog.show();
        // Vehicles2 puts its request into this same app-wide queue.
        mRequestQueue3 = MainActivity.queue(getActivity());
        mStringRequest3 = new StringRequest(Request.Method.GET, "http://carsite.example/mobileapi/car_specification.php?productid=" + vproductid,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is closed before parsing, so a parse failure never leaves it
                        // on screen.
                        progressDialog.dismiss();
                        parseResult(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure only the dialog is closed; the first column keeps whatever
                        // text it already had.
                        progressDialog.dismiss();
                    }
                }
        );
        // The first request attempt waits 10000 ms, and Volley's default retry count and backoff
        // multiplier decide any further attempts.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        mStringRequest3.setRetryPolicy(policy);
        mRequestQueue3.add(mStringRequest3);
    }

    /**
     * Reads the "result" array and copies named keys of each entry into the first-vehicle fields.
     * Since each pass overwrites them, the last entry wins: with two entries, only the second
     * one's values reach the views.
     */
    private void parseResult(String response) {
        try {
            // A body that is not a JSON object, or one without a "result" array, throws
            // JSONException, which skips the whole update.
            JSONObject object = new JSONObject(response);
            JSONArray array = object.getJSONArray("result");
            for (int i = 0; i < array.length(); i++) {
                // optJSONObject returns null for an entry that is not an object, and the following
                // optString call then throws.
                JSONObject object2 = array.optJSONObject(i);
                // optString yields an empty string for a missing key, and a JSON null comes back
                // as the text "null".
                CdPlayer = object2.optString("Cd Player");
                CDChanger = object2.optString("CD Changer");
                DVDPlayer = object2.optString("DVD Player");
                Radio = object2.optString("Radio");
                AudioSystem = object2.optString("Audio System Remote Control");
                SpeakersFront = object2.optString("Speakers Front");
                SpeakersRear = object2.optString("Speakers Rear");
                IntegratedAudio = object2.optString("Integrated 2DIN Audio");
                USBinput = object2.optString("USB & Auxiliary input");
                BluetoothConnectivity = object2.optString("Bluetooth Connectivity");
                TouchScreen = object2.optString("Touch Screen");
                Connectivity = object2.optString("Connectivity");
                InternalStorage = object2.optString("Internal Storage");
                NoofSpeakers = object2.optString("No of Speakers");
                RearEntertainment = object2.optString("Rear Entertainment System");
                AdditionalFeatures = object2.optString("Additional Features");
            }
            // With an empty array the fields keep their earlier values, null on the first call,
            // and the first null comparison throws into the catch below, leaving the first column
            // unchanged.
            try{
                // String.equalsIgnoreCase(null) returns false, so only the text "null", in any
                // letter case, clears the view; any other value, including an empty string, is
                // shown as is.
                if(((CdPlayer.equalsIgnoreCase("null")) || (CdPlayer.equalsIgnoreCase(null) ))){
                    CdPlayer1.setText("");
                }
                else{
                    CdPlayer1.setText(CdPlayer);
                }

                // Each remaining field follows the same rule, so a JSON null shows as blank rather
                // than the word null.
                if(((CDChanger.equalsIgnoreCase("null")) || (CDChanger.equalsIgnoreCase(null) ))){
                    CDChanger1.setText("");
                }
                else{
                    CDChanger1.setText(CDChanger);
                }

                if(((DVDPlayer.equalsIgnoreCase("null")) || (DVDPlayer.equalsIgnoreCase(null) ))){
                    DVDPlayer1.setText("");
                }
                else{
                    DVDPlayer1.setText(DVDPlayer);
                }
                if(((Radio.equalsIgnoreCase("null")) || (Radio.equalsIgnoreCase(null) ))){
                    Radio1.setText("");
                }
                else{
                    Radio1.setText(Radio);
                }
                if(((AudioSystem.equalsIgnoreCase("null")) || (AudioSystem.equalsIgnoreCase(null) ))){
                    AudioSystem1.setText("");
                }
                else{
                    AudioSystem1.setText(AudioSystem);
                }
                // Key "Speakers Front" feeds the view named Speakers1, not a view with Front in
                // its name.
                if(((SpeakersFront.equalsIgnoreCase("null")) || (SpeakersFront.equalsIgnoreCase(null) ))){
                    Speakers1.setText("");
                }
                else{
                    Speakers1.setText(SpeakersFront);
                }
                if(((SpeakersRear.equalsIgnoreCase("null")) || (SpeakersRear.equalsIgnoreCase(null) ))){
                    SpeakersRear1.setText("");
                }
                else{
                    SpeakersRear1.setText(SpeakersRear);
                }
                // The key "Integrated 2DIN Audio" is matched exactly; a key spelled differently in
                // the response gives an empty string.
                if(((IntegratedAudio.equalsIgnoreCase("null")) || (IntegratedAudio.equalsIgnoreCase(null) ))){
                    Integrated1.setText("");
                }
                else{
                    Integrated1.setText(IntegratedAudio);
                }
                if(((USBinput.equalsIgnoreCase("null")) || (USBinput.equalsIgnoreCase(null) ))){
                    USB1.setText("");
                }
                else{
                    USB1.setText(USBinput);
                }
                if(((BluetoothConnectivity.equalsIgnoreCase("null")) || (BluetoothConnectivity.equalsIgnoreCase(null) ))){
                    Bluetooth1.setText("");
                }
                else{
                    Bluetooth1.setText(BluetoothConnectivity);
                }
                if(((TouchScreen.equalsIgnoreCase("null")) || (TouchScreen.equalsIgnoreCase(null) ))){
                    Touch1.setText("");
                }
                else{
                    Touch1.setText(TouchScreen);
                }
                if(((Connectivity.equalsIgnoreCase("null")) || (Connectivity.equalsIgnoreCase(null) ))){
                    Connectivity1.setText("");
                }
                else{
                    Connectivity1.setText(Connectivity);
                }

                if(((InternalStorage.equalsIgnoreCase("null")) || (InternalStorage.equalsIgnoreCase(null) ))){
                    Internal1.setText("");
                }
                else{
                    Internal1.setText(InternalStorage);
                }

                // The count is shown as text exactly as received; it is never parsed as a number.
                if(((NoofSpeakers.equalsIgnoreCase("null")) || (NoofSpeakers.equalsIgnoreCase(null) ))){
                    NoofSpeakers1.setText("");
                }
                else{
                    NoofSpeakers1.setText(NoofSpeakers);
                }

                if(((RearEntertainment.equalsIgnoreCase("null")) || (RearEntertainment.equalsIgnoreCase(null) ))){
                    RearEntertainment1.setText("");
                }
                else{
                    RearEntertainment1.setText(RearEntertainment);
                }

                if(((AdditionalFeatures.equalsIgnoreCase("null")) || (AdditionalFeatures.equalsIgnoreCase(null) ))){
                    Additional1.setText("");
                }
                else{
                    Additional1.setText(AdditionalFeatures);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
         catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the second vehicle's specification with the same endpoint and retry settings as
     * Vehicles but without a dialog, so the second column may still fill after the dialog is gone.
     */
    private void Vehicles2(final String vproductid2) {
        mRequestQueue = MainActivity.queue(getActivity());
        mStringRequest = new StringRequest(Request.Method.GET, "http://carsite.example/mobileapi/car_specification.php?productid=" + vproductid2,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        parseResult2(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        );
        DefaultRetryPolicy policy = new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        mStringRequest.setRetryPolicy(policy);
        mRequestQueue.add(mStringRequest);
    }

    /**
     * Mirror of parseResult for the second vehicle: same keys, same last-entry-wins loop and same
     * "null" handling, but it writes the s-prefixed fields and the views ending in 2.
     */
    private void parseResult2(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // A missing "result" array throws JSONException and no view in the second column
            // changes.
            JSONArray array = object.getJSONArray("result");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object2 = array.optJSONObject(i);
                sCdPlayer = object2.optString("Cd Player");
                sCDChanger = object2.optString("CD Changer");
                sDVDPlayer = object2.optString("DVD Player");
                sRadio = object2.optString("Radio");
                sAudioSystem = object2.optString("Audio System Remote Control");
                sSpeakersFront = object2.optString("Speakers Front");
                sSpeakersRear = object2.optString("Speakers Rear");
                sIntegratedAudio = object2.optString("Integrated 2DIN Audio");
                sUSBinput = object2.optString("USB & Auxiliary input");
                sBluetoothConnectivity = object2.optString("Bluetooth Connectivity");
                sTouchScreen = object2.optString("Touch Screen");
                sConnectivity = object2.optString("Connectivity");
                sInternalStorage = object2.optString("Internal Storage");
                sNoofSpeakers = object2.optString("No of Speakers");
                sRearEntertainment = object2.optString("Rear Entertainment System");
                sAdditionalFeatures = object2.optString("Additional Features");
            }
            // As in parseResult, a null field after an empty array throws here and the rest of the
            // column is skipped.
            try{
                // Only the text "null", in any case, blanks the view; the null argument in the
                // second test never matches.
                if (((sCdPlayer.equalsIgnoreCase("null")) || (sCdPlayer.equalsIgnoreCase(null) ))) {
                    CdPlayer2.setText("");
                } else {
                    CdPlayer2.setText(sCdPlayer);
                }

                if (((sCDChanger.equalsIgnoreCase("null")) || (sCDChanger.equalsIgnoreCase(null) ))) {
                    CDChanger2.setText("");
                } else {
                    CDChanger2.setText(sCDChanger);
                }

                if (((sDVDPlayer.equalsIgnoreCase("null")) || (sDVDPlayer.equalsIgnoreCase(null) ))) {
                    DVDPlayer2.setText("");
                } else {
                    DVDPlayer2.setText(sDVDPlayer);
                }
                if (((sRadio.equalsIgnoreCase("null")) || (sRadio.equalsIgnoreCase(null) ))) {
                    Radio2.setText("");
                } else {
                    Radio2.setText(sRadio);
                }
                if (((sAudioSystem.equalsIgnoreCase("null")) || (sAudioSystem.equalsIgnoreCase(null) ))) {
                    AudioSystem2.setText("");
                } else {
                    AudioSystem2.setText(sAudioSystem);
                }
                if (((sSpeakersFront.equalsIgnoreCase("null")) || (sSpeakersFront.equalsIgnoreCase(null) ))) {
                    Speakers2.setText("");
                } else {
                    Speakers2.setText(sSpeakersFront);
                }
                if (((sSpeakersRear.equalsIgnoreCase("null")) || (sSpeakersRear.equalsIgnoreCase(null) ))) {
                    SpeakersRear2.setText("");
                } else {
                    SpeakersRear2.setText(sSpeakersRear);
                }
                if (((sIntegratedAudio.equalsIgnoreCase("null")) || (sIntegratedAudio.equalsIgnoreCase(null) ))) {
                    Integrated2.setText("");
                } else {
                    Integrated2.setText(sIntegratedAudio);
                }
                if (((sUSBinput.equalsIgnoreCase("null")) || (sUSBinput.equalsIgnoreCase(null) ))) {
                    USB2.setText("");
                } else {
                    USB2.setText(sUSBinput);
                }
                if (((sBluetoothConnectivity.equalsIgnoreCase("null")) || (sBluetoothConnectivity.equalsIgnoreCase(null) ))) {
                    Bluetooth2.setText("");
                } else {
                    Bluetooth2.setText(sBluetoothConnectivity);
                }
                if (((sTouchScreen.equalsIgnoreCase("null")) || (sTouchScreen.equalsIgnoreCase(null) ))) {
                    Touch2.setText("");
                } else {
                    Touch2.setText(sTouchScreen);
                }
                if (((sConnectivity.equalsIgnoreCase("null")) || (sConnectivity.equalsIgnoreCase(null) ))) {
                    Connectivity2.setText("");
                } else {
                    Connectivity2.setText(sConnectivity);
                }

                if(((sInternalStorage.equalsIgnoreCase("null")) || (sInternalStorage.equalsIgnoreCase(null) ))){
                    Internal2.setText("");
                }
                else{
                    Internal2.setText(sInternalStorage);
                }

                if(((sNoofSpeakers.equalsIgnoreCase("null")) || (sNoofSpeakers.equalsIgnoreCase(null) ))){
                    NoofSpeakers2.setText("");
                }
                else{
                    NoofSpeakers2.setText(sNoofSpeakers);
                }

                if(((sRearEntertainment.equalsIgnoreCase("null")) || (sRearEntertainment.equalsIgnoreCase(null) ))){
                    RearEntertainment2.setText("");
                }
                else{
                    RearEntertainment2.setText(sRearEntertainment);
                }

                if(((sAdditionalFeatures.equalsIgnoreCase("null")) || (sAdditionalFeatures.equalsIgnoreCase(null) ))){
                    Additional2.setText("");
                }
                else{
                    Additional2.setText(sAdditionalFeatures);
                }

            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Closes a dialog that is still open when the view goes away, so it does not outlive the
     * screen that owns it.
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
