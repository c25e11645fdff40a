/*
 * Holds two string flags, needRequest and needPop, read and set through plain getters and setters;
 * neither has a default, so each stays null until assigned.
 */
package com.melsaro.keepalive.entity.usercenter;

public class PermGuideData {

    public String needRequest ;
    public String needPop ;

    public String getNeedRequest() {
        return needRequest;
    }

    public void setNeedRequest(String needRequest) {
        this.needRequest = needRequest;
    }

    public String getNeedPop() {
        return needPop;
    }

    public void setNeedPop(String needPop) {
        this.needPop = needPop;
    }
}
