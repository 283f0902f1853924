package com.brinenex.phonebooster.zenrorel;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import base.ActivityHost;

import tasks.FinishActivityRunnable;

public class ThankYouActivity extends ActivityHost {
  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_thanks);
    TextView textViewVersion = findViewById(R.id.textViewVersion);
    // Shows the app name and the fixed version string with one space between them.
    // FinishActivityRunnable is then posted to run after 1500 ms.
    textViewVersion.setText(String.format("%s %s", getString(R.string.app_name), "1.0.9"));
    (new Handler()).postDelayed(new FinishActivityRunnable(this), 1500L);
  }
}
