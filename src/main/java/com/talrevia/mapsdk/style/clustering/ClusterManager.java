package com.talrevia.mapsdk.style.clustering;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.geometry.LatLngBounds;
import com.talrevia.mapsdk.maps.CameraPosition;
import com.talrevia.mapsdk.maps.InaviMap;
import com.talrevia.mapsdk.style.clustering.algo.ClusterAlgorithm;
import com.talrevia.mapsdk.style.clustering.algo.GridClusterAlgorithm;
import com.talrevia.mapsdk.style.shapes.InvMarker;
import com.talrevia.mapsdk.style.shapes.InvMarkerOptions;
import com.talrevia.mapsdk.style.shapes.InvShape;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Clustering manager that clusters items on the map and renders them as markers.
 *
 * @param <T> Cluster items generic type.
 */
public class ClusterManager<T extends ClusterItem> {

    /**
     * Only the write lock is used; it makes cancelling and replacing clusterTask atomic.
     */
    @NonNull
    private final ReadWriteLock readWriteLock =
            new ReentrantReadWriteLock();
    @NonNull
    private InaviMap map;
    @NonNull
    private ClusterAlgorithm<T> algorithm;
    @NonNull
    private ClusterIconGenerator iconGenerator;
    @NonNull
    private ClusteringTask<T> clusterTask;
    @Nullable
    private OnRenderListener<T> renderListener;
    @Nullable
    private OnClickListener<T> clickListener;
    /**
     * Compared with the current camera on each change to detect a rounded zoom change.
     */
    @NonNull
    private CameraPosition lastCameraPosition;
    /**
     * Last delivered cluster set; used for change detection and for adding clusters when panning
     * at the same zoom.
     */
    @NonNull
    private Set<Cluster<T>> clusters = new HashSet<>();
    @NonNull
    private Map<Cluster<T>, InvMarker> markersByCluster = new HashMap<>();
    /**
     * Recycled markers keyed by their position, so a cluster at the same spot gets the same marker
     * back.
     */
    @NonNull
    private Map<LatLng, InvMarker> markersByPosition = new HashMap<>();
    /**
     * Markers free for reuse; any left after an update are removed from the map.
     */
    @NonNull
    private ArrayList<InvMarker> recycledMarkers = new ArrayList<>();

    /**
     * Initializes a new instance of clustering manager.
     *
     * @param map The map on which the clusters are rendered.
     */
    @Keep
    public ClusterManager(@NonNull Context context, @NonNull InaviMap map) {
        this.map = map;
        this.map.addOnCameraChangeListener(new CameraChangeListener());
        this.lastCameraPosition = this.map.getCameraPosition();
        this.algorithm = new GridClusterAlgorithm<>();
        this.iconGenerator = new DefaultClusterIconGenerator(context);
        // Placeholder that is never executed, so the first recluster() has a task to cancel.
        this.clusterTask = new ClusteringTask<>(this, true);
    }

    /**
     * Adds ClusterItem to a Cluster.
     *
     * @param item to be included in a Cluster
     */
    @Keep
    public void addItem(@NonNull T item) {
        // The background task reads the algorithm under this same lock.
        algorithm.lock();
        try {
            algorithm.addItem(item);
        } finally {
            algorithm.unlock();
        }
        // Runs after unlocking, so the new task can take the algorithm lock.
        recluster(false);
    }

    /**
     * Adds collection of ClusterItems to Cluster.
     *
     * @param items to be included in a Cluster
     */
    @Keep
    public void addItems(@NonNull List<T> items) {
        algorithm.lock();
        try {
            algorithm.addItems(items);
        } finally {
            algorithm.unlock();
        }
        recluster(false);
    }

    /**
     * Clears all ClusterItems from a Cluster.
     */
    @Keep
    public void clearItems() {
        algorithm.lock();
        try {
            algorithm.clearItems();
        } finally {
            algorithm.unlock();
        }
        recluster(false);
    }

    /**
     * Gets ClusterIconGenerator of the ClusterManager;
     */
    @Keep
    public ClusterIconGenerator getClusterIconGenerator() {
        return iconGenerator;
    }

    /**
     * Gets maximum distance between items of the clustering algorithm.
     */
    @Keep
    public int getMaxDistanceBetweenItems() {
        return algorithm.getMaxDistanceBetweenItems();
    }

    /**
     * Gets minimum clustering count of the clustering algorithm.
     */
    @Keep
    public int getMinClusteringCount() {
        return algorithm.getMinClusteringCount();
    }

