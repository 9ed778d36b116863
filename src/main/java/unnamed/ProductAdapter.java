/*
 * Renders ProductInfo rows from the item_main layout through data binding. onCreateViewHolder
 * inflates the layout into a BaseViewHolder that keeps the binding. onBindViewHolder fills the
 * image and texts, sets visibility from status codes and text fields, and attaches listeners. A
 * row click goes through ProductClickListener to openDetail; for admins, the start button goes
 * through ProductTouchAction to touch, which sends a request off the main thread.
 */
package unnamed;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.galvarex.app.R;
import com.galvarex.app.http.ResponseJson;
import com.galvarex.app.model.RecommendModel;
import com.galvarex.app.model.UserModel;
import com.galvarex.app.model.entity.ProductInfo;
import com.galvarex.app.ui.base.BaseActivity;
import com.galvarex.app.ui.detail.DetailActivity;
import com.galvarex.app.ui.holder.BaseViewHolder;
import com.galvarex.app.util.RelativeDateFormat;
import com.galvarex.app.util.RxUtil;
import com.galvarex.app.util.Spanny;
import com.galvarex.app.util.Utils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ProductAdapter extends ResourceHelper<Object> {

    /**
     * Returns true for every position; onBindViewHolder then casts whatever item is at that
     * position to ProductInfo.
     */
    @Override public boolean isForViewType(@NonNull List<Object> items, int position) {
        return true;
    }

    @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()), R.layout.item_main, parent, false);
        return new BaseViewHolder(binding.getRoot(), binding);
    }

    @Override public void onBindViewHolder(@NonNull List<Object> items, int position,
        @NonNull RecyclerView.ViewHolder holder) {

        ProductInfo model = (ProductInfo) items.get(position);
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        MainItemBinding binding = (MainItemBinding) baseViewHolder.getBinding();

        // The logo path is resolved by Utils.getNetUrl and shown center-cropped, with a
        // placeholder until it loads.
        Glide.with(baseViewHolder.itemView.getContext())
            .load(Utils.getNetUrl(model.logo))
            .centerCrop()
            .placeholder(R.mipmap.ic_placeholder)
            .crossFade()
            .into(binding.avatar);
        binding.title.setText(model.title);
        binding.source.setText(model.vendorName);
        binding.price.setText(model.subTitle);
        // Non-empty text is parsed as HTML.
        if (!TextUtils.isEmpty(model.lastInfo)) {
            binding.state.setText(Html.fromHtml(model.lastInfo));
        } else {
            // Clearing the text is needed because holders are reused; without it, an earlier row's
            // state text would stay.
            binding.state.setText("");
        }
        binding.fromApp.setText(model.priceInfo);
        Spanny.setTextView(binding.tag, model.getPromotion(),R.color.color_red);
        binding.status.setPrimaryText(model.statusName);
        // The status label is hidden for codes 0 and 1 and shown for all others, and the cover is
        // hidden for 0, 1 and 10. For example, status 10 shows the label but no cover, while
        // status 5 shows both.
        binding.status.setVisibility(
            model.status == 1 || model.status == 0 ? View.GONE : View.VISIBLE);
        binding.cover.setVisibility(
            (model.status == 1 || model.status == 0 || model.status == 10)
                ? View.GONE : View.VISIBLE);

        // Admins get 80 dp of right padding on the price text, and a click on the start button
        // sends the touch request for this model.
        if (UserModel.getInstance().isAdmin()) {
            binding.price.setPadding(0, 0, Utils.dip2px(80), 0);
            RxUtil.click(binding.startButton).subscribe(ProductTouchAction.create(model));
        } else {
            binding.startButton.setVisibility(View.GONE);
        }

        // A non-empty statusBgColor tints the label and forces it visible, overriding the
        // status-code rule above; status 1 with a colour still shows the label.
        if (!TextUtils.isEmpty(model.statusBgColor)) {
            binding.status.setTriangleBackgroundColor(Utils.Hex2Color(model.statusBgColor));
            binding.status.setVisibility(View.VISIBLE);
        }

        binding.time.setText(model.source + " " + RelativeDateFormat.format(model.createTime));
        // Status -80 or -100 hides only the bottom area and leaves its child views alone. Any
        // other status shows or hides the bottom area, line, fromApp and state together.
        if (model.status == -80
            || model.status == -100) {
            binding.bottomLayout.setVisibility(View.GONE);
        } else {
            // The group is hidden only when lastInfo, promotionTags and priceInfo are all empty;
            // one non-empty field is enough to show it.
            if (TextUtils.isEmpty(model.lastInfo)
                && TextUtils.isEmpty(model.promotionTags)
                && TextUtils.isEmpty(model.priceInfo)) {
                binding.bottomLayout.setVisibility(View.GONE);
                binding.line.setVisibility(View.GONE);
                binding.fromApp.setVisibility(View.GONE);
                binding.state.setVisibility(View.GONE);
            } else {
                binding.bottomLayout.setVisibility(View.VISIBLE);
                binding.line.setVisibility(View.VISIBLE);
                binding.fromApp.setVisibility(View.VISIBLE);
                binding.state.setVisibility(View.VISIBLE);
            }
        }

        binding.root.setOnClickListener(ProductClickListener.create(binding, model));
    }

    /**
     * Starts DetailActivity for the clicked product, passing its id under "id" plus a transition
     * extra. The view's context must be a BaseActivity, or the cast fails.
     */
    static void openDetail(MainItemBinding binding, ProductInfo productInfo, final View view) {
        BaseActivity baseActivity = (BaseActivity) view.getContext();

        Intent page = new Intent(baseActivity, DetailActivity.class);
        page.putExtra("EXTRA_TRANSITION", "FADE_FAST");

        Pair<View, String> p1 = new Pair<>(binding.avatar,
            ViewCompat.getTransitionName(binding.avatar));

        Pair<View, String> p2 = new Pair<>(binding.root,
            ViewCompat.getTransitionName(binding.root));

        page.putExtra("id", productInfo.id);
        ActivityOptionsCompat.makeSceneTransitionAnimation(baseActivity,
            p1,
            p2);

        baseActivity.startActivity(page);
        baseActivity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /**
     * Sends RecommendModel.touch for the product on a new thread, then delivers the response to
     * onJsonResult or the error to onError on the main thread.
     */
    static void touch(final ProductInfo productInfo, Object o) {
        RecommendModel.touch(productInfo.id)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<ResponseJson>() {
                @Override public void call(ResponseJson responseJson) {
                    onJsonResult(responseJson);
                }
            }, new Action1<Throwable>() {
                @Override public void call(Throwable throwable) {
                    onError(throwable);
                }
            });
    }

    static void onJsonResult(ResponseJson json) {
    }

    static void onError(Throwable throwable) {
    }
}
