/*
 * Holds one bottom-list entry: a title, a file count, a FileSize and its file paths. It defaults
 * to zero files with a zero size.
 */
package com.ralrobex.filemanager.main.bean

import com.ralrobex.clean.filemanager.util.FormatUtil
import com.ralrobex.filemanager.bean.FileSize

class BottomListItemBean (var title: String = "被遗忘的大文件",
                          var fileCount: Int = 0,
                          var size: FileSize = FormatUtil.formatFileSize(0L),
                          var fileList: ArrayList<String> = ArrayList()
) {
}
