package com.galvarex.app.util;

import android.view.View;

import rx.Observable;
import rx.android.view.OnClickEvent;
import rx.android.view.ViewObservable;

public class RxUtil {

    private RxUtil() {
    }

    /**
     * Emits one event per click on the view (RxAndroid's ViewObservable; it takes over the view's
     * click listener while subscribed).
     */
    public static Observable<OnClickEvent> click(View view) {
        return ViewObservable.clicks(view);
    }
}
