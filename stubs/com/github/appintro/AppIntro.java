// Stand-in for com.github.appintro.AppIntro (the AppIntro library, served by no registry here): an
// activity that pages the slides added with addSlide in a ViewPager2 above a bar of Skip, Next and
// Done buttons (R.id.skip, R.id.next, R.id.done); Next turns the page, Done shows on the last page,
// and Skip and Done call onSkipPressed and onDonePressed with the slide on screen.
package com.github.appintro;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public abstract class AppIntro extends AppCompatActivity {
    private final List<Fragment> slides = new ArrayList<>();
    private ViewPager2 pager;
    private FragmentStateAdapter adapter;
    private Button skip;
    private Button next;
    private Button done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout background = new LinearLayout(this);
        background.setId(R.id.background);
        background.setOrientation(LinearLayout.VERTICAL);

        pager = new ViewPager2(this);
        pager.setId(R.id.view_pager);
        adapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return slides.get(position);
            }

            @Override
            public int getItemCount() {
                return slides.size();
            }
        };
        pager.setAdapter(adapter);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateButtons();
            }
        });
        background.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        skip = button(bar, R.id.skip, "Skip");
        next = button(bar, R.id.next, "Next");
        done = button(bar, R.id.done, "Done");
        skip.setOnClickListener(v -> onSkipPressed(currentSlide()));
        next.setOnClickListener(v -> pager.setCurrentItem(pager.getCurrentItem() + 1));
        done.setOnClickListener(v -> onDonePressed(currentSlide()));
        background.addView(bar);

        setContentView(background);
        updateButtons();
    }

    private Button button(LinearLayout bar, int id, String text) {
        Button button = new Button(this);
        button.setId(id);
        button.setText(text);
        bar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    private Fragment currentSlide() {
        return slides.isEmpty() ? null : slides.get(pager.getCurrentItem());
    }

    private void updateButtons() {
        boolean last = pager.getCurrentItem() >= slides.size() - 1;
        next.setVisibility(last ? View.GONE : View.VISIBLE);
        done.setVisibility(last ? View.VISIBLE : View.GONE);
    }

    protected void addSlide(Fragment fragment) {
        slides.add(fragment);
        adapter.notifyItemInserted(slides.size() - 1);
        updateButtons();
    }

    protected void setSkipText(CharSequence text) {
        skip.setText(text);
    }

    protected void setDoneText(CharSequence text) {
        done.setText(text);
    }

    protected void onSkipPressed(Fragment currentFragment) {
    }

    protected void onDonePressed(Fragment currentFragment) {
    }
}
