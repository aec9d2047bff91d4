package com.lanrano.alerto_sos.childSafety;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.View;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The Shorts overlay as the accessibility service raises it: a full-screen window whose buttons
 * hide it and report to the service; its settings icon opens the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class YouTubeShortsBlockingOverlayTest {

    @Test
    public void theOverlayReportsItsButtonsAndOpensSettings() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> heard = new ArrayList<>();
        YouTubeShortsBlockingOverlay overlay = new YouTubeShortsBlockingOverlay(app, new YouTubeShortsBlockingOverlay.BlockingCallback() {
            @Override
            public void onDismiss() {
                heard.add("dismiss");
            }

            @Override
            public void onCloseYouTube() {
                heard.add("close");
            }

            @Override
            public void onDisableBlocking() {
                heard.add("disable");
            }
        });
        overlay.show(false);
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        View window = windows.getViews().get(0);
        assertEquals(View.VISIBLE, window.findViewById(R.id.dismissBtn).getVisibility());
        window.findViewById(R.id.dismissBtn).performClick();
        assertEquals(0, windows.getViews().size());

        overlay.show(true);
        assertEquals(View.GONE, window.findViewById(R.id.dismissBtn).getVisibility());
        window.findViewById(R.id.img_setting).performClick();
        assertEquals(List.of("dismiss", "close"), heard);
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
