package com.lanrano.alerto_sos.help.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * News, videos and testimonials, one tab each (FragmentNews of type "1", "2", "3"). Each tab shows
 * what is stored and downloads what is newer; refresh downloads every open tab again from the
 * start.
 */
public class ActivityTestimonial extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testimonial);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.news_and_testimonial));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewPager2 viewPager = findViewById(R.id.viewPager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        PagerAdapter pagerAdapter = new PagerAdapter(this, false);
        viewPager.setAdapter(pagerAdapter);
        int[] titles = {R.string.news, R.string.videos, R.string.testimonials};
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(titles[position])).attach();

        findViewById(R.id.ivRefresh).setOnClickListener(v -> {
            pagerAdapter.updateDownloadState(true);
            pagerAdapter.notifyFragmentsToRefresh();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
