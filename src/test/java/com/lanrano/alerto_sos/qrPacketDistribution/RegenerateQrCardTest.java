package com.lanrano.alerto_sos.qrPacketDistribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.qrcodegeneration.QrTestSupport;
import com.lanrano.alerto_sos.qrcodegeneration.ShadowPdfDocument;

import java.io.File;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import backend.QrPart;
import backend.Store;

/** J23: printing the card of one sticker again, nine to an A4 page. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPdfDocument.class)
public class RegenerateQrCardTest extends WithBackend {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshFileProvider() {
        QrTestSupport.freshFileProvider();
    }

    private ActivityRegenerateQrCard open(String scratchCode) {
        return Robolectric.buildActivity(ActivityRegenerateQrCard.class,
                new Intent(app, ActivityRegenerateQrCard.class)
                        .putExtra(ActivityRegenerateQrCard.EXTRA_SCRATCH_CODE, scratchCode)).setup().get();
    }

    @Test
    public void theSheetHoldsNineCardsThatScanToTheSticker() throws Exception {
        String code = Store.text(QrPart.newScratchCode("9000000151", "2"), "Scratchcode");
        String link = QrPart.SCAN_PAGE + code;
        ActivityRegenerateQrCard card = open(code);
        waitFor(() -> card.findViewById(R.id.btnCreatePdf).isEnabled());
        assertEquals(Collections.singletonList(link), QrTestSupport.decode((ImageView) card.findViewById(R.id.ivQrCode)));

        card.findViewById(R.id.btnCreatePdf).performClick();
        File pdf = new File(app.getCacheDir(), "AlertoQR_" + code + "_9up.pdf");
        assertEquals(1, QrTestSupport.pageCount(pdf));
        assertEquals(Collections.singletonList(link), QrTestSupport.qrTextsOnPage(pdf, 0));
        Intent viewer = shadowOf(card).getNextStartedActivity();
        assertEquals("application/pdf", viewer.getType());
    }

    @Test
    public void anUnknownCodeShowsTheServersAnswerAndNoPdf() throws Exception {
        ActivityRegenerateQrCard card = open("SC-NOPE");
        waitFor(() -> card.findViewById(R.id.progressQR).getVisibility() == View.GONE);
        assertEquals("Scratch code not found", ShadowToast.getTextOfLatestToast());
        assertFalse(card.findViewById(R.id.btnCreatePdf).isEnabled());
    }
}
