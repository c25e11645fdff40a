/*
 * Drives a two-level list: each group is one app's NotificationBean and each child is one of its
 * StatusBarNotification entries. Group rows show the app's icon, label and child count, and a tap
 * toggles expansion while an arrow turns between 0 and -180 degrees. Child rows show the title,
 * the text and the post time as HH:mm. Expansion state lives in the ExpandableAdapter base class
 * and is reached through isExpanded, expandGroup and collapseGroup.
 */
package com.david.notification.adapter;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.david.notification.R;
import com.david.notification.adapter.vh.ChildVH;
import com.david.notification.adapter.vh.GroupVH;
import com.david.notification.adapter.vh.child.NotificationChildViewHolder;
import com.david.notification.adapter.vh.group.NotificationParentViewHolder;
import com.melsaro.keepalive.entity.notification.NotificationBean;
import com.melsaro.keepalive.utils.NotificationUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ExpandableNotificationAdapter extends ExpandableAdapter<GroupVH, ChildVH> {

    public List<NotificationBean> notifications;
    public Context context;


    public ExpandableNotificationAdapter(Context context, List<NotificationBean> notifications) {
        // Keeps the caller's list, not a copy; every count and bind reads it directly, so it must
        // not be null.
        this.notifications = notifications;
        this.context = context;
    }

    // 有多少个的parent
    @Override
    public int getGroupCount() {
        return notifications.size();
    }

    // 每个parent有多少个 child
    @Override
    public int getChildCount(int groupPosition) {
        // Each bean's child list must be non-null; its size is the number of child rows under that
        // group.
        return notifications.get(groupPosition).getChildNotificationList().size();
    }

    @Override
    public GroupVH onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.notification_item_parent, parent, false);
        return new NotificationParentViewHolder(rootView);
    }

    @Override
    public ChildVH onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.notification_item_child, parent, false);
        return new NotificationChildViewHolder(rootView);
    }

    /**
     * Every group and child uses view type 1, so one holder class serves each level.
     */
    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        return 1;
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        return 1;
    }

    @Override
    public void onBindGroupViewHolder(GroupVH holder, final int position) {
        // The cast holds only because onCreateGroupViewHolder always creates a
        // NotificationParentViewHolder.
        final NotificationParentViewHolder parentHolder = (NotificationParentViewHolder) holder;
        // A failed icon or name lookup is printed and the row's icon and name are cleared.
        try {
            String pkgname = notifications.get(position).getAppPackage();
            parentHolder.appIcon.setImageDrawable(NotificationUtil.getAppIcon(context, pkgname));
            String appName = NotificationUtil.getAppLabel(context, pkgname);
            parentHolder.appName.setText(appName);
        } catch (Exception e) {
            e.printStackTrace();
            parentHolder.appIcon.setImageDrawable(null);
            parentHolder.appName.setText("");
        }
        try {
            int count = getChildCount(position);
            // Example: a group with three children shows the text "3 条".
            parentHolder.notificationCount.setText(count + " 条");

            // These fixed angles match the end values that animateArrow uses below, so a rebind
            // during an animation lands on the angle the animation would reach.
            if (isExpanded(position)) {
                parentHolder.arrow.setRotation(-180);
                parentHolder.expandedView.setVisibility(View.VISIBLE);
            } else {
                parentHolder.arrow.setRotation(0);
                parentHolder.expandedView.setVisibility(View.GONE);

            }
            // The listener captures the position passed to this bind. Visibility is set directly
            // so the row changes at once, together with the base class's state update.
            parentHolder.groupLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isExpanded(position)) {
                        collapseGroup(position);
                        parentHolder.expandedView.setVisibility(View.GONE);
                        animateArrow(ExpandableNotificationAdapter.this, -180, 0, parentHolder.arrow);
                    } else {
                        expandGroup(position);
                        parentHolder.expandedView.setVisibility(View.VISIBLE);
                        animateArrow(ExpandableNotificationAdapter.this, 0, -180, parentHolder.arrow);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Notification.extras exists from API 19, which matches the KITKAT requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onBindChildViewHolder(ChildVH holder, int groupPosition, int childPosition) {
        NotificationChildViewHolder childViewHolder = (NotificationChildViewHolder) holder;
        // Each element is cast to StatusBarNotification, so the list must hold only those; any
        // other type throws ClassCastException.
        List<?> childs = notifications.get(groupPosition).getChildNotificationList();
        StatusBarNotification notifyItem = (StatusBarNotification) childs.get(childPosition);
        Notification notification = notifyItem.getNotification();
        Bundle extras = notification.extras;
        // getCharSequence yields null when the extra is missing.
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence content = extras.getCharSequence(Notification.EXTRA_TEXT);
        long when = notifyItem.getPostTime();
        // A null title or text leaves the TextView empty.
        childViewHolder.childTitle.setText(title);
        childViewHolder.childContent.setText(content);
        try {
            // A ParseException from the format round trip is printed, and the time view keeps
            // whatever text it had before.
            childViewHolder.childTime.setText(formatTime(when, "HH:mm"));
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }


    public static void animateArrow(ExpandableNotificationAdapter adapter, float start, float end, final View iv) {
        adapter.animateRotation(start, end, iv);
    }

    /**
     * Rotates the up/down arrow in place.
     *
     * @param from The start value of the animation.
     * @param end  The value the arrow should end with.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void animateRotation(float from, float end, final View iv) {
        // Runs for 500 ms with deceleration and writes each intermediate float straight into the
        // view's rotation; going from 0 to -180 turns the arrow upside down.
        ValueAnimator animator = ValueAnimator.ofFloat(from, end);
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                iv.setRotation((Float) animation.getAnimatedValue());
            }
        });
        animator.start();

    }


    /**
     * Replaces the list reference without notifying, so the view updates only after a notify call.
     */
    public void setNotifications(List<NotificationBean> notifications) {
        this.notifications = notifications;
    }

    /**
     * Example: a time stamp at 14:05 local time formats to "14:05", is parsed back into a Date on
     * the epoch day at 14:05, then formats again to "14:05". With this pattern the round trip
     * returns the same text as a single format would.
     */
    public static String formatTime(long ms, String formatStr) throws ParseException {
        return formatDate(toDate(ms, formatStr), formatStr);
    }


    /**
     * Formatting and then parsing drops every field the pattern leaves out, so those fields fall
     * back to the epoch date.
     */
    public static Date toDate(long ms, String formatStr) throws ParseException {
        Date d = new Date(ms);
        String temp = formatDate(d, formatStr);
        return parseDate(temp, formatStr);
    }

    /**
     * 时间转换成字符串
     *
     * @param date 时间
     * @param fmt  格式化时间的形式
     * @return 格式化后的时间字符串
     */
    public static String formatDate(Date date, String fmt) {
        // Builds a new SimpleDateFormat on each call, using the default locale and time zone.
        return new SimpleDateFormat(fmt).format(date);
    }

    public static Date parseDate(String date, String fmt) throws ParseException {
        return new SimpleDateFormat(fmt).parse(date);
    }

}
