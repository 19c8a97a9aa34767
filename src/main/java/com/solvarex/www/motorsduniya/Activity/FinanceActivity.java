package com.solvarex.www.motorsduniya.Activity;

/**
 * The enquiry form of LoanActivity, sent for the Finance service.
 */
public class FinanceActivity extends LoanActivity {

    @Override
    protected String service() {
        return "Finance";
    }
}
