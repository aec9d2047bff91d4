package com.lanrano.alerto_sos.qrPacketDistribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.qrcodegeneration.QrTestSupport;
import com.lanrano.alerto_sos.qrcodegeneration.ShadowPdfDocument;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Store;

/** J21: ride bills of a driver, the customer's details and fare, the invoice on WhatsApp. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPdfDocument.class)
public class BillGenerationTest extends WithBackend {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshFileProvider() {
        QrTestSupport.freshFileProvider();
    }

    private ActivityBillGeneration openWithOneRide(String driver) throws Exception {
        QrTestSupport.login(app, driver);
        JsonObject ride = new JsonObject();
        ride.addProperty("MobileNo", driver);
        ride.addProperty("ScratchCode", "SC" + driver);
        ride.addProperty("FromLocation", "Swargate");
        ride.addProperty("ToLocation", "Kothrud");
        Store.insert("QrScratchBill", ride).addProperty("Id", Store.text(ride, "ServerId"));
        ActivityBillGeneration screen = Robolectric.setupActivity(ActivityBillGeneration.class);
        RecyclerView rows = screen.findViewById(R.id.rvBillList);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        return screen;
    }

    private static AlertDialog save(String first, String second) {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etInput)).setText(first);
        if (second != null) ((EditText) dialog.findViewById(R.id.etInputSecondary)).setText(second);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    @Test
    public void theInvoiceGoesToTheCustomersChatAfterTheChatIsOpened() throws Exception {
        ActivityBillGeneration screen = openWithOneRide("9000000111");
        RecyclerView rows = screen.findViewById(R.id.rvBillList);
        JsonObject ride = Store.first("QrScratchBill", "MobileNo", "9000000111");

        // no customer yet: sharing asks for one
        rows.getChildAt(0).findViewById(R.id.llShareBill).performClick();
        save("Asha Kulkarni", "9000000112");
        waitFor(() -> "9000000112".equals(Store.text(ride, "CustomerMobile")));
        rows.getChildAt(0).findViewById(R.id.llFareAmount).performClick();
        save("180", null);
        waitFor(() -> "180.0".equals(Store.text(ride, "Amount")));

        // first share opens the chat, the second sends the PDF into it
        rows.getChildAt(0).findViewById(R.id.llShareBill).performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(Uri.parse("https://wa.me/919000000112?text=Hi"), chat.getData());
        rows.getChildAt(0).findViewById(R.id.llShareBill).performClick();
        Intent[] share = new Intent[1];
        waitFor(() -> (share[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SEND, share[0].getAction());
        assertEquals("com.whatsapp", share[0].getPackage());
        assertEquals("919000000112@s.whatsapp.net", share[0].getStringExtra("jid"));
        File pdf = new File(app.getCacheDir(), "invoices/Invoice_" + Store.text(ride, "Id") + ".pdf");
        assertEquals(1, QrTestSupport.pageCount(pdf));
    }

    @Test
    public void emptyOrShortDetailsAreRefusedInTheDialogs() throws Exception {
        ActivityBillGeneration screen = openWithOneRide("9000000113");
        RecyclerView rows = screen.findViewById(R.id.rvBillList);
        JsonObject ride = Store.first("QrScratchBill", "MobileNo", "9000000113");

        rows.getChildAt(0).findViewById(R.id.ivEditCustomerName).performClick();
        AlertDialog dialog = save("Asha", "98765");
        assertEquals("Enter a valid mobile number",
                ((TextInputLayout) dialog.findViewById(R.id.tilInputSecondary)).getError().toString());
        assertTrue(dialog.isShowing());
        dialog.dismiss();

        rows.getChildAt(0).findViewById(R.id.llFareAmount).performClick();
        dialog = save("", null);
        assertEquals("Amount cannot be empty",
                ((TextInputLayout) dialog.findViewById(R.id.tilInput)).getError().toString());
        assertEquals("", Store.text(ride, "Amount"));
    }
}
