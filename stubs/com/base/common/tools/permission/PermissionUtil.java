// Stand-in for the maker's tools library (permission helpers): a permission denied for good is
// granted in the app's system settings page, which this opens.
package com.base.common.tools.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PermissionUtil {

    public static void handlePermanentlyDenied(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
