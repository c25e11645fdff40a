/*
 * Holds a list of paths; the constructor and setter keep the caller's list reference, not a copy.
 */
package com.ralrobex.filemanager.event;

import java.util.List;

public class DeletedEvent {
	public List<String>paths;
	
	public DeletedEvent(List<String>paths){
		this.paths = paths;
	}

	public List<String> getPaths() {
		return paths;
	}

	public void setPaths(List<String> paths) {
		this.paths = paths;
	}
	
	
}
