/*
 * Shows a prompt that asks the user to grant one of several SMS or lock-screen permissions, chosen
 * by an integer type in the fragment arguments. onCreate reads the type and an optional title and
 * description. onViewCreated binds the views and fills in fixed text and an icon for each type.
 * onClick handles the three buttons: the open button hands off to OpenSmsPermissionGuideDialog or,
 * for type 3, to a settings screen, and sets opened. Every click dismisses the dialog, and
 * onDismiss reports ok or cancel from opened, but only for type 0.
 */
package com.melsaro.keepalive.dialog;

import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.core.base.BaseDialogFragment;
import com.base.common.tools.rom.MiUiOpsManager;
import com.base.common.tools.system.SystemSettingIntent;
import com.base.statistic.stats_own.AbstractStatistic;
import com.base.statistic.stats_own.ClickStatistic;
import com.base.statistic.stats_own.ExposureStatistic;
import com.melsaro.keepalive.R;
import com.melsaro.keepalive.entity.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class OpenSmsPermissionDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Keys that readArguments looks up; callers of newInstance must use them to pass the type,
     * title and description.
     */
    public static final String TYPE_KEY = "open_sms_notification_permission_dialog_type";

    public static final String TITLE_KEY = "open_sms_notification_permission_dialog_title";

    public static final String DES_KEY = "open_sms_notification_permission_dialog_des";

    public TextView openNowText;

    public TextView notOpenText;

    public ImageView closeIcon;

    public TextView desText;

    public ImageView iconImage;

    public TextView titleText;

    // 0: notification SMS, 1: send SMS, 2: read SMS, 3: lock screen display
    public int dialogType;

    /**
     * Optional overrides from the arguments; each stays null when its argument is missing or
     * empty.
     */
    public String title;
    public String description;

    /**
     * Set only by the open button; onDismiss reads it to choose between ok and cancel for type 0.
     */
    public boolean opened = false;

    /**
     * Takes the caller's Bundle as it is, so a title and description can travel with the type.
     */
    public static OpenSmsPermissionDialog newInstance(Bundle params) {
        final OpenSmsPermissionDialog permissionDialog = new OpenSmsPermissionDialog();
        permissionDialog.setArguments(params);
        return permissionDialog;
    }

    /**
     * Carries only the type, so title and description stay null.
     */
    public static OpenSmsPermissionDialog newInstanceWithType(int type) {
        final OpenSmsPermissionDialog permissionDialog = new OpenSmsPermissionDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        permissionDialog.setArguments(bundle);
        return permissionDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_open_sms_permission_dialog;
    }

    public void showInManager(FragmentManager manager, String tag) {
    }

    @Override
    public void onClick(View view) {
        // Built before the branch but posted only when a type 0 dialog is closed without pressing
        // the open button.
        MessageEvent messageEvent = new MessageEvent(MessageEvent.EVENT_SMS_NOTIFICATION_PERMISSION_DIALOG_CLOSE);
        int viewId = view.getId();
        if (viewId == R.id.tv_open_right_now) {
            if (dialogType == 3) {
                // For type 3, a screen opens when at least one of the two checks fails, and it is
                // the one for the first missing permission. When both pass, nothing opens, yet
                // the ok statistic below is still sent.
                if (!MiUiOpsManager.hasSystemSettingPermission(getActivity()) || !MiUiOpsManager.canShowOnLockScreen(getActivity())){
                    if (!MiUiOpsManager.hasSystemSettingPermission(getActivity())) {
                        SystemSettingIntent.openPermissionSetting(getActivity());
                    }else if (!MiUiOpsManager.canShowOnLockScreen(getActivity())){
                        // The guide is shown through the same fragment manager just before this
                        // dialog dismisses itself at the end of onClick.
                        OpenSmsPermissionGuideDialog.newInstance(dialogType).show(getFragmentManager(),
                                                                                  "openSmsPermissionDialog");
                    }
                }
                ClickStatistic.Builder builder = new ClickStatistic.Builder();
                builder.setEventName("home_lock_permission_lock").setOperator(AbstractStatistic.Operator.ok.toString())
                        .build().send();
            } else {
                // Types 0, 1 and 2, and any other value, go straight to the guide dialog, which
                // receives the same type and picks its own text from it.
                OpenSmsPermissionGuideDialog.newInstance(dialogType).show(getFragmentManager(),
                                                                          "openSmsPermissionDialog");
            }
            opened = true;
        } else if (viewId == R.id.tv_not_open) {
            // Declining a type 0 prompt tells EventBus subscribers that the notification-SMS
            // dialog closed; types 1 and 2 post and log nothing here.
            if (dialogType == 0) {
                EventBus.getDefault().post(messageEvent);
            } else if (dialogType == 3) {
                ClickStatistic.Builder builder = new ClickStatistic.Builder();
                builder.setEventName("home_lock_permission_lock").setOperator(AbstractStatistic.Operator.cancel.toString())
                        .build().send();
            }
        } else if (viewId == R.id.iv_close) {
            if (dialogType == 0) {
                EventBus.getDefault().post(messageEvent);
            } else if (dialogType == 3) {
                ClickStatistic.Builder builder = new ClickStatistic.Builder();
                builder.setEventName("home_lock_permission_lock").setOperator(AbstractStatistic.Operator.cancel.toString())
                        .build().send();
            }
        }
        // Runs for every click, including clicks on any view without a matching branch. Allowing
        // state loss lets the dismissal go through even after the activity has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        updateTexts();
    }

    private void readArguments() {
        if (getArguments() == null) {
            return;
        }
        // A missing key and a stored 0 both leave dialogType at its default of 0. The second read
        // runs only when the key already holds a nonzero value, so its fallback of 2 is not what
        // gets returned.
        if (getArguments().getInt(TYPE_KEY, 0) != 0) {
            dialogType = getArguments().getInt(TYPE_KEY, 2);
        }
        // Empty strings are treated like missing ones and leave the field unchanged.
        if (!TextUtils.isEmpty(getArguments().getString(TITLE_KEY))) {
            title = getArguments().getString(TITLE_KEY);
        }
        if (!TextUtils.isEmpty(getArguments().getString(DES_KEY))) {
            description = getArguments().getString(DES_KEY);
        }
    }

    private void updateTexts() {
        // Called from onCreate, which runs before onViewCreated looks up the views, so on first
        // creation both views are null and nothing is set here.
        if (titleText != null && !TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        if (desText != null && !TextUtils.isEmpty(description)) {
            desText.setText(description);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only type 0 reports on dismiss. Tapping open sets opened and logs ok; tapping not open
        // or the close icon leaves it false and logs cancel.
        if (dialogType == 0) {
            new ClickStatistic.Builder().setEventName("miui_notify_sms_permission")
                    .setOperator((this.opened ? AbstractStatistic.Operator.ok : AbstractStatistic.Operator.cancel).toString())
                    .build().send();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setupWindow();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        openNowText = (TextView) view.findViewById(R.id.tv_open_right_now);
        notOpenText = (TextView) view.findViewById(R.id.tv_not_open);
        closeIcon = (ImageView) view.findViewById(R.id.iv_close);
        desText = (TextView) view.findViewById(R.id.tv_des);
        iconImage = (ImageView) view.findViewById(R.id.iv_icon);
        titleText = (TextView) view.findViewById(R.id.tv_title);

        openNowText.setOnClickListener(this);
        notOpenText.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        // With the key listener below, back presses and outside touches cannot close the dialog;
        // the clicks handled in onClick do.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, android.view.KeyEvent event) {
                // Returning true for the back key consumes it before the dialog's default
                // handling; all other keys return false and pass through.
                return (keyCode == KeyEvent.KEYCODE_BACK);
            }
        });
        // Each known type writes fixed text, which replaces anything set from title or
        // description. Type 0 keeps the layout's default icon, and only types 0 and 3 log an
        // exposure event when shown. Other values leave the layout's defaults in place.
        if (dialogType == 0) {
            titleText.setText("获取您的通知类短信权限");
            desText.setText("智能拦截垃圾信息，保护您的手机");
            new ExposureStatistic.Builder().setEventName("miui_notify_sms_permission").build().send();
        } else if (dialogType == 3) {
            iconImage.setImageResource(R.drawable.ic_open_lock_permission_guide);
            titleText.setText("开启省电屏保");
            desText.setText("24小时清理耗电应用,及时修复高危漏洞");
            new ExposureStatistic.Builder().setEventName("home_lock_permission_lock").build().send();
        } else if (dialogType == 1) {
            iconImage.setImageResource(R.drawable.ic_open_sms_permission_guide);
            titleText.setText("获取您的发送短信权限");
            desText.setText("保护您的手机隐私，远离短信诈骗");
        } else if (dialogType == 2) {
            iconImage.setImageResource(R.drawable.ic_open_sms_permission_guide);
            titleText.setText("获取您的读取短信权限");
            desText.setText("保护您的手机隐私，远离短信诈骗");
        }
    }
}
