package com.ralrobex.clean.filemanager.tab;

/**
 * Carries an int item type that callers read and set; no range is fixed here.
 */
public interface ItemTypeEntity {
	int getItemType();
	void setItemType(int type);
}
