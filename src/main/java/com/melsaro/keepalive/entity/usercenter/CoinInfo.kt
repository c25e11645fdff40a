package com.melsaro.keepalive.entity.usercenter

/**
 * 获取相关金币信息的工具类
 */
object CoinInfo {

    /**
     * Always returns the same text; neither argument changes the result.
     */
    fun getCoinTips(type: CoinComeType?, infoType: InfoType?): String {
        return "领取成功，恭喜您获得"
    }

    enum class InfoType {
        NEWS, VIDEO, WEB, OTHER
    }

    /**
     * Codes are not contiguous (1001, then 1003, then 4054, 8001), so ordinal cannot stand in for
     * value() when converting.
     */
    enum class CoinComeType(private var value: Int) {
        TYPE_READ_NEWS(1000),   // 阅读 (新闻详情页)
        TYPE_FEEDS_AD_READ(1001), // Feeds广告阅读
        TYPE_FEEDS_REFRESH(1003),   // Feeds流 刷新
        TYPE_READ_PUSH(1004),   // 阅读 (新闻推荐页)
        TYPE_SHARE(1005),// 分享
        TYPE_LOCKSCREEN(1006),// 锁屏
        TYPE_LONGPUSH(1007),// 全局push
        TYPE_LONGPUSH_NOVEL_TOOLS(1008),// 全局push
        TYPE_WATCH_VIDEO(1009), // 视频
        TYPE_READ_H5(1010), // 阅读 (H5页面)
        TYPE_FILE_CLEAN(1011), // 文件清理
        TYPE_REWARD_VIDEO(4054), // 激励视频
        TYPE_POP_AD_COIN(8001), // 弹窗
        TYPE_REWARD_AD_ERROR_COIN(8002); // 激励视频加载失败的补贴金币

        fun value(): Int {
            return value
        }

    }
}
