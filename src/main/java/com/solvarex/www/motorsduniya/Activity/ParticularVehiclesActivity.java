/*
 * Shows the detail page for one vehicle. It reads the product, serial, showroom and type ids from
 * the launching intent, fetches that vehicle's JSON with a Volley GET, and fills the title, price,
 * spec rows and an image slider that swipes on its own. The showroom id picks the path: the
 * literal "null" runs Vehical then parseResult2, and any other value runs Showroom then
 * parseResult. Logged-in users can send a purchase request or a star review by POST from dialogs.
 * The parsed JSON and product fields are kept in instance fields that later clicks read, so the
 * spec tiles and the share action see data only after a load has finished.
 */
package com.solvarex.www.motorsduniya.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.solvarex.www.motorsduniya.Adapter.ProductSliderAdapter;
import com.solvarex.www.motorsduniya.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParticularVehiclesActivity extends AppCompatActivity {
    /**
     * Set only from parseResult2 (from the view's drawable) or parseResult (by fetching image1
     * over HTTP).
     */
    Bitmap bitmap;
    BitmapDrawable drawable ;
    TextView name,rate,txpower,txfulcap,txpetrol,txmileage,txbettry,brackType,toolbar_title;
    ImageView imageView;
    LinearLayout overview,specification,images,video,colour;
    String sno,ssno,sproductid,sname,sdescription,slong_description,ssimple_amount,sshowroom_amount,stphone,
            svideo_specification,svideo_360view,simage1,simage2,simage3,simage4,smaxpower,smilege,sbrake_type,str_login_test
            ,sengine,sfuelcapacity,sbattery_type,sspeed,user_products,streview,userid,stname,stcity,ststate,stemail;
    RelativeLayout cansal,rcansal,imgshare;

    String type,sid,productid;
    RatingBar ratingBar,AVL_rating;
    /**
     * The last parsed vehicle response. Each spec tile forwards it as a string, so a tile tapped
     * before any load finishes sends "null", because String.valueOf(null) gives "null".
     */
    JSONObject response;
    /**
     * Assigned only by parseResult; parseResult2 uses its own local array.
     */
    JSONArray posts;

    AlertDialog alertDialo;
    EditText City,State,Email,Name,Moblie,Pincode,Address,editTexteview;
    Button submit,purches,update,writereview,review;
    CheckBox check;

    ViewPager mPager;
    Timer swipeTimer;
    /**
     * Static, so one index is shared by every instance of this activity and outlives it. A
     * reopened page resumes the auto-swipe from where the previous one stopped.
     */
    private static int currentPage = 0;
    private static Integer[] XMEN;
    private ArrayList<Integer> XMENArray = new ArrayList<>();
    /**
     * Slide URLs collected across every post in the response. It is never cleared, so each parse
     * appends to what is already there.
     */
    ArrayList<String> sliderImg;
    CircleIndicator indicator;

    /**
     * POST endpoint for purchase requests, used by Upload.
     */
    String                      HttpUrl = "http://vehicle-portal.example/mobileapi/purchase.php";
    /**
     * POST endpoint for reviews, used by Review.
     */
    String                      HttpUrl2 = "http://vehicle-portal.example/mobileapi/review.php";

    private StringRequest       mStringRequest;
    private StringRequest       mStringRequest1;
    private StringRequest       mStringRequest3;
    /**
     * All three get the shared queue from MainActivity.queue, so they may refer to the same queue
     * object.
     */
    private RequestQueue        mRequestQueue,mRequestQueue1,mRequestQueue3;
    /**
     * One dialog reference is shared by every request. Each new request overwrites it, and each
     * callback dismisses whichever dialog the field holds at that moment.
     */
    private Dialog progressDialog;

    /**
     * Reports a connection when any network entry typed WIFI or MOBILE is connected. The type
     * names are compared case-insensitively, and every other type is ignored.
     */
    private boolean haveNetworkConnection()
    {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        // Every entry is checked with no early exit. For example, a disconnected WIFI entry plus a
        // connected MOBILE entry still returns true.
        for (NetworkInfo ni : netInfo)
        {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_particular_vehicles);
        // If the shared preferences can't be read, the exception is swallowed and userid stays
        // null. A missing key gives the string "null" instead.
        try{
            userid=MainActivity.sh.getString("userid", "null");
        }catch (Exception ex){}

        // The sid extra carries the literal "null" for a vehicle with no showroom. That string,
        // not a Java null, selects the load path further down.
        Intent intent =getIntent();
        productid=intent.getStringExtra("productid");
        sno=intent.getStringExtra("sno");
        sid=intent.getStringExtra("sid");
        type=intent.getStringExtra("type");

        cansal=(RelativeLayout)findViewById(R.id.cansal);
        mPager = (ViewPager) findViewById(R.id.pager);
        indicator = (CircleIndicator) findViewById(R.id.indicator);

        cansal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sliderImg = new ArrayList<>();
        purches=(Button)findViewById(R.id.purches);
        writereview=(Button)findViewById(R.id.writereview);
        review=(Button)findViewById(R.id.review);
        // Opens the review list for this product. It passes productid under the key "product".
        review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ParticularVehiclesActivity.this,ReadReviewActivity.class);
                intent.putExtra("product",productid);
                startActivity(intent);
            }
        });

        // A non-blank loginTest preference counts as logged in. Anyone else is sent to
        // LoginActivity and no dialog is built.
        writereview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_login_test = MainActivity.sh.getString("loginTest", "");
                if (str_login_test!= null && !str_login_test.toString().trim().equals("")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ParticularVehiclesActivity.this);
                    LayoutInflater layoutInflater = (LayoutInflater )getSystemService(LAYOUT_INFLATER_SERVICE);
                    // The dialog's views are assigned to activity fields, so the inner listeners
                    // and Review read them from there. Opening the dialog again rebinds the fields
                    // to the new views.
                    final View customView =layoutInflater.inflate(R.layout.ratingbar,null);
                    ratingBar = (RatingBar) customView.findViewById(R.id.ratingBar);
                    editTexteview = (EditText) customView.findViewById(R.id.editTexteview);
                    submit = (Button) customView.findViewById(R.id.submit);
                    rcansal=(RelativeLayout)customView.findViewById(R.id.cansal);
                    rcansal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialo.dismiss();
                        }
                    });

                    // Map the touch position to a whole star count out of five
                    ratingBar.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                // Turns the touch x into whole stars. On a 500 px bar, a lift at
                                // x=230 gives (int)(0.46*5)+1 = 3, and a lift at x=10 gives
                                // (int)(0.1)+1 = 1. Half stars can't be chosen this way.
                                int val = (int) ((event.getX() / ratingBar.getWidth()) *
                                        5.0f) + 1;
                                ratingBar.setRating(val);
                                v.setPressed(false);
                            }
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                v.setPressed(true);
                            }
                            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                                v.setPressed(false);
                            }
                            // Returning true consumes every touch event, so only this handler
                            // changes the rating, not the bar's own drag handling.
                            return true;
                        }
                    } );
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Read again at submit time so a login that changed the stored id is
                            // picked up.
                            userid=MainActivity.sh.getString("userid", "null");
                            streview=editTexteview.getText().toString();
                            // Checks run in order, so only the first problem is reported. An empty
                            // review takes priority over a zero rating.
                            if (TextUtils.isEmpty(streview)) {
                                editTexteview.setError("Please Enter Review");
                            }
                            else if(ratingBar.getRating()==0) {
                                Toast.makeText( ParticularVehiclesActivity.this, "Tap On Stars to Rate it", Toast.LENGTH_SHORT ).show (  );
                            }
                            else{
                                // The dialog is closed before the request is sent. Review then
                                // shows its own progress dialog and reports the server reply.
                                alertDialo.dismiss();
                                Review(userid,productid,streview,ratingBar.getRating());
                            }
                        }
                    });
                    alertDialo=builder.create();
                    alertDialo.setView(customView);
                    alertDialo.show();
                    // Non-cancelable, so back and outside taps don't close the form. Only the
                    // cancel view or a valid submit dismisses it.
                    alertDialo.setCancelable(false);
                }
                else {
                    Intent intent=new Intent(ParticularVehiclesActivity.this,LoginActivity.class );
                    startActivity(intent);
                }
            }
        });

        purches.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_login_test = MainActivity.sh.getString("loginTest", "");
                if (str_login_test!= null && !str_login_test.toString().trim().equals("")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ParticularVehiclesActivity.this);
                    LayoutInflater layoutInflater = (LayoutInflater )getSystemService(LAYOUT_INFLATER_SERVICE);
                    // Same login gate and layout pattern as the review dialog, here for a purchase
                    // request form.
                    final View customView =layoutInflater.inflate(R.layout.activity_purches_form,null);
                    userid=MainActivity.sh.getString("userid", "null");
                    final String sName = MainActivity.sh.getString("name", "");
                    final String sMobile = MainActivity.sh.getString("phone", "");
                    final String sEmail = MainActivity.sh.getString("email", "");
                    // The City field is prefilled from the "city" preference. Missing name, phone,
                    // email, city or state keys become empty fields.
                    final String sAddress = MainActivity.sh.getString("city", "");
                    final String sState = MainActivity.sh.getString("state", "");

                    Name=(EditText)customView.findViewById(R.id.userName);
                    Email=(EditText)customView.findViewById(R.id.Email);
                    Moblie=(EditText)customView.findViewById(R.id.Mobile);
                    City=(EditText)customView.findViewById(R.id.city);
                    State=(EditText)customView.findViewById(R.id.state);
                    update=(Button)customView.findViewById ( R.id.update );
                    rcansal=(RelativeLayout)customView.findViewById(R.id.cansal);
                    rcansal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View vv) {
                            alertDialo.dismiss();
                        }
                    });
                    Name.setText ( sName );
                    Moblie.setText ( sMobile );
                    Email.setText ( sEmail );
                    City.setText ( sAddress );
                    State.setText ( sState );
                    check=(CheckBox)customView.findViewById(R.id.check);
                    update.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            stname=Name.getText().toString();
                            stphone=Moblie.getText().toString();
                            ststate=State.getText().toString();
                            stcity=City.getText().toString();
                            stemail=Email.getText().toString();
                            // Checks run top to bottom and stop at the first failure. The phone
                            // and email formats are tested only after every field is non-empty.
                            if (TextUtils.isEmpty(stname)) {
                                Name.setError("Please Enter Name");
                            }
                            else  if (TextUtils.isEmpty(stphone)) {
                                Moblie.setError("Please Enter Moblie");
                            }
                            else  if (stcity.equalsIgnoreCase("null")) {
                                City.setError("Please Enter City");
                            }
                            else if (TextUtils.isEmpty(stcity)) {
                                City.setError("Please Enter City");
                            }
                            else if (ststate.equalsIgnoreCase("null")) {
                                State.setError("Please Enter State");
                            }
                            else if (TextUtils.isEmpty(ststate)) {
                                State.setError("Please Enter State");
                            }

                            else if (TextUtils.isEmpty(stemail)) {
                                Email.setError("Please Enter Email");
                            }
                            else
                            if(isValidMobile(stphone)) {
                                if(isEmailValid(stemail)){
                                    if (haveNetworkConnection() == true) {
                                        if (check.isChecked()){
                                            // The showroom id is passed twice, so the server
                                            // receives it as both showroomid and request_by. The
                                            // form closes once the request is queued, before any
                                            // reply.
                                            Upload(userid,productid,sid,type,sid);
                                            alertDialo.dismiss();
                                        }
                                        else {
                                            Toast.makeText(ParticularVehiclesActivity.this, "Accpet The Terms & Condition", Toast.LENGTH_SHORT).show();
                                        }
                                    }else {
                                        Toast.makeText(ParticularVehiclesActivity.this, "No internet Connection", Toast.LENGTH_SHORT).show();
                                    }

                                }
                                else {
                                    Email.setError("Enter Valid Email");
                                }
                            }
                        }
                    });
                    alertDialo=builder.create();
                    alertDialo.setView(customView);
                    alertDialo.show();
                    alertDialo.setCancelable(false);
                }
                else {
                    Intent intent=new Intent(ParticularVehiclesActivity.this,LoginActivity.class );
                    startActivity(intent);
                }
            }
        });

        toolbar_title=(TextView)findViewById(R.id.toolbar_title);
        txpower=(TextView)findViewById(R.id.txpower);
        txfulcap=(TextView)findViewById(R.id.txfulcap);
        txpetrol=(TextView)findViewById(R.id.txpetrol);
        txmileage=(TextView)findViewById(R.id.txmileage);
        txbettry=(TextView)findViewById(R.id.txbettry);
        brackType=(TextView)findViewById(R.id.brackType);

        name=(TextView)findViewById(R.id.name);
        rate=(TextView)findViewById(R.id.rate);
        imageView=(ImageView)findViewById(R.id.imageView);
        imgshare=(RelativeLayout)findViewById(R.id.imgshare);

        // A sid that isn't "null" always takes the else branch. Any exception thrown while
        // starting the load is swallowed, which leaves the page unfilled.
        if(sid.equalsIgnoreCase("null")){
            try {
                Vehical(productid,sno,type,userid);
            }catch (Exception ex){ }
        }
        else if (!sid.equalsIgnoreCase("null")){
            try {
                Showroom(productid,sno,type,sid,userid);
            }catch (Exception ex){}
        }

        overview=(LinearLayout)findViewById(R.id.overview);
        specification=(LinearLayout)findViewById(R.id.specification);
        images=(LinearLayout)findViewById(R.id.images);
        video=(LinearLayout)findViewById(R.id.video);
        colour=(LinearLayout)findViewById(R.id.colour);

        overview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A type of "Car" in any letter case opens the car overview; every other type
                // opens the bike overview. Both receive the product id and the first image URL.
                if(type.equalsIgnoreCase("Car")){
                    Intent intent=new Intent(ParticularVehiclesActivity.this,OverviewCarActivity.class);
                    intent.putExtra("productid",productid);
                    intent.putExtra("simage1",simage1);
                    startActivity(intent);
                }else{
                    Intent intent=new Intent(ParticularVehiclesActivity.this,OverviewBikeActivity.class);
                    intent.putExtra("productid",productid);
                    intent.putExtra("simage1",simage1);
                    startActivity(intent);
                }
            }
        });
        specification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ParticularVehiclesActivity.this,OverViewActivity.class);
                // The four spec tiles open the same screen. Each passes the whole JSON response
                // and a title string that decides which section it shows.
                intent.putExtra("response", String.valueOf(response));
                intent.putExtra("tittle","Specification");
                startActivity(intent);
            }
        });
        images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ParticularVehiclesActivity.this,OverViewActivity.class);
                intent.putExtra("response", String.valueOf(response));
                intent.putExtra("tittle","Images");
                startActivity(intent);
            }
        });
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ParticularVehiclesActivity.this,OverViewActivity.class);
                intent.putExtra("response", String.valueOf(response));
                intent.putExtra("tittle","Video");
                startActivity(intent);
            }
        });
        colour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ParticularVehiclesActivity.this,OverViewActivity.class);
                intent.putExtra("response", String.valueOf(response));
                intent.putExtra("tittle","Colours");
                startActivity(intent);
            }
        });

        imgshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        } );
        // This listener replaces the empty one set just above. It saves the main image to external
        // storage and shares it together with the product's text.
        imgshare .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView image = (ImageView) findViewById(R.id.imageView );
                // Draws the ImageView's current content into its drawing cache, so whatever is on
                // screen at tap time is captured.
                image.buildDrawingCache();
                Bitmap icon = image.getDrawingCache();

                OutputStream out=null;
                try {
                    // The file always goes to FoodMana/myPicName.jpg under external storage, and
                    // each share overwrites the previous one. mkdirs creates the folder on first
                    // use.
                    File root = new File(Environment.getExternalStorageDirectory()+File.separator + "FoodMana" +File.separator);
                    root.mkdirs();
                    File sdImageMainDirectory = new File(root, "myPicName.jpg");
                    Uri.fromFile(sdImageMainDirectory);
                    // If opening the file fails, a toast is shown but execution continues and out
                    // stays null.
                    out = new FileOutputStream(sdImageMainDirectory);
                } catch (Exception exception) {
                    Toast.makeText(getApplicationContext(), "Error occured. Please try again later.",
                            Toast.LENGTH_SHORT).show();
                }
                // Writes PNG bytes into the .jpg-named file. PNG ignores the quality argument. Any
                // failure here, including a null stream or bitmap, is silently swallowed.
                try {
                    icon.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();
                } catch (Exception e) {}


                // The package lookup throws NameNotFoundException when the messaging app isn't
                // installed, which moves control to the mail fallback below.
                final PackageManager pm = getPackageManager();
                try {

                    Toast.makeText(getApplicationContext(), "Sharing Via Whats app !",  Toast.LENGTH_LONG).show();
                    Intent waIntent = new Intent(Intent.ACTION_SEND);
                    waIntent.setType("image/*");
                    waIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                    waIntent.setPackage("com.whatsapp");
                    // The shared file goes through a FileProvider URI. The authority is the app
                    // package plus ".fileprovider", so it must match a provider declared for that
                    // authority.
                    waIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ParticularVehiclesActivity.this, getPackageName() + ".fileprovider",
                            new File(Environment.getExternalStorageDirectory()+File.separator + "FoodMana" +File.separator + "myPicName.jpg")));
                    // The shared text is the name, short description and long description, one per
                    // line.
                    waIntent.putExtra(Intent.EXTRA_TEXT,sname+"\n"+sdescription+"\n"+slong_description);
                    startActivity(Intent.createChooser(waIntent, "Share with"));

                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(ParticularVehiclesActivity.this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();

                    // Fallback share as text/html through a "mailto:" intent. It carries no image.
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setData(Uri.parse("mailto:"));
                    sendIntent.setType ("text/html");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Your ward's academic details are here");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Please find the details attached....");
                    // Putting EXTRA_TEXT again replaces the earlier value under that key. The sent
                    // body is two blank lines followed by the name and descriptions.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "\n\n"+sname+"\n"+sdescription+"\n"+slong_description);

                    try {
                        startActivity(Intent.createChooser(sendIntent, "Send mail..."));
                        // Closes this page once the chooser has started. If no app can take the
                        // intent, the toast is shown and the page stays open.
                        finish();
                        Log.i("Finished Data", "");
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(ParticularVehiclesActivity.this, "No way you can share Reciepies,enjoy alone :-P", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The slider's timer and a dialog still loading end with the page
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds a send intent aimed at one package, with the image URI and the text "name price addr"
     * joined by single spaces. The receiver gets read permission on the URI.
     */
    private void prepareShareIntent(Bitmap bitmap, String name, String price, String addr) {
        Uri bmpUri = getLocalBitmapUri(bitmap);
        Intent share_intent = new Intent();
        share_intent.setPackage("com.whatsapp");
        share_intent.setAction(Intent.ACTION_SEND);
        share_intent.putExtra(Intent.EXTRA_TEXT, name + " " + price + " " + addr);
        share_intent.putExtra(Intent.EXTRA_STREAM, bmpUri);
        share_intent.setType("image/*");
        share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share_intent, "Share Opportunity"));
    }

    private Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        // Store image in the app's external pictures directory
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "share_image_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            try {
                // A failed close is only logged, and the URI is still returned for the written
                // file.
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            bmpUri = Uri.fromFile(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Posts one review as form fields and shows the server's raw reply, or the Volley error text,
     * in a long toast.
     */
    private void Review(final String userid,final String vehcile_id,final String streview, final float rate) {
        // ProgressDialog.show already displays the dialog; the next show call repeats that.
        progressDialog = ProgressDialog.show(ParticularVehiclesActivity.this,"Please wait", "Loading...");
        progressDialog.show();
        StringRequest stringRequest3 = new StringRequest(Request.Method.POST, HttpUrl2, new Response.Listener<String>()
        {
            @Override
            public void onResponse(String ServerResponse) {
                progressDialog.dismiss();
                Toast.makeText(ParticularVehiclesActivity.this,""+ServerResponse.toString(),Toast.LENGTH_LONG).show();

           }
        }, new Response.ErrorListener() {
           @Override
            public void onErrorResponse(VolleyError volleyError)
            {
                progressDialog.dismiss();
                Toast.makeText(ParticularVehiclesActivity.this,volleyError.toString(),Toast.LENGTH_LONG).show();
                 }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("review", streview);
                // The float rating goes out in its float text form, so 3 stars is sent as "3.0".
                params.put("rating",  String.valueOf(rate));
                params.put("userid", userid);
                params.put("vehcile_id", vehcile_id);
                return params;
            }
        };

        // Each attempt times out after 10000 ms. Retries and backoff use Volley's defaults.
        stringRequest3.setRetryPolicy(new DefaultRetryPolicy ( 10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = MainActivity.queue(ParticularVehiclesActivity.this);
        requestQueue.add(stringRequest3);

    }

    /**
     * Sends the purchase request as form fields. The parameter named productid is sent under the
     * key vehcile_id, which is the spelling the server key uses here.
     */
    private void Upload(final String userid, final String productid, final String sid, final String type,final String request_by){
        progressDialog = ProgressDialog.show(ParticularVehiclesActivity.this,"Please wait", "Loading...");
        progressDialog.show();


        StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUrl, new Response.Listener<String>()
        {

            @Override
            public void onResponse(String ServerResponse) {

                progressDialog.dismiss();
                Toast.makeText(ParticularVehiclesActivity.this,""+ServerResponse.toString(),Toast.LENGTH_LONG).show();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError)
            {

                progressDialog.dismiss();

                Toast.makeText(ParticularVehiclesActivity.this,volleyError.toString(),Toast.LENGTH_LONG).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("userid", userid);
                params.put("vehcile_id", productid);
                params.put("showroomid", sid);
                params.put("request_by", request_by);
                params.put("vehcile_type", type);
                return params;
            }

        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy ( 10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        RequestQueue requestQueue = MainActivity.queue(ParticularVehiclesActivity.this);
        requestQueue.add(stringRequest);
    }

    /**
     * Loads a vehicle that has no showroom. The GET carries productid, sno, type and userid, and a
     * successful reply is handed to parseResult2.
     */
    private void Vehical(String productid,String sno,String type,String userid) {
        progressDialog = ProgressDialog.show(ParticularVehiclesActivity.this,"Please wait", "Loading...");
        progressDialog.show();
        // Values are joined into the query as-is, with no URL encoding. A userid that was never
        // loaded is sent as the text "null".
        String url="http://vehicle-portal.example/mobileapi/vehicle.php?productid="+productid+"&sno="+sno+"&type="+type+"&userid="+userid;
        mRequestQueue = MainActivity.queue(ParticularVehiclesActivity.this);
        mStringRequest = new StringRequest(com.android.volley.Request.Method.GET, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        // Volley delivers responses on the main thread, so parseResult2 can update
                        // views directly.
                        parseResult2(response);

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        // On failure the dialog is only dismissed, so the page stays unfilled with
                        // no message.
                        progressDialog.dismiss();
                      }
                });
        mStringRequest.setRetryPolicy(new DefaultRetryPolicy ( 10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(mStringRequest);

    }

    /**
     * Fills the page for the no-showroom path from {"result":[...]}. The price shown is
     * "simple-amount", and the slider and its auto-swipe timer are started at the end.
     */
    private void parseResult2(String json){
        try {
            response = new JSONObject(json);
            // Held in a local variable, so the posts field keeps whatever parseResult last stored.
            JSONArray posts = response.getJSONArray("result");
            // An unknown vehicle gives an empty array: nothing to show
            if (posts.length() == 0) {
                return;
            }
            // Each post overwrites the same scalar fields, so the text shown comes from the last
            // post. Images from every post are appended, so two posts with two images each give
            // four slides.
            for(int i=0;i<posts.length();i++){
                JSONObject post=posts.optJSONObject(i);
                // optString never returns null. A missing key gives "" and a JSON null gives the
                // text "null", which is why the checks below test for "null" and "".
                ssno=post.optString("sno");
                sproductid=post.optString("productid");
                sname=post.optString("name");
                sdescription=post.optString("description");
                slong_description=post.optString("long_description");
                ssimple_amount=post.optString("simple-amount");
                sshowroom_amount=post.optString("showroom-amount");
                svideo_specification=post.optString("video-specification");
                svideo_360view=post.optString("video-360view");
                simage1=post.optString("image1");
                simage2=post.optString("image2");
                simage3=post.optString("image3");
                simage4=post.optString("image4");
                smaxpower=post.optString("maxpower");
                smilege=post.optString("milege");
                sbrake_type=post.optString("brake_type");
                sengine=post.optString("engine");
                sfuelcapacity=post.optString("fuelcapacity");
                sbattery_type=post.optString("battery_type");
                sspeed=post.optString("speed");
                user_products=post.optString("user_products");
                try{

                    // Adds an image only when it is neither "" nor "null". equalsIgnoreCase(null)
                    // is always false, so it has no effect on the result.
                    if(simage1.equalsIgnoreCase("null")||simage1.equalsIgnoreCase("")||simage1.equalsIgnoreCase(null)){

                    }else {

                        sliderImg.add(simage1);
                    }
                    if(simage2.equalsIgnoreCase("null")||simage2.equalsIgnoreCase("")||simage2.equalsIgnoreCase(null)){

                    }else {
                        sliderImg.add(simage2);}

                    if(simage3.equalsIgnoreCase("null")||simage3.equalsIgnoreCase("")||simage3.equalsIgnoreCase(null)){

                    }else {
                        sliderImg.add(simage3);}

                    if(simage4.equalsIgnoreCase("null")||simage4.equalsIgnoreCase("")||simage4.equalsIgnoreCase(null)){

                    }else {
                        sliderImg.add(simage4);}
                }catch (Exception ex){ }
            }

            try{
                // Exactly "1", in any case, shows the write-review button; any other value hides
                // it.
                if (user_products.equalsIgnoreCase("1")){
                    writereview.setVisibility(View.VISIBLE);
                }
                else {
                    writereview.setVisibility(View.GONE);
                }
            }catch (Exception ex){}

            toolbar_title.setText ( sname );
            name.setText(sname);
            // Example: a simple-amount of 55000 shows as "Rs. 55000".
            rate.setText("Rs. "+ssimple_amount);
            Glide.with(ParticularVehiclesActivity.this).load(simage1).into(imageView);
            // Reads whatever drawable the view holds at this moment. A missing drawable or one
            // that isn't a BitmapDrawable throws, and the catch leaves bitmap unchanged.
            try{
                drawable = (BitmapDrawable) imageView.getDrawable();
                bitmap = drawable.getBitmap();
            }catch (Exception ex){ }
            try{
                // A spec the server sent as JSON null shows as blank. Any other value, including
                // "", is shown as received.
                if (!smaxpower.equalsIgnoreCase("null")&&smaxpower.equalsIgnoreCase(null)==false){
                    txpower.setText(smaxpower);
                }else{
                    txpower.setText("");
                }

                if (!sfuelcapacity.equalsIgnoreCase("null")&&sfuelcapacity.equalsIgnoreCase(null)==false){
                    txfulcap.setText(sfuelcapacity);
                }else{
                    txfulcap.setText("");
                }

                if (!sengine.equalsIgnoreCase("null")&&sengine.equalsIgnoreCase(null)==false){
                    txpetrol.setText(sengine);
                }else{
                    txpetrol.setText("");
                }

                if (!smilege.equalsIgnoreCase("null")&&smilege.equalsIgnoreCase(null)==false){
                    txmileage.setText(smilege);
                }else{
                    txmileage.setText("");
                }

                if (!sbattery_type.equalsIgnoreCase("null")&&sbattery_type.equalsIgnoreCase(null)==false){
                    txbettry.setText(sbattery_type);
                }else{
                    txbettry.setText("");
                }

                if (!sbrake_type.equalsIgnoreCase("null")&&sbrake_type.equalsIgnoreCase(null)==false){
                    brackType.setText(sbrake_type);
                }else{
                    brackType.setText("");
                }
            }catch (Exception ex){}

            // The adapter gets the live sliderImg list, so images appended later by another parse
            // aren't shown until the adapter is notified or replaced.
            mPager.setAdapter(new ProductSliderAdapter(sliderImg,ParticularVehiclesActivity.this));
            indicator.setViewPager(mPager);

            final Handler handler = new Handler();
            // Runs on the main thread through the handler. With 3 slides the ticks show pages 0, 1
            // and 2, then one tick only resets the index to 0 without moving, then page 0 shows
            // again.
            final Runnable Update = new Runnable() {
                public void run() {
                    if (currentPage >= sliderImg.size()) {
                        currentPage = 0;
                    } else {
                        mPager.setCurrentItem(currentPage++, false);
                    }
                }
            };

            // The timer thread can't touch views, so each tick posts Update to the handler. That
            // handler was created here on the main thread. The first tick comes after 6500 ms and
            // later ticks every 6500 ms after that.
            swipeTimer = new Timer();
            swipeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(Update);
                }
            }, 6500, 6500);

            // Each time a page is transformed it is set fully transparent and then animated back
            // to opaque over the platform's short animation time, giving a fade-in.
            mPager.setPageTransformer(false, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(@NonNull View page, float position) {
                    page.setAlpha(0f);
                    page.setVisibility(View.VISIBLE);
                    page.animate().alpha(1f).setDuration(page.getResources().getInteger(android.R.integer.config_shortAnimTime));
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a vehicle offered by a showroom. It sends the same query as Vehical plus sid, and a
     * successful reply goes to parseResult.
     */
    private void Showroom(String productid,String sno,String type,String sid,String userid) {
        progressDialog = ProgressDialog.show(ParticularVehiclesActivity.this,"Please wait", "Loading...");
        progressDialog.show();
        String url="http://vehicle-portal.example/mobileapi/vehicle.php?productid="+productid+"&sno="+sno+"&type="+type+"&sid="+sid+"&userid="+userid;
        mRequestQueue3 = MainActivity.queue(ParticularVehiclesActivity.this);
        mStringRequest3 = new StringRequest(com.android.volley.Request.Method.GET, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        parseResult(response);

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        progressDialog.dismiss();
                       }
                });
        mStringRequest3.setRetryPolicy(new DefaultRetryPolicy ( 10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue3.add(mStringRequest3);

    }

    /**
     * Same parsing as parseResult2 for the showroom path. It differs in three ways: the posts
     * field is assigned, the showroom amount is shown, and the share bitmap is fetched from
     * image1's URL.
     */
    private void parseResult(String json){
        try {
            response = new JSONObject(json);
            posts = response.getJSONArray("result");
            // An unknown vehicle gives an empty array: nothing to show
            if (posts.length() == 0) {
                return;
            }
            for(int i=0;i<posts.length();i++){
                JSONObject post=posts.optJSONObject(i);
                ssno=post.optString("sno");
                sproductid=post.optString("productid");
                sname=post.optString("name");
                sdescription=post.optString("description");
                slong_description=post.optString("long_description");
                ssimple_amount=post.optString("simple-amount");
                sshowroom_amount=post.optString("showroom-amount");
                svideo_specification=post.optString("video-specification");
                svideo_360view=post.optString("video-360view");
                simage1=post.optString("image1");
                simage2=post.optString("image2");
                simage3=post.optString("image3");
                simage4=post.optString("image4");
                smaxpower=post.optString("maxpower");
                smilege=post.optString("milege");
                sbrake_type=post.optString("brake_type");
                sengine=post.optString("engine");
                sfuelcapacity=post.optString("fuelcapacity");
                sbattery_type=post.optString("battery_type");
                sspeed=post.optString("speed");
                user_products=post.optString("user_products");
                try{

                    if(simage1.equalsIgnoreCase("null")||simage1.equalsIgnoreCase("")||simage1.equalsIgnoreCase(null)){

                    }else {

                        sliderImg.add(simage1);
                    }
                    if(simage2.equalsIgnoreCase("null")||simage2.equalsIgnoreCase("")||simage2.equalsIgnoreCase(null)){

                    }else {
                        sliderImg.add(simage2);}

                    if(simage3.equalsIgnoreCase("null")||simage3.equalsIgnoreCase("")||simage3.equalsIgnoreCase(null)){

                    }else {
                        sliderImg.add(simage3);}

                    if(simage4.equalsIgnoreCase("null")||simage4.equalsIgnoreCase("")||simage4.equalsIgnoreCase(null)){

                    }else {
                        sliderImg.add(simage4);}
                }catch (Exception ex){ }
            }

            try{
                if (user_products.equalsIgnoreCase("1")){
                    writereview.setVisibility(View.VISIBLE);
                }
                else {
                    writereview.setVisibility(View.GONE);
                }
            }catch (Exception ex){}


            toolbar_title.setText ( sname );
            name.setText(sname);
            // Example: a showroom-amount of 72000 shows as "Rs. 72000/-".
            rate.setText("Rs. "+sshowroom_amount+"/-");
            Glide.with(ParticularVehiclesActivity.this).load(simage1).into(imageView);
            try{
                // Fetches image1 again over HTTP on the calling thread. Any exception is printed
                // and bitmap stays unchanged.
                bitmap=getBitmapFromURL(simage1);
            }catch (Exception e){ System.out.println(e); }

            // These checks sit outside any try, unlike parseResult2, but optString never gives
            // null, so they can't throw on a missing key.
            if (!smaxpower.equalsIgnoreCase("null")&&smaxpower.equalsIgnoreCase(null)==false){
                txpower.setText(smaxpower);
            }else{
                txpower.setText("");
            }

            if (!sfuelcapacity.equalsIgnoreCase("null")&&sfuelcapacity.equalsIgnoreCase(null)==false){
                txfulcap.setText(sfuelcapacity);
            }else{
                txfulcap.setText("");
            }

            if (!sengine.equalsIgnoreCase("null")&&sengine.equalsIgnoreCase(null)==false){
                txpetrol.setText(sengine);
            }else{
                txpetrol.setText("");
            }

            if (!smilege.equalsIgnoreCase("null")&&smilege.equalsIgnoreCase(null)==false){
                txmileage.setText(smilege);
            }else{
                txmileage.setText("");
            }

            if (!sbattery_type.equalsIgnoreCase("null")&&sbattery_type.equalsIgnoreCase(null)==false){
                txbettry.setText(sbattery_type);
            }else{
                txbettry.setText("");
            }

            if (!sbrake_type.equalsIgnoreCase("null")&&sbrake_type.equalsIgnoreCase(null)==false){
                brackType.setText(sbrake_type);
            }else{
                brackType.setText("");
            }

            // The slider and its timer are set up the same way as in parseResult2. It uses the
            // same static currentPage and replaces whichever timer the field held.
            mPager.setAdapter(new ProductSliderAdapter(sliderImg,ParticularVehiclesActivity.this));
            indicator.setViewPager(mPager);

            final Handler handler = new Handler();
            final Runnable Update = new Runnable() {
                public void run() {
                    if (currentPage >= sliderImg.size()) {
                        currentPage = 0;
                    } else {
                        mPager.setCurrentItem(currentPage++, false);
                    }
                }
            };

            swipeTimer = new Timer();
            swipeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(Update);
                }
            }, 6500, 6500);

            mPager.setPageTransformer(false, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(@NonNull View page, float position) {
                    page.setAlpha(0f);
                    page.setVisibility(View.VISIBLE);
                    page.animate().alpha(1f).setDuration(page.getResources().getInteger(android.R.integer.config_shortAnimTime));
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens an HTTP connection to src, decodes the body into a Bitmap and closes the stream and
     * connection. Returns null on an I/O error, and decodeStream also gives null for data it can't
     * decode.
     */
    public static  Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Rejects a phone only in two cases: it is all letters, or its length is outside 6 to 13. Only
     * the length case sets an error on the Mobile field.
     */
    private boolean isValidMobile(String phone) {
        boolean check = false;
        // matches tests the whole string. "abcdef" counts as all letters and returns false, while
        // "12ab" isn't, so it goes on to the length check.
        if (!Pattern.matches("[a-zA-Z]+", phone)) {
            // Length counts every character, so "+91 98765" (9 chars) passes and "12345" (5 chars)
            // fails with "Not Valid Number".
            if (phone.length() < 6 || phone.length() > 13) {
                Moblie.setError("Not Valid Number");
            } else {
                check = true;
            }
        } else {
            check = false;
        }
        return check;
    }

    public static boolean isEmailValid(String email)
    {
        boolean isValid = false;

        // The local part allows word characters, dots and hyphens. After @ come one or more labels
        // each ending in a dot, then a 2 to 4 letter ending; CASE_INSENSITIVE lets that ending be
        // lower case.
        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        CharSequence inputStr = email;

        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches())
        {
            isValid = true;
        }
        return isValid;
    }
}
