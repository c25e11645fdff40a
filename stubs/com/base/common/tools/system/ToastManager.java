// Stand-in for the maker's tools library: toasts through the platform's Toast.
package com.base.common.tools.system;

import android.content.Context;
import android.widget.Toast;

public class ToastManager {
    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
