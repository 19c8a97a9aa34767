/*
 * Supplies SpecificationFragment with its own layout and a mapping of fourteen engine and
 * drivetrain fields into paired TextViews. It keeps the base url(), so both columns come from the
 * bike specification endpoint.
 */
package com.solvarex.www.motorsduniya.Fregment;

import com.solvarex.www.motorsduniya.Constant.model;
import com.solvarex.www.motorsduniya.R;

/**
 * Shows the engine specs of two bikes side by side.
 * Requests and blanking are SpecificationFragment's.
 */
public class EngineSpecificationFragment extends SpecificationFragment {

    @Override
    protected int layout() {
        return R.layout.fragment_engine_specification;
    }

    /**
     * Each row pairs two ids with one getter, so the Cylinders row reads getNumberOfCyclinder and
     * the Starting row reads getStartings; a null or "null" value leaves the cell blank through
     * set.
     */
    @Override
    protected void show(model bike, boolean first) {
        set(first, R.id.EngineType1, R.id.EngineType2, bike.getEngineType());
        set(first, R.id.Cylinders1, R.id.Cylinders2, bike.getNumberOfCyclinder());
        set(first, R.id.Valves1, R.id.Valves2, bike.getValveCylinder());
        set(first, R.id.Bore1, R.id.Bore2, bike.getBore());
        set(first, R.id.Stroke1, R.id.Stroke2, bike.getStroke());
        set(first, R.id.Compression1, R.id.Compression2, bike.getCompressionRatio());
        set(first, R.id.Cooling1, R.id.Cooling2, bike.getCoolingSystem());
        set(first, R.id.FuelSupply1, R.id.FuelSupply2, bike.getFuelSupply());
        set(first, R.id.Ignition1, R.id.Ignition2, bike.getIgnition());
        set(first, R.id.Starting1, R.id.Starting2, bike.getStartings());
        set(first, R.id.Clutch1, R.id.Clutch2, bike.getClutch());
        set(first, R.id.Transmission1, R.id.Transmission2, bike.getTransmission());
        set(first, R.id.GearBox1, R.id.GearBox2, bike.getGearBox());
        set(first, R.id.DriveType1, R.id.DriveType2, bike.getDriveType());
    }
}
