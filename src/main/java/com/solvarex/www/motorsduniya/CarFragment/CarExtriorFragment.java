/*
 * Fills the exterior tab of the new car comparison from the car_specification.php data named by
 * the inherited url().
 */
package com.solvarex.www.motorsduniya.CarFragment;

import com.solvarex.www.motorsduniya.R;

import org.json.JSONObject;

/**
 * Shows the exterior of two cars side by side.
 * Requests and blanking are SpecificationFragment's.
 */
public class CarExtriorFragment extends CarSpecifiacationFragment {

    /**
     * Its layout has to define the ten ids used below.
     */
    @Override
    protected int layout() {
        return R.layout.fragment_car_extrior;
    }

    /**
     * Maps five reply keys to id pairs; for a key absent from the reply, optString returns "".
     */
    @Override
    protected void show(JSONObject car, boolean first) {
        set(first, R.id.Alloy1, R.id.Alloy2, car.optString("Alloy Wheels"));
        set(first, R.id.FogLights1, R.id.FogLights2, car.optString("Fog Lights"));
        set(first, R.id.SunRoof1, R.id.SunRoof2, car.optString("Sun Roof"));
        set(first, R.id.RearWiper1, R.id.RearWiper2, car.optString("Rear Wiper"));
        set(first, R.id.TyreSize1, R.id.TyreSize2, car.optString("Tyre Size"));
    }
}
