/*
 * Holds refresh timestamps and unread counts for the home page, inland and haitao feeds, plus a
 * total count. It can travel through a Parcel.
 */
package com.galvarex.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 刷新时间(时间戳)、未读数(首页未读量)
 */

public class RefreshTsCountInfo implements Parcelable {
    public long inlandTs;
    public long haitaoTs;
    public long hotemPageTs;
    public int homePageCount;
    public int inlandCount;
    public int haitaoCount;
    public long count;

    public RefreshTsCountInfo() {
    }

    /**
     * Reads three longs (inland, haitao, home page timestamps) and then three ints (home page,
     * inland, haitao counts). Note that the counts come in a different order than the timestamps.
     * writeToParcel must keep this exact sequence.
     */
    protected RefreshTsCountInfo(Parcel in) {
        inlandTs = in.readLong();
        haitaoTs = in.readLong();
        hotemPageTs = in.readLong();
        homePageCount = in.readInt();
        inlandCount = in.readInt();
        haitaoCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(inlandTs);
        dest.writeLong(haitaoTs);
        dest.writeLong(hotemPageTs);
        dest.writeInt(homePageCount);
        dest.writeInt(inlandCount);
        dest.writeInt(haitaoCount);
    }

    public static final Creator<RefreshTsCountInfo> CREATOR = new Creator<RefreshTsCountInfo>() {
        @Override
        public RefreshTsCountInfo createFromParcel(Parcel in) {
            return new RefreshTsCountInfo(in);
        }

        @Override
        public RefreshTsCountInfo[] newArray(int size) {
            return new RefreshTsCountInfo[size];
        }
    };
}
