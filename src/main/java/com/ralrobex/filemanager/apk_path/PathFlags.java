/*
 * Named string constants for the path database: the file and table names (tableName equals
 * ApkEntity's table), plus location and role labels; none of them are final.
 */
package com.ralrobex.filemanager.apk_path;

public class PathFlags {
    public static String dbFileName = "apk_paths.db";
    public static String tableName = "app_paths";

    public static String sdcardLocation = "SDCARD";
    public static String privateDataLocation = "PRIVATE_DATA";
    public static String publicDataLocation = "PUBLIC_DATA";

    public static String keeperRole = "keeper";
    public static String commonRole = "common";
    public static String custodianRole = "custodian";

}
