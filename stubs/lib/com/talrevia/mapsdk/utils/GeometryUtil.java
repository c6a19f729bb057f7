// Stands in for the bundled map SDK's GeometryUtil (missing from src/main/java/com/talrevia/mapsdk): the
// checks the shapes make on the coordinates they are given, and the Web Mercator arithmetic the
// stand-in map and clustering use (x and y in [0, 1] across the world, y growing southwards).
package com.talrevia.mapsdk.utils;

import androidx.annotation.Nullable;

import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.style.shapes.InvMultiLine;
import com.talrevia.mapsdk.style.shapes.InvRoute;

import java.util.List;

public final class GeometryUtil {

    private GeometryUtil() {
    }

    /**
     * @throws IllegalArgumentException for null or an invalid coordinate
     */
    public static void checkLatLng(String name, @Nullable LatLng latLng) {
        if (latLng == null || !latLng.isValid()) {
            throw new IllegalArgumentException(name + ": invalid coordinate " + latLng);
        }
    }

    /**
     * @throws IllegalArgumentException for fewer than min coordinates or an invalid one
     */
    public static void checkLatLngList(String name, int min, @Nullable List<LatLng> coords) {
        if (coords == null || coords.size() < min) {
            throw new IllegalArgumentException(name + ": at least " + min + " coordinates needed");
        }
        for (LatLng latLng : coords) {
            checkLatLng(name, latLng);
        }
    }

    /**
     * @throws IllegalArgumentException for fewer than min lines or a line that fails checkLatLngList
     */
    public static void checkLines(String name, int min, @Nullable List<InvMultiLine.InvLine> lines) {
        if (lines == null || lines.size() < min) {
            throw new IllegalArgumentException(name + ": at least " + min + " lines needed");
        }
        for (InvMultiLine.InvLine line : lines) {
            checkLatLngList(name, 2, line.getCoords());
        }
    }

    /**
     * @throws IllegalArgumentException for fewer than min links or a link that fails checkLatLngList
     */
    public static void checkLinks(String name, int min, @Nullable List<InvRoute.InvRouteLink> links) {
        if (links == null || links.size() < min) {
            throw new IllegalArgumentException(name + ": at least " + min + " links needed");
        }
        for (InvRoute.InvRouteLink link : links) {
            checkLatLngList(name, 2, link.getCoords());
        }
    }

    public static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    public static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public static LatLng fromMercator(double x, double y) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }

    /**
     * The width of the whole world in pixels at a zoom level (256 px at zoom 0).
     */
    public static double worldSize(double zoom) {
        return 256 * Math.pow(2, zoom);
    }
}
