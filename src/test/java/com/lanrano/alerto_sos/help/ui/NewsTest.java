package com.lanrano.alerto_sos.help.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** News, videos and testimonials (help/ui/ActivityTestimonial), opened from the menu's testimonial row. */
public class NewsTest extends WithBackend {

    private static void news(String type, String heading, String videoUrl) {
        JsonObject item = new JsonObject();
        item.addProperty("Type", type);
        item.addProperty("Heading", heading);
        item.addProperty("Details", "Details of " + heading);
        item.addProperty("Images", "");
        item.addProperty("VideoUrl", videoUrl);
        Store.insert("News", item);
    }

    /** The list of one tab, once its download has answered. */
    private static RecyclerView tab(ActivityTestimonial activity, int position) throws Exception {
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(position, false);
        View root = activity.findViewById(R.id.main);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerviewNewsAndTestimonial);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void eachTabShowsItsItemsAndAVideoPlays() throws Exception {
        news("2", "Safety camp in Pune", "");
        news("3", "Raising an SOS", "https://youtu.be/vid00000001");
        ActivityTestimonial activity = Robolectric.buildActivity(ActivityTestimonial.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityTestimonial.class)).setup().get();

        RecyclerView newsList = tab(activity, 0);
        // the tab's search box is in the toolbar
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).getActionView().findViewById(R.id.searchView));
        assertEquals("Safety camp in Pune", ((TextView) newsList.getChildAt(0).findViewById(R.id.txtTitle)).getText().toString());

        RecyclerView videos = tab(activity, 1);
        assertEquals("Raising an SOS", ((TextView) videos.getChildAt(0).findViewById(R.id.txtTitle)).getText().toString());
        videos.getChildAt(0).findViewById(R.id.imageView).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("vid00000001", play.getStringExtra("video"));
    }

    @Test
    public void aTabWithNothingNewSaysSo() throws Exception {
        ActivityTestimonial activity = Robolectric.buildActivity(ActivityTestimonial.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityTestimonial.class)).setup().get();
        RecyclerView testimonials = tab(activity, 2);
        assertEquals("No more record to download", ShadowToast.getTextOfLatestToast());
        assertEquals(0, testimonials.getAdapter().getItemCount());
    }
}
