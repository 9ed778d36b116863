package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * A {@link ListDelegate} for Lists. Handles single items of type I taken out of a List<T>.
 * You are responsible for ensuring correct types.
 */
public abstract class AbsListDelegate<I extends T, T, VH extends RecyclerView.ViewHolder>
    implements ListDelegate<List<T>> {


  @Override
  @NonNull
  abstract public VH onCreateViewHolder(@NonNull ViewGroup parent);

  /**
   * Binds the given item to the given ViewHolder.
   *
   * @param item The item to bind
   * @param holder The ViewHolder which should be bound
   */
  protected abstract void onBindItem(@NonNull I item, @NonNull VH holder);

  /**
   * Unchecked casts: if isForItem accepts an item that is not an I, or the holder is not a VH, a
   * ClassCastException surfaces here.
   */
  @SuppressWarnings({ "unchecked" }) @Override public final void onBindViewHolder(@NonNull List<T> items, int position,
      @NonNull RecyclerView.ViewHolder holder) {
    onBindItem((I) items.get(position), (VH) holder);
  }

  /**
   * Is this {@link ListDelegate} responsible for the given data element in the data set?
   *
   * @param item The object to check
   * @param i Index in data source
   * @return true if this delegate is responsible for the given object
   */
  protected abstract boolean isForItem(@NonNull T item, List<T> items, int i);

  /**
   * The element at position is fetched first, so an out-of-range position throws before isForItem
   * runs.
   */
  @Override public final boolean isForViewType(@NonNull List<T> items, int position) {
    return isForItem(items.get(position), items, position);
  }
}
