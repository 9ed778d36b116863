package unnamed;

import com.galvarex.app.app.RefreshTsCountService;

import rx.functions.Action1;

/**
 * Holds the service because refreshTsCount is static and needs it passed explicitly.
 */
public final class RefreshCountAction implements Action1 {

    private final RefreshTsCountService service;

    private RefreshCountAction(RefreshTsCountService service) {
        this.service = service;
    }

    public static Action1 create(RefreshTsCountService service) {

        return new RefreshCountAction(service);
    }

    @Override
    public void call(Object o) {

        // Each emission must be a Long; anything else throws ClassCastException.
        RefreshTsCountService.refreshTsCount(service, (Long) o);
    }
}
