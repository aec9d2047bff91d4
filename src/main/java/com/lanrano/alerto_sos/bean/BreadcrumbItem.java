package com.lanrano.alerto_sos.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One step of the referral tree's breadcrumb trail: the person's name and mobile number, carried
 * from screen to screen in an intent.
 */
public class BreadcrumbItem implements Parcelable {
    private final String name;
    private final String mobile;

    public BreadcrumbItem(String name, String mobile) {
        this.name = name;
        this.mobile = mobile;
    }

    protected BreadcrumbItem(Parcel in) {
        name = in.readString();
        mobile = in.readString();
    }

    public static final Creator<BreadcrumbItem> CREATOR = new Creator<BreadcrumbItem>() {
        @Override
        public BreadcrumbItem createFromParcel(Parcel in) {
            return new BreadcrumbItem(in);
        }

        @Override
        public BreadcrumbItem[] newArray(int size) {
            return new BreadcrumbItem[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(mobile);
    }
}
