/*
 * Holds search parameters (keyword, paging flag, page size, category and other ids) and builds the
 * request JSON. It can travel through a Parcel. toJson leaves out empty strings and non-positive
 * numbers, so 0 works as "no filter".
 */
package com.galvarex.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvarex.app.util.GsonUtil;

import java.util.HashMap;
import java.util.Map;

public class SearchRequestInfo implements Parcelable {
    public String keyword;
    public String lastFlag;
    /**
     * Defaults to 10, so toJson sends a page size unless it is set to 0 or below.
     */
    public int pageSize = 10;
    public int categoryId;
    public int inlandId;
    public int haitaoId;
    public int programaId;

    public SearchRequestInfo() {
    }

    /**
     * Reads the two strings and then five ints in the same order writeToParcel writes them.
     */
    protected SearchRequestInfo(Parcel in) {
        keyword = in.readString();
        lastFlag = in.readString();
        pageSize = in.readInt();
        categoryId = in.readInt();
        inlandId = in.readInt();
        haitaoId = in.readInt();
        programaId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Puts only non-empty strings and positive ints into a HashMap and lets Gson serialize it.
     * Example: keyword "phone", categoryId 3 and the other fields at default give keyword "phone",
     * pageSize 10 and categoryId 3. The inland, haitao and programa ids stay out because they are
     * 0. Key order in the JSON follows the HashMap and is not fixed.
     */
    public String toJson(){
        Map<String,Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(lastFlag)) {
            map.put("lastFlag", lastFlag);
        }
        if (pageSize > 0) {
            map.put("pageSize", pageSize);
        }
        if (categoryId > 0) {
            map.put("categoryId", categoryId);
        }
        if (inlandId > 0) {
            map.put("inlandId", inlandId);
        }
        if (haitaoId > 0){
            map.put("haitaoId", haitaoId);
        }
        if (programaId > 0){
            map.put("programaId", programaId);
        }
        return GsonUtil.toJson(map);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keyword);
        dest.writeString(lastFlag);
        dest.writeInt(pageSize);
        dest.writeInt(categoryId);
        dest.writeInt(inlandId);
        dest.writeInt(haitaoId);
        dest.writeInt(programaId);
    }

    public static final Creator<SearchRequestInfo> CREATOR = new Creator<SearchRequestInfo>() {
        @Override
        public SearchRequestInfo createFromParcel(Parcel in) {
            return new SearchRequestInfo(in);
        }

        @Override
        public SearchRequestInfo[] newArray(int size) {
            return new SearchRequestInfo[size];
        }
    };
}
