/*
 * Reads the typed vehicle name and, on either button, opens VehiclesFragment through HomeActivity
 * with that name, an empty brand and the chosen type. It must run inside HomeActivity, since it
 * casts getActivity() both to set the title and to load the next fragment.
 */
package com.solvarex.www.motorsduniya.Fregment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.solvarex.www.motorsduniya.Activity.HomeActivity;
import com.solvarex.www.motorsduniya.R;

/**
 * The home search card: a name, then Bike or Car lists the matching vehicles in VehiclesFragment.
 */
public class SearchFragment extends Fragment {
    View view;
    EditText search;
    Button bike, car;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_search, container, false);
        HomeActivity.home = 0;
        ((HomeActivity) getActivity()).setActionBarTitle("Search");
        search = view.findViewById(R.id.search);
        bike = view.findViewById(R.id.bike);
        car = view.findViewById(R.id.car);
        bike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Search("Bike");
            }
        });
        car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Search("Car");
            }
        });
        return view;
    }

    private void Search(String type) {
        String model = search.getText().toString();
        // Only an empty field is refused: the error goes on the field and nothing loads, while a
        // name of just spaces passes.
        if (TextUtils.isEmpty(model)) {
            search.setError("Please Enter Vehicle Name");
        } else {
            Bundle bundle = new Bundle();
            // VehiclesFragment receives the brand key with an empty value, and the typed text
            // under model.
            bundle.putString("brand", "");
            bundle.putString("model", model);
            // type is the exact button label, "Bike" or "Car".
            bundle.putString("type", type);
            Fragment fregment = new VehiclesFragment();
            fregment.setArguments(bundle);
            ((HomeActivity) getActivity()).loadFragment(fregment);
        }
    }
}
