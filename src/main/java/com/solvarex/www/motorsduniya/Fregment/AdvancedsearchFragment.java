/*
 * Runs the home advanced search form. A radio group picks Bike or Car, which fills the brand
 * spinner from brand.php, and choosing a real brand fills the model spinner from model.php. The
 * search button packs brand, model and type into arguments for VehiclesFragment. BrandList and
 * ModelList are shared between Load's response callbacks and the listeners, so a spinner's
 * position indexes the same list its adapter was built on.
 */
package com.solvarex.www.motorsduniya.Fregment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solvarex.www.motorsduniya.Activity.HomeActivity;
import com.solvarex.www.motorsduniya.Activity.MainActivity;
import com.solvarex.www.motorsduniya.Adapter.AutoSpinnerAdapter;
import com.solvarex.www.motorsduniya.Adapter.ModelAdapter;
import com.solvarex.www.motorsduniya.Constant.List;
import com.solvarex.www.motorsduniya.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The home "advanced" search: type, brand and model, listed in VehiclesFragment.
 */
public class AdvancedsearchFragment extends Fragment {
    View view;
    RadioGroup group;
    Spinner brand, model;
    Button search;
    /**
     * Starts as "Bike", matching the first brand load at the end of onCreateView, and changes only
     * through the radio group.
     */
    String type = "Bike";
    // each spinner adapter puts its placeholder into its own list
    private ArrayList<List> BrandList = new ArrayList<>();
    private ArrayList<List> ModelList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_advancedsearch, container, false);
        // Sets HomeActivity's static home field to 0 each time this view is created.
        HomeActivity.home = 0;
        ((HomeActivity) getActivity()).setActionBarTitle("Advanced Search");
        group = view.findViewById(R.id.group);
        brand = view.findViewById(R.id.brand);
        model = view.findViewById(R.id.model);
        search = view.findViewById(R.id.search);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Any checked id other than the car button counts as "Bike".
                type = checkedId == R.id.car ? "Car" : "Bike";
                Load("brand.php?type=" + type, BrandList, brand);
            }
        });
        brand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Drops the old models and shows the spinner empty at once, so no model of the
                // previous brand stays selectable while the new ones load.
                ModelList.clear();
                model.setAdapter(new ModelAdapter(getActivity(), ModelList));
                // Position 0 is the placeholder row, so only a real brand triggers a model
                // request.
                if (position > 0) {
                    // The brand name is URL-encoded: "Two Words" becomes "Two%20Words".
                    Load("model.php?brand=" + Uri.encode(BrandList.get(position).getName()), ModelList, model);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the search on position 0, which is the placeholder, and on -1, which means
                // the spinner has no rows.
                if (brand.getSelectedItemPosition() <= 0) {
                    Toast.makeText(getActivity(), "Please Select Brand", Toast.LENGTH_SHORT).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("brand", BrandList.get(brand.getSelectedItemPosition()).getName());
                    // With only the placeholder chosen, or nothing, model is sent as an empty
                    // string.
                    bundle.putString("model", model.getSelectedItemPosition() > 0 ? ModelList.get(model.getSelectedItemPosition()).getName() : "");
                    bundle.putString("type", type);
                    Fragment fregment = new VehiclesFragment();
                    fregment.setArguments(bundle);
                    ((HomeActivity) getActivity()).loadFragment(fregment);
                }
            }
        });
        Load("brand.php?type=" + type, BrandList, brand);
        return view;
    }

    // fills list with the sno/name records of the answer and hands it to spinner under a new adapter
    private void Load(String path, final ArrayList<List> list, final Spinner spinner) {
        StringRequest mStringRequest = new StringRequest(Request.Method.GET, "http://vehicle-portal.example/mobileapi/" + path, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Cleared first, so a reload replaces the rows instead of adding to them. If the
                // reply is not JSON or lacks "result", the list stays empty.
                list.clear();
                try {
                    JSONArray json = new JSONObject(response).getJSONArray("result");
                    for (int i = 0; i < json.length(); i++) {
                        List p = new List();
                        p.setSno(json.optJSONObject(i).optString("sno"));
                        p.setName(json.optJSONObject(i).optString("name"));
                        list.add(p);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The adapter is rebuilt even after a parse failure. The brand spinner, matched by
                // identity, gets AutoSpinnerAdapter; any other spinner gets ModelAdapter.
                spinner.setAdapter(spinner == brand ? new AutoSpinnerAdapter(getActivity(), list) : new ModelAdapter(getActivity(), list));
            }
        }, new Response.ErrorListener() {
            // On a network error the spinner and its list stay as they were.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // Each attempt times out after 10000 ms, with Volley's default retries and backoff.
        mStringRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MainActivity.queue(getActivity()).add(mStringRequest);
    }
}
