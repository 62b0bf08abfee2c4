// Stand-in for the Google Maps SupportMapFragment (the map is a renderer, not rebuilt here): a
// fragment with a plain view and its stand-in GoogleMap.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A plain light green area where the real map would be drawn
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(0xFFDCEDC8);
        return view;
    }

    public GoogleMap getMap() {
        return map;
    }
}
