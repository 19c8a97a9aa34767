/*
 * Shows used vehicles in the adapter_vehicle_new card layout, each card with an ask button that
 * opens a price-enquiry form and posts it to a server. onBindViewHolder fills the text and image
 * and builds the dialog on tap. The dialog's submit handler validates the input, with
 * isValidMobile checking the number, before calling Ask, which sends a Volley POST. The form
 * dialog and its text fields live in adapter fields overwritten on every ask tap, so later
 * handlers and callbacks always use the most recently opened dialog.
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

public class OldvehicleAdapter extends RecyclerView.Adapter<OldvehicleAdapter.MyViewHolder> {
    /**
     * Assigned when an ask dialog is created; the close controls and both Ask callbacks dismiss
     * whichever dialog is stored here.
     */
    AlertDialog alertDialo;
    EditText editTextcity;
    EditText editTextname;
    EditText editTextnumber;
    String HttpUrl = "https://api.example/mobileapi/old_form.php";
    private FragmentActivity activity;
    private ArrayList<List> Batchlist;
    /**
     * Holds the progress dialog from Ask until the request succeeds or fails.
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
     * Stores the caller's list itself, so binding and the count reflect that list; the activity is
     * used for Glide, dialogs, toasts and the queue.
     */
    public OldvehicleAdapter(ArrayList<List> batchlist, FragmentActivity activity) {
        this.Batchlist = batchlist;
        this.activity = activity;
    }

    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_vehicle_new
                , parent, false));
    }

    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final List list = Batchlist.get(position);
        holder.name.setText(list.getProduct_name());
        holder.brand.setText("Brand: " + list.getBrand());
        holder.model.setText("Model: " + list.getModel());
        // Prefixes are added here, so a date of 2015 shows as "Manufacturing Date: 2015".
        holder.manufecdate.setText("Manufacturing Date: " + list.getManufacturing_Date());
        Glide.with(activity).load(list.getImage1()).into(holder.image);
        holder.ask.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                // No parent is given because the view is handed to the AlertDialog via setView.
                final View dialogView = inflater.inflate(R.layout.dialog_askforprice, null);
                final LinearLayout lnclose = (LinearLayout) dialogView.findViewById(R.id.lnclose);
                // Reassigning the shared fields makes submit and isValidMobile read the inputs of
                // this newly built dialog.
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
                        // Only the first failing check reports: name, number and city must be
                        // non-empty, the number must pass isValidMobile, and the box must be
                        // ticked before Ask runs.
                        if (TextUtils.isEmpty(name)) {
                            editTextname.setError("Please Enter Name");
                        } else if (TextUtils.isEmpty(mobile)) {
                            editTextnumber.setError("Please Enter Contact Number");
                        } else if (TextUtils.isEmpty(city)) {
                            editTextcity.setError("Please Enter City");
                        } else if (isValidMobile(mobile)) {
                            if (check.isChecked()) {
                                // The literal string "null" fills userid, while request_id and sno
                                // come from this row's item.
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
                // After this the dialog can't be dismissed by back press or outside tap, only by
                // close, lnclose or an Ask callback.
                alertDialo.setCancelable(false);
            }
        });
    }

    /**
     * Puts up a progress dialog and queues a form-encoded POST built from the arguments. On
     * success it toasts the server reply and then closes the form dialog; on error it closes both
     * dialogs and toasts the error.
     */
    private void Ask(final String name, final String city, final String mobile, final String userid, final String request_id, final String sno) {
        progressDialog = ProgressDialog.show(activity, "Please wait", "Loading...");
        progressDialog.show();
        // getParams supplies the form fields
        StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUrl,
                new Response.Listener<String>() {
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        // The reply is logged at error level and also shown in full as a toast.
                        Log.e("Response", response);
                        Toast.makeText(activity, response.toString(), Toast.LENGTH_LONG).show();
                        alertDialo.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        alertDialo.dismiss();
                        Toast.makeText(activity, error.toString(), Toast.LENGTH_LONG).show();
                    }
                }
        ) {
            // Built when Volley prepares the body, from the values passed to Ask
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
        // A 10000 ms initial timeout, with retries and backoff left at Volley's defaults.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Each submission goes into the app's one request queue
        MainActivity.queue(activity).add(stringRequest);
    }

    /**
     * Accepts 6 to 13 characters unless the whole input is ASCII letters. Example: "abcdef"
     * returns false with no error, "12345" sets "Not Valid Number", and "9876543210" returns true.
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
