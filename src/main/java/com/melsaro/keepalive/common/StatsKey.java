/*
 * Event and label names sent to TalkingData. QKStats maps numeric tab and feature codes to these
 * names and uses homeTabStat as the label for tab events.
 */
package com.melsaro.keepalive.common;

public interface StatsKey {

    String homeTabStat = "home_tab";
    String guessHallTabStat = "tab_guess_hall";

    String redEnvelopeTabStat = "tab_red_envelope";
    String newsTabStat = "tab_news";
    String meTabStat = "tab_me";

    String redGameTabStat = "tab_red_game";
    String videoTabStat = "tab_video";
    String shortVideoTabStat = "tab_short_video";
    String releasePredictionStat = "ReleasePrediction";

    String bbsTabStat = "tab_bbs";
    String bookStoreTabStat = "tab_book_store";
    String bookShelfTabStat = "tab_book_shelf";

    String editProfileStat = "EditProfile";
    String myCommunityStat = "MyCommunity";

    /**
     * Chinese labels are sent exactly as written. walletStat includes its leading hyphen.
     */
    String inviteReceiveStat = "邀请收徒";
    String inviteCodeInputStat = "输入邀请码";
    String walletStat = "-钱包";
    String feedbackStat = "反馈";
    String settingsStat = "设置";
    String lotteryStat = "彩票";

    String bindWechatStat = "BindWechat";
    String changeNameStat = "ChangeName";
    String changeAvatarStat = "ChangeAvatar";
    String pushSwitchOnStat = "PushSwitchTurnOn";
    String pushSwitchOffStat = "PushSwitchTurnOff";
}
