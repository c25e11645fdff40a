package com.ralrobex.filemanager.main.bean

import com.ralrobex.clean.filemanager.util.FormatUtil
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.bean.FileSize

/**
 * Defaults describe phone storage with zero size and no files; size holds a FileSize.
 */
class ClassifyListItemBean(var size : FileSize = FormatUtil.formatFileSize(0L),
                           var iconRes: Int = R.drawable.ic_phone,
                           var title: String = "手机存储",
                           var filePaths: ArrayList<String> = ArrayList()
) {
    val descIcon get() = iconRes
}
