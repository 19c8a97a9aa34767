/*
 * Supplies SpecificationFragment with its own layout and six braking and security fields, keeping
 * the base url() for both products.
 */
package com.solvarex.www.motorsduniya.Fregment;

import com.solvarex.www.motorsduniya.Constant.model;
import com.solvarex.www.motorsduniya.R;

/**
 * Shows the safety specs of two bikes side by side.
 * Requests and blanking are SpecificationFragment's.
 */
public class SafityBikeFragment extends SpecificationFragment {

    @Override
    protected int layout() {
        return R.layout.fragment_safity_bike;
    }

    /**
     * Overrides the base mapping, so fields such as Mileage are not written on this tab; each id
     * pair used must exist in fragment_safity_bike.
     */
    @Override
    protected void show(model bike, boolean first) {
        set(first, R.id.ABS1, R.id.ABS2, bike.getaBS());
        set(first, R.id.BrakingType1, R.id.BrakingType2, bike.getBrakingType());
        set(first, R.id.FrontBrake1, R.id.FrontBrake2, bike.getFrontBrake());
        set(first, R.id.RearBrake1, R.id.RearBrake2, bike.getRearBrake());
        set(first, R.id.AntiTheft1, R.id.AntiTheft2, bike.getAntiTheftAlarm());
        set(first, R.id.Immobilizer1, R.id.Immobilizer2, bike.getEngineImmobilizer());
    }
}
