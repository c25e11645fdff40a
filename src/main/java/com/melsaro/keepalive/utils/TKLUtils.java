/*
 * Sorts pasted text into three results with two regex passes. It returns 1 for a URL plus a fixed
 * host substring or for a matching token, 2 for a token-like fragment whose ends differ, and -1
 * otherwise.
 */
package com.melsaro.keepalive.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TKLUtils {

    public static final String logTag = "TKLUtils" ;

    /**
     * Returns 1 for a recognised link or token and 2 for a token-like fragment with unequal ends.
     * Empty text and text with neither returns -1.
     */
    public static int classifyText(String text){
        if(TextUtils.isEmpty(text))return  -1;

        String pattern = "(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&:/~\\+#]*[\\w\\-\\@?^=%&/~\\+#])?";

        Pattern patt = Pattern.compile(pattern);
        if(patt == null)return -1;

        Matcher matcher = patt.matcher(text);
        if(matcher == null)return -1;

        // The two checks are independent: the host text may appear anywhere in the text, not only
        // inside the matched URL.
        if(matcher.find() && text.contains("a.m.taobao.com")){
            //是识别出来的URL
            matcher.group();
            return 1;
        }

        if(TextUtils.isEmpty(text))return -1;

        pattern= "[^\\u4e00-\\u9fa5]\\w{11}[^\\u4e00-\\u9fa5]";
        patt = Pattern.compile(pattern);
        if(patt == null)return -1;

        matcher = patt.matcher(text);
        if(matcher == null)return -1;
        String tb_kl = "";
        // 查找首尾字符相同的口令片段
        while(matcher.find()){
            tb_kl = matcher.group();
            if(TextUtils.isEmpty(tb_kl))continue;
            if(tb_kl.substring(0,1).equals(tb_kl.substring(tb_kl.length()-1))){
                break;
            }
        }

        // tb_kl holds the first match with equal ends, or else the last match: "¥ABCDEFGHIJK¥"
        // gives 1, "(ABCDEFGHIJK)" gives 2, and no match leaves it empty, which gives -1.
        if(!TextUtils.isEmpty(tb_kl) && tb_kl.substring(0,1).equals(tb_kl.substring(tb_kl.length()-1))){
            return 1;
        }

        if(TextUtils.isEmpty(tb_kl))return -1;
        return 2;
    }
}
