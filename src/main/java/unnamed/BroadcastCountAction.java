/*
 * Rx action that captures a RefreshTsCountService and passes each emitted count to the service's
 * static broadcastCount.
 */
package unnamed;

import com.galvarex.app.app.RefreshTsCountService;

import rx.functions.Action1;

/**
 * Same shape as RefreshCountAction, but routes the Long to broadcastCount.
 */
public final class BroadcastCountAction implements Action1 {

    private final RefreshTsCountService service;

    private BroadcastCountAction(RefreshTsCountService service) {
        this.service = service;
    }

    /**
     * A new action per call; the service stays referenced for as long as whatever holds the action
     * keeps it.
     */
    public static Action1 create(RefreshTsCountService service) {

        return new BroadcastCountAction(service);
    }

    @Override
    public void call(Object o) {
        // Each emission must be a Long; anything else throws ClassCastException.
        RefreshTsCountService.broadcastCount(service, (Long) o);
    }
}
