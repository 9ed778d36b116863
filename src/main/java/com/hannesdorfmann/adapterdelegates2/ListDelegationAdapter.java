/*
 * Delegation adapter over a List; the item count is the list size, or 0 while no list is set, and
 * view types, creation and binding come from the delegates manager.
 */
package com.hannesdorfmann.adapterdelegates2;

import android.support.annotation.NonNull;

import java.util.List;

import unnamed.AdapterDelegatesManager;

public class ListDelegationAdapter<T extends List<?>> extends AbsDelegationAdapter<T> {

  public ListDelegationAdapter() {
    super();
  }

  public ListDelegationAdapter(@NonNull AdapterDelegatesManager<T> delegatesManager) {
    super(delegatesManager);
  }

  @Override public int getItemCount() {
    return items == null ? 0 : items.size();
  }

}
