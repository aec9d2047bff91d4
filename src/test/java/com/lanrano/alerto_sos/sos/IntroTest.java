package com.lanrano.alerto_sos.sos;

import static com.lanrano.alerto_sos.sos.SosFixtures.app;
import static com.lanrano.alerto_sos.sos.SosFixtures.signIn;
import static com.lanrano.alerto_sos.sos.SosFixtures.startProviders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.lanrano.alerto_sos.MainActivity;
import com.lanrano.alerto_sos.sos.activity.ActivitySOSAlert;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    private static ActivitySOSAlert openHomeAskingForTheIntro() {
        Intent home = new Intent(app(), ActivitySOSAlert.class).putExtra("show_app_intro", true);
        return Robolectric.buildActivity(ActivitySOSAlert.class, home).setup().get();
    }

    /** Asked for, the intro shows its three slides once; finishing it returns to the app. */
    @Test
    public void theIntroShowsItsSlidesOnce() {
        startProviders();
        signIn("9100000201");
        Intent intro = shadowOf(openHomeAskingForTheIntro()).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());

        IntroActivity slides = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = slides.findViewById(com.github.appintro.R.id.view_pager);
        assertEquals(3, pager.getAdapter().getItemCount());
        slides.findViewById(com.github.appintro.R.id.done).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(slides).getNextStartedActivity().getComponent().getClassName());
        assertFalse(IntroActivity.shouldShowIntro(app()));

        assertNull(shadowOf(openHomeAskingForTheIntro()).getNextStartedActivity());
    }
}
