/*
 * Fragment version of the activity base. The same bindData and bindUi pairs feed one
 * CompositeSubscription, but bindData binds to the host activity while bindUi binds to the
 * fragment itself, and the composite is cleared in onDestroyView rather than at destruction.
 * Errors without an explicit handler go to fragment-specific actions, and handleViewModelMessage
 * passes non-empty messages to the subclass's error.
 */
package com.galvarex.app.ui.base;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import unnamed.FragmentErrorAction;
import unnamed.FragmentInitViewModelAction;
import unnamed.FragmentUiErrorAction;
import unnamed.RxViewModel;

public abstract class RxBaseFragment extends Fragment {
	private RxViewModel viewModel;
	/**
	 * It is cleared, not unsubscribed, in onDestroyView, so the same composite takes new bindings
	 * when the view is created again.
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
		// Null and empty messages are both ignored; emitNull is called only when a model is given.
		if (!TextUtils.isEmpty(message)) {
			if (model != null) {
				model.emitNull();
			}
			error(message);
		}
	}

	public void initViewModel(RxViewModel viewModel) {
		this.viewModel = viewModel;
		if (this.viewModel != null) {
            bindData(viewModel.getSubject(),
                    FragmentInitViewModelAction.create(this,viewModel)
			);
        }
	}

    public abstract void error(String msg);

    public <T> void bindData(Observable<T> obs, Action1<? super T> action) {
		// Binds to the host activity from getActivity() rather than to the fragment; clearing the
		// composite in onDestroyView still ends the binding along with the view.
		subscription.add(AppObservable.bindActivity(getActivity(), obs.subscribeOn(Schedulers.io())).
                        subscribe(action, FragmentErrorAction.create(this))
        );
	}

	public <T> void bindData(Observable<T> obs, Action1<? super T> action, Action1<Throwable> actionErr) {
		subscription.add(AppObservable.bindActivity(getActivity(), obs.subscribeOn(Schedulers.io())).
                subscribe(action, actionErr));
	}

	public <T> void bindUi(Observable<T> obs, Action1<? super T> action) {
		// Bound to the fragment itself, with no subscribeOn, so the source subscribes on the
		// calling thread.
		subscription.add(AppObservable.bindFragment(this, obs)
                .subscribe(action, FragmentUiErrorAction.create(this))
        );
	}

	public <T> void bindUi(Observable<T> obs, Action1<? super T> action, Action1<Throwable> actionErr) {
		subscription.add(AppObservable.bindFragment(this, obs)
				.subscribe(action, actionErr));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		subscription.clear();
	}
}
