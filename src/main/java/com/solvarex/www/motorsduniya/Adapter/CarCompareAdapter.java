/*
 * Feeds a view pager with eleven car comparison pages, one for each position from 0 to 10. In
 * order they are specification, features, engine, fuel, suspension, comfort, dimensions, interior,
 * exterior, safety and entertainment. Each page is a new fragment whose arguments Bundle carries
 * the three strings given to the constructor under "type", "vproductid" and "vproductid2". The
 * pager calls getItem whenever it needs a page, and a FragmentStatePagerAdapter may drop fragments
 * far from the current page and request them again later, so each call builds a fresh fragment.
 * getCount has to stay equal to the number of switch cases.
 */
package com.solvarex.www.motorsduniya.Adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.solvarex.www.motorsduniya.CarFragment.CarComfortFragment;
import com.solvarex.www.motorsduniya.CarFragment.CarDiamentionFragment;
import com.solvarex.www.motorsduniya.CarFragment.CarEngineFragment;
import com.solvarex.www.motorsduniya.CarFragment.CarEntertaimentFragment;
import com.solvarex.www.motorsduniya.CarFragment.CarExtriorFragment;
import com.solvarex.www.motorsduniya.CarFragment.CarFeatureFragment;
import com.solvarex.www.motorsduniya.CarFragment.CarFuelFragment;
import com.solvarex.www.motorsduniya.CarFragment.CarSpecifiacationFragment;
import com.solvarex.www.motorsduniya.CarFragment.CarSuspenstionFragment;
import com.solvarex.www.motorsduniya.CarFragment.CarinteriorFragment;
import com.solvarex.www.motorsduniya.CarFragment.CarsaftyFragment;

public class CarCompareAdapter extends FragmentStatePagerAdapter {

    /**
     * Scratch field overwritten by every getItem call. It holds only the page built most recently,
     * which is not necessarily the one on screen.
     */
    Fragment fragment;
    String type;
    /**
     * Replaced with a new Bundle in every case, so no two pages share one arguments object.
     */
    Bundle bundle;
    String vproductid,vproductid2;


    /**
     * The three strings are stored as given and handed unchanged to every page. A null id reaches
     * the pages as a null argument.
     */
    public CarCompareAdapter(FragmentManager fm,String type,String vproductid,String vproductid2) {
        super(fm);
        this.type = type;this.vproductid = vproductid;this.vproductid2=vproductid2;

    }

    @Override
    public Fragment getItem(int i) {
        // The position alone picks the fragment class. The argument keys are identical in every
        // case, so each page reads the two compared ids as "vproductid" and "vproductid2".
        switch (i) {
            case 0:
                fragment = new CarSpecifiacationFragment();
                bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("vproductid",vproductid);
                bundle.putString("vproductid2",vproductid2);
                // Arguments are attached before the fragment is returned, so they are in place
                // when the pager adds the fragment and are kept with its saved state.
                fragment.setArguments(bundle);
                return fragment;
            case 1:
                fragment = new CarFeatureFragment();
                bundle = new Bundle();
                bundle.putString("type",type);
                bundle.putString("vproductid",vproductid);
                bundle.putString("vproductid2",vproductid2);
                fragment.setArguments(bundle);
                return fragment;
            case 2:
                fragment = new CarEngineFragment();
                bundle = new Bundle();
                bundle.putString("type",type);
                bundle.putString("vproductid",vproductid);
                bundle.putString("vproductid2",vproductid2);
                fragment.setArguments(bundle);
                return fragment;
            case 3:
                fragment = new CarFuelFragment();
                bundle = new Bundle();
                bundle.putString("type",type);
                bundle.putString("vproductid",vproductid);
                bundle.putString("vproductid2",vproductid2);
                fragment.setArguments(bundle);
                return fragment;
            case 4:
                fragment = new CarSuspenstionFragment();
                bundle = new Bundle();
                bundle.putString("type",type);
                bundle.putString("vproductid",vproductid);
                bundle.putString("vproductid2",vproductid2);
                fragment.setArguments(bundle);
                return fragment;
            case 5:
                fragment = new CarComfortFragment();
                bundle = new Bundle();
                bundle.putString("type",type);
                bundle.putString("vproductid",vproductid);
                bundle.putString("vproductid2",vproductid2);
                fragment.setArguments(bundle);
                return fragment;

            case 6:
                fragment = new CarDiamentionFragment();
                bundle = new Bundle();
                bundle.putString("type",type);
                bundle.putString("vproductid",vproductid);
                bundle.putString("vproductid2",vproductid2);
                fragment.setArguments(bundle);
                return fragment;

            case 7:
                fragment = new CarinteriorFragment();
                bundle = new Bundle();
                bundle.putString("type",type);
                bundle.putString("vproductid",vproductid);
                bundle.putString("vproductid2",vproductid2);
                fragment.setArguments(bundle);
                return fragment;
            case 8:
                fragment = new CarExtriorFragment();
                bundle = new Bundle();
                bundle.putString("type",type);
                bundle.putString("vproductid",vproductid);
                bundle.putString("vproductid2",vproductid2);
                fragment.setArguments(bundle);
                return fragment;
            case 9:
                fragment = new CarsaftyFragment();
                bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("vproductid",vproductid);
                bundle.putString("vproductid2",vproductid2);
                fragment.setArguments(bundle);
                return fragment;
            case 10:
                fragment = new CarEntertaimentFragment();
                bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("vproductid",vproductid);
                bundle.putString("vproductid2",vproductid2);
                fragment.setArguments(bundle);
                return fragment;
        }
        // Reached only for a position outside 0 to 10, which the pager does not request while
        // getCount returns 11.
        return null;
    }

    @Override
    public int getCount() {
        // Must match cases 0 to 10 above. Adding a page needs both a new case and a higher count,
        // or the new position would get null from getItem.
        return 11;
    }
}
