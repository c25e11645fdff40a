// Stand-in for the maker's tools library: which phone maker's ROM this is, from Build.
package com.base.common.tools.system;

import com.base.common.tools.rom.utils.RomUtils;

public class RomUtil {
    public static boolean isHuawei() {
        return RomUtils.isHuawei();
    }

    public static boolean isXiaomi() {
        return RomUtils.isMiui();
    }

    public static boolean isMiui() {
        return RomUtils.isMiui();
    }

    public static boolean isVivo() {
        return RomUtils.isVivo();
    }

    public static boolean isOppo() {
        return RomUtils.isOppo();
    }
}
