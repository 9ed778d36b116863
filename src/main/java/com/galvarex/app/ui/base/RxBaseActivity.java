/*
 * Activity base that ties RxJava subscriptions to the activity. bindData subscribes on the io
 * scheduler and bindUi on the calling thread, both wrapped by AppObservable.bindActivity, and
 * every subscription goes into one CompositeSubscription that is cleared in onDestroy.
 * initViewModel subscribes to a view model's subject through bindData. Errors from the one-handler
 * overloads go to actions built from this activity, and subclasses implement error, which receives
 * view model messages.
 */
package com.galvarex.app.ui.base;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import unnamed.ActivityErrorAction;
import unnamed.ActivityUiErrorAction;
import unnamed.InitViewModelAction;
import unnamed.RxViewModel;

public abstract class RxBaseActivity extends AppCompatActivity {
    private RxViewModel viewModel;
    /**
     * Public and final so helper actions can add to it; clear in onDestroy unsubscribes everything
     * and leaves the composite reusable.
     */
    public final CompositeSubscription subscription = new CompositeSubscription();

    public final void showBindDataError(Throwable e) {
        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    public final void showBindUiError(Throwable e) {
        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    // a non-empty message from the view model is reported as an error
    public final void handleViewModelMessage(RxViewModel model, String message) {
        // Null and empty messages are both ignored; otherwise emitNull is called on a non-null
        // model before the message reaches error.
        if (!TextUtils.isEmpty(message)) {
            if (model != null) {
                model.emitNull();
            }
            error(message);
        }
    }

    public Activity getActivity() {
        // Returns this, so the binding code can pass the activity to AppObservable.
        return this;
    }

    public void initViewModel(RxViewModel viewModel) {
        this.viewModel = viewModel;
        if (this.viewModel != null) {
            bindData(viewModel.getSubject(),
                    InitViewModelAction.create(this,viewModel)
			);
        }
    }

    public abstract void error(String msg);

    public <T> void bindData(Observable<T> obs, Action1<? super T> action) {
        // subscribeOn moves the upstream work to the io scheduler; errors go to an action created
        // for this activity.
        subscription.add(AppObservable.bindActivity(getActivity(), obs.subscribeOn(Schedulers.io())).
                        subscribe(action , ActivityErrorAction.create(this))
        );
    }

    public <T> void bindData(Observable<T> obs, Action1<? super T> action, Action1<Throwable> actionErr) {
        subscription.add(AppObservable.bindActivity(getActivity(), obs.subscribeOn(Schedulers.io())).
                subscribe(action, actionErr));
    }

    public <T> void bindUi(Observable<T> obs, Action1<? super T> action) {
        // There is no subscribeOn here, so the source is subscribed on the calling thread.
        subscription.add(AppObservable.bindActivity(this, obs)
                .subscribe(action, ActivityUiErrorAction.create(this)));
    }

    public <T> void bindUi(Observable<T> obs, Action1<? super T> action, Action1<Throwable> actionErr) {
        subscription.add(AppObservable.bindActivity(this, obs)
                .subscribe(action, actionErr));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscription.clear();
    }
}
