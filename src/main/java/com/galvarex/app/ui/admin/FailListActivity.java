/*
 * Shows a paged list of failed URL-parse items, where each row can be retried ("touch"), discarded
 * or opened in the browser. onCreate builds the adapter and presenter and then requests the first
 * page through presenter.refresh with a replacing consumer. The load-more and pull-to-refresh
 * listener objects call back into the static call* methods, which lead to loadNextPage or
 * loadFirstPage. Retry and discard send a RecommendModel request on a new thread and handle the
 * result on the main thread, where the row is removed by finding its item in the list. Opening a
 * row records its position in currentPosition, which removeCurrentItem later uses to delete that
 * row.
 */
package com.galvarex.app.ui.admin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.galvarex.app.R;
import com.galvarex.app.event.RemoveItemEvent;
import com.galvarex.app.http.ResponseJson;
import com.galvarex.app.model.RecommendModel;
import com.galvarex.app.model.entity.UrlParseFailedItem;
import com.galvarex.app.ui.base.BaseActivity;
import com.galvarex.app.ui.base.BaseRecyclerViewAdapter;
import com.galvarex.app.ui.holder.BaseViewHolder;
import com.galvarex.app.ui.home.BaseMainFragment;
import com.galvarex.app.ui.webview.BrowserActivity;
import com.galvarex.app.widget.SuperRecyclerView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import android.databinding.DataBindingUtil;
import unnamed.FailLayoutBinding;
import unnamed.FailListRunnable;
import unnamed.FailListLoadMoreListener;
import unnamed.FailListRefreshListener;
import unnamed.FailListAppendConsumer;
import unnamed.FailListReplaceConsumer;
import unnamed.FailItemTouchListener;
import unnamed.FailItemDiscardListener;
import unnamed.FailItemOpenBrowserListener;
import unnamed.FailItemDiscardResponseConsumer;
import unnamed.FailItemDiscardErrorConsumer;
import unnamed.FailItemTouchResponseConsumer;
import unnamed.FailItemTouchErrorConsumer;
import unnamed.FailListPresenter;

public class FailListActivity extends BaseActivity {

    /**
     * Created in onCreate before the first load and handed to initViewModel; loadFirstPage and
     * loadNextPage both go through it.
     */
    FailListPresenter presenter;

    protected SuperRecyclerView recyclerView;
    /**
     * Created in onCreate, but only attached to recyclerView by the first onSetItems or error
     * call, so the list has no adapter until the first result arrives.
     */
    FailListAdapter adapter;

    /**
     * Static entry points let the callback classes reach the private handlers below.
     */
    public static void callAddItems(FailListActivity activity, List<UrlParseFailedItem> items) {
        activity.onAddItems(items);
    }

    public static void callSetItems(FailListActivity activity, List<UrlParseFailedItem> items) {
        activity.onSetItems(items);
    }

    public static void callRemoveItem(FailListActivity activity) {
        activity.onRemoveItem();
    }

    public static void callRefresh(FailListActivity activity) {
        activity.onRefresh();
    }

    /**
     * The scroll values are not used; each load-more request loads the next page.
     */
    public static void callLoadMore(FailListActivity activity, int itemCount, int itemsLeft, int lastVisible) {
        activity.onLoadMore(itemCount, itemsLeft, lastVisible);
    }

    /**
     * Append path for later pages; unlike onSetItems, it never attaches the adapter, so it relies
     * on a first page having done that.
     */
    private void onAddItems(List<UrlParseFailedItem> items) {
        adapter.addItems(items);
    }

