package com.lanrano.alerto_sos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/**
 * The launcher example (README): does the host's part and no more. Starts the backend stand-in,
 * sends the LAUNCHER intent as the home screen does, follows the screens the app opens until one
 * stays, prints that screen's texts and enabled controls, and writes a picture of its views to
 * target/launch-screen.png (each view's box, background colour and text, drawn with java.awt,
 * since the host renders no pixels here). Run: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Backend.start();
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        for (int hop = 0; intent != null && hop < 10; hop++) {
            screen = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            System.out.println("started " + screen.getClass().getName());
            intent = null;
            // the app may wait for the server before it moves on
            for (long end = System.currentTimeMillis() + 5_000; intent == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(screen).getNextStartedActivity();
                if (intent == null && !screen.isFinishing()) break;
            }
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("screen reached: " + screen.getClass().getName());
        print(root);
        File png = new File("target/launch-screen.png");
        ImageIO.write(picture(root), "png", png);
        System.out.println("picture: " + png.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        return (Class<? extends Activity>) Class.forName(name);
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            boolean control = view.isClickable() || view instanceof EditText || view instanceof CompoundButton;
            String label = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "(" + text.getHint() + ")" : "";
            if (control && view.isEnabled()) {
                System.out.println("  [control] " + view.getClass().getSimpleName() + " " + label
                        + (view instanceof CompoundButton && ((CompoundButton) view).isChecked() ? " (checked)" : ""));
            } else if (label.length() > 0) {
                System.out.println("  " + label);
            }
        } else if (view.isClickable() && view.isEnabled() && view.getContentDescription() != null) {
            System.out.println("  [control] " + view.getClass().getSimpleName() + " " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    private static BufferedImage picture(View root) {
        BufferedImage image = new BufferedImage(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        draw(g, root);
        g.dispose();
        return image;
    }

    private static void draw(Graphics2D g, View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getBackground() instanceof ColorDrawable) {
            g.setColor(new Color(((ColorDrawable) view.getBackground()).getColor(), true));
            g.fillRect(at[0], at[1], view.getWidth(), view.getHeight());
        }
        g.setColor(Color.LIGHT_GRAY);
        g.drawRect(at[0], at[1], view.getWidth() - 1, view.getHeight() - 1);
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            g.setColor(new Color(((TextView) view).getCurrentTextColor(), true));
            g.drawString(((TextView) view).getText().toString(), at[0] + 4, at[1] + Math.min(view.getHeight() - 4, 16));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) draw(g, ((ViewGroup) view).getChildAt(i));
        }
    }
}
