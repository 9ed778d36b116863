/*
 * Draws a horizontally scrollable line chart of ProductChartInfo entries, where y is a price and x
 * is formatted as a date. It also shows the selected entry's price and date in sibling text views.
 * setListData trims the list and calls initChart, which derives the value range, the point width
 * and the layout width, and looks up sibling views three parents up. onDraw spaces the points
 * evenly, paints the grid, the gradient fill, the line and the markers, then calls applyScroll.
 * Scrolling queues scrollSelectTask, which selects the point nearest the screen center. A tap
 * queues touchSelectTask, which selects the point under the finger and sets suppressScrollCallback
 * so the next scroll callback keeps that choice.
 */
package com.galvarex.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import com.galvarex.app.R;
import com.galvarex.app.model.entity.CurrencyInfo;
import com.galvarex.app.model.entity.ProductChartInfo;
import com.galvarex.app.util.DrawableHelper;
import com.galvarex.app.util.Lists;
import com.galvarex.app.util.MathUtil;
import com.galvarex.app.util.PriceUtil;
import com.galvarex.app.util.TimeUtil;
import com.galvarex.app.util.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import unnamed.LineChartScroller;

public class LineChart extends View {

	public static final String DATE_FORMAT = "yyyy.MM.dd";

	private List<String> yLabels;
	private List<String> xLabels;
	private List<ProductChartInfo> dataList;
	/**
	 * Entries with the largest and smallest y; getMaxData and getMinData keep the first entry on
	 * ties.
	 */
	private ProductChartInfo maxData;
	private ProductChartInfo minData;
	private ProductChartInfo selectedData;
	private int selectedIndex;
	private PaintFlagsDrawFilter drawFilter;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float bottomPadding = Utils.dip2px(25);
	private float leftOffset = 65f;
	private float topPadding = 15f;
	private float rightPadding = 15f;
	private float textSize = 17f;
	/**
	 * Recomputed on every onDraw; updateSelectedView and both selection tasks read it, so their
	 * positions are only correct after a draw.
	 */
	private float pointSpacing;
	private float axisStartX = Utils.dip2px(10);
	private float axisEndX = Utils.dip2px(10);
	private float leftLimit = 10f;
	private float scrollTrailing = 10f;
	/**
	 * Every y formula divides (y - minValue) by this value, so it works as the span of the
	 * vertical axis, not as its top value.
	 */
	private double maxValue = 300;
	private double minValue = 0;
	private float labelWidth = 55f;
	private Bitmap pointBitmap;
	private TextView priceView;
	private TextView timeView;
	private View selectedView;
	/**
	 * Half-size of the square tap hit box around each point, in both axes.
	 */
	private int touchRange = Utils.dip2px(48);
	private float downX;
	private float downY;
	private boolean dragging;
	private int yLabelCount = 3;
	/**
	 * Last horizontal offset reported by the scroll view; the visible window and the center line
	 * are measured from it.
	 */
	private int scrollX;
	private int pointCount = 0;
	/**
	 * Sets the layout width and the first scroll target; drawing uses pointSpacing instead.
	 */
	private int pointWidth = Utils.dip2px(30);
	private int minPointWidth = Utils.dip2px(30);
	private int sidePadding = 0;
	// set when a touch selected a point, so the next scroll callback does not override the selection
	private boolean suppressScrollCallback = false;
	private boolean listenerAttached;
	private TextView emptyView;
	private TextView minTextView;
	private TextView priceSymbolView;
	private int selectorSize = Utils.dip2px(15);
	private int lineColor = Color.rgb(36, 178, 78);
	private int lineGradientColor = Color.rgb(202, 238, 138);
	private int gridColor = Color.rgb(210, 210, 210);
	private int fillTopColor = Color.argb(27, 165, 224, 125);
	private int fillBottomColor = Color.argb(125, 255, 255, 255);
	private int unusedColor = -1;
	/**
	 * Subtracted from the screen width before that width is shared out among the points.
	 */
	private int widthReserve = Utils.dip2px(80);
	private int lineWidth = 9;
	private String currencySymbol = "\uffe5";
	private ObservableHorizontalScrollView scrollView;

	public LineChart(Context context) {
		super(context);
		initChart();
	}

