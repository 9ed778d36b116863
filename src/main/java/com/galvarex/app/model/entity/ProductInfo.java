/*
 * Holds the list-level data of a product: titles, vendor, catalog, image, price text, status with
 * its display name and background color, comma-joined promotion tags, creation time and URL. It
 * can travel through a Parcel. The status codes are listed below. getPromotion splits the tag
 * string into a list.
 */
package com.galvarex.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvarex.app.util.IdsUtil;

import java.util.List;

public class ProductInfo implements Parcelable {
    /**
     * The status codes are not ordered by meaning. Both 1 and 0 mean normal, -20 marks a price
     * rise and 10 a price drop.
     */
    public static final int STATUS_EXPIRED = -50;// 失效
    public static final int STATUS_DOWN_SHLF = -100; // 下架
    public static final int STATUS_SOLD_OUT = -80; // 卖光
    public static final int STATUS_HIDDEN = -10; // 隐藏
    public static final int STATUS_RISE_PRICE = -20; // 涨价
    public static final int STATUS_NORMAL = 1; // 正常
    public static final int STATUS_NORMAL_0 = 0; // 正常
    public static final int STATUS_LOW_PRICE = 10; // 降价

    public long id;
    public String title;
    public String subTitle;
    public String source;
    public long vendorId;
    public String vendorName;
    public long catalog;
    public String lastInfo;
    public String logo;
    public String priceInfo;
    public int status;
    public String statusName;
    public String statusBgColor;
    public String promotionTags;
    public long createTime;
    public String url;

    public ProductInfo() {
    }

    /**
     * Reads the sixteen fields in exactly the order writeToParcel writes them. Longs, strings and
     * the int status are mixed, so any change must be made in both places in the same position.
     */
    protected ProductInfo(Parcel in) {
        id = in.readLong();
        title = in.readString();
        subTitle = in.readString();
        source = in.readString();
        vendorId = in.readLong();
        vendorName = in.readString();
        catalog = in.readLong();
        lastInfo = in.readString();
        logo = in.readString();
        priceInfo = in.readString();
        status = in.readInt();
        statusName = in.readString();
        statusBgColor = in.readString();
        promotionTags = in.readString();
        createTime = in.readLong();
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Splits promotionTags on commas through IdsUtil.getTagList. For example, a value of two tags
     * joined by one comma gives a list of two strings.
     */
    public List<String> getPromotion(){
        return IdsUtil.getTagList(promotionTags, ",", false, false);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(source);
        dest.writeLong(vendorId);
        dest.writeString(vendorName);
        dest.writeLong(catalog);
        dest.writeString(lastInfo);
        dest.writeString(logo);
        dest.writeString(priceInfo);
        dest.writeInt(status);
        dest.writeString(statusName);
        dest.writeString(statusBgColor);
        dest.writeString(promotionTags);
        dest.writeLong(createTime);
        dest.writeString(url);
    }

    public static final Creator<ProductInfo> CREATOR = new Creator<ProductInfo>() {
        @Override
        public ProductInfo createFromParcel(Parcel in) {
            return new ProductDetailInfo(in);
        }

        @Override
        public ProductInfo[] newArray(int size) {
            return new ProductInfo[size];
        }
    };
}
