/*
 * Describes one timeline entry of a product: id, times, stock status and info lines. It can travel
 * through a Parcel. getStockStatus turns the numeric stock status into a display label.
 */
package com.galvarex.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductDetailTimelineInfo implements Parcelable {
    public static final int STOCK_DELETE = -100;
    public static final int STOCK_OUT_OF = 0;
    public static final int STOCK_IN = 10;
    public long id;
    public long createTime;
    public long lastCatchTime;
    public int stockStatus;
    public List<String> infos;

    public ProductDetailTimelineInfo() {
    }

    /**
     * Reads id, createTime and lastCatchTime in the order writeToParcel writes them; both sides
     * must change together.
     */
    protected ProductDetailTimelineInfo(Parcel in) {
        id = in.readLong();
        createTime = in.readLong();
        lastCatchTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Maps -100 to 下架, 0 to 无货 and 10 to 有货. For example, a stockStatus of 10 gives 有货, and any
     * code not listed gives an empty string.
     */
    public String getStockStatus() {
        String str = "";
        switch (stockStatus){
            case STOCK_OUT_OF:
                str = "无货";
                break;
            case STOCK_IN:
                str = "有货";
                break;
            case STOCK_DELETE:
                str = "下架";
                break;
        }
        return str;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(createTime);
        dest.writeLong(lastCatchTime);
    }

    public static final Creator<ProductDetailTimelineInfo> CREATOR = new Creator<ProductDetailTimelineInfo>() {
        @Override
        public ProductDetailTimelineInfo createFromParcel(Parcel in) {
            return new ProductDetailTimelineInfo(in);
        }

        @Override
        public ProductDetailTimelineInfo[] newArray(int size) {
            return new ProductDetailTimelineInfo[size];
        }
    };
}
