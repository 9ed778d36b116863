/*
 * Carries banners, product items and the paging values lastTs and lastFlag, and can travel through
 * a Parcel. Each list is rebuilt by its element type's CREATOR.
 */
package com.galvarex.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IndexInfo implements Parcelable {
    public List<BannerInfo> banners;
    public List<ProductInfo> items;
    public String lastTs;
    public String lastFlag;

    public IndexInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: banners, items, lastTs, lastFlag.
     * Reordering one side without the other shifts every later field.
     */
    protected IndexInfo(Parcel in) {
        banners = in.createTypedArrayList(BannerInfo.CREATOR);
        items = in.createTypedArrayList(ProductInfo.CREATOR);
        lastTs = in.readString();
        lastFlag = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(banners);
        dest.writeTypedList(items);
        dest.writeString(lastTs);
        dest.writeString(lastFlag);
    }


    /**
     * Android looks up this static CREATOR field to rebuild single objects and arrays from a
     * Parcel.
     */
    public static final Creator<IndexInfo> CREATOR = new Creator<IndexInfo>() {
        @Override
        public IndexInfo createFromParcel(Parcel in) {
            return new IndexInfo(in);
        }

        @Override
        public IndexInfo[] newArray(int size) {
            return new IndexInfo[size];
        }
    };
}
