/*
 * Holds one immutable camera state (a target coordinate with zoom, tilt, bearing and an optional
 * padding array) and moves it across Android parcels. writeToParcel and the CREATOR's
 * readFromParcel must agree on field order and on how an absent padding is encoded. equals and
 * hashCode take every field into account, padding included, while toString leaves padding out.
 */
package com.talrevia.mapsdk.maps;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrevia.mapsdk.geometry.LatLng;

import java.util.Arrays;

/**
 * The state of inavi.map.
 */

public final class CameraPosition implements Parcelable {

    /**
     * Shared sentinel for no usable camera: a LatLng.INVALID target, zoom and angles at 0, and no
     * padding.
     */
    static final CameraPosition invalid = new CameraPosition(LatLng.INVALID, 0, 0, 0, null);

    @Keep
    public final LatLng target;

    @Keep
    public final double zoom;

    @Keep
    public final double tilt;

    @Keep
    public final double bearing;

    /**
     * Null unless it is set through the package-private constructor; the public constructors
     * always leave it null.
     */
    @Keep
    final double[] padding;

    public static final Parcelable.Creator<CameraPosition> CREATOR
            = new Parcelable.Creator<CameraPosition>() {

        public CameraPosition createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        public CameraPosition[] newArray(int size) {
            return createArray(size);
        }

        // Reads in exactly the order writeToParcel writes: bearing, target, tilt, zoom, then a
        // length. A length of -1 or 0 leaves padding null, so an empty array written out comes
        // back as null; a length of 4 reads four more doubles.
        public CameraPosition readFromParcel(Parcel in) {
            double bearing = in.readDouble();
            LatLng target = in.readParcelable(LatLng.class.getClassLoader());
            double tilt = in.readDouble();
            double zoom = in.readDouble();

            double[] padding = null;
            int length = in.readInt();
            if (length > 0) {
                padding = new double[length];
                for (int i = 0; i < length; i++) {
                    padding[i] = in.readDouble();
                }
            }

            return new CameraPosition(target, zoom, tilt, bearing, padding);
        }

        public CameraPosition[] createArray(int size) {
            return new CameraPosition[size];
        }

    };

    /**
     * Constructs a CameraPosition.
     *
     * @param target  The location that the camera is pointing at.
     * @param zoom    The zoom level near the center of the screen.
     */
    @Keep
    public CameraPosition(@NonNull LatLng target, double zoom) {
        // Tilt and bearing default to 0.
        this(target, zoom, 0d , 0d);
    }

    /**
     * Constructs a CameraPosition.
     *
     * @param target  The location that the camera is pointing at.
     * @param zoom    The zoom level near the center of the screen.
     * @param tilt    The angle, in degrees, of the camera angle from the nadir (directly facing
     *                the Earth).
     * @param bearing The direction that the camera is pointing in, in degrees clockwise from
     *                north.
     */
    @Keep
    public CameraPosition(@NonNull LatLng target, double zoom, double tilt, double bearing) {
        this.target = target;
        this.bearing = bearing;
        this.tilt = tilt;
        this.zoom = zoom;
        this.padding = null;
    }

    /**
     * Keeps the caller's array itself, not a copy, so later writes to that array show through this
     * instance.
     */
    CameraPosition(LatLng target, double zoom, double tilt, double bearing, double[] padding) {
        this.target = target;
        this.bearing = bearing;
        this.tilt = tilt;
        this.zoom = zoom;
        this.padding = padding;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CameraPosition.class != o.getClass()) {
            return false;
        }

        CameraPosition position = (CameraPosition) o;

        if (target != null && !target.equals(position.target)) {
            return false;
        }
        if (zoom != position.zoom) {
            return false;
        }
        if (tilt != position.tilt) {
            return false;
        }
        if (bearing != position.bearing) {
            return false;
        }
        // Arrays.equals counts two null paddings as equal and counts a null against any array as
        // unequal.
        return Arrays.equals(padding, position.padding);

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Combines the fields with the usual multiply-by-31 scheme; the zoom line lists its XOR
        // operands in the other order, which gives the same bits.
        temp = Double.doubleToLongBits(bearing);
        result = (int) (temp ^ (temp >>> 32));
        result = 31 * result + (target != null ? target.hashCode() : 0);
        temp = Double.doubleToLongBits(tilt);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(zoom);
        result = 31 * result + (int) ((temp >>> 32) ^ temp);
        result = 31 * result + Arrays.hashCode(padding);
        return result;
    }

    @Override
    public String toString() {
        return "Target: " + target + ", Zoom:" + zoom + ", Bearing:" + bearing + ", Tilt:" + tilt;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the parcel layout; changing it without changing readFromParcel
        // misreads every parcel.
        dest.writeDouble(bearing);
        dest.writeParcelable(target, flags);
        dest.writeDouble(tilt);
        dest.writeDouble(zoom);

        if (padding != null) {
            dest.writeInt(padding.length);
            for (double b : padding) {
                dest.writeDouble(b);
            }
        } else {
            // -1 marks a null padding; the reader treats it, like 0, as no padding.
            dest.writeInt(-1);
        }
    }
}
