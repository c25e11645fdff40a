/*
 * Screen that only shows the activity_agree layout; it has no logic of its own.
 */
package com.pelbetec.boing;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class AgreeActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agree);
    }
}
