package unnamed;

import com.galvarex.app.http.ResponseJson;
import com.galvarex.app.ui.admin.FailListActivity;
import com.galvarex.app.ui.holder.BaseViewHolder;

import rx.functions.Action1;

/**
 * Receives a response for one holder and hands it to FailListAdapter.onTouchSuccess. The value
 * must be a ResponseJson, or the cast throws a ClassCastException.
 */
public final class FailItemResponseConsumer implements Action1 {
    private final FailListActivity.FailListAdapter adapter;
    private final BaseViewHolder holder;

    private FailItemResponseConsumer(FailListActivity.FailListAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void call(Object response) {
        FailListActivity.FailListAdapter.onTouchSuccess(adapter, holder, (ResponseJson) response);
    }

    public static Action1 create(FailListActivity.FailListAdapter adapter, BaseViewHolder holder) {
        return new FailItemResponseConsumer(adapter, holder);
    }

    private static Action1 getLambda(FailListActivity.FailListAdapter adapter, BaseViewHolder holder) {
        return new FailItemResponseConsumer(adapter, holder);
    }
}
