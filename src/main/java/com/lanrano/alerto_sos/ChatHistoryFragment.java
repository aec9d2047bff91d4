package com.lanrano.alerto_sos;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.Utility.AppType;
import com.lanrano.alerto_sos.bean.ChatHistoryBean;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.databinding.FragmentChatHistoryBinding;
import com.lanrano.alerto_sos.databinding.ItemChatHistoryBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * One child's page of chat history (ChatPagerAdapter): the messages the child received, newest
 * first, narrowed to one app (WhatsApp, Instagram, Telegram, Facebook) and to a date range.
 */
public class ChatHistoryFragment extends Fragment {
    private static final String ARG_CHILD_ID = "child_id";

    private FragmentChatHistoryBinding binding;
    private List<ChatHistoryBean> chats = new ArrayList<>();
    private final List<ChatHistoryBean> shown = new ArrayList<>();
    private String fromDate = "", toDate = "";

    public static Fragment newInstance(int childId) {
        ChatHistoryFragment fragment = new ChatHistoryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CHILD_ID, childId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentChatHistoryBinding.inflate(inflater, container, false);
        String childMobile = new ParentDetailsManager(requireContext())
                .getChildData(String.valueOf(requireArguments().getInt(ARG_CHILD_ID))).getChild_mobNo();
        if (childMobile != null) chats = new DatabaseHelper(requireContext()).getChatsByChildMobile(childMobile);

        binding.recyclerChat.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerChat.setAdapter(new ChatAdapter());
        binding.rbAll.setChecked(true);
        binding.rgAppFilter.setOnCheckedChangeListener((group, checkedId) -> filter());
        binding.btnFromDate.setOnClickListener(v -> pickDate(true));
        binding.btnToDate.setOnClickListener(v -> pickDate(false));
        binding.btnClearDate.setOnClickListener(v -> {
            fromDate = "";
            toDate = "";
            filter();
        });
        filter();
        return binding.getRoot();
    }

    private void pickDate(boolean from) {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(requireContext(), (view, year, month, day) -> {
            String date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
            if (from) fromDate = date;
            else toDate = date;
            filter();
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** The app whose messages the filter keeps, or null for all. */
    private AppType app() {
        int checked = binding.rgAppFilter.getCheckedRadioButtonId();
        if (checked == R.id.rbWhatsApp) return AppType.WHATSAPP;
        if (checked == R.id.rbInstagram) return AppType.INSTAGRAM;
        if (checked == R.id.rbTelegram) return AppType.TELEGRAM;
        if (checked == R.id.rbFacebook) return AppType.FACEBOOK;
        return null;
    }

    private void filter() {
        AppType app = app();
        shown.clear();
        for (ChatHistoryBean chat : chats) {
            String day = chat.getReceivedDateTime() == null ? "" : chat.getReceivedDateTime();
            day = day.length() > 10 ? day.substring(0, 10) : day;
            if (app != null && AppType.fromPackage(chat.getAppSource()) != app) continue;
            if (!fromDate.isEmpty() && day.compareTo(fromDate) < 0) continue;
            if (!toDate.isEmpty() && day.compareTo(toDate) > 0) continue;
            shown.add(chat);
        }
        binding.tvDateRange.setText(fromDate.isEmpty() && toDate.isEmpty() ? getString(R.string.all_dates)
                : (fromDate.isEmpty() ? "…" : fromDate) + " – " + (toDate.isEmpty() ? "…" : toDate));
        binding.tvResultCount.setText(getString(R.string.messages_count, shown.size()));
        binding.layoutEmpty.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerChat.getAdapter().notifyDataSetChanged();
    }

    private final class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.Row> {

        final class Row extends RecyclerView.ViewHolder {
            final ItemChatHistoryBinding item;

            Row(ItemChatHistoryBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }

        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Row(ItemChatHistoryBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Row row, int position) {
            ChatHistoryBean chat = shown.get(position);
            String sender = chat.getSenderDetails() == null ? "" : chat.getSenderDetails();
            row.item.tvSender.setText(sender);
            row.item.tvAvatar.setText(sender.isEmpty() ? "?" : sender.substring(0, 1).toUpperCase(Locale.ROOT));
            row.item.tvMessage.setText(chat.getContent());
            row.item.tvTime.setText(chat.getReceivedDateTime());
            AppType app = AppType.fromPackage(chat.getAppSource());
            if (app != null) row.item.ivAppIcon.setImageResource(app.getIconRes());
            else row.item.ivAppIcon.setImageDrawable(null);
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }
}
