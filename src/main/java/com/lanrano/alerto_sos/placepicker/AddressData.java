package com.lanrano.alerto_sos.placepicker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The place chosen in the picker, returned under the "ADDRESS_INTENT" extra.
 */
public class AddressData implements Parcelable {
    private final double latitude;
    private final double longitude;

    public AddressData(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    protected AddressData(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddressData> CREATOR = new Creator<AddressData>() {
        @Override
        public AddressData createFromParcel(Parcel in) {
            return new AddressData(in);
        }

        @Override
        public AddressData[] newArray(int size) {
            return new AddressData[size];
        }
    };
}
