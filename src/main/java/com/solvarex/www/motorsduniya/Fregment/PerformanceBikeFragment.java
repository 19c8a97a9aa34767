package com.solvarex.www.motorsduniya.Fregment;

import com.solvarex.www.motorsduniya.Constant.model;
import com.solvarex.www.motorsduniya.R;

/**
 * Shows the performance of two bikes side by side.
 * Requests and blanking are SpecificationFragment's.
 */
public class PerformanceBikeFragment extends SpecificationFragment {

    @Override
    protected int layout() {
        return R.layout.fragment_performance_bike;
    }

    @Override
    protected void show(model bike, boolean first) {
        set(first, R.id.Mileage1, R.id.Mileage2, bike.getMileage());
        set(first, R.id.Pickup1, R.id.Pickup2, bike.get_060Kmph());
        set(first, R.id.MaxSpeed1, R.id.MaxSpeed2, bike.getMaxSpeed());
    }
}
