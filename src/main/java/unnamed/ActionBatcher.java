package unnamed;

import android.support.v4.util.Pools;

/**
 * Turns dispatch calls into listener callbacks through CALLBACK, reusing pooled Args instead of
 * allocating one per call.
 */
public class ActionBatcher extends BatchDispatcher<BatchTarget.BatchTargetListener, BatchTarget, ActionBatcher.Args> {
    private static final int ACTION_NONE = 0;
    private static final int ACTION_ONE = 1;
    private static final int ACTION_TWO = 2;
    private static final int ACTION_THREE = 3;
    private static final int ACTION_FOUR = 4;

    /**
     * Keeps at most 10 released Args; any beyond that are simply not pooled.
     */
    private static final Pools.SynchronizedPool<Args> POOL = new Pools.SynchronizedPool<>(10);

    private static final BatchDispatcher.BatchCallback<BatchTarget.BatchTargetListener, BatchTarget, Args> CALLBACK = new BatchDispatcher.BatchCallback<BatchTarget.BatchTargetListener, BatchTarget, Args>() {
        @Override
        public void onDispatch(BatchTarget.BatchTargetListener target, BatchTarget host, int action, Args params) {
            // Only ACTION_THREE reads second. ACTION_NONE and any unknown code call
            // onDispatchDefault and ignore params.
            switch (action) {
                case ACTION_ONE:
                    target.onDispatchOne(host, params.first, params.third);
                    break;
                case ACTION_TWO:
                    target.onDispatchTwo(host, params.first, params.third);
                    break;
                case ACTION_THREE:
                    target.onDispatchThree(host, params.first, params.second, params.third);
                    break;
                case ACTION_FOUR:
                    target.onDispatchFour(host, params.first, params.third);
                    break;
                default:
                    target.onDispatchDefault(host);
                    break;
            }
        }
    };

    public ActionBatcher() {
        super(CALLBACK);
    }

    /**
     * Takes a free pooled Args when there is one. All three fields are overwritten, so no earlier
     * values carry over.
     */
    private static Args obtain(int first, int second, int third) {
        Args args = POOL.acquire();
        if (args == null) {
            args = new Args();
        }
        args.first = first;
        args.second = second;
        args.third = third;
        return args;
    }

    public void dispatchDefault(BatchTarget host) {
        dispatch(host, ACTION_NONE, null);
    }

    public void dispatchOne(BatchTarget host, int act, int fromIndex) {
        // This action never reads second, so it gets 0.
        dispatch(host, ACTION_ONE, obtain(act, 0, fromIndex));
    }

    public void dispatchThree(BatchTarget host, int from, int to, int by) {
        dispatch(host, ACTION_THREE, obtain(from, to, by));
    }

    /**
     * params goes back to the pool as soon as super.dispatch returns. Any code still holding it
     * afterwards may see it overwritten by a later obtain.
     */
    @Override
    public synchronized void dispatch(BatchTarget host, int action, Args params) {
        super.dispatch(host, action, params);
        if (params != null) {
            POOL.release(params);
        }
    }

    public void dispatchTwo(BatchTarget host, int act, int fromIndex) {
        dispatch(host, ACTION_TWO, obtain(act, 0, fromIndex));
    }

    public void dispatchFour(BatchTarget host, int act, int fromIndex) {
        dispatch(host, ACTION_FOUR, obtain(act, 0, fromIndex));
    }

    /**
     * Mutable and pooled; valid only for the length of one dispatch.
     */
    static class Args {
        public int first;
        public int third;
        public int second;
    }
}
