package com.hannesdorfmann.adapterdelegates2;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import unnamed.AdapterDelegatesManager;

/**
 * A {@link RecyclerView.Adapter} that hands view type lookup, view holder creation and binding
 * to an {@link AdapterDelegatesManager}.
 *
 * @param <T> The underlying data structure for the items of this adapter
 * @see ListDelegationAdapter
 */
public abstract class AbsDelegationAdapter<T> extends RecyclerView.Adapter {

  protected T items;
  protected AdapterDelegatesManager<T> delegatesManager;

  public AbsDelegationAdapter() {
    this(new AdapterDelegatesManager<T>());
  }

  public AbsDelegationAdapter(@NonNull AdapterDelegatesManager<T> delegatesManager) {
    if (delegatesManager == null) {
      throw new NullPointerException("AdapterDelegatesManager is null");
    }
    this.delegatesManager = delegatesManager;
  }

  public T getItems() {
    return items;
  }

  public void setItems(T items) {
    this.items = items;
  }

  @Override
  public int getItemViewType(int position) {
    return delegatesManager.a(items, position);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    delegatesManager.a(items, position, holder);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return delegatesManager.a(parent, viewType);
  }

}
