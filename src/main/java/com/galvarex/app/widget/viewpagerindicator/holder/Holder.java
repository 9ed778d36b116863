/*
 * createView runs once per page instance. UpdateUI then gets the item index, never the pager
 * position.
 */
package com.galvarex.app.widget.viewpagerindicator.holder;

import android.content.Context;
import android.view.View;

/**
 * One banner page: createView makes its view, then UpdateUI shows the item at a position in it.
 */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
