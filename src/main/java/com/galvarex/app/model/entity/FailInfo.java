/*
 * Groups a list of URL parse failure items with a lastFlag string.
 */
package com.galvarex.app.model.entity;

import java.util.List;

public class FailInfo {
    public List<UrlParseFailedItem> urlParseFailedItems;
    public String lastFlag;
}
