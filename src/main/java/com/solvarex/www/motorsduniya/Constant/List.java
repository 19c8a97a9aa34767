/*
 * Holds one record as plain strings behind getter and setter pairs, with no parsing, no checks and
 * no defaults beyond null. Screens create an instance, set the fields their JSON provides and read
 * them back when binding views. In the code shown, AdvancedsearchFragment sets only sno and name
 * for its spinners, and VehiclesAdapter reads name, amount, image1, productid and sno.
 */
package com.solvarex.www.motorsduniya.Constant;

/**
 * One row of any list the app shows (vehicles, news, brands, models, used vehicles): each screen
 * fills only the fields it reads.
 */
public class List {

    /**
     * Every field is a String and starts as null, so a getter returns null until its setter runs.
     * Values that look like numbers or dates are kept as text, so comparing them compares
     * characters: "9" sorts after "10".
     */
    private String sno, productid, name, description, long_description, amount, simpleamount, showroomamount, maxpower, milege, brake_type, engine, fuelcapacity, battery_type, speed, image, image1, image2, image3, image4, videospecification, video360view, type, date, owner_name, product_name, city, rate, address, contact, email, brand, model, manufacturing_Date, request_id;

    /**
     * VehiclesAdapter sends sno and productid together as extras to the detail screen, so a card
     * needs both of them set.
     */
    public String getSno() {
        return sno;
    }

    /**
     * Setters accept any value, null included, and overwrite the previous value; nothing else in
     * the object changes.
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
     * AdvancedsearchFragment reads this for the selected spinner row to build the model query and
     * the search arguments.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLong_description() {
        return long_description;
    }

    public void setLong_description(String long_description) {
        this.long_description = long_description;
    }

    /**
     * VehiclesAdapter shows this right after "Rs." with no formatting, so whatever text is stored
     * appears as it is.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * simpleamount, showroomamount and amount are separate strings; setting one leaves the others
     * unchanged.
     */
    public String getSimpleamount() {
        return simpleamount;
    }

    public void setSimpleamount(String simpleamount) {
        this.simpleamount = simpleamount;
    }

    public String getShowroomamount() {
        return showroomamount;
    }

    public void setShowroomamount(String showroomamount) {
        this.showroomamount = showroomamount;
    }

    public String getMaxpower() {
        return maxpower;
    }

    public void setMaxpower(String maxpower) {
        this.maxpower = maxpower;
    }

    public String getMilege() {
        return milege;
    }

    public void setMilege(String milege) {
        this.milege = milege;
    }

    public String getBrake_type() {
        return brake_type;
    }

    public void setBrake_type(String brake_type) {
        this.brake_type = brake_type;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public String getFuelcapacity() {
        return fuelcapacity;
    }

    public void setFuelcapacity(String fuelcapacity) {
        this.fuelcapacity = fuelcapacity;
    }

    public String getBattery_type() {
        return battery_type;
    }

    public void setBattery_type(String battery_type) {
        this.battery_type = battery_type;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * The pictures live in separate fields, image1 to image4, apart from image; VehiclesAdapter
     * uses image1 as the card's picture.
     */
    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getImage4() {
        return image4;
    }

    public void setImage4(String image4) {
        this.image4 = image4;
    }

    /**
     * The two video fields are strings like the rest, and no address format is checked here.
     */
    public String getVideospecification() {
        return videospecification;
    }

    public void setVideospecification(String videospecification) {
        this.videospecification = videospecification;
    }

    public String getVideo360view() {
        return video360view;
    }

    public void setVideo360view(String video360view) {
        this.video360view = video360view;
    }

    /**
     * Holds whatever text a screen sets. The search code shown passes "Bike" or "Car" separately,
     * through intents and bundles, not through this field.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Like date, the manufacturing date stays text, and the setter stores exactly what it
     * receives, including null or an empty string.
     */
    public String getManufacturing_Date() {
        return manufacturing_Date;
    }

    public void setManufacturing_Date(String manufacturing_Date) {
        this.manufacturing_Date = manufacturing_Date;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }
}
