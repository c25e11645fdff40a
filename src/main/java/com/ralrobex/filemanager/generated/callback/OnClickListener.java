/*
 * Forwards each View click to a Listener together with the fixed source id given at construction,
 * so one Listener can serve many views and tell them apart by id.
 */
package com.ralrobex.filemanager.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onViewClick(mSourceId, view);
    }

    public interface Listener {
        void onViewClick(int sourceId, View callbackArg_0);
    }
}
