/*
 * ArrayList that reports structural changes to registered list-changed callbacks. Each override
 * calls the ArrayList method first, then reports the affected index range through the
 * ListChangeRegistry. Insertions map to notifyInserted, removals to notifyRemoved, and set to
 * notifyChanged.
 */
package unnamed;

import android.databinding.ObservableList;

import java.util.ArrayList;
import java.util.Collection;

public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
  /**
   * Transient, so it is null after deserialization; this is why the null checks below exist and
   * addOnListChangedCallback creates it lazily.
   */
  private transient ListChangeRegistry observers = new ListChangeRegistry();

  private void notifyInserted(int index, int count) {
    if (observers != null) {
      observers.notifyInserted(this, index, count);
    }
  }

  private void notifyRemoved(int index, int count) {
    if (observers != null) {
      observers.notifyRemoved(this, index, count);
    }
  }

  @Override
  public void addOnListChangedCallback(ObservableList.OnListChangedCallback listener) {
    if (observers == null) {
      observers = new ListChangeRegistry();
    }
    observers.add(listener);
  }

  @Override
  public void add(int index, T element) {
    super.add(index, element);
    notifyInserted(index, 1);
  }

  @Override
  public boolean add(T value) {
    super.add(value);
    // After super.add the new element is last, so a list that had 3 items reports inserted(3, 1).
    notifyInserted(size() - 1, 1);
    return true;
  }

  @Override
  public boolean addAll(int index, Collection<? extends T> collection) {
    boolean modified = super.addAll(index, collection);

    if (modified) {
      // The count comes from the argument collection: adding 2 items at index 1 reports
      // inserted(1, 2).
      final int addedCount = collection.size();
      notifyInserted(index, addedCount);
    }

    return modified;
  }

  @Override
  public boolean addAll(Collection<? extends T> collection) {
    // The size is recorded before appending, so the difference is the number added: 3 items plus 2
    // reports inserted(3, 2).
    int start = size();
    boolean modified = super.addAll(collection);

    if (modified) {
      notifyInserted(start, size() - start);
    }

    return modified;
  }

  @Override
  public void removeOnListChangedCallback(ObservableList.OnListChangedCallback listener) {
    if (observers != null) {
      observers.remove(listener);
    }
  }

  @Override
  public void clear() {
    // Captured before super.clear empties the list. Clearing 4 items reports removed(0, 4);
    // clearing an empty list sends no event.
    final int count = size();
    super.clear();

    if (count != 0) {
      notifyRemoved(0, count);
    }
  }

  @Override
  public T remove(int location) {
    final T value = super.remove(location);
    notifyRemoved(location, 1);
    return value;
  }

  @Override
  public boolean remove(Object object) {
    final int location = indexOf(object);
    final boolean removed;

    if (location >= 0) {
      // Delegates to remove(int), which sends the single removal event, so nothing is reported
      // here.
      remove(location);
      removed = true;
    } else {
      removed = false;
    }

    return removed;
  }

  @Override
  protected void removeRange(int start, int end) {
    super.removeRange(start, end);
    // end is exclusive, so removeRange(2, 5) reports 3 removed starting at index 2.
    notifyRemoved(start, end - start);
  }

  @Override
  public T set(int location, T object) {
    final T replaced = super.set(location, object);

    // A replacement keeps the size, so it is reported as one changed item at the same index, not
    // as a removal plus an insertion.
    if (observers != null) {
      observers.notifyChanged(this, location, 1);
    }

    return replaced;
  }
}
