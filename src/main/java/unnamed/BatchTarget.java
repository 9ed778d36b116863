package unnamed;

import java.util.List;

/**
 * Data binding's ObservableList under the name ObservableArrayList uses: a list that tells its
 * listeners which range changed.
 */
public interface BatchTarget<T> extends List<T> {

    void addListener(BatchTargetListener<? extends BatchTarget<T>> listener);

    void removeListener(BatchTargetListener<? extends BatchTarget<T>> listener);

    /**
     * Told of each change to a BatchTarget, as ActionBatcher dispatches it.
     */
    abstract class BatchTargetListener<T extends BatchTarget> {

        /** The whole list may have changed. */
        public abstract void onDispatchDefault(T sender);

        /** itemCount items from positionStart were replaced. */
        public abstract void onDispatchOne(T sender, int positionStart, int itemCount);

        /** itemCount items were inserted at positionStart. */
        public abstract void onDispatchTwo(T sender, int positionStart, int itemCount);

        /** itemCount items moved from fromPosition to toPosition. */
        public abstract void onDispatchThree(T sender, int fromPosition, int toPosition, int itemCount);

        /** itemCount items from positionStart were removed. */
        public abstract void onDispatchFour(T sender, int positionStart, int itemCount);
    }
}
