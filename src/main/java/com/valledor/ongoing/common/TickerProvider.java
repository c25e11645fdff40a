package com.valledor.ongoing.common;

import android.content.Context;

import com.valledor.ongoing.R;

/**
 * The ticker text of the ongoing notification.
 */
public class TickerProvider {

    public static String getTicker(Context context) {
        return context.getString(R.string.ongoing_ticker);
    }
}
