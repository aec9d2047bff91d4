package com.lanrano.alerto_sos.sos.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.sos.BackgroundTask.PhoneUnlockedService;
import com.lanrano.alerto_sos.sos.fragments.FragmentImage;

/**
 * Mobile security: the photos taken at each unlock while device security is on, with the button
 * that turns it on (paid) or off. It can be the app's home page, so it offers the home-page choice.
 */
public class ActivityMobileSecurity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_security);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.mobile_security);
        findViewById(R.id.btn_swap_view).setOnClickListener(v ->
                new DialogSetHomepage().show(getSupportFragmentManager(), "set_homepage"));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, FragmentImage.getInstance(PhoneUnlockedService.TYPE_UNLOCK))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
