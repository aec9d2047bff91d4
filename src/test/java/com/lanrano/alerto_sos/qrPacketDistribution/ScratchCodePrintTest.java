package com.lanrano.alerto_sos.qrPacketDistribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import android.widget.TextView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.qrcodegeneration.QrTestSupport;
import com.lanrano.alerto_sos.qrcodegeneration.ShadowPdfDocument;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.QrPart;
import backend.Store;

/** J6–J8: a distributor's scratch codes, printing some of them as a sticker sheet. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPdfDocument.class)
public class ScratchCodePrintTest extends WithBackend {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void printedStickersAreMarkedAndTheirSheetScansToTheirLinks() throws Exception {
        String distributor = "9000000121";
        List<String> links = new ArrayList<>();
        for (int i = 0; i < 4; i++) links.add(Store.text(QrPart.newScratchCode(distributor, "2"), "QrLink"));
        QrTestSupport.MediaStoreStandIn media = QrTestSupport.installMediaStore(storage.getRoot());

        ActivityScratchCodeList codes = Robolectric.buildActivity(ActivityScratchCodeList.class,
                new Intent(app, ActivityScratchCodeList.class)
                        .putExtra(ActivityScratchCodeList.EXTRA_DISTRIBUTOR_MOB, distributor)).setup().get();
        TextView total = codes.findViewById(R.id.tvTotalCount);
        waitFor(() -> total.getText().toString().equals("Total: 4"));

        Intent open = new Intent(app, ActivityPrintQrList.class)
                .putExtra(ActivityPrintQrList.EXTRA_DISTRIBUTOR_MOB, distributor)
                .putExtra(ActivityPrintQrList.EXTRA_QR_TYPE, "2");
        ActivityPrintQrList printed = Robolectric.buildActivity(ActivityPrintQrList.class, open).setup().get();
        TextView printedTotal = printed.findViewById(R.id.tvTotalCount);
        waitFor(() -> printedTotal.getText().toString().equals("Total: 0"));
        printed.findViewById(R.id.fabAddPrintQr).performClick();
        ActivityPrintQR print = Robolectric.buildActivity(ActivityPrintQR.class,
                shadowOf(printed).getNextStartedActivity()).setup().get();

        ((EditText) print.findViewById(R.id.etQrCount)).setText("3");
        print.findViewById(R.id.btnShow).performClick();
        waitFor(() -> print.findViewById(R.id.btnPrint).isEnabled());
        print.findViewById(R.id.btnPrint).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView modes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        modes.performItemClick(modes.getAdapter().getView(1, null, modes), 1, 1);

        Intent[] viewer = new Intent[1];
        waitFor(() -> (viewer[0] = shadowOf(print).getNextStartedActivity()) != null);
        File pdf = media.files.get(viewer[0].getData());
        assertEquals(1, QrTestSupport.pageCount(pdf));
        assertEquals(new HashSet<>(links.subList(0, 3)), new HashSet<>(QrTestSupport.qrTextsOnPage(pdf, 0)));
        assertEquals(3, Store.find("QrScratchCode", "Printedby", distributor).size());

        printed.findViewById(R.id.ivRefresh).performClick();
        waitFor(() -> printedTotal.getText().toString().equals("Total: 3"));
    }

    @Test
    public void noQuantityNoRequestAndNothingLeftToPrint() throws Exception {
        String distributor = "9000000122";
        Intent open = new Intent(app, ActivityPrintQR.class)
                .putExtra(ActivityPrintQrList.EXTRA_DISTRIBUTOR_MOB, distributor);
        ActivityPrintQR print = Robolectric.buildActivity(ActivityPrintQR.class, open).setup().get();
        print.findViewById(R.id.btnShow).performClick();
        assertEquals("Please enter number of QR to generate", ShadowToast.getTextOfLatestToast());

        ((EditText) print.findViewById(R.id.etQrCount)).setText("2");
        print.findViewById(R.id.btnShow).performClick();
        waitFor(() -> "No records found".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(print.findViewById(R.id.btnPrint).isEnabled());
    }
}

