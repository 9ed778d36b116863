package unnamed;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.galvarex.app.ui.search.SearchPageActivity$3;

import rx.functions.Action1;

/**
 * Pairs the clicked suggestion with the Boolean result of saving it, and hands both to
 * SearchPageActivity$3.handleSubmitQuery.
 */
public final class AddHistoryConsumer implements Action1 {
    private final SearchPageActivity$3 listener;

    private final SearchSuggestion suggestion;

    private AddHistoryConsumer(SearchPageActivity$3 listener, SearchSuggestion suggestion) {
        this.listener = listener;
        this.suggestion = suggestion;
    }

    public static Action1 create(SearchPageActivity$3 listener, SearchSuggestion suggestion) {
        return new AddHistoryConsumer(listener, suggestion);
    }

    @Override
    public void call(Object object) {
        SearchPageActivity$3.handleSubmitQuery(listener, suggestion, (Boolean) object);
    }
}
