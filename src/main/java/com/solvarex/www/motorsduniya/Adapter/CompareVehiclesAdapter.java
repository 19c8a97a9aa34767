/*
 * Feeds a view pager with nine bike comparison pages, one for each position from 0 to 8. In order
 * they are specification, features, engine specification, safety, performance, chassis,
 * dimensions, electricals and tyres. Every page is a new fragment whose arguments Bundle holds the
 * constructor's "type", "vproductid" and "vproductid2" strings. A FragmentStatePagerAdapter may
 * drop off-screen fragments and ask getItem for them again, so each call builds a new instance.
 * getCount has to equal the number of switch cases.
 */
package com.solvarex.www.motorsduniya.Adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.solvarex.www.motorsduniya.Fregment.ChassisBikeFragment;
import com.solvarex.www.motorsduniya.Fregment.DimensionBikeFragment;
import com.solvarex.www.motorsduniya.Fregment.ElectricalsBikeFragment;
import com.solvarex.www.motorsduniya.Fregment.EngineSpecificationFragment;
import com.solvarex.www.motorsduniya.Fregment.FreatureFragment;
import com.solvarex.www.motorsduniya.Fregment.PerformanceBikeFragment;
import com.solvarex.www.motorsduniya.Fregment.SafityBikeFragment;
import com.solvarex.www.motorsduniya.Fregment.SpecificationFragment;
import com.solvarex.www.motorsduniya.Fregment.TyresBikeFragment;

public class CompareVehiclesAdapter extends FragmentStatePagerAdapter {

    /**
     * Scratch field overwritten on each getItem call. It names only the page built last, not the
     * one currently shown.
     */
    Fragment fragment;
    String type;
    /**
     * A new Bundle is made in every case, so pages never share an arguments object.
     */
    Bundle bundle;
    String vproductid,vproductid2;

    /**
     * The strings are stored as given and passed unchanged to all nine pages. Null ids reach the
     * pages as null arguments.
     */
    public CompareVehiclesAdapter(FragmentManager fm,String type,String vproductid,String vproductid2) {
        super(fm);
        this.type = type;this.vproductid = vproductid;this.vproductid2=vproductid2;

    }

    @Override
    public Fragment getItem(int i) {
        // The position alone selects the fragment class. The keys are the same for every page, so
        // each reads the two compared products as "vproductid" and "vproductid2".
        switch (i) {
            case 0:
                fragment = new SpecificationFragment();
                bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("vproductid",vproductid);
                bundle.putString("vproductid2",vproductid2);
                // Set before returning, so the arguments exist when the fragment is attached and
                // are kept with its saved state.
                fragment.setArguments(bundle);
                return fragment;
            case 1:
                fragment = new FreatureFragment();
                bundle = new Bundle();
                bundle.putString("type",type);
                bundle.putString("vproductid",vproductid);
                bundle.putString("vproductid2",vproductid2);
                fragment.setArguments(bundle);
                return fragment;
            case 2:
                fragment = new EngineSpecificationFragment();
                bundle = new Bundle();
                bundle.putString("type",type);
                bundle.putString("vproductid",vproductid);
                bundle.putString("vproductid2",vproductid2);
                fragment.setArguments(bundle);
                return fragment;
            case 3:
                fragment = new SafityBikeFragment();
                bundle = new Bundle();
                bundle.putString("type",type);
                bundle.putString("vproductid",vproductid);
                bundle.putString("vproductid2",vproductid2);
                fragment.setArguments(bundle);
                return fragment;
            case 4:
                fragment = new PerformanceBikeFragment();
                bundle = new Bundle();
                bundle.putString("type",type);
                bundle.putString("vproductid",vproductid);
                bundle.putString("vproductid2",vproductid2);
                fragment.setArguments(bundle);
                return fragment;
            case 5:
                fragment = new ChassisBikeFragment();
                bundle = new Bundle();
                bundle.putString("type",type);
                bundle.putString("vproductid",vproductid);
                bundle.putString("vproductid2",vproductid2);
                fragment.setArguments(bundle);
                return fragment;

            case 6:
                fragment = new DimensionBikeFragment();
                bundle = new Bundle();
                bundle.putString("type",type);
                bundle.putString("vproductid",vproductid);
                bundle.putString("vproductid2",vproductid2);
                fragment.setArguments(bundle);
                return fragment;

            case 7:
                fragment = new ElectricalsBikeFragment();
                bundle = new Bundle();
                bundle.putString("type",type);
                bundle.putString("vproductid",vproductid);
                bundle.putString("vproductid2",vproductid2);
                fragment.setArguments(bundle);
                return fragment;
            case 8:
                fragment = new TyresBikeFragment();
                bundle = new Bundle();
                bundle.putString("type",type);
                bundle.putString("vproductid",vproductid);
                bundle.putString("vproductid2",vproductid2);
                fragment.setArguments(bundle);
                return fragment;
        }
        // Only positions outside 0 to 8 get here, and the pager does not request them while
        // getCount returns 9.
        return null;
    }

    @Override
    public int getCount() {
        // Has to match cases 0 to 8. A new page needs both a case and a higher count, otherwise
        // its position yields null.
        return 9;
    }
}
