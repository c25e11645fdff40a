/*
 * Callbacks a guide fragment uses to get its title, animation, background and tap action.
 */
package com.valvatec.common;

import android.graphics.drawable.Drawable;

public interface GuideHandle {
    String getAnimationPath();

    String getImageFolder();

    Drawable getBackgroundDrawable();

    void onGuideClick();

    String getTitle();

}
