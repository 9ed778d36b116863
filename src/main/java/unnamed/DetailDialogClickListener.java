/*
 * Forwards a dialog button click to DetailActivity.copyText, passing the dialog and the index of
 * the pressed button along with the TextView captured when the listener was created.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import com.galvarex.app.ui.detail.DetailActivity;

public final class DetailDialogClickListener implements DialogInterface.OnClickListener {
	private final DetailActivity activity;
	private final TextView view;

	private DetailDialogClickListener(DetailActivity activity, TextView view) {
		this.activity = activity;
		this.view = view;
	}

	public static DialogInterface.OnClickListener create(DetailActivity activity, TextView view) {
		return new DetailDialogClickListener(activity, view);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.copyText(view, dialog, which);
	}
}
