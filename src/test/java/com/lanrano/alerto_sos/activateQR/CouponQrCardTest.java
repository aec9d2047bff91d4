package com.lanrano.alerto_sos.activateQR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.qrcodegeneration.QrTestSupport;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J27: the card of an activated sticker, saved to the gallery and shared. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CouponQrCardTest {
    private static final String LINK = "https://qr.service.example/SOSMessage.aspx?id=SC000321";
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshFileProvider() {
        QrTestSupport.freshFileProvider();
    }

    private QRDisplayFromCouponActivity open(String link) throws InterruptedException {
        Intent intent = new Intent(app, QRDisplayFromCouponActivity.class)
                .putExtra(QRDisplayFromCouponActivity.EXTRA_QR_LINK, link)
                .putExtra(QRDisplayFromCouponActivity.EXTRA_SCRATCH_CODE, "SC000321")
                .putExtra(QRDisplayFromCouponActivity.EXTRA_PURPOSE_NAME, "MH12 CD 4321");
        QRDisplayFromCouponActivity card = Robolectric.buildActivity(QRDisplayFromCouponActivity.class, intent).setup().get();
        for (int i = 0; i < 500 && card.findViewById(R.id.progressQR).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return card;
    }

    private static List<String> qrIn(File png) throws IOException {
        return QrTestSupport.qrTextsInImage(png);
    }

    @Test
    public void theCardScansToTheStickersLinkWhenSavedOrShared() throws Exception {
        QrTestSupport.MediaStoreStandIn media = QrTestSupport.installMediaStore(storage.getRoot());
        QRDisplayFromCouponActivity card = open(LINK);
        assertEquals(Collections.singletonList(LINK), QrTestSupport.decode((ImageView) card.findViewById(R.id.ivQRCode)));

        card.findViewById(R.id.btnDownloadQR).performClick();
        assertEquals("Saved to gallery", ShadowToast.getTextOfLatestToast());
        File saved = media.files.values().iterator().next();
        assertTrue(saved.getPath().contains("Pictures/SafetyQR"));
        assertEquals(Collections.singletonList(LINK), qrIn(saved));

        card.findViewById(R.id.btnShareQR).performClick();
        Intent chooser = shadowOf(card).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Scan this QR: " + LINK, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Collections.singletonList(LINK), qrIn(new File(app.getCacheDir(), "SafetyQR_share.png")));
    }

    @Test
    public void withoutALinkTheCardClosesAndNothingCanBeSaved() throws Exception {
        QRDisplayFromCouponActivity card = open("");
        assertEquals("No QR link available", ShadowToast.getTextOfLatestToast());
        assertTrue(card.isFinishing());
    }
}
