/*
 * Single shared CBViewHolderCreator that the banner calls for each page holder. It delegates to
 * BannerAdapter.createBannerHolder, so the page height comes from BannerAdapter.
 */
package unnamed;

import com.galvarex.app.widget.viewpagerindicator.holder.CBViewHolderCreator;

final class BannerHolderCreator implements CBViewHolderCreator {
    private static final BannerHolderCreator INSTANCE = new BannerHolderCreator();

    private BannerHolderCreator() {
    }

    public static CBViewHolderCreator getCreator() {
        return INSTANCE;
    }

    @Override
    public Object createHolder() {
        return BannerAdapter.createBannerHolder();
    }
}
