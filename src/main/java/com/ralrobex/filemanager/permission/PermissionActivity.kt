package com.ralrobex.filemanager.permission

import android.app.Activity
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.arouterconfig.ARouterPath
import com.ralrobex.filemanager.R
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission

/**
 * The permission page: asks for the app's permissions. Opened on first launch (requestType =
 * firstRequest, no result wanted) it goes on to the home page, else it returns to its caller.
 */
@Route(path = ARouterPath.AppModule.PAGE_PERMISSION.permissionPath)
class PermissionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission)
        findViewById<android.view.View>(R.id.permission_button)!!.setOnClickListener { request() }
        request()
    }

    private fun request() {
        AndPermission.with(this)
            .runtime()
            .permission(Permission.Group.STORAGE, Permission.Group.LOCATION)
            .rationale(RuntimeRationale())
            .onGranted(Action<List<String>> { done(true) })
            .onDenied(Action<List<String>> { done(false) })
            .start()
    }

    private fun done(granted: Boolean) {
        val type = intent.getStringExtra(ARouterPath.AppModule.PAGE_PERMISSION.requestTypeKey)
        if (callingActivity == null && type == ARouterPath.AppModule.PAGE_PERMISSION.firstRequestKey) {
            ARouter.getInstance().build(ARouterPath.AppModule.mainPath).withBoolean("DATA", granted).navigation(this)
        } else {
            setResult(if (granted) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        }
        finish()
    }
}
