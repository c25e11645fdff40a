/*
 * A serializable holder for one tab's display settings: a code, a title, drawable ids for the
 * normal and selected icon, a selected colour, badge text, icon animation and file names, remote
 * icon URLs and a fragment name. Every field is public and also reachable through plain getters
 * and setters with no checks. toString prints every field, so the whole state can be logged at
 * once.
 */
package com.ralrobex.clean.filemanager.tab;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing a field makes earlier serialized instances unreadable.
 */
@SuppressWarnings("serial")
public class MainTabInfo implements Serializable {

	/**
	 * String fields start as "", so an unset field reads as empty rather than null unless a setter
	 * is passed null.
	 */
	public String code = "";
	public String title = "";
	/**
	 * Both icon ids default to the platform help drawable, so a tab whose icons were never set
	 * still has a valid resource to show.
	 */
	public int icon = android.R.drawable.ic_menu_help;
	public int selectedIcon = android.R.drawable.ic_menu_help;
	
	public int selectedColor = 0;
	
	public String bageText = "";
	
	public String iconAnimName = "";
	public String iconFileName = "";
	public String iconUrl = "";
	public String selectedIconUrl = "";
	
	public String fragment = "";

	public String getBageText() {
		return bageText;
	}

	public String getCode() {
		return code;
	}

	public String getFragment() {
		return fragment;
	}

	public int getIcon() {
		return icon;
	}

	public String getIconAnimName() {
		return iconAnimName;
	}

	public String getIconFileName() {
		return iconFileName;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public int getSelectedColor() {
		return selectedColor;
	}

	public int getSelectedIcon() {
		return selectedIcon;
	}

	public String getSelectedIconUrl() {
		return selectedIconUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setBageText(String bageText) {
		this.bageText = bageText;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setFragment(String fragment) {
		this.fragment = fragment;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public void setIconAnimName(String iconAnimName) {
		this.iconAnimName = iconAnimName;
	}
	
	public void setIconFileName(String iconFileName) {
		this.iconFileName = iconFileName;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setSelectedColor(int selectedColor) {
		this.selectedColor = selectedColor;
	}

	public void setSelectedIcon(int selectedIcon) {
		this.selectedIcon = selectedIcon;
	}

	public void setSelectedIconUrl(String selectedIconUrl) {
		this.selectedIconUrl = selectedIconUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		// Lists all eleven fields in declaration order; string values are wrapped in single quotes
		// and ints are printed bare.
		return "MainTabInfo{code='" + code + "', title='" + title + "', icon="
				+ icon + ", selectedIcon=" + selectedIcon + ", selectedColor="
				+ selectedColor + ", bageText='" + bageText + "', iconAnimName='"
				+ iconAnimName + "', iconFileName='" + iconFileName + "', iconUrl='" + iconUrl 
				+ "', selectedIconUrl='" + selectedIconUrl 
				+ "', fragment='" + fragment + "'}";
	}
	
}
