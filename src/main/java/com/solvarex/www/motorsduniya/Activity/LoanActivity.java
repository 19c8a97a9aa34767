/*
 * Collects a name, mobile number and city and checks that none is empty. It then POSTs them as
 * form fields, with the service name and the stored user id, and shows the server's reply text in
 * a toast. Subclasses change only service(), which sets both the screen title and the "service"
 * field, so one layout and one request serve every enquiry type. The dialog opened by Enquiry is
 * dismissed by either callback or by onDestroy.
 */
package com.solvarex.www.motorsduniya.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solvarex.www.motorsduniya.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Enquiry form (name, mobile, city) sent to enquiry.php for one service. FinanceActivity,
 * InsuranceActivity and CardecoreActivity are the same form for their own service.
 */
public class LoanActivity extends AppCompatActivity {
    EditText editTextname, editTextnumber, editTextcity;
    Button submit;
    String HttpUrl = "http://vehicle-portal.example/mobileapi/enquiry.php";
    private Dialog progressDialog;

    /**
     * Overridden by subclasses. It is called in onCreate for the title and again in getParams when
     * the body is built, so both always use the subclass value.
     */
    protected String service() {
        return "Loan";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan);
        setTitle(service());
        editTextname = (EditText) findViewById(R.id.editTextname);
        editTextnumber = (EditText) findViewById(R.id.editTextnumber);
        editTextcity = (EditText) findViewById(R.id.editTextcity);
        submit = (Button) findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = editTextname.getText().toString();
                String mobile = editTextnumber.getText().toString();
                String city = editTextcity.getText().toString();
                // Fields are checked in order, and only the first empty one gets an error. Nothing
                // is trimmed, so text of only spaces counts as filled.
                if (TextUtils.isEmpty(name)) {
                    editTextname.setError("Please Enter Name");
                } else if (TextUtils.isEmpty(mobile)) {
                    editTextnumber.setError("Please Enter Contact Number");
                } else if (TextUtils.isEmpty(city)) {
                    editTextcity.setError("Please Enter City");
                } else {
                    // Reads the preferences MainActivity.sh opened at launch. With no stored
                    // login, the literal text "null" is sent as userid.
                    String userid = MainActivity.sh.getString("userid", "null");
                    Enquiry(name, mobile, city, userid);
                }
            }
        });
    }

    private void Enquiry(final String name, final String mobile, final String city, final String userid) {
        // Each submit opens a new dialog and stores it in the field that onDestroy later
        // dismisses.
        progressDialog = ProgressDialog.show(LoanActivity.this, "Please wait", "Loading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                // The reply body is shown exactly as received, whatever it says.
                Toast.makeText(LoanActivity.this, response, Toast.LENGTH_LONG).show();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(LoanActivity.this, error.toString(), Toast.LENGTH_LONG).show();
            }
        }) {
            // Volley calls getParams when it builds the body, so the final captured values and
            // service() are read at send time.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("service", service());
                params.put("name", name);
                params.put("phone", mobile);
                params.put("city", city);
                params.put("userid", userid);
                return params;
            }
        };
        // The first attempt times out after 10000 ms, followed by Volley's default retries and
        // backoff.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MainActivity.queue(LoanActivity.this).add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still loading ends with the screen
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
