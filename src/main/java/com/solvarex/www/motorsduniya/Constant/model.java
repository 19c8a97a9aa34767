/*
 * Holds one record of vehicle specification values parsed from JSON by Gson. Each field is tied to
 * an exact JSON key by its @SerializedName annotation. Gson fills the fields directly by
 * reflection, and callers read them back through the plain getters; the setters let code build or
 * change a record by hand before it is serialized again. Fields typed String receive text, while
 * fields typed Object take whatever JSON type the key carries, so callers must check the runtime
 * type before using those values. No state is shared beyond the single instance, and no method
 * validates or converts anything.
 */
package com.solvarex.www.motorsduniya.Constant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no explicit constructor, so the implicit no-argument one exists and Gson can create an
 * instance with it before assigning the fields. Adding a constructor with parameters and no
 * no-argument one would change how Gson builds the object. A key absent from the JSON leaves its
 * field null, so every getter in the class can return null.
 */
public class model {

    @SerializedName("sno")
    @Expose
    private String sno;
    /**
     * Gson's default String adapter also accepts a JSON number or boolean and stores its text, so
     * an unquoted productid 42 arrives as "42". A JSON object or array under a String-typed key
     * makes parsing fail with a syntax exception instead of leaving the field null.
     */
    @SerializedName("productid")
    @Expose
    private String productid;
    /**
     * Object fields keep the value in Gson's generic form. With default settings a JSON string
     * stays a String, a number becomes a Double, true or false becomes a Boolean, an array becomes
     * a List and an object becomes a Map. For example, "1" yields the String "1", but an unquoted
     * 1 yields the Double 1.0, which prints as "1.0".
     */
    @SerializedName("ignition")
    @Expose
    private Object ignition;
    /**
     * Because this field is an Object, one response may carry text here and another a number.
     * Casting the getter's result to String without a type check throws ClassCastException in the
     * numeric case.
     */
    @SerializedName("Mileage")
    @Expose
    private Object mileage;
    /**
     * As a String, this value keeps any text the response puts around the number. Numeric work
     * needs parsing by the caller: Integer.parseInt("150") gives 150, but the same call on text
     * containing letters throws NumberFormatException.
     */
    @SerializedName("Displacement")
    @Expose
    private String displacement;
    @SerializedName("Max_Power")
    @Expose
    private String maxPower;
    @SerializedName("Front_Brake")
    @Expose
    private Object frontBrake;
    @SerializedName("Fuel_Capacity")
    @Expose
    private String fuelCapacity;
    @SerializedName("Finance")
    @Expose
    private Object finance;
    @SerializedName("Engine_Type")
    @Expose
    private String engineType;
    /**
     * The key is read exactly as spelled in the annotation, so number_of_cyclinder is the only
     * JSON key that fills this field. A response using any other spelling leaves it null.
     */
    @SerializedName("number_of_cyclinder")
    @Expose
    private String numberOfCyclinder;
    @SerializedName("Max_Torque")
    @Expose
    private String maxTorque;
    @SerializedName("Rear_Brake")
    @Expose
    private Object rearBrake;
    @SerializedName("Body_Type")
    @Expose
    private String bodyType;
    /**
     * The Java field and its accessors use the spelling aBS while the JSON key stays "ABS". Only
     * the annotation binds the two, so the Java spelling has no effect on parsing.
     */
    @SerializedName("ABS")
    @Expose
    private Object aBS;
    @SerializedName("Mobile_Connectivity")
    @Expose
    private Object mobileConnectivity;
    @SerializedName("Odometer")
    @Expose
    private Object odometer;
    @SerializedName("Braking_Type")
    @Expose
    private Object brakingType;
    @SerializedName("Speedometer")
    @Expose
    private Object speedometer;
    /**
     * Fuel_gauge here and Fuel_Gauges further down are distinct keys filling distinct fields. Gson
     * refuses a class in which two fields declare the same serialized name, throwing
     * IllegalArgumentException when its adapter is created. Any new field must therefore use a key
     * not already in this class.
     */
    @SerializedName("Fuel_gauge")
    @Expose
    private Object fuelGauge;
    @SerializedName("Cooling_System")
    @Expose
    private Object coolingSystem;
    @SerializedName("Valve_cylinder")
    @Expose
    private Object valveCylinder;
    @SerializedName("Startings")
    @Expose
    private Object startings;
    @SerializedName("Clutch")
    @Expose
    private Object clutch;
    @SerializedName("Gear_Box")
    @Expose
    private Object gearBox;
    @SerializedName("Stroke")
    @Expose
    private Object stroke;
    @SerializedName("Drive_Type")
    @Expose
    private Object driveType;
    @SerializedName("Fuel_Supply")
    @Expose
    private Object fuelSupply;
    @SerializedName("Transmission")
    @Expose
    private Object transmission;
    @SerializedName("Bore")
    @Expose
    private Object bore;
    @SerializedName("Pass_Switch")
    @Expose
    private Object passSwitch;
    @SerializedName("Anti_Theft_Alarm")
    @Expose
    private Object antiTheftAlarm;
    @SerializedName("Console")
    @Expose
    private Object console;
    @SerializedName("Engine_Immobilizer")
    @Expose
    private Object engineImmobilizer;
    @SerializedName("Passenger_Footrest")
    @Expose
    private Object passengerFootrest;
    /**
     * From here through Wheelbase, the chassis and dimension values are Strings. Any unit text in
     * the response stays inside the value, so comparisons or arithmetic need the caller to extract
     * the number first.
     */
    @SerializedName("Chassis")
    @Expose
    private String chassis;
    @SerializedName("Front_Suspension")
    @Expose
    private String frontSuspension;
    @SerializedName("Body_Graphics")
    @Expose
    private String bodyGraphics;
    @SerializedName("Rear_Suspension")
    @Expose
    private String rearSuspension;
    @SerializedName("Length")
    @Expose
    private String length;
    @SerializedName("Height")
    @Expose
    private String height;
    @SerializedName("Ground_Clearance")
    @Expose
    private String groundClearance;
    @SerializedName("Kerb_Weight")
    @Expose
    private String kerbWeight;
    @SerializedName("Width")
    @Expose
    private String width;
    @SerializedName("Wheelbase")
    @Expose
    private String wheelbase;
    @SerializedName("Headlight")
    @Expose
    private String headlight;
    @SerializedName("Tail_Light")
    @Expose
    private String tailLight;
    @SerializedName("Turn_Signal_Lamp")
    @Expose
    private String turnSignalLamp;
    /**
     * The tyre and wheel values return to Object typing. A bare JSON number such as 29 arrives as
     * the Double 29.0, while "29" arrives as the String "29", so display code should handle both.
     */
    @SerializedName("Tyre_Size")
    @Expose
    private Object tyreSize;
    @SerializedName("Wheel_Size")
    @Expose
    private Object wheelSize;
    @SerializedName("Front_Brake_Diameter")
    @Expose
    private Object frontBrakeDiameter;
    @SerializedName("Front_Tyre_Pressure")
    @Expose
    private Object frontTyrePressure;
    @SerializedName("Rear_Tyre_Pressure")
    @Expose
    private Object rearTyrePressure;
    @SerializedName("Tyre_Type")
    @Expose
    private Object tyreType;
    @SerializedName("Wheels_Type")
    @Expose
    private Object wheelsType;
    @SerializedName("Rear_Brake_Diameter")
    @Expose
    private Object rearBrakeDiameter;
    @SerializedName("tripmeter")
    @Expose
    private Object tripmeter;
    @SerializedName("Compression_Ratio")
    @Expose
    private Object compressionRatio;
    @SerializedName("Clock")
    @Expose
    private Object clock;
    @SerializedName("Stepup_Seat")
    @Expose
    private Object stepupSeat;
    @SerializedName("Passenger_Backrest")
    @Expose
    private Object passengerBackrest;
    /**
     * This key differs from Fuel_gauge only in case and a trailing s, and each key fills its own
     * field. A response that sends only one of them leaves the other null.
     */
    @SerializedName("Fuel_Gauges")
    @Expose
    private Object fuelGauges;
    @SerializedName("Carry_Hook")
    @Expose
    private Object carryHook;
    /**
     * The key "0-60 Kmph" starts with a digit and contains a hyphen and a space, none of which a
     * Java identifier allows. The field therefore uses a different legal name, and only the
     * annotation ties it to the key.
     */
    @SerializedName("0-60 Kmph")
    @Expose
    private Object _060Kmph;
    @SerializedName("Max_speed")
    @Expose
    private Object maxSpeed;
    /**
     * The remaining lighting, battery and seat values are Strings again, with the same
     * number-to-text behaviour described for productid.
     */
    @SerializedName("Fuel_Reserve")
    @Expose
    private String fuelReserve;
    @SerializedName("Saddle_Height")
    @Expose
    private String saddleHeight;
    @SerializedName("LED_Tail_Lights")
    @Expose
    private String lEDTailLights;
    @SerializedName("Battery_Capacity")
    @Expose
    private String batteryCapacity;
    @SerializedName("Projector_Headlights")
    @Expose
    private String projectorHeadlights;
    @SerializedName("Battery_Type")
    @Expose
    private String batteryType;
    @SerializedName("Pilot_Lamps")
    @Expose
    private String pilotLamps;
    /**
     * As an Object, this value becomes a Boolean if the JSON carries true or false, a String if it
     * carries quoted text, and null if the key is absent.
     */
    @SerializedName("Radial_Tyre")
    @Expose
    private Object radialTyre;

