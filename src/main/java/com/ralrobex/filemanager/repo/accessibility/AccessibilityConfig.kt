package com.ralrobex.filemanager.repo.accessibility

class AccessibilityConfig(
    /**
     * 是否需要开启自启动
     **/
    var autoPermission: Int = PERMISSION_UNKNOWN
) {

    /**
     * -1 means no answer is known yet; 0 and 1 are explicit answers.
     */
    companion object {
        const val PERMISSION_UNKNOWN = -1
        const val PERMISSION_DENIED = 0
        const val PERMISSION_GRANTED = 1
    }
}
