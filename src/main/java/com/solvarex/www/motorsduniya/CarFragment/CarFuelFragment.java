/*
 * Fills the fuel tab of the new car comparison from the car_specification.php record, since url()
 * is inherited unchanged.
 */
package com.solvarex.www.motorsduniya.CarFragment;

import com.solvarex.www.motorsduniya.R;

import org.json.JSONObject;

/**
 * Shows the fuel specs of two cars side by side.
 * Requests and blanking are SpecificationFragment's.
 */
public class CarFuelFragment extends CarSpecifiacationFragment {

    /**
     * Every id used in show must exist in this layout.
     */
    @Override
    protected int layout() {
        return R.layout.fragment_car_fuel;
    }

    /**
     * Keys are matched by their exact text, such as "Fuel Tank Capacity"; a missing key gives an
     * empty string from optString.
     */
    @Override
    protected void show(JSONObject car, boolean first) {
        set(first, R.id.FuelTankCapacity1, R.id.FuelTankCapacity2, car.optString("Fuel Tank Capacity"));
        set(first, R.id.Emission1, R.id.Emission2, car.optString("Emission Norm"));
        set(first, R.id.MileageCity1, R.id.MileageCity2, car.optString("Mileage City"));
        set(first, R.id.MileageHighway1, R.id.MileageHighway2, car.optString("Mileage Highway"));
        set(first, R.id.TopSpeed1, R.id.TopSpeed2, car.optString("Top Speed"));
    }
}
