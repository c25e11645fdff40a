/*
 * The user center screen; it only shows the activity_user_center layout and has no logic of its
 * own.
 */
package com.pelbetec.boing;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * "我的" Activity;
 */
public class UserCenterActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
    }
}
