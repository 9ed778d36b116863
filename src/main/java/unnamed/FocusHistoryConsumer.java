/*
 * Rx action bound to one HistoryOnFocusListener that hands each emitted history list to the
 * listener's static handleItems.
 */
package unnamed;

import com.galvarex.app.ui.search.SearchPageActivity.HistoryOnFocusListener;

import java.util.List;

import rx.functions.Action1;

/**
 * Forwards the history loaded on focus to SearchPageActivity.HistoryOnFocusListener.handleItems.
 */
public final class FocusHistoryConsumer implements Action1 {
    private final HistoryOnFocusListener listener;

    private FocusHistoryConsumer(HistoryOnFocusListener listener) {
        this.listener = listener;
    }

    public static Action1 create(HistoryOnFocusListener listener) {
        return new FocusHistoryConsumer(listener);
    }

    @Override
    public void call(Object object) {
        // The raw List cast checks only the container type; a non-List throws ClassCastException,
        // and the element types are not checked.
        HistoryOnFocusListener.handleItems(listener, (List) object);
    }
}
