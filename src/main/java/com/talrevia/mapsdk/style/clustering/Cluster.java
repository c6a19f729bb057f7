package com.talrevia.mapsdk.style.clustering;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.talrevia.mapsdk.geometry.LatLng;

import java.util.List;

/**
 * A cluster groups one or more cluster items;
 *
 * @param <T> item type of the cluster;
 */
@Keep
public interface Cluster<T extends ClusterItem> {

    /**
     * Gets the position (coordinate in {@link LatLng}) of this Cluster;
     */
    @NonNull
    LatLng getPosition();

    /**
     * Gets all items included by this Cluster
     */
    @NonNull
    List<T> getItems();

    /**
     * Gets number of items included by this Cluster
     */
    int getCount();

}
