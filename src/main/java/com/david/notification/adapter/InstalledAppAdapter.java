/*
 * Lists installed apps in a RecyclerView, each with a switch that turns notification cleaning on
 * or off for that app. A switch's shown state comes from a per-package boolean stored through
 * SharedPreferenceUtil. Flipping it updates the in-memory selectedPackages list, stores the new
 * boolean, sends a click statistic event and saves the whole list as JSON in the notification
 * preferences file. Row taps and long presses go to an optional OnRecyclerViewListener.
 */
package com.david.notification.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.base.common.tools.sp.SharedPreferenceUtil;
import com.base.statistic.stats_own.ClickStatistic;
import com.david.notification.R;
import com.google.gson.Gson;
import com.melsaro.keepalive.entity.notification.InstalledAppInfoEntity;

import java.util.ArrayList;

public class InstalledAppAdapter extends RecyclerView.Adapter {

    public static final String TAG = "InstalledAppAdapter";
    public Context context;
    public ArrayList<String> selectedPackages;
    public ArrayList<InstalledAppInfoEntity> apps;
    public InstalledAppAdapter(Context context, ArrayList<InstalledAppInfoEntity> apps, ArrayList<String> selectedPackages) {
        this.context = context;
        // Both lists are copied element by element, so the adapter never changes the caller's
        // lists; a null argument gives an empty list.
        this.apps = new ArrayList<>();
        if (apps != null) {
            for (int i = 0; i < apps.size(); i++) {
                this.apps.add(apps.get(i));
            }
        }

        this.selectedPackages = new ArrayList<>();
        if (selectedPackages != null) {
            for (int i = 0; i < selectedPackages.size(); i++) {
                this.selectedPackages.add(selectedPackages.get(i));
            }
        }
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent drops the layout's root params, so match-parent width and
        // wrap-content height are set by hand below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_notification_app_adapter_item, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new InstalledAppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        InstalledAppViewHolder installedAppViewHolder = (InstalledAppViewHolder) holder;
        // Stored on the holder so its click handlers report the row last bound to it.
        installedAppViewHolder.position = position;
        InstalledAppInfoEntity entity = apps.get(position);
        installedAppViewHolder.nameView.setText(entity.getAppName());
        installedAppViewHolder.iconView.setImageDrawable(entity.getAppIcon());

        // The listener is removed before setChecked. Otherwise restoring a recycled row's state
        // would fire the old handler and write preferences and send statistics for the wrong app.
        installedAppViewHolder.switchView.setOnCheckedChangeListener(null);
        if (isSelected(entity.getPackageName())) {
            installedAppViewHolder.switchView.setChecked(true);
        } else {
            installedAppViewHolder.switchView.setChecked(false);
        }
        installedAppViewHolder.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Reads the entity at the position captured when the row was bound.
                InstalledAppInfoEntity entity = apps.get(position);
                if (isChecked) {
                    // The list follows switch events: add appends even when the name is already
                    // there, and remove deletes a single occurrence.
                    selectedPackages.add(entity.getPackageName());
                    setAppNotificationEnabled(true,context,entity.getPackageName());
                    new ClickStatistic.Builder().setEventName("notification_clean_setting_open").setLabel(entity.getAppName()).build().send();
                }else {
                    selectedPackages.remove(entity.getPackageName());
                    setAppNotificationEnabled(false,context,entity.getPackageName());
                    new ClickStatistic.Builder().setEventName("notification_clean_setting_close").setLabel(entity.getAppName()).build().send();
                }
                // The whole list is saved after each toggle, not just the package that changed.
                saveSelectedPackages(context, selectedPackages);
            }
        });
    }


    private boolean isSelected(String packageName) {
        // The switch state comes from this per-package boolean, which defaults to false, not from
        // selectedPackages.
        return SharedPreferenceUtil.getBoolean(context, packageName, false);
    }

    public OnRecyclerViewListener listener;
    public void setListener(OnRecyclerViewListener listener) {
        this.listener = listener;
    }

    /**
     * Clears and refills the same list object without notifying, so the view changes only after a
     * notify call.
     */
    public void setApps(ArrayList<InstalledAppInfoEntity> datas) {
        if (apps != null) {
            apps.clear();
        }
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                this.apps.add(datas.get(i));
            }
        }
    }

    class InstalledAppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener {

        public View rootView;
        public TextView nameView;
        public ImageView iconView;
        public Switch switchView;
        public int position;

        public InstalledAppViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.notification_app_list_name_tv);
            iconView = (ImageView) itemView.findViewById(R.id.notification_app_list_icon);
            switchView = (Switch) itemView.findViewById(R.id.notification_app_list_switch);
            rootView = itemView.findViewById(R.id.notification_app_list_root_view);
            rootView.setOnClickListener(this);
            rootView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps are ignored and long presses report that they were not
            // handled.
            if (listener != null) {
                listener.onItemClick(position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                return listener.onItemLongClick(position);
            }
            return false;
        }
    }

    public interface OnRecyclerViewListener {
        void onItemClick(int position);

        boolean onItemLongClick(int position);
    }

    public static void saveSelectedPackages(Context context, ArrayList<String> selectedPackages) {
        String json = new Gson().toJson(selectedPackages);
        SharedPreferences sp = context.getSharedPreferences("notification", Context.MODE_PRIVATE);
        // This key string equals SharedPreferencesUtil.notificationSelectedAppPackage. apply
        // writes asynchronously, so the change is visible in memory at once but reaches disk
        // later.
        sp.edit().putString("notification_selected_app_package",json).apply();
    }

    public static void setAppNotificationEnabled(boolean enable, Context context, String pkgname) {
        SharedPreferences sp = context.getSharedPreferences("notification", Context.MODE_PRIVATE);
        // For five fixed package names an .exist flag is set to true whatever the value of enable;
        // other packages only get the per-package boolean below.
        if ("com.melsaro.cleanmaster".equals(pkgname)) {
            sp.edit().putBoolean("com.melsaro.cleanmaster.exist", true).apply();
        } else if ("com.melsaro.blockchain".equals(pkgname)) {
            sp.edit().putBoolean("com.melsaro.blockchain.exist", true).apply();
        } else if ("com.tencent.mobileqq".equals(pkgname)) {
            sp.edit().putBoolean("com.tencent.mobileqq.exist", true).apply();
        } else if ("com.tencent.mm".equals(pkgname)) {
            sp.edit().putBoolean("com.tencent.mm.exist", true).apply();
        } else if ("com.sina.weibo".equals(pkgname)) {
            sp.edit().putBoolean("com.sina.weibo.exist", true).apply();
        }
        // Stored through SharedPreferenceUtil with the package name as the key, which is where
        // isSelected reads it back.
        SharedPreferenceUtil.putBoolean(context, pkgname, enable);
    }

}
