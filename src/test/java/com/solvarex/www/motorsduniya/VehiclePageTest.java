/*
 * Drives the vehicle detail screen under Robolectric: each test starts the app, finds a named
 * vehicle card in the popular row, follows the click to ParticularVehiclesActivity, then taps its
 * controls and follows the next started activity or the latest dialog. AppHost starts the app,
 * waits, follows started screens, switches the network and sets backend answers, while toasts,
 * dialogs and started intents are read through Robolectric shadows. Login state lives in
 * MainActivity.sh, a static preferences object shared across tests, which logOut clears after each
 * test so no test starts logged in. Helpers at the end wrap the repeated steps of opening,
 * reloading, logging in and reading text.
 */
package com.solvarex.www.motorsduniya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solvarex.www.motorsduniya.Activity.LoginActivity;
import com.solvarex.www.motorsduniya.Activity.MainActivity;
import com.solvarex.www.motorsduniya.Activity.OverViewActivity;
import com.solvarex.www.motorsduniya.Activity.OverviewBikeActivity;
import com.solvarex.www.motorsduniya.Activity.OverviewCarActivity;
import com.solvarex.www.motorsduniya.Activity.ParticularVehiclesActivity;
import com.solvarex.www.motorsduniya.Activity.ReadReviewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.List;

/** The vehicle page, reached from a card of the home screen, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VehiclePageTest {

    @After
    public void logOut() {
        // MainActivity.sh is static and stays null until something sets it; commit writes
        // synchronously, so the next test already sees an empty profile.
        if (MainActivity.sh != null) {
            MainActivity.sh.edit().clear().commit();
        }
    }

    @Test
    public void vehiclePageShowsTheVehicleAndAShowroomsPrice() {
        ParticularVehiclesActivity page = open("Zenith Falcon 150");
        assertEquals("Zenith Falcon 150", text(page, R.id.toolbar_title));
        assertEquals("Rs. 85000", text(page, R.id.rate));
        assertEquals("13.8 bhp @ 8000 rpm", text(page, R.id.txpower));
        assertEquals("12 L", text(page, R.id.txfulcap));
        assertEquals("149.5 cc", text(page, R.id.txpetrol));
        assertEquals("48 kmpl", text(page, R.id.txmileage));
        assertEquals("12V 5Ah MF", text(page, R.id.txbettry));
        assertEquals("Disc / Drum", text(page, R.id.brackType));
        ViewPager pager = (ViewPager) page.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, ((ViewGroup) page.findViewById(R.id.indicator)).getChildCount());
        AppHost.settle(1500);
        AppHost.savePng(page, "vehicle-page");
        View content = (View) pager.getParent();
        AppHost.savePng(content, content.getWidth(), content.getHeight(), "vehicle-page-full");

        // The same intent plus a sid builds the page as reached from a showroom, where the
        // expected price differs in amount and ends with "/-".
        Intent fromShowroom = new Intent(page.getIntent()).putExtra("sid", "7");
        // setup takes the new activity through create, start and resume, so it loads like a
        // launched screen.
        ParticularVehiclesActivity showroom = Robolectric.buildActivity(ParticularVehiclesActivity.class, fromShowroom).setup().get();
        loaded(showroom);
        assertEquals("Rs. 87500/-", text(showroom, R.id.rate));
    }

    @Test
    public void overviewOpensTheBikeOrCarSheetThatClosesItself() {
        ParticularVehiclesActivity bike = open("Aurora Swift 125");
        bike.findViewById(R.id.overview).performClick();
        final OverviewBikeActivity bikeSheet = AppHost.follow(bike, OverviewBikeActivity.class);
        // The sheet's fields fill later, so the test waits for a non-empty mileage before
        // asserting.
        AppHost.waitFor("the bike sheet", () -> text(bikeSheet, R.id.Mileage1).length() > 0);
        assertEquals("62 kmpl", text(bikeSheet, R.id.Mileage1));
        assertEquals("29 psi", text(bikeSheet, R.id.rearrider));
        // Fields with no value are expected to stay empty rather than show a placeholder.
        assertEquals("", text(bikeSheet, R.id.finance1));
        assertEquals("", text(bikeSheet, R.id.clock));
        AppHost.settle(1000);
        AppHost.savePng(bikeSheet, "bike-sheet");
        // Tapping the close control must finish the sheet.
        bikeSheet.findViewById(R.id.cansal).performClick();
        assertTrue(bikeSheet.isFinishing());

        ParticularVehiclesActivity car = open("Meridian Tour");
        car.findViewById(R.id.overview).performClick();
        final OverviewCarActivity carSheet = AppHost.follow(car, OverviewCarActivity.class);
        AppHost.waitFor("the car sheet", () -> text(carSheet, R.id.bodytype).length() > 0);
        assertEquals("MPV", text(carSheet, R.id.bodytype));
        assertEquals("17 kmpl", text(carSheet, R.id.mileage));
        assertEquals("Automatic Climate Control", text(carSheet, R.id.aircondition));
        AppHost.settle(1000);
        AppHost.savePng(carSheet, "car-sheet");
        carSheet.findViewById(R.id.cansal).performClick();
        assertTrue(carSheet.isFinishing());
    }

    @Test
    public void tilesOpenThatPartOfTheVehicle() {
        ParticularVehiclesActivity page = open("Zenith Falcon 150");
        OverViewActivity spec = tile(page, R.id.specification, "Specification");
        assertTrue(text(spec, R.id.long_description).contains("The Falcon 150 pairs a refined 149.5cc engine"));
        // The description must show as text without raw paragraph tags.
        assertFalse(text(spec, R.id.long_description).contains("<p>"));
        AppHost.savePng(spec, "overview-specification");

        OverViewActivity images = tile(page, R.id.images, "Images");
        for (int id : new int[]{R.id.image1, R.id.image2, R.id.image3, R.id.image4}) {
            assertEquals(View.VISIBLE, images.findViewById(id).getVisibility());
        }
        // On the images tile all four image views show while the description view is gone.
        assertEquals(View.GONE, images.findViewById(R.id.description).getVisibility());

        OverViewActivity video = tile(page, R.id.video, "Video");
        video.findViewById(R.id.video2).performClick();
        // getNextStartedActivity takes the next intent from the shadow's queue of started
        // activities.
        Intent view = shadowOf(video).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://video.vehicle-portal.example/zenith-falcon-150/360", view.getDataString());

        OverViewActivity colours = tile(page, R.id.colour, "Colours");
        assertEquals("Red, Black, Matte Grey", text(colours, R.id.colours));
    }

    @Test
    public void readReviewsListsThatVehiclesReviews() {
        ParticularVehiclesActivity page = open("Zenith Falcon 150");
        page.findViewById(R.id.review).performClick();
        final ReadReviewActivity reviews = AppHost.follow(page, ReadReviewActivity.class);
        List<String> texts = reviewTexts(reviews);
        // Passing the list as the message prints every collected text when the reviewer's name is
        // missing.
        assertTrue(texts.toString(), texts.contains("Asha Verma"));
        assertTrue(texts.contains("Smooth engine and good mileage in city traffic."));
        RatingBar rating = (RatingBar) reviews.findViewById(R.id.rating);
        // A delta of 0f demands exactly four stars.
        assertEquals(4f, rating.getRating(), 0f);
        AppHost.savePng(reviews, "reviews");
    }

    @Test
    public void loginRefusesEmptyAndWrongAndKeepsTheProfile() {
        ParticularVehiclesActivity page = open("Zenith Falcon 150");
        page.findViewById(R.id.purches).performClick();
        final LoginActivity login = AppHost.follow(page, LoginActivity.class);
        // With both fields empty only the mobile error appears; the password error follows once a
        // mobile is entered.
        login.findViewById(R.id.login).performClick();
        assertEquals("Please Enter Mobile", ((EditText) login.findViewById(R.id.mobile)).getError().toString());
        ((EditText) login.findViewById(R.id.mobile)).setText("9876543210");
        login.findViewById(R.id.login).performClick();
        assertEquals("Please Enter Password", ((EditText) login.findViewById(R.id.password)).getError().toString());
        AppHost.savePng(login, "login");

        ((EditText) login.findViewById(R.id.password)).setText("wrong");
        login.findViewById(R.id.login).performClick();
        // The refusal arrives later, so the test waits for any toast before reading its text.
        AppHost.waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid Mobile or Password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // A refused login must leave no user id in the profile.
        assertNull(MainActivity.sh.getString("userid", null));

        ((EditText) login.findViewById(R.id.password)).setText("demo123");
        login.findViewById(R.id.login).performClick();
        // A successful login finishes the screen; the profile keys are then read back from the
        // shared preferences.
        AppHost.waitFor("the login", login::isFinishing);
        assertEquals("1", MainActivity.sh.getString("userid", ""));
        assertEquals("Asha Verma", MainActivity.sh.getString("name", ""));
        assertFalse(MainActivity.sh.getString("email", "").isEmpty());
        assertEquals("Pune", MainActivity.sh.getString("city", ""));
        assertEquals("Maharashtra", MainActivity.sh.getString("state", ""));
        assertFalse(MainActivity.sh.getString("loginTest", "").isEmpty());
    }

    @Test
    public void writeReviewNeedsLoginAndAPurchaseThenPostsTheReview() {
        ParticularVehiclesActivity page = open("Aurora Swift 125");
        assertEquals(View.GONE, page.findViewById(R.id.writereview).getVisibility());
        // the button shows until the vehicle's answer hides it
        page.findViewById(R.id.writereview).performClick();
        logIn(page, "9876543210", "demo123");

        // Once logged in, the purchase button opens a form dialog; ticking the terms box and
        // sending it records a purchase.
        page.findViewById(R.id.purches).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((CheckBox) form.findViewById(R.id.check)).setChecked(true);
        // Toast history is reset so the wait below only passes on the purchase's own toast.
        ShadowToast.reset();
        form.findViewById(R.id.update).performClick();
        AppHost.waitFor("the purchase", () -> ShadowToast.getTextOfLatestToast() != null);
        // Write review only shows on a newly built page, since the current page read its state
        // when it loaded.
        page = reopen(page);
        assertEquals(View.VISIBLE, page.findViewById(R.id.writereview).getVisibility());

        page.findViewById(R.id.writereview).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText text = (EditText) dialog.findViewById(R.id.editTexteview);
        // Submit checks the text first, then the rating: empty text puts an error on the field,
        // zero stars gives a toast, and only with both set does the dialog close.
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("Please Enter Review", text.getError().toString());
        text.setText("Light and easy on fuel.");
        ShadowToast.reset();
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("Tap On Stars to Rate it", ShadowToast.getTextOfLatestToast());
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(5);
        dialogPng(dialog, "write-review");
        ShadowToast.reset();
        dialog.findViewById(R.id.submit).performClick();
        // The dialog closes on submit, before the answer's toast arrives.
        assertFalse(dialog.isShowing());
        AppHost.waitFor("the review's answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Review saved", ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.review).performClick();
        List<String> texts = reviewTexts(AppHost.follow(page, ReadReviewActivity.class));
        assertTrue(texts.toString(), texts.contains("Light and easy on fuel."));
    }

    @Test
    public void purchaseRequestChecksTheFormThenSendsIt() {
        ParticularVehiclesActivity page = open("Corvo Urban");
        page.findViewById(R.id.purches).performClick();
        logIn(page, "9876543210", "demo123");
        page.findViewById(R.id.purches).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        String[] keys = {"name", "phone", "email", "city", "state"};
        int[] fields = {R.id.userName, R.id.Mobile, R.id.Email, R.id.city, R.id.state};
        for (int i = 0; i < keys.length; i++) {
            // The form comes prefilled from the stored profile; keys and fields pair up by index.
            assertEquals(MainActivity.sh.getString(keys[i], null), text(form, fields[i]));
        }
        assertEquals("Pune", text(form, R.id.city));
        dialogPng(form, "purchase-form");

        // Each case breaks one field while the others keep their prefilled values; for city and
        // state the literal text "null" is refused just like an empty one.
        assertRefused(form, R.id.userName, "", "Please Enter Name");
        assertRefused(form, R.id.Mobile, "", "Please Enter Moblie");
        assertRefused(form, R.id.city, "null", "Please Enter City");
        assertRefused(form, R.id.city, "", "Please Enter City");
        assertRefused(form, R.id.state, "null", "Please Enter State");
        assertRefused(form, R.id.state, "", "Please Enter State");
        assertRefused(form, R.id.Email, "", "Please Enter Email");
        // The format checks on number and email run here with every other field valid, so their
        // errors are the only ones possible.
        assertRefused(form, R.id.Mobile, "123", "Not Valid Number");
        assertRefused(form, R.id.Email, "asha@mail", "Enter Valid Email");

        ShadowToast.reset();
        form.findViewById(R.id.update).performClick();
        // With every field valid, the unticked terms box is the last thing that blocks the send.
        assertEquals("Accpet The Terms & Condition", ShadowToast.getTextOfLatestToast());
        ((CheckBox) form.findViewById(R.id.check)).setChecked(true);

        // With the network off the form refuses and stays open; the network is switched back on
        // before the real send so the request can go out.
        AppHost.network(false);
        form.findViewById(R.id.update).performClick();
        assertEquals("No internet Connection", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());
        AppHost.network(true);

        ShadowToast.reset();
        form.findViewById(R.id.update).performClick();
        assertFalse(form.isShowing());
        AppHost.waitFor("the purchase's answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Purchase request for Corvo Urban is sent", ShadowToast.getTextOfLatestToast());
        // A sent purchase also unlocks writing a review on a freshly built page.
        page = reopen(page);
        assertEquals(View.VISIBLE, page.findViewById(R.id.writereview).getVisibility());
    }

    @Test
    public void shareWithoutWhatsAppStartsTheMailFallback() {
        ParticularVehiclesActivity page = open("Zenith Falcon 150");
        // The empty loop drains the queue so the next intent read belongs to the share tap.
        while (shadowOf(page).getNextStartedActivity() != null) {
            // what the home screen started before
        }
        page.findViewById(R.id.imgshare).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT; with no extra package installed
        // it is an HTML mail intent naming the vehicle.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/html", mail.getType());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Zenith Falcon 150"));
        // The tap must start exactly one activity.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void shareWithWhatsAppAttachesThePicture() throws Exception {
        ParticularVehiclesActivity page = open("Zenith Falcon 150");
        // Installing this package name in the shadow package manager makes the share target that
        // package, as the assertion below checks; settle lets pending work run before the tap.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(page.getPackageManager()).installPackage(whatsApp);
        AppHost.settle(1000);
        page.findViewById(R.id.imgshare).performClick();
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The attached stream must decode into a bitmap, so an empty or broken file fails.
        try (InputStream in = page.getContentResolver().openInputStream(picture)) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }
    }

    @Test
    public void anAnswerWithoutARecordLeavesThePageAndTheBikeSheetBlank() throws Exception {
        ParticularVehiclesActivity page = open("Zenith Falcon 150");
        // Two answers without a vehicle record, an error object and an empty result array, are
        // each used only inside their own try block.
        for (String body : new String[]{"{\"error\":\"No vehicle found\"}", "{\"result\":[]}"}) {
            try (AutoCloseable backend = AppHost.backendAnswers(body, false)) {
                // Both the plain page and the showroom variant must leave the rate empty.
                for (String sid : new String[]{"null", "7"}) {
                    ParticularVehiclesActivity again = Robolectric.buildActivity(ParticularVehiclesActivity.class,
                            new Intent(page.getIntent()).putExtra("sid", sid)).setup().get();
                    // Completion is judged by the latest dialog no longer showing, because an
                    // empty rate cannot mark that the answer has arrived.
                    AppHost.waitFor("the answer", () -> !ShadowDialog.getLatestDialog().isShowing());
                    // The body and sid in the message tell which case failed.
                    assertEquals(body + " " + sid, "", text(again, R.id.rate));
                }
                // The bike sheet opened from the first page must also stay blank for each body.
                page.findViewById(R.id.overview).performClick();
                OverviewBikeActivity sheet = AppHost.follow(page, OverviewBikeActivity.class);
                AppHost.waitFor("the answer", () -> !ShadowDialog.getLatestDialog().isShowing());
                assertEquals(body, "", text(sheet, R.id.Mileage1));
            }
        }
    }

    @Test
    public void leavingTheVehiclePageStopsItsSlider() {
        ParticularVehiclesActivity page = open("Zenith Falcon 150");
        // Counts live threads whose name starts with Timer-; each new page must add exactly one,
        // and destroying the page must bring the count back.
        long timers = AppHost.threads("Timer-");
        for (String sid : new String[]{"null", "7"}) {
            ActivityController<ParticularVehiclesActivity> again = Robolectric.buildActivity(
                    ParticularVehiclesActivity.class, new Intent(page.getIntent()).putExtra("sid", sid)).setup();
            loaded(again.get());
            assertEquals(timers + 1, AppHost.threads("Timer-"));
            // Pause, stop and destroy are the steps the page goes through when the user leaves it.
            again.pause().stop().destroy();
            AppHost.waitFor("the slider's timer to end", () -> AppHost.threads("Timer-") == timers);
        }
    }

    /** Starts the app and taps the popular row's card of that vehicle. */
    private static ParticularVehiclesActivity open(final String name) {
        final Activity home = AppHost.startApp();
        final RecyclerView row = (RecyclerView) home.findViewById(R.id.popularrecycler);
        // Waits for the adapter and at least one item before searching the cards.
        AppHost.waitFor("the popular row", () -> row.getAdapter() != null && row.getAdapter().getItemCount() > 0);
        final View[] card = new View[1];
        final int[] next = {0};
        // Only attached children can be searched, so each failed check scrolls one position
        // further, wrapping by modulo: with 5 items the positions run 0, 1, 2, 3, 4, 0 until the
        // name shows. One-element arrays hold the card and counter because the lambda may only
        // capture effectively final variables.
        AppHost.waitFor(name + " in the popular row", () -> {
            card[0] = AppHost.withText(row, name);
            if (card[0] == null) {
                row.scrollToPosition(next[0]++ % row.getAdapter().getItemCount());
            }
            return card[0] != null;
        });
        View view = card[0];
        // The match is a text view inside the card, so parents are climbed until the view with id
        // card, whose click opens the vehicle.
        while (view.getId() != R.id.card) {
            view = (View) view.getParent();
        }
        view.performClick();
        return loaded(AppHost.follow(home, ParticularVehiclesActivity.class));
    }

    private static ParticularVehiclesActivity loaded(final ParticularVehiclesActivity page) {
        // A non-empty rate marks the vehicle as loaded.
        AppHost.waitFor("the vehicle", () -> text(page, R.id.rate).length() > 0);
        return page;
    }

    /** The page again, as a person sees it when coming back to the vehicle. */
    private static ParticularVehiclesActivity reopen(ParticularVehiclesActivity page) {
        // Building from the same intent runs a fresh load, so changes since then, such as a login
        // or a purchase, show.
        return loaded(Robolectric.buildActivity(ParticularVehiclesActivity.class, page.getIntent()).setup().get());
    }

    private static void logIn(Activity from, String phone, String password) {
        // The caller must already have triggered the start of the login screen from that activity.
        final LoginActivity login = AppHost.follow(from, LoginActivity.class);
        ((EditText) login.findViewById(R.id.mobile)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        AppHost.waitFor("the login", login::isFinishing);
    }

    private static OverViewActivity tile(ParticularVehiclesActivity page, int tile, String title) {
        page.findViewById(tile).performClick();
        OverViewActivity part = AppHost.follow(page, OverViewActivity.class);
        // Every tile opens the same OverViewActivity, and its title tells which part it shows.
        assertEquals(title, part.getTitle().toString());
        return part;
    }

    private static List<String> reviewTexts(final ReadReviewActivity reviews) {
        final RecyclerView list = (RecyclerView) reviews.findViewById(R.id.recyclerView);
        // Waits until every adapter item has a child view, so the collected texts cover all
        // reviews.
        AppHost.waitFor("the reviews", () -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        return AppHost.texts(list);
    }

    /** Puts value into the field, submits and checks the field's error; then puts the good value back. */
    private static void assertRefused(Dialog form, int field, String value, String error) {
        EditText edit = (EditText) form.findViewById(field);
        // The current value is kept and put back at the end, so each later case starts from a
        // valid form.
        String good = edit.getText().toString();
        edit.setText(value);
        // Clearing the error first stops a stale error from an earlier case from passing the
        // check; no error compares as null.
        edit.setError(null);
        form.findViewById(R.id.update).performClick();
        assertEquals(error, edit.getError() == null ? null : edit.getError().toString());
        edit.setText(good);
    }

    private static void dialogPng(Dialog dialog, String name) {
        // A short settle lets the dialog draw before its decor view is saved at its own size.
        AppHost.settle(300);
        View decor = dialog.getWindow().getDecorView();
        AppHost.savePng(decor, decor.getWidth(), decor.getHeight(), name);
    }

    private static String text(Activity activity, int id) {
        // Both overloads read a TextView's text as a String; the cast fails if the id belongs to
        // another kind of view.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
