package com.lanrano.alerto_sos.qrcodegeneration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.CommunityMember;
import com.lanrano.alerto_sos.qrcodegeneration.activities.IdCardGeneratorActivity;
import com.lanrano.alerto_sos.qrcodegeneration.activities.IdTemplateListActivity;
import com.lanrano.alerto_sos.qrcodegeneration.models.UserIdTemplate;
import com.lanrano.alerto_sos.qrcodegeneration.models.UserTemplateField;
import com.lanrano.alerto_sos.qrcodegeneration.utils.A3SheetIdCardPdfGenerator;
import com.lanrano.alerto_sos.qrcodegeneration.utils.CardSizePdfGenerator;
import com.lanrano.alerto_sos.qrcodegeneration.utils.IdCardPdfGenerator;
import com.lanrano.alerto_sos.qrcodegeneration.utils.LargeSheetIdCardPdfGenerator;
import com.lanrano.alerto_sos.qrcodegeneration.utils.QRLinkGenerator;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J36–J38: the ID-template list and the built-in ID cards of a community's members. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPdfDocument.class)
public class IdCardTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    private int member(String name, int serverId) {
        CommunityMember m = new CommunityMember();
        m.setServerId(serverId);
        m.setCommunityId(41);
        m.setChildName(name);
        m.setMemberPhone("9000000211");
        return (int) new DatabaseHelper(app).addOrUpdateCommunityMember(m);
    }

    /** The template list as the new-unit screen opens it for the selected members. */
    private IdTemplateListActivity templates(ArrayList<Integer> members, ArrayList<String> units) {
        Intent intent = new Intent(app, IdTemplateListActivity.class)
                .putIntegerArrayListExtra("extra_member_ids", members)
                .putStringArrayListExtra("extra_server_unit_ids", units)
                .putExtra("extra_community_name", "Green Valley School")
                .putExtra("extra_community_id", 41);
        return Robolectric.buildActivity(IdTemplateListActivity.class, intent).setup().get();
    }

    @Test
    public void eachMembersCardScansToTheirQrUnit() throws Exception {
        QrTestSupport.MediaStoreStandIn media = QrTestSupport.installMediaStore(storage.getRoot());
        ArrayList<Integer> members = new ArrayList<>(Arrays.asList(member("Aarav Shah", 601), member("Diya Rao", 602)));
        IdTemplateListActivity list = templates(members, new ArrayList<>(Arrays.asList("501", "502")));
        list.findViewById(R.id.btnDefaultTemplates).performClick();
        IdCardGeneratorActivity cards = Robolectric.buildActivity(IdCardGeneratorActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();

        cards.findViewById(R.id.btnGeneratePdf).performClick();
        Intent[] viewer = new Intent[1];
        for (int i = 0; i < 1000 && (viewer[0] = shadowOf(cards).getNextStartedActivity()) == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        File pdf = media.files.get(viewer[0].getData());
        assertTrue(pdf.getPath().contains("Download/ID_Generator"));
        // one card a page, each with its member's QR unit
        assertEquals(2, QrTestSupport.pageCount(pdf));
        HashSet<String> scanned = new HashSet<>(QrTestSupport.qrTextsOnPage(pdf, 0));
        scanned.addAll(QrTestSupport.qrTextsOnPage(pdf, 1));
        assertEquals(new HashSet<>(Arrays.asList(QRLinkGenerator.generate("501"), QRLinkGenerator.generate("502"))),
                scanned);
    }

    /** J37: a user's template (a QR field and a name field) in its four sheet layouts. */
    @Test
    public void aUserTemplatesCardsScanToTheirUnitsOnEverySheet() throws Exception {
        QrTestSupport.MediaStoreStandIn media = QrTestSupport.installMediaStore(storage.getRoot());
        List<Integer> members = Arrays.asList(member("Kabir Nair", 611), member("Isha Kale", 612));
        List<String> units = Arrays.asList("511", "512");
        UserIdTemplate template = new UserIdTemplate();
        template.setName("School card");
        template.setTemplateType(1);
        UserTemplateField qr = new UserTemplateField();
        qr.setFieldKey("qr");
        qr.setInputType(UserTemplateField.TYPE_IMAGE);
        qr.setXCoordinate(150);
        qr.setYCoordinate(500);
        qr.setWidth(320);
        qr.setHeight(320);
        UserTemplateField name = new UserTemplateField();
        name.setFieldKey("name");
        name.setInputType(UserTemplateField.TYPE_TEXT);
        name.setXCoordinate(60);
        name.setYCoordinate(200);
        name.setTextSize(40);
        List<UserTemplateField> fields = Arrays.asList(qr, name);
        Set<String> expected = new HashSet<>(Arrays.asList(QRLinkGenerator.generate("511"), QRLinkGenerator.generate("512")));

        List<Uri> made = new ArrayList<>();
        IdCardPdfGenerator.OnPdfReady a4 = new IdCardPdfGenerator.OnPdfReady() {
            public void onSuccess(Uri uri) { made.add(uri); }
            public void onFailure(String error) { made.add(null); }
        };
        IdCardPdfGenerator.generateFromUserTemplate(app, members, units, template, fields, "Green Valley School", 41,
                IdCardPdfGenerator.PdfLayoutMode.ONE_PER_PAGE, a4);
        awaitSheets(made, 1);
        IdCardPdfGenerator.generateFromUserTemplate(app, members, units, template, fields, "Green Valley School", 41,
                IdCardPdfGenerator.PdfLayoutMode.GRID_MULTI_PER_PAGE, a4);
        awaitSheets(made, 2);
        CardSizePdfGenerator.generate(app, members, units, template, fields, "Green Valley School", 41,
                new CardSizePdfGenerator.OnPdfReady() {
                    public void onSuccess(Uri uri) { made.add(uri); }
                    public void onFailure(String error) { made.add(null); }
                });
        awaitSheets(made, 3);
        LargeSheetIdCardPdfGenerator.generate(app, members, units, template, fields, "Green Valley School", 41,
                new LargeSheetIdCardPdfGenerator.OnPdfReady() {
                    public void onSuccess(Uri uri) { made.add(uri); }
                    public void onFailure(String error) { made.add(null); }
                });
        awaitSheets(made, 4);
        A3SheetIdCardPdfGenerator.generate(app, members, units, template, fields, "Green Valley School", 41,
                new A3SheetIdCardPdfGenerator.OnPdfReady() {
                    public void onSuccess(Uri uri) { made.add(uri); }
                    public void onFailure(String error) { made.add(null); }
                });
        awaitSheets(made, 5);

        for (Uri uri : made) {
            File pdf = media.files.get(uri);
            Set<String> scanned = new HashSet<>();
            for (int page = 0; page < QrTestSupport.pageCount(pdf); page++) scanned.addAll(QrTestSupport.qrTextsOnPage(pdf, page));
            assertEquals(pdf.getName(), expected, scanned);
        }
    }

    /** A member's photo whose server answers with a relative redirect is on their card. */
    @Test
    public void aPhotoBehindARelativeRedirectIsOnTheCard() throws Exception {
        QrTestSupport.MediaStoreStandIn media = QrTestSupport.installMediaStore(storage.getRoot());
        BufferedImage magenta = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) magenta.setRGB(x, y, 0xFF00FF);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(magenta, "png", png);
        HttpServer photos = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        photos.createContext("/members/621", x -> {
            x.getResponseHeaders().add("Location", "/photos/621.png");
            x.sendResponseHeaders(302, -1);
            x.close();
        });
        photos.createContext("/photos/621.png", x -> {
            x.getResponseHeaders().add("Content-Type", "image/png");
            x.sendResponseHeaders(200, png.size());
            x.getResponseBody().write(png.toByteArray());
            x.close();
        });
        photos.start();
        try {
            int id = member("Meera Joshi", 621);
            new DatabaseHelper(app).getWritableDatabase().execSQL("UPDATE community_members SET photo_path=? WHERE id=?",
                    new Object[]{"http://127.0.0.1:" + photos.getAddress().getPort() + "/members/621", id});
            UserIdTemplate template = new UserIdTemplate();
            template.setTemplateType(1);
            UserTemplateField photo = new UserTemplateField();
            photo.setFieldKey("photo");
            photo.setInputType(UserTemplateField.TYPE_IMAGE);
            photo.setXCoordinate(150);
            photo.setYCoordinate(150);
            photo.setWidth(300);
            photo.setHeight(300);
            List<Uri> made = new ArrayList<>();
            IdCardPdfGenerator.generateFromUserTemplate(app, List.of(id), List.of("521"), template, List.of(photo),
                    "Green Valley School", 41, IdCardPdfGenerator.PdfLayoutMode.ONE_PER_PAGE, new IdCardPdfGenerator.OnPdfReady() {
                        public void onSuccess(Uri uri) { made.add(uri); }
                        public void onFailure(String error) { made.add(null); }
                    });
            awaitSheets(made, 1);
            int shown = 0;
            try (PDDocument doc = Loader.loadPDF(media.files.get(made.get(0)))) {
                BufferedImage page = new PDFRenderer(doc).renderImageWithDPI(0, 72);
                for (int y = 0; y < page.getHeight(); y++) {
                    for (int x = 0; x < page.getWidth(); x++) if ((page.getRGB(x, y) & 0xFFFFFF) == 0xFF00FF) shown++;
                }
            }
            assertTrue("the photo is not on the card", shown > 100);
        } finally {
            photos.stop(0);
        }
    }

    private static void awaitSheets(List<Uri> made, int count) throws InterruptedException {
        for (int i = 0; i < 2000 && made.size() < count; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(count, made.size());
        assertTrue("sheet " + count + " failed", made.get(count - 1) != null);
    }

    @Test
    public void withoutSelectedMembersNoCardIsMade() {
        IdTemplateListActivity list = templates(new ArrayList<>(), new ArrayList<>());
        list.findViewById(R.id.btnDefaultTemplates).performClick();
        IdCardGeneratorActivity cards = Robolectric.buildActivity(IdCardGeneratorActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        cards.findViewById(R.id.btnGeneratePdf).performClick();
        assertEquals("No students selected.", ShadowToast.getTextOfLatestToast());
    }
}


