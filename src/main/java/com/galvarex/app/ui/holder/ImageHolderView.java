/*
 * Builds an ImageView as wide as the screen for a page holder and loads an image URL into it with
 * Glide. createView must run before UpdateUI, because loadImage draws into the imageView field
 * that createView assigns. The view height is the height field in dp, 120 unless the constructor
 * is given another value.
 */
package com.galvarex.app.ui.holder;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvarex.app.widget.viewpagerindicator.holder.Holder;
import com.galvarex.app.R;
import com.galvarex.app.util.Utils;

import com.bumptech.glide.Glide;

public class ImageHolderView implements Holder{
    ImageView imageView;
    int height=120;
    public ImageHolderView() {
    }

    public ImageHolderView(int height) {
        this.height = height;
    }

    @Override
    public  void UpdateUI(Context context, final int position, Object data) {
       loadImage(context, position, (String) data);
    }

    public void loadImage(Context context, final int position, final String url) {
        String netUrl = url.startsWith("file://") ? url : Utils.getNetUrl(url);

        // Heights above 300 use a plain background color as the placeholder, and smaller ones use
        // the placeholder icon.
        Glide.with(imageView.getContext()).load(netUrl).fitCenter()
                .placeholder(height > 300 ? R.color.color_background : R.mipmap.ic_placeholder)
                .crossFade()
                .into(imageView);
    }


    @Override
    public View createView(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(dm.widthPixels, Utils.dip2px(height)));
        imageView.setBackgroundResource(R.color.white);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return imageView;
    }
}