    private void onSetItems(List<UrlParseFailedItem> items) {
        adapter.setItems(items);
        // Attaches the adapter only once; later refreshes just swap the data in the already
        // attached adapter.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Deletes the row at currentPosition, which is set only by openBrowser, so this is only
     * meaningful after a row has been opened.
     */
    private void onRemoveItem() {
        adapter.removeCurrentItem();
    }

    private void onRefresh() {
        loadFirstPage();
    }

    private void onLoadMore(int itemCount, int itemsLeft, int lastVisible) {
        loadNextPage();
    }

    /**
     * Hands a FailListAppendConsumer, which appends, to presenter.loadMore. It is reached from the
     * load-more listener.
     */
    protected void loadNextPage() {
        presenter.loadMore(FailListAppendConsumer.create(this));
    }

    /**
     * Hands a FailListReplaceConsumer, which replaces the items and attaches the adapter, to
     * presenter.refresh. It is reached from onCreate and the pull-to-refresh listener.
     */
    protected void loadFirstPage() {
        presenter.refresh(FailListReplaceConsumer.create(this));
    }

    @Override
    public void error(String errMsg) {
        // The base class hides the progress overlay and shows the error dialog.
        super.error(errMsg);
        // Attaches the adapter even when the first load fails, so the list is not left without an
        // adapter until a later refresh succeeds.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_with_toolbar);
        getLayoutInflater().inflate(R.layout.activity_vertical_recyclerview, (ViewGroup) getView(R.id.frame_layout));
        getView(R.id.fastScroller).setVisibility(View.GONE);
        mToolbar.setTitle("失败列表");
        recyclerView = getView(R.id.list);
        recyclerView.setBackgroundColor(Color.WHITE);
        // Thin dividers between rows, coloured from divider_color.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.divider_color).build());
        // The adapter and presenter must exist before loadFirstPage, because its results go to
        // onSetItems or onAddItems, which use the adapter.
        adapter = new FailListAdapter(this);
        presenter = new FailListPresenter(this);
        initViewModel(presenter);
        loadFirstPage();
        // The load-more listener uses BaseMainFragment.pageSize as its page size and is registered
        // after the first request has been sent.
        recyclerView.setupMoreListener(FailListLoadMoreListener.create(this), BaseMainFragment.pageSize);
        recyclerView.setRefreshListener(FailListRefreshListener.create(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Plays left_in/right_out, the reverse of the right_in/left_out pair used when a row opens
        // the browser.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * EventBus calls this on the main thread because BaseActivity.onCreate registers the activity.
     * The FailListRunnable is posted on the list 500 ms later.
     */
    public void onEventMainThread(RemoveItemEvent event) {
        recyclerView.postDelayed(FailListRunnable.create(this), 500);
    }

    public class FailListAdapter extends BaseRecyclerViewAdapter {

        /**
         * Adapter position of the row most recently opened in the browser. It starts at 0, and
         * removeCurrentItem reads it.
         */
        private int currentPosition;

        protected FailListAdapter(Context context) {
            super(context);
        }

        public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated through data binding, and bindItemView later recovers the same
            // binding from holder.itemView.
            FailLayoutBinding binding = DataBindingUtil.inflate(FailListActivity.this.getLayoutInflater(), R.layout.item_fail_layout, parent, false);
            return new BaseViewHolder(binding.getRoot());
        }

        public void removeCurrentItem() {
            if (items != null) {
                // If items is null nothing is removed, but notifyItemRemoved still runs for
                // currentPosition.
                items.remove(currentPosition);
            }
            notifyItemRemoved(currentPosition);
        }

        public void bindItemView(BaseViewHolder holder, int position) {

            // Looks up the binding of the recycled row view instead of keeping it in the holder.
            FailLayoutBinding binding = DataBindingUtil.bind(holder.itemView);
            binding.title.setText(((UrlParseFailedItem) getItem(position)).title);
            binding.redirectUrl.setText(((UrlParseFailedItem) getItem(position)).redirectUrl);
            binding.guideSourceUrl.setText(((UrlParseFailedItem) getItem(position)).guideSourceUrl);

            // Each clickable view carries its item as a tag, so the handlers read the item from
            // the clicked view rather than from a position that may have shifted after removals.
            binding.startButton.setTag(getItem(position));
            binding.startButton.setOnClickListener(FailItemTouchListener.create(this, holder));

            binding.discardButton.setTag(getItem(position));
            binding.getRoot().setTag(getItem(position));
            binding.discardButton.setOnClickListener(FailItemDiscardListener.create(this, holder));
            binding.getRoot().setOnClickListener(FailItemOpenBrowserListener.create(this, holder));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemView((BaseViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        public static void callTouchItem(FailListAdapter adapter, BaseViewHolder holder, View v) {
            adapter.touchItem(holder, v);
        }

        private void touchItem(final BaseViewHolder holder, View v) {
            // Disables the button for 600 ms so a quick second tap does not send a second request.
            FailListActivity.this.setViewDisableDelay(v);
            UrlParseFailedItem item = (UrlParseFailedItem) v.getTag();
            // Copies redirectUrl into url on the same object the list holds before it is sent.
            item.url = item.redirectUrl;
            // The request runs on a fresh thread and its result is observed on the main thread, so
            // the success consumer can change the adapter's items and notify it.
            RecommendModel.touch(item)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FailItemTouchResponseConsumer.create(this, holder, item),
                            FailItemTouchErrorConsumer.get());
        }

        public static void onDiscardSuccess(FailListAdapter adapter, BaseViewHolder holder, UrlParseFailedItem item, ResponseJson obj) {
             adapter.removeAfterDiscard(holder, item, obj);
        }

        /**
         * The row is looked up by its item when the response arrives, not at click time, so it
         * allows for rows removed in between; by then the holder may show another row, or none.
         */
        private void removeAfterDiscard(BaseViewHolder holder, UrlParseFailedItem item, ResponseJson obj) {
            Toast.makeText(holder.itemView.getContext(), R.string.text_success, Toast.LENGTH_LONG).show();
            // indexOf depends on UrlParseFailedItem's equals. When the item is no longer in the
            // list, the success toast still shows but no row is removed.
            int position = items == null ? -1 : items.indexOf(item);
            if (position >= 0) {
                items.remove(position);
                notifyItemRemoved(position);
            }
        }

        public static void callDiscardItem(FailListAdapter adapter, BaseViewHolder holder, View v) {
            adapter.discardItem(holder, v);
        }

        private void discardItem(final BaseViewHolder holder, View v) {
            FailListActivity.this.setViewDisableDelay(v);
            UrlParseFailedItem item = (UrlParseFailedItem) v.getTag();
            RecommendModel.discard(item)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FailItemDiscardResponseConsumer.create(this, holder, item),
                            FailItemDiscardErrorConsumer.get());
        }

        public static void onTouchSuccess(FailListAdapter adapter, BaseViewHolder holder, UrlParseFailedItem item, ResponseJson obj) {
            adapter.removeAfterTouch(holder, item, obj);
        }

        /**
         * Same lookup as removeAfterDiscard: the row is found by its item when the response
         * arrives, and nothing is removed if the item is already gone.
         */
        private void removeAfterTouch(BaseViewHolder holder, UrlParseFailedItem item, ResponseJson obj) {
            Toast.makeText(holder.itemView.getContext(), R.string.text_success, Toast.LENGTH_LONG).show();
            int position = items == null ? -1 : items.indexOf(item);
            if (position >= 0) {
                items.remove(position);
                notifyItemRemoved(position);
            }
        }

        public static void callOpenBrowser(FailListAdapter adapter, BaseViewHolder holder, View v) {
            adapter.openBrowser(holder, v);
        }

        private void openBrowser(BaseViewHolder holder, View v) {
            FailListActivity.this.setViewDisableDelay(v);
            UrlParseFailedItem item = (UrlParseFailedItem) v.getTag();
            // Recorded before leaving the list, so removeCurrentItem knows which row to delete
            // later. getAdapterPosition can be -1 (RecyclerView.NO_POSITION) while a layout is
            // pending.
            currentPosition = holder.getAdapterPosition();
            Intent intent = new Intent(getContext(), BrowserActivity.class);
            // The browser opens redirectUrl, and the item itself travels as the "KEY_DATA" extra,
            // which requires the item to be Serializable or Parcelable.
            intent.setData(Uri.parse(item.redirectUrl));
            intent.putExtra("KEY_DATA", item);
            FailListActivity.this.startActivity(intent);
            FailListActivity.this.overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }

        // Errors are ignored.
        private static void logTouchError(Throwable t) {

        }

        public static void onTouchError(Throwable t) {
            logTouchError(t);
        }

        // Errors are ignored.
        private static void logDiscardError(Throwable t) {

        }

        public static void onDiscardError(Throwable t) {
            logDiscardError(t);
        }
    }
}
