package com.lanrano.alerto_sos.help.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/**
 * The video-help dialog (help/ui/VideoDialogFragment) for a news video with the help desk's
 * numbers; no screen of the app shows it, so the test hosts it.
 */
public class VideoDialogTest extends WithBackend {

    @Test
    public void theDialogShowsTheVideoAndTheHelpDeskNumbers() throws Exception {
        JsonObject video = new JsonObject();
        video.addProperty("Type", "3");
        video.addProperty("Heading", "Set up your guardians");
        video.addProperty("Details", "");
        video.addProperty("Images", "");
        video.addProperty("VideoUrl", "https://www.youtube.com/watch?v=guard000001");
        int newsId = Integer.parseInt(Store.text(Store.insert("News", video), "ServerId"));
        JsonObject desk = new JsonObject();
        desk.addProperty("MobileNo", "9000000052");
        Store.insert("SupportDesk", desk);
        try {
            showAndUse(newsId);
        } finally {
            Store.rows("SupportDesk").remove(desk);
        }
    }

    private void showAndUse(int newsId) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoDialogFragment dialog = VideoDialogFragment.getInstance(2, newsId);
        dialog.show(host.getSupportFragmentManager(), "video");
        shadowOf(Looper.getMainLooper()).idle();
        View view = dialog.requireView();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing())
                && ((TextView) view.findViewById(R.id.txtv_help)).length() > 0);
        assertEquals("Set up your guardians", ((TextView) view.findViewById(R.id.txtv_description)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.video_thumbnail).getVisibility());
        String numbers = ((TextView) view.findViewById(R.id.txtv_help)).getText().toString();

        view.findViewById(R.id.imgcall).performClick();
        assertEquals("tel:" + numbers, shadowOf(host).getNextStartedActivity().getDataString());

        view.findViewById(R.id.imgv_thumbnail).performClick();
        Intent play = shadowOf(host).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("guard000001", play.getStringExtra("video"));
    }
}
