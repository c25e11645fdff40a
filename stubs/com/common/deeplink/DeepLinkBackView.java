// Stand-in for the maker's deep-link library: a "back to" button naming the app that opened this one; a tap
// hands its back URL to the listener.
package com.common.deeplink;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class DeepLinkBackView extends TextView {
    private String backUrl;
    private OnBackClickListener listener;

    public interface OnBackClickListener {
        void onBackClick(String url);
    }

    public DeepLinkBackView(Context context) {
        this(context, null);
    }

    public DeepLinkBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.parseColor("#99000000"));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBackClick(backUrl);
                }
            }
        });
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        this.listener = listener;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public String getBackUrl() {
        return backUrl;
    }

    /** Shows "< name". */
    public void setBackName(String name) {
        setText("< " + (name == null ? "" : name));
    }
}
