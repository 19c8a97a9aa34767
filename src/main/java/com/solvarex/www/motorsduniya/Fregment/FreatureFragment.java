/*
 * Supplies SpecificationFragment with its own layout and a mapping of twelve instrument and
 * comfort fields into paired TextViews, keeping the base url() for both products.
 */
package com.solvarex.www.motorsduniya.Fregment;

import com.solvarex.www.motorsduniya.Constant.model;
import com.solvarex.www.motorsduniya.R;

/**
 * Shows the features of two bikes side by side.
 * Requests and blanking are SpecificationFragment's.
 */
public class FreatureFragment extends SpecificationFragment {

    @Override
    protected int layout() {
        return R.layout.fragment_freature;
    }

    /**
     * The ABS row reads getaBS, the same getter SafityBikeFragment shows. Because this override
     * replaces the base one, the base fields are not written, and only these twelve id pairs must
     * exist in the layout.
     */
    @Override
    protected void show(model bike, boolean first) {
        set(first, R.id.ABS1, R.id.ABS2, bike.getaBS());
        set(first, R.id.Speedometer1, R.id.Speedometer2, bike.getSpeedometer());
        set(first, R.id.Tripmeter1, R.id.Tripmeter2, bike.getTripmeter());
        set(first, R.id.Odometer1, R.id.Odometer2, bike.getOdometer());
        set(first, R.id.FuelGauge1, R.id.FuelGauge2, bike.getFuelGauge());
        set(first, R.id.Console1, R.id.Console2, bike.getConsole());
        set(first, R.id.Clock1, R.id.Clock2, bike.getClock());
        set(first, R.id.PassSwitch1, R.id.PassSwitch2, bike.getPassSwitch());
        set(first, R.id.StepupSeat1, R.id.StepupSeat2, bike.getStepupSeat());
        set(first, R.id.Backrest1, R.id.Backrest2, bike.getPassengerBackrest());
        set(first, R.id.Footrest1, R.id.Footrest2, bike.getPassengerFootrest());
        set(first, R.id.CarryHook1, R.id.CarryHook2, bike.getCarryHook());
    }
}
