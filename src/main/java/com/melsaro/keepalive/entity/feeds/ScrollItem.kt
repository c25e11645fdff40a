/*
 * Fields of one carousel entry: text, icon and background URLs, two string lists and a
 * `TargetPage`, all null until set.
 */
package com.melsaro.keepalive.entity.feeds

import com.ralrobex.clean.filemanager.tab.TargetPage
import java.io.Serializable

/**
 * 轮播广告数据结构
 */
class ScrollItem : Serializable {
    var id: String? = null
    var title: String? = null
    var subTitle: String? = null
    var clickDc: List<String>? = null
    var inview: List<String>? = null
    var iconUrl: String? = null
    var backgroundUrl: String? = null
    var targetPage: TargetPage? = null
}
