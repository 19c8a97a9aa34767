/*
 * Supplies SpecificationFragment with its own layout and a mapping of nine model fields, from
 * Length to FuelReserve, into paired TextViews. It keeps the base url(), so both products come
 * from the bike specification endpoint.
 */
package com.solvarex.www.motorsduniya.Fregment;

import com.solvarex.www.motorsduniya.Constant.model;
import com.solvarex.www.motorsduniya.R;

/**
 * Shows the dimensions of two bikes side by side.
 * Requests and blanking are SpecificationFragment's.
 */
public class DimensionBikeFragment extends SpecificationFragment {

    @Override
    protected int layout() {
        return R.layout.fragment_dimension_bike;
    }

    /**
     * Replaces the base mapping entirely, so base fields such as Mileage are not written here;
     * every id pair used must exist in fragment_dimension_bike.
     */
    @Override
    protected void show(model bike, boolean first) {
        set(first, R.id.Length1, R.id.Length2, bike.getLength());
        set(first, R.id.Width1, R.id.Width2, bike.getWidth());
        set(first, R.id.Height1, R.id.Height2, bike.getHeight());
        set(first, R.id.Wheelbase1, R.id.Wheelbase2, bike.getWheelbase());
        set(first, R.id.GroundClearance1, R.id.GroundClearance2, bike.getGroundClearance());
        set(first, R.id.SaddleHeight1, R.id.SaddleHeight2, bike.getSaddleHeight());
        set(first, R.id.KerbWeight1, R.id.KerbWeight2, bike.getKerbWeight());
        set(first, R.id.FuelCapacity1, R.id.FuelCapacity2, bike.getFuelCapacity());
        set(first, R.id.FuelReserve1, R.id.FuelReserve2, bike.getFuelReserve());
    }
}
