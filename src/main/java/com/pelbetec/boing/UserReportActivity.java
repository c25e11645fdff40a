/*
 * The user report screen; it only shows the activity_user_report layout and has no logic of its
 * own.
 */
package com.pelbetec.boing;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * 用户举报页面Activity;
 */
public class UserReportActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_report);
    }
}
