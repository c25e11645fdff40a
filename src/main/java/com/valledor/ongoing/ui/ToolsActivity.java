package com.valledor.ongoing.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.melsaro.keepalive.utils.SystemToolsUtils;
import com.valledor.ongoing.common.Key;

/**
 * Target of the ongoing notification's buttons: opens the system tool its action names, reports
 * the click and finishes.
 */
public class ToolsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String action = getIntent().getAction();
        if (action != null && action.startsWith(getPackageName())) {
            SystemToolsUtils.INSTANCE.collapseStatusBar(this);
            boolean opened = openTool(action.substring(getPackageName().length()));
            Intent click = new Intent(Key.ACTION_SYSTEM_TOOLS_CLICK);
            click.putExtra(Key.KEY_ACTION_SYSTEM_TOOLS_CLICK, action);
            click.putExtra(Key.KEY_STATE_SYSTEM_TOOLS_CLICK, opened);
            LocalBroadcastManager.getInstance(this).sendBroadcast(click);
        }
        finish();
    }

    private boolean openTool(String tool) {
        SystemToolsUtils tools = SystemToolsUtils.INSTANCE;
        switch (tool) {
            case SystemToolsUtils.BROWSER_ACTION:
                return tools.hasBrowser(this);
            case SystemToolsUtils.PHONE_ACTION:
                return tools.openDialer(this);
            case SystemToolsUtils.SMS_ACTION:
                return tools.hasMessaging(this);
            case SystemToolsUtils.CAMERA_ACTION:
                return tools.hasCamera(this);
            case SystemToolsUtils.SETTINGS_ACTION:
                return tools.openSettings(this);
            default:
                return false;
        }
    }
}
