package com.ralrobex.filemanager.bean;

/** File suffixes (lower case, no dot) of the WeChat/QQ cleaner's tabs. */
public class AppConstant {
    public static final String[] IMG_SUFFIXS = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};
    public static final String[] VIDEO_SUFFIXS = {"mp4", "3gp", "avi", "mkv", "mov", "wmv", "flv", "rmvb"};
    public static final String[] DOC_SUFFIXS = {"doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt"};
}
