// Stands in for the bundled map SDK's ClusterItem (missing from src/main/java/com/talrevia/mapsdk): something ClusterManager puts on
// the map, clustered with its neighbours.
package com.talrevia.mapsdk.style.clustering;

import androidx.annotation.NonNull;

import com.talrevia.mapsdk.geometry.LatLng;

public interface ClusterItem {

    @NonNull
    LatLng getPosition();
}
