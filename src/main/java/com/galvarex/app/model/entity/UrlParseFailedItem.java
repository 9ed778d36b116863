/*
 * Describes one URL that failed to parse: guide and material ids, title, redirect URL, URL and
 * guide source URL. It can travel through a Parcel.
 */
package com.galvarex.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UrlParseFailedItem implements Parcelable {
    public String guideId;
    public String materialId;
    public String title;
    public String redirectUrl;
    public String url;
    public String guideSourceUrl;

    public UrlParseFailedItem() {
    }

    /**
     * Reads guideId, materialId, title, redirectUrl and guideSourceUrl as five strings.
     * writeToParcel writes the same sequence, and changing one side alone would put every later
     * value in the wrong field.
     */
    protected UrlParseFailedItem(Parcel in) {
        guideId = in.readString();
        materialId = in.readString();
        title = in.readString();
        redirectUrl = in.readString();
        guideSourceUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(guideId);
        dest.writeString(materialId);
        dest.writeString(title);
        dest.writeString(redirectUrl);
        dest.writeString(guideSourceUrl);
    }

    public static final Creator<UrlParseFailedItem> CREATOR = new Creator<UrlParseFailedItem>() {
        @Override
        public UrlParseFailedItem createFromParcel(Parcel in) {
            return new UrlParseFailedItem(in);
        }

        @Override
        public UrlParseFailedItem[] newArray(int size) {
            return new UrlParseFailedItem[size];
        }
    };
}
