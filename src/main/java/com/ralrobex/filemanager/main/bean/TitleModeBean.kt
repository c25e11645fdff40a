/*
 * Holds the home title area's state: tip text, background and illustration drawables, clean-button
 * visibility as a View constant, and fixed title texts.
 */
package com.ralrobex.filemanager.main.bean

import android.view.View
import com.ralrobex.filemanager.R

data class TitleModeBean (var tips: String = "垃圾文件可以清理",
                          var bgRes: Int = R.drawable.home_finish_bg,
                          var illustrationRes: Int = R.drawable.home_finish_bg_illustration,
                          var cleanBtnVisiable: Int = View.INVISIBLE,
                          val title: String = "刚刚清理，手机很干净",
                          val subTitle : String = "试下更多的清理功能吧"
) {
    /**
     * Each alias reads its var on every access, so it reflects later changes.
     */
    val description get() = tips
    val headerImageRes get() = bgRes
    val iconRes get() = illustrationRes
    val buttonVisibility get() = cleanBtnVisiable
}