    /**
     * Gets the click listener of the ClusterManager.
     *
     * @return The OnClickListener if exists, else null.
     */
    @Keep
    @Nullable
    public OnClickListener<T> getOnClickListener() {
        return clickListener;
    }

    /**
     * Gets the render listener of the ClusterManager.
     *
     * @return The OnRenderListener if exists, else null.
     */
    @Keep
    @Nullable
    public OnRenderListener<T> getOnRenderListener() {
        return renderListener;
    }

    /**
     * Forces a re-clustering and re-renders all markers.
     */
    @Keep
    public void invalidate() {
        recluster(true);
    }

    /**
     * Removes ClusterItem from a Cluster.
     *
     * @param item to be removed from a Cluster
     */
    @Keep
    public void removeItem(@NonNull T item) {
        algorithm.lock();
        try {
            algorithm.removeItem(item);
        } finally {
            algorithm.unlock();
        }
        recluster(false);
    }

    /**
     * Removes collection of ClusterItems from a Cluster.
     *
     * @param items to be removed from a Cluster
     */
    @Keep
    public void removeItems(@NonNull List<T> items) {
        algorithm.lock();
        try {
            algorithm.removeItems(items);
        } finally {
            algorithm.unlock();
        }
        recluster(false);
    }

    /**
     * Sets a ClusterIconGenerator to be used to create icons for Clusters when rendering to the map.
     *
     * @param iconGenerator generates icons to represent clusters when rendering to the map
     */
    @Keep
    public void setClusterIconGenerator(@NonNull ClusterIconGenerator iconGenerator) {
        // Existing markers keep their icons until they are rendered again, for example after
        // invalidate().
        this.iconGenerator = iconGenerator;
    }

    /**
     * Sets maximum distance between items of the clustering algorithm.
     *
     * @param distance maximum distance to set between items
     */
    @Keep
    public void setMaxDistanceBetweenItems(int distance) {
        algorithm.setMaxDistanceBetweenItems(distance);
        recluster(false);
    }

    /**
     * Sets minimum clustering count of the clustering algorithm.
     *
     * @param minClusteringCount minimum clustering count
     */
    @Keep
    public void setMinClusteringCount(int minClusteringCount) {
        algorithm.setMinClusteringCount(minClusteringCount);
        recluster(false);
    }

