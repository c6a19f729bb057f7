// Stands in for the bundled map SDK's GridClusterAlgorithm (missing from src/main/java/com/talrevia/mapsdk): at a zoom level the
// world is cut into square cells of maxDistanceBetweenItems screen pixels (Web Mercator); the
// items of a cell holding at least minClusteringCount of them make one cluster at their mean
// position, any other item is a cluster of its own.
package com.talrevia.mapsdk.style.clustering.algo;

import androidx.annotation.NonNull;

import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.style.clustering.Cluster;
import com.talrevia.mapsdk.style.clustering.ClusterItem;
import com.talrevia.mapsdk.style.clustering.DefaultCluster;
import com.talrevia.mapsdk.utils.GeometryUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public class GridClusterAlgorithm<T extends ClusterItem> implements ClusterAlgorithm<T> {

    private final ReentrantLock lock = new ReentrantLock();
    private final Set<T> items = new LinkedHashSet<>();
    private int maxDistanceBetweenItems = 100;
    private int minClusteringCount = 2;

    @Override
    public void lock() {
        lock.lock();
    }

    @Override
    public void unlock() {
        lock.unlock();
    }

    @Override
    public void addItem(@NonNull T item) {
        items.add(item);
    }

    @Override
    public void addItems(@NonNull List<T> items) {
        this.items.addAll(items);
    }

    @Override
    public void removeItem(@NonNull T item) {
        items.remove(item);
    }

    @Override
    public void removeItems(@NonNull List<T> items) {
        this.items.removeAll(items);
    }

    @Override
    public void clearItems() {
        items.clear();
    }

    @NonNull
    @Override
    public Set<Cluster<T>> getClusters(float zoom) {
        double cell = maxDistanceBetweenItems / GeometryUtil.worldSize(zoom);
        Map<Long, List<T>> cells = new LinkedHashMap<>();
        for (T item : items) {
            LatLng position = item.getPosition();
            long x = (long) Math.floor(GeometryUtil.mercatorX(position.longitude) / cell);
            long y = (long) Math.floor(GeometryUtil.mercatorY(position.latitude) / cell);
            Long key = (x << 32) ^ (y & 0xffffffffL);
            List<T> members = cells.get(key);
            if (members == null) {
                members = new ArrayList<>();
                cells.put(key, members);
            }
            members.add(item);
        }
        Set<Cluster<T>> clusters = new HashSet<>();
        for (List<T> members : cells.values()) {
            if (members.size() >= minClusteringCount) {
                double latitude = 0;
                double longitude = 0;
                for (T item : members) {
                    latitude += item.getPosition().latitude;
                    longitude += item.getPosition().longitude;
                }
                DefaultCluster<T> cluster = new DefaultCluster<>(new LatLng(latitude / members.size(), longitude / members.size()));
                for (T item : members) {
                    cluster.addItem(item);
                }
                clusters.add(cluster);
            } else {
                for (T item : members) {
                    DefaultCluster<T> cluster = new DefaultCluster<>(item.getPosition());
                    cluster.addItem(item);
                    clusters.add(cluster);
                }
            }
        }
        return clusters;
    }

    @Override
    public int getMaxDistanceBetweenItems() {
        return maxDistanceBetweenItems;
    }

    @Override
    public void setMaxDistanceBetweenItems(int distance) {
        maxDistanceBetweenItems = distance;
    }

    @Override
    public int getMinClusteringCount() {
        return minClusteringCount;
    }

    @Override
    public void setMinClusteringCount(int minClusteringCount) {
        this.minClusteringCount = minClusteringCount;
    }
}
