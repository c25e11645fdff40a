/*
 * Asks the user to confirm deleting a set of paths and, on confirmation, hands them to DeleteTask
 * on AsyncTask's thread pool; cancelling only dismisses. newInstance stores the array both in a
 * field and in the fragment arguments, and onCreateDialog reads the arguments when the field is
 * null, as it is after the system recreates the fragment.
 */
package com.ralrobex.filemanager.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.AsyncTask;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.task.DeleteTask;

public final class DeleteFilesDialog extends DialogFragment {

	public String[]paths;
	
	public static DialogFragment newInstance(String[]paths){
		DeleteFilesDialog dlg = new DeleteFilesDialog();
		dlg.paths = paths;
		Bundle args = new Bundle();
		args.putStringArray("paths", paths);
		dlg.setArguments(args);
		return dlg;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Activity ctx = getActivity();
		if (paths == null && getArguments() != null) {
			paths = getArguments().getStringArray("paths");
		}
		// The title is this count with the _files string appended, e.g. 3 gives "3" followed by
		// that text.
		int count = paths.length;
		return new MaterialDialog.Builder(ctx).title(count + getString(R.string._files)).content(R.string.cannotbeundoneareyousureyouwanttodelete).positiveText(R.string.delete)
				.onPositive((dialog, which) -> new DeleteTask(ctx).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,paths))
				.negativeText(R.string.cancel).onNegative((dialog, which) -> {
					try {
						dialog.dismiss();
					} catch (Throwable e) {
						e.printStackTrace();
					}
				}).build();
	}

}
