/*
 * Wraps a list of path strings; the constructor and setter keep the caller's list reference
 * directly, without copying.
 */
package com.ralrobex.filemanager.event;

import java.util.List;

/**
 * 多选按钮,传递多选中的文件路径
 */
public class MultipleChoiceEvent {
	public List<String> paths;

	public MultipleChoiceEvent(List<String> paths){
		this.paths = paths;
		
	}

	public List<String> getPaths() {
		return paths;
	}

	public void setPaths(List<String> paths) {
		this.paths = paths;
	}

	
	
}
