/*
 * Holds one shared StorageManager that keeps only the application context; init creates it once
 * and getInstance returns it.
 */
package com.ralrobex.filemanager.manager;

import android.content.Context;

public class StorageManager {

    public static StorageManager instance;

    public Context context;

    public static void init(Context context) {
        if (instance == null) {
            // Double-checked, so concurrent init calls create one instance.
            synchronized (StorageManager.class) {
                if (instance == null) {
                    instance = new StorageManager(context);
                }
            }
        }
    }

    public StorageManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Throws IllegalStateException until init has been called.
     */
    public static StorageManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("You must be init StorageManager first");
        }
        return instance;
    }

}
