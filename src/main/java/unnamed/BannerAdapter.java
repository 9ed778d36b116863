/*
 * Builds a fixed-height, auto-scrolling banner as a list row. onCreateViewHolder creates a
 * ConvenientBanner sized to BANNER_HEIGHT dp, gives it three page entries and the shared
 * BannerHolderCreator, and wraps it in a BaseViewHolder. The banner asks that creator for each
 * page holder, and the creator calls back into createBannerHolder for an ImageHolderView of the
 * same height.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvarex.app.widget.viewpagerindicator.ConvenientBanner;
import com.galvarex.app.R;
import com.galvarex.app.ui.holder.BaseViewHolder;
import com.galvarex.app.ui.holder.ImageHolderView;
import com.galvarex.app.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends ResourceHelper<Object> {
    /**
     * Height in dp, used for both the banner's layout height and each page's ImageHolderView, so
     * the two stay in step.
     */
    private static final int BANNER_HEIGHT = 130;

    @Override public boolean isForViewType(@NonNull List<Object> items, int position) {
        return false;
    }

    @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        ConvenientBanner convenientBanner = new ConvenientBanner(parent.getContext());
        convenientBanner.setLayoutParams(
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Utils.dip2px(BANNER_HEIGHT)));

        // With three entries size() is greater than 1, which turns on the page dots and looping
        // below.
        List<String> networkImages = new ArrayList<>();
        networkImages.add("");
        networkImages.add("");
        networkImages.add("");
        convenientBanner.setPages(BannerHolderCreator.getCreator(), networkImages)
            .startTurning(3500)
            .setPointViewVisible(networkImages.size() > 1)
            .setPageIndicator(
                new int[] { R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focus })
            .setPageIndicatorAlign(
                ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
            .setCanLoop(networkImages.size() > 1);
        return new BaseViewHolder(convenientBanner);
    }

    static Object createBannerHolder() {
        return new ImageHolderView(BANNER_HEIGHT);
    }

    @Override public void onBindViewHolder(@NonNull List<Object> items, int position,
        @NonNull RecyclerView.ViewHolder holder) {

    }
}
