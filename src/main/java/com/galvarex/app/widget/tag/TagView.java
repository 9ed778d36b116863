/*
 * Lays out tag TextViews left to right and starts a new row when the next tag would pass the right
 * padding edge. addTag and removeTag keep two parallel lists in step: child view i shows
 * tags.get(i). onTagClick and refreshTags rely on that match. onMeasure and onLayout run the same
 * wrapping walk, so a change to one must go into the other. onLayout only places children at the
 * sizes onMeasure gave them.
 */
package com.galvarex.app.widget.tag;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.TagItem;
import com.galvarex.app.util.Utils;

/**
 * Lays out TagItem tags in rows that wrap at the view's width. A tap toggles a tag's selection; when
 * a delete listener is set, a tap asks that listener instead (it decides whether to removeTag).
 */
public class TagView extends ViewGroup {

    public interface OnTagDeleteListener {
        void onTagDeleted(TagItem tag, int position);
    }

    private final List<TagItem> tags = new ArrayList<>();
    /**
     * Horizontal gap in pixels between neighbouring tags on a row.
     */
    private int tagMargin;
    /**
     * Vertical gap in pixels between rows.
     */
    private int lineMargin;
    /**
     * Padding inside every tag. Unlike the margins, a change restyles each TextView through
     * refreshTags, because padding is set on each child.
     */
    private int textPaddingLeft;
    private int textPaddingTop;
    private int textPaddingRight;
    private int textPaddingBottom;
    /**
     * When non-null, a tap goes to this listener and the tag's selection is left alone.
     */
    private OnTagDeleteListener deleteListener;

    public TagView(Context context) {
        super(context);
        init();
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Defaults are converted through Utils.dip2px, but the setters below store their arguments as
     * raw pixels.
     */
    private void init() {
        tagMargin = Utils.dip2px(getContext(), 4);
        lineMargin = Utils.dip2px(getContext(), 4);
        textPaddingLeft = textPaddingRight = Utils.dip2px(getContext(), 6);
        textPaddingTop = textPaddingBottom = Utils.dip2px(getContext(), 3);
    }

    /**
     * Margins only move children, so a new layout pass is enough; no restyling is needed.
     */
    public void setTagMargin(int tagMargin) {
        this.tagMargin = tagMargin;
        requestLayout();
    }

    public void setLineMargin(int lineMargin) {
        this.lineMargin = lineMargin;
        requestLayout();
    }

    public void setTextPaddingLeft(int padding) {
        textPaddingLeft = padding;
        refreshTags();
    }

    public void setTextPaddingTop(int padding) {
        textPaddingTop = padding;
        refreshTags();
    }

    public void setTextPaddingRight(int padding) {
        textPaddingRight = padding;
        refreshTags();
    }

    public void setTextPaddingBottom(int padding) {
        textPaddingBottom = padding;
        refreshTags();
    }

    public void setOnTagDeleteListener(OnTagDeleteListener listener) {
        this.deleteListener = listener;
    }

    /**
     * The item and its TextView land at the same index. The click handler finds the item by the
     * view's child index, so the view keeps no reference to it.
     */
    public void addTag(TagItem tag) {
        tags.add(tag);
        TextView textView = new TextView(getContext());
        textView.setOnClickListener(this::onTagClick);
        addView(textView);
        applyStyle(textView, tag);
    }

    /**
     * Out-of-range positions are ignored. The item and the view are removed at the same index to
     * keep the lists matched, and removeViewAt itself asks for a new layout.
     */
    public void removeTag(int position) {
        if (position < 0 || position >= tags.size()) {
            return;
        }
        tags.remove(position);
        removeViewAt(position);
    }

    private void onTagClick(View view) {
        // The index is looked up at tap time, so it stays right after earlier removals. -1 means
        // the view is no longer a child.
        int position = indexOfChild(view);
        if (position < 0) {
            return;
        }
        TagItem tag = tags.get(position);
        if (deleteListener != null) {
            // The listener gets the position and decides whether to call removeTag; nothing is
            // removed here.
            deleteListener.onTagDeleted(tag, position);
        } else {
            tag.selected = !tag.selected;
            applyStyle((TextView) view, tag);
        }
    }

    private void refreshTags() {
        for (int i = 0; i < tags.size(); i++) {
            // Relies on child i being the view made for tags.get(i).
            applyStyle((TextView) getChildAt(i), tags.get(i));
        }
    }

    /**
     * Rebuilds the whole look from the TagItem. A change to an item's fields shows only after the
     * next call, such as a tap or a padding setter.
     */
    private void applyStyle(TextView textView, TagItem tag) {
        textView.setText(tag.suffix == null ? tag.text : tag.text + tag.suffix);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tag.textSize);
        textView.setTextColor(tag.selected ? tag.selectedTextColor : tag.textColor);
        textView.setPadding(textPaddingLeft, textPaddingTop, textPaddingRight, textPaddingBottom);
        textView.setSingleLine(true);
        // A fresh drawable per call, so two tags never share one background instance.
        GradientDrawable background = new GradientDrawable();
        background.setColor(tag.selected ? tag.selectedBackgroundColor : tag.backgroundColor);
        background.setCornerRadius(Utils.dip2px(getContext(), tag.cornerRadius));
        if (tag.borderWidth > 0) {
            // Math.max keeps a positive borderWidth at a stroke of at least one pixel.
            background.setStroke(Math.max(1, Utils.dip2px(getContext(), tag.borderWidth)), tag.borderColor);
        }
        textView.setBackgroundDrawable(background);
        textView.setSelected(tag.selected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // No tag's right edge may pass maxRight. With an UNSPECIFIED width it has no limit, so
        // rows never wrap.
        int maxRight = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingRight();
        // Children get at most the content width, so no single tag is wider than a row. Together
        // with setSingleLine, over-long text is cut short rather than wrapped.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, maxRight == Integer.MAX_VALUE
                ? 0 : maxRight - getPaddingLeft()), maxRight == Integer.MAX_VALUE ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(childWidthSpec, childHeightSpec);
            int w = child.getMeasuredWidth();
            // x > getPaddingLeft() means the row already holds a tag, so the first tag of a row is
            // never pushed down. Example with no padding, width 100 and tagMargin 4: tags 40 and
            // 50 wide end at 40 and 94, leaving x at 98. A third tag 10 wide would end at 108 >
            // 100, so it starts a new row at x 0.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + lineMargin;
                lineHeight = 0;
            }
            x += w;
            // Taken before the trailing margin is added, so a wrap_content width leaves no gap
            // after the last tag.
            usedWidth = Math.max(usedWidth, x);
            x += tagMargin;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // With no visible children this is just the top and bottom padding.
        int height = y + lineHeight + getPaddingBottom();
        // EXACTLY takes the parent's width. Otherwise the width is the widest row plus right
        // padding, capped by the size under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Must use the same wrap test, margins and GONE skipping as onMeasure, or rows could break
        // differently from the height that was measured.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + lineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + tagMargin;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
