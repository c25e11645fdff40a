/*
 * Sorts clipboard-style text into three classes for Taobao handling. It first looks for an http,
 * https or ftp URL in text that also contains a.m.taobao.com. Otherwise it scans for 13-character
 * fragments made of a non-CJK character, 11 word characters and another non-CJK character. The
 * single static method keeps no state and compiles both patterns on each call.
 */
package com.ralrobex.clean.filemanager.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 淘宝口令utils
 */
public class TKLUtils {
    public static final String TAG = "TKLUtils";

    /**
     * 返回值的可能：
     * -1：空文本，或不是链接、不是口令
     * 1：是淘宝链接或口令
     * 2：有可能是口令
     *
     * @param originContent
     * @return
     */
    public static int classifyText(String originContent) {
        if (TextUtils.isEmpty(originContent)) {
            return -1;
        }
        // Set only when the URL pattern matches and the text contains a.m.taobao.com anywhere, not
        // necessarily inside the matched URL.
        boolean isUrl = false;
        String pattern = "(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&:/~\\+#]*[\\w\\-\\@?^=%&/~\\+#])?";
        Pattern cPattern = Pattern.compile(pattern);
        if (null != cPattern) {
            Matcher matcher = cPattern.matcher(originContent);
            if (null != matcher) {
                if (matcher.find() && originContent.contains("a.m.taobao.com")) {
                    isUrl = true;
                    String httpUrl = matcher.group();
                } else {
                    if (!TextUtils.isEmpty(originContent)) {
                        // 查找首尾字符相同、中间为11个字符的片段
                        String pattern2 = "[^\\u4e00-\\u9fa5]\\w{11}[^\\u4e00-\\u9fa5]";
                        Pattern cPattern2 = Pattern.compile(pattern2);
                        if (null != cPattern2) {
                            Matcher matcher2 = cPattern2.matcher(originContent);
                            if (null != matcher2) {
                                String temp = "";
                                // Scans matches left to right and stops at the first one whose two
                                // ends agree; if none agrees, temp is left holding the last match
                                // found.
                                while (matcher2.find()) {
                                    temp = matcher2.group();
                                    if (!TextUtils.isEmpty(temp)) {
                                        String head = temp.substring(0, 1);
                                        String foot = temp.substring(temp.length() - 1);
                                        if (head.equals(foot)) {
                                            break;
                                        }
                                    }
                                }
                                if (!TextUtils.isEmpty(temp)) {
                                    String head = temp.substring(0, 1);
                                    String foot = temp.substring(temp.length() - 1);
                                    // For example, "¥AbCdEfGhIjK¥" matches with head and foot both
                                    // "¥", giving 1, while "(AbCdEfGhIjK)" has unequal ends and
                                    // gives 2.
                                    if (head.equals(foot)) {
                                        return 1;
                                    }
                                    // A fragment with unequal ends is possibly a code. Text with no
                                    // fragment falls through to -1.
                                    return 2;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached either after a URL-plus-host match or when the text has no URL-plus-host match
        // and no fragment.
        if (isUrl) {
            return 1;
        } else {
            return -1;
        }
    }
}
