/*
 * Groups clustered items under one fixed map position. Items are added and removed through the
 * cluster, the count is the current list size, and equality and hashing combine the position with
 * the items in insertion order.
 */
package com.talrevia.mapsdk.style.clustering;

import androidx.annotation.NonNull;

import com.talrevia.mapsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Default implementation of {@link Cluster} holding a position and a list of items.
 */
public class DefaultCluster<T extends ClusterItem> implements Cluster<T> {
    @NonNull
    private final LatLng position;
    @NonNull
    private final List<T> items = new ArrayList<>();

    public DefaultCluster(@NonNull LatLng position) {
        this.position = position;
    }

    /**
     * ArrayList.add accepts duplicates and returns true on every call.
     */
    public boolean addItem(@NonNull T item) {
        return this.items.add(item);
    }

    /**
     * Removes only the first equal item and returns false when none matches.
     */
    public boolean removeItem(@NonNull T item) {
        return this.items.remove(item);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DefaultCluster)) {
            return false;
        }

        DefaultCluster otherCluster = (DefaultCluster) other;
        return otherCluster.position.equals(this.position) && otherCluster.items.equals(this.items);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @NonNull
    @Override
    public List<T> getItems() {
        // Returns the backing list itself, so changes made through it affect the count, equals and
        // hashCode.
        return this.items;
    }

    @NonNull
    @Override
    public LatLng getPosition() {
        return this.position;
    }

    @Override
    public int hashCode() {
        return this.position.hashCode() + this.items.hashCode();
    }
}
