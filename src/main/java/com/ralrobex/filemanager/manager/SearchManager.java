/*
 * An empty class in the manager package, declaring no members.
 */
package com.ralrobex.filemanager.manager;

public class SearchManager {

}
