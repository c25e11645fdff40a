/*
 * Shows the clean-result screen by inflating its layout when the activity is created, and does
 * nothing else.
 */
package com.allatec.clean;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.pelbetec.boing.R;

public class CleanResultActivity extends AppCompatActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_clean_result);
  }
}
