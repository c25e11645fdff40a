// Stand-in for the maker's tools library: toasts through the platform's Toast.
package com.base.common.tools.system;

import android.content.Context;
import android.widget.Toast;

public class ToastManager {
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static class ToastWrapper {
        public final Toast toast;

        ToastWrapper(Toast toast) {
            this.toast = toast;
        }

        public void show() {
            toast.show();
        }
    }

    public static ToastWrapper makeText(Context context, CharSequence text, int duration) {
        return new ToastWrapper(Toast.makeText(context, text, duration));
    }

    public static ToastWrapper make(Context context, CharSequence text, int duration) {
        return makeText(context, text, duration);
    }
}
