package com.ralrobex.filemanager.bean;

/**
 * The data of the server's answer to a replaced Taobao share code; its callers read nothing of it.
 */
public class TklData {
}
