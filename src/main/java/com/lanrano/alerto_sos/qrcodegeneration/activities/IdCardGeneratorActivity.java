/*
 * Builds an ID-card design screen with a template picker, field checkboxes, a footer box and image
 * pickers for the logo, watermark and background. It shows a scaled preview drawn with sample
 * text, then passes the chosen members and template to IdCardPdfGenerator. Intent extras fill the
 * member and community fields, and the spinner is filled from templates loaded from
 * IdCardTemplateDb. Choosing a template copies its flags into the checkboxes. After that, every
 * checkbox, footer or picker change writes into the shared selectedTemplate object and redraws
 * through updatePreview and buildTemplateBitmap. The sync icon runs TemplateSyncManager against
 * the API.
 */
package com.lanrano.alerto_sos.qrcodegeneration.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.qrcodegeneration.apis.TemplateSyncManager;
import com.lanrano.alerto_sos.qrcodegeneration.database.IdCardTemplateDb;
import com.lanrano.alerto_sos.qrcodegeneration.models.IdCardTemplate;
import com.lanrano.alerto_sos.qrcodegeneration.utils.IdCardBgDrawer;
import com.lanrano.alerto_sos.qrcodegeneration.utils.IdCardPdfGenerator;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity itself holds no card data beyond the intent extras, the loaded templates and the
 * picked preview bitmaps, and all edits go straight into the selected IdCardTemplate instance.
 */
public class IdCardGeneratorActivity extends BaseActivity {

