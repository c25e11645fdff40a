/*
 * Activity that only inflates activity_notify_list. It binds no views and reads no intent data.
 */
package com.mobile.clean.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.pelbetec.boing.R;

public class NotifyListActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_list);
    }
}
