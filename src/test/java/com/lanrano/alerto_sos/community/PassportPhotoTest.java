package com.lanrano.alerto_sos.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.community.ui.ActivityCustomCrop;
import com.lanrano.alerto_sos.community.ui.ActivityPhotoSizeSelector;
import com.lanrano.alerto_sos.qrcodegeneration.QrTestSupport;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The passport-photo maker (the hub's "crop photo"): a gallery photo cropped to 2 x 2 in and saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PassportPhotoTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aGalleryPhotoIsCroppedToTheChosenSizeAndSavedToTheGallery() throws Exception {
        QrTestSupport.MediaStoreStandIn gallery = QrTestSupport.installMediaStore(new File(app.getFilesDir(), "gallery"));
        File photo = new File(app.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap bitmap = Bitmap.createBitmap(800, 1000, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(90, 120, 200));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ActivityPhotoSizeSelector selector = Robolectric.buildActivity(ActivityPhotoSizeSelector.class).setup().get();
        ShadowActivity shadow = shadowOf(selector);
        selector.findViewById(R.id.btnProcess).performClick();
        selector.findViewById(R.id.cardSize2x2).performClick();
        selector.findViewById(R.id.cardBgDontRemove).performClick();
        selector.findViewById(R.id.btnGallery).performClick();
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(View.VISIBLE, selector.findViewById(R.id.btnProcess).getVisibility());

        selector.findViewById(R.id.btnProcess).performClick();
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(600, crop.getIntExtra("extra_target_width", 0));
        assertEquals("2.0 in", crop.getStringExtra("extra_label_height"));
        ActivityCustomCrop cropper = Robolectric.buildActivity(ActivityCustomCrop.class, crop).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        cropper.findViewById(R.id.btnRotate).performClick();
        cropper.findViewById(R.id.btnNext).performClick();
        assertTrue(cropper.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Intent cropped = shadowOf(cropper).getResultIntent();
        File croppedFile = new File(((Uri) cropped.getParcelableExtra("extra_cropped_uri")).getPath());
        assertTrue(croppedFile.length() > 0);

        shadow.receiveResult(crop, Activity.RESULT_OK, cropped);
        assertEquals("600 Px", ((TextView) selector.findViewById(R.id.tvProcessedWidth)).getText().toString());
        selector.findViewById(R.id.btnSave).performClick();
        AlertDialog save = (AlertDialog) ShadowDialog.getLatestDialog();
        save.findViewById(R.id.btnDialogSave).performClick();
        assertEquals("Enter a file name", ((EditText) save.findViewById(R.id.etFileName)).getError().toString());
        ((EditText) save.findViewById(R.id.etFileName)).setText("passport");
        save.findViewById(R.id.btnDialogSave).performClick();

        assertEquals("Saved to your Gallery", ShadowToast.getTextOfLatestToast());
        File saved = gallery.files.values().iterator().next();
        assertEquals("passport.jpg", saved.getName());
        assertTrue(saved.getPath().contains("Pictures/AlertoSOS"));
        assertTrue(Files.size(saved.toPath()) > 0);
        assertEquals(View.GONE, selector.findViewById(R.id.btnSave).getVisibility());
    }
}
