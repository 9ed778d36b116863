/*
 * Data-binding callback registry for ObservableList change events. Each notify method packs its
 * range into a pooled ListChanges, tags it with an action code and hands it to notifyCallbacks.
 * The shared NOTIFIER_CALLBACK then maps the code to the matching OnListChangedCallback method for
 * every registered callback. After dispatch the params object returns to the static pool, which
 * every registry instance shares.
 */
package unnamed;

import android.databinding.CallbackRegistry;
import android.databinding.ObservableList;
import android.support.v4.util.Pools;

/**
 * Turns notify calls into list callbacks through NOTIFIER_CALLBACK, reusing pooled ListChanges
 * instead of allocating one per call.
 */
public class ListChangeRegistry extends CallbackRegistry<ObservableList.OnListChangedCallback, ObservableList, ListChangeRegistry.ListChanges> {
    /**
     * Action codes passed through CallbackRegistry; they must stay in step with the switch in
     * NOTIFIER_CALLBACK.
     */
    private static final int ALL = 0;
    private static final int CHANGED = 1;
    private static final int INSERTED = 2;
    private static final int MOVED = 3;
    private static final int REMOVED = 4;

    /**
     * Keeps at most 10 released ListChanges; any beyond that are simply not pooled.
     */
    private static final Pools.SynchronizedPool<ListChanges> POOL = new Pools.SynchronizedPool<>(10);

    /**
     * Stateless and static, so one instance serves every registry.
     */
    private static final CallbackRegistry.NotifierCallback<ObservableList.OnListChangedCallback, ObservableList, ListChanges> NOTIFIER_CALLBACK = new CallbackRegistry.NotifierCallback<ObservableList.OnListChangedCallback, ObservableList, ListChanges>() {
        @Override
        public void onNotifyCallback(ObservableList.OnListChangedCallback target, ObservableList host, int action, ListChanges params) {
            // Only MOVED reads to. ALL and any unknown code call onChanged and ignore params.
            switch (action) {
                case CHANGED:
                    target.onItemRangeChanged(host, params.start, params.count);
                    break;
                case INSERTED:
                    target.onItemRangeInserted(host, params.start, params.count);
                    break;
                case MOVED:
                    target.onItemRangeMoved(host, params.start, params.to, params.count);
                    break;
                case REMOVED:
                    target.onItemRangeRemoved(host, params.start, params.count);
                    break;
                default:
                    target.onChanged(host);
                    break;
            }
        }
    };

    public ListChangeRegistry() {
        super(NOTIFIER_CALLBACK);
    }

    /**
     * Takes a free pooled ListChanges when there is one. All three fields are overwritten, so no
     * earlier values carry over.
     */
    private static ListChanges acquire(int start, int to, int count) {
        // The pool is synchronized, so concurrent acquires from different registries never hand
        // out the same object.
        ListChanges args = POOL.acquire();
        if (args == null) {
            args = new ListChanges();
        }
        args.start = start;
        args.to = to;
        args.count = count;
        return args;
    }

    public void notifyChanged(ObservableList host) {
        // No range applies, so params is null and nothing is released afterwards.
        notifyCallbacks(host, ALL, null);
    }

    public void notifyChanged(ObservableList host, int start, int count) {
        // This action never reads to, so it gets 0.
        notifyCallbacks(host, CHANGED, acquire(start, 0, count));
    }

    public void notifyMoved(ObservableList host, int from, int to, int count) {
        // from is stored in start, which the MOVED case reads as the first index. Example: moving
        // 2 items from 3 to 7 calls onItemRangeMoved(host, 3, 7, 2).
        notifyCallbacks(host, MOVED, acquire(from, to, count));
    }

    /**
     * params goes back to the pool as soon as super.notifyCallbacks returns. Any code still holding
     * it afterwards may see it overwritten by a later acquire.
     */
    @Override
    public synchronized void notifyCallbacks(ObservableList host, int action, ListChanges params) {
        // Release must come after dispatch; releasing first would let another acquire overwrite
        // start, to and count while callbacks are still reading them.
        super.notifyCallbacks(host, action, params);
        if (params != null) {
            POOL.release(params);
        }
    }

    public void notifyInserted(ObservableList host, int start, int count) {
        notifyCallbacks(host, INSERTED, acquire(start, 0, count));
    }

    public void notifyRemoved(ObservableList host, int start, int count) {
        notifyCallbacks(host, REMOVED, acquire(start, 0, count));
    }

    /**
     * Mutable and pooled; valid only for the length of one notifyCallbacks.
     */
    static class ListChanges {
        public int start;
        public int count;
        public int to;
    }
}
