/*
 * Binds a RefreshTsCountService to an Action1. Each emitted value is cast to RefreshTsCountInfo
 * and passed, with the stored service, to the static RefreshTsCountService.broadcastInfo.
 */
package unnamed;

import com.galvarex.app.app.RefreshTsCountService;
import com.galvarex.app.model.entity.RefreshTsCountInfo;

import rx.functions.Action1;

public final class RefreshInfoAction implements Action1 {

    private final RefreshTsCountService service;

    private RefreshInfoAction(RefreshTsCountService service) {
        this.service = service;
    }

    public static Action1 create(RefreshTsCountService service) {

        return new RefreshInfoAction(service);
    }

    @Override
    public void call(Object o) {

        RefreshTsCountService.broadcastInfo(service, (RefreshTsCountInfo) o);
    }
}
