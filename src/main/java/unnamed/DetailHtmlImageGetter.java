/*
 * Supplies drawables for images in HTML shown in a TextView. getDrawable returns a
 * LevelListDrawable at once, with a loading-text placeholder at level 0, and starts an
 * ImageLoadTask for the URL. The task downloads the file through Glide off the main thread. It
 * then adds the image as level 1, rescales the bounds, switches level and sets the TextView's text
 * again so the new size is used.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvarex.app.R;
import com.galvarex.app.util.Utils;

import java.io.File;

public class DetailHtmlImageGetter implements Html.ImageGetter {

	Context context;
	TextView view;

	public DetailHtmlImageGetter(TextView textView, Context context) {
		this.context = context;
		this.view = textView;
	}

	/**
	 * Height is a quarter of the screen width, e.g. a 1080 px wide screen gives a 1080x270 box for
	 * the placeholder.
	 */
	public Rect getImageBounds(Context context) {
		int width = this.context.getResources().getDisplayMetrics().widthPixels;
		int height = (width * 1) / 4;
		return new Rect(0, 0, width, height);
	}

	/**
	 * Fits the image to the screen width minus 48dp while keeping its aspect ratio; if that leaves
	 * 900 px, a 400x200 image gets bounds of 900x450.
	 */
	public LevelListDrawable scaleDrawable(Context context, LevelListDrawable drawable,
			int width, int height) {
		int widthPixels = this.context.getResources().getDisplayMetrics().widthPixels;
		widthPixels -= Utils.dip2px(48.0F);
		drawable.setBounds(0, 0, widthPixels, (int) (long) (widthPixels * height / width));
		return drawable;
	}

	@Override
	public Drawable getDrawable(String url) {
		LevelListDrawable levelListDrawable = new LevelListDrawable();

		// The container gets placeholder bounds first, because the TextView lays out with these
		// bounds before any download finishes.
		levelListDrawable.setBounds(getImageBounds(context));
		Drawable drawable = LetterDrawable.builder().beginConfig().textColor(context.getResources().getColor(R.color.base_color)).fontSize(Utils.dip2px(16.0F)).endConfig()
				.buildRect(context.getResources().getString(R.string.loading_image), -1);
		drawable.setBounds(getImageBounds(context));
		levelListDrawable.addLevel(0, 0, drawable);
		levelListDrawable.setLevel(0);
		new ImageLoadTask(view, levelListDrawable).execute(url);
		return levelListDrawable;
	}

	class PlaceholderDrawable extends BitmapDrawable {
		protected Drawable placeholder;

		public PlaceholderDrawable(Context context) {
			setBounds(getImageBounds(context));
			placeholder = LetterDrawable.builder().beginConfig().textColor(DetailHtmlImageGetter.this.context.getResources().getColor(R.color.base_color)).fontSize(Utils.dip2px(16.0F)).endConfig()
					.buildRect(DetailHtmlImageGetter.this.context.getResources().getString(R.string.loading_image), -1);
			placeholder.setBounds(getImageBounds(context));
		}

		public Rect getImageBounds(Context context) {
			int width = DetailHtmlImageGetter.this.context.getResources().getDisplayMetrics().widthPixels;
			int height = (width * 1) / 4;
			return new Rect(0, 0, width, height);
		}

		@Override
		public void draw(Canvas canvas) {
			if (placeholder != null) {
				placeholder.draw(canvas);
			}
		}
	}

	class ImageLoadTask extends AsyncTask {

		TextView view;
		LevelListDrawable drawable;

		public ImageLoadTask(TextView textView, LevelListDrawable drawable) {
			this.view = textView;
			this.drawable = drawable;
		}

		@Override
		protected Object doInBackground(Object[] params) {
			Drawable drawable2;
			try {
				// get() blocks until the download ends, which is allowed because this runs on the
				// background thread; any exception yields null, so the placeholder stays shown.
				File file = (File) Glide.with(
						context).load((String) params[0]).downloadOnly(200, 200).get();
				drawable2 = Drawable.createFromPath(file.getAbsolutePath());
			} catch (Exception e) {
				drawable2 = null;
			}
			return drawable2;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			if (result != null) {
				// The shown drawable changes on the main thread only.
				drawable.addLevel(1, 1, (Drawable) result);
				drawable = scaleDrawable(context, drawable, ((Drawable) result).getIntrinsicWidth(),
						((Drawable) result).getIntrinsicHeight());
				drawable.setLevel(1);
				view.invalidate();
				// Setting the same text again makes the TextView lay out the image span with its
				// new bounds; invalidate alone only redraws.
				CharSequence text = view.getText();
				view.setText(text);
			}
		}

	}

}
