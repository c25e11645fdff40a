package com.ralrobex.filemanager.repo.config

import com.alpha.core.base.GeneralCallback
import com.base.config.multiapps.bean.AppConfigResult
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.ralrobex.filemanager.repo.IRefreshLocal
import com.ralrobex.filemanager.repo.Source

class ConfigLocalSource : Source<AppConfigResult>,IRefreshLocal<AppConfigResult> {
    /**
     * The config is kept as JSON under the "AppConfigResult" key. refresh must use the same key
     * that getData reads.
     */
    override fun getData(): AppConfigResult? {
        val src = SPUtils.getInstance().getString("AppConfigResult")
        return if(src!=null)GsonUtils.fromJson(src,AppConfigResult::class.java) else null
    }

    override fun refresh(newData: AppConfigResult) {
        SPUtils.getInstance().put("AppConfigResult",GsonUtils.toJson(newData))
    }


    /**
     * Fails with -1 whenever getData returns null, which lets callers fall back to the remote
     * source.
     */
    override fun load(generalCallback: GeneralCallback<AppConfigResult>) {
        val config = getData()
        if(config!=null){
            generalCallback.onSuccess(config)
        }else{
            generalCallback.onFail(-1,"can`t found data in local")
        }
    }
}
