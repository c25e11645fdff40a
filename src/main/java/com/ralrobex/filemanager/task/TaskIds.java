/*
 * Holds work id constants, a default id of 0 and an extras key, and refuses instantiation.
 */
package com.ralrobex.filemanager.task;

public class TaskIds {
  public static final int    DEFAULT_WORK_ID    = 0;
  public static final String EXTRAS_WORK_ID     = "TaskIds.EXTRAS_WORK_ID";

  public TaskIds() {
    throw new AssertionError("This class can not be instantiated!");
  }
}
