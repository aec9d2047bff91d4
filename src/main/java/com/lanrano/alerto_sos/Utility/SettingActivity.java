package com.lanrano.alerto_sos.Utility;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The settings dialog as a screen of its own, for callers without an activity (the Shorts
 * overlay of the accessibility service). It closes with the dialog.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                finish();
            }
        }, false);
        if (savedInstanceState == null) {
            new SettingDialog().show(getSupportFragmentManager(), "settings");
        }
    }
}
