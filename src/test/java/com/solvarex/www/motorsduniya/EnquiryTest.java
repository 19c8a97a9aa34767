/*
 * Robolectric tests for the enquiry form behind four home screen tiles. Every tile's screen is
 * handled as a LoanActivity, with the same three fields and submit button. A filled form must
 * produce a toast that names the service and the person. Empty fields must be refused one at a
 * time, with an error on the first empty field and no toast.
 */
package com.solvarex.www.motorsduniya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.solvarex.www.motorsduniya.Activity.CardecoreActivity;
import com.solvarex.www.motorsduniya.Activity.FinanceActivity;
import com.solvarex.www.motorsduniya.Activity.HomeActivity;
import com.solvarex.www.motorsduniya.Activity.InsuranceActivity;
import com.solvarex.www.motorsduniya.Activity.LoanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The home screen's loan, finance, insurance and car decor tiles and their enquiry form. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EnquiryTest {

    @Test
    public void eachTileSendsAnEnquiryForItsService() {
        HomeActivity home = AppHost.startApp();
        // tiles, screens and services are parallel arrays: index i of each belongs to the same
        // tile.
        int[] tiles = {R.id.linloan, R.id.linfinance, R.id.lininsurance, R.id.lincardecore};
        Class<?>[] screens = {LoanActivity.class, FinanceActivity.class, InsuranceActivity.class, CardecoreActivity.class};
        String[] services = {"Loan", "Finance", "Insurance", "Car Decor"};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            // asSubclass throws a ClassCastException if a screen class does not extend
            // LoanActivity.
            LoanActivity form = (LoanActivity) AppHost.follow(home, screens[i].asSubclass(LoanActivity.class));
            assertEquals(services[i], form.getTitle().toString());
            fill(form, "Meera", "9988776655", "Nashik");
            // Resetting before each submit keeps the previous tile's toast from ending the wait at
            // once.
            ShadowToast.reset();
            form.findViewById(R.id.submit).performClick();
            AppHost.waitFor("the enquiry's answer", () -> ShadowToast.getTextOfLatestToast() != null);
            String answer = ShadowToast.getTextOfLatestToast();
            // The toast must contain both the service title and the entered name, not equal a
            // fixed text.
            assertTrue(answer, answer.contains(services[i]) && answer.contains("Meera"));
            if (i == 0) {
                AppHost.savePng(form, "enquiry-loan");
            }
        }
    }

    @Test
    public void emptyFieldsAreRefusedInOrderAndNothingIsSent() {
        HomeActivity home = AppHost.startApp();
        home.findViewById(R.id.linloan).performClick();
        LoanActivity form = AppHost.follow(home, LoanActivity.class);
        ShadowToast.reset();
        // With every field empty, only the name field gets an error, because name is checked
        // first.
        form.findViewById(R.id.submit).performClick();
        assertEquals("Please Enter Name", error(form, R.id.editTextname));
        fill(form, "Meera", "", "");
        form.findViewById(R.id.submit).performClick();
        assertEquals("Please Enter Contact Number", error(form, R.id.editTextnumber));
        // When the contact number is empty, the city is not checked yet and its error stays null.
        assertNull(error(form, R.id.editTextcity));
        fill(form, "Meera", "9988776655", "");
        form.findViewById(R.id.submit).performClick();
        assertEquals("Please Enter City", error(form, R.id.editTextcity));
        AppHost.settle(1000);
        // A null latest toast after the last refusal and a settle shows that no request answer was
        // shown.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * An empty string clears a field, so each call sets all three fields at once.
     */
    private static void fill(LoanActivity form, String name, String mobile, String city) {
        ((EditText) form.findViewById(R.id.editTextname)).setText(name);
        ((EditText) form.findViewById(R.id.editTextnumber)).setText(mobile);
        ((EditText) form.findViewById(R.id.editTextcity)).setText(city);
    }

    /**
     * A missing error is returned as null rather than the text "null", so assertNull can tell no
     * error from an error.
     */
    private static String error(LoanActivity form, int id) {
        CharSequence error = ((EditText) form.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }
}
