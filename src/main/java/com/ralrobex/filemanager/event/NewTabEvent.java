/*
 * Holds one url string, set at construction and replaceable through its setter.
 */
package com.ralrobex.filemanager.event;

//add new tab
public class NewTabEvent {
	public String url;
	
	public NewTabEvent(String url){
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
}
