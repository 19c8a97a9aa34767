/*
 * Robolectric tests for the comparison screen that the home menu opens. Each test starts the app,
 * picks two vehicles in the two spinners, presses compare and reads the ViewPager's tab pages.
 * BIKE_TABS and CAR_TABS give each tab's title and then the spec keys of its rows. walkTabs reads
 * the expected values for two product ids from stubs/data.json, waits until each page's card and
 * car2 columns show exactly those values, and then checks every cell's layout. The other tests
 * cover the placeholder choice, lost connectivity, an answer without a result, and recreating the
 * activity while tabs are still loading.
 */
package com.solvarex.www.motorsduniya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvarex.www.motorsduniya.Activity.CompareActivity;
import com.solvarex.www.motorsduniya.Activity.HomeActivity;
import com.solvarex.www.motorsduniya.Constant.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

/** Bike and car comparison, opened from the home menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompareTest {

    // each tab: its title, then the spec keys of its rows in order
    private static final String[][] BIKE_TABS = {
            {"Specification", "Mileage", "Displacement", "Max_Power", "Max_Torque", "Fuel_Capacity",
                    "Body_Type", "Mobile_Connectivity", "Finance"},
            {"Features", "ABS", "Speedometer", "tripmeter", "Odometer", "Fuel_gauge", "Console", "Clock",
                    "Pass_Switch", "Stepup_Seat", "Passenger_Backrest", "Passenger_Footrest", "Carry_Hook"},
            {"Engine", "Engine_Type", "number_of_cyclinder", "Valve_cylinder", "Bore", "Stroke",
                    "Compression_Ratio", "Cooling_System", "Fuel_Supply", "ignition", "Startings", "Clutch",
                    "Transmission", "Gear_Box", "Drive_Type"},
            {"Safety", "ABS", "Braking_Type", "Front_Brake", "Rear_Brake", "Anti_Theft_Alarm",
                    "Engine_Immobilizer"},
            {"Performance", "Mileage", "0-60 Kmph", "Max_speed"},
            {"Chassis", "Chassis", "Front_Suspension", "Body_Graphics", "Body_Type", "Rear_Suspension"},
            {"Dimensions", "Length", "Width", "Height", "Wheelbase", "Ground_Clearance", "Saddle_Height",
                    "Kerb_Weight", "Fuel_Capacity", "Fuel_Reserve"},
            {"Electricals", "Headlight", "Projector_Headlights", "Tail_Light", "LED_Tail_Lights",
                    "Turn_Signal_Lamp", "Pilot_Lamps", "Battery_Type", "Battery_Capacity"},
            {"Tyres", "Tyre_Size", "Wheel_Size", "Tyre_Type", "Wheels_Type", "Radial_Tyre",
                    "Front_Tyre_Pressure", "Rear_Tyre_Pressure", "Front_Brake_Diameter",
                    "Rear_Brake_Diameter"}};

    /**
     * Same shape as BIKE_TABS, with eleven tabs. Every key must exist in both car records or
     * values() fails on it. "Additional Features" appears in two tabs, and each tab looks it up on
     * its own.
     */
    private static final String[][] CAR_TABS = {
            {"Specification", "Body Type", "Fuel Type", "Mileage (ARAI)", "Seating Capacity", "Boot Space"},
            {"Features", "Power Steering", "Power Windows", "Central Locking", "Keyless Entry",
                    "Steering Mounted Controls"},
            {"Engine", "Engine Type", "Engine_Displacement", "Max Power", "Max_Torque", "No. of cylinder",
                    "Valves Per Cylinder", "Fuel Supply System", "Bore X Stroke", "Turbo Charger",
                    "Super Charge", "Transmission_Type", "Gear_Box", "Drive_Type"},
            {"Fuel", "Fuel Tank Capacity", "Emission Norm", "Mileage City", "Mileage Highway", "Top Speed"},
            {"Suspension", "Front Suspension", "Rear_Suspension", "Steering_Type", "Steering_Column",
                    "Turning_Radius", "Front_Brake_Type", "Rear_Brake_Type", "Acceleration", "Breaking_Time",
                    "Acceleration (0-60 kmph)", "Acceleration (0-100 kmph)", "Acceleration Quarter mile",
                    "Acceleration 40-80 kmph (4th gear)", "Braking (60-0 kmph)"},
            {"Comfort", "Air Conditioner", "Heater", "Cruise Control", "Parking Sensors", "Rear AC Vents"},
            {"Dimensions", "Length", "Width", "Height", "Wheel Base", "Ground Clearance", "Kerb Weight"},
            {"Interior", "Tachometer", "Electronic Multi-Tripmeter", "Leather Seats", "Fabric Upholstery",
                    "Leather Steering Wheel", "Glove_Compartment", "Digital_Clock",
                    "Outside Temperature Display", "Cigarette Lighter", "DigitalOdometer",
                    "Electric Adjustable Seats", "Driving Experience Control Eco",
                    "Folding Table in The Rear", "Height Adjustable Driver Seat", "Ventilated Seats",
                    "Dual Tone Dashboard", "Additional Features"},
            {"Exterior", "Alloy Wheels", "Fog Lights", "Sun Roof", "Rear Wiper", "Tyre Size"},
            {"Safety", "ABS", "Airbags", "Child Safety Locks", "Engine Immobilizer", "Rear Camera"},
            {"Entertainment", "Cd Player", "CD Changer", "DVD Player", "Radio",
                    "Audio System Remote Control", "Speakers Front", "Speakers Rear",
                    "Integrated 2DIN Audio", "USB & Auxiliary input", "Bluetooth Connectivity",
                    "Touch Screen", "Connectivity", "Internal Storage", "No of Speakers",
                    "Rear Entertainment System", "Additional Features"}};

    @Test
    public void compareBikesShowsBothBikesOnNineTabs() throws Exception {
        // open() fails with an AssertionError if either name is missing from its spinner.
        CompareActivity compare = open(R.id.compare_bike, "Compare Bikes", "Zenith Falcon 150", "Aurora Swift 125");
        compare.findViewById(R.id.compare).performClick();
        // B101 and B102 must be the productid values of the two bikes picked above, because the
        // expected columns come from those records. The PNG is saved only on the tab at index 2.
        walkTabs(compare, BIKE_TABS, "B101", "B102", "compare-bikes");
    }

    @Test
    public void compareCarsShowsBothCarsOnElevenTabs() throws Exception {
        // The two names must match records C201 and C202 in the data file, in that order, since
        // card is checked against the first id and car2 against the second.
        CompareActivity compare = open(R.id.compare_car, "Compare Cars", "Corvo Urban", "Meridian Tour");
        compare.findViewById(R.id.compare).performClick();
        walkTabs(compare, CAR_TABS, "C201", "C202", "compare-cars");
    }

    @Test
    public void placeholderLeftSelectedHidesTheColumns() {
        // Runs once per menu item. Each pass calls open(), which starts the app again through
        // AppHost.startApp.
        for (int item : new int[]{R.id.compare_bike, R.id.compare_car}) {
            boolean bike = item == R.id.compare_bike;
            CompareActivity compare = open(item, bike ? "Compare Bikes" : "Compare Cars", "Select Model",
                    bike ? "Aurora Swift 125" : "Meridian Tour");
            compare.findViewById(R.id.compare).performClick();
            ViewPager pager = compare.findViewById(R.id.view_pager);
            for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                // page() selects the tab and idles the main looper, so the page's fragment has a
                // view before its visibility is read.
                View page = page(pager, i);
                assertEquals(View.GONE, page.findViewById(R.id.card).getVisibility());
                assertEquals(View.GONE, page.findViewById(R.id.car2).getVisibility());
            }
        }
    }

    @Test
    public void offlineTabsSayNoInternetAndStayEmpty() {
        // The vehicles are picked while the network is still up, because open() needs the spinner
        // list to load first.
        CompareActivity compare = open(R.id.compare_bike, "Compare Bikes", "Zenith Falcon 150", "Select Model");
        ConnectivityManager cm = (ConnectivityManager) compare.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every NetworkInfo the shadow reports is marked DISCONNECTED, so no network type is left
        // looking connected.
        for (NetworkInfo network : cm.getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        // Clearing the toasts here means the assertion below sees only the toast caused by the
        // compare click.
        ShadowToast.reset();
        compare.findViewById(R.id.compare).performClick();
        AppHost.settle(1000);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        View page = page((ViewPager) compare.findViewById(R.id.view_pager), 0);
        // An empty text count on the first page's card column shows that nothing was filled in
        // after the failed check.
        assertEquals(0, AppHost.texts(page.findViewById(R.id.card)).size());
    }

    @Test
    public void anAnswerWithoutAResultLeavesTheColumnsBlank() throws Exception {
        for (int item : new int[]{R.id.compare_bike, R.id.compare_car}) {
            boolean bike = item == R.id.compare_bike;
            CompareActivity compare = open(item, bike ? "Compare Bikes" : "Compare Cars",
                    bike ? "Zenith Falcon 150" : "Corvo Urban", bike ? "Aurora Swift 125" : "Meridian Tour");
            // The backend answer holds only an error key and no result. Closing the resource at
            // the end of each pass ends that answer before the next menu item is opened.
            try (AutoCloseable backend = AppHost.backendAnswers("{\"error\":\"No specification found\"}", false)) {
                compare.findViewById(R.id.compare).performClick();
                ViewPager pager = compare.findViewById(R.id.view_pager);
                for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                    View page = page(pager, i);
                    // Each tab is waited on separately: the latest dialog must be hidden before
                    // that page's columns are counted, and the short settle lets any late binding
                    // run.
                    AppHost.waitFor("the answer", () -> !ShadowDialog.getLatestDialog().isShowing());
                    AppHost.settle(300);
                    assertEquals(0, AppHost.texts(page.findViewById(R.id.card)).size());
                    assertEquals(0, AppHost.texts(page.findViewById(R.id.car2)).size());
                }
            }
        }
    }

    @Test
    public void leavingWhileTheTabsLoadClosesTheirDialogs() throws Exception {
        CompareActivity compare = open(R.id.compare_car, "Compare Cars", "Corvo Urban", "Meridian Tour");
        // The backend answers with an empty result. The true flag is passed as it stands.
        try (AutoCloseable backend = AppHost.backendAnswers("{\"result\":[]}", true)) {
            compare.findViewById(R.id.compare).performClick();
            // Moving to index 7 creates the fragments of the tabs it passes through, so several
            // loading dialogs can be showing together.
            page(compare.findViewById(R.id.view_pager), 7);
            java.util.List<Dialog> loading = new ArrayList<>();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    loading.add(dialog);
                }
            }
            // Without this check, an empty list would let the loop below pass without testing
            // anything.
            assertFalse(loading.isEmpty());
            // Recreating the activity destroys the current fragments. Idling the looper lets that
            // teardown run before the dialogs are checked.
            compare.recreate();
            shadowOf(Looper.getMainLooper()).idle();
            for (Dialog dialog : loading) {
                assertFalse(dialog.isShowing());
            }
        }
    }

    /** Opens the menu item, checks the title and picks the named vehicles in the two spinners. */
    private static CompareActivity open(int item, String title, String first, String second) {
        HomeActivity home = AppHost.startApp();
        // The shadow's clickMenuItem sends the item to the home activity's options menu handler.
        shadowOf(home).clickMenuItem(item);
        CompareActivity compare = AppHost.follow(home, CompareActivity.class);
        assertEquals(title, compare.getTitle().toString());
        Spinner spinner1 = compare.findViewById(R.id.spinner1);
        // More than one item means the list has loaded beyond its first entry. spinner2 is not
        // waited on separately before select() reads it.
        AppHost.waitFor("the vehicle list", () -> spinner1.getAdapter().getCount() > 1);
        select(spinner1, first);
        select(compare.findViewById(R.id.spinner2), second);
        return compare;
    }

    /**
     * Matches by the getName() of each List item. The first match wins when names repeat, and a
     * missing name throws an AssertionError.
     */
    private static void select(Spinner spinner, String name) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (name.equals(((List) spinner.getItemAtPosition(i)).getName())) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    /** Shows each tab and checks its title and both columns against the stand-in's records. */
    private static void walkTabs(CompareActivity compare, String[][] tabs, String id1, String id2, String png)
            throws Exception {
        // The path is relative to the working directory of the test run. The JSON must have a
        // top-level "specs" array.
        JSONArray specs = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data.json")),
                StandardCharsets.UTF_8)).getJSONArray("specs");
        TabLayout tabLayout = compare.findViewById(R.id.tab_layout);
        ViewPager pager = compare.findViewById(R.id.view_pager);
        // The tab strip and the pager adapter must both hold one entry per row of tabs. A missing
        // or extra tab fails here, before any page is read.
        assertEquals(tabs.length, tabLayout.getTabCount());
        assertEquals(tabs.length, pager.getAdapter().getCount());
        for (int i = 0; i < tabs.length; i++) {
            // Selecting a tab must move the pager to the same index. This checks that the
            // TabLayout and the ViewPager are linked.
            tabLayout.getTabAt(i).select();
            assertEquals(i, pager.getCurrentItem());
            assertEquals(tabs[i][0], tabLayout.getTabAt(i).getText().toString());
            View page = page(pager, i);
            // values() drops the title at index 0, so each expected array has tabs[i].length - 1
            // entries, in row order.
            String[] want1 = values(specs, id1, tabs[i]);
            String[] want2 = values(specs, id2, tabs[i]);
            LinearLayout card = page.findViewById(R.id.card);
            LinearLayout car2 = page.findViewById(R.id.car2);
            // Arrays.equals needs the same count and order, so an extra, missing or reordered row
            // keeps the wait from ending.
            AppHost.waitFor(tabs[i][0] + " values", () -> Arrays.equals(want1, column(card))
                    && Arrays.equals(want2, column(car2)));
            // Idling lets a layout pass finish, so each cell's Layout, height and top are set
            // before they are measured.
            shadowOf(Looper.getMainLooper()).idle();
            // The card column's parent holds the label column at index 0 and the value columns
            // after it.
            assertWholeAndLinedUp(tabs[i][0], (LinearLayout) card.getParent());
            // Only the third tab is captured, once its values have matched.
            if (i == 2) {
                AppHost.savePng(compare, png);
            }
        }
    }

    private static View page(ViewPager pager, int i) {
        // The looper is idled after the move so that the fragment at index i is attached and its
        // view inflated.
        pager.setCurrentItem(i);
        shadowOf(Looper.getMainLooper()).idle();
        // instantiateItem gives the fragment the adapter holds for position i. Its view is the
        // page that the columns are read from.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView();
    }

    /** The tab's values of one record, JSON null as blank. */
    private static String[] values(JSONArray specs, String productid, String[] tab) throws Exception {
        // Linear search. The first record whose productid equals the id is used.
        for (int i = 0; i < specs.length(); i++) {
            JSONObject spec = specs.getJSONObject(i);
            if (spec.getString("productid").equals(productid)) {
                // out[k - 1] holds the value of tab[k]. For example, the Performance tab
                // {"Performance","Mileage","0-60 Kmph","Max_speed"} gives a three-element array.
                String[] out = new String[tab.length - 1];
                for (int k = 1; k < tab.length; k++) {
                    // A key absent from the record fails with the key as the message. This is
                    // stricter than a JSON null.
                    assertTrue(tab[k], spec.has(tab[k]));
                    // A JSON null becomes an empty string. A number such as 85000 comes back from
                    // getString as the text "85000".
                    out[k - 1] = spec.isNull(tab[k]) ? "" : spec.getString(tab[k]);
                }
                return out;
            }
        }
        throw new AssertionError("no spec " + productid);
    }

    /** Each cell of the label, card and car2 columns shows all its lines, and row k starts at one height. */
    private static void assertWholeAndLinedUp(String tab, LinearLayout columns) {
        // Column 0 is the label column itself, so the loop also checks the labels against their
        // own tops and counts.
        LinearLayout labels = (LinearLayout) columns.getChildAt(0);
        for (int c = 0; c < columns.getChildCount(); c++) {
            LinearLayout column = (LinearLayout) columns.getChildAt(c);
            // Every column must have exactly as many cells as the label column, so that row k
            // lines up across all columns.
            assertEquals(tab, labels.getChildCount(), column.getChildCount());
            for (int k = 0; k < column.getChildCount(); k++) {
                TextView cell = (TextView) column.getChildAt(k);
                String what = tab + ": " + cell.getText();
                // getLayout() is only set after the layout pass that walkTabs idles for.
                int lines = cell.getLayout().getLineCount();
                // A cell passes when its line count is within maxLines and its last line ends
                // inside the height left after top and bottom padding. For example, with two
                // lines, getLineBottom(1) must be no more than the height minus both paddings, so
                // no line is clipped.
                assertTrue(what, lines <= cell.getMaxLines() && cell.getLayout().getLineBottom(lines - 1)
                        <= cell.getHeight() - cell.getTotalPaddingTop() - cell.getTotalPaddingBottom());
                // Cell k of every column must start at the same top as label k.
                assertEquals(what, labels.getChildAt(k).getTop(), cell.getTop());
            }
        }
    }

    /**
     * Reads each child's text in child order. Every child is cast to TextView.
     */
    private static String[] column(LinearLayout column) {
        String[] out = new String[column.getChildCount()];
        for (int i = 0; i < out.length; i++) {
            out[i] = ((TextView) column.getChildAt(i)).getText().toString();
        }
        return out;
    }
}
