// Stand-in for blankj utilcode (only the AndroidX 1.30.7 is served): fragment helpers.
package com.blankj.utilcode.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public final class FragmentUtils {
    /** Adds the fragment into the container, tagged by its class name. */
    public static void add(FragmentManager fm, Fragment add, int containerId) {
        fm.beginTransaction().add(containerId, add, add.getClass().getName()).commitAllowingStateLoss();
    }
}
