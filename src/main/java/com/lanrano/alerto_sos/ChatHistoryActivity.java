package com.lanrano.alerto_sos;

import android.os.Bundle;

import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.adapter.ChatPagerAdapter;
import com.lanrano.alerto_sos.childSafety.apis.DownloadChatHistory;
import com.lanrano.alerto_sos.childSafety.beans.ParentBean;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.databinding.ActivityChatHistoryBinding;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;

import java.util.ArrayList;

/**
 * The parent's Chat History: downloads each child's chats, then shows one tab per child
 * (ChatPagerAdapter) with the messages that child's phone received.
 */
public class ChatHistoryActivity extends BaseActivity {

    private ActivityChatHistoryBinding binding;
    private ArrayList<ParentBean> al_child_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        setTitle(R.string.chat_history);
        String me = new SharedPrefManager(this).getUserLogin().getPhoneNumber();
        al_child_list = new ParentDetailsManager(this).getParentChilds(me);
        download(0);
    }

    /**
     * Downloads the chats of child i, then of the next; after the last, shows the tabs.
     */
    private void download(int i) {
        if (isDestroyed()) {
            return;
        }
        if (i == al_child_list.size()) {
            binding.pager.setAdapter(new ChatPagerAdapter(getSupportFragmentManager(), al_child_list, this));
            binding.tabLayout.setupWithViewPager(binding.pager);
            return;
        }
        new DownloadChatHistory(this, al_child_list.get(i).getChild_mobNo(), () -> download(i + 1)).execute();
    }
}
