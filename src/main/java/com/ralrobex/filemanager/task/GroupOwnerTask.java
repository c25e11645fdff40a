/*
 * Changes the owner and group of paths[0] through RootCommands on a worker thread. On the main
 * thread, it then shows a toast when that call returned true and nothing when it returned false.
 */
package com.ralrobex.filemanager.task;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ralrobex.clean.filemanager.util.RootCommands;
import com.ralrobex.filemanager.manager.R;

import java.io.File;

/**
 * Background file and folder permissions, groups, change owners.
 */
public class GroupOwnerTask extends AsyncTask<File, Void, Boolean> {

    public final Context context;
    public final String owner;
    public final String group;


    public GroupOwnerTask(final Context context, final String owner, final String group) {
        this.context = context;
        this.owner = owner;
        this.group = group;
    }

    private void showResult(Boolean result) {
        if(result)
            Toast.makeText(context,context.getString(R.string.permissionschanged),Toast.LENGTH_SHORT).show();

    }

    @Override
    public Boolean doInBackground(final File... paths) {
        // Only the first File is used; the call takes group before owner, the reverse of the
        // constructor's order.
        boolean result = RootCommands.changeGroupOwner(paths[0], group, owner);
        return result;
    }


    @Override
    public void onPostExecute(Boolean result ){
        super.onPostExecute(result);
        showResult(result);

    }

    @Override
    public void onCancelled(final Boolean todoOps) {
        super.onCancelled(todoOps);
        showResult(todoOps);
    }
}
