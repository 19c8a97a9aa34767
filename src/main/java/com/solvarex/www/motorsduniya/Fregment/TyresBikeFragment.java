/*
 * Supplies SpecificationFragment with its own layout and nine tyre, wheel and brake-diameter
 * fields, keeping the base url() for both products.
 */
package com.solvarex.www.motorsduniya.Fregment;

import com.solvarex.www.motorsduniya.Constant.model;
import com.solvarex.www.motorsduniya.R;

/**
 * Shows the tyres and wheels of two bikes side by side.
 * Requests and blanking are SpecificationFragment's.
 */
public class TyresBikeFragment extends SpecificationFragment {

    @Override
    protected int layout() {
        return R.layout.fragment_tyres_bike;
    }

    /**
     * The FrontDiameter and RearDiameter rows read getFrontBrakeDiameter and getRearBrakeDiameter.
     * Each getter's value goes to the id ending in 1 when first is true, and to the one ending in
     * 2 otherwise.
     */
    @Override
    protected void show(model bike, boolean first) {
        set(first, R.id.TyreSize1, R.id.TyreSize2, bike.getTyreSize());
        set(first, R.id.WheelSize1, R.id.WheelSize2, bike.getWheelSize());
        set(first, R.id.TyreType1, R.id.TyreType2, bike.getTyreType());
        set(first, R.id.WheelsType1, R.id.WheelsType2, bike.getWheelsType());
        set(first, R.id.Radial1, R.id.Radial2, bike.getRadialTyre());
        set(first, R.id.FrontPressure1, R.id.FrontPressure2, bike.getFrontTyrePressure());
        set(first, R.id.RearPressure1, R.id.RearPressure2, bike.getRearTyrePressure());
        set(first, R.id.FrontDiameter1, R.id.FrontDiameter2, bike.getFrontBrakeDiameter());
        set(first, R.id.RearDiameter1, R.id.RearDiameter2, bike.getRearBrakeDiameter());
    }
}
