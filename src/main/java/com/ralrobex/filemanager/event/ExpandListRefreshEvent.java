/*
 * Carries a single int position, stored and returned unchanged by its constructor and accessors.
 */
package com.ralrobex.filemanager.event;

public class ExpandListRefreshEvent {
	
	public int position;
	
	public ExpandListRefreshEvent(int position){
		this.position = position;
		
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
