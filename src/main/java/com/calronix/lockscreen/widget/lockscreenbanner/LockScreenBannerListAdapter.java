package com.calronix.lockscreen.widget.lockscreenbanner;

import android.content.Context;

import com.calronix.lockscreen.R;
import com.alpha.core.base.BaseAdapter;
import com.alpha.core.base.BaseViewHolder;
import com.base.config.multiapps.bean.user.LoopBannerData;

import java.util.List;

public class LockScreenBannerListAdapter extends BaseAdapter<LoopBannerData, BaseViewHolder> {
    public LockScreenBannerListAdapter(Context context, List<LoopBannerData> items) {
        super(context, items);
        // 113 and 120 must match the types set in LockScreenBanner.setBanners. Both use the same
        // holder and differ only by layout.
        addItemType(113,
                R.layout.layout_item_ls_banner,
                LockScreenBannerViewHolder.class);
        addItemType(120,
                R.layout.layout_item_ls_banner_big,
                LockScreenBannerViewHolder.class);
    }
}