    /**
     * Callers put the member IDs under this key as an Integer ArrayList, and onCreate reads them
     * with getIntegerArrayListExtra.
     */
    public static final String EXTRA_MEMBER_IDS = "extra_member_ids";
    public static final String EXTRA_SERVER_UNIT_IDS = "extra_server_unit_ids";
    public static final String EXTRA_COMMUNITY_NAME = "extra_community_name";
    public static final String EXTRA_COMMUNITY_ID = "extra_community_id";
    /**
     * Never null after onCreate, since a missing extra becomes an empty list. generatePdf refuses
     * to run while it is empty.
     */
    private ArrayList<Integer> memberIds;
    /**
     * Passed unchanged to the PDF generator beside memberIds. This code never checks that the two
     * lists have the same size.
     */
    private ArrayList<String> serverUnitIds;
    private String communityName;
    private int    communityId;
    private Spinner spinnerTemplates;
    private ImageView ivPreview;
    private TextView tvStudentCount, btnGeneratePdf;
    private ProgressBar progressPdf;
    private CheckBox checkShowPhoto, checkShowQR, checkShowAddress, checkShowPhone, checkShowClass, checkbloodgroup, checkDOB;
    private EditText etFooter;
    private ImageView img_sync;
    /**
     * Bound to the main looper so the PDF callbacks can touch views whatever thread they arrive
     * on.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private List<IdCardTemplate> templates;
    /**
     * The same object that sits in the templates list, so checkbox and picker edits change that
     * list entry in memory. Switching away and back keeps those edits.
     */
    private IdCardTemplate selectedTemplate;
    private String[] templateNames = {
            "Classic Blue", "Modern Red", "Professional Green", "Simple Grey"
    };
    private LinearLayout layoutLandscapeOptions;
    private ImageView ivLogoPreview, ivWatermarkPreview;
    private TextView btnSelectLogo, btnSelectWatermark;
    /**
     * Decoded images used only by the preview drawing; they stay set when another template is
     * chosen and are drawn for it too if its show flag is on.
     */
    private Bitmap previewLogoBitmap;
    private Bitmap previewWatermarkBitmap;
    /**
     * GetContent lets the user pick any image. Only the URI string is stored in the template here,
     * and nothing is saved to the database by this picker.
     */
    private final ActivityResultLauncher<String> logoPickerLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
                if (uri != null) {
                    // Can be null when the image cannot be read or decoded. The preview then skips
                    // the logo, because drawing checks for a non-null bitmap.
                    previewLogoBitmap = decodeBitmapFromUri(uri);
                    if (selectedTemplate != null) {
                        selectedTemplate.setLogoUri(uri.toString());
                        selectedTemplate.setShowLogo(true);   // auto-enable show flag
                    }
                    ivLogoPreview.setImageBitmap(previewLogoBitmap);
                    updatePreview();
                }
            });
    /**
     * Mirrors the logo picker, but fills the watermark bitmap and the template's watermark URI and
     * turns on its show flag.
     */
    private final ActivityResultLauncher<String> watermarkPickerLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
                if (uri != null) {
                    previewWatermarkBitmap = decodeBitmapFromUri(uri);
                    if (selectedTemplate != null) {
                        selectedTemplate.setWatermarkUri(uri.toString());
                            selectedTemplate.setShowWatermark(true);
                    }
                    ivWatermarkPreview.setImageBitmap(previewWatermarkBitmap);
                    updatePreview();
                }
            });
    /**
     * Opens the URI through the content resolver and lets try-with-resources close the stream. Any
     * failure shows a toast and returns null, which every caller passes on to setImageBitmap.
     */
    private Bitmap decodeBitmapFromUri(Uri uri) {
        try (InputStream is = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            Toast.makeText(this, "Unable to load image", Toast.LENGTH_SHORT).show();
            return null;
        }
    }
    // ── background picker
    private ImageView ivBackgroundPreview;
    private TextView btnSelectBackground;
    private Bitmap   previewBackgroundBitmap;

    /**
     * OpenDocument is used here rather than GetContent so that a persistable read grant can be
     * taken. The stored background URI can then be reopened by buildTemplateBitmap later.
     */
    private final ActivityResultLauncher<String[]> backgroundPickerLauncher =
            registerForActivityResult(
                    new androidx.activity.result.contract.ActivityResultContracts.OpenDocument(),
                    uri -> {
                        // Without a selected template there is nowhere to store the URI, so the
                        // pick is dropped.
                        if (uri == null || selectedTemplate == null) return;
                        try {
                            // If the grant is refused, only a warning is logged and the image is
                            // still used for this session.
                            getContentResolver().takePersistableUriPermission(
                                    uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } catch (SecurityException e) {
                            Log.w("IdCardGenerator", "Persistable permission not granted", e);
                        }
                        previewBackgroundBitmap = decodeBitmapFromUri(uri);
                        selectedTemplate.setCustomBackgroundUri(uri.toString());
                        ivBackgroundPreview.setImageBitmap(previewBackgroundBitmap);
                        // Unlike the logo and watermark pickers, this one writes the template to
                        // the database at once, so the background choice outlives the screen.
                        IdCardTemplateDb.getInstance(this).saveTemplate(selectedTemplate);
                        Toast.makeText(this, "Background updated", Toast.LENGTH_SHORT).show();
                        updatePreview();
                    });
    /**
     * Steps run in a fixed order. Views are bound before loadTemplates, because selecting the
     * first template sets checkboxes and draws into ivPreview. Checkbox listeners are attached
     * only after that first selection, so the initial setChecked calls do not fire them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_id_card_generator);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // Each missing extra gets a default below: an empty list, an empty name or a community id
        // of -1.
        memberIds     = getIntent().getIntegerArrayListExtra(EXTRA_MEMBER_IDS);
        serverUnitIds = getIntent().getStringArrayListExtra(EXTRA_SERVER_UNIT_IDS);
        communityName = getIntent().getStringExtra(EXTRA_COMMUNITY_NAME);
        communityId   = getIntent().getIntExtra(EXTRA_COMMUNITY_ID, -1);
        if (memberIds     == null) memberIds     = new ArrayList<>();
        if (serverUnitIds == null) serverUnitIds = new ArrayList<>();
        if (communityName == null) communityName = "";
        bindViews();
        setupToolbar();
        loadTemplates();
        setupCheckboxListeners();
        setupFooterListener();
        // Both launchers filter by the image MIME type. The background launcher takes an array
        // because OpenDocument accepts several types.
        btnSelectLogo.setOnClickListener(v -> logoPickerLauncher.launch("image/*"));
        btnSelectWatermark.setOnClickListener(v -> watermarkPickerLauncher.launch("image/*"));
        btnSelectBackground.setOnClickListener(v ->
                backgroundPickerLauncher.launch(new String[]{"image/*"}));
        // Shows the count of member IDs received, for example "3 student(s) selected" for three
        // IDs.
        tvStudentCount.setText(memberIds.size() + " student(s) selected");
        btnGeneratePdf.setOnClickListener(v -> generatePdf());
        img_sync.setOnClickListener(v -> {
            downloadTemplate();
            });
    }

    /**
     * Builds a sync manager over the shared database instance and starts the API sync. This method
     * does not reload the spinner itself.
     */
    private void downloadTemplate() {
        IdCardTemplateDb db = IdCardTemplateDb.getInstance(this);
        TemplateSyncManager manager = new TemplateSyncManager(this, db);
        manager.syncFromApi();
    }
    private void bindViews() {
        spinnerTemplates  = findViewById(R.id.spinnerTemplates);
        ivPreview         = findViewById(R.id.ivPreview);
        tvStudentCount    = findViewById(R.id.tvStudentCount);
        btnGeneratePdf    = findViewById(R.id.btnGeneratePdf);
        progressPdf       = findViewById(R.id.progressPdf);
        checkShowPhoto    = findViewById(R.id.checkShowPhoto);
        checkShowQR       = findViewById(R.id.checkShowQR);
        checkShowAddress  = findViewById(R.id.checkShowAddress);
        checkShowPhone    = findViewById(R.id.checkShowPhone);
        checkShowClass    = findViewById(R.id.checkShowClass);
        checkDOB          = findViewById(R.id.checkDOB);
        checkbloodgroup   = findViewById(R.id.checkbloodgroup);
        etFooter          = findViewById(R.id.etFooter);
        img_sync          = findViewById(R.id.img_sync);
        layoutLandscapeOptions = findViewById(R.id.layoutLandscapeOptions);
        ivLogoPreview = findViewById(R.id.ivLogoPreview);
        ivWatermarkPreview = findViewById(R.id.ivWatermarkPreview);
        btnSelectLogo = findViewById(R.id.btnSelectLogo);
        btnSelectWatermark = findViewById(R.id.btnSelectWatermark);
        ivBackgroundPreview = findViewById(R.id.ivBackgroundPreview);
        btnSelectBackground = findViewById(R.id.btnSelectBackground);
    }

    private void setupToolbar() {
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
    }

    /**
     * Reads every stored template and shows the names in a spinner. Names are added in the same
     * order as the list, so a spinner position indexes straight into templates.
     */
    private void loadTemplates() {
        templates = IdCardTemplateDb.getInstance(this).getAllTemplates();

        List<String> templateNames = new ArrayList<>();
        for (IdCardTemplate tmpl : templates) {
            templateNames.add(tmpl.getTemplateName());
        }

        // create spinner adapter
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(this,
                        android.R.layout.simple_spinner_item,
                        templateNames);

        adapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);

        spinnerTemplates.setAdapter(adapter);

        spinnerTemplates.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent,
                                               View view,
                                               int position,
                                               long id) {

                        // position comes from the adapter built from the same list, so it is in
                        // range while templates is unchanged.
                        IdCardTemplate selected =
                                templates.get(position);

                        selectTemplate(selected);
                    }

                    @Override
                    public void onNothingSelected(
                            AdapterView<?> parent) {
                    }
                });

        // auto select first item
        if (!templates.isEmpty()) {
            // With an empty list nothing is selected, selectedTemplate stays null, and both the
            // preview and PDF generation stop early.
            spinnerTemplates.setSelection(0);
            selectTemplate(templates.get(0));
        }
    }
    private View buildTemplateThumb(IdCardTemplate tmpl) {
        int dp = (int) getResources().getDisplayMetrics().density;
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setTag(tmpl.getTemplateId());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(100 * dp, 140 * dp);
        lp.setMarginEnd(10 * dp);
        container.setLayoutParams(lp);
        Bitmap bmp = buildTemplateBitmap(tmpl, 200, 140);
        ImageView iv = new ImageView(this);
        iv.setLayoutParams(new LinearLayout.LayoutParams(100 * dp, 100 * dp));
        iv.setImageBitmap(bmp);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        TextView tv = new TextView(this);
        tv.setText(tmpl.getTemplateName());
        tv.setTextSize(11f);
        tv.setTextColor(Color.parseColor("#212121"));
        tv.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams tvLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLp.topMargin = 4 * dp;
        tv.setLayoutParams(tvLp);
        container.addView(iv);
        container.addView(tv);
        return container;
    }

    /**
     * Draws a preview card at w by h pixels by scaling the template's coordinates. The background
     * goes first, then the school name, watermark, logo, photo placeholder, text fields, QR box,
     * address and divider, with sample strings in place of member data. Later layers paint over
     * earlier ones.
     */
    private Bitmap buildTemplateBitmap(IdCardTemplate tmpl, int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Template positions are in the template's own spec units. For example, with a spec width
        // of 406 and w = 203, sx is 0.5, so a spec font size of 20 becomes 10 px. Widths, x
        // positions and sizes use sx; y positions and heights use sy.
        float sx = (float) w / tmpl.getSpecW();
        float sy = (float) h / tmpl.getSpecH();
        boolean bgDrawn = false;
        String customBg = tmpl.getCustomBackgroundUri();
        // The background is chosen in three steps: the custom image URI, then a drawable named by
        // backgroundImagePath, then flat body and footer colours. bgDrawn stops the later steps
        // once one has painted.
        if (customBg != null && !customBg.isEmpty()) {
            try (java.io.InputStream is = getContentResolver()
                    .openInputStream(Uri.parse(customBg))) {
                Bitmap bg = BitmapFactory.decodeStream(is);
                if (bg != null) {
                    canvas.drawBitmap(bg, null,
                            new RectF(0, 0, w, h), null);
                    // The decoded background is freed right away, since only the pixels copied
                    // onto the canvas are needed.
                    bg.recycle();
                    bgDrawn = true;
                }
            } catch (Exception e) {
                Log.w("IdCardGenerator", "Custom background load failed", e);
            }
        }
        if (!bgDrawn) {
            String resName = tmpl.getBackgroundImagePath();
            if (resName != null && !resName.isEmpty()) {
                // getIdentifier returns 0 when no drawable has that name, and that case falls
                // through to the colour fill.
                int resId = getResources().getIdentifier(
                        resName, "drawable", getPackageName());
                if (resId != 0) {
                    Bitmap bg = BitmapFactory.decodeResource(getResources(), resId);
                    if (bg != null) {
                        canvas.drawBitmap(bg, null,
                                new RectF(0, 0, w, h), null);
                        bg.recycle();
                        bgDrawn = true;
                    }
                }
            }
        }
        if (!bgDrawn) {
            android.graphics.Paint bgP = new android.graphics.Paint(
                    android.graphics.Paint.ANTI_ALIAS_FLAG);
            bgP.setColor(parseColor(tmpl.getBodyBgColor(), "#EFEFEF"));
            canvas.drawRect(0, 0, w, h, bgP);
            // The footer strip runs from the scaled footerStripY down to the bottom edge, over the
            // body colour.
            float footerY = tmpl.getFooterStripY() * sy;
            bgP.setColor(parseColor(tmpl.getFooterBgColor(), "#1A8A5A"));
            canvas.drawRect(0, footerY, w, h, bgP);
        }
        android.graphics.Paint paint = new android.graphics.Paint(
                android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setColor(parseColor(tmpl.getSchoolNameColor(), "#8B0000"));
        paint.setTextSize(tmpl.getSchoolNameSize() * sx);
        paint.setTypeface(tmpl.isSchoolNameBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        float schX = tmpl.getSchoolNameX()        * sx;
        float schMaxW = tmpl.getSchoolNameMaxWidth() * sx;
        // Shrinks the paint's text size in place until "SCHOOL NAME" fits the scaled maximum
        // width, stopping near 6 spec units. The baseline is computed after this step, because it
        // uses the shrunken size.
        fitSingleLine(paint, "SCHOOL NAME", schMaxW, 6f * sx);
        // schoolNameY is taken as the top of the text, so the current text size is added to get
        // the baseline. For example, a top of 10 px with a 12 px font gives a baseline at 22 px.
        float schY = tmpl.getSchoolNameY() * sy + paint.getTextSize();
        canvas.drawText("SCHOOL NAME", schX, schY, paint);
        // The watermark is drawn before the logo and photo, so those layers appear on top of it.
        if (tmpl.isShowWatermark() && previewWatermarkBitmap != null) {
            float wx = tmpl.getWatermarkX()      * sx;
            float wy = tmpl.getWatermarkY()      * sy;
            float ww = tmpl.getWatermarkWidth()  * sx;
            float wh = tmpl.getWatermarkHeight() * sy;

            android.graphics.Paint wp = new android.graphics.Paint(
                    android.graphics.Paint.ANTI_ALIAS_FLAG);
            // The float alpha is truncated to an int, so 127.9 becomes 127.
            wp.setAlpha((int) tmpl.getWatermarkAlpha()); // 0-255
            canvas.drawBitmap(previewWatermarkBitmap, null,
                    new RectF(wx, wy, wx + ww, wy + wh), wp);
        }
        if (tmpl.isShowLogo() && previewLogoBitmap != null) {
            float lx = tmpl.getLogoX()      * sx;
            float ly = tmpl.getLogoY()      * sy;
            float lw = tmpl.getLogoWidth()  * sx;
            float lh = tmpl.getLogoHeight() * sy;
            canvas.drawBitmap(previewLogoBitmap, null,
                    new RectF(lx, ly, lx + lw, ly + lh),
                    new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG));
        }
        // The photo is a grey placeholder silhouette, a head circle over a rounded body block,
        // inside a box or circle with an optional border ring in the template's colour.
        if (tmpl.isShowPhoto()) {
            float bw = tmpl.getPhotoBorderWidth() * sx;

            android.graphics.Paint phBg = new android.graphics.Paint(
                    android.graphics.Paint.ANTI_ALIAS_FLAG);
            phBg.setColor(Color.LTGRAY);

            android.graphics.Paint phFg = new android.graphics.Paint(
                    android.graphics.Paint.ANTI_ALIAS_FLAG);
            phFg.setColor(Color.GRAY);

            android.graphics.Paint ringP = new android.graphics.Paint(
                    android.graphics.Paint.ANTI_ALIAS_FLAG);
            ringP.setColor(parseColor(tmpl.getPhotoBorderColor(), "#8B0000"));
            ringP.setStyle(android.graphics.Paint.Style.STROKE);
            ringP.setStrokeWidth(bw);

            // SHAPE_RECTANGLE uses the photo x, y, width and height; every other shape value is
            // drawn as a circle from the centre and radius.
            if (tmpl.getPhotoShape() == IdCardTemplate.SHAPE_RECTANGLE) {
                // ── RECTANGLE ────────────────────────────────────────
                float px = tmpl.getPhotoX()             * sx;
                float py = tmpl.getPhotoY()             * sy;
                float pw = tmpl.getPhotoWidth()         * sx;
                float ph = tmpl.getPhotoHeight()        * sy;
                RectF rect    = new RectF(px, py, px + pw, py + ph);
                float rx      = tmpl.getPhotoCornerRadius() * sx;
                canvas.drawRoundRect(rect, rx, rx, phBg);
                // The border is drawn as a stroke centred on the box edge, and only when the
                // scaled border width is positive.
                if (bw > 0f) canvas.drawRoundRect(rect, rx, rx, ringP);
                float midX = rect.centerX(), midY = rect.centerY();
                // The head and body sit relative to the box centre. For ph = 100, the head centre
                // is 15 above the middle with radius 20, and the body spans from 10 to 40 below
                // the middle.
                canvas.drawCircle(midX, midY - ph * 0.15f, ph * 0.20f, phFg);
                canvas.drawRoundRect(new RectF(
                                midX - pw * 0.30f, midY + ph * 0.10f,
                                midX + pw * 0.30f, midY + ph * 0.40f),
                        rx, rx, phFg);

            } else {
                float cx = tmpl.getPhotoCenterX() * sx;
                float cy = tmpl.getPhotoCenterY() * sy;
                float r  = tmpl.getPhotoRadius()  * sx;
                // The fill radius is cut by half the border width because a stroke straddles its
                // path. The ring at radius r covers r - bw/2 to r + bw/2, so the fill ends where
                // the ring's inner edge begins.
                canvas.drawCircle(cx, cy, r - bw / 2f, phBg);
                if (bw > 0f) canvas.drawCircle(cx, cy, r, ringP);
                canvas.drawCircle(cx, cy - r * 0.25f, r * 0.28f, phFg);
                canvas.drawRoundRect(new RectF(
                                cx - r * 0.38f, cy + r * 0.05f,
                                cx + r * 0.38f, cy + r * 0.75f),
                        r * 0.20f, r * 0.20f, phFg);
            }
        }
        // One Paint is reused for all the text fields, so each field sets its own colour, size and
        // typeface before drawing.
        paint.setColor(parseColor(tmpl.getStudentNameColor(), "#000000"));
        paint.setTextSize(tmpl.getStudentNameSize() * sx);
        paint.setTypeface(tmpl.isStudentNameBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        canvas.drawText("STUDENT NAME",
                tmpl.getStudentNameX() * sx,
                tmpl.getStudentNameY() * sy,
                paint);
        if (tmpl.isShowClass()) {
            paint.setColor(parseColor(tmpl.getDetailLabelColor(), "#000000"));
            paint.setTextSize(tmpl.getDivisionSize() * sx);
            paint.setTypeface(tmpl.isDivisionBold()
                    ? Typeface.DEFAULT_BOLD
                    : Typeface.create("sans-serif-medium", Typeface.NORMAL));
            canvas.drawText("Class 8 - B",
                    tmpl.getDivisionX() * sx,
                    tmpl.getDivisionY() * sy,
                    paint);
        }
        // The typeface is reset here because the class line may have left a bold or medium face on
        // the shared paint.
        paint.setTypeface(Typeface.DEFAULT);
        paint.setColor(parseColor(tmpl.getDetailLabelColor(), "#000000"));
        paint.setTextSize(tmpl.getIdentityLblSize() * sx);
        canvas.drawText("Identity No",
                tmpl.getIdentityLblX() * sx,
                tmpl.getIdentityLblY() * sy, paint);
        paint.setColor(parseColor(tmpl.getDetailValueColor(), "#000000"));
        paint.setTextSize(tmpl.getIdentityValSize() * sx);
        canvas.drawText(": EMP-M-102",
                tmpl.getIdentityValX() * sx,
                tmpl.getIdentityValY() * sy, paint);
        if (tmpl.isShowPhone()) {
            paint.setColor(parseColor(tmpl.getDetailLabelColor(), "#000000"));
            paint.setTextSize(tmpl.getParentsLblSize() * sx);
            canvas.drawText("Parents No",
                    tmpl.getParentsLblX() * sx,
                    tmpl.getParentsLblY() * sy, paint);
            paint.setColor(parseColor(tmpl.getDetailValueColor(), "#000000"));
            paint.setTextSize(tmpl.getParentsValSize() * sx);
            canvas.drawText(": 9000000000",
                    tmpl.getParentsValX() * sx,
                    tmpl.getParentsValY() * sy, paint);
        }
        // The QR code is drawn as a white square with a dark grey border and a centred "QR" label,
        // sized by qrSize on both axes with sx.
        if (tmpl.isShowQR()) {
            float qrL    = tmpl.getQrX()    * sx;
            float qrT    = tmpl.getQrY()    * sy;
            float qrSize = tmpl.getQrSize() * sx;
            android.graphics.Paint qBg = new android.graphics.Paint(
                    android.graphics.Paint.ANTI_ALIAS_FLAG);
            qBg.setColor(Color.WHITE);
            canvas.drawRect(qrL, qrT, qrL + qrSize, qrT + qrSize, qBg);
            android.graphics.Paint qBdr = new android.graphics.Paint(
                    android.graphics.Paint.ANTI_ALIAS_FLAG);
            qBdr.setColor(Color.DKGRAY);
            qBdr.setStyle(android.graphics.Paint.Style.STROKE);
            qBdr.setStrokeWidth(1f);
            canvas.drawRect(qrL, qrT, qrL + qrSize, qrT + qrSize, qBdr);
            android.graphics.Paint qLbl = new android.graphics.Paint(
                    android.graphics.Paint.ANTI_ALIAS_FLAG);
            qLbl.setColor(Color.DKGRAY);
            qLbl.setTextSize(qrSize * 0.22f);
            qLbl.setTextAlign(android.graphics.Paint.Align.CENTER);
            // The label size is 22% of the box, and its baseline is lowered by a third of that
            // size to centre it by eye. For a 60 px box, the text is 13.2 px with its baseline 4.4
            // px below the centre.
            canvas.drawText("QR", qrL + qrSize / 2f, qrT + qrSize / 2f + qLbl.getTextSize() / 3f, qLbl);
        }
        if (tmpl.isShowAddress()) {
            paint.setColor(parseColor(tmpl.getAddressColor(), "#FFFFFF"));
            paint.setTextSize(tmpl.getAddressSize() * sx);
            paint.setTypeface(Typeface.DEFAULT);
            // The address may run to 4 px short of the QR box's left edge. This width is worked
            // out from the QR position even when the QR is hidden.
            float maxAddrW = (tmpl.getQrX() * sx) - (tmpl.getAddressX() * sx) - 4f;
            // The line gap is 30% of the scaled address size, and at most two lines are drawn.
            drawWrappedText(canvas, "School Address, City – 411030.",
                    paint,
                    tmpl.getAddressX() * sx,
                    tmpl.getAddressY() * sy,
                    maxAddrW,
                    tmpl.getAddressSize() * sx * 0.3f,
                    2);
        }
        // A thin, partly transparent white line at the scaled divider height, inset 4 px from each
        // side.
        android.graphics.Paint divP = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        divP.setColor(Color.WHITE);
        divP.setAlpha(180);
        divP.setStrokeWidth(0.5f);
        canvas.drawLine(4f, tmpl.getDividerY() * sy, w - 4f, tmpl.getDividerY() * sy, divP);
        return bitmap;
    }
    /**
     * Greedy word wrap on single spaces. A line is drawn when the next word would overflow
     * maxWidth (a line's first word is always taken), and lines are counted at each break. When
     * the count reaches maxLines, the current line with the next word is drawn cut with "…", so at
     * most maxLines lines appear. Each new line moves the baseline down by the text size plus
     * lineGap.
     */
    private void drawWrappedText(Canvas canvas, String text, Paint paint, float x, float baselineY, float maxWidth, float lineGap, int maxLines) {
        // With a null or empty text, nothing is drawn.
        if (text == null || text.isEmpty()) return;
        String[] words = text.split(" ");
        StringBuilder line = new StringBuilder();
        float   y = baselineY;
        int     linesUsed = 0;

        for (int i = 0; i < words.length; i++) {
            String word = words[i];
            // For the first word of a line, test is the word alone, so no leading space is
            // measured.
            String test = line.length() == 0 ? word : line + " " + word;

            if (paint.measureText(test) <= maxWidth || line.length() == 0) {
                line = new StringBuilder(test);
            } else {
                linesUsed++;
                if (linesUsed == maxLines) {
                    // last allowed line → ellipsize current line
                    canvas.drawText(ellipsize(test, paint, maxWidth),x, y, paint);
                    return;
                }
                canvas.drawText(line.toString(), x, y, paint);
                y    += paint.getTextSize() + lineGap;
                line  = new StringBuilder(word);
            }
        }
        // The last line also goes through ellipsize, so a single word wider than maxWidth is cut
        // and ends with "…".
        if (line.length() > 0)
            canvas.drawText(ellipsize(line.toString(), paint, maxWidth), x, y, paint);
    }
    private void drawMultilineText(Canvas canvas, String text, Paint paint,
                                   float x, float baselineY, float maxWidth, float lineGap) {
        if (text == null || text.isEmpty()) return;
        String[] words = text.split(" ");
        StringBuilder line = new StringBuilder();
        float currentY = baselineY;

        for (String word : words) {
            String test = line.length() == 0 ? word : line + " " + word;
            if (paint.measureText(test) <= maxWidth) {
                line = new StringBuilder(test);
            } else {
                if (line.length() > 0) {
                    canvas.drawText(line.toString(), x, currentY, paint);
                    currentY += paint.getTextSize() + lineGap;
                }
                line = new StringBuilder(word);
            }
        }
        if (line.length() > 0)
            canvas.drawText(line.toString(), x, currentY, paint);
    }
    /**
     * Returns the text unchanged if it fits. Otherwise it drops one trailing character at a time
     * until the text plus "…" fits. If no prefix fits, the result is "…" alone.
     */
    private String ellipsize(String text, Paint paint, float maxWidth) {
        if (text == null) return "";
        if (paint.measureText(text) <= maxWidth) return text;
        while (text.length() > 0 &&
                paint.measureText(text + "…") > maxWidth) {
            text = text.substring(0, text.length() - 1);
        }
        return text + "…";
    }
    /**
     * Any exception while parsing the template colour falls back to the given default, and if that
     * also fails the result is black.
     */
    private int parseColor(String hex, String fallback) {
        try   { return Color.parseColor(hex); }
        catch (Exception e) {
            try { return Color.parseColor(fallback); }
            catch (Exception e2) { return Color.BLACK; }
        }
    }
    private void drawFallbackBg(Canvas canvas, int w, int h, int style) {
        Paint p = new Paint();
        p.setColor(Color.WHITE);
        canvas.drawRect(0, 0, w, h, p);
        IdCardBgDrawer.draw(canvas, 0, 0, w, h, style);
    }
    /**
     * Shows the template's flags in the checkboxes and the landscape options, then redraws the
     * preview.
     */
    private void selectTemplate(IdCardTemplate tmpl) {
        // Cleared while the boxes are set so the checkbox listener does not write into a template.
        selectedTemplate = null;
        checkShowPhoto.setChecked(tmpl.isShowPhoto());
        checkShowQR.setChecked(tmpl.isShowQR());
        checkShowAddress.setChecked(tmpl.isShowAddress());
        checkShowPhone.setChecked(tmpl.isShowPhone());
        checkShowClass.setChecked(tmpl.isShowClass());
        selectedTemplate = tmpl;
        // The extra landscape options are shown only for landscape templates.
        layoutLandscapeOptions.setVisibility(
                tmpl.isLandscape() ? View.VISIBLE : View.GONE);
        updatePreview();
    }
    /**
     * One shared listener serves all seven boxes. It copies every box into the template on each
     * change, not just the box that changed, and then redraws.
     */
    private void setupCheckboxListeners() {
        CompoundButton.OnCheckedChangeListener cl = (buttonView, isChecked) -> {
            applyCheckboxesToTemplate();
            updatePreview();
        };
        checkShowPhoto.setOnCheckedChangeListener(cl);
        checkShowQR.setOnCheckedChangeListener(cl);
        checkShowAddress.setOnCheckedChangeListener(cl);
        checkShowPhone.setOnCheckedChangeListener(cl);
        checkShowClass.setOnCheckedChangeListener(cl);
        checkDOB.setOnCheckedChangeListener(cl);
        checkbloodgroup.setOnCheckedChangeListener(cl);
    }
    /**
     * Each keystroke writes the raw, untrimmed footer text into the selected template and redraws.
     * generatePdf later writes a trimmed copy.
     */
    private void setupFooterListener() {
        etFooter.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (selectedTemplate != null) {
                    selectedTemplate.setFooterText(s.toString());
                    updatePreview();
                }
            }
            @Override public void afterTextChanged(Editable s) {}
        });
    }
    /**
     * Returns early while selectedTemplate is null, which is how selectTemplate's own setChecked
     * calls are kept from writing into a template.
     */
    private void applyCheckboxesToTemplate() {
        if (selectedTemplate == null) return;
        selectedTemplate.setShowPhoto(checkShowPhoto.isChecked());
        selectedTemplate.setShowQR(checkShowQR.isChecked());
        selectedTemplate.setShowAddress(checkShowAddress.isChecked());
        selectedTemplate.setShowPhone(checkShowPhone.isChecked());
        selectedTemplate.setShowClass(checkShowClass.isChecked());
        selectedTemplate.setShowDOB(checkDOB.isChecked());
        selectedTemplate.setShowBloodGroup(checkbloodgroup.isChecked());
    }
    /**
     * The preview is 203 by 323 px in portrait and 323 by 203 px when landscape, about a 1.59
     * ratio, so orientation only swaps the axes.
     */
    private void updatePreview() {
        if (selectedTemplate == null) return;

        int w = selectedTemplate.isLandscape() ? 323 : 203;
        int h = selectedTemplate.isLandscape() ? 203 : 323 ;

        Bitmap bmp = buildTemplateBitmap(selectedTemplate, w, h);
        ivPreview.setImageBitmap(bmp);
    }
    /**
     * Checks that a template and at least one member are present, re-syncs the template from the
     * UI, then starts generation with a progress state that the callbacks clear.
     */
    private void generatePdf() {
        if (selectedTemplate == null) {
            Toast.makeText(this, "Please select a template.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (memberIds.isEmpty()) {
            Toast.makeText(this, "No students selected.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The checkboxes and footer box are copied again here, so the PDF matches the screen even
        // if a listener update was missed.
        applyCheckboxesToTemplate();
        selectedTemplate.setFooterText(etFooter.getText().toString().trim());
        // Disables the button until a callback arrives, which keeps a second tap from starting a
        // parallel run.
        showProgress(true);
        IdCardPdfGenerator.generate(
                this,
                memberIds,
                serverUnitIds,
                selectedTemplate,
                communityName,
                communityId,
                new IdCardPdfGenerator.OnPdfReady() {

                    @Override
                    public void onSuccess(Uri pdfUri) {
                        // Both callbacks post to the main-thread handler before touching views, so
                        // they are handled the same way whichever thread calls them.
                        uiHandler.post(() -> {
                            showProgress(false);
                            Toast.makeText(
                                    IdCardGeneratorActivity.this,
                                    "PDF saved to Downloads/ID_Generator/",
                                    Toast.LENGTH_LONG
                            ).show();
                            openPdf(pdfUri);
                        });
                    }

                    @Override
                    public void onFailure(String error) {
                        uiHandler.post(() -> {
                            showProgress(false);
                            Toast.makeText(
                                    IdCardGeneratorActivity.this,
                                    "Failed: " + error,
                                    Toast.LENGTH_LONG
                            ).show();
                        });
                    }
                }
        );
    }
    /**
     * Lowers the paint's size 1 px per step while the text is too wide and the size is above
     * minSize, and leaves the paint at the final size. For example, starting at 14 with a minimum
     * of 6, it can stop at 6 even if the text still overflows.
     */
    private static float fitSingleLine(Paint paint, String text, float maxWidth, float minSize) {
        float size = paint.getTextSize();
        while (size > minSize && paint.measureText(text) > maxWidth) {
            size -= 1f;
            paint.setTextSize(size);
        }
        return size;
    }
    /**
     * Asks any installed viewer to show the PDF. Any exception, including no app being able to
     * handle the intent, shows a toast instead.
     */
    private void openPdf(Uri uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/pdf");
            // The read-grant flag lets the viewer open the content URI. FLAG_ACTIVITY_NO_HISTORY
            // keeps the viewer activity off the back stack once the user leaves it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "No PDF viewer installed.", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Toggles the spinner and dims the button to 40% opacity while it is disabled.
     */
    private void showProgress(boolean show) {
        progressPdf.setVisibility(show ? View.VISIBLE : View.GONE);
        btnGeneratePdf.setEnabled(!show);
        btnGeneratePdf.setAlpha(show ? 0.4f : 1f);
    }
    private static String orFallback(String s, String fallback) {
        return (s != null && !s.isEmpty()) ? s : fallback;
    }
}
