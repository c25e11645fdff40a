/*
 * Shows one SDK banner ad inside the lock-screen tools list. bindData either requests an ad
 * through the SDKAdLoader set by setAdLoader, or shows the ad already cached on the
 * FeedsListItemBean. A loaded ad is stored on the bean before it is added to adWrapper, so later
 * binds reuse it instead of loading again. A failed load is retried after three seconds, with the
 * retry count kept on the bean's AdData. Clicks and closes are both forwarded to the item click
 * listener, and the RecyclerView set through setRecyclerView supplies the Activity and the toast
 * context.
 */
package com.calronix.lockscreen.vh;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.calronix.lockscreen.R;
import com.calronix.lockscreen.adapter.LockScreenListAdapter;
import com.calronix.lockscreen.widget.LockScreenRecyclerView;
import com.ad.SDKAdLoader;
import com.ad.common.AdSdkVendor;
import com.ad.common.RequestType;
import com.ad.config.AdSdkDataInterface;
import com.ad.config.AdSdkViewInterface;
import com.ad.model.bean.ad.boring.AdData;
import com.alpha.core.base.BaseViewHolder;
import com.base.common.tools.system.AndroidUtil;
import com.base.common.tools.system.ToastManager;
import com.base.common.tools.system.ViewUtil;
import com.ralrobex.filemanager.AppContext;
import com.melsaro.keepalive.entity.feeds.FeedsListItemBean;

/**
 * 锁屏 工具箱横幅广告
 */
public class TemplateAdSdkToolsViewHolder extends BaseViewHolder<FeedsListItemBean> {
    public FrameLayout adWrapper;
    public LockScreenRecyclerView recyclerView;
    public LockScreenListAdapter.OnItemClickListener mOnItemClickListener;
    public static FeedsListItemBean feedsItem;
    public SDKAdLoader adHelper;

    public TemplateAdSdkToolsViewHolder(View view) {
        super(view);
        adWrapper = (FrameLayout) view.findViewById(R.id.templateAdWrapper);
        // Stops RecyclerView from reusing this holder, together with the ad view inside it, for
        // another position.
        setIsRecyclable(false);
    }


    public void setRecyclerView(LockScreenRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setItemClickListener(LockScreenListAdapter.OnItemClickListener lis) {
        mOnItemClickListener = lis;
    }

    public void setAdLoader(SDKAdLoader rahAd) {
        this.adHelper = rahAd;
    }

    @Override
    public void bindData(final Context context, final RecyclerView.ViewHolder holder,
                          final FeedsListItemBean bean, final int position) {
        // A request needs no cached ad, a loader and an AdData describing the slot; if the loader
        // or AdData is missing and nothing is cached, the bind leaves the wrapper as it is.
        if (bean.getAdData() == null && adHelper != null && bean.getBoringAD() != null) {

            // The position type is set before requestAd builds the request extras from this same
            // AdData.
            bean.getBoringAD().adPositionType = RequestType.SCREEN_TOOLS_BANNER.value();

            requestAd(context, holder, bean, position);

        }else{

            if(bean.getAdData() != null){

                if(bean.getAdData() instanceof AdSdkViewInterface){
                    showAd((AdSdkViewInterface) bean.getAdData());
                }
            }

        }
    }

    private void requestAd(final Context context, final RecyclerView.ViewHolder holder, final FeedsListItemBean bean, final int position) {

        // Toutiao is the default vendor; one source value switches the request to GDT.
        final AdSdkVendor adSdkVendor = AdSdkVendor.TOUTIAO;
        AdSdkVendor adSlot = adSdkVendor;
        if("".equalsIgnoreCase(bean.getBoringAD().getSource())){
            adSlot = AdSdkVendor.GDT;
        }

        final SDKAdLoader.SdkAdRequetExtras pagingExtras = new SDKAdLoader.SdkAdRequetExtras();
        SDKAdLoader.SdkAdRequetExtras.fillFromAdData(pagingExtras,  bean.getBoringAD());

        pagingExtras.adData = bean.getBoringAD();

        // Available width is the screen width minus the template margin on both sides; for example
        // 360 and a margin of 12 give 336.
        int s = AndroidUtil.getScreenWidth(AppContext.getApplication());
        s -= ViewUtil.px2dp(AppContext.getApplication(), AppContext.getApplication().getResources().getDimensionPixelSize(R.dimen.lock_screen_template_ad_margin)) * 2;
        pagingExtras.renderContainerWrapperWidth = s;

        adHelper.loadAd(new SDKAdLoader.SdkAdRequest() {
            @Override
            public void onDataAdLoaded(AdSdkDataInterface res) {

            }

            @Override
            public void onViewAdLoaded(AdSdkViewInterface rawAds, SDKAdLoader.SdkAdRequestWrapper adRequest) {
                // Caching on the bean before showing makes later binds take the reuse path.
                bean.setAdData(rawAds);
                showAd(rawAds);
            }

            @Override
            public void onViewAdRendered(AdSdkViewInterface rawAds, SDKAdLoader.SdkAdRequestWrapper adRequest) {

            }

            @Override
            public void onAdFailed(SDKAdLoader.SdkAdRequestWrapper adRequest, String error) {

                if(!TextUtils.isEmpty(error)){
                }

                AdData current = bean.getBoringAD();
                if(current != null){
                    // The count lives on the AdData, so it survives rebinds; counts 0, 1 and 2
                    // each allow a retry, giving at most three retries after the first failure.
                    if(current.getRetryCount() < 3){

                        int retryCount = current.getRetryCount();
                        current.setRetryCount(retryCount + 1);
                        // new Handler() uses the looper of the thread running this callback, and
                        // the delayed request reuses the same holder and bean.
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                requestAd(context, holder, bean, position);
                            }
                        }, 3000);

                    }
                }


            }
        }, adSlot, RequestType.SCREEN_TOOLS_BANNER, pagingExtras);
    }

    private void showAd(final AdSdkViewInterface adSdkViewInterface) {
        // Old children are cleared first so the wrapper only ever holds the current ad view.
        adWrapper.setVisibility(View.VISIBLE);
        adWrapper.removeAllViews();
        try {
            // A loaded ad bound again still sits in the wrapper of its earlier holder.
            View adView = adSdkViewInterface.getAdView();
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            adWrapper.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        adSdkViewInterface.setAdInteractiveListener(new AdSdkViewInterface.AdInteractiveListener() {
            @Override
            public Activity getActivity() {
                // Only an Activity context is returned; with no RecyclerView, or a non-Activity
                // context, the SDK gets null.
                if (recyclerView != null && recyclerView.getContext() != null) {
                    Context context = recyclerView.getContext();
                    if (context instanceof Activity) {
                        return (Activity) context;
                    }
                }
                return null;
            }

            @Override
            public void onAdClicked() {

                if(adSdkViewInterface.needsClickTip()){

                    try{
                        // A null recyclerView throws here, and the catch below logs it, so the
                        // forwarding click still runs.
                        ToastManager.ToastWrapper w = ToastManager.makeText(recyclerView.getContext(), null, Toast.LENGTH_SHORT);
                        String msg = "";
                        w.toast.setText(msg);
                        w.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick();
                }

            }

            @Override
            public void onAdClosed() {
                // Closing the ad is reported through the same item click callback as a click.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick();
                }
            }
        });

    }

}
