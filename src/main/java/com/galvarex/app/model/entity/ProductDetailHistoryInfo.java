/*
 * A plain data holder; the fields are public and are read directly, with no getters or checks.
 */
package com.galvarex.app.model.entity;

/**
 * An earlier offer of the product. subTitle is the price text; createTime is in ms.
 */
public class ProductDetailHistoryInfo {
    public String title;
    public String subTitle;
    public String vendorName;
    public long createTime;
    public String lastInfo;
}
