package com.ralrobex.filemanager.repo.accessibility

import com.alpha.core.base.GeneralCallback
import com.blankj.utilcode.util.SPUtils
import com.ralrobex.filemanager.repo.IRefreshLocal
import com.ralrobex.filemanager.repo.Source

/**
 * load always reports success, synchronously, with whatever getData returns.
 */
class AccessibilityDataLocalSource : Source<AccessibilityConfig>, IRefreshLocal<AccessibilityConfig> {
    override fun load(generalCallback: GeneralCallback<AccessibilityConfig>) {
        generalCallback.onSuccess(getData())
    }

    override fun refresh(newData: AccessibilityConfig) {
        SPUtils.getInstance().put("AccessibilityConfig", newData.autoPermission)
    }

    /**
     * PERMISSION_UNKNOWN is the fallback passed for the "AccessibilityConfig" key, so a value never
     * stored sends the repo to remote. refresh uses the same key, so the two must change together.
     */
    override fun getData(): AccessibilityConfig {
        val value = SPUtils.getInstance().getInt("AccessibilityConfig",AccessibilityConfig.PERMISSION_UNKNOWN)
        return AccessibilityConfig(value)
    }
}
