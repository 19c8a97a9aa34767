/*
 * Builds the home screen: a banner slider, two tab rows whose pages are child fragments, three
 * horizontal lists (old vehicles, news, popular models) and four panels that open other
 * activities. onCreateView wires every view and sends GET requests through the queue from
 * MainActivity.queue. Each list response goes to a parse method that clears and refills the list
 * its adapter was built on, then sets that adapter on its RecyclerView again. The slider request
 * is sent whatever the connection state, while the three list requests go out only when
 * haveNetworkConnection finds a connected WIFI or MOBILE network. A Timer pages the slider through
 * a main-thread Handler, and onDestroyView cancels it and dismisses the loading dialog.
 */
package com.solvarex.www.motorsduniya.Fregment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solvarex.www.motorsduniya.Activity.CardecoreActivity;
import com.solvarex.www.motorsduniya.Activity.FinanceActivity;
import com.solvarex.www.motorsduniya.Activity.HomeActivity;
import com.solvarex.www.motorsduniya.Activity.InsuranceActivity;
import com.solvarex.www.motorsduniya.Activity.LoanActivity;
import com.solvarex.www.motorsduniya.Activity.MainActivity;
import com.solvarex.www.motorsduniya.Adapter.HomeNewsAdapter;
import com.solvarex.www.motorsduniya.Adapter.HomeTabAdapter;
import com.solvarex.www.motorsduniya.Adapter.HomeUpcomingTabAdapter;
import com.solvarex.www.motorsduniya.Adapter.NewLaunchAdapter;
import com.solvarex.www.motorsduniya.Adapter.OldmotorsAdapter;
import com.solvarex.www.motorsduniya.Adapter.ViewPage;
import com.solvarex.www.motorsduniya.Constant.List;
import com.solvarex.www.motorsduniya.Constant.SliderUtils;
import com.solvarex.www.motorsduniya.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {

    View view;
    CardView card;
    /**
     * The queue and request with suffix 1 serve News and those with suffix 3 serve Popular; each
     * is reassigned on every call.
     */
    private RequestQueue mRequestQueue1,mRequestQueue3;
    private StringRequest mStringRequest1,mStringRequest3;
    RecyclerView oldrecycler, newrecycler,newrecycler3,popularrecycler;
    OldmotorsAdapter oldmotorsAdapter;
    NewLaunchAdapter newLaunchAdapter;
    HomeNewsAdapter homeNewsAdapter;
    NewLaunchAdapter popularAdapter;
    TextView advanced;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ViewPager viewPager2;
    private TabLayout tabLayout2;

    LinearLayout linloan,linfinance,lininsurance,lincardecore;

    /**
     * Backing lists handed by reference to the adapters in onCreateView: VerticalList feeds the
     * old-vehicle adapter, VerticalList2 the news adapter and VerticalList3 the popular adapter.
     * The parse methods clear and refill these same objects, so replacing them with new lists
     * would leave the adapters holding the old ones.
     */
    private ArrayList<List> VerticalList;
    private ArrayList<List> VerticalList2;
    private ArrayList<List> VerticalList3;


    /**
     * Used by getimages for the slider request; OldVehicle declares locals with the same names, so
     * its request leaves these fields untouched.
     */
    private RequestQueue mRequestQueue;
    private StringRequest mStringRequest;
    /**
     * Slider entries appended by parseResult5 and shown by the ViewPage adapter; a fresh list is
     * made each time the view is created.
     */
    java.util.List<SliderUtils> sliderImg;

    /**
     * Static, so the reference outlives one fragment instance; parseResult5 assigns mPager and the
     * timer's Runnable reads it.
     */
    private static ViewPager mPager,pager1;
    private Timer swipeTimer;

    /**
     * Index of the next slider page to show, shared by every instance because it is static, so a
     * recreated fragment resumes from the old value.
     */
    private static int currentPage = 0;
    private ArrayList<Integer> XMENArray = new ArrayList<Integer>();
    /**
     * Labels for both tab rows; tab i of each row gets pageTitle[i].
     */
    private String pageTitle[] = {"Bike", "Car" };

    // Return true if we're connected to the network.
    private boolean haveNetworkConnection() {

        // Each flag records whether a network of that type name was found connected; any other
        // type names never count toward the result.
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        ConnectivityManager cm = (ConnectivityManager)getActivity(). getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network the manager knows is checked, so one connected WIFI or MOBILE entry is
        // enough to return true.
        for (NetworkInfo ni : cm.getAllNetworkInfo()) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    haveConnectedWifi = true;

            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    haveConnectedMobile = true;

        }
        return haveConnectedWifi || haveConnectedMobile;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Kept in a field because parseResult5 later looks up the pager and indicator from this
        // view after the response arrives.
        view= inflater.inflate(R.layout.fragment_home, container, false);
        // The casts to HomeActivity here and in the click listeners assume the host is a
        // HomeActivity; any other host makes them throw ClassCastException.
        HomeActivity.home=1;
        ((HomeActivity)getActivity()).setActionBarTitle("Vehicle Portal");
        // Runs on every view creation, so on newer Android versions the permission prompt can
        // appear each time the home screen is rebuilt.
        checkRunTimePermission();
        sliderImg=new ArrayList<>();
        newrecycler= view.findViewById(R.id.newrecycler);
        card=view.findViewById(R.id.card);
        oldrecycler=view.findViewById(R.id.oldrecycler);
        newrecycler3=view.findViewById(R.id.newrecycler3);
        popularrecycler=view.findViewById(R.id.popularrecycler);
        advanced=view.findViewById(R.id.advanced);
        linloan=view.findViewById(R.id.linloan);
        linfinance=view.findViewById(R.id.linfinance);
        lininsurance=view.findViewById(R.id.lininsurance);
        lincardecore=view.findViewById(R.id.lincardecore);
        // OR-ing in the underline flag adds underlining while keeping the flags the text already
        // had.
        advanced.setPaintFlags(advanced.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        advanced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Swaps the visible content for the advanced search screen through the host's
                // loadFragment.
                Fragment fregment = new AdvancedsearchFragment();
                ((HomeActivity) getActivity()).loadFragment(fregment);
            }
        });

        // Created before the adapters below so each adapter starts bound to an empty list that the
        // responses fill later.
        VerticalList=new ArrayList<>();
        VerticalList2=new ArrayList<>();
        VerticalList3=new ArrayList<>();


        viewPager =  view.findViewById(R.id.view_pager);
        tabLayout =  view.findViewById(R.id.tab_layout);

        // make two fixed tabs
        for (int i = 0; i < 2; i++) {
            // The loop bound 2 matches the length of pageTitle, so asking for a third tab would
            // throw ArrayIndexOutOfBoundsException.
            tabLayout.addTab(tabLayout.newTab().setText(pageTitle[i]));
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The child fragment manager ties the tab pages to this fragment rather than to the
        // activity.
        final HomeTabAdapter adapter = new HomeTabAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // Swiping the pager updates the selected tab here, and selecting a tab moves the pager in
        // onTabSelected, keeping both in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });




        viewPager2 =  view.findViewById(R.id.view_pager2);
        tabLayout2 =  view.findViewById(R.id.tab_layout2);

        // make two fixed tabs
        for (int i = 0; i < 2; i++) {
            tabLayout2.addTab(tabLayout2.newTab().setText(pageTitle[i]));
        }

        tabLayout2.setTabGravity(TabLayout.GRAVITY_FILL);


        // The second row reuses the same two titles but fills its pages from
        // HomeUpcomingTabAdapter.
        final HomeUpcomingTabAdapter adapter2 = new HomeUpcomingTabAdapter(getChildFragmentManager());
        viewPager2.setAdapter(adapter2);
        viewPager2.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout2));
        tabLayout2.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager2.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Horizontal with reverseLayout false, so each list scrolls sideways starting from its
        // first item.
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        oldrecycler.setLayoutManager(layoutManager3);
        oldmotorsAdapter = new OldmotorsAdapter(VerticalList, getActivity());
        oldrecycler.setAdapter(oldmotorsAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        newrecycler3.setLayoutManager(layoutManager);
        homeNewsAdapter = new HomeNewsAdapter(VerticalList2, getActivity());
        newrecycler3.setAdapter(homeNewsAdapter);

        LinearLayoutManager layoutManager4= new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        popularrecycler.setLayoutManager(layoutManager4);
        popularAdapter = new NewLaunchAdapter(VerticalList3,getActivity());
        popularrecycler.setAdapter(popularAdapter);


        // Tapping the card opens the plain search screen in the host, as the advanced link does
        // for its own screen.
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fregment = new SearchFragment();
                ((HomeActivity) getActivity()).loadFragment(fregment);
            }
        });

        // Sent before and regardless of the connection check; with no network its empty error
        // listener simply leaves the slider blank.
        getimages();

            // With no connection only a toast appears; the three lists stay empty and nothing in
            // this code asks again later.
            if (haveNetworkConnection()) {
                OldVehicle();
                News();
                Popular();
            } else {
                Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_LONG).show();
            }
        // Each panel starts its activity with an explicit intent carrying no extras.
        linloan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(),LoanActivity.class);
                startActivity(intent);
            }
        });
        linfinance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(),FinanceActivity.class);
                startActivity(intent);
            }
        });
        lininsurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(),InsuranceActivity.class);
                startActivity(intent);
            }
        });
       lincardecore.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Intent intent=new Intent(getActivity(),CardecoreActivity.class);
               startActivity(intent);
           }
       });


        return view;
    }
    /**
     * Fetches popular models; Volley delivers the response on the main thread, where parseResult3
     * can touch the views. Errors are ignored, so the list keeps whatever it held.
     */
    private void Popular() {
        mRequestQueue3 = MainActivity.queue(getActivity());
        mStringRequest3 = new StringRequest(Request.Method.GET, "http://vehicle-portal.example/mobileapi/popular_index.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                parseResult3(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // 10000 ms is the first timeout; the library's default retry count and backoff multiplier
        // decide how often it retries and how each timeout grows.
        mStringRequest3.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue3.add(mStringRequest3);
    }
    /**
     * Clearing first means a repeat response replaces rows instead of appending. The body must be
     * an object with a "result" array; without it getJSONArray throws, the catch logs it and the
     * list stays cleared.
     */
    private void parseResult3(String result) {
        VerticalList3.clear();

        try {
            JSONObject obj = new JSONObject(result);
            JSONArray json = obj.getJSONArray("result");
            for (int i = 0; i < json.length(); i++) {
                JSONObject data = json.optJSONObject(i);
                // optString gives an empty string for a missing key, so absent fields become blank
                // text rather than errors.
                String sno = data.optString("sno");
                String productid = data.optString("productid");
                String name = data.optString("name");
                String description = data.optString("description");
                String long_description = data.optString("long_description");
                String simpleamount = data.optString("simple-amount");
                String showroomamount = data.optString("showroom-amount");
                String image1 = data.optString("image1");
                String image2 = data.optString("image2");
                String image3 = data.optString("image3");
                String image4 = data.optString("image4");
                String video_specification = data.optString("video-specification");
                String video_360view = data.optString("video-360view");
                String maxpower = data.optString("maxpower");
                String milege = data.optString("milege");
                String brake_type = data.optString("brake_type");
                String engine = data.optString("engine");
                String fuelcapacity = data.optString("fuelcapacity");
                String battery_type = data.optString("battery_type");
                String speed = data.optString("speed");
                String vehicle_type = data.optString("vehicle_type");

                List p = new List();
                p.setSno(sno);
                p.setProductid(productid);
                p.setName(name);
                p.setDescription(description);
                p.setLong_description(long_description);
                p.setMaxpower(maxpower);
                p.setMilege(milege);
                p.setBrake_type(brake_type);
                p.setEngine(engine);
                p.setFuelcapacity(fuelcapacity);
                p.setBattery_type(battery_type);
                p.setSpeed(speed);
                p.setImage1(image1);
                p.setImage2(image2);
                p.setImage3(image3);
                p.setImage4(image4);
                // The hyphenated keys map onto differently named setters: "simple-amount" to
                // setAmount and "showroom-amount" to setShowroomamount, and vehicle_type goes to
                // setType.
                p.setAmount(simpleamount);
                p.setShowroomamount(showroomamount);
                p.setVideospecification(video_specification);
                p.setVideo360view(video_360view);
                p.setType(vehicle_type);
                VerticalList3.add(p);
            }
            // Setting the same adapter again makes the RecyclerView rebind its rows from the
            // refilled list; nothing else here tells the adapter its data changed.
            popularrecycler.setAdapter(popularAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Fetches the news list the same way Popular does, with the same timeout and an error listener
     * that does nothing.
     */
    private void News() {
        mRequestQueue1 = MainActivity.queue(getActivity());
        mStringRequest1 = new StringRequest(Request.Method.GET, "http://vehicle-portal.example/mobileapi/all_news.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                parseResult2(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        mStringRequest1.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue1.add(mStringRequest1);
    }
    /**
     * News rows carry only five fields, read with optString so missing keys become empty strings.
     */
    private void parseResult2(String result) {
        VerticalList2.clear();

        try {
            JSONObject obj = new JSONObject(result);
            JSONArray json = obj.getJSONArray("result");
            for (int i = 0; i < json.length(); i++) {
                JSONObject data = json.optJSONObject(i);
                String sno = data.optString("sno");
                String name = data.optString("name");
                String image = data.optString("image");
                String description = data.optString("description");
                String date = data.optString("date");

                List p = new List();
                p.setSno(sno);
                p.setName(name);
                p.setImage(image);
                p.setDescription(description);
                p.setDate(date);

                VerticalList2.add(p);
            }
            newrecycler3.setAdapter(homeNewsAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private Dialog progressDialog;
    /**
     * Only this request shows a modal dialog; it is kept in a field so onDestroyView can close it
     * if the view goes before a response.
     */
    private void OldVehicle() {

        progressDialog = ProgressDialog.show(getActivity(), "Please wait",
                "Loading...");
        progressDialog.show();
        // Local queue and request, so the slider's fields of the same names are not overwritten.
        RequestQueue mRequestQueue = MainActivity.queue(getActivity());
        StringRequest mStringRequest = new StringRequest(Request.Method.GET, "http://vehicle-portal.example/mobileapi/old.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed before parsing, so the dialog closes even when the body fails to parse
                // and the list stays empty.
                progressDialog.dismiss();
                parseResult(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }
        });
        mStringRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(mStringRequest);
}
    /**
     * Rebuilds the old-vehicle list from the "result" array; keys are read case-sensitively, so
     * "Manufacturing_Date" must match the server's spelling exactly.
     */
    private void parseResult(String result) {
        VerticalList.clear();

        try {
            JSONObject obj = new JSONObject(result);
            JSONArray json = obj.getJSONArray("result");
            for (int i = 0; i < json.length(); i++) {

                JSONObject data = json.optJSONObject(i);

                String sno = data.optString("sno");
                String owner_name = data.optString("owner_name");
                String product_name = data.optString("product_name");
                String city = data.optString("city");
                String type = data.optString("type");
                String rate = data.optString("rate");
                String address = data.optString("address");
                String contact = data.optString("contact");
                String email = data.optString("email");
                String brand = data.optString("brand");
                String model = data.optString("model");
                String image1 = data.optString("image1");
                String image2 = data.optString("image2");
                String image3 = data.optString("image3");
                String image4 = data.optString("image4");
                String Manufacturing_Date = data.optString("Manufacturing_Date");
                String request_id = data.optString("request_id");

                List p = new List();
                p.setSno(sno);
                p.setOwner_name(owner_name);
                p.setProduct_name(product_name);
                p.setCity(city);
                p.setType(type);
                p.setRate(rate);
                p.setContact(contact);
                p.setAddress(address);
                p.setEmail(email);
                p.setBrand(brand);
                p.setModel(model);
                p.setImage1(image1);
                p.setImage2(image2);
                p.setImage3(image3);
                p.setImage4(image4);
                p.setManufacturing_Date(Manufacturing_Date);
                p.setRequest_id(request_id);

                VerticalList.add(p);

            }

            // Rebinds the adapter so the refilled list is drawn, as the other two parse methods
            // do.
            oldrecycler.setAdapter(oldmotorsAdapter);

        } catch (JSONException e) {
            e.printStackTrace();

        }

    }

    /**
     * Camera and both storage permissions are asked for in one request whose code 11111
     * onRequestPermissionsResult matches. On versions below M nothing is asked, since those
     * permissions come with the install.
     */
    private void checkRunTimePermission() {
        String[] permissionArrays = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // if android version greater than marshmallow or equals to marshmallow then
            // need to check run time permission
            requestPermissions(permissionArrays, 11111);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are left to the superclass call above.
        if (requestCode == 11111) {

            // Grant results line up with the permissions array by index, so permissions[i] names
            // the result in grantResults[i].
            for (int i = 0; i < grantResults.length; i++) {
                String permission = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // shouldShowRequestPermissionRationale is false once the user chose not to be
                    // asked again, so such denials pass without a dialog; granted permissions
                    // never open one.
                    boolean showRationale = shouldShowRequestPermissionRationale(permission);
                    if (showRationale) {
                        // one dialog asks again for all of them
                        alertView();
                        // Stopping at the first qualifying denial keeps a second dialog from
                        // opening for another denied permission.
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The slider's timer and a dialog still loading end with the view
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        // progressDialog stays null when OldVehicle never ran, for example with no network, hence
        // the check.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Requests the banner entries; the response goes to parseResult5 and an error leaves the
     * slider empty.
     */
    private void getimages() {
        mRequestQueue = MainActivity.queue(getActivity());

        mStringRequest = new StringRequest(Request.Method.GET, "http://vehicle-portal.example/mobileapi/all_application.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                parseResult5(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        });

        mStringRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        mRequestQueue.add(mStringRequest);
    }
    /**
     * Unlike the list parsers, this appends without clearing; sliderImg is reset only when
     * onCreateView runs.
     */
    private void parseResult5(String result) {


        try {

            JSONObject obj = new JSONObject(result);
            // optJSONArray returns null when "result" is missing or not an array, which leads to
            // the toast below instead of an exception.
            final JSONArray json = obj.optJSONArray("result");
            if (json!=null){
                for (int i = 0; i < json.length(); i++) {

                    JSONObject data = json.optJSONObject(i);
                    String image = data.optString("image");
                    String url = data.optString("url");

                    SliderUtils sliderUtils = new SliderUtils();

                    sliderUtils.setSliderImageUrl(image);
                    sliderUtils.setSliderUrl(url);

                    sliderImg.add(sliderUtils);

                    // The pager and indicator are rebound after each entry is added, so once the
                    // loop ends the adapter covers every entry.
                    mPager=(ViewPager)view.findViewById(R.id.pager);
                    mPager.setAdapter(new ViewPage(sliderImg,getActivity()));
                    ((CircleIndicator)view.findViewById(R.id.indicator)).setViewPager(mPager);
                    }

                // The Handler is made on the main thread, where Volley delivers this callback, so
                // posted work runs there; the Timer's own thread must not change views itself.
                final Handler handler = new Handler();

                // auto-advance the slider, wrapping back to the first page
                final Runnable Update = new Runnable() {
                    public void run() {
                        // With 3 entries the pages shown are 0, 1, 2; after page 2 currentPage is
                        // 3, equals the length and resets to 0 before the next jump, and false
                        // makes each jump unanimated.
                        if (currentPage == json.length()) {
                            currentPage = 0;
                        }
                        mPager.setCurrentItem(currentPage++, false);
                    }
                };

                // First tick after 7500 ms, then every 7500 ms; kept in a field so onDestroyView
                // can cancel it.
                swipeTimer = new Timer();
                swipeTimer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        handler.post(Update);
                    }
                }, 7500, 7500);
            }
            else {
                // Shown when "result" is absent or not an array; in that case no timer is started.
                Toast.makeText(getActivity(), "No data are avaliable", Toast.LENGTH_LONG).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();

        }

    }


    /**
     * Asks the user to reconsider a denial: the negative button only closes the dialog, leaving
     * the permissions denied, while the positive button closes it and calls checkRunTimePermission
     * to ask again for all three permissions.
     */
    private void alertView() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
        dialog.setTitle("Permission Denied")
                .setInverseBackgroundForced(true)
                .setMessage("Without those permission the app is unable to save your profile. App needs to save profile image in your external storage and also need to get profile image from camera or external storage." +
                        "Are you sure you want to deny this permission?")
                .setNegativeButton("I'M SURE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }




                })
                .setPositiveButton("RE-TRY", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // A new denial with the rationale flag still set brings this dialog back,
                        // so the prompt and dialog can repeat until the user grants or taps the
                        // negative button.
                        checkRunTimePermission();

                    }
                }).show();
    }

}
