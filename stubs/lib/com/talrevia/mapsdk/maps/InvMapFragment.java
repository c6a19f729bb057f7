// Stands in for the bundled map SDK's InvMapFragment (missing from src/main/java/com/talrevia/mapsdk): a fragment whose view is a
// plain background. Once its view exists it builds the InaviMap with the stand-in renderer, and
// each callback given to getMapAsync gets the map on a later pass of the main looper.
// Building the InaviMap constructs its LocationIcon, whose shape's native initialize() needs the
// SDK's native library, which is not part of this project: here that throws UnsatisfiedLinkError.
package com.talrevia.mapsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talrevia.gestures.handler.MapInteractionHandler;
import com.talrevia.mapsdk.location.LocationComponent;

import java.util.ArrayList;
import java.util.List;

public class InvMapFragment extends Fragment {

    private final List<OnMapReadyCallback> callbacks = new ArrayList<>();

    @Nullable
    private InaviMap map;

    @NonNull
    public static InvMapFragment newInstance() {
        return new InvMapFragment();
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
        Context context = view.getContext();
        MapEventDispatcher dispatcher = new MapEventDispatcher();
        CameraTransform transform = new CameraTransform(dispatcher);
        map = new InaviMap(context, new NativeMapView(view), transform, new UiSettings(),
                new Projection(view, transform), new InteractionRegistry(new MapInteractionHandler(context)), dispatcher);
        map.setLocationComponent(new LocationComponent());
        map.initialize(context, InvMapOptions.createDefault(context));
        postMapReady();
    }

    public void getMapAsync(@NonNull OnMapReadyCallback callback) {
        callbacks.add(callback);
        if (map != null) {
            postMapReady();
        }
    }

    private void postMapReady() {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<OnMapReadyCallback> ready = new ArrayList<>(callbacks);
            callbacks.clear();
            for (OnMapReadyCallback callback : ready) {
                callback.onMapReady(map);
            }
        });
    }
}
