package com.lanrano.alerto_sos.sos;

import static com.lanrano.alerto_sos.sos.SosFixtures.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.widget.ImageView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.sos.activity.ActivityImageVIew;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageViewTest {

    private static ActivityImageVIew open(String image) {
        Intent intent = new Intent(app(), ActivityImageVIew.class).putExtra("image", image).putExtra("display_name", "News");
        return Robolectric.buildActivity(ActivityImageVIew.class, intent).setup().get();
    }

    /** A picture handed over as Base64 text shows full size and turns a quarter per tap. */
    @Test
    public void aPictureShowsAndTurns() {
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        ActivityImageVIew screen = open(Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));

        ImageView image = screen.findViewById(R.id.imageView);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
        screen.findViewById(R.id.imageViewrotate).performClick();
        assertEquals(90f, image.getRotation(), 0f);
        assertEquals("News", screen.getTitle().toString());
    }

    @Test
    public void textThatIsNotBase64ShowsNothing() {
        ActivityImageVIew screen = open("%%% not base64 %%%");

        assertNull(((ImageView) screen.findViewById(R.id.imageView)).getDrawable());
        assertEquals("Image not available", ShadowToast.getTextOfLatestToast());
    }
}
