package com.ralrobex.filemanager.repo.config

import com.ad.BoAdManager
import com.alpha.core.base.GeneralCallback
import com.base.clog.Logger
import com.base.config.multiapps.bean.AppConfigResult
import com.ralrobex.filemanager.repo.Repo

/**
 * Lookup order is the in-memory cache, then local, then remote.
 */
object ConfigRepo :Repo<AppConfigResult> {
    val remoteSource = ConfigRemoteSource()
    val localSource = ConfigLocalSource()
    private var cachedConfig: AppConfigResult? = null

    /**
     * Before forwarding, copies firstCities (equal to "true", ignoring case) and isHideAdNotify
     * into the global ad config.
     */
    private fun wrapCallback(callback: GeneralCallback<AppConfigResult>): GeneralCallback<AppConfigResult> {
        return object : GeneralCallback<AppConfigResult> {
            override fun onSuccess(appConfig: AppConfigResult?) {
                if (null != appConfig) {
                    val mainConfig = appConfig.config
                    if (mainConfig != null) {
                        val internalConfig = BoAdManager.getGlobalAdConfig()
                        internalConfig.hasFirstedCities =
                            java.lang.Boolean.TRUE.toString().equals(mainConfig.firstCities, ignoreCase = true)
                        internalConfig.hiddenAd = mainConfig.isHideAdNotify
                        Logger.log("current internalConfig is first cities " + internalConfig.hasFirstedCities + " ,is hidden ads is " + internalConfig.hiddenAd)
                    }
                    callback.onSuccess(appConfig)
                }

                // Assigned even when null. load counts it as a hit only when both it and its
                // config are non-null.
                cachedConfig = appConfig
            }

            override fun onFail(errCode: Int, errMsg: String?) {
                callback.onFail(errCode, errMsg)
            }

        }
    }

    /**
     * reload skips wrapCallback, so neither cachedConfig nor the global ad config is updated.
     */
    override fun reload(generalCallback: GeneralCallback<AppConfigResult>) {
        remoteSource.load(generalCallback)
    }

    /**
     * When local data exists, the callback can fire twice: first with the local copy, then with
     * the remote result or an onFail.
     */
    override fun load(generalCallback: GeneralCallback<AppConfigResult>) {
        if(cachedConfig!=null&&cachedConfig!!.config!=null){
            generalCallback.onSuccess(cachedConfig)
            return
        }
        val callback =wrapCallback(generalCallback)
        val localData =localSource.getData()
        if(localData!=null){
            callback.onSuccess(localData)
        }
        remoteSource.load(object :GeneralCallback<AppConfigResult>{
            override fun onSuccess(t: AppConfigResult?) {
                callback.onSuccess(t)
            }

            override fun onFail(errCode: Int, errMsg: String?) {
                callback.onFail(errCode,errMsg)
            }
        })
    }
}
