/*
 * Holds analytics event names for each guide page. Each implementation returns three fixed
 * strings: one for the page being shown, one for the open click and one for the cancel click.
 * Guide activities get an instance through createStats. The fields are public instance fields, so
 * changing a name on one object leaves other instances untouched.
 */
package com.valvatec.stats;

/**
 * The contract has one event name per user-visible moment: the page shown, the cancel click and
 * the open click.
 */
public interface GuideStats {

    String getExposeEvent();

    String getCancelEvent();

    String getOpenEvent();

    /**
     * These are the floating-window guide events, used by PopGuideActivity.
     */
    class PopGuide implements GuideStats {
        public String exposeEvent = "EXPOSE_POP_GUIDE_PAGE";
        public String openEvent = "CLICK_POP_GUIDE_PAGE_OPEN";
        public String cancelEvent = "CLICK_POP_GUIDE_PAGE_CANCEL";

        @Override public String getExposeEvent() {
            return exposeEvent;
        }

        @Override public String getCancelEvent() {
            return cancelEvent;
        }

        @Override public String getOpenEvent() {
            return openEvent;
        }
    }

    /**
     * These are the notification-listener guide events, used by NotifyListenGuideActivity.
     */
    class NotifyListenGuide implements GuideStats {
        public String exposeEvent = "EXPOSE_NOTIFY_LISTEN_GUIDE_PAGE";
        public String openEvent = "CLICK_NOTIFY_LISTEN_GUIDE_PAGE_OPEN";
        public String cancelEvent = "CLICK_NOTIFY_LISTEN_GUIDE_PAGE_CANCEL";

        @Override public String getExposeEvent() {
            return exposeEvent;
        }

        @Override public String getCancelEvent() {
            return cancelEvent;
        }

        @Override public String getOpenEvent() {
            return openEvent;
        }
    }

    /**
     * These are the notification push guide events, used by PushGuideActivity.
     */
    class NotifyPushGuide implements GuideStats {
        public String exposeEvent = "EXPOSE_NOTIFY_PUSH_GUIDE_PAGE";
        public String openEvent = "CLICK_NOTIFY_PUSH_GUIDE_PAGE_OPEN";
        public String cancelEvent = "CLICK_NOTIFY_PUSH_GUIDE_PAGE_CANCEL";

        @Override public String getExposeEvent() {
            return exposeEvent;
        }

        @Override public String getCancelEvent() {
            return cancelEvent;
        }

        @Override public String getOpenEvent() {
            return openEvent;
        }
    }

    /**
     * These are the GPS-open guide events, with the same three-name pattern as the other
     * implementations.
     */
    class GpsOpenGuide implements GuideStats {
        public String exposeEvent = "EXPOSE_GPS_OPEN_GUIDE_PAGE";
        public String openEvent = "CLICK_GPS_OPEN_GUIDE_PAGE_OPEN";
        public String cancelEvent = "CLICK_GPS_OPEN_GUIDE_PAGE_CANCEL";

        @Override public String getExposeEvent() {
            return exposeEvent;
        }

        @Override public String getCancelEvent() {
            return cancelEvent;
        }

        @Override public String getOpenEvent() {
            return openEvent;
        }
    }
}
