/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions), which no package registry serves. A
 * small working replacement written from the app's calls only. request() checks each permission
 * with ContextCompat.checkSelfPermission and emits true only when all are granted. Before Android
 * M, or when all are already granted, it answers at once. Otherwise, when the context is an
 * Activity, it asks the user through the Activity (a headless fragment takes the answer); with
 * any other context it emits false.
 */
package com.tbruyelle.rxpermissions;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.AsyncSubject;

public class RxPermissions {

    private static final String FRAGMENT_TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    /**
     * An instance for this context. None is kept, so no Activity is held past its life.
     */
    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    public Observable<Boolean> request(final String... permissions) {
        final List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.just(true);
        }
        // With a context that is not an Activity, this stub emits false without asking the user,
        // while RxPermissions asks through its own activity from any context.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !(context instanceof Activity)) {
            return Observable.just(false);
        }
        return requestFromActivity((Activity) context, missing.toArray(new String[missing.size()]));
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static Observable<Boolean> requestFromActivity(Activity activity, String[] permissions) {
        FragmentManager manager = activity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        final AsyncSubject<Boolean> result = AsyncSubject.create();
        fragment.result = result;
        fragment.requestPermissions(permissions, REQUEST_CODE);
        return result;
    }

    /**
     * A fragment without a view that receives the answer to the permission request.
     */
    public static class RequestFragment extends Fragment {
        AsyncSubject<Boolean> result;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || result == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                granted &= grantResult == PackageManager.PERMISSION_GRANTED;
            }
            AsyncSubject<Boolean> subject = result;
            result = null;
            subject.onNext(granted);
            subject.onCompleted();
        }
    }
}
