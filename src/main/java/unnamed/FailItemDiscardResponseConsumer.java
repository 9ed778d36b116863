/*
 * Rx success action for discarding one failed item: it captures the adapter, the row holder and
 * the UrlParseFailedItem, so the static onDiscardSuccess learns which row and item the response
 * belongs to.
 */
package unnamed;

import com.galvarex.app.http.ResponseJson;
import com.galvarex.app.model.entity.UrlParseFailedItem;
import com.galvarex.app.ui.admin.FailListActivity;
import com.galvarex.app.ui.holder.BaseViewHolder;

import rx.functions.Action1;

/**
 * Receives a response for one holder and hands it to FailListAdapter.onDiscardSuccess. The value
 * must be a ResponseJson, or the cast throws a ClassCastException.
 */
public final class FailItemDiscardResponseConsumer implements Action1 {
    private final FailListActivity.FailListAdapter adapter;
    private final BaseViewHolder holder;
    private final UrlParseFailedItem item;

    private FailItemDiscardResponseConsumer(FailListActivity.FailListAdapter adapter, BaseViewHolder holder, UrlParseFailedItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void call(Object response) {
        FailListActivity.FailListAdapter.onDiscardSuccess(adapter, holder, item, (ResponseJson) response);
    }

    /**
     * Build a new consumer per request: the item is fixed at creation, so each response is paired
     * with the item captured when this consumer was made.
     */
    public static Action1 create(FailListActivity.FailListAdapter adapter, BaseViewHolder holder, UrlParseFailedItem item) {
        return new FailItemDiscardResponseConsumer(adapter, holder, item);
    }
}
