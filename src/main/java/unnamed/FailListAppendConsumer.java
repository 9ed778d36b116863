package unnamed;

import com.galvarex.app.ui.admin.FailListActivity;

import java.util.List;

import rx.functions.Action1;

/**
 * Passes each emitted value to FailListActivity.callAddItems. A value that is not a List fails the
 * cast with a ClassCastException.
 */
public final class FailListAppendConsumer implements Action1 {
    private final FailListActivity activity;

    private FailListAppendConsumer(FailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object items) {
        FailListActivity.callAddItems(activity, (List) items);
    }

    public static Action1 create(FailListActivity activity) {
        return new FailListAppendConsumer(activity);
    }
}
