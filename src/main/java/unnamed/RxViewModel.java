/*
 * Base view model that runs Rx work on a new thread and delivers results on the main thread, tied
 * to the lifecycle of the activity or fragment it is built with. Each subscribe method picks a
 * lifecycle binding from the target's type and keeps bound subscriptions in a composite, so
 * release or clearSubscriptions can cancel them. publish and emitNull push String messages into a
 * BehaviorSubject exposed by getSubject, and a new subscriber first receives the latest message.
 * getActivity resolves the hosting BaseActivity from either kind of target and backs the string
 * helpers.
 */
package unnamed;

import android.support.annotation.StringRes;

import com.galvarex.app.ui.base.BaseActivity;
import com.galvarex.app.ui.base.BaseFragment;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

public class RxViewModel {
    /**
     * Only subscriptions made through bindActivity or bindFragment are added here. The fallback
     * branch of each subscribe method leaves its subscription untracked.
     */
    protected final CompositeSubscription subscriptions;
    protected final BehaviorSubject<String> subject;
    /**
     * Activity or fragment this model works for. release sets it to null, after which getActivity
     * returns null, the string helpers return "" and subscribe takes the unbound branch.
     */
    private Object target;

    public RxViewModel(Object target) {
        subscriptions = new CompositeSubscription();
        subject = BehaviorSubject.create();
        this.target = target;
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * A BaseActivity target is returned as itself, and a BaseFragment target yields its
     * getBaseActivity. Any other target, or null, gives null.
     */
    public BaseActivity getActivity() {
        if (target != null && target instanceof BaseActivity) {
            return (BaseActivity) target;
        } else if (target != null && target instanceof BaseFragment
                ) {
            return ((BaseFragment) target).getBaseActivity();
        } else return null;
    }

    public String getString(@StringRes int res) {
        // Without an activity this returns "" instead of throwing, so text can be built after
        // release.
        return getActivity() != null ? getActivity().getString(res) : "";
    }

    public String getString(@StringRes int resId, Object... formatArgs) {
        return getActivity() != null ? getActivity().getString(resId, formatArgs) : "";
    }

    protected void publish(String msg) {
        subject.onNext(msg);
    }

    public <T> void subscribe(Observable<T> observable,
                              Action1<? super T> consumer) {
        // Every branch subscribes on a new thread and observes on the main thread; only the
        // lifecycle binding differs.
        if (target != null && target instanceof BaseActivity) {
            subscriptions.add(AppObservable
                    .bindActivity(getActivity(), observable
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread()))
                    .subscribe(consumer));
        } else if (target != null && target instanceof BaseFragment) {
            subscriptions.add(AppObservable
                    .bindFragment(target, observable
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread()))
                    .subscribe(consumer));
        } else {
            // Neither an activity nor a fragment: the subscription is unbound and is not added to
            // subscriptions, so release and clearSubscriptions cannot cancel it.
            observable
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(consumer);
        }
    }

    /**
     * Uses the same branches as subscribe but passes the error action. Without one, an RxJava 1
     * subscribe raises OnErrorNotImplementedException when the observable fails.
     */
    public <T> void subscribeWithError(Observable<T> observable,
                                       Action1<? super T> consumer, Action1<Throwable> error) {
        if (target != null && target instanceof BaseActivity) {
            subscriptions.add(AppObservable
                    .bindActivity(getActivity(), observable
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread()))
                    .subscribe(consumer, error));
        } else if (target != null && target instanceof BaseFragment) {
            subscriptions.add(AppObservable
                    .bindFragment(target, observable
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread()))
                    .subscribe(consumer, error));
        } else {
            observable
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(consumer, error);
        }
    }

    /**
     * Adds a completion action, which runs once the observable ends without an error.
     */
    public <T> void subscribeWithErrorAndComplete(Observable<T> observable,
                                                  Action1<? super T> consumer, Action1<Throwable> error, Action0 complete) {
        if (target != null && target instanceof BaseActivity) {
            subscriptions.add(AppObservable
                    .bindActivity(getActivity(), observable
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread()))
                    .subscribe(consumer, error, complete));
        } else if (target != null && target instanceof BaseFragment) {
            subscriptions.add(AppObservable
                    .bindFragment(target, observable
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread()))
                    .subscribe(consumer, error, complete));
        } else {
            observable
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(consumer, error, complete);
        }
    }

    public BehaviorSubject<String> getSubject() {
        return subject;
    }

    public String getErrorMessage(Throwable throwable) {
        // Returns getMessage as is, which can itself be null. Only a null throwable gives "".
        return throwable != null ? throwable.getMessage() : "";
    }

    /**
     * Pushes null as a message, so subscribers to the subject must accept null, and a later
     * subscriber receives null as the latest value.
     */
    public void emitNull() {
        subject.onNext(null);
    }

    public void release() {
        // clear cancels the bound subscriptions but leaves the composite usable. Later subscribe
        // calls still work, but they run unbound because target is now null.
        subscriptions.clear();
        target = null;
    }

    public void clearSubscriptions() {
        // Cancels the bound work but keeps the target, so later subscribe calls bind to it again.
        subscriptions.clear();
    }
}
