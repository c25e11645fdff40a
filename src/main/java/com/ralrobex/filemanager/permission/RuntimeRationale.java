package com.ralrobex.filemanager.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.ralrobex.filemanager.R;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * Explains, before the system asks again, why the app needs the permissions that were denied;
 * "continue" asks again, "cancel" gives up (the request's denied action runs).
 */
public class RuntimeRationale implements Rationale<List<String>> {

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        String message = context.getString(R.string.permission_rationale_message, TextUtils.join("\n", permissions));
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.permission_rationale_title)
                .setMessage(message)
                .setPositiveButton(R.string.permission_rationale_resume, (dialog, which) -> executor.execute())
                .setNegativeButton(R.string.permission_rationale_cancel, (dialog, which) -> executor.cancel())
                .show();
    }
}
