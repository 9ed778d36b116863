/*
 * Lets FeedEvent objects be registered and unregistered; each event dispatches itself to a
 * listener with a position.
 */
package unnamed;

public interface FeedListener {
    abstract class FeedEvent {
        public abstract void dispatch(FeedListener listener, int position);
    }

    void register(FeedEvent event);
    void unregister(FeedEvent event);
}
