/*
 * Supplies the two fragments of the home new-launches pager, building a fresh fragment each time
 * getItem is called.
 */
package com.solvarex.www.motorsduniya.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.solvarex.www.motorsduniya.Fregment.BikeLaunetabFragment;
import com.solvarex.www.motorsduniya.Fregment.CarLaunetabFragment;

/**
 * New launches on the home screen: Bike tab, then Car tab.
 */
public class HomeTabAdapter extends FragmentStatePagerAdapter {

    public HomeTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gives the bike list; any other position, in practice 1, gives the car list.
        return position == 0 ? new BikeLaunetabFragment() : new CarLaunetabFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
