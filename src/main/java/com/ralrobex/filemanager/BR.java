package com.ralrobex.filemanager;

/**
 * The binding variables the layouts declare, as the data binding compiler numbers them.
 */
public class BR {
    public static final int _all = 0;
    public static final int activity = 1;
    public static final int bean = 2;
    public static final int classifyItem = 3;
    public static final int entity = 4;
    public static final int file = 5;
    public static final int fragment = 6;
    public static final int guideVm = 7;
    public static final int junkInfo = 8;
    public static final int lockscreenPermission = 9;
    public static final int permission = 10;
    public static final int resultCount = 11;
    public static final int scan = 12;
    public static final int searchViewModel = 13;
    public static final int selectedTab = 14;
    public static final int speedupItem = 15;
    public static final int viewModel = 16;

    static final String[] NAMES = {"_all", "activity", "bean", "classifyItem", "entity", "file", "fragment",
            "guideVm", "junkInfo", "lockscreenPermission", "permission", "resultCount", "scan",
            "searchViewModel", "selectedTab", "speedupItem", "viewModel"};
}
