/*
 * Shows step-by-step instructions naming the switch the user must turn on, then opens the settings
 * page where that switch is. onCreate reads the type, and onViewCreated binds the views, blocks
 * back and cancel, and calls updateLayout. updateLayout picks a one-step or two-step layout, and
 * buildStepText writes the highlighted permission label and chooses the matching guide image. Only
 * the open button has a listener in this class: it opens notification listener settings for type 4
 * or the MIUI permission page otherwise, then dismisses the dialog.
 */
package com.melsaro.keepalive.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alpha.core.base.BaseDialogFragment;
import com.base.common.tools.phone.MiuiUtil;
import com.melsaro.keepalive.R;
import com.melsaro.keepalive.utils.NotificationUtil;
import com.melsaro.keepalive.utils.PropUtil;

public class OpenSmsPermissionGuideDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Holds the same string as OpenSmsPermissionDialog's key, but here only newInstance writes it
     * and readArguments reads it.
     */
    private static final String TYPE_KEY = "open_sms_notification_permission_dialog_type";

    public TextView openNowText;

    public LinearLayout step1Layout;

    public TextView step1Text;

    public TextView step2Text;

    public ImageView permissionImage;

    public RelativeLayout rootLayout;

    // 0: notification SMS, 1: send SMS, 2: read SMS, 3: lock screen display, 4: notification access
    public int dialogType;

    /**
     * OpenSmsPermissionDialog calls this with its own dialogType, so both dialogs use the same
     * type numbers.
     */
    public static OpenSmsPermissionGuideDialog newInstance(int type) {
        final OpenSmsPermissionGuideDialog permissionDialog = new OpenSmsPermissionGuideDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        permissionDialog.setArguments(bundle);
        return permissionDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_open_sms_permission_guide_dialog;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_open_right_now) {
            // Type 4 goes to notification listener settings; every other value, including unknown
            // ones, goes to the MIUI permission page.
            if (dialogType == 4) {
                NotificationUtil.openNotificationListenerSettings(getActivity());
            } else {
                MiuiUtil.openPermissionPage(getActivity());
            }
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    private void readArguments() {
        if (getArguments() == null) {
            return;
        }
        // A missing key or a stored 0 leaves dialogType at its default of 0, the notification-SMS
        // case.
        if (getArguments().getInt(TYPE_KEY, 0) != 0) {
            dialogType = getArguments().getInt(TYPE_KEY, 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setupWindowLayout();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        openNowText = (TextView) view.findViewById(R.id.tv_open_right_now);
        step1Layout = (LinearLayout) view.findViewById(R.id.ll_step_1);
        step1Text = (TextView) view.findViewById(R.id.tv_step_1);
        step2Text = (TextView) view.findViewById(R.id.tv_step_2);
        permissionImage = (ImageView) view.findViewById(R.id.iv_permission);
        rootLayout = (RelativeLayout) view.findViewById(R.id.rl_root);
        openNowText.setOnClickListener(this);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, android.view.KeyEvent event) {
                // Consumes the back key so that only the open button closes the dialog; other keys
                // pass through.
                return (keyCode == KeyEvent.KEYCODE_BACK);
            }
        });
        // Must run after the views are bound, because updateLayout and buildStepText write to
        // them.
        updateLayout();
    }

    private void updateLayout() {
        // Type 4 always uses the single-step layout with its own background, whatever the device
        // can open directly.
        if (dialogType == 4) {
            step1Layout.setVisibility(View.GONE);
            buildStepText(false);
            rootLayout.setBackgroundResource(R.drawable.ic_notification_using_permission_bg);
        } else {
            // When the app's permission page cannot be opened directly, an extra first step is
            // shown and the label is numbered as the second step.
            if (MiuiUtil.canOpenPermissionPageDirectly(getActivity())) {
                step1Layout.setVisibility(View.GONE);
                buildStepText(false);
            } else {
                step1Layout.setVisibility(View.VISIBLE);
                setStepOneText();
                buildStepText(true);
            }
            rootLayout.setBackgroundResource(R.drawable.ic_open_sms_notification_permisssion_bg);
        }
    }

    private void setStepOneText() {
        // Colour tags mark the permission management entry as the highlighted part of step one.
        String stepOneString = "<font color=\"#17181A\">第一步：进入</font>" +
                "<font color=\"#238AF7\">【权限管理】</font>" +
                "<font color=\"#17181A\">权限</font>";
        step1Text.setText(Html.fromHtml(stepOneString));
    }

    /**
     * Builds the text as prefix, then label, then suffix. For example, type 2 with stepTwo true
     * gives the numbered second-step prefix, the highlighted read-SMS label and the suffix, with
     * the read-SMS image. Values outside 0 to 4 get only the prefix and suffix and keep the
     * layout's image.
     */
    private void buildStepText(boolean stepTwo) {
        StringBuilder builder = new StringBuilder();
        if (stepTwo) {
            builder.append("<font color=\"#17181A\">第二步：允许</font>");
        } else {
            builder.append("<font color=\"#17181A\">允许</font>");
        }
        if (dialogType == 0) {
            builder.append("<font color=\"#238AF7\">【通知类短信】</font>");
            permissionImage.setImageResource(R.drawable.ic_sms_notification_permission_guide);
        } else if (dialogType == 1) {
            builder.append("<font color=\"#238AF7\">【发送短信】</font>");
            permissionImage.setImageResource(R.drawable.ic_sms_send_message_guide);
        } else if(dialogType == 2){
            builder.append("<font color=\"#238AF7\">【读取短信】</font>");
            permissionImage.setImageResource(R.drawable.ic_sms_read_message_guide);
        } else if (dialogType == 3){
            builder.append("<font color=\"#238AF7\">【锁屏显示】</font>");
            permissionImage.setImageResource(R.drawable.ic_lock_permission_guide_step);
        }
        builder.append("<font color=\"#17181A\">权限</font>");
        // Type 4 throws away everything built above, including any step-two prefix, and names the
        // app using the simpleAppName config value instead.
        if (dialogType == 4) {
            builder = new StringBuilder();
            builder.append("<font color=\"#17181A\">找到</font>");
            builder.append("<font color=\"#238AF7\">【" + PropUtil.INSTANCE.getConfig("simpleAppName") + "】</font>");
            builder.append("<font color=\"#17181A\">并开启</font>");
            permissionImage.setImageResource(R.drawable.ic_notification_using_permission_guide);
        }
        // fromHtml turns the font tags into coloured spans, so the permission label stands out
        // from the surrounding text.
        step2Text.setText(Html.fromHtml(builder.toString()));
    }
}
