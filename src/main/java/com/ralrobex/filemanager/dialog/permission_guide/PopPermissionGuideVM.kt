/*
 * Holds the dialog's countdown seconds, starting at five.
 */
package com.ralrobex.filemanager.dialog.permission_guide

import com.core.base.BaseViewModel

class PopPermissionGuideVM : BaseViewModel() {
    var time = 5
}
