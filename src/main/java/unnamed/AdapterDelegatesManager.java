/*
 * Dispatches a RecyclerView adapter's work by view type. The adapter asks for an item's view type,
 * then a ViewHolder for that type, then binding for the holder. Each step is served by the
 * ListDelegate stored under that type in a SparseArrayCompat. A type with no delegate, or an item
 * no delegate claims, throws instead of falling back.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Keeps the {@link ListDelegate}s of an adapter, each under its own view type, and hands view type
 * lookup, view holder creation and binding to the delegate that owns the view type.
 *
 * @param <T> the adapter's data set
 */
public class AdapterDelegatesManager<T> {

    private final SparseArrayCompat<ListDelegate<T>> delegates = new SparseArrayCompat<>();

    /**
     * Adds the delegate under the lowest free view type, counting up from the number of
     * delegates already added.
     */
    public AdapterDelegatesManager<T> a(@NonNull ListDelegate<T> delegate) {
        // Example: delegates under types 0 and 2 give a size of 2. Type 2 is taken, so the new
        // delegate gets 3 even though 1 is free.
        int viewType = delegates.size();
        while (delegates.get(viewType) != null) {
            viewType++;
        }
        return a(viewType, delegate);
    }

    /**
     * Adds the delegate under the given view type. A view type that is already taken throws
     * IllegalArgumentException.
     */
    public AdapterDelegatesManager<T> a(int viewType, @NonNull ListDelegate<T> delegate) {
        if (delegate == null) {
            throw new NullPointerException("ListDelegate is null");
        }
        if (delegates.get(viewType) != null) {
            throw new IllegalArgumentException("A ListDelegate is already added for view type " + viewType
                + ": " + delegates.get(viewType));
        }
        delegates.put(viewType, delegate);
        return this;
    }

    /**
     * Returns the view type the delegate was added under, or -1 if it was never added.
     */
    public int d(@NonNull ListDelegate<T> delegate) {
        // indexOfValue matches by reference, so only the added instance itself is found.
        int index = delegates.indexOfValue(delegate);
        return index == -1 ? -1 : delegates.keyAt(index);
    }

    /**
     * The view type of the first delegate, in view type order, that claims the item at position.
     */
    public int a(@NonNull T items, int position) {
        // The SparseArrayCompat keeps keys sorted, so when two delegates claim an item the lower
        // view type wins.
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.valueAt(i).isForViewType(items, position)) {
                return delegates.keyAt(i);
            }
        }
        throw new IllegalArgumentException("No ListDelegate claims the item at position " + position);
    }

    @NonNull
    public RecyclerView.ViewHolder a(ViewGroup parent, int viewType) {
        ListDelegate<T> delegate = delegates.get(viewType);
        if (delegate == null) {
            throw new NullPointerException("No ListDelegate added for view type " + viewType);
        }
        RecyclerView.ViewHolder holder = delegate.onCreateViewHolder(parent);
        if (holder == null) {
            throw new NullPointerException("The ListDelegate for view type " + viewType
                + " returned no ViewHolder");
        }
        return holder;
    }

    /**
     * Binds through the delegate of the holder's own view type.
     */
    public void a(@NonNull T items, int position, @NonNull RecyclerView.ViewHolder holder) {
        // Uses the holder's own view type rather than asking the delegates again, so the delegate
        // that created the holder is the one that binds it.
        ListDelegate<T> delegate = delegates.get(holder.getItemViewType());
        if (delegate == null) {
            throw new NullPointerException("No ListDelegate added for view type "
                + holder.getItemViewType() + " at position " + position);
        }
        delegate.onBindViewHolder(items, position, holder);
    }
}