    /**
     * Returns the stored reference as it is, with no copy and no default. Null means the key was
     * missing or explicitly null in the JSON, and the two cases cannot be told apart afterwards.
     */
    public String getSno() {
        return sno;
    }

    /**
     * Setters assign without checks, so null or empty text is stored unchanged. When such a record
     * is serialized, Gson's default settings omit null fields, so a value set to null disappears
     * from the output instead of being written as null.
     */
    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    /**
     * Object getters hand back the value Gson built. When that value is a List or a Map, it is the
     * same instance this record holds, so changing the returned collection changes the record.
     */
    public Object getIgnition() {
        return ignition;
    }

    public void setIgnition(Object ignition) {
        this.ignition = ignition;
    }

    /**
     * Returns a String, Double, Boolean, List, Map or null depending on the JSON. Callers that
     * need a number should check for a Double before parsing a String.
     */
    public Object getMileage() {
        return mileage;
    }

    public void setMileage(Object mileage) {
        this.mileage = mileage;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getMaxPower() {
        return maxPower;
    }

    public void setMaxPower(String maxPower) {
        this.maxPower = maxPower;
    }

    public Object getFrontBrake() {
        return frontBrake;
    }

    public void setFrontBrake(Object frontBrake) {
        this.frontBrake = frontBrake;
    }

    public String getFuelCapacity() {
        return fuelCapacity;
    }

    public void setFuelCapacity(String fuelCapacity) {
        this.fuelCapacity = fuelCapacity;
    }

    public Object getFinance() {
        return finance;
    }

    public void setFinance(Object finance) {
        this.finance = finance;
    }

    /**
     * Gson never calls these accessors; it reads and writes the fields directly. Renaming a getter
     * or setter therefore affects only the calling code, not parsing or serialization.
     */
    public String getEngineType() {
        return engineType;
    }

    public void setEngineType(String engineType) {
        this.engineType = engineType;
    }

    public String getNumberOfCyclinder() {
        return numberOfCyclinder;
    }

    public void setNumberOfCyclinder(String numberOfCyclinder) {
        this.numberOfCyclinder = numberOfCyclinder;
    }

    public String getMaxTorque() {
        return maxTorque;
    }

    public void setMaxTorque(String maxTorque) {
        this.maxTorque = maxTorque;
    }

    public Object getRearBrake() {
        return rearBrake;
    }

    public void setRearBrake(Object rearBrake) {
        this.rearBrake = rearBrake;
    }

    public String getBodyType() {
        return bodyType;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    /**
     * The accessor name repeats the field spelling, giving getaBS rather than a name built from
     * the JSON key. Code looking up this value must use this exact method name.
     */
    public Object getaBS() {
        return aBS;
    }

    public void setaBS(Object aBS) {
        this.aBS = aBS;
    }

    public Object getMobileConnectivity() {
        return mobileConnectivity;
    }

    public void setMobileConnectivity(Object mobileConnectivity) {
        this.mobileConnectivity = mobileConnectivity;
    }

    public Object getOdometer() {
        return odometer;
    }

    public void setOdometer(Object odometer) {
        this.odometer = odometer;
    }

    public Object getBrakingType() {
        return brakingType;
    }

    public void setBrakingType(Object brakingType) {
        this.brakingType = brakingType;
    }

    public Object getSpeedometer() {
        return speedometer;
    }

    public void setSpeedometer(Object speedometer) {
        this.speedometer = speedometer;
    }

    public Object getFuelGauge() {
        return fuelGauge;
    }

    public void setFuelGauge(Object fuelGauge) {
        this.fuelGauge = fuelGauge;
    }

    public Object getCoolingSystem() {
        return coolingSystem;
    }

    public void setCoolingSystem(Object coolingSystem) {
        this.coolingSystem = coolingSystem;
    }

    public Object getValveCylinder() {
        return valveCylinder;
    }

    public void setValveCylinder(Object valveCylinder) {
        this.valveCylinder = valveCylinder;
    }

    public Object getStartings() {
        return startings;
    }

    public void setStartings(Object startings) {
        this.startings = startings;
    }

    public Object getClutch() {
        return clutch;
    }

    public void setClutch(Object clutch) {
        this.clutch = clutch;
    }

    public Object getGearBox() {
        return gearBox;
    }

    public void setGearBox(Object gearBox) {
        this.gearBox = gearBox;
    }

    public Object getStroke() {
        return stroke;
    }

    public void setStroke(Object stroke) {
        this.stroke = stroke;
    }

    public Object getDriveType() {
        return driveType;
    }

    public void setDriveType(Object driveType) {
        this.driveType = driveType;
    }

    public Object getFuelSupply() {
        return fuelSupply;
    }

    public void setFuelSupply(Object fuelSupply) {
        this.fuelSupply = fuelSupply;
    }

    public Object getTransmission() {
        return transmission;
    }

    public void setTransmission(Object transmission) {
        this.transmission = transmission;
    }

    public Object getBore() {
        return bore;
    }

    public void setBore(Object bore) {
        this.bore = bore;
    }

    public Object getPassSwitch() {
        return passSwitch;
    }

    public void setPassSwitch(Object passSwitch) {
        this.passSwitch = passSwitch;
    }

    public Object getAntiTheftAlarm() {
        return antiTheftAlarm;
    }

    public void setAntiTheftAlarm(Object antiTheftAlarm) {
        this.antiTheftAlarm = antiTheftAlarm;
    }

    public Object getConsole() {
        return console;
    }

    public void setConsole(Object console) {
        this.console = console;
    }

    public Object getEngineImmobilizer() {
        return engineImmobilizer;
    }

    public void setEngineImmobilizer(Object engineImmobilizer) {
        this.engineImmobilizer = engineImmobilizer;
    }

    public Object getPassengerFootrest() {
        return passengerFootrest;
    }

    public void setPassengerFootrest(Object passengerFootrest) {
        this.passengerFootrest = passengerFootrest;
    }

    /**
     * This is the first getter of the String-typed chassis and dimension block. It yields raw text
     * that may include units, or null if the key was absent.
     */
    public String getChassis() {
        return chassis;
    }

    public void setChassis(String chassis) {
        this.chassis = chassis;
    }

    public String getFrontSuspension() {
        return frontSuspension;
    }

    public void setFrontSuspension(String frontSuspension) {
        this.frontSuspension = frontSuspension;
    }

    public String getBodyGraphics() {
        return bodyGraphics;
    }

    public void setBodyGraphics(String bodyGraphics) {
        this.bodyGraphics = bodyGraphics;
    }

    public String getRearSuspension() {
        return rearSuspension;
    }

    public void setRearSuspension(String rearSuspension) {
        this.rearSuspension = rearSuspension;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getGroundClearance() {
        return groundClearance;
    }

    public void setGroundClearance(String groundClearance) {
        this.groundClearance = groundClearance;
    }

    public String getKerbWeight() {
        return kerbWeight;
    }

    public void setKerbWeight(String kerbWeight) {
        this.kerbWeight = kerbWeight;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getWheelbase() {
        return wheelbase;
    }

    public void setWheelbase(String wheelbase) {
        this.wheelbase = wheelbase;
    }

    public String getHeadlight() {
        return headlight;
    }

    public void setHeadlight(String headlight) {
        this.headlight = headlight;
    }

    public String getTailLight() {
        return tailLight;
    }

    public void setTailLight(String tailLight) {
        this.tailLight = tailLight;
    }

    public String getTurnSignalLamp() {
        return turnSignalLamp;
    }

    public void setTurnSignalLamp(String turnSignalLamp) {
        this.turnSignalLamp = turnSignalLamp;
    }

    /**
     * Returns the generic Gson value for the tyre size key. A caller that formats it with toString
     * shows "17.0" for an unquoted 17, so any integer display needs a type check and conversion.
     */
    public Object getTyreSize() {
        return tyreSize;
    }

    public void setTyreSize(Object tyreSize) {
        this.tyreSize = tyreSize;
    }

    public Object getWheelSize() {
        return wheelSize;
    }

    public void setWheelSize(Object wheelSize) {
        this.wheelSize = wheelSize;
    }

    public Object getFrontBrakeDiameter() {
        return frontBrakeDiameter;
    }

    public void setFrontBrakeDiameter(Object frontBrakeDiameter) {
        this.frontBrakeDiameter = frontBrakeDiameter;
    }

    public Object getFrontTyrePressure() {
        return frontTyrePressure;
    }

    public void setFrontTyrePressure(Object frontTyrePressure) {
        this.frontTyrePressure = frontTyrePressure;
    }

    public Object getRearTyrePressure() {
        return rearTyrePressure;
    }

    public void setRearTyrePressure(Object rearTyrePressure) {
        this.rearTyrePressure = rearTyrePressure;
    }

    public Object getTyreType() {
        return tyreType;
    }

    public void setTyreType(Object tyreType) {
        this.tyreType = tyreType;
    }

    public Object getWheelsType() {
        return wheelsType;
    }

    public void setWheelsType(Object wheelsType) {
        this.wheelsType = wheelsType;
    }

    public Object getRearBrakeDiameter() {
        return rearBrakeDiameter;
    }

    public void setRearBrakeDiameter(Object rearBrakeDiameter) {
        this.rearBrakeDiameter = rearBrakeDiameter;
    }

    public Object getTripmeter() {
        return tripmeter;
    }

    public void setTripmeter(Object tripmeter) {
        this.tripmeter = tripmeter;
    }

    public Object getCompressionRatio() {
        return compressionRatio;
    }

    public void setCompressionRatio(Object compressionRatio) {
        this.compressionRatio = compressionRatio;
    }

    public Object getClock() {
        return clock;
    }

    public void setClock(Object clock) {
        this.clock = clock;
    }

    public Object getStepupSeat() {
        return stepupSeat;
    }

    public void setStepupSeat(Object stepupSeat) {
        this.stepupSeat = stepupSeat;
    }

    public Object getPassengerBackrest() {
        return passengerBackrest;
    }

    public void setPassengerBackrest(Object passengerBackrest) {
        this.passengerBackrest = passengerBackrest;
    }

    /**
     * Returns the field bound to "Fuel_Gauges", not the one bound to "Fuel_gauge". Reading the
     * wrong getter silently gives null when the response uses only the other key.
     */
    public Object getFuelGauges() {
        return fuelGauges;
    }

    public void setFuelGauges(Object fuelGauges) {
        this.fuelGauges = fuelGauges;
    }

    public Object getCarryHook() {
        return carryHook;
    }

    public void setCarryHook(Object carryHook) {
        this.carryHook = carryHook;
    }

    /**
     * Accessor for the field bound to "0-60 Kmph". As with the other Object values, an unquoted
     * number arrives as a Double.
     */
    public Object get_060Kmph() {
        return _060Kmph;
    }

    public void set_060Kmph(Object _060Kmph) {
        this._060Kmph = _060Kmph;
    }

    public Object getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(Object maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public String getFuelReserve() {
        return fuelReserve;
    }

    public void setFuelReserve(String fuelReserve) {
        this.fuelReserve = fuelReserve;
    }

    public String getSaddleHeight() {
        return saddleHeight;
    }

    public void setSaddleHeight(String saddleHeight) {
        this.saddleHeight = saddleHeight;
    }

    /**
     * The accessor name follows the field spelling lEDTailLights, so callers must use
     * getlEDTailLights. The value itself is plain text from the "LED_Tail_Lights" key.
     */
    public String getlEDTailLights() {
        return lEDTailLights;
    }

    public void setlEDTailLights(String lEDTailLights) {
        this.lEDTailLights = lEDTailLights;
    }

    public String getBatteryCapacity() {
        return batteryCapacity;
    }

    public void setBatteryCapacity(String batteryCapacity) {
        this.batteryCapacity = batteryCapacity;
    }

    public String getProjectorHeadlights() {
        return projectorHeadlights;
    }

    public void setProjectorHeadlights(String projectorHeadlights) {
        this.projectorHeadlights = projectorHeadlights;
    }

    public String getBatteryType() {
        return batteryType;
    }

    public void setBatteryType(String batteryType) {
        this.batteryType = batteryType;
    }

    public String getPilotLamps() {
        return pilotLamps;
    }

    public void setPilotLamps(String pilotLamps) {
        this.pilotLamps = pilotLamps;
    }

    /**
     * A String cast on this result fails whenever the JSON carried a boolean or a number, so test
     * with instanceof before casting.
     */
    public Object getRadialTyre() {
        return radialTyre;
    }

    /**
     * Accepts any Object. Gson serializes whatever runtime type is stored: a Boolean is written as
     * true or false, and a String as quoted text.
     */
    public void setRadialTyre(Object radialTyre) {
        this.radialTyre = radialTyre;
    }

}
