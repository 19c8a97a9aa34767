/*
 * Supplies SpecificationFragment with its own layout and a mapping of eight lighting and battery
 * fields into paired TextViews, keeping the base url() for both products.
 */
package com.solvarex.www.motorsduniya.Fregment;

import com.solvarex.www.motorsduniya.Constant.model;
import com.solvarex.www.motorsduniya.R;

/**
 * Shows the electricals of two bikes side by side.
 * Requests and blanking are SpecificationFragment's.
 */
public class ElectricalsBikeFragment extends SpecificationFragment {

    @Override
    protected int layout() {
        return R.layout.fragment_electricals_bike;
    }

    /**
     * Runs once per record of each answer; first selects the ids ending in 1 for vproductid and
     * those ending in 2 for vproductid2.
     */
    @Override
    protected void show(model bike, boolean first) {
        set(first, R.id.Headlight1, R.id.Headlight2, bike.getHeadlight());
        set(first, R.id.Projector1, R.id.Projector2, bike.getProjectorHeadlights());
        set(first, R.id.TailLight1, R.id.TailLight2, bike.getTailLight());
        set(first, R.id.LedTail1, R.id.LedTail2, bike.getlEDTailLights());
        set(first, R.id.TurnSignal1, R.id.TurnSignal2, bike.getTurnSignalLamp());
        set(first, R.id.PilotLamps1, R.id.PilotLamps2, bike.getPilotLamps());
        set(first, R.id.BatteryType1, R.id.BatteryType2, bike.getBatteryType());
        set(first, R.id.BatteryCapacity1, R.id.BatteryCapacity2, bike.getBatteryCapacity());
    }
}
