/*
 * Fills the dimensions tab of the new car comparison. Because it keeps the inherited url(), it
 * requests the same car_specification.php data as CarSpecifiacationFragment.
 */
package com.solvarex.www.motorsduniya.CarFragment;

import com.solvarex.www.motorsduniya.R;

import org.json.JSONObject;

/**
 * Shows the dimensions of two cars side by side.
 * Requests and blanking are SpecificationFragment's.
 */
public class CarDiamentionFragment extends CarSpecifiacationFragment {

    /**
     * Must name a layout containing all twelve ids used in show.
     */
    @Override
    protected int layout() {
        return R.layout.fragment_car_diamention;
    }

    /**
     * Each key's text goes to set together with both the car-1 id and the car-2 id. A key absent
     * from the reply reads as an empty string.
     */
    @Override
    protected void show(JSONObject car, boolean first) {
        set(first, R.id.Length1, R.id.Length2, car.optString("Length"));
        set(first, R.id.Width1, R.id.Width2, car.optString("Width"));
        set(first, R.id.Height1, R.id.Height2, car.optString("Height"));
        set(first, R.id.WheelBase1, R.id.WheelBase2, car.optString("Wheel Base"));
        set(first, R.id.GroundClearance1, R.id.GroundClearance2, car.optString("Ground Clearance"));
        set(first, R.id.KerbWeight1, R.id.KerbWeight2, car.optString("Kerb Weight"));
    }
}
