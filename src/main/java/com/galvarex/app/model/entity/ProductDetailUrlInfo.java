/*
 * Describes one product link with a type code from 1 (PC) to 5 (mobile), a title, a URL and a
 * price.
 */
package com.galvarex.app.model.entity;

public class ProductDetailUrlInfo {
    public static final int TYPE_PC = 1;
    public static final int TYPE_APP = 2;
    public static final int TYPE_WECHAT = 3;
    public static final int TYPE_QQ = 4;
    public static final int TYPE_MOBILE = 5;
    public int type;
    public String title;
    public String url;
    public long price;
}
