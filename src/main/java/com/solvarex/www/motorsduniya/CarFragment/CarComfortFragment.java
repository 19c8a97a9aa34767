/*
 * Fills the comfort tab of the new car comparison. It inherits url() from
 * CarSpecifiacationFragment, so its values come from the same car_specification.php reply.
 */
package com.solvarex.www.motorsduniya.CarFragment;

import com.solvarex.www.motorsduniya.R;

import org.json.JSONObject;

/**
 * Shows the comfort features of two cars side by side.
 * Requests and blanking are SpecificationFragment's.
 */
public class CarComfortFragment extends CarSpecifiacationFragment {

    /**
     * The layout must hold every id that show passes, one for each car column.
     */
    @Override
    protected int layout() {
        return R.layout.fragment_car_comfort;
    }

    /**
     * Reads five keys; optString gives "" for any key the reply lacks.
     */
    @Override
    protected void show(JSONObject car, boolean first) {
        set(first, R.id.AirConditioner1, R.id.AirConditioner2, car.optString("Air Conditioner"));
        set(first, R.id.Heater1, R.id.Heater2, car.optString("Heater"));
        set(first, R.id.Cruise1, R.id.Cruise2, car.optString("Cruise Control"));
        set(first, R.id.Parking1, R.id.Parking2, car.optString("Parking Sensors"));
        set(first, R.id.RearAc1, R.id.RearAc2, car.optString("Rear AC Vents"));
    }
}
