/*
 * The common base of the app's screens. The screens reach through it what AppCompatActivity
 * gives (the app bar, fragments, the app's chosen language set with AppCompatDelegate), and
 * destroy(), which a screen that holds something outside its own lifecycle (a window it added
 * itself, like the Shorts blocking overlay) overrides to let it go.
 */
package com.lanrano.alerto_sos.Utility;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    public void destroy() {
    }
}
