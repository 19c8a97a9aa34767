/*
 * Checks that the mobile number (trimmed) and the password are filled, then POSTs them as form
 * fields. If the reply's "result" array has at least one entry, that entry's profile fields and
 * loginTest="true" are stored in MainActivity.sh and the screen closes. Any other reply, whether
 * unparsable text, a missing array or an empty one, shows an invalid-login toast. A network
 * failure shows the error text instead. The dialog opened by Login is dismissed by either callback
 * or by onDestroy.
 */
package com.solvarex.www.motorsduniya.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solvarex.www.motorsduniya.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs a user in by mobile number and password and keeps the profile in MainActivity.sh
 */
public class LoginActivity extends AppCompatActivity {
    EditText mobile, password;
    Button login;
    String HttpUrl = "http://vehicle-portal.example/mobileapi/login.php";
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle("Login");
        mobile = (EditText) findViewById(R.id.mobile);
        password = (EditText) findViewById(R.id.password);
        login = (Button) findViewById(R.id.login);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mobile number is trimmed, but the password is sent exactly as typed, spaces
                // included.
                String stmobile = mobile.getText().toString().trim();
                String stpassword = password.getText().toString();
                if (TextUtils.isEmpty(stmobile)) {
                    mobile.setError("Please Enter Mobile");
                } else if (TextUtils.isEmpty(stpassword)) {
                    password.setError("Please Enter Password");
                } else {
                    Login(stmobile, stpassword);
                }
            }
        });
    }

    private void Login(final String phone, final String pass) {
        // ProgressDialog.show already displays the dialog; keeping it in the field lets onDestroy
        // close it if the screen ends first.
        progressDialog = ProgressDialog.show(LoginActivity.this, "Please wait", "Loading...");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String ServerResponse) {
                progressDialog.dismiss();
                try {
                    // optJSONArray returns null instead of throwing when "result" is absent or not
                    // an array, so that case falls through to the invalid toast. Only a body that
                    // is not a JSON object reaches the catch.
                    JSONArray posts = new JSONObject(ServerResponse).optJSONArray("result");
                    if (posts != null && posts.length() > 0) {
                        // Only the first entry is used, and optString stores "" for any profile
                        // key the server leaves out.
                        JSONObject post = posts.optJSONObject(0);
                        SharedPreferences.Editor editor = MainActivity.sh.edit();
                        editor.putString("loginTest", "true");
                        editor.putString("userid", post.optString("userid"));
                        editor.putString("name", post.optString("name"));
                        editor.putString("phone", post.optString("phone"));
                        editor.putString("email", post.optString("email"));
                        editor.putString("city", post.optString("city"));
                        editor.putString("state", post.optString("state"));
                        // commit writes synchronously, so the profile is on disk before finish()
                        // returns to the previous screen.
                        editor.commit();
                        finish();
                        // return skips the invalid-login toast below; every other path through
                        // onResponse reaches it.
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Toast.makeText(LoginActivity.this, "Invalid Mobile or Password", Toast.LENGTH_SHORT).show();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progressDialog.dismiss();
                Toast.makeText(LoginActivity.this, volleyError.toString(), Toast.LENGTH_LONG).show();
            }
        }) {
            // Phone and password travel as form fields in the POST body, not in the URL.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("phone", phone);
                params.put("password", pass);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = MainActivity.queue(LoginActivity.this);
        requestQueue.add(stringRequest);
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
