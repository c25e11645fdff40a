// Stand-in for the ad SDK (not rebuilt): where on the ad view a click fell, filled into click tracker
// URLs in place of the __DOWN_X__/__DOWN_Y__/__UP_X__/__UP_Y__ macros.
package com.ad;

public class ClickEventTracker {
    public static class ClickEvent {
        public int downX, downY, upX, upY;

        public static String fillUrl(String url, ClickEvent event) {
            if (url == null || event == null) {
                return url;
            }
            return url.replace("__DOWN_X__", String.valueOf(event.downX))
                    .replace("__DOWN_Y__", String.valueOf(event.downY))
                    .replace("__UP_X__", String.valueOf(event.upX))
                    .replace("__UP_Y__", String.valueOf(event.upY));
        }
    }
}
