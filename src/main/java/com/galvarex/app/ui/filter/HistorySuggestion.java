/*
 * Search suggestion holding a query string and a flag marking whether it came from saved history,
 * made Parcelable with a CREATOR that rebuilds it from the query and the flag.
 */
package com.galvarex.app.ui.filter;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

@SuppressLint("ParcelCreator")
public class HistorySuggestion implements SearchSuggestion {

    String query;
    boolean fromHistory;

    /**
     * Leaves fromHistory false.
     */
    public HistorySuggestion(String query) {
        this.query = query;
    }

    public HistorySuggestion(String query, boolean fromHistory) {
        this.query = query;
        this.fromHistory = fromHistory;
    }

    /**
     * Reads in the same order writeToParcel writes: the string, then one byte where any nonzero
     * value means true.
     */
    protected HistorySuggestion(Parcel in) {
        query = in.readString();
        fromHistory = (in.readByte() != 0);
    }

    @Override
    public String getBody() {
        return query;
    }

    public void setFromHistory(boolean fromHistory) {
        this.fromHistory = fromHistory;
    }

    public boolean isFromHistory() {
        return fromHistory;
    }

    public Parcelable.Creator getCreator() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(query);
        // The boolean is stored as byte 1 or 0, and this field order must match the Parcel
        // constructor.
        dest.writeByte((byte) (fromHistory ? 1 : 0));
    }

    public static final Creator<HistorySuggestion> CREATOR = new Creator<HistorySuggestion>() {
        @Override
        public HistorySuggestion createFromParcel(Parcel in) {
            return new HistorySuggestion(in);
        }

        @Override
        public HistorySuggestion[] newArray(int size) {
            return new HistorySuggestion[size];
        }
    };
}
