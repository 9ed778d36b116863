package unnamed;

import android.view.View;

import com.galvarex.app.ui.base.BaseRevealActivity;
import com.galvarex.app.widget.RevealBackgroundView;

/**
 * Forwards every reveal state change to BaseRevealActivity.setViewsVisibility. It uses the array
 * reference it was given, not a copy.
 */
public final class RevealStateListener implements RevealBackgroundView.OnRevealStateListener {
  private final View[] views;

  private RevealStateListener(View[] views) {
    this.views = views;
  }

  public static RevealBackgroundView.OnRevealStateListener create(View[] views) {
    return new RevealStateListener(views);
  }

  @Override
  public void onStateChanged(int i) {
    BaseRevealActivity.setViewsVisibility(views, i);
  }
}
