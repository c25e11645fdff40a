/*
 * Full-screen dialog that reports which of its areas was tapped to a
 * `DialogInterface.OnClickListener`, then dismisses itself. The close icon maps to
 * `BUTTON_NEGATIVE`, the go button to `BUTTON_POSITIVE`, and any other registered view, here the
 * root, to `BUTTON_NEUTRAL`. Without a listener a tap only dismisses. Back and touches outside
 * cannot cancel it, so a tap is the only way to close it.
 */
package com.valvatec.gps_guide;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class GpsDialog extends DialogFragment implements View.OnClickListener{
    public DialogInterface.OnClickListener clickListener;

    public void setClickListener(DialogInterface.OnClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        // A view id that matches neither control, here the root, falls to the neutral branch.
        if(v.getId() == R.id.iv_close){
            if (clickListener != null)
                clickListener.onClick(getDialog(), DialogInterface.BUTTON_NEGATIVE);
        }else if(v.getId() == R.id.go_btn){
            if (clickListener != null)
                clickListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
        }else{
            if (clickListener != null)
                clickListener.onClick(getDialog(), DialogInterface.BUTTON_NEUTRAL);
        }
        // Runs whether or not a listener is set. The state-loss variant avoids an exception when
        // the tap comes after the state has been saved.
        dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View ret = inflater.inflate(R.layout.fragment_gps_dialog, null);

        ret.findViewById(R.id.iv_close).setOnClickListener(this);
        ret.findViewById(R.id.go_btn).setOnClickListener(this);
        // Taps on the root outside the two controls report `BUTTON_NEUTRAL`.
        ret.findViewById(R.id.fl_root).setOnClickListener(this);

        // `getDialog()` is null when the fragment is shown embedded rather than as a dialog, and
        // then no window setup is done.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            // On API 21 and up, content is laid out behind the status bar, and the window draws
            // the system bar backgrounds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                View decorView = window.getDecorView();

                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

            // A transparent background plus MATCH_PARENT in both directions lets the layout cover
            // the whole screen.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setAttributes(lp);

            getDialog().setCanceledOnTouchOutside(false);
            // Both false: neither back nor an outside touch closes the dialog.
            getDialog().setCancelable(false);
        }
        return ret;
    }
}
