package com.lanrano.alerto_sos.qrcodegeneration;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import com.google.zxing.qrcode.QRCodeReader;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/** Reads back what the QR jobs write: QR codes in bitmaps and PDF pages, files in the media store. */
public final class QrTestSupport {

    private QrTestSupport() {
    }

    /** Signs a registered user in, as the login chain leaves them. */
    public static void login(Context context, String mobile) {
        new SharedPrefManager(context).saveUserLogin(new UserLoginBean(mobile, "Ravi", "Patil",
                "ravi@mail.example", "Pune", true, true, "", "", "1", "Maharashtra", "Pune", "Haveli"));
    }

    /**
     * Forgets the FileProvider roots kept from an earlier test: each test has its own data
     * folder, but the provider keeps its first one for the life of the class.
     */
    public static void freshFileProvider() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** The QR texts in the image an ImageView shows. */
    public static List<String> decode(ImageView view) {
        return decode(((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    /**
     * The texts of every QR code in the image, each once (empty when none is found): the whole
     * image, then overlapping tiles of a third of it, for sheets of many small codes.
     */
    public static List<String> decode(int[] argb, int w, int h) {
        Set<String> texts = new LinkedHashSet<>();
        decodeInto(texts, argb, w, 0, 0, w, h);
        int tw = Math.max(1, w / 3), th = Math.max(1, h / 3);
        for (int y = 0; y + th <= h; y += th / 2) {
            for (int x = 0; x + tw <= w; x += tw / 2) decodeInto(texts, argb, w, x, y, tw, th);
        }
        return new ArrayList<>(texts);
    }

    private static void decodeInto(Set<String> texts, int[] argb, int stride, int left, int top, int w, int h) {
        int[] tile = new int[w * h];
        for (int row = 0; row < h; row++) System.arraycopy(argb, (top + row) * stride + left, tile, row * w, w);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, tile)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            for (Result r : new GenericMultipleBarcodeReader(new QRCodeReader()).decodeMultiple(image, hints)) {
                texts.add(r.getText());
            }
        } catch (NotFoundException e) {
            // no code here
        }
    }

    public static List<String> decode(Bitmap bmp) {
        int[] px = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(px, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        return decode(px, bmp.getWidth(), bmp.getHeight());
    }

    /** The QR texts in an image file (PNG or JPEG). */
    public static List<String> qrTextsInImage(File image) throws IOException {
        BufferedImage img = ImageIO.read(image);
        int w = img.getWidth(), h = img.getHeight();
        return decode(img.getRGB(0, 0, w, h, null, 0, w), w, h);
    }

    public static int pageCount(File pdf) throws IOException {
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            return doc.getNumberOfPages();
        }
    }

    /** The QR texts found on one page of the PDF, rendered at 288 dpi. */
    public static List<String> qrTextsOnPage(File pdf, int page) throws IOException {
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            BufferedImage img = new PDFRenderer(doc).renderImageWithDPI(page, 288);
            int w = img.getWidth(), h = img.getHeight();
            return decode(img.getRGB(0, 0, w, h, null, 0, w), w, h);
        }
    }

    /** Installs a media store that keeps inserted files under the given folder. */
    public static MediaStoreStandIn installMediaStore(File root) {
        MediaStoreStandIn store = Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        store.root = root;
        return store;
    }

    /** The device's media store: an inserted row is a file RELATIVE_PATH/DISPLAY_NAME under root. */
    public static class MediaStoreStandIn extends ContentProvider {
        File root;
        public final Map<Uri, File> files = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            File dir = new File(root, values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
            File file = new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            try {
                Files.createDirectories(dir.toPath());
                Files.deleteIfExists(file.toPath());
                Files.createFile(file.toPath());
            } catch (IOException e) {
                return null;
            }
            Uri row = ContentUris.withAppendedId(uri, files.size() + 1);
            files.put(row, file);
            // the app writes the file through the resolver's output stream
            Shadows.shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(row, () -> {
                try {
                    return new FileOutputStream(file);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
            return row;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            File file = files.remove(uri);
            return file != null && file.delete() ? 1 : 0;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }
}
