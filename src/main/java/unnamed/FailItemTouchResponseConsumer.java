/*
 * Rx success action for touching one failed item: it captures the adapter, the row holder and the
 * UrlParseFailedItem, so the static onTouchSuccess learns which row and item the response belongs
 * to.
 */
package unnamed;

import com.galvarex.app.http.ResponseJson;
import com.galvarex.app.model.entity.UrlParseFailedItem;
import com.galvarex.app.ui.admin.FailListActivity;
import com.galvarex.app.ui.holder.BaseViewHolder;

import rx.functions.Action1;

/**
 * Delivers a response to FailListAdapter.onTouchSuccess together with the adapter and holder
 * captured at creation. A value that is not a ResponseJson fails the cast.
 */
public final class FailItemTouchResponseConsumer implements Action1 {
    private final FailListActivity.FailListAdapter adapter;
    private final BaseViewHolder holder;
    private final UrlParseFailedItem item;

    private FailItemTouchResponseConsumer(FailListActivity.FailListAdapter adapter, BaseViewHolder holder, UrlParseFailedItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void call(Object response) {
        FailListActivity.FailListAdapter.onTouchSuccess(adapter, holder, item, (ResponseJson) response);
    }

    /**
     * Build a new consumer per request: the item is fixed at creation, so each response is paired
     * with the item captured when this consumer was made.
     */
    public static Action1 create(FailListActivity.FailListAdapter adapter, BaseViewHolder holder, UrlParseFailedItem item) {
        return new FailItemTouchResponseConsumer(adapter, holder, item);
    }
}
