/*
 * Adds the detail-only fields to ProductInfo, null-safe getters for the two lists, and print(),
 * which builds an HTML block from the fields of both classes. print uses line() and link() as its
 * builders: line adds one bold-labelled row, and link adds an escaped anchor or nothing.
 */
package com.galvarex.app.model.entity;

import android.os.Parcel;
import android.text.TextUtils;

import com.galvarex.app.util.Lists;
import com.galvarex.app.util.PriceUtil;
import com.galvarex.app.util.TimeUtil;

import java.util.List;

/**
 * The detail of a product: its list fields plus links, history, timeline and the 90-day chart.
 * Parcels carry only the ProductInfo fields (ProductInfo.CREATOR builds this class).
 */
public class ProductDetailInfo extends ProductInfo {
    public String shareUrl;
    /**
     * Sent to the price chart request.
     */
    public String productId;
    public String productName;
    /**
     * HTML.
     */
    public String tagline;
    /**
     * HTML.
     */
    public String content;
    public List<String> images;
    public List<String> tags;
    public CurrencyInfo currency;
    public List<ProductDetailUrlInfo> urls;
    public List<ProductDetailHistoryInfo> historys;
    public List<ProductDetailTimelineInfo> timelines;
    public List<ProductChartInfo> chart;

    public ProductDetailInfo() {
    }

    /**
     * The detail fields are left null after unparcelling, so getImages and getTags give empty
     * lists.
     */
    protected ProductDetailInfo(Parcel in) {
        super(in);
    }

    /**
     * Image paths for the banner, never null.
     */
    public List<String> getImages() {
        // When the field is null, each call returns a new empty list, and adding to it doesn't
        // reach the field.
        return images == null ? Lists.<String>newArrayList() : images;
    }

    public List<String> getTags() {
        return tags == null ? Lists.<String>newArrayList() : tags;
    }

    /**
     * 信息来源: the detail's source fields as HTML, one per line; urls become links.
     */
    public String print() {
        StringBuilder sb = new StringBuilder();
        line(sb, "id", String.valueOf(id));
        line(sb, "productId", productId);
        line(sb, "title", title);
        line(sb, "subTitle", subTitle);
        line(sb, "productName", productName);
        line(sb, "vendor", vendorName + " (" + vendorId + ")");
        line(sb, "source", source);
        // A null statusName shows only the status followed by a space.
        line(sb, "status", status + " " + (statusName == null ? "" : statusName));
        line(sb, "createTime", TimeUtil.format(createTime, TimeUtil.FORMAT_YYYYMMDDHHMMSS));
        // The address itself is the link text. With no url the row still prints, but with an empty
        // value.
        line(sb, "url", link(url, url));
        line(sb, "shareUrl", link(shareUrl, shareUrl));
        if (urls != null) {
            for (ProductDetailUrlInfo urlInfo : urls) {
                // One row per entry, labelled by its type, with the link titled by the entry's
                // title and the price formatted by PriceUtil.formatRMB.
                line(sb, "urls[" + urlInfo.type + "]", link(urlInfo.url, urlInfo.title) + " " + PriceUtil.formatRMB(urlInfo.price));
            }
        }
        return sb.toString();
    }

    private static void line(StringBuilder sb, String name, String value) {
        // A null value prints as empty, and each row ends in <br/>, so the rows stack.
        sb.append("<b>").append(name).append("</b>: ").append(value == null ? "" : value).append("<br/>");
    }

    private static String link(String href, String text) {
        // Null or empty href gives no anchor at all.
        if (TextUtils.isEmpty(href)) {
            return "";
        }
        // Both the href and the text are escaped, e.g. a&b becomes a&amp;b; an empty text falls
        // back to the href.
        return "<a href=\"" + TextUtils.htmlEncode(href) + "\">" + TextUtils.htmlEncode(TextUtils.isEmpty(text) ? href : text) + "</a>";
    }
}
