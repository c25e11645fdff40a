/*
 * Holds a search item's icon as a drawable resource ID, defaulting to the folder icon.
 */
package com.qq.e.search.bean

import com.ralrobex.filemanager.R

class SearchItemBean {
    var icon: Int = R.drawable.type_folder
}
