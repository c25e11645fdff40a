package com.ralrobex.clean.filemanager.tab

/**
 * Carries an int item type that callers read and set; no range is fixed here.
 */
interface ItemTypeEntity {
    var itemType: Int
}
