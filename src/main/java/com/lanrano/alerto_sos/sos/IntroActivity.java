/*
 * Runs a three-slide onboarding carousel on AppIntro and then hands off to MainActivity. Pressing
 * Skip or Done goes through launchMainActivityAndFinish, which sets a boolean flag in the private
 * "AppPrefs" preferences file and then finishes. The static shouldShowIntro reads that same flag,
 * so a caller can decide whether to start this activity at all. The two constants are the only
 * link between the writer and the reader of the flag, so they must stay in step.
 */
package com.lanrano.alerto_sos.sos;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.lanrano.alerto_sos.MainActivity;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.sos.fragments.FullScreenImageFragment;
import com.github.appintro.AppIntro;

public class IntroActivity extends AppIntro {

    private static final String PREFS_NAME = "AppPrefs";
    private static final String PREF_KEY_INTRO_SHOWN = "isIntroShown";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing lets content go behind the status and navigation bars. The insets
        // listener below undoes that for the AppIntro background view.
        EdgeToEdge.enable(this);
        // Labels for the Skip and Done buttons
        setSkipText("Skip");
        setDoneText("Finish");

        // Slides appear in the order they are added, so ic_slide_1 is shown first.
        addSlide(FullScreenImageFragment.newInstance(R.drawable.ic_slide_1));
        addSlide(FullScreenImageFragment.newInstance(R.drawable.ic_slide_2));
        addSlide(FullScreenImageFragment.newInstance(R.drawable.ic_slide_3));

        // Pads the background view by the system bar insets so that slides and the Skip/Done
        // buttons are not hidden under the bars. The insets are returned unconsumed so that child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(com.github.appintro.R.id.background), (v, insets) -> {
                    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                    return insets;
                }
        );
    }


    @Override
    protected void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // The toast uses the application context because this activity finishes inside the call
        // above.
        launchMainActivityAndFinish();
        Toast.makeText(getApplicationContext(), "Intro Skipped!", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        launchMainActivityAndFinish();
        Toast.makeText(getApplicationContext(), "Intro Finished!", Toast.LENGTH_SHORT).show();
    }

    // Launch MainActivity and finish the intro screen
    private void launchMainActivityAndFinish() {
        // Remember in SharedPreferences that the intro has been shown
        SharedPreferences preferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREF_KEY_INTRO_SHOWN, true);  // Mark intro as shown
        // apply() writes to disk in the background, but the in-memory value is updated at once, so
        // a shouldShowIntro call in the same process already sees true.
        editor.apply();

        // Launch MainActivity
        Intent intent = new Intent(IntroActivity.this, MainActivity.class);
        startActivity(intent);
        // Finishing takes the intro off the back stack, so pressing back in MainActivity does not
        // return here.
        finish();  // Close the current activity
    }

    // Check if intro should be shown
    public static boolean shouldShowIntro(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // The flag defaults to false when it has never been written, so on a fresh install this
        // returns true and the intro is shown.
        return !preferences.getBoolean(PREF_KEY_INTRO_SHOWN, false);  // Returns true if intro hasn't been shown yet
    }


}
