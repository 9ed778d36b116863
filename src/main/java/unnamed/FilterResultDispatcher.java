package unnamed;

/**
 * Notifies every registered ChangeCallback with the source and argument. The category is always 0,
 * and the callback ignores it.
 */
public class FilterResultDispatcher extends BatchDispatcher<ObservableSource.ChangeCallback, ObservableSource, Object> {
	private static BatchDispatcher.BatchCallback<ObservableSource.ChangeCallback, ObservableSource, Object> listener = new BatchDispatcher.BatchCallback<ObservableSource.ChangeCallback, ObservableSource, Object>() {
		@Override
		public void onDispatch(ObservableSource.ChangeCallback target, ObservableSource item, int category, Object args) {
			target.onChanged(item, args);
		}
	};

	public FilterResultDispatcher() {
		super(listener);
	}

	public void dispatch(ObservableSource data, Object retry) {
		notifyCallbacks(data, 0, retry);
	}
}
