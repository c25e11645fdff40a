package com.ralrobex.clean.filemanager.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ContextUnwrapperUtil {

    /** The activity behind a (possibly wrapped) context, or null when there is none. */
    public static Activity unwrapActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** As unwrapActivity; view contexts inside an activity are wrappers of it. */
    public static Activity getActivity(Context context) {
        return unwrapActivity(context);
    }
}
