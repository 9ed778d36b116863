/*
 * Draws a solid rectangle that fills the drawable's bounds, with a string centred on it both
 * horizontally and vertically. The Builder collects the text colour and font size; buildRect then
 * supplies the text and the background colour and creates the drawable. The text size is
 * recomputed on every draw from the current bounds, so the same instance adapts when its bounds
 * change.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A placeholder drawable: a text centred on a filled rectangle. Made with
 * builder().beginConfig()...endConfig().buildRect(text, color); a font size of -1 (the default)
 * takes half the drawable's height.
 */
public class LetterDrawable extends Drawable {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int fontSize;

    private LetterDrawable(Builder builder, String text, int color) {
        // Null text becomes empty, so measureText and drawText never receive null.
        this.text = text == null ? "" : text;
        this.fontSize = builder.fontSize;
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(color);
        textPaint.setColor(builder.textColor);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawRect(bounds, backgroundPaint);
        // Example: 100x40 bounds with the default -1 give a size of 20; a fontSize of 0 or more is
        // used as is.
        textPaint.setTextSize(fontSize < 0 ? bounds.height() / 2f : fontSize);
        // Keeps a long text inside the bounds by shrinking it.
        float width = textPaint.measureText(text);
        // Example: a text measuring 150 in 100-wide bounds drops from size 20 to 20*100/150, about
        // 13.3. The width > 0 check keeps a zero width out of the division.
        if (width > bounds.width() && width > 0) {
            textPaint.setTextSize(textPaint.getTextSize() * bounds.width() / width);
        }
        // Ascent is negative, so subtracting half of descent+ascent moves the baseline down until
        // the glyph box is centred; with ascent -15 and descent 5, the baseline sits 5 below the
        // centre.
        float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        backgroundPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        backgroundPaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reports translucent whatever the colour or alpha, so it is never treated as opaque.
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        private int textColor = Color.WHITE;
        private int fontSize = -1;

        private Builder() {
        }

        /**
         * beginConfig and endConfig change nothing; they only keep the chained call style.
         */
        public Builder beginConfig() {
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /**
         * Text size in pixels.
         */
        public Builder fontSize(int fontSize) {
            this.fontSize = fontSize;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public LetterDrawable buildRect(String text, int color) {
            return new LetterDrawable(this, text, color);
        }
    }
}
