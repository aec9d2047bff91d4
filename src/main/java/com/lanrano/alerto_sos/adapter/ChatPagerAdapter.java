/*
 * Makes one page per ParentBean in a FragmentPagerAdapter. Each page is a ChatHistoryFragment
 * created from the bean's id parsed as an int, and its tab title is the child's name.
 */
package com.lanrano.alerto_sos.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanrano.alerto_sos.ChatHistoryFragment;
import com.lanrano.alerto_sos.childSafety.beans.ParentBean;

import java.util.ArrayList;

public class ChatPagerAdapter extends FragmentPagerAdapter {

    Activity activity;
    ArrayList<ParentBean> al_child_list;

    public ChatPagerAdapter(FragmentManager fm, ArrayList<ParentBean> al_child_list, Activity activity) {
        super(fm);
        this.al_child_list = al_child_list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // getId must hold a decimal integer, or Integer.parseInt throws NumberFormatException.
        // FragmentPagerAdapter calls this only when the fragment for a position does not exist
        // yet.
        return ChatHistoryFragment.newInstance(Integer.parseInt(al_child_list.get(position).getId()));
    }

    @Override
    public int getCount() {
        return al_child_list.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the same index as getItem, so each title matches its page.
        return al_child_list.get(position).getChild_name();
    }
}
