// Stands in for the bundled map SDK's ClusterAlgorithm (missing from src/main/java/com/talrevia/mapsdk): the items to cluster and
// how they are grouped at a zoom level; callers hold its lock around each use.
package com.talrevia.mapsdk.style.clustering.algo;

import androidx.annotation.NonNull;

import com.talrevia.mapsdk.style.clustering.Cluster;
import com.talrevia.mapsdk.style.clustering.ClusterItem;

import java.util.List;
import java.util.Set;

public interface ClusterAlgorithm<T extends ClusterItem> {

    void lock();

    void unlock();

    void addItem(@NonNull T item);

    void addItems(@NonNull List<T> items);

    void removeItem(@NonNull T item);

    void removeItems(@NonNull List<T> items);

    void clearItems();

    @NonNull
    Set<Cluster<T>> getClusters(float zoom);

    /**
     * In pixels: items closer than this on the screen may share a cluster.
     */
    int getMaxDistanceBetweenItems();

    void setMaxDistanceBetweenItems(int distance);

    /**
     * Fewer items than this close together are shown one by one.
     */
    int getMinClusteringCount();

    void setMinClusteringCount(int minClusteringCount);
}
