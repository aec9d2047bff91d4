/*
 * ViewPager2 adapter for a community screen with exactly two pages. Position 0 builds the members
 * fragment, and every other position builds the places fragment. Both are created for the
 * community id given at construction.
 */
package com.lanrano.alerto_sos.circle.geofence;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class TabsPagerAdapter extends FragmentStateAdapter {

    int communityID;

    public TabsPagerAdapter(@NonNull FragmentActivity fragmentActivity, int communityID) {
        super(fragmentActivity);
        this.communityID = communityID;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // getItemCount returns 2, so the else branch only ever serves position 1.
        if (position == 0) {
            return MembersFragment.getInstance(communityID);
        } else {
            return PlacesFragment.getInstance(communityID);
        }
    }

    @Override
    public int getItemCount() {
        return 2; // Two tabs: Members and Places
    }
}
