package com.talrevia.mapsdk.style.clustering;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.talrevia.mapsdk.style.shapes.InvImage;

/**
 * ClusterIconGenerator generates icons to represent clusters when
 * rendering to the map;
 *
 * @see ClusterManager#getClusterIconGenerator()
 * @see ClusterManager#setClusterIconGenerator(ClusterIconGenerator)
 */
@Keep
public interface ClusterIconGenerator {

    /**
     * Generates an icon for a cluster with the specified number of items.
     *
     * @param clusterSize the number of items within a Cluster;
     */
    @Keep
    @NonNull
    InvImage getIcon(int clusterSize);

}
