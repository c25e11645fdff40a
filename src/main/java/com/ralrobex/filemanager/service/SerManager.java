package com.ralrobex.filemanager.service;

/**
 * The services' manager. The splash calls doNothing: there is nothing for it to start.
 */
public class SerManager {

    public static void doNothing() {
    }
}