	public LineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		initChart();
	}

	public LineChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initChart();
	}

	/**
	 * Scales with a Matrix to an exact size with filtering, e.g. a 16x16 bitmap to 8x8 uses 0.5 on
	 * both axes; a new bitmap is returned.
	 */
	private Bitmap scaleBitmap(Bitmap origin, float newWidth, float newHeight) {
		int width = origin.getWidth();
		int height = origin.getHeight();
		float scaleWidth = newWidth / width;
		float scaleHeight = newHeight / height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
	}

	/**
	 * Must run again after dataList changes, because the range, widths, labels and empty state all
	 * derive from it; setListData does this.
	 */
	private void initChart() {
		drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

		// the first and last points sit at the horizontal center of the screen
		rightPadding = ((getResources().getDisplayMetrics().widthPixels - sidePadding) / 2 - Utils.dip2px(10)) + 3;
		// Integer division applies here, e.g. widthPixels 1080, sidePadding 0, dip2px(10) = 30
		// gives 540 - 30 + 3 = 513 for both sides.
		leftOffset = rightPadding;

		labelWidth = textSize * 5;
		leftLimit = leftOffset - labelWidth;
		paint.setAntiAlias(true);
		paint.setDither(true);

		Drawable drawable = DrawableHelper.getDrawableWithBounds(R.drawable.ic_linechart_normal);
		Bitmap bitmap = Utils.drawableToBitmap(drawable);
		bitmap = scaleBitmap(bitmap, Utils.dip2px(8), Utils.dip2px(8));
		pointBitmap = bitmap;
		maxData = getMaxData();
		minData = getMinData();

		// compute the value range with some margin above and below the data
		if (maxData != null && minData != null) {
			// Worked example: max 200, min 100, three labels give increase 100 / 4 * 2 = 50,
			// maxValue 100 + 100 = 200 and minValue 50; y 200 then sits at (200 - 50) / 200 = 0.75
			// of the height.
			double increase = (maxData.y - minData.y) / (yLabelCount + 1) * 2;
			maxValue = (maxData.y - minData.y) + (increase * 2);
			minValue = (minData.y) - increase;
			// A minimum that is not above zero is clamped to 0.
			if (!MathUtil.isGreater(minValue, 0.0)) {
				minValue = 0;
			}
			// Both bounds are zero only when all entries equal zero, so a fixed 0 to 100 span is
			// used instead.
			if (MathUtil.compareEquals(minValue, 0) && MathUtil.compareEquals(maxValue, 0)) {
				maxValue = 100;
				minValue = 0;
			}
			// For a narrow span, e.g. max 5, min 4: maxValue 7.5, minValue 2, increase1 = 5.5 / 4
			// * 2 = 2.75, giving 10.25 and -0.75. The zero clamp is not applied again here.
			if (!MathUtil.isGreater(maxValue, 10d)) {
				maxValue = (maxData.y + (maxData.y / 2.0));
				minValue = (minData.y - (minData.y / 2.0));
				double increase1 = (maxValue - minValue) / (yLabelCount + 1) * 2;
				maxValue = maxValue + increase1;
				minValue = minValue - increase1;
			}
		}
		yLabels = new ArrayList<String>();
		for (int j = 1; j <= yLabelCount; j++) {
			// Label j is span / yLabelCount * j, built through a string-to-Float round trip; a
			// span of 150 gives 50, 100 and 150.
			yLabels.add(PriceUtil.formatRMB(Float.valueOf(maxValue - minValue + "") / yLabelCount * j));
		}
		xLabels = new ArrayList<String>();
		if (dataList != null && dataList.size() > 0) {
			for (ProductChartInfo info : dataList) {
				xLabels.add(info.x + "");
			}
		}
		pointCount = dataList == null ? 0 : dataList.size();
		if (pointCount > 0) {
			// Screen width minus widthReserve, shared among the points plus 1 px, but never below
			// minPointWidth; e.g. 840 px over 60 points gives 15 px, so minPointWidth wins.
			int width = (int) ((float) (getResources().getDisplayMetrics().widthPixels - widthReserve) / pointCount) + 1;
			if (width > minPointWidth) {
				pointWidth = width;
			} else {
				pointWidth = minPointWidth;
			}
		}
		// The width is only set when the parent is an AbsoluteLayout. It spans all point gaps plus
		// both side offsets, and is at least the screen width minus dip2px(sidePadding).
		if (getLayoutParams() instanceof AbsoluteLayout.LayoutParams) {
			AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) getLayoutParams();
			lp.width = (int) (pointWidth * (pointCount - 1) + leftOffset + rightPadding);
			if (lp.width < getResources().getDisplayMetrics().widthPixels - Utils.dip2px(sidePadding)) {
				lp.width = getResources().getDisplayMetrics().widthPixels - Utils.dip2px(sidePadding);
			}
			setLayoutParams(lp);
		}
		// Sibling views are found three parents up. Any exception, such as a missing parent before
		// attachment, is swallowed, so the field stays null and the next initChart tries again.
		if (timeView == null) {
			try {
				timeView = (TextView) ((View) getParent().getParent().getParent()).findViewById(R.id.timeText);
			} catch (Exception e) {
			}
		}
		if (emptyView == null) {
			try {
				emptyView = (TextView) ((View) getParent().getParent().getParent()).findViewById(R.id.empty);
				if (dataList == null || dataList.size() == 0) {
					emptyView.setVisibility(View.VISIBLE);
				} else {
					emptyView.setVisibility(View.GONE);
				}
			} catch (Exception e) {
			}
		} else {
			if (dataList == null || dataList.size() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
		}
		if (priceView == null) {
			try {
				priceView = (TextView) ((View) getParent().getParent().getParent()).findViewById(R.id.priceText);
			} catch (Exception e) {
			}
		}
		if (priceSymbolView == null) {
			try {
				priceSymbolView = (TextView) ((View) getParent().getParent().getParent()).findViewById(R.id.priceSymbol);
			} catch (Exception e) {
			}
		}
		if (minTextView == null) {
			try {
				minTextView = (TextView) ((View) getParent().getParent().getParent()).findViewById(R.id.minText);
			} catch (Exception e) {
			}
		}

		if (minTextView != null) {
			if (minData != null) {
				// Text is a fixed prefix, the date of the lowest entry, and its formatted price.
				minTextView.setText("\u6700\u4f4e" + TimeUtil.format(minData.x, DATE_FORMAT) + " " + PriceUtil.formatRMB(minData.y));
				minTextView.setVisibility(View.VISIBLE);
			} else {
				minTextView.setVisibility(View.GONE);
			}
		}

		if (selectedView == null) {
			try {
				selectedView = ((View) getParent().getParent().getParent()).findViewById(R.id.viewSelected);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * scrollView must already have been found by applyScroll.
	 */
	private void scrollToX(float pos) {
		// The float offset is truncated to whole pixels.
		scrollView.scrollTo((int) pos, 0);
	}

	/**
	 * Draws a long line as a series of path segments of at most 500 pixels width.
	 */
	private void drawLongLine(Canvas canvas, float startx, float topy, float endx, float endy, Paint paint) {
		// Each segment runs from topy at its start to endy 500 px later, and the loop continues
		// while at least 500 px remain. With startx 0 and endx 1200 it draws 0–500, 500–1000, then
		// 1000–1200. The entry check uses endx alone.
		int splitWidth = 500;
		if ((int) (endx / splitWidth) > 0) {
			do {
				Path path = new Path();
				path.moveTo(startx, topy);
				path.lineTo(startx + splitWidth, endy);
				canvas.drawPath(path, paint);

				startx += splitWidth;
			} while ((int) ((endx - startx) / splitWidth) > 0);
			Path path = new Path();
			path.moveTo(startx, topy);
			path.lineTo(endx, endy);
			canvas.drawPath(path, paint);
		} else {
			Path path = new Path();
			path.moveTo(startx, topy);
			path.lineTo(endx, endy);
			canvas.drawPath(path, paint);
		}
	}

	/**
	 * Static entry point that delegates to scrollToX, so code outside the instance can move the
	 * scroll view.
	 */
	public static void scrollChart(final LineChart chart, float scrollX) {
		chart.scrollToX(scrollX);
	}

	/**
	 * On the first draw attaches the scroll listener and scrolls to the end of the chart;
	 * afterwards re-applies the current scroll position.
	 */
	private void applyScroll() {
		// setListData clears listenerAttached, so new data attaches the listener again and reruns
		// the initial scroll.
		if (!listenerAttached) {
			listenerAttached = true;
			if (scrollView == null) {
				try {
					scrollView = (ObservableHorizontalScrollView) ((View) getParent().getParent().getParent()).findViewById(R.id.scrollView);
				} catch (Exception e) {
				}
			}
			if (scrollView != null) {
				scrollView.setScrollViewListener(new ObservableHorizontalScrollView.ScrollViewListener() {
					@Override
					public void onScrollChanged(ObservableHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
						setScrollOffset(x);
					}
				});
				// Scroll target 450 ms later, e.g. 513 - 85 - 10 + 90 * 60 = 5818 px.
				postDelayed(LineChartScroller.create(this, leftOffset - labelWidth - scrollTrailing + pointWidth * pointCount), 450);
			}
		} else {
			// Every later draw goes through setScrollOffset, re-running the center selection unless a
			// touch selection set suppressScrollCallback.
			setScrollOffset(scrollX);
		}
	}

	/**
	 * Centers selectedView on the selected point using the same y formula as onDraw; the view's
	 * layout params must be AbsoluteLayout params for the cast.
	 */
	private void updateSelectedView() {
		if (selectedView != null && selectedData != null) {
			AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) selectedView.getLayoutParams();
			float drawHeight = getHeight() - bottomPadding - topPadding;
			float left = leftOffset + selectedIndex * pointSpacing;
			float point_top = topPadding + drawHeight - drawHeight * (Float.valueOf(selectedData.y - minValue + "") / Float.valueOf(maxValue + ""));
			lp.x = (int) (left - selectorSize / 2f);
			lp.y = (int) (point_top - selectorSize / 2f);
			selectedView.setLayoutParams(lp);
			selectedView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only a release without a drag selects a point; earlier queued tap selections are dropped
	 * first.
	 */
	private void selectOnRelease() {
		if (!dragging && pointCount > 0) {
			if (dataList != null && dataList.size() > 0) {
				removeCallbacks(touchSelectTask);
				post(touchSelectTask);
			}
		}
	}

	/**
	 * The visible window is widened by 100 px on both sides, so points just off screen still
	 * count.
	 */
	private int getDisplayMaxWidth() {
		return scrollX + getResources().getDisplayMetrics().widthPixels + 100;
	}

	private int getDisplayMinWidth() {
		return scrollX - 100;
	}

	/**
	 * y is compared through BigDecimal with a strict comparison, so the first of equal maxima is
	 * kept; getMinData works the same way for the minimum.
	 */
	private ProductChartInfo getMaxData() {
		ProductChartInfo maxData = null;
		if (dataList != null && dataList.size() != 0) {
			maxData = dataList.get(0);
			for (ProductChartInfo data : dataList) {
				if (isLess(new BigDecimal(maxData.y), new BigDecimal(data.y))) {
					maxData = data;
				}
			}
		}
		return maxData;
	}

	private ProductChartInfo getMinData() {
		ProductChartInfo minData = null;
		if (dataList != null && dataList.size() != 0) {
			minData = dataList.get(0);
			for (ProductChartInfo data : dataList) {
				if (isLess(new BigDecimal(data.y), new BigDecimal(minData.y))) {
					minData = data;
				}
			}
		}
		return minData;
	}

	/**
	 * Each target view is optional and skipped when it was not found.
	 */
	private void setPointText(ProductChartInfo data) {
		if (priceView != null) {
			priceView.setText(PriceUtil.formatRMB("", data.y));
		}
		if (priceSymbolView != null) {
			priceSymbolView.setText(currencySymbol + "");
		}
		if (timeView != null) {
			timeView.setText(TimeUtil.format(data.x, DATE_FORMAT));
		}
	}

	// selects the point closest to the horizontal center of the visible area
	private Runnable scrollSelectTask = new Runnable() {
		@Override
		public void run() {
			// Takes the first point inside the window whose marker left edge lies within half a
			// spacing plus 3 px of the screen center line, scrollX + (widthPixels -
			// dip2px(sidePadding)) / 2.
			for (int j = 0; j < pointCount; j++) {
				ProductChartInfo info = dataList.get(j);
				float left = leftOffset + j * pointSpacing;
				if (getDisplayMaxWidth() > left && getDisplayMinWidth() < left) {
					if (Math.abs(scrollX + (getResources().getDisplayMetrics().widthPixels - Utils.dip2px(sidePadding)) / 2 - (left - pointBitmap.getWidth() / 2)) < pointSpacing / 2 + 3) {
						selectedIndex = j;
						selectedData = info;
						setPointText(selectedData);
						updateSelectedView();
						return;
					}
				}
			}
			// Falls back to the last point when no point matched and the offset is more than
			// rightPadding away from the view width.
			if (dataList != null && dataList.size() > 0 && Math.abs(getWidth() - scrollX) > rightPadding) {
				int j = dataList.size() - 1;
				ProductChartInfo info = dataList.get(j);
				selectedIndex = dataList.size() - 1;
				selectedData = info;
				setPointText(selectedData);
				updateSelectedView();
			}
		}
	};
	// selects the point near the last touch-down position
	private Runnable touchSelectTask = new Runnable() {
		@Override
		public void run() {
			// downX and downY are view-relative; each point's y follows the drawing's formula. The
			// hit box is touchRange in both axes, and the first point in index order wins.
			for (int i = 0; i < dataList.size(); i++) {
				ProductChartInfo info = dataList.get(i);
				float drawHeight = getHeight() - bottomPadding - topPadding;
				float left = leftOffset + i * pointSpacing;
				// Uses the same mapping as onDraw, so hits line up with the drawn markers.
				float top = topPadding + drawHeight - drawHeight * (Float.valueOf(info.y - minValue + "") / Float.valueOf(maxValue + ""));
				if (Math.abs(downX - (left - pointBitmap.getWidth() / 2f)) < touchRange) {
					if (Math.abs(downY - (top - pointBitmap.getHeight() / 2f)) < touchRange) {
						suppressScrollCallback = true;
						selectedIndex = i;
						selectedData = info;
						setPointText(selectedData);
						updateSelectedView();
						break;
					}
				}
			}
		}
	};

	public boolean isLess(BigDecimal a, BigDecimal b) {
		return a.compareTo(b) < 0;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Draws nothing of its own without data. setListData turns a single entry into two, so the
		// divisor pointCount - 1 below is at least 1 for data set through it.
		if (pointCount <= 0) {
			super.onDraw(canvas);
			return;
		}
		canvas.setDrawFilter(drawFilter);

		paint.setTextAlign(Align.LEFT);
		paint.setStyle(Style.FILL);
		paint.setColor(gridColor);
		paint.setStrokeWidth(1);

		float drawHeight = getHeight() - bottomPadding - topPadding;
		// Puts the first point at leftOffset and the last at width - rightPadding.
		pointSpacing = (getWidth() - rightPadding - leftOffset) / (pointCount - 1);

		// grid lines
		paint.setTextAlign(Align.LEFT);
		paint.setStyle(Style.FILL);
		paint.setColor(gridColor);
		paint.setStrokeWidth(1);
		// Draws the baseline plus yLabelCount - 1 lines above it; with 3 labels that is the
		// baseline and two lines, and no top line.
		canvas.drawLine(axisStartX, getHeight() - bottomPadding, getWidth() - axisEndX, getHeight() - bottomPadding, paint);
		float interval = (getHeight() - bottomPadding - topPadding) / yLabelCount;
		for (int i = 1; i < yLabelCount; i++) {
			canvas.drawLine(axisStartX, getHeight() - bottomPadding - i * interval, getWidth() - axisEndX, getHeight() - bottomPadding - i * interval, paint);
		}

		// gradient fill below the line
		float originTop = topPadding + drawHeight - Float.valueOf(maxData.y - minValue + "") / Float.valueOf(maxValue + "") * drawHeight;
		LinearGradient fillLg = new LinearGradient(0, 0 + originTop, 0, originTop + (getHeight() - bottomPadding), new int[] { fillTopColor,
				fillBottomColor }, null, Shader.TileMode.CLAMP);
		paint.setShader(fillLg);

		paint.setStyle(Style.FILL);
		paint.setStrokeWidth(lineWidth);
		paint.setColor(lineColor);
		// For each pair of points, fills a band from just above the baseline up to the previous
		// point, across to the current point and back down; the fill style closes each path. The i
		// = 0 pass only computes values.
		for (int i = 0; i < pointCount; i++) {
			ProductChartInfo info = dataList.get(i);
			ProductChartInfo preInfo = null;
			if (i > 0) {
				preInfo = dataList.get(i - 1);
			}
			float preEndx = leftOffset + (i - 1) * pointSpacing;
			float endx = leftOffset + i * pointSpacing;

			float preEndy = topPadding + drawHeight - Float.valueOf(null == preInfo ? "0" : preInfo.y - minValue + "") /
					Float.valueOf(maxValue + "") * drawHeight;
			float endy = topPadding + drawHeight - Float.valueOf(info.y - minValue + "") / Float.valueOf(maxValue + "") * drawHeight;
			if (i > 0) {
				Path path = new Path();
				path.moveTo(preEndx, getHeight() - bottomPadding - lineWidth);
				path.lineTo(preEndx, preEndy);
				path.lineTo(endx, endy);
				path.lineTo(endx, endy - lineWidth);
				path.lineTo(endx, getHeight() - bottomPadding - lineWidth);
				canvas.drawPath(path, paint);
			}

		}

		// the line itself
		paint.setShader(null);
		// Colors run across the full view width, from lineGradientColor on the left to lineColor
		// on the right.
		LinearGradient lg = new LinearGradient(0, 0, getWidth(), 0, new int[] { lineGradientColor, lineColor }, null, Shader.TileMode.CLAMP);
		paint.setShader(lg);
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(lineWidth);
		paint.setColor(lineColor);
		CornerPathEffect corEffect = new CornerPathEffect(5);
		paint.setPathEffect(corEffect);
		// Each segment is its own path, from the previous point to the current one.
		for (int i = 0; i < pointCount; i++) {
			ProductChartInfo info = dataList.get(i);
			ProductChartInfo preInfo = null;
			if (i > 0) {
				preInfo = dataList.get(i - 1);
			}

			float preEndx = leftOffset + (i - 1) * pointSpacing;
			float endx = leftOffset + i * pointSpacing;
			float preEndy = topPadding + drawHeight - Float.valueOf(null == preInfo ? "0" : preInfo.y - minValue + "") /
					Float.valueOf(maxValue + "") * drawHeight;
			float endy = topPadding + drawHeight - Float.valueOf(info.y - minValue + "") / Float.valueOf(maxValue + "") * drawHeight;
			if (i > 0) {
				Path path = new Path();
				path.moveTo(preEndx, preEndy);
				path.lineTo(endx, endy);
				canvas.drawPath(path, paint);
			}
		}

		// point markers
		paint.setShader(null);
		paint.setStyle(Style.FILL);
		paint.setPathEffect(null);
		for (int i = 0; i < pointCount; i++) {
			ProductChartInfo info = dataList.get(i);

			float endx = leftOffset + i * pointSpacing;
			float endy = topPadding + drawHeight - Float.valueOf(info.y - minValue + "") / Float.valueOf(maxValue + "") * drawHeight;

			paint.setColor(Color.rgb(255, 255, 255));
			paint.setTextAlign(Align.CENTER);
			paint.setStyle(Style.FILL);
			paint.setStrokeWidth(1);
			paint.setPathEffect(null);
			paint.setTextSize(textSize);

			// The marker bitmap is centered on the point; it is drawn with a null paint.
			canvas.drawBitmap(pointBitmap, endx - pointBitmap.getWidth() / 2f, endy - pointBitmap.getHeight() / 2f, null);
		}

		// Runs after every draw; see applyScroll for the first and later cases.
		applyScroll();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!dragging) {
				// Moving more than 30 px on either axis marks a drag, which cancels selection on
				// release.
				if (Math.abs(event.getX() - downX) > 30 || Math.abs(event.getY() - downY) > 30) {
					dragging = true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			selectOnRelease();
			break;

		}
		// Always consumes the event, so the view keeps receiving the rest of each gesture.
		return true;
	}

	public void setListData(List<ProductChartInfo> dataList) {
		listenerAttached = false;
		this.dataList = dataList;
		// only the last 60 entries are shown
		if (this.dataList != null && this.dataList.size() > 60) {
			// The last 60 entries are copied into a new list, so the chart does not hold a subList
			// view of the caller's list.
			List<ProductChartInfo> tmp = this.dataList.subList(this.dataList.size() - 60, this.dataList.size());
			List<ProductChartInfo> list = Lists.newArrayList();
			for (ProductChartInfo item : tmp) {
				list.add(item);
			}
			this.dataList = list;
		}
		// a single entry is doubled so that a line can be drawn
		if (this.dataList != null && this.dataList.size() == 1) {
			// Both entries refer to the same object; the trim above does not run for a single
			// entry, so the parameter and the field agree here.
			this.dataList = Lists.newArrayList(dataList.get(0), dataList.get(0));
		}
		initChart();
		postInvalidate();
	}

	/**
	 * Stores the scroll offset and queues the center selection, unless a touch selection has just
	 * set suppressScrollCallback.
	 */
	public void setScrollOffset(int scrollX) {
		this.scrollX = scrollX;
		// The suppressing flag is consumed by exactly one callback, after which center selection
		// resumes.
		if (suppressScrollCallback) {
			suppressScrollCallback = false;
		} else {
			removeCallbacks(scrollSelectTask);
			post(scrollSelectTask);
		}
	}

	/**
	 * A null item or symbol keeps the previous symbol.
	 */
	public void setSymbol(CurrencyInfo item) {
		if (item != null && item.symbol != null) {
			currencySymbol = item.symbol;
		}
	}
}
