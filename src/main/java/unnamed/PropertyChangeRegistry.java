/*
 * Specialises CallbackRegistry for property-change callbacks: the static notifier maps each
 * registry notification to onPropertyChanged and passes the registry's category as the property
 * id.
 */
package unnamed;

import android.databinding.CallbackRegistry;
import android.databinding.Observable;

/**
 * Notifies every registered OnPropertyChangedCallback with the source and the property id, which
 * dispatch always sets to 0. The argument given to dispatch reaches no callback.
 */
public class PropertyChangeRegistry extends CallbackRegistry<Observable.OnPropertyChangedCallback, Observable, Object> {
	/**
	 * One notifier is shared by all instances because it holds no state; CallbackRegistry calls it
	 * once for each registered callback.
	 */
	private static CallbackRegistry.NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Object> listener = new CallbackRegistry.NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Object>() {
		@Override
		public void onNotifyCallback(Observable.OnPropertyChangedCallback target, Observable item, int category, Object args) {
			target.onPropertyChanged(item, category);
		}
	};

	public PropertyChangeRegistry() {
		super(listener);
	}

	public void dispatch(Observable data, Object retry) {
		notifyCallbacks(data, 0, retry);
	}
}
