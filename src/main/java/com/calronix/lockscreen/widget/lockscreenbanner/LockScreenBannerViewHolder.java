/*
 * Binds one LoopBannerData into a banner item: it loads the image into the background view,
 * attaches a click handler and sends an exposure statistic. Network GIF URLs use a locally cached
 * copy when one exists; otherwise they load from the network and start a download into the cache
 * directory. Other network URLs go through the image loader. The click and exposure statistics
 * both key the item by its target URL, or by its gid for "minip" targets, and the click opens the
 * web page route when the page params carry a url.
 */
package com.calronix.lockscreen.widget.lockscreenbanner;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.calronix.lockscreen.R;
import com.alpha.core.base.BaseViewHolder;
import com.base.arouterconfig.ARouterManager;
import com.base.common.arch.ImageDownload;
import com.base.common.arch.loader.ImageLoader;
import com.ralrobex.clean.filemanager.tab.TargetPage;
import com.base.config.multiapps.bean.user.LoopBannerData;
import com.base.config.multiapps.params.PageParams;
import com.base.config.multiapps.params.StatsParams;
import com.base.statistic.stats_own.AbstractStatistic;
import com.base.statistic.stats_own.ClickStatistic;
import com.base.statistic.stats_own.ExposureStatistic;

public class LockScreenBannerViewHolder extends BaseViewHolder<LoopBannerData> {
    public ImageView backgroundView; // 视图控件 --- 用于显示背景图片

    public LockScreenBannerViewHolder(View itemView) {
        super(itemView);
        // The id must name an ImageView in both item layouts, because the adapter uses this holder
        // for both of them.
        this.backgroundView = (ImageView) itemView.findViewById(R.id.iv_item_lock_screen_banner_background);
    }

    @Override
    public void bindData(final Context context, RecyclerView.ViewHolder viewHolder, final LoopBannerData data, int position) {
        // These checks return early when the holder is null or of another type.
        if (viewHolder == null) return;
        if (!(viewHolder instanceof LockScreenBannerViewHolder)) return;
        LockScreenBannerViewHolder holder = (LockScreenBannerViewHolder) viewHolder;
        String url = data.getImageUrl();
        data.getTitle();
        // Empty or non-network URLs load nothing, so the image view is left as it was.
        if (!TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url)) {
            // The check is case-insensitive, so ".GIF" also matches.
            if (url.toLowerCase().endsWith(".gif")) {
                String localImagePath = ImageDownload.getLocalPath(ImageDownload.GIF_DIR,url,true);
                if (!TextUtils.isEmpty(localImagePath)) {// 存在本地gif
                    // 加载本地gif
                    ImageLoader.getInstance().loadGif(holder.backgroundView, localImagePath);
                }else {// 不存在本地数据
                    // 先显示网络gif，并后台下载动图
                    ImageLoader.getInstance().loadGif(holder.backgroundView, url);
                    // Downloads the GIF into GIF_DIR, the same directory getLocalPath checks
                    // above.
                    ImageDownload imageDownload = new ImageDownload(context, new String[]{url}, ImageDownload.GIF_DIR, true, null);
                    imageDownload.execute(new Void[]{});
                }
            } else {
                ImageLoader.getInstance().loadImage(holder.backgroundView, url);
            }
        }

        // Each bind sets a new listener, which replaces the one from the item this recycled holder
        // showed before.
        holder.backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TargetPage targetPage = new TargetPage();
                PageParams pageParams = new PageParams();
                StatsParams statsParams = new StatsParams();

                // Only "web" targets get the web flag, title and url.
                if (!TextUtils.isEmpty(data.getTarget()) && "web".equalsIgnoreCase(data.getTarget())) {
                    pageParams.setWeb(true);
                    pageParams.setTitle(data.getTitle());
                    pageParams.setUrl(data.getTargetUrl());
                }
                targetPage.setType(data.getTarget());

                pageParams.setTargetUrl(data.getTargetUrl());
                pageParams.setId(data.getId());
                statsParams.setId(data.getId());
                statsParams.setPageType(AbstractStatistic.PageType.lockScreen.toString());

                String itemKey = data.getTargetUrl();
                if (!TextUtils.isEmpty(data.getTarget()) && "minip".equalsIgnoreCase(data.getTarget())) {
                    itemKey = data.getGid();
                }

                new ClickStatistic.Builder()
                        .setModule("lockscreen_banner")
                        .setItemKey(itemKey)
                        .setTarget(data.getTarget())
                        .build().send();
                // Only web targets have a page here; the web page loads pageParams' url.
                if (pageParams.getUrl() != null) {
                    ARouterManager.getInstance().navigate("/app/page/web", pageParams, statsParams);
                }
            }
        });

        // Sent on every bind, so an item is counted again each time it is rebound.
        String itemKey = data.getTargetUrl();
        if (!TextUtils.isEmpty(data.getTarget()) && "minip".equalsIgnoreCase(data.getTarget())) {
            itemKey = data.getGid();
        }

        new ExposureStatistic.Builder("inview")
                .setModule("lockscreen_banner")
                .setItemKey(itemKey)
                .setTarget(data.getTarget()).build().send();
    }
}
