/*
 * Rx action bound to one FailListActivity that hands each emitted list to the activity's static
 * callSetItems.
 */
package unnamed;

import com.galvarex.app.ui.admin.FailListActivity;

import java.util.List;

import rx.functions.Action1;

/**
 * Passes each emitted value to FailListActivity.callSetItems. The value must be a List, or the cast
 * throws a ClassCastException.
 */
public final class FailListReplaceConsumer implements Action1 {
    private final FailListActivity activity;

    private FailListReplaceConsumer(FailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object items) {
        // The raw List cast checks only the container type; the element types are not checked
        // here.
        FailListActivity.callSetItems(activity, (List) items);
    }

    public static Action1 create(FailListActivity activity) {
        return new FailListReplaceConsumer(activity);
    }
}
