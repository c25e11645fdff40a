/*
 * Carries one int type value, set at construction or through the setter.
 */
package com.ralrobex.filemanager.event;

public class TypeEvent {
	public int type;

	public TypeEvent(int type){
		this.type = type;
		
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	
}
