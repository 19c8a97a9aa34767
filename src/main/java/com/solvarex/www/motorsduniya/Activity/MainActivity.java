package com.solvarex.www.motorsduniya.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Launcher: opens the preferences that hold the logged-in user's profile, then hands over to the
 * home screen.
 */
public class MainActivity extends AppCompatActivity {

    public static SharedPreferences sh;
    private static RequestQueue queue;

    /** The app's one request queue, so that no screen or form leaves dispatcher threads of its own. */
    public static RequestQueue queue(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sh = getSharedPreferences("login", MODE_PRIVATE);
        Intent intent = new Intent(MainActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }
}
