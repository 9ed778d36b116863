package unnamed;

import com.galvarex.app.ui.detail.DetailActivity$1;

import java.util.List;

import rx.functions.Action1;

/**
 * Rx callback that casts each emitted value to a List and passes it with the captured target to
 * updateChart.
 */
public final class DetailListResultAction implements Action1 {
	private final DetailActivity$1 target;

	private DetailListResultAction(DetailActivity$1 target) {
		this.target = target;
	}

	public static Action1 create(DetailActivity$1 target) {
		return new DetailListResultAction(target);
	}

	private static Action1 createHelper(DetailActivity$1 target) {
		return new DetailListResultAction(target);
	}

	@Override
	public void call(Object obj) {
		DetailActivity$1.updateChart(target, (List) obj);
	}
}
