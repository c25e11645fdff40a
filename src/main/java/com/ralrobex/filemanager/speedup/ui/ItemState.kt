package com.ralrobex.filemanager.speedup.ui

/**
 * Scan states precede clean states; reordering changes each constant's ordinal.
 */
enum class ItemState {
    WARNING,
    SCAN_WAIT,      //等待扫描
    SCANING,        //扫描中
    SCANED,         //扫描完毕
    CLEAN_WAIT,     //等待清理
    CLEANING,       //清理中
    CLEANED,        //清理完毕
}
