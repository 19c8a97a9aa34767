/*
 * Hosts the home-screen fragments in one container and routes the toolbar menu to news or to the
 * bike or car comparison. Fragments are swapped through loadFragment. The static home flag decides
 * whether back reloads a fresh HomeFragment or leaves the activity.
 */
package com.solvarex.www.motorsduniya.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.solvarex.www.motorsduniya.Fregment.HomeFragment;
import com.solvarex.www.motorsduniya.R;

/**
 * Holds the fragment container. HomeFragment sets home to 1; the screens opened from it set it to
 * 0, so back from them returns to HomeFragment and back from home leaves the app.
 */
public class HomeActivity extends AppCompatActivity {

    /**
     * Static, so every fragment shares it and it outlives this instance. Its default of 0 makes
     * back reload HomeFragment until the flag is set.
     */
    public static int home;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // replace also discards any fragment the system restored, so each create starts on a new
        // HomeFragment.
        loadFragment(new HomeFragment());
    }

    public void setActionBarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    public void loadFragment(Fragment fragment) {
        // Nothing is added to the back stack, so the system never pops fragments and onBackPressed
        // handles returns itself.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        if (home == 0) {
            loadFragment(new HomeFragment());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.news) {
            startActivity(new Intent(HomeActivity.this, NewsActivity.class));
            return true;
        } else if (item.getItemId() == R.id.compare_bike) {
            Intent intent = new Intent(HomeActivity.this, CompareActivity.class);
            // CompareActivity treats "Car" as cars and every other value, this one included, as
            // bikes.
            intent.putExtra("type", "Bike");
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.compare_car) {
            Intent intent = new Intent(HomeActivity.this, CompareActivity.class);
            intent.putExtra("type", "Car");
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
