package com.solvarex.www.motorsduniya.Activity;

/**
 * The enquiry form of LoanActivity, sent for the Insurance service.
 */
public class InsuranceActivity extends LoanActivity {

    @Override
    protected String service() {
        return "Insurance";
    }
}
