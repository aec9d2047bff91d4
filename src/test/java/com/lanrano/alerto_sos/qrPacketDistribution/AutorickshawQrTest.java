package com.lanrano.alerto_sos.qrPacketDistribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.qrcodegeneration.QrTestSupport;
import com.lanrano.alerto_sos.qrcodegeneration.ShadowPdfDocument;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.Store;

/** J19–J20: the driver's QR list, a new shop QR and its poster. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPdfDocument.class)
public class AutorickshawQrTest extends WithBackend {
    private static final String DRIVER = "9000000101";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        QrTestSupport.freshFileProvider();
        QrTestSupport.login(app, DRIVER);
    }

    @Test
    public void aNewShopQrIsListedAndPrintedAsAPoster() throws Exception {
        ActivityAutorickshawQrList list = Robolectric.setupActivity(ActivityAutorickshawQrList.class);
        waitFor(() -> list.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.findViewById(R.id.tvEmpty).getVisibility());

        list.findViewById(R.id.fabAdd).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        ActivityAutorikshawQrGenerate generate =
                Robolectric.buildActivity(ActivityAutorikshawQrGenerate.class, next).setup().get();
        assertEquals(View.GONE, generate.findViewById(R.id.llQrResult).getVisibility());
        ((EditText) generate.findViewById(R.id.etVehicleNo)).setText("MH12 AB 1234");
        ((EditText) generate.findViewById(R.id.etVehicleDesc)).setText("Tea stall, Station road");
        ((RadioButton) generate.findViewById(R.id.rbShopkeeper)).setChecked(true);
        generate.findViewById(R.id.btnGenerate).performClick();
        waitFor(() -> generate.findViewById(R.id.llQrResult).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, generate.findViewById(R.id.btnPrint).getVisibility());

        JsonObject code = Store.first("QrScratchCode", "PurposeName", "MH12 AB 1234");
        String link = Store.text(code, "QrLink");
        assertEquals("4", Store.text(code, "VehicleType"));
        assertEquals(Collections.singletonList(link), QrTestSupport.decode((ImageView) generate.findViewById(R.id.ivQrCode)));

        generate.findViewById(R.id.btnPrint).performClick();
        File poster = new File(app.getCacheDir(), PosterPdfGenerator.FILE_NAME);
        assertEquals(1, QrTestSupport.pageCount(poster));
        assertEquals(Collections.singletonList(link), QrTestSupport.qrTextsOnPage(poster, 0));
        assertEquals("application/pdf", shadowOf(generate).getNextStartedActivity().getType());

        list.findViewById(R.id.ivRefresh).performClick();
        RecyclerView rows = list.findViewById(R.id.rvAutoRickshawQr);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        TextView type = rows.getChildAt(0).findViewById(R.id.tvType);
        assertEquals("Type: Shopkeeper", type.getText().toString());
    }

    @Test
    public void generatingNeedsTheVehicleNumberAndPrintingAQr() {
        ActivityAutorikshawQrGenerate generate = Robolectric.setupActivity(ActivityAutorikshawQrGenerate.class);
        int before = Backend.REQUESTS.size();
        generate.findViewById(R.id.btnGenerate).performClick();
        assertNotNull(((EditText) generate.findViewById(R.id.etVehicleNo)).getError());
        generate.findViewById(R.id.btnPrint).performClick();
        assertEquals("Generate a QR code first", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Backend.REQUESTS.size());
        assertNull(shadowOf(generate).getNextStartedActivity());
    }
}
