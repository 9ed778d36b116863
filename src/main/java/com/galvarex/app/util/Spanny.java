/*
 * Builds styled text by appending each piece together with its spans in one call, and uses this to
 * draw a tag list as separate outlined labels in a single TextView. The public setTextView
 * overloads pick a colour (from a colour resource or the view's current text colour) and the
 * sizes. The private overload then joins the non-empty tags with single spaces, attaches one
 * TagSpan per tag with its sizes converted to pixels, and hides the view when nothing was added.
 * TagSpan replaces each tag's glyphs: getSize reserves the width and line height, and draw paints
 * the outline and the text.
 */
package com.galvarex.app.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * A SpannableStringBuilder that appends text together with its spans, plus the helpers that show
 * a list of tags as outlined labels in one TextView.
 */
public class Spanny extends SpannableStringBuilder {

    public Spanny() {
        super("");
    }

    public Spanny(CharSequence text) {
        super(text);
    }

    /**
     * Appends text and applies every given span to exactly that text.
     */
    public Spanny append(CharSequence text, Object... spans) {
        // The start is taken before appending, so the spans cover only the new text. With no spans
        // given, the loop does nothing and this is a plain append. SPAN_EXCLUSIVE_EXCLUSIVE means
        // text inserted later at either edge does not take on the spans.
        int start = length();
        append(text);
        for (Object span : spans) {
            setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /**
     * Shows the tags as labels outlined and written in the given colour. No tags hides the view.
     */
    public static void setTextView(TextView textView, List<String> tags, @ColorRes int colorRes) {
        int color = ContextCompat.getColor(textView.getContext(), colorRes);
        // The defaults are a label height of 16 dp and a text size of 11 sp.
        setTextView(textView, tags, color, 16, 11);
    }

    /**
     * Shows the tags as labels of the given height (dp) and text size (sp), in the view's text
     * colour. No tags hides the view.
     */
    public static void setTextView(TextView textView, List<String> tags, int heightDp, int textSizeSp) {
        setTextView(textView, tags, textView.getCurrentTextColor(), heightDp, textSizeSp);
    }

    private static void setTextView(TextView textView, List<String> tags, int color, int heightDp, int textSizeSp) {
        Spanny spanny = new Spanny();
        if (tags != null) {
            for (String tag : tags) {
                if (TextUtils.isEmpty(tag)) {
                    continue;
                }
                // Empty tags are skipped before this check, so no doubled spaces appear; for
                // example ["a","","b"] gives "a b". The separator is plain text with no span, so
                // the gap keeps the view's normal spacing.
                if (spanny.length() > 0) {
                    spanny.append(" ");
                }
                // A new TagSpan is made for each tag, because setting the same span object again
                // on a Spannable moves it instead of adding a second copy.
                spanny.append(tag, new TagSpan(color,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, textView.getResources().getDisplayMetrics()),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, textView.getResources().getDisplayMetrics())));
            }
        }
        textView.setText(spanny);
        // GONE rather than INVISIBLE, so an empty tag row takes up no space in the layout.
        textView.setVisibility(spanny.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Draws its text centred in a rounded outline of a fixed height.
     */
    static class TagSpan extends ReplacementSpan {
        private final int color;
        private final float height;
        private final float textSize;

        TagSpan(int color, float height, float textSize) {
            this.color = color;
            this.height = height;
            this.textSize = textSize;
        }

        /**
         * The horizontal inset on each side of the text is a third of the label height; for
         * example, a height of 32 px gives about 10.7 px.
         */
        private float padding() {
            return height / 3;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Paint tagPaint = new Paint(paint);
            tagPaint.setTextSize(textSize);
            if (fm != null) {
                Paint.FontMetricsInt textFm = paint.getFontMetricsInt();
                // Line ascent and descent are grown equally so the line is at least as tall as the
                // label. The measure uses the view's paint, not tagPaint. For example, a height of
                // 32 with ascent -22 and descent 6 gives extra = 2, so the ascent becomes -24 and
                // the descent 8.
                int extra = (int) Math.max(0, Math.ceil(height - (textFm.descent - textFm.ascent)) / 2);
                fm.ascent = textFm.ascent - extra;
                fm.top = Math.min(textFm.top, fm.ascent);
                fm.descent = textFm.descent + extra;
                fm.bottom = Math.max(textFm.bottom, fm.descent);
            }
            // The width is measured at the tag's own text size plus padding on both sides. draw
            // uses the same formula, so the outline fills exactly this reserved width.
            return Math.round(tagPaint.measureText(text, start, end) + padding() * 2);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint tagPaint = new Paint(paint);
            tagPaint.setAntiAlias(true);
            tagPaint.setTextSize(textSize);
            tagPaint.setColor(color);
            float width = tagPaint.measureText(text, start, end) + padding() * 2;
            float centerY = (top + bottom) / 2f;
            // The box is centred vertically between the line's top and bottom. It is inset by 1 px
            // on every side so that the 1 px stroke, which is centred on the rect edges, stays
            // inside the reserved area.
            RectF rect = new RectF(x + 1, centerY - height / 2 + 1, x + width - 1, centerY + height / 2 - 1);
            tagPaint.setStyle(Paint.Style.STROKE);
            tagPaint.setStrokeWidth(1);
            // The corner radius is a quarter of the label height.
            canvas.drawRoundRect(rect, height / 4, height / 4, tagPaint);
            tagPaint.setStyle(Paint.Style.FILL);
            Paint.FontMetrics textFm = tagPaint.getFontMetrics();
            // This puts the middle of the ascent-to-descent range on centerY, since the ascent is
            // negative. For example, centerY 40, ascent -10 and descent 3 give a baseline of 43.5.
            float baseline = centerY - (textFm.ascent + textFm.descent) / 2;
            canvas.drawText(text, start, end, x + padding(), baseline, tagPaint);
        }
    }
}
