/*
 * Robolectric tests of HomeActivity from app start. They cover the home fragment's three lists,
 * the banner slider, the four tab fragments, the ask-for-price dialog, news, plain and advanced
 * search, back navigation, a permission denial, offline and empty answers, and leftover threads.
 * loaded() waits until every list holds the backend's answers. rows() binds each adapter position
 * into a fresh holder and joins its visible texts with "|", so expected rows read as
 * "title|price". fragment() returns whatever fills frame_container, which the searches replace.
 * The static HomeActivity.home reads 0 while a search screen shows and 1 after back returns home.
 */
package com.solvarex.www.motorsduniya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvarex.www.motorsduniya.Activity.HomeActivity;
import com.solvarex.www.motorsduniya.Activity.NewsActivity;
import com.solvarex.www.motorsduniya.Activity.NewsDetailActivity;
import com.solvarex.www.motorsduniya.Activity.ParticularVehiclesActivity;
import com.solvarex.www.motorsduniya.Constant.List;
import com.solvarex.www.motorsduniya.Fregment.AdvancedsearchFragment;
import com.solvarex.www.motorsduniya.Fregment.BikeLaunetabFragment;
import com.solvarex.www.motorsduniya.Fregment.CarLaunetabFragment;
import com.solvarex.www.motorsduniya.Fregment.HomeFragment;
import com.solvarex.www.motorsduniya.Fregment.SearchFragment;
import com.solvarex.www.motorsduniya.Fregment.UpcomingBiketabFragment;
import com.solvarex.www.motorsduniya.Fregment.UpcomingCartabFragment;
import com.solvarex.www.motorsduniya.Fregment.VehiclesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The home screen from the app's start: its rows and tabs, banner, used-vehicle price request, news, searches. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    @Test
    public void homeFillsEveryRowAndTabFromTheBackend() {
        HomeActivity home = loaded();
        // The banner slider's adapter holds two pages.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.pager)).getAdapter().getCount());
        // Each used-vehicle row joins its five texts in view order: title, brand, model,
        // manufacturing date and the ask button's label.
        assertEquals(Arrays.asList("Used Zenith Falcon 150|Brand: Zenith|Model: Falcon|Manufacturing Date: 2019-06|Ask for Price",
                "Used Corvo Urban|Brand: Corvo|Model: Urban|Manufacturing Date: 2020-01|Ask for Price",
                "Used Aurora Swift 125|Brand: Aurora|Model: Swift|Manufacturing Date: 2021-09|Ask for Price"), rows(home, R.id.oldrecycler));
        assertEquals(Arrays.asList("Zenith opens a new plant near Pune", "Corvo Urban gets six airbags",
                "Monsoon care tips for two-wheelers"), rows(home, R.id.newrecycler3));
        // the popular price is the simple amount
        assertEquals(Arrays.asList("Zenith Falcon 150|Rs.85000", "Aurora Swift 125|Rs.72000", "Corvo Urban|Rs.645000",
                "Meridian Tour|Rs.985000"), rows(home, R.id.popularrecycler));
        assertEquals(Arrays.asList("Zenith Falcon 150|Rs.85000", "Aurora Swift 125|Rs.72000"), tab(home, BikeLaunetabFragment.class));
        assertEquals(Arrays.asList("Corvo Urban|Rs.645000", "Meridian Tour|Rs.985000"), tab(home, CarLaunetabFragment.class));
        assertEquals(Arrays.asList("Zenith Falcon 200", "Aurora Swift Electric"), tab(home, UpcomingBiketabFragment.class));
        assertEquals(Arrays.asList("Corvo Urban EV", "Meridian Tour Hybrid"), tab(home, UpcomingCartabFragment.class));
        // The first screenshot shows the top of the home fragment.
        AppHost.savePng(home, "home-top");
        ScrollView scroll = (ScrollView) fragment(home).getView();
        // Scrolls so the tab layout sits 40 pixels below the top of the scroll view for the second
        // screenshot.
        scroll.scrollTo(0, home.findViewById(R.id.tab_layout).getTop() - 40);
        AppHost.savePng(home, "home-scrolled");
    }

    @Test
    public void bannerTapOpensItsUrl() {
        HomeActivity home = loaded();
        // the slider's timer may have moved it on: tap the page it shows
        ViewPager pager = home.findViewById(R.id.pager);
        // Only the child whose left edge equals the pager's scroll offset is the page on screen,
        // so only that one is clicked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        String[] offers = {"monsoon", "exchange"};
        // The expected URL is chosen by the current item, 0 or 1, so the test holds whichever
        // banner was showing.
        assertEquals("http://vehicle-portal.example/offers/" + offers[pager.getCurrentItem()] + ".html", intent.getDataString());
    }

    @Test
    public void askForPriceChecksTheFormThenPostsIt() {
        HomeActivity home = loaded();
        // The ask button of the first used-vehicle row opens the price dialog. The final toast
        // names that row's vehicle.
        holder(home.findViewById(R.id.oldrecycler), 0).findViewById(R.id.ask).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Idling lets the dialog lay out, so its decor view has a size before the screenshot.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = dialog.getWindow().getDecorView();
        AppHost.savePng(decor, decor.getWidth(), decor.getHeight(), "ask-for-price");
        EditText name = dialog.findViewById(R.id.editTextname);
        EditText number = dialog.findViewById(R.id.editTextnumber);
        EditText city = dialog.findViewById(R.id.editTextcity);
        View submit = dialog.findViewById(R.id.submit);
        // Fields are checked in this order: name, number, city, then the number's validity, then
        // the checkbox. Each submit reports only the first failure.
        submit.performClick();
        assertEquals("Please Enter Name", String.valueOf(name.getError()));
        name.setText("Meera");
        submit.performClick();
        assertEquals("Please Enter Contact Number", String.valueOf(number.getError()));
        // A five-digit number passes the empty check, so the city error comes first. The number is
        // only rejected as invalid once the city is filled.
        number.setText("98765");
        submit.performClick();
        assertEquals("Please Enter City", String.valueOf(city.getError()));
        city.setText("Nashik");
        submit.performClick();
        assertEquals("Not Valid Number", String.valueOf(number.getError()));
        number.setText("9988776655");
        submit.performClick();
        // A valid ten-digit number with the box unchecked is refused with a toast, not a field
        // error.
        assertEquals("Please Checked CheckBox", ShadowToast.getTextOfLatestToast());
        ((CheckBox) dialog.findViewById(R.id.check)).setChecked(true);
        submit.performClick();
        // Closing the dialog marks the answer's arrival. Only then is the toast read.
        AppHost.waitFor("the price request's answer", () -> !dialog.isShowing());
        assertEquals("Thank you Meera, your price request for Used Zenith Falcon 150 is sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newsCardsOpenTheirDetailFromHomeAndFromTheNewsMenu() {
        HomeActivity home = loaded();
        // The first news card on the home screen opens the detail for the first news row.
        holder(home.findViewById(R.id.newrecycler3), 0).performClick();
        NewsDetailActivity detail = AppHost.follow(home, NewsDetailActivity.class);
        // The detail title is empty until its answer arrives, so the wait is on a non-empty title.
        AppHost.waitFor("the news detail", () -> text(detail, R.id.tittle).length() > 0);
        assertEquals("Zenith opens a new plant near Pune", text(detail, R.id.tittle));
        assertEquals("2024-05-14", text(detail, R.id.date));
        assertTrue(text(detail, R.id.description).startsWith("Zenith has opened its third plant"));
        AppHost.savePng(detail, "news-detail");

        shadowOf(home).clickMenuItem(R.id.news);
        NewsActivity news = AppHost.follow(home, NewsActivity.class);
        RecyclerView list = news.findViewById(R.id.recyclerView);
        AppHost.waitFor("all news", () -> list.getAdapter().getItemCount() == 3);
        // The news list row joins the title and description. The expected description is two
        // sentences with no space between them.
        assertEquals("Monsoon care tips for two-wheelers|Check tyre tread and brakes before the rains."
                + "Keep the chain lubed and the lights clean.", rows(list).get(2));
        AppHost.savePng(news, "news-list");
        // The second card in the full list must open the detail with the second title.
        holder(list, 1).performClick();
        NewsDetailActivity second = AppHost.follow(news, NewsDetailActivity.class);
        AppHost.waitFor("the second news", () -> "Corvo Urban gets six airbags".equals(text(second, R.id.tittle)));
    }

    @Test
    public void searchListsMatchingVehiclesAndACardOpensTheVehicle() {
        HomeActivity home = loaded();
        // The card view switches the frame to SearchFragment.
        home.findViewById(R.id.card).performClick();
        AppHost.settle(200);
        assertTrue(fragment(home) instanceof SearchFragment);
        // Searching with an empty field only sets an error on the search box and stays on the
        // search screen.
        home.findViewById(R.id.bike).performClick();
        assertEquals("Please Enter Vehicle Name", String.valueOf(((EditText) home.findViewById(R.id.search)).getError()));
        ((EditText) home.findViewById(R.id.search)).setText("falcon");
        AppHost.savePng(home, "search");
        home.findViewById(R.id.bike).performClick();
        AppHost.settle(200);
        // After a search the static flag reads 0, which backTest relies on to send back to the
        // home fragment.
        assertEquals(0, HomeActivity.home);
        assertEquals(Arrays.asList("Zenith Falcon 150|Rs.85000"), results(home));
        AppHost.savePng(home, "vehicles");
        holder(home.findViewById(R.id.recyclerView), 0).performClick();
        Intent page = AppHost.follow(home, ParticularVehiclesActivity.class).getIntent();
        // The absent sid extra becomes the text "null" through string concatenation, so "null"
        // here means the extra was not set.
        assertEquals("B101|1|Bike|null", page.getStringExtra("productid") + "|" + page.getStringExtra("sno") + "|"
                + page.getStringExtra("type") + "|" + page.getStringExtra("sid"));
    }

    @Test
    public void backFromASearchScreenReturnsHomeAndBackFromHomeLeaves() {
        HomeActivity home = loaded();
        home.findViewById(R.id.advanced).performClick();
        AppHost.settle(200);
        assertEquals(0, HomeActivity.home);
        // The first back press from a search screen swaps in HomeFragment and sets the flag to 1
        // without finishing.
        home.onBackPressed();
        AppHost.settle(200);
        assertTrue(fragment(home) instanceof HomeFragment);
        assertEquals(1, HomeActivity.home);
        assertFalse(home.isFinishing());
        // The second back press, now from home, finishes the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void advancedSearchNeedsABrandAndListsThatBrandsModel() {
        HomeActivity home = loaded();
        home.findViewById(R.id.advanced).performClick();
        AppHost.settle(200);
        assertTrue(fragment(home) instanceof AdvancedsearchFragment);
        Spinner brand = home.findViewById(R.id.brand);
        Spinner model = home.findViewById(R.id.model);
        // The brand spinner loads bike brands before any type is picked. Its first entry is the
        // placeholder.
        AppHost.waitFor("bike brands", () -> names(brand).equals("Select Brand|Zenith|Aurora"));
        home.findViewById(R.id.search).performClick();
        // Searching while the brand is still the placeholder is refused with a toast.
        assertEquals("Please Select Brand", ShadowToast.getTextOfLatestToast());
        // Picking car reloads the brand list with the car brands.
        home.findViewById(R.id.car).performClick();
        AppHost.waitFor("car brands", () -> names(brand).equals("Select Brand|Corvo|Meridian"));
        choose(brand, 1);
        // Choosing a brand loads that brand's models into the model spinner behind its own
        // placeholder.
        AppHost.waitFor("Corvo's models", () -> names(model).equals("Select Model|Urban"));
        choose(model, 1);
        // jumpDrawablesToCurrentState ends the group's drawable transitions, so the screenshot
        // shows the final checked state.
        home.findViewById(R.id.group).jumpDrawablesToCurrentState();
        AppHost.savePng(home, "advanced-search");
        home.findViewById(R.id.search).performClick();
        AppHost.settle(200);
        Fragment vehicles = fragment(home);
        assertTrue(vehicles instanceof VehiclesFragment);
        // The vehicle list fragment receives brand, model and type as arguments, and its results
        // come from them.
        assertEquals("Corvo|Urban|Car", vehicles.getArguments().getString("brand") + "|"
                + vehicles.getArguments().getString("model") + "|" + vehicles.getArguments().getString("type"));
        assertEquals(Arrays.asList("Corvo Urban|Rs.645000"), results(home));
    }

    @Test
    public void deniedPermissionWithRationaleShowsTheDialogAndRetryAsksAgain() {
        HomeActivity home = AppHost.startApp();
        // Starting the app requests a set of permissions that includes CAMERA.
        ShadowActivity.PermissionsRequest first = shadowOf(home).getLastRequestedPermission();
        assertTrue(Arrays.asList(first.requestedPermissions).contains(Manifest.permission.CAMERA));
        // Three denials, one per requested permission. The array must stay as long as
        // requestedPermissions.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // without a rationale a denial passes quietly
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // Sent straight to the home fragment with request code 11111. The latest alert dialog
        // staying the same object shows that no dialog opened.
        fragment(home).onRequestPermissionsResult(11111, first.requestedPermissions, denied);
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
        // With a rationale enabled for CAMERA, the activity's own result handler must show the
        // "Permission Denied" dialog.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        home.onRequestPermissionsResult(first.requestCode, first.requestedPermissions, denied);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission Denied", shadowOf(dialog).getTitle().toString());
        // The positive button asks again. The new request must be a different object with the same
        // permission list.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest again = shadowOf(home).getLastRequestedPermission();
        assertNotSame(first, again);
        assertEquals(Arrays.asList(first.requestedPermissions), Arrays.asList(again.requestedPermissions));
    }

    @Test
    public void offlineEveryHomeListShowsNoInternetInsteadOfLoading() {
        // The false argument is passed as it stands. The test expects every list to fail with the
        // no-connection toast.
        HomeActivity home = AppHost.startApp(false);
        AppHost.settle(1500);
        // the home fragment and the four tab fragments each toast once
        assertEquals(5, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("No Internet Connection"));
        // None of the three home lists gets any items.
        for (int id : new int[] {R.id.oldrecycler, R.id.newrecycler3, R.id.popularrecycler}) {
            assertEquals(0, ((RecyclerView) home.findViewById(id)).getAdapter().getItemCount());
        }
        // None of the four tab fragments gets any rows. tab() also returns an empty list for a tab
        // whose view is missing.
        for (Class<?> tab : Arrays.asList(BikeLaunetabFragment.class, CarLaunetabFragment.class,
                UpcomingBiketabFragment.class, UpcomingCartabFragment.class)) {
            assertEquals(0, tab(home, tab).size());
        }
    }

    @Test
    public void anAnswerWithoutAResultLeavesTheHomeAndSearchListsEmpty() throws Exception {
        // Every request gets the error-only answer for the whole test, including the later search.
        try (AutoCloseable backend = AppHost.backendAnswers("{\"error\":\"No records found\"}", false)) {
            HomeActivity home = AppHost.startApp();
            // The "No data are avaliable" toast comes from the banner request. The settle gives
            // the other lists time to answer.
            AppHost.waitFor("the banners' answer", () -> ShadowToast.showedToast("No data are avaliable"));
            AppHost.settle(1000);
            for (int id : new int[] {R.id.oldrecycler, R.id.newrecycler3, R.id.popularrecycler}) {
                assertEquals(0, count(home, id));
            }
            // All four tab fragments exist, so their empty adapters are really checked and not
            // skipped.
            assertEquals(4, fragment(home).getChildFragmentManager().getFragments().size());
            for (Fragment tab : fragment(home).getChildFragmentManager().getFragments()) {
                assertEquals(0, ((RecyclerView) tab.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
            }
            home.findViewById(R.id.card).performClick();
            AppHost.settle(200);
            ((EditText) home.findViewById(R.id.search)).setText("falcon");
            home.findViewById(R.id.bike).performClick();
            AppHost.settle(1000);
            // The search still moves to VehiclesFragment, and its list stays empty.
            assertTrue(fragment(home) instanceof VehiclesFragment);
            assertEquals(0, count(home, R.id.recyclerView));
        }
    }

    @Test
    public void aSearchAndBackLeaveNoSliderTimerOrRequestThreadsBehind() {
        HomeActivity home = loaded();
        // Baseline counts of threads whose names start with these prefixes, taken once home is
        // fully loaded.
        long timers = AppHost.threads("Timer-");
        long dispatchers = AppHost.threads("com.android.volley.NetworkDispatcher");
        home.findViewById(R.id.card).performClick();
        AppHost.settle(200);
        ((EditText) home.findViewById(R.id.search)).setText("falcon");
        home.findViewById(R.id.bike).performClick();
        // results() waits until the search list has rows, so the search request has finished
        // before going back.
        results(home);
        home.onBackPressed();
        // Back rebuilds the home fragment. Pages in the slider show the new slider has started.
        AppHost.waitFor("the home slider", () -> fragment(home) instanceof HomeFragment
                && ((ViewPager) home.findViewById(R.id.pager)).getChildCount() > 0);
        // The thread count must fall back to the baseline, so the old slider's timer has stopped
        // and only the new one runs.
        AppHost.waitFor("the old slider's timer to end", () -> AppHost.threads("Timer-") == timers);
        // Going through a search and back must not leave extra dispatcher threads running.
        assertEquals(dispatchers, AppHost.threads("com.android.volley.NetworkDispatcher"));
    }

    /** Starts the app and waits until the home rows and tabs hold the backend's answers. */
    private static HomeActivity loaded() {
        HomeActivity home = AppHost.startApp();
        // Waits for 3 used-vehicle rows, 3 news rows, 4 popular rows, at least one slider page, 4
        // tab fragments and 2 rows in each tab. These counts match the backend data the other
        // tests expect.
        AppHost.waitFor("the home rows", () -> count(home, R.id.oldrecycler) == 3 && count(home, R.id.newrecycler3) == 3
                && count(home, R.id.popularrecycler) == 4 && ((ViewPager) home.findViewById(R.id.pager)).getChildCount() > 0
                && fragment(home).getChildFragmentManager().getFragments().size() == 4
                && tab(home, BikeLaunetabFragment.class).size() == 2 && tab(home, CarLaunetabFragment.class).size() == 2
                && tab(home, UpcomingBiketabFragment.class).size() == 2 && tab(home, UpcomingCartabFragment.class).size() == 2);
        return home;
    }

    private static Fragment fragment(HomeActivity home) {
        // The fragment in frame_container changes as searches replace it, so it is looked up again
        // on each call.
        return home.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private static int count(HomeActivity home, int id) {
        return ((RecyclerView) home.findViewById(id)).getAdapter().getItemCount();
    }

    private static View holder(RecyclerView list, int position) {
        // A holder exists only once the list has laid out that position, so the wait comes before
        // the click target is returned.
        AppHost.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(NewsDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /** The texts of every row of a list, each bound afresh through its adapter. */
    @SuppressWarnings("unchecked")
    private static java.util.List<String> rows(RecyclerView list) {
        java.util.List<String> out = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder of the row's view type is created and bound, so rows that are
            // off-screen or not laid out are read too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(String.join("|", AppHost.texts(holder.itemView)));
        }
        return out;
    }

    private static java.util.List<String> rows(HomeActivity home, int id) {
        return rows((RecyclerView) home.findViewById(id));
    }

    private static java.util.List<String> results(HomeActivity home) {
        // Waits for at least one result, so it only suits searches that are expected to find
        // something.
        AppHost.waitFor("search results", () -> count(home, R.id.recyclerView) > 0);
        return rows(home, R.id.recyclerView);
    }

    /** The rows of the home tab page held by a fragment of that class (empty while it is missing). */
    private static java.util.List<String> tab(HomeActivity home, Class<?> type) {
        for (Fragment page : fragment(home).getChildFragmentManager().getFragments()) {
            // Requires the exact class, not a subclass. A fragment without a view is skipped.
            if (page.getClass() == type && page.getView() != null) {
                return rows((RecyclerView) page.getView().findViewById(R.id.recyclerView));
            }
        }
        return new ArrayList<>();
    }

    /**
     * Picks a spinner row once the spinner has laid out its rows. Robolectric reports the pick twice
     * (at once and after layout), so the requests of both are let finish.
     */
    private static void choose(Spinner spinner, int position) {
        // Idling before the pick lets the spinner lay out its rows. Idling after it lets the
        // delayed second report run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The settle gives the requests started by both reports time to answer.
        AppHost.settle(1000);
    }

    private static String names(Spinner spinner) {
        java.util.List<String> out = new ArrayList<>();
        // A spinner with no adapter yields an empty string, so the waits that use it keep polling.
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            out.add(((List) spinner.getAdapter().getItem(i)).getName());
        }
        return String.join("|", out);
    }
}
