package com.solvarex.www.motorsduniya.CarFragment;

import com.solvarex.www.motorsduniya.Fregment.SpecificationFragment;
import com.solvarex.www.motorsduniya.R;

import org.json.JSONObject;

/**
 * Shows the main specs of two cars side by side, as CarEngineFragment does, on
 * car_specification.php; requests and blanking are SpecificationFragment's. The other new car
 * compare tabs extend it and give only their layout and their key to view mapping in show.
 */
public class CarSpecifiacationFragment extends SpecificationFragment {

    @Override
    protected int layout() {
        return R.layout.fragment_car_specifiacation;
    }

    @Override
    protected String url() {
        return "http://carspecs.example/mobileapi/car_specification.php?productid=";
    }

    @Override
    protected void show(JSONObject car, boolean first) {
        set(first, R.id.BodyType1, R.id.BodyType2, car.optString("Body Type"));
        set(first, R.id.FuelType1, R.id.FuelType2, car.optString("Fuel Type"));
        set(first, R.id.Mileage1, R.id.Mileage2, car.optString("Mileage (ARAI)"));
        set(first, R.id.Seating1, R.id.Seating2, car.optString("Seating Capacity"));
        set(first, R.id.BootSpace1, R.id.BootSpace2, car.optString("Boot Space"));
    }
}
