/*
 * Adds ul, ol and li support to Html.fromHtml output. Two stacks track the open lists and, for
 * each ol, the next item number. An opening li puts a zero-length marker span at the current end,
 * and for ol it also writes the number text. The closing li finds the latest marker of that kind,
 * removes it and puts indent and bullet spans over the item's text. Other tags are only logged.
 */
package unnamed;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;
import android.util.Log;

import java.util.Stack;

import org.xml.sax.XMLReader;

public class DetailHtmlTagHandler implements Html.TagHandler {

    private static final int INDENT_STEP = 20;
    private static final int BULLET_MARGIN = 10;

    private static final BulletSpan BULLET_SPAN = new BulletSpan(BULLET_MARGIN);

    /**
     * The top is the innermost open list, and the stack's size is the nesting depth used for every
     * margin below.
     */
    Stack<String> listTags = new Stack<>();
    /**
     * Holds one next-number entry per open ol, pushed and popped together with that ol's entry in
     * listTags.
     */
    Stack<Integer> orderedIndexes = new Stack<>();

    private static Object findLastSpan(Spanned spanned, Class<?> markClass) {
        Object[] spans = spanned.getSpans(0, spanned.length(), markClass);
        return spans.length == 0 ? null : spans[spans.length - 1];
    }

    /**
     * Replaces the latest mark of markClass with the given spans, covering the text from the mark
     * to the current end; an item with no text after its mark gets no spans.
     */
    private static void applySpans(Editable editable, Class<?> markClass, Object... spans) {

        int length = editable.length();
        Object markObj = findLastSpan(editable, markClass);
        int start = editable.getSpanStart(markObj);
        editable.removeSpan(markObj);

        if (start != length) {
            for (Object span : spans) {
                editable.setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * With SPAN_MARK_MARK, the zero-length mark stays where it was set while item text is appended
     * after it.
     */
    private static void appendSpan(Editable editable, Object mark) {
        int length = editable.length();
        editable.setSpan(mark, length, length, Spanned.SPAN_MARK_MARK);
    }


    @Override
    public void handleTag(boolean opening, String tag, Editable editable, XMLReader xmlReader) {

        if (tag.equalsIgnoreCase("ul")) {
            if (opening) {
                listTags.push(tag);
            } else {
                listTags.pop();
            }
        } else if (tag.equalsIgnoreCase("ol")) {
            if (opening) {
                listTags.push(tag);
                orderedIndexes.push(1).toString();
            } else {
                listTags.pop();
                orderedIndexes.pop().toString();
            }
        } else if (tag.equalsIgnoreCase("li")) {
            if (opening) {
                // Each item starts on its own line unless the output is empty or already ends in a
                // newline.
                if (editable.length() > 0 && editable.charAt(editable.length()-1) != '\n') {
                    editable.append("\n");
                }

                // An item outside any ul or ol gets no list marker.
                String parentList = listTags.isEmpty() ? "" : listTags.peek();

                if (parentList.equalsIgnoreCase("ol")) {
                    appendSpan(editable, new OrderedListMarker());
                    // The number is written as plain text and the stored index is then bumped, so
                    // the third li of an ol reads "3. ".
                    editable.append(orderedIndexes.peek().toString() + ". ");

                    int end = orderedIndexes.pop();
                    orderedIndexes.push(end+1);

                } else if (parentList.equalsIgnoreCase("ul")) {
                    appendSpan(editable, new BulletListMarker());
                }

            } else if (!listTags.isEmpty()) {

                if (listTags.peek().equalsIgnoreCase("ul")) {

                    if (editable.length() > 0 && editable.charAt(editable.length()-1) != '\n') {
                        editable.append("\n");
                    }

                    // Depth 1 uses 10. Deeper levels subtract the standard bullet's leading
                    // margin, and from depth 3 on they subtract another 20 per extra level, which
                    // offsets the larger indent.
                    int bulletMargin = BULLET_MARGIN;

                    if (listTags.size() > 1) {
                        bulletMargin = BULLET_MARGIN - BULLET_SPAN.getLeadingMargin(true);

                        if (listTags.size() > 2) {
                            bulletMargin -= (listTags.size() - 2) * INDENT_STEP;
                        }

                    }

                    Class markClass = BulletListMarker.class;
                    // Indent grows by 20 per level, e.g. 0, 20 and 40 for depths 1 to 3.
                    int indent = (listTags.size() - 1) * INDENT_STEP;
                    BulletSpan bullSpan = new BulletSpan(bulletMargin);
                    applySpans(editable, markClass, new LeadingMarginSpan.Standard(indent), bullSpan);

                } else if (listTags.peek().equalsIgnoreCase("ol")) {

                    if (editable.length() > 0 && editable.charAt(editable.length()-1) != '\n') {
                        editable.append("\n");
                    }

                    // Depth 1 gets 0 and every deeper level gets 20, e.g. depth 3 is 40 - 20 = 20.
                    int numberMargin = (listTags.size() - 1) * INDENT_STEP;

                    if (listTags.size() > 2) {
                        numberMargin -= (listTags.size() - 2) * INDENT_STEP;
                    }

                    applySpans(editable, OrderedListMarker.class, new LeadingMarginSpan.Standard(numberMargin));
                }
            }

        } else {
            if (opening) {
                Log.d("TagHandler", "Found an unsupported tag "+tag);
            }
        }
    }


    static class OrderedListMarker {
        private OrderedListMarker() {
        }
    }

    static class BulletListMarker {
        private BulletListMarker() {
        }
    }
}
