package com.lanrano.alerto_sos;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.bean.InfoDataProvider;
import com.lanrano.alerto_sos.bean.InfoItem;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.databinding.ActivityLanguageInfoBinding;
import com.lanrano.alerto_sos.databinding.ItemInfoBinding;

import java.util.List;

/**
 * The intro pages shown once the language is picked: one image per page in the chosen language,
 * with a dot per page. Next turns the page, and on the last page (or Skip at any time) the start
 * goes on at MainActivity, which passes show_app_intro on to the personal-safety home.
 */
public class LanguageInfoActivity extends BaseActivity {

    private ActivityLanguageInfoBinding binding;
    private List<InfoItem> pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLanguageInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        pages = InfoDataProvider.getInfoList(new SharePref(this).getLanguage(), this);
        binding.viewPager.setAdapter(new PageAdapter());
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showDots(position);
            }
        });
        showDots(0);

        binding.btnNext.setOnClickListener(v -> {
            int next = binding.viewPager.getCurrentItem() + 1;
            if (next < pages.size()) {
                binding.viewPager.setCurrentItem(next);
            } else {
                startApp();
            }
        });
        binding.btnSkip.setOnClickListener(v -> startApp());
    }

    private void showDots(int current) {
        binding.layoutDots.removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            TextView dot = new TextView(this);
            dot.setText("\u25CF");
            dot.setTextSize(18);
            dot.setPadding(6, 0, 6, 0);
            dot.setTextColor(ContextCompat.getColor(this, i == current ? R.color.primary : R.color.light_gray));
            binding.layoutDots.addView(dot);
        }
    }

    private void startApp() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("show_app_intro", true);
        startActivity(intent);
        finish();
    }

    private final class PageAdapter extends RecyclerView.Adapter<PageAdapter.Page> {

        final class Page extends RecyclerView.ViewHolder {
            final ItemInfoBinding item;

            Page(ItemInfoBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }

        @NonNull
        @Override
        public Page onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Page(ItemInfoBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Page holder, int position) {
            holder.item.imgInfo.setImageResource(pages.get(position).imageRes);
        }

        @Override
        public int getItemCount() {
            return pages.size();
        }
    }
}
