/*
 * Groups fixed snake_case string keys into three nested holders, Click, Exposure and State, so
 * callers refer to constants instead of repeating literals.
 */
package com.ralrobex.filemanager.guide;

public class GuideStats {
    public static final class Click {
        public static final String toWindowGuideSet = "to_window_guide_set";
        public static final String toWallpaperGuideSet = "to_wallpaper_guide_set";
    }

    public static final class Exposure {
        public static final String windowGuide = "window_guide";
        public static final String windowGuideSetSuccess = "window_guide_set_success";
        public static final String windowGuideSetFailure = "window_guide_set_failure";

        public static final String wallpaperGuide = "wallpaper_guide";
        public static final String wallpaperGuideSetSuccess = "wallpaper_guide_set_success";
        public static final String wallpaperGuideSetFailure = "wallpaper_guide_set_failure";

        /**
         * These two keys have the same values as the two in State, so a string alone does not show
         * which group it was taken from.
         */
        public static final String accessibilityWallpaper = "accessibility_wallpaper";
        public static final String manualGuideWallpaper = "manual_guide_wallpaper";
    }

    public static final class State {
        public static final String accessibilityWallpaper = "accessibility_wallpaper";
        public static final String manualGuideWallpaper = "manual_guide_wallpaper";
        public static final String ignoreBatteryOptimization = "ignore_battery_optimization";
    }
}
