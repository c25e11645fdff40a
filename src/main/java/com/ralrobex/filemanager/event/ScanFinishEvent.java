/*
 * Pairs a path string with an android.net.Uri; both are set together in the constructor and can be
 * replaced independently.
 */
package com.ralrobex.filemanager.event;

import android.net.Uri;

public class ScanFinishEvent {
	public String path;
	public Uri uri;
	
	public ScanFinishEvent(String path, Uri uri){
		this.path = path;
		this.uri = uri;
	}

	public String getPath() {
		return path;
	}

	public Uri getUri() {
		return uri;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setUri(Uri uri) {
		this.uri = uri;
	}
	
}
