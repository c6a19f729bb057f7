// Stands in for the bundled map SDK's LatLngBounds (missing from src/main/java/com/talrevia/mapsdk):
// the smallest latitude/longitude box around the points given to its Builder.
package com.talrevia.mapsdk.geometry;

import androidx.annotation.NonNull;

public final class LatLngBounds {

    private final double south;
    private final double west;
    private final double north;
    private final double east;

    private LatLngBounds(double south, double west, double north, double east) {
        this.south = south;
        this.west = west;
        this.north = north;
        this.east = east;
    }

    public double getSouthLatitude() {
        return south;
    }

    public double getWestLongitude() {
        return west;
    }

    public double getNorthLatitude() {
        return north;
    }

    public double getEastLongitude() {
        return east;
    }

    /**
     * True when all four edges are finite and south is not above north.
     */
    public boolean isValid() {
        return new LatLng(south, west).isValid() && new LatLng(north, east).isValid() && south <= north;
    }

    public boolean contains(@NonNull LatLng point) {
        return south <= point.latitude && point.latitude <= north
                && west <= point.longitude && point.longitude <= east;
    }

    @NonNull
    @Override
    public String toString() {
        return "LatLngBounds(" + south + ", " + west + ", " + north + ", " + east + ")";
    }

    public static final class Builder {
        private boolean empty = true;
        private double south;
        private double west;
        private double north;
        private double east;

        @NonNull
        public Builder include(@NonNull LatLng point) {
            if (empty) {
                south = north = point.latitude;
                west = east = point.longitude;
                empty = false;
            } else {
                south = Math.min(south, point.latitude);
                north = Math.max(north, point.latitude);
                west = Math.min(west, point.longitude);
                east = Math.max(east, point.longitude);
            }
            return this;
        }

        /**
         * @throws IllegalStateException when no point was included
         */
        @NonNull
        public LatLngBounds build() {
            if (empty) {
                throw new IllegalStateException("no point included");
            }
            return new LatLngBounds(south, west, north, east);
        }
    }
}
