/*
 * Event value wrapping one UrlParseFailedItem; the constructor stores the given reference, null
 * included, in a public field.
 */
package com.galvarex.app.event;

import com.galvarex.app.model.entity.UrlParseFailedItem;

public class RemoveItemEvent {
    public UrlParseFailedItem mUrlParseFailedItem;

    public RemoveItemEvent(UrlParseFailedItem urlParseFailedItem) {
        mUrlParseFailedItem = urlParseFailedItem;
    }
}
