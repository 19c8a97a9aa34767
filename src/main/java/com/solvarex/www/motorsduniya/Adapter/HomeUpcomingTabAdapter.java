/*
 * Supplies the two fragments of the home upcoming-vehicles pager, building a fresh one whenever
 * the pager asks for a position.
 */
package com.solvarex.www.motorsduniya.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.solvarex.www.motorsduniya.Fregment.UpcomingBiketabFragment;
import com.solvarex.www.motorsduniya.Fregment.UpcomingCartabFragment;

/**
 * Upcoming vehicles on the home screen: Bike tab, then Car tab.
 */
public class HomeUpcomingTabAdapter extends FragmentStatePagerAdapter {

    public HomeUpcomingTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 yields the upcoming bikes; every other position, only 1 given the count of 2,
        // yields the upcoming cars.
        return position == 0 ? new UpcomingBiketabFragment() : new UpcomingCartabFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
