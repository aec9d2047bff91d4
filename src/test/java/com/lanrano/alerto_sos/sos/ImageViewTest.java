package com.lanrano.alerto_sos.sos;

import static com.lanrano.alerto_sos.WithBackend.waitFor;
import static com.lanrano.alerto_sos.sos.SosFixtures.app;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Base64;
import android.widget.ImageView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.sos.activity.ActivityImageVIew;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    /** A picture handed over by its address, as a help description's is, fills the width and turns. */
    @Test
    public void anAddressShowsItsPicture() throws Exception {
        File file = new File(app().getCacheDir(), "help.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ActivityImageVIew screen = open(Uri.fromFile(file).toString());

        ImageView image = screen.findViewById(R.id.imageView);
        waitFor(() -> image.getDrawable() != null);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(image.getWidth(), shown.getWidth());
        assertEquals(image.getWidth() * 0.75, shown.getHeight(), 1);
        screen.findViewById(R.id.imageViewrotate).performClick();
        assertEquals(90f, image.getRotation(), 0f);
    }
}
