package com.melsaro.keepalive.utils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Splits text into tokens; a Chinese character's target is its pinyin initial (upper case), found
 * from its place in GB2312's first level, which is ordered by pinyin. Other characters stand for
 * themselves; a character outside that level gets "#".
 */
public class HzToPinyinUtils {
    public static class Token {
        public String source;
        public String target;

        Token(String source, String target) {
            this.source = source;
            this.target = target;
        }
    }

    /** The first GB2312 code of each initial, then the end of the first level. */
    private static final int[] BOUNDS = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119,
            49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689,
            54481, 55290};
    private static final String INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private static final HzToPinyinUtils INSTANCE = new HzToPinyinUtils();

    public static HzToPinyinUtils getInstance() {
        return INSTANCE;
    }

    public ArrayList<Token> getTokens(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        if (input == null) {
            return tokens;
        }
        for (int i = 0; i < input.length(); i++) {
            String c = input.substring(i, i + 1);
            tokens.add(new Token(c, c.charAt(0) < 0x80 ? c : initialOf(c)));
        }
        return tokens;
    }

    private static String initialOf(String c) {
        try {
            byte[] b = c.getBytes("GB2312");
            if (b.length == 2) {
                int code = ((b[0] & 0xff) << 8) | (b[1] & 0xff);
                for (int i = 0; i < INITIALS.length(); i++) {
                    if (code >= BOUNDS[i] && code < BOUNDS[i + 1]) {
                        return INITIALS.substring(i, i + 1);
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "#";
    }
}
