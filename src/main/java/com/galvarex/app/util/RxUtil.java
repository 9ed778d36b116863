/*
 * Turns the clicks on a view into an RxJava Observable of OnClickEvent by installing a click
 * listener when the Observable is subscribed to.
 */
package com.galvarex.app.util;

import android.view.View;

import rx.Observable;
import rx.android.view.OnClickEvent;

public class RxUtil {

    private RxUtil() {
    }

    /**
     * Emits one event per click on the view. Each subscription sets the view's click listener, so a
     * click reaches only the latest subscriber (a rebound row's earlier item gets none).
     */
    public static Observable<OnClickEvent> click(View view) {
        // The listener is set when subscribe runs, not when click is called, so an Observable that
        // is never subscribed to leaves the view's current listener in place.
        return Observable.create(subscriber -> view.setOnClickListener(v -> subscriber.onNext(OnClickEvent.create(v))));
    }
}
