package com.ralrobex.filemanager;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ralrobex.filemanager";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gameSpeedBall";
  public static final int VERSION_CODE = 73;
  public static final String VERSION_NAME = "2.7.3";
  public static final String BUILD_DATE_SUFFIX = "_20200813";
}