    /**
     * Sets a callback that's invoked when a Cluster or ClusterItem is clicked on the map.
     *
     * @param clickListener callback to be used when a Cluster or ClusterItem is clicked on the map
     */
    @Keep
    public void setOnClickListener(@Nullable OnClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Sets a callback prior to the rendering of a Cluster or ClusterItem to the map.
     *
     * @param renderListener callback to set before rendering Cluster or ClusterItem to the map
     */
    @Keep
    public void setOnRenderListener(@Nullable OnRenderListener<T> renderListener) {
        this.renderListener = renderListener;
    }

    /**
     * Prefers a recycled marker at exactly this position, then any recycled marker. Each taken
     * marker is removed from both recycled collections. Returns null when none are left, and the
     * caller then creates a new marker.
     */
    private InvMarker obtainMarker(LatLng position) {
        InvMarker marker;
        if (markersByPosition.containsKey(position)) {
            marker = markersByPosition.get(position);
            recycledMarkers.remove(marker);
            markersByPosition.remove(position);
            return marker;
        }
        if (!recycledMarkers.isEmpty()) {
            marker = recycledMarkers.remove(0);
            markersByPosition.remove(marker.getPosition());
            return marker;
        } else {
            return null;
        }
    }

    private InvMarker renderCluster(@NonNull final Cluster<T> cluster, @Nullable InvMarker marker) {
        // Reused and new markers both get applyDefaults first, so options from an earlier render
        // do not carry over.
        MarkerOptionsDelegate markerOptionsDelegate = MarkerOptionsDelegate.applyDefaults(marker == null ? new InvMarker() : marker);
        markerOptionsDelegate.setPosition(cluster.getPosition());
        // A single item is rendered as an item only when clustering requires more than one item
        final boolean isCluster = !(getMinClusteringCount() > 1 && cluster.getCount() <= 1);
        if (isCluster) {
            markerOptionsDelegate.getMarker().setIconImage(iconGenerator.getIcon(cluster.getCount()));
            if (renderListener != null) {
                renderListener.onRenderCluster(cluster, markerOptionsDelegate);
            }
        } else {
            if (renderListener != null) {
                renderListener.onRenderClusterItem(cluster.getItems().get(0), markerOptionsDelegate);
            }
        }
        // cluster and isCluster are fixed at render time. clickListener is read at click time, so
        // a later setOnClickListener also applies to markers already shown.
        markerOptionsDelegate.getMarker().setOnClickListener(new InvShape.OnClickListener() {

            @Override
            public boolean onClick(@NonNull InvShape shape) {
                InvMarker marker = (InvMarker) shape;
                final MarkerOptionsDelegate markerOptionsDelegate = new MarkerOptionsDelegate(marker);
                if (clickListener != null) {
                    if (isCluster) {
                        return clickListener.onClusterClick(cluster, markerOptionsDelegate);
                    } else {
                        return clickListener.onClusterItemClick(cluster.getItems().get(0), markerOptionsDelegate);
                    }
                }
                // Not consumed when no listener is set.
                return false;
            }
        });
        // Attached to the map only after the options and listeners are applied.
        markerOptionsDelegate.getMarker().setMap(map);
        return markerOptionsDelegate.getMarker();
    }

    /**
     * Keeps the markers of clusters that are still present and visible, unless invalidate is set.
     * All other markers are recycled and reused for new clusters. Recycled markers that are not
     * reused are removed from the map.
     */
    private void updateClusters(Set<Cluster<T>> clusters, boolean invalidate) {
        ArrayList<Cluster<T>> clustersList = new ArrayList<>(clusters);
        HashMap<Cluster<T>, InvMarker> newMarkersByCluster = new HashMap<>();
        for (Cluster<T> cluster : markersByCluster.keySet()) {
            InvMarker marker = markersByCluster.get(cluster);
            if (!invalidate && clustersList.contains(cluster) && isClusterVisible(cluster)) {
                clustersList.remove(cluster);
                newMarkersByCluster.put(cluster, marker);
            } else {
                // On invalidate, old markers leave the map at once. Otherwise they stay shown
                // until they are reused or hidden below.
                if (invalidate && marker != null) {
                    marker.setMap(null);
                }
                if (marker != null) {
                    markersByPosition.put(marker.getPosition(), marker);
                    recycledMarkers.add(marker);
                }
            }
        }
        markersByCluster.clear();
        this.markersByCluster.putAll(newMarkersByCluster);
        for (Cluster<T> cluster : clustersList) {
            if (isClusterVisible(cluster)) {
                InvMarker marker = renderCluster(cluster, obtainMarker(cluster.getPosition()));
                this.markersByCluster.put(cluster, marker);
            }
        }
        // They stay in the recycled list for later updates and are only detached here.
        for (InvMarker marker : recycledMarkers) {
            marker.setMap(null);
        }
        this.clusters.clear();
        // Stores the full set, including clusters not rendered because they were off screen.
        this.clusters.addAll(clusters);
    }

    /**
     * A cluster counts as visible if its position or any of its items lies inside the visible
     * bounds.
     */
    private boolean isClusterVisible(Cluster<T> cluster) {
        LatLngBounds visibleRegion = map.getVisibleBounds();
        boolean isVisible = visibleRegion.contains(cluster.getPosition());
        if (!isVisible && cluster.getCount() > 1) {
            for (T clusterItem : cluster.getItems()) {
                if (visibleRegion.contains(clusterItem.getPosition())) {
                    isVisible = true;
                    break;
                }
            }
        }
        return isVisible;
    }

    private boolean clustersChanged(Set<? extends Cluster> clusters) {
        // Cheap size check before the full set comparison.
        if (clusters.size() != this.clusters.size()) {
            return true;
        }
        return !this.clusters.equals(clusters);
    }

    /**
     * Used when panning at the same zoom. It renders stored clusters that came into view and
     * leaves existing markers in place.
     */
    private void addVisibleClusters(Set<Cluster<T>> clusters) {
        for (Cluster<T> cluster : clusters) {
            if (markersByCluster.containsKey(cluster)) {
                continue;
            }
            if (isClusterVisible(cluster)) {
                InvMarker marker = renderCluster(cluster, obtainMarker(cluster.getPosition()));
                this.markersByCluster.put(cluster, marker);
            }
        }
    }

    private void recluster(boolean force) {
        readWriteLock.writeLock().lock();
        try {
            // A cancelled AsyncTask does not call onPostExecute, so a stale result is never
            // delivered.
            // A forced run that has not finished passes its force on to the replacing task.
            boolean pendingForce = clusterTask.force && clusterTask.getStatus() == AsyncTask.Status.RUNNING;
            clusterTask.cancel(true);
            clusterTask = new ClusteringTask<>(this, force || pendingForce);
            // Rounds to the nearest whole zoom: 14.49 gives 14 and 14.5 gives 15.
            int zoom = (int) Math.floor(map.getCameraPosition().zoom + 0.5);
            clusterTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (float) zoom);
        } finally {
            readWriteLock.writeLock().unlock();
        }
        // Updated outside the lock; only read by the camera listener.
        lastCameraPosition = map.getCameraPosition();
    }

