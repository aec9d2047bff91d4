/*
 * Supplies a ViewPager2 with three FragmentNews pages, for categories "1", "2" and "3", each built
 * with the current download flag. Created and restored fragments are remembered by position, so
 * notifyFragmentsToRefresh can ask every attached page to reload. Item ids equal positions, which
 * keeps the fragment tags predictable.
 */
package com.lanrano.alerto_sos.help.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.HashMap;
import java.util.Map;

public class PagerAdapter extends FragmentStateAdapter {

    boolean isDownload;
    /**
     * Maps position to fragment. Entries may point to fragments that are no longer attached, so
     * readers check isAdded.
     */
    private Map<Integer, FragmentNews> fragmentMap = new HashMap<>();
    private FragmentManager fragmentManager;

    public PagerAdapter(FragmentActivity fa, boolean isDownload) {
        super(fa);
        this.isDownload = isDownload;
        this.fragmentManager = fa.getSupportFragmentManager();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        FragmentNews fragment;
        switch (position) {
            case 0:
                fragment = FragmentNews.getInstance("1", isDownload);
                break;
            case 1:
                fragment = FragmentNews.getInstance("2", isDownload);
                break;
            default:
                fragment = FragmentNews.getInstance("3", isDownload);
        }

        // Store reference to created fragment
        fragmentMap.put(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    /**
     * Affects only pages created after this call; existing fragments keep the flag they were built
     * with.
     */
    public void updateDownloadState(boolean isDownload) {
        this.isDownload = isDownload;
    }

    // Method to notify all fragments to refresh their data
    public void notifyFragmentsToRefresh() {
        // Pick up fragments restored by the FragmentManager without createFragment being called
        for (int i = 0; i < getItemCount(); i++) {
            // FragmentStateAdapter tags each fragment with "f" plus its item id, and getItemId
            // returns the position. This lookup therefore finds pages the FragmentManager
            // recreated on its own.
            Fragment restored = fragmentManager.findFragmentByTag("f" + getItemId(i));
            if (restored instanceof FragmentNews) {
                fragmentMap.put(i, (FragmentNews) restored);
            }
        }
        for (Map.Entry<Integer, FragmentNews> entry : fragmentMap.entrySet()) {
            FragmentNews fragment = entry.getValue();
            if (fragment != null && fragment.isAdded()) {
                fragment.refreshData(true);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Matches getItemId: ids 0 to 2 are the only valid ones.
     */
    @Override
    public boolean containsItem(long itemId) {
        return itemId >= 0 && itemId < getItemCount();
    }
}
