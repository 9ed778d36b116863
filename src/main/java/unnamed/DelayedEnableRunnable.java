/*
 * Runnable that keeps one view; running it hands that view to BaseFragment.onDisableDelayElapsed,
 * so it can be posted to run later.
 */
package unnamed;

import android.view.View;

import com.galvarex.app.ui.base.BaseFragment;

public final class DelayedEnableRunnable implements Runnable {
  private final View view;

  private DelayedEnableRunnable(View view) {
    this.view = view;
  }

  public static Runnable create(View view) {
    return new DelayedEnableRunnable(view);
  }

  @Override
  public void run() {
    BaseFragment.onDisableDelayElapsed(view);
  }
}
