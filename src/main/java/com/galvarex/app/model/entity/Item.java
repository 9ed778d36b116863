/*
 * A Parcelable value type: writeToParcel puts the three strings into a Parcel, and CREATOR reads
 * them back through the Parcel constructor, so an Item can travel in a Bundle or Intent.
 */
package com.galvarex.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A category, shop or hot word from the init data. id holds a number as a String; the search
 * screens parse it.
 */
public class Item implements Parcelable {
    /**
     * Any of the three strings may be null; writeString and readString carry null through.
     */
    public String id;
    public String name;
    public String logo;

    public Item() {
    }

    /**
     * Reads must keep the same order as writeToParcel: id, name, logo.
     */
    protected Item(Parcel in) {
        id = in.readString();
        name = in.readString();
        logo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(logo);
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild an Item; newArray sizes the
     * arrays.
     */
    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
