package unnamed;

import android.databinding.CallbackRegistry;

/**
 * Data binding's CallbackRegistry under the name its copies (ActionBatcher, FilterResultDispatcher)
 * use: listeners are kept by the real registry, and dispatch hands each one to the BatchCallback.
 */
public class BatchDispatcher<C, T, A> extends CallbackRegistry<C, T, A> {

    public BatchDispatcher(BatchCallback<C, T, A> callback) {
        super(callback);
    }

    public synchronized void dispatch(T host, int action, A params) {
        notifyCallbacks(host, action, params);
    }

    public synchronized void removeListener(C listener) {
        remove(listener);
    }

    /**
     * Calls one listener for one dispatch.
     */
    public abstract static class BatchCallback<C, T, A> extends CallbackRegistry.NotifierCallback<C, T, A> {

        public abstract void onDispatch(C target, T host, int action, A params);

        @Override
        public final void onNotifyCallback(C callback, T sender, int arg, A arg2) {
            onDispatch(callback, sender, arg, arg2);
        }
    }
}
