/*
 * The common base of the app's screens. The screens reach through it only what AppCompatActivity
 * gives (the app bar, fragments, the app's chosen language set with AppCompatDelegate), so it adds
 * no members of its own.
 */
package com.lanrano.alerto_sos.Utility;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
