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

  protected T b;
  protected AdapterDelegatesManager<T> a;

  public AbsDelegationAdapter() {
    this(new AdapterDelegatesManager<T>());
  }

  public AbsDelegationAdapter(@NonNull AdapterDelegatesManager<T> delegatesManager) {
    if (delegatesManager == null) {
      throw new NullPointerException("AdapterDelegatesManager is null");
    }
    this.a = delegatesManager;
  }

  public T a() {
    return b;
  }

  public void a(T items) {
    this.b = items;
  }

  @Override
  public int getItemViewType(int position) {
    return a.a(b, position);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    a.a(b, position, holder);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return a.a(parent, viewType);
  }

}
