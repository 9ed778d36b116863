/*
 * Builds a fragment view with a toolbar above a frame and places the subclass's createContentView
 * result in the frame. Inside a BaseRevealActivity the toolbar and frame are hidden and passed to
 * setupReveal as the views to keep hidden during the reveal. navigateUp sends a back action to the
 * host activity's onBackPressed.
 */
package com.galvarex.app.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galvarex.app.R;
import com.galvarex.app.widget.RevealBackgroundView;

import unnamed.FragmentToolbarBackListener;

/**
 * 带ToolBar的Fragment
 */
public abstract class BaseToolbarFragment extends BaseFragment {
    public FrameLayout frameLayout;
    protected RevealBackgroundView revealBackground;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frame_with_toolbar, container, false);
        mToolbar = getView(view, R.id.toolbar);
        revealBackground = getView(view, R.id.reveal_backgroundView);
        if (mToolbar != null) {
            mToolbar.setNavigationOnClickListener(FragmentToolbarBackListener.create(this));
        }
        frameLayout = getView(view, R.id.frame_layout);

        View contentView = createContentView(inflater, frameLayout);

        // A null view adds nothing, and a view that already has a parent is skipped, since addView
        // throws for a view that is already attached.
        if (contentView != null && contentView.getParent() == null) {
            frameLayout.addView(contentView);
        }
        if (getActivity() instanceof BaseRevealActivity) {
            // Both are hidden before setupReveal so neither shows before the reveal begins; the
            // toolbar is GONE, while the frame stays INVISIBLE and keeps its space.
            mToolbar.setVisibility(View.GONE);
            frameLayout.setVisibility(View.INVISIBLE);
            BaseRevealActivity baseRevealActivity = (BaseRevealActivity) getActivity();
            baseRevealActivity.markRevealedOnPreDraw(view);
            baseRevealActivity.setupReveal(savedInstanceState, revealBackground, mToolbar, frameLayout);
        }
        return view;
    }

    private void onBackClicked(View v) {
        getBaseActivity().onBackPressed();
    }

    public static void navigateUp(BaseToolbarFragment toolbarFragment, View v) {
        // Static entry point to the private onBackClicked; the view argument is not used.
        toolbarFragment.onBackClicked(v);
    }

    public abstract View createContentView(LayoutInflater inflater, @Nullable ViewGroup container);
}
