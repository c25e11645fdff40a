/*
 * Single shared entry point for feed data: each of its three methods passes its arguments
 * unchanged to a FeedsItemRemoteSource, which the constructor builds around a
 * FeedsItemLocalSource.
 */
package com.melsaro.keepalive.model.feeds;

import com.alpha.core.base.GeneralCallback;
import com.base.config.multiapps.bean.user.LoopBannerBean;
import com.melsaro.keepalive.entity.feeds.MessageRemindData;

import org.jetbrains.annotations.Nullable;

public class FeedsItemRepository implements FeedsItemDataSource {

    /**
     * Filled on the first getInstance call and returned on every later one.
     */
    public static FeedsItemRepository instance;
    public FeedsItemDataSource dataSource ;
    public FeedsItemLocalSource localSource ;

    public FeedsItemRepository() {
        // The local source is built first because the remote source's constructor takes it as an
        // argument.
        localSource = new FeedsItemLocalSource();
        dataSource = new FeedsItemRemoteSource(localSource);
    }

    public static FeedsItemRepository getInstance() {
        if (instance == null) {
            instance = new FeedsItemRepository() ;
        }
        return instance;
    }

    @Override
    public void getPushList(int page,  @Nullable GetFeedsListCallback callback) {
        dataSource.getPushList(page, callback);
    }

    @Override
    public void getRemindMessage(boolean prepend, @Nullable GeneralCallback<MessageRemindData> callback) {
        dataSource.getRemindMessage(prepend, callback);
    }

    @Override
    public void getLockScreenGameList(@Nullable GeneralCallback<LoopBannerBean> callback) {
        dataSource.getLockScreenGameList(callback);
    }
}
