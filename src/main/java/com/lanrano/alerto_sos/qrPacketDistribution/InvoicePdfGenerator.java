package com.lanrano.alerto_sos.qrPacketDistribution;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lanrano.alerto_sos.qrPacketDistribution.Api.QRScratchBillResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;

/**
 * Ride invoices of a scratch bill: a one-page PDF in the cache directory, shared to the customer's
 * WhatsApp chat. WhatsApp attaches files only to chats that already exist, so an unsaved number
 * is first "primed" by opening the chat with a greeting.
 */
public class InvoicePdfGenerator {

    public interface OnPdfGeneratedListener {
        void onSuccess(File pdfFile);
        void onFailed(String error);
    }

    /** A5 in PDF points. */
    private static final int PAGE_W = 420;
    private static final int PAGE_H = 595;
    private static final float MARGIN = 28f;

    private static final String WHATSAPP = "com.whatsapp";

    /** True when the number is in the phone's contacts; false too when contacts can't be read. */
    public static boolean isNumberSavedAsContact(Context context, String mobile) {
        if (mobile == null || mobile.trim().isEmpty()) return false;
        Uri lookup = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(mobile.trim()));
        try (Cursor c = context.getContentResolver().query(lookup,
                new String[]{ContactsContract.PhoneLookup._ID}, null, null, null)) {
            return c != null && c.getCount() > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /** Opens the customer's WhatsApp chat with "Hi" typed in, so that the chat exists. */
    public static void primeWhatsAppChat(Context context, String mobile) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/"
                    + waNumber(mobile) + "?text=" + URLEncoder.encode("Hi", "UTF-8")));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "WhatsApp not installed", Toast.LENGTH_SHORT).show();
        }
    }

    public static void generateAndSharePdf(Context context, QRScratchBillResponse bill,
                                           OnPdfGeneratedListener listener) {
        PdfDocument document = new PdfDocument();
        try {
            PdfDocument.Page page = document.startPage(
                    new PdfDocument.PageInfo.Builder(PAGE_W, PAGE_H, 1).create());
            drawInvoice(page.getCanvas(), bill);
            document.finishPage(page);

            File dir = new File(context.getCacheDir(), "invoices");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                listener.onFailed("Cannot create " + dir);
                return;
            }
            File pdfFile = new File(dir, "Invoice_" + text(bill.Id) + ".pdf");
            try (FileOutputStream out = new FileOutputStream(pdfFile)) {
                document.writeTo(out);
            }
            listener.onSuccess(pdfFile);
        } catch (Exception e) {
            listener.onFailed(e.getMessage() != null ? e.getMessage() : e.toString());
        } finally {
            document.close();
        }
    }

    /** Sends the PDF into the customer's WhatsApp chat; a chooser when WhatsApp is missing. */
    public static void shareToCustomerWhatsApp(Context context, File pdfFile, String mobile, String name) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", pdfFile);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("application/pdf");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.putExtra(Intent.EXTRA_TEXT, "Dear " + name + ", please find your ride invoice attached.");
        share.putExtra("jid", waNumber(mobile) + "@s.whatsapp.net");
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        share.setPackage(WHATSAPP);
        try {
            context.startActivity(share);
        } catch (ActivityNotFoundException e) {
            share.setPackage(null);
            context.startActivity(Intent.createChooser(share, "Share invoice")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** The number as WhatsApp wants it: digits only, with India's 91 before ten digits. */
    private static String waNumber(String mobile) {
        String digits = mobile == null ? "" : mobile.replaceAll("\\D", "");
        return digits.length() == 10 ? "91" + digits : digits;
    }

    private static void drawInvoice(Canvas canvas, QRScratchBillResponse bill) {
        canvas.drawColor(Color.WHITE);
        Paint title = new Paint(Paint.ANTI_ALIAS_FLAG);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextSize(20f);
        title.setColor(Color.parseColor("#E31E24"));
        Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
        label.setTextSize(11f);
        label.setColor(Color.DKGRAY);
        Paint value = new Paint(label);
        value.setTypeface(Typeface.DEFAULT_BOLD);
        value.setColor(Color.BLACK);
        Paint rule = new Paint();
        rule.setColor(0xFFCCCCCC);
        rule.setStrokeWidth(0.8f);

        float y = MARGIN + 20f;
        canvas.drawText("Ride Invoice", MARGIN, y, title);
        y += 14f;
        canvas.drawLine(MARGIN, y, PAGE_W - MARGIN, y, rule);
        y += 22f;

        String driver = (text(bill.FirstName) + " " + text(bill.LastName)).trim();
        String vehicle = (text(bill.VehicleFor) + " " + text(bill.VehicleType)).trim();
        String[][] rows = {
                {"Invoice No", text(bill.Id)},
                {"Date", text(bill.CreatedDate)},
                {"QR ID", text(bill.ScratchCode)},
                {"Driver", driver},
                {"Driver Mobile", text(bill.MobileNo)},
                {"Vehicle", vehicle},
                {"Customer", text(bill.CustomerName)},
                {"Customer Mobile", text(bill.CustomerMobile)},
                {"From", text(bill.FromLocation)},
                {"To", text(bill.ToLocation)},
        };
        for (String[] row : rows) {
            canvas.drawText(row[0], MARGIN, y, label);
            canvas.drawText(row[1], MARGIN + 120f, y, value);
            y += 20f;
        }
        y += 4f;
        canvas.drawLine(MARGIN, y, PAGE_W - MARGIN, y, rule);
        y += 26f;
        Paint total = new Paint(value);
        total.setTextSize(16f);
        canvas.drawText("Total Fare", MARGIN, y, total);
        canvas.drawText("\u20B9 " + text(bill.Amount), MARGIN + 120f, y, total);
    }

    private static String text(String s) {
        return s == null ? "" : s.trim();
    }
}