    /**
     * Computes clusters on the thread pool and applies them in onPostExecute on the main thread.
     * The weak reference stops a pending task from keeping the manager alive.
     */
    private static class ClusteringTask<T extends ClusterItem> extends AsyncTask<Float, Void, Set<Cluster<T>>> {
        @NonNull
        private WeakReference<ClusterManager<T>> managerRef;
        static int instanceCount = 0;
        private boolean force;

        ClusteringTask(ClusterManager<T> manager, boolean force) {
            super();
            this.managerRef = new WeakReference<>(manager);
            this.force = force;
            instanceCount++;
        }

        protected Set<Cluster<T>> computeClusters(Float... zoom) {
            ClusterManager<T> manager = managerRef.get();
            if (manager == null) {
                // The null result makes deliverClusters return without doing anything.
                return null;
            }
            ClusterAlgorithm<T> algorithm = manager.algorithm;
            algorithm.lock();
            try {
                return algorithm.getClusters(zoom[0]);
            } finally {
                algorithm.unlock();
            }
        }

        protected void deliverClusters(Set<Cluster<T>> clusters) {
            ClusterManager<T> manager = managerRef.get();
            if (manager == null || clusters == null) {
                return;
            }
            // A forced run re-renders even when the cluster set is unchanged.
            if (force || manager.clustersChanged(clusters)) {
                manager.updateClusters(clusters, force);
            }
        }

        @Override
        protected Set<Cluster<T>> doInBackground(Float[] params) {
            return computeClusters(params);
        }

        @Override
        protected void onPostExecute(Set<Cluster<T>> clusters) {
            deliverClusters(clusters);
        }
    }

    private class CameraChangeListener implements InaviMap.OnCameraChangeListener {

        @Override
        public void onCameraChange(int reason) {
            final CameraPosition position = map.getCameraPosition();
            // Reclusters only when the rounded zoom changes, for example 14.4 to 14.6 (14 to 15).
            // Any other camera move only adds clusters that came into view.
            if ((int) Math.floor(ClusterManager.this.lastCameraPosition.zoom + 0.5) != (int) Math.floor(position.zoom + 0.5)) {
                recluster(false);
            } else {
                addVisibleClusters(clusters);
            }
        }
    }

    @Keep
    public interface OnClickListener<T extends ClusterItem> {

        /**
         * Called when a cluster is clicked.
         *
         * @param cluster       cluster that was clicked;
         * @param optionsOutput the marker options of the clicked marker;
         * @return <code>true</code> if the listener has consumed the event (i.e., the default behavior should not occur);
         */
        boolean onClusterClick(@NonNull Cluster<T> cluster, @NonNull InvMarkerOptions optionsOutput);

        /**
         * Called when a cluster item is clicked.
         *
         * @param clusterItem   cluster item that was clicked;
         * @param optionsOutput the marker options of the clicked marker;
         * @return <code>true</code> if the listener has consumed the event (i.e., the default behavior should not occur);
         */
        boolean onClusterItemClick(@NonNull T clusterItem, @NonNull InvMarkerOptions optionsOutput);

    }

    @Keep
    public interface OnRenderListener<T extends ClusterItem> {

        /**
         * Called before rendering a cluster to the map.
         *
         * @param cluster       the object to render
         * @param optionsOutput the object to put render options in
         */
        void onRenderCluster(@NonNull Cluster<T> cluster, @NonNull InvMarkerOptions optionsOutput);

        /**
         * Called before rendering a cluster item to the map.
         *
         * @param clusterItem   the object to render
         * @param optionsOutput the object to put render options in
         */
        void onRenderClusterItem(@NonNull T clusterItem, @NonNull InvMarkerOptions optionsOutput);
    }
}
