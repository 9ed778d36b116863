package unnamed;

import com.galvarex.app.http.ResponseJson;
import com.galvarex.app.ui.admin.FailListActivity;
import com.galvarex.app.ui.holder.BaseViewHolder;

import rx.functions.Action1;

/**
 * Delivers a response to FailListAdapter.onDiscardSuccess together with the adapter and holder
 * captured at creation. A value that is not a ResponseJson fails the cast.
 */
public final class FailItemSecondResponseConsumer implements Action1 {
    private final FailListActivity.FailListAdapter adapter;
    private final BaseViewHolder holder;

    private FailItemSecondResponseConsumer(FailListActivity.FailListAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void call(Object response) {
        FailListActivity.FailListAdapter.onDiscardSuccess(adapter, holder, (ResponseJson) response);
    }

    public static Action1 create(FailListActivity.FailListAdapter adapter, BaseViewHolder holder) {
        return new FailItemSecondResponseConsumer(adapter, holder);
    }

    private static Action1 getLambda(FailListActivity.FailListAdapter adapter, BaseViewHolder holder) {
        return new FailItemSecondResponseConsumer(adapter, holder);
    }
}
