/*
 * Stand-in for TriangleLabelView (jp.shts.android.library), which no package registry serves. A
 * small working replacement written from the app's calls only: a corner label that fills its
 * top-left triangle with a colour and writes the primary text along the diagonal.
 */
package jp.shts.android.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class TriangleLabelView extends View {

    private final Paint trianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path trianglePath = new Path();
    private String primaryText = "";

    public TriangleLabelView(Context context) {
        this(context, null);
    }

    public TriangleLabelView(Context context, AttributeSet attrs) {
        // XML attributes are not read, so texts and colours come only from the setters; the
        // library also takes them from layout attributes.
        super(context, attrs);
        trianglePaint.setStyle(Paint.Style.FILL);
        trianglePaint.setColor(Color.rgb(229, 57, 53));
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText == null ? "" : primaryText;
        invalidate();
    }

    public void setTriangleBackgroundColor(int color) {
        trianglePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        trianglePath.reset();
        trianglePath.moveTo(0, 0);
        trianglePath.lineTo(width, 0);
        trianglePath.lineTo(0, height);
        trianglePath.close();
        canvas.drawPath(trianglePath, trianglePaint);

        // The text runs along the line halfway between the corner and the diagonal, turned to
        // match the diagonal's slope.
        float angle = (float) Math.toDegrees(Math.atan2(height, width));
        canvas.save();
        canvas.translate(width / 4f, height / 4f);
        canvas.rotate(-angle);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        canvas.drawText(primaryText, 0, -(metrics.ascent + metrics.descent) / 2f, textPaint);
        canvas.restore();
    }
}
