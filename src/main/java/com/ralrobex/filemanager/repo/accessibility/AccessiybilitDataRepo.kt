package com.ralrobex.filemanager.repo.accessibility

import com.alpha.core.base.GeneralCallback
import com.ralrobex.filemanager.repo.Repo

object AccessiybilitDataRepo :Repo<AccessibilityConfig>{
    var localSource =
        AccessibilityDataLocalSource()
    var remoteSource =
        AccessibilityRemoteSource()
    override fun load(generalCallback: GeneralCallback<AccessibilityConfig>) {
        // Remote is consulted only when the stored value equals PERMISSION_UNKNOWN. reload always
        // goes to remote.
        if(localSource.getData().autoPermission!= AccessibilityConfig.PERMISSION_UNKNOWN){
            generalCallback.onSuccess(localSource.getData())
        }else{
            remoteSource.load(generalCallback)
        }
    }

    override fun reload(generalCallback: GeneralCallback<AccessibilityConfig>) {
        remoteSource.load(generalCallback)
    }
}
