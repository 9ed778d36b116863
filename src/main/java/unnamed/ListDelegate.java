package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Is responsible for holding a {@link RecyclerView.ViewHolder} with an ItemView that is specific for a given type of item.
 * By that means, one {@link ListDelegate} is responsible for building the {@link RecyclerView.ViewHolder} the item
 * and making the data binding.
 *
 */
public interface ListDelegate<T> {

  /**
   * Is this {@link ListDelegate} responsible for the item at the given position in the data set?
   *
   * @param items The data set, the Adapter's main data source
   * @param position The index of the item in the data set.
   * @return true if this delegate is responsible for the item at the given position
   */
  boolean isForViewType(@NonNull T items, int position);

  /**
   * Called when RecyclerView needs a new and appropriate {@link RecyclerView.ViewHolder}
   * for the given view type to represent an item.
   * <p>
   *
   * @param parent The {@link ViewGroup} for which the new {@link RecyclerView.ViewHolder} will be used
   * @return A new {@link RecyclerView.ViewHolder} that holds a View for the given view type.
   */
  @NonNull RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

  /**
   * Called by RecyclerView to display the data at the specified position. This method should
   * update the contents of the {@link RecyclerView.ViewHolder} to reflect the item at the given
   * position.
   * <p>
   *
   * @param items The items, the Adapter's main data structure
   * @param position The position of the item within the adapter's data set.
   * @param holder The ViewHolder which should be bound
   */
  void onBindViewHolder(@NonNull T items, int position, @NonNull RecyclerView.ViewHolder holder);
}
