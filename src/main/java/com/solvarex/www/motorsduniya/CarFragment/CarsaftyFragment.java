/*
 * Fills the safety tab of the new car comparison, reading the car_specification.php record that
 * the inherited url() requests.
 */
package com.solvarex.www.motorsduniya.CarFragment;

import com.solvarex.www.motorsduniya.R;

import org.json.JSONObject;

/**
 * Shows the safety features of two cars side by side.
 * Requests and blanking are SpecificationFragment's.
 */
public class CarsaftyFragment extends CarSpecifiacationFragment {

    /**
     * This layout has to provide the ten ids named in show.
     */
    @Override
    protected int layout() {
        return R.layout.fragment_carsafty;
    }

    /**
     * Sends five keys to their id pairs; a key absent from the record reads as "" instead of
     * failing.
     */
    @Override
    protected void show(JSONObject car, boolean first) {
        set(first, R.id.ABS1, R.id.ABS2, car.optString("ABS"));
        set(first, R.id.Airbags1, R.id.Airbags2, car.optString("Airbags"));
        set(first, R.id.ChildLocks1, R.id.ChildLocks2, car.optString("Child Safety Locks"));
        set(first, R.id.Immobilizer1, R.id.Immobilizer2, car.optString("Engine Immobilizer"));
        set(first, R.id.RearCamera1, R.id.RearCamera2, car.optString("Rear Camera"));
    }
}
