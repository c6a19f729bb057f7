// Stands in for the bundled map SDK's LatLng (missing from src/main/java/com/talrevia/mapsdk): a
// geographic coordinate in degrees, latitude first. INVALID (both NaN) marks "no coordinate".
package com.talrevia.mapsdk.geometry;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class LatLng implements Parcelable {

    public static final LatLng INVALID = new LatLng(Double.NaN, Double.NaN);

    public final double latitude;

    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * False for INVALID and any other NaN or infinite value. The latitude range is not checked
     * here; CameraUpdate checks it on its own.
     */
    public boolean isValid() {
        return !Double.isNaN(latitude) && !Double.isNaN(longitude)
                && !Double.isInfinite(latitude) && !Double.isInfinite(longitude);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LatLng that = (LatLng) o;
        return Double.compare(latitude, that.latitude) == 0 && Double.compare(longitude, that.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(latitude) + Double.hashCode(longitude);
    }

    @NonNull
    @Override
    public String toString() {
        return "LatLng(" + latitude + ", " + longitude + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public static final Parcelable.Creator<LatLng> CREATOR = new Parcelable.Creator<LatLng>() {
        @Override
        public LatLng createFromParcel(Parcel in) {
            return new LatLng(in.readDouble(), in.readDouble());
        }

        @Override
        public LatLng[] newArray(int size) {
            return new LatLng[size];
        }
    };
}
