package com.ralrobex.filemanager.main.bean

import android.view.View
import com.ralrobex.filemanager.R

data class TitleModeBean (var tips: String = "垃圾文件可以清理",
                          var bgResId: Int = R.drawable.home_finish_bg,
                          var bgIllustrationResId: Int = R.drawable.home_finish_bg_illustration,
                          var cleanBtnVisiable: Int = View.INVISIBLE,
                          val cleanedTitle: String = "刚刚清理，手机很干净",
                          val cleanedTips : String = "试下更多的清理功能吧"
)
