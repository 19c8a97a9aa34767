/*
 * Lists used vehicles as cards, each with an ask button that opens a price-enquiry form and posts
 * it to a server. onBindViewHolder fills name, brand, model, manufacturing date and image, and
 * wires the ask button to build a dialog. That dialog's submit handler validates the fields, using
 * isValidMobile for the number, and then calls Ask, which posts them with Volley. The dialog and
 * its three text fields are adapter fields replaced on each ask tap, so submit, isValidMobile and
 * the Ask callbacks all act on the dialog opened last.
 */
package com.solvarex.www.motorsduniya.Adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.solvarex.www.motorsduniya.Activity.MainActivity;
import com.solvarex.www.motorsduniya.Constant.List;
import com.solvarex.www.motorsduniya.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class OldmotorsAdapter extends RecyclerView.Adapter<OldmotorsAdapter.MyViewHolder> {
    /**
     * Set when the ask dialog is created and read by both close controls and both Ask callbacks;
     * only one form dialog is tracked at a time.
     */
    AlertDialog alertDialo;
    EditText editTextcity;
    EditText editTextname;
    EditText editTextnumber;
    String HttpUrl = "https://api.example/mobileapi/old_form.php";
    private FragmentActivity activity;
    private ArrayList<List> Batchlist;
    /**
     * Shown by Ask while the POST is pending and dismissed on either a response or an error.
     */
    private Dialog progressDialog;
    private String type;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        Button ask;
        Button btcontact;
        CardView card;
        TextView name;
        TextView brand;
        TextView model;
        TextView manufecdate;
        ImageView image;
        public MyViewHolder(View view) {
            super(view);
            this.name = (TextView) view.findViewById(R.id.name);
            this.brand = (TextView) view.findViewById(R.id.brand);
            this.model = (TextView) view.findViewById(R.id.model);
            this.manufecdate = (TextView) view.findViewById(R.id.manufecdate);
            this.image = (ImageView) view.findViewById(R.id.image);
            this.card = (CardView) view.findViewById(R.id.card);
            this.ask = (Button) view.findViewById(R.id.ask);
        }
    }

    /**
     * Keeps the caller's list by reference; the activity serves Glide, the dialogs, the toasts and
     * the request queue.
     */
    public OldmotorsAdapter(ArrayList<List> batchlist, FragmentActivity activity) {
        this.Batchlist = batchlist;
        this.activity = activity;
    }

    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_oldmotors
                , parent, false));
    }

    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final List list = Batchlist.get(position);
        holder.name.setText(list.getProduct_name());
        // Each label is a fixed prefix, so a brand of Honda shows as "Brand: Honda".
        holder.brand.setText("Brand: " + list.getBrand());
        holder.model.setText("Model: " + list.getModel());
        holder.manufecdate.setText("Manufacturing Date: " + list.getManufacturing_Date());
        Glide.with(activity).load(list.getImage1()).into(holder.image);
        holder.ask.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with no parent because the AlertDialog receives this view through
                // setView below.
                final View dialogView = inflater.inflate(R.layout.dialog_askforprice, null);
                final LinearLayout lnclose = (LinearLayout) dialogView.findViewById(R.id.lnclose);
                // These overwrite the shared fields, so the submit handler and isValidMobile read
                // this dialog's inputs.
                editTextname = (EditText) dialogView.findViewById(R.id.editTextname);
                editTextnumber = (EditText) dialogView.findViewById(R.id.editTextnumber);
                editTextcity = (EditText) dialogView.findViewById(R.id.editTextcity);
                final CheckBox check = (CheckBox) dialogView.findViewById(R.id.check);
                final Button close = (Button) dialogView.findViewById(R.id.close);
                final Button submit = (Button) dialogView.findViewById(R.id.submit);
                close.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        alertDialo.dismiss();
                    }
                });
                lnclose.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        alertDialo.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        String name = editTextname.getText().toString();
                        String mobile = editTextnumber.getText().toString();
                        String city = editTextcity.getText().toString();
                        // Checks run in order and stop at the first problem: empty name, empty
                        // number, empty city, then number format, then the checkbox; Ask runs only
                        // when every one passes.
                        if (TextUtils.isEmpty(name)) {
                            editTextname.setError("Please Enter Name");
                        } else if (TextUtils.isEmpty(mobile)) {
                            editTextnumber.setError("Please Enter Contact Number");
                        } else if (TextUtils.isEmpty(city)) {
                            editTextcity.setError("Please Enter City");
                        } else if (isValidMobile(mobile)) {
                            if (check.isChecked()) {
                                // userid goes as the literal string "null"; request_id and sno
                                // come from the tapped row's item.
                                Ask(name, city, mobile, "null", list.getRequest_id(), list.getSno());
                            } else {
                                Toast.makeText(activity, "Please Checked CheckBox",
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
                alertDialo = dialogBuilder.create();
                alertDialo.setView(dialogView);
                alertDialo.show();
                // Once shown, the dialog ignores back presses and outside taps, so it closes only
                // through close, lnclose or an Ask callback.
                alertDialo.setCancelable(false);
            }
        });
    }

    /**
     * Shows a blocking progress dialog, then queues a form-encoded POST. Success and failure both
     * dismiss the progress dialog and the form dialog and show a long toast with the server text
     * or the error.
     */
    private void Ask(final String name, final String city, final String mobile, final String userid, final String request_id, final String sno) {
        progressDialog = ProgressDialog.show(activity, "Please wait", "Loading...");
        progressDialog.show();
        // The form body comes from getParams
        StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUrl,
                new Response.Listener<String>() {
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        alertDialo.dismiss();
                        // The raw server reply is logged at error level and shown to the user
                        // unchanged.
                        Log.e("Response", response);
                        Toast.makeText(activity, response.toString(),
                                Toast.LENGTH_LONG).show();

                    }
                },
                new Response.ErrorListener() {
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        alertDialo.dismiss();
                        Toast.makeText(activity, error.toString(),
                                Toast.LENGTH_LONG).show();

                    }
                }
        ) {
            // Volley calls this when building the body; the values are those captured when Ask was
            // called
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("name", name);
                params.put("city", city);
                params.put("phone", mobile);
                params.put("userid", userid);
                params.put("request_id", request_id);
                params.put("sno", sno);
                return params;
            }
        };
        // The first attempt may wait 10000 ms before timing out; the retry count and backoff stay
        // at Volley's defaults.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Every submission goes into the app's one request queue
        MainActivity.queue(activity).add(stringRequest);
    }

    /**
     * Returns true only for input of 6 to 13 characters that is not made up purely of ASCII
     * letters. So "98765" (5 characters) fails with an error and "9876543210" (10) passes.
     * "ab1234" (6) also passes, because after the letter test only the length is checked.
     */
    private boolean isValidMobile(String phone) {
        // Letters-only input is rejected without an error message
        if (Pattern.matches("[a-zA-Z]+", phone)) {
            return false;
        }
        if (phone.length() < 6 || phone.length() > 13) {
            editTextnumber.setError("Not Valid Number");
            return false;
        }else{
            return true;
        }


    }


    public int getItemCount() {
        return Batchlist.size();
    }
}
