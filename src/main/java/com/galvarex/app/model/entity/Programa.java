/*
 * A Parcelable value type: writeToParcel puts id and keyword into a Parcel, and CREATOR reads them
 * back through the Parcel constructor, so a Programa can travel in a Bundle or Intent.
 */
package com.galvarex.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A programa (栏目) from the init data. id holds a number as a String.
 */
public class Programa implements Parcelable {
    /**
     * Either string may be null; writeString and readString carry null through.
     */
    public String id;
    public String keyword;

    public Programa() {
    }

    /**
     * Reads must keep the same order as writeToParcel: id, keyword.
     */
    protected Programa(Parcel in) {
        id = in.readString();
        keyword = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(keyword);
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild a Programa.
     */
    public static final Creator<Programa> CREATOR = new Creator<Programa>() {
        @Override
        public Programa createFromParcel(Parcel in) {
            return new Programa(in);
        }

        @Override
        public Programa[] newArray(int size) {
            return new Programa[size];
        }
    };
}
