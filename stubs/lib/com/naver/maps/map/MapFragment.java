// Stands in for the Naver map SDK's MapFragment (com.naver.maps:map-sdk, not served by any registry
// here): a fragment whose view is a plain background. Once its view exists, each callback given to
// getMapAsync gets the map on a later pass of the main looper.
package com.naver.maps.map;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends Fragment {
    private final List<OnMapReadyCallback> mCallbacks = new ArrayList<>();
    private NaverMap mMap;

    @NonNull
    public static MapFragment newInstance() {
        return new MapFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(0xFFE3EDD9);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMap = new NaverMap(view);
        postMapReady();
    }

    public void getMapAsync(@NonNull OnMapReadyCallback callback) {
        mCallbacks.add(callback);
        if (mMap != null) postMapReady();
    }

    private void postMapReady() {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<OnMapReadyCallback> callbacks = new ArrayList<>(mCallbacks);
            mCallbacks.clear();
            for (OnMapReadyCallback callback : callbacks) callback.onMapReady(mMap);
        });
    }
}
