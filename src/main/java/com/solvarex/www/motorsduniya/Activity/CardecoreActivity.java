package com.solvarex.www.motorsduniya.Activity;

/**
 * The enquiry form of LoanActivity, sent for the Car Decor service.
 */
public class CardecoreActivity extends LoanActivity {

    @Override
    protected String service() {
        return "Car Decor";
    }
}
