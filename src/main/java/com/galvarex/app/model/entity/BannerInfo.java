/*
 * A Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so a parcelled banner arrives as a blank instance.
 */
package com.galvarex.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A banner of the home list. Only the number of banners is read (IndexInfo.banners); no field of
 * a banner is.
 */
public class BannerInfo implements Parcelable {

    public BannerInfo() {
    }

    protected BannerInfo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Android rebuilds parcelled banners through this static CREATOR field; newArray sizes the
     * arrays.
     */
    public static final Creator<BannerInfo> CREATOR = new Creator<BannerInfo>() {
        @Override
        public BannerInfo createFromParcel(Parcel in) {
            return new BannerInfo(in);
        }

        @Override
        public BannerInfo[] newArray(int size) {
            return new BannerInfo[size];
        }
    };
}
