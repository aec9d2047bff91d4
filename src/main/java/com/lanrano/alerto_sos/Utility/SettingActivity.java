package com.lanrano.alerto_sos.Utility;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The settings as a screen of their own, for places that are not an activity of the app (the
 * Shorts blocking overlay): SettingDialog's content fills the screen, and closing it (Ok) closes
 * the screen.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (f instanceof SettingDialog && !isChangingConfigurations()) finish();
            }
        }, false);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SettingDialog()).commit();
        }
    }
}
