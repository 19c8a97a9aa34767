/*
 * Fills the features tab of the car comparison. url() is inherited, so it reads the same
 * car_specification.php record as the main specs tab.
 */
package com.solvarex.www.motorsduniya.CarFragment;

import com.solvarex.www.motorsduniya.R;

import org.json.JSONObject;

/**
 * Shows the features of two cars side by side.
 * Requests and blanking are SpecificationFragment's.
 */
public class CarFeatureFragment extends CarSpecifiacationFragment {

    /**
     * The layout returned here must contain all ten ids that show uses.
     */
    @Override
    protected int layout() {
        return R.layout.fragment_car_feature;
    }

    /**
     * Sends each of five keys with its pair of ids; the key names must match the reply's exactly,
     * spaces included.
     */
    @Override
    protected void show(JSONObject car, boolean first) {
        set(first, R.id.PowerSteering1, R.id.PowerSteering2, car.optString("Power Steering"));
        set(first, R.id.PowerWindows1, R.id.PowerWindows2, car.optString("Power Windows"));
        set(first, R.id.CentralLocking1, R.id.CentralLocking2, car.optString("Central Locking"));
        set(first, R.id.Keyless1, R.id.Keyless2, car.optString("Keyless Entry"));
        set(first, R.id.SteeringControls1, R.id.SteeringControls2, car.optString("Steering Mounted Controls"));
    }
}
