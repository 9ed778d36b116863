/*
 * Opens the subscription screen. The static starter puts the caller's screen location into the
 * intent. onCreate makes the window background transparent and, on first creation only, adds
 * SubscribeListFragment into the activity's content view, tagged with its class name.
 */
package com.galvarex.app.ui.subscribe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.galvarex.app.R;
import com.galvarex.app.ui.base.BaseRevealActivity;

public class SubscribeActivity extends BaseRevealActivity {
    public static void startFromLocation(int[] location, Activity activity) {
        Intent intent = new Intent(activity, SubscribeActivity.class);
        // The location array travels under the reveal_start_location extra.
        intent.putExtra("reveal_start_location", location);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the window has no background of its own from the start.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragments back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new SubscribeListFragment(), SubscribeListFragment.class.getName())
                    .commit();
        }
    }
}
