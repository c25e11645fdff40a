package com.calronix.lockscreen.widget.lockscreenbanner;

import android.content.Context;

import com.calronix.lockscreen.R;
import com.alpha.core.base.BaseAdapter;
import com.alpha.core.base.BaseViewHolder;
import com.base.config.multiapps.bean.user.LoopBannerData;
import com.melsaro.keepalive.entity.common.ItemType;

import java.util.List;

public class LockScreenBannerListAdapter extends BaseAdapter<LoopBannerData, BaseViewHolder> {
    public LockScreenBannerListAdapter(Context context, List<LoopBannerData> items) {
        super(context, items);
        // The two banner types must match the ones set in LockScreenBanner.setBanners. Both use the same
        // holder and differ only by layout.
        addItemType(ItemType.TYPE_ITEM_LOCKSCREEN_BANNER,
                R.layout.layout_item_ls_banner,
                LockScreenBannerViewHolder.class);
        addItemType(ItemType.TYPE_ITEM_LOCKSCREEN_BANNER_BIG,
                R.layout.layout_item_ls_banner_big,
                LockScreenBannerViewHolder.class);
    }
}
