/*
 * Runs the ID card template designer. It loads one stored template and its fields, and shows the
 * background cropped to a fixed 300-DPI card with every field drawn on it. The user can add,
 * select, move, resize, recolour and delete fields. All field coordinates live in that locked card
 * pixel space, so the preview, the one-time coordinate migration and the PDF generators share one
 * frame. The chips, arrow pad, sliders and label switch all act on the field at activePosition,
 * and each edit calls paintCanvas to redraw. Saving and PDF generation both first write the
 * template and its fields to the database; generation then hands the member ids, community details
 * and field list to one of four generators.
 */
package com.lanrano.alerto_sos.qrcodegeneration.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.qrcodegeneration.adapters.UserTemplateFieldAdapter;
import com.lanrano.alerto_sos.qrcodegeneration.database.IdCardTemplateDb;
import com.lanrano.alerto_sos.qrcodegeneration.models.UserIdTemplate;
import com.lanrano.alerto_sos.qrcodegeneration.models.UserTemplateField;
import com.lanrano.alerto_sos.qrcodegeneration.utils.A3SheetIdCardPdfGenerator;
import com.lanrano.alerto_sos.qrcodegeneration.utils.CardSizePdfGenerator;
import com.lanrano.alerto_sos.qrcodegeneration.utils.IdCardPdfGenerator;
import com.lanrano.alerto_sos.qrcodegeneration.utils.LargeSheetIdCardPdfGenerator;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick a background image, nudge text &amp; image elements over it,
 * tweak text size + RGB + image width/height, toggle label visibility, and generate
 * ID card PDFs for the members passed in via intent.
 */
public class DesignIdTemplateActivity extends BaseActivity {

    /**
     * Intent extra holding the template's row id. onCreate treats a missing value (default -1), or
     * any value of 0 or below, as invalid and closes the screen.
     */
    public static final String EXTRA_TEMPLATE_ID = "extra_template_id";

    // ===== Views =====
    private ImageView imgv_edit;
    /**
     * Hint shown until a background decodes; it is hidden once a bitmap loads or the user picks an
     * image.
     */
    private TextView txtv_note;
    private TextView txtv_tagName, txtv_xCoordinate, txtv_yCoordinate;

    /**
     * Text-only and image-only control groups. setActiveField shows one group and hides the other
     * according to the selected field's type.
     */
    private View layout_text_controls, layout_image_controls, v_colorIndicator;
    private SeekBar seekb_textSize, seekb_red, seekb_green, seekb_blue;
    /**
     * The image width and height sliders are linked: moving either one sets both to the same
     * value, so image fields stay square.
     */
    private SeekBar seekb_img_width, seekb_img_height;
    private TextView txtv_textSize, txtv_red, txtv_green, txtv_blue;
    private TextView txtv_width, txtv_height;

    private RecyclerView recv_inputs;
    private TextView btnSaveTemplate, btnCenterText, btnGeneratePdf;
    /**
     * Shown for text fields other than the school name; checked means the field renders as label
     * plus value.
     */
    private Switch switch_showLabel;
    private ProgressBar progressPdf;

    // ===== Data =====
    private long templateId;
    /**
     * Loaded in loadTemplateAndFields. Its coordsRemapped flag and image URI are changed in memory
     * and written back only by persistTemplateAndFields.
     */
    private UserIdTemplate template;
    /**
     * Working copy of the template's fields, shared by reference with the adapter, so every add or
     * remove here must be followed by the matching adapter notify call. A field whose id is 0 or
     * below has not been inserted into the database yet.
     */
    private final List<UserTemplateField> fields = new ArrayList<>();
    private UserTemplateFieldAdapter adapter;
    /**
     * Index into fields of the selected field, or -1 when none is selected; every editing control
     * reads this index when it fires.
     */
    private int activePosition = -1;

    /**
     * Full decoded background at its natural size. paintCanvas crops from it on every redraw and
     * never modifies or recycles it, so it stays reusable.
     */
    private Bitmap backgroundBitmap;
    /**
     * URI of the background to store on save. It is set from the saved image on load and replaced
     * when the user picks a new one.
     */
    private Uri pendingBackgroundUri;
    /**
     * Main-looper handler used to bring PDF generator callbacks back onto the UI thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * These four values come from the caller and pass unchanged to the PDF generators. onCreate
     * replaces null extras with empty values, communityId is -1 when absent, and generatePdf
     * refuses to run while memberIds is empty.
     */
    private ArrayList<Integer> memberIds;
    private ArrayList<String> serverUnitIds;
    private String communityName;
    private int communityId;

    // ============================================================
    // Lifecycle
    // ============================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_design_id_template);

        // Edge-to-edge drawing lets content extend under the system bars, so the root view is
        // padded by their insets to keep the controls clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Checked before anything else is read, so an invalid id closes the screen without
        // touching the database.
        templateId = getIntent().getLongExtra(EXTRA_TEMPLATE_ID, -1L);
        if (templateId <= 0) {
            Toast.makeText(this, "Invalid template", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        memberIds = getIntent().getIntegerArrayListExtra("extra_member_ids");
        serverUnitIds = getIntent().getStringArrayListExtra("extra_server_unit_ids");
        communityName = getIntent().getStringExtra("extra_community_name");
        communityId = getIntent().getIntExtra("extra_community_id", -1);

        // These defaults keep later code free of null checks: the generators always receive
        // non-null lists and a non-null community name.
        if (memberIds == null) memberIds = new ArrayList<>();
        if (serverUnitIds == null) serverUnitIds = new ArrayList<>();
        if (communityName == null) communityName = "";

        // Order matters here. bindViews creates the adapter and finds txtv_note, both of which
        // loadTemplateAndFields uses, and the fields must be loaded before the listeners that act
        // on them are wired.
        bindViews();
        loadTemplateAndFields();
        setupFieldChips();
        setupArrowPad();
        setupSliders();

        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
        // Tapping the preview opens the system document picker filtered to images; the result is
        // handled by backgroundPickerLauncher.
        imgv_edit.setOnClickListener(v -> backgroundPickerLauncher.launch(new String[]{"image/*"}));
        btnSaveTemplate.setOnClickListener(v -> saveAll());
        btnGeneratePdf.setOnClickListener(v -> generatePdf());
    }

    // ============================================================
    // Views + data
    // ============================================================

    private void bindViews() {
        imgv_edit = findViewById(R.id.imgv_edit);
        txtv_note = findViewById(R.id.txtv_note);
        txtv_tagName = findViewById(R.id.txtv_tagName);
        txtv_xCoordinate = findViewById(R.id.txtv_xCoordinate);
        txtv_yCoordinate = findViewById(R.id.txtv_yCoordinate);

        layout_text_controls = findViewById(R.id.layout_text_controls);
        layout_image_controls = findViewById(R.id.layout_image_controls);
        v_colorIndicator = findViewById(R.id.v_colorIndicator);

        seekb_textSize = findViewById(R.id.seekb_textSize);
        seekb_red = findViewById(R.id.seekb_red);
        seekb_green = findViewById(R.id.seekb_green);
        seekb_blue = findViewById(R.id.seekb_blue);
        seekb_img_width = findViewById(R.id.seekb_img_width);
        seekb_img_height = findViewById(R.id.seekb_img_height);

        txtv_textSize = findViewById(R.id.txtv_textSize);
        txtv_red = findViewById(R.id.txtv_red);
        txtv_green = findViewById(R.id.txtv_green);
        txtv_blue = findViewById(R.id.txtv_blue);
        txtv_width = findViewById(R.id.txtv_width);
        txtv_height = findViewById(R.id.txtv_height);

        recv_inputs = findViewById(R.id.recv_inputs);
        btnSaveTemplate = findViewById(R.id.btnSaveTemplate);
        btnCenterText = findViewById(R.id.btnCenterText);
        btnGeneratePdf = findViewById(R.id.btnGeneratePdf);
        switch_showLabel = findViewById(R.id.switch_showLabel);
        progressPdf = findViewById(R.id.progressPdf);

        recv_inputs.setLayoutManager(new LinearLayoutManager(this));
        // The adapter works on the same fields list: a row tap selects that field, and the delete
        // action removes it from both the list and the database.
        adapter = new UserTemplateFieldAdapter(fields, new UserTemplateFieldAdapter.OnFieldActionListener() {
            @Override
            public void onFieldClick(int position) {
                setActiveField(position);
            }

            @Override
            public void onFieldDelete(int position) {
                deleteField(position);
            }
        });
        recv_inputs.setAdapter(adapter);
    }

    private void loadTemplateAndFields() {
        IdCardTemplateDb db = IdCardTemplateDb.getInstance(this);
        template = db.getUserTemplateById(templateId);
        if (template == null) {
            Toast.makeText(this, "Template not found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Track the natural dimensions of whatever image is currently saved so we can
        // remap any legacy coordinates after we know the locked canvas size.
        int originalBgW = 0;
        int originalBgH = 0;

        // A saved URI that no longer decodes leaves backgroundBitmap null, the note visible and
        // the natural size at 0 × 0, so the migration below only sets its flag.
        // pendingBackgroundUri is still set, so saving keeps the stored URI.
        if (template.getImage() != null && !template.getImage().isEmpty()) {
            try {
                Uri uri = Uri.parse(template.getImage());
                backgroundBitmap = decodeBitmapFromUri(uri);
                pendingBackgroundUri = uri;
                if (backgroundBitmap != null) {
                    txtv_note.setVisibility(View.GONE);
                    originalBgW = backgroundBitmap.getWidth();
                    originalBgH = backgroundBitmap.getHeight();
                }
            } catch (Exception ignored) {
            }
        }

        // Clearing first means a repeated load never duplicates rows in the shared list.
        fields.clear();
        fields.addAll(db.getFieldsForTemplate(templateId));

        // One-shot migration: scale field coordinates from the background's own size
        // into the locked 300-DPI card canvas. Runs once per template (flagged on the
        // template); later opens skip this step so the user keeps their adjustments.
        remapFieldsToLockedCanvas(originalBgW, originalBgH);

        // The default QR field is added after the migration, so it is created directly in
        // locked-canvas coordinates and is never scaled.
        ensureDefaultQrField();
        adapter.notifyDataSetChanged();
        // Selecting the most recently added field shows its controls as soon as the screen opens.
        if (!fields.isEmpty()) setActiveField(fields.size() - 1);
        paintCanvas();
    }

    /**
     * Scales every field's coordinates (and size, for images) so they keep their
     * visual position when the background is force-cropped to the locked card size.
     * Text sizes are scaled by the same uniform ratio as the background.
     * Flags the template as remapped so it never runs twice.
     */
    private void remapFieldsToLockedCanvas(int oldW, int oldH) {
        // The flag lives on the template and reaches the database only when
        // persistTemplateAndFields writes the template, at the same time as the remapped field
        // coordinates.
        if (template.isCoordsRemapped()) return;  // already migrated
        if (oldW <= 0 || oldH <= 0 || fields.isEmpty()) {
            // Nothing to migrate — just flag so we never check again.
            template.setCoordsRemapped(true);
            return;
        }
        // Orientation decides whether the target canvas is 626 × 1016 or 1016 × 626.
        boolean isLandscape = (template.getTemplateType() == UserIdTemplate.TYPE_LANDSCAPE);
        int[] locked = lockedCardSizeForDesigner(isLandscape);
        int newW = locked[0];
        int newH = locked[1];
        // Equal sizes mean a scale of 1 and no crop, so the stored coordinates already fit.
        if (oldW == newW && oldH == newH) {
            template.setCoordsRemapped(true);
            return;  // exact same size, nothing to do
        }

        // Example: a 1252 × 2032 background mapped onto the 626 × 1016 portrait canvas gives
        // scale = 0.5, so a field at (400, 800) moves to (200, 400) and a 120 text size becomes 60.
        // Same uniform scale and center-crop offset as centerCropToSize uses for the background.
        float scale = Math.max((float) newW / (float) oldW, (float) newH / (float) oldH);
        // Example: a 1000 × 1600 background onto 626 × 1016 gives scale 0.635 and a scaled size of
        // 635 × 1016, so cropX is 4 and cropY is 0; a field at (500, 800) becomes (314, 508). A
        // field inside the cropped margin ends up with a coordinate below 0.
        int cropX = Math.max(0, (Math.round(oldW * scale) - newW) / 2);
        int cropY = Math.max(0, (Math.round(oldH * scale) - newH) / 2);
        for (UserTemplateField f : fields) {
            f.setXCoordinate(Math.round(f.getXCoordinate() * scale) - cropX);
            f.setYCoordinate(Math.round(f.getYCoordinate() * scale) - cropY);
           // Image fields scale both sides by the same ratio, so a square box stays square.
           if(!f.isText()){
               f.setWidth(Math.round(f.getWidth()  * scale));
               f.setHeight(Math.round(f.getHeight() * scale));
           }else {
               // Example: a scale of 0.5 turns a 100 size into 50.
               f.setTextSize(Math.round(f.getTextSize() * scale));
           }
        }

        template.setCoordsRemapped(true);
    }

    // ============================================================
    // Locked canvas sizing — STRICT 300 DPI card dimensions
    // ============================================================

    /**
     * Returns the strict 300-DPI card dimensions in pixels (portrait by default),
     * based on a 53 × 86 mm card.
     *
     * @param isLandscape true when the template type is 2
     */
    private int[] lockedCardSizeForDesigner(boolean isLandscape) {
        float mmW = 53f;
        float mmH = 86f;
        float dpi = 300f;
        // 53 / 25.4 × 300 = 625.98, rounded to 626 px wide; 86 / 25.4 × 300 = 1015.75, rounded to
        // 1016 px high. Landscape only swaps the two values.
        int wPx = Math.round((mmW / 25.4f) * dpi);
        int hPx = Math.round((mmH / 25.4f) * dpi);
        return isLandscape ? new int[]{hPx, wPx} : new int[]{wPx, hPx};
    }

    private Bitmap decodeBitmapFromUri(Uri uri) {
        // Opens the URI through the content resolver and decodes it at full size;
        // try-with-resources closes the stream. Any failure to open, such as a revoked permission,
        // returns null instead of throwing, and BitmapFactory itself returns null for data it
        // cannot decode.
        try (InputStream is = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            return null;
        }
    }

    // ============================================================
    // Field chips
    // ============================================================

    private void setupFieldChips() {
        // Each chip is tied to one fixed field key, label and input type string; the type string
        // is stored on any field the chip creates.
        bindChip(R.id.txtv_field_school_name, "school_name", "School Name", "TEXT");
        bindChip(R.id.txtv_field_student_name, "student_name", "Student Name", "TEXT");
        bindChip(R.id.txtv_field_class, "class", "Class", "TEXT");
        bindChip(R.id.txtv_field_identity_no, "identity_no", "Identity No", "TEXT");
        bindChip(R.id.txtv_field_parents_no, "parents_no", "Parents No", "TEXT");
        bindChip(R.id.txtv_field_address, "address", "Address", "TEXT");
        bindChip(R.id.txtv_field_dob, "dob", "DOB", "TEXT");
        bindChip(R.id.txtv_field_blood_group, "blood_group", "Blood Group", "TEXT");
        bindChip(R.id.txtv_field_photo, "photo", "Photo", "IMAGE");
        bindChip(R.id.txtv_field_qr, "qr", "QR Code", "IMAGE");
    }

    private void bindChip(int viewId, String key, String label, String type) {
        View v = findViewById(viewId);
        // The listener captures this chip's key, label and type, so a tap either selects the
        // existing field with that key or creates it.
        v.setOnClickListener(view -> addOrSelectField(key, label, type));
    }

    /**
     * Brand-new (empty) templates start with a centered QR placeholder so the user
     * has something to move/resize right away. No-op when fields already exist.
     */
    private void ensureDefaultQrField() {
        // Only a template loaded with no fields gets this placeholder. It runs only during
        // loading, so deleting every field later in the session does not bring it back.
        if (!fields.isEmpty()) return;
        int bgW = backgroundBitmap != null
                ? lockedCardSizeForDesigner(template.getTemplateType() == UserIdTemplate.TYPE_LANDSCAPE)[0] : 600;
        // Example: the 626 px wide portrait card gives 104 px; below 480 px the 80 px floor
        // applies. With no bitmap, 600 gives 100.
        int qrSize = Math.max(80, bgW / 6); // ~1/6 of card width
        UserTemplateField qr = new UserTemplateField();
        qr.setTemplateId(templateId);
        qr.setFieldKey("qr");
        qr.setFieldLabel("QR Code");
        qr.setInputType("IMAGE");
        qr.setWidth(qrSize);
        qr.setHeight(qrSize);
        int[] pos = centerPosition(qrSize, qrSize);
        qr.setXCoordinate(pos[0]);
        qr.setYCoordinate(pos[1]);
        fields.add(qr);
    }

    /**
     * Decreases the text size one unit at a time until the painted text fits inside
     * {@code maxWidth} (or the floor size is reached). Mutates {@code paint}.
     */
    private float fitTextSize(android.graphics.Paint paint, String text, float maxWidth, float minSize) {
        // Example: 120 px text measuring 700 px against a 510 px limit loses 1 px per pass until
        // it measures 510 or less, or until size reaches minSize. Text already within the limit
        // keeps its size. The loop re-measures through the paint, so setTextSize must run on every
        // step.
        float size = paint.getTextSize();
        while (size > minSize && paint.measureText(text) > maxWidth) {
            size -= 1f;
            paint.setTextSize(size);
        }
        // Callers in this file ignore the return value and rely on the paint having been updated.
        return size;
    }

    /**
     * Returns a centered {x, y} for a new element of the given dimensions on the
     * current background. Falls back to a default size if no bitmap is loaded yet.
     */
    private int[] centerPosition(int elementW, int elementH) {
        // Coordinates here are relative to the locked card canvas, with 600 × 900 used
        // when no background is loaded. Example: a 120 px element on 600 × 900 gives (240, 390); an
        // element larger than the background is clamped to 0.
        int[] locked = lockedCardSizeForDesigner(template.getTemplateType() == UserIdTemplate.TYPE_LANDSCAPE);
        int bgW = backgroundBitmap != null ? locked[0] : 600;
        int bgH = backgroundBitmap != null ? locked[1] : 900;
        // Math.max keeps the element's corner on the canvas when the element is wider or taller
        // than the canvas. Portrait example: a 120 px square on 626 × 1016 lands at (253, 448).
        int cx = Math.max(0, (bgW - elementW) / 2);
        int cy = Math.max(0, (bgH - elementH) / 2);
        return new int[]{cx, cy};
    }

    private void addOrSelectField(String key, String label, String type) {
        // Fields are matched by key, so the chips never add a second field with the same key.
        for (int i = 0; i < fields.size(); i++) {
            if (fields.get(i).getFieldKey().equals(key)) {
                setActiveField(i);
                return;
            }
        }
        UserTemplateField f = new UserTemplateField();
        f.setTemplateId(templateId);
        f.setFieldKey(key);
        f.setFieldLabel(label);
        f.setInputType(type);
        if (type.equals("TEXT")) {
            int textSize = 120;
            f.setTextSize(textSize);
            // Rough width estimate at this text size (~0.55 * size * char_count).
            float approxWidth = label.length() * textSize * 0.55f;
            // Example: 'Class' has 5 characters and is estimated at 330 px wide, so on the
            // portrait canvas the box corner is (148, 448). 'Student Name' has 12 characters and
            // an estimate of 792 px, wider than the card, so its x falls back to 0.
            int[] pos = centerPosition((int) approxWidth, textSize);
            f.setXCoordinate(pos[0]);
            // drawText treats y as the baseline, so y is moved down by the text size to place the
            // text inside the centered box; 448 becomes 568 in the example above.
            f.setYCoordinate(pos[1] + textSize);
        } else {
            // Image fields start as a 120 × 120 box centered on the canvas.
            f.setWidth(120);
            f.setHeight(120);
            int[] pos = centerPosition(120, 120);
            f.setXCoordinate(pos[0]);
            f.setYCoordinate(pos[1]);
        }
        fields.add(f);
        // The adapter learns of the insert before the new field is selected, so the row exists
        // when setActiveField repaints.
        adapter.notifyItemInserted(fields.size() - 1);
        setActiveField(fields.size() - 1);
    }

    private void deleteField(int position) {
        // The database row is deleted immediately, not on save. A field that was never inserted
        // (id 0 or below) is only dropped from the in-memory list.
        UserTemplateField f = fields.get(position);
        if (f.getId() > 0) {
            IdCardTemplateDb.getInstance(this).deleteUserTemplateField(f.getId());
        }
        fields.remove(position);
        adapter.notifyItemRemoved(position);
        // The selection moves to the row that took the deleted one's place, or to the new last
        // row. Example: with three fields, deleting index 1 selects the former index 2 (now 1),
        // deleting index 2 selects index 1, and deleting the only field clears the selection.
        activePosition = fields.isEmpty() ? -1 : Math.min(position, fields.size() - 1);
        if (activePosition >= 0) setActiveField(activePosition);
        else {
            // With nothing selected, the tag label is reset and the preview is repainted without
            // any highlight.
            txtv_tagName.setText("No field selected");
            paintCanvas();
        }
    }

    private void setActiveField(int position) {
        // An out-of-range position is ignored, leaving the current selection and controls
        // unchanged.
        if (position < 0 || position >= fields.size()) return;
        activePosition = position;
        UserTemplateField f = fields.get(position);

        txtv_tagName.setText(f.getFieldLabel());
        txtv_xCoordinate.setText(String.valueOf(f.getXCoordinate()));
        txtv_yCoordinate.setText(String.valueOf(f.getYCoordinate()));

        if (f.isText()) {
            layout_text_controls.setVisibility(View.VISIBLE);
            layout_image_controls.setVisibility(View.GONE);
            // setProgress here fires the shared slider listener with fromUser set to false, which
            // that listener ignores. Loading a field's values into the sliders therefore writes
            // nothing back and does not repaint.
            seekb_textSize.setProgress(f.getTextSize());
            seekb_red.setProgress(f.getRed());
            seekb_green.setProgress(f.getGreen());
            seekb_blue.setProgress(f.getBlue());
            txtv_textSize.setText(String.valueOf(f.getTextSize()));
            txtv_red.setText(String.valueOf(f.getRed()));
            txtv_green.setText(String.valueOf(f.getGreen()));
            txtv_blue.setText(String.valueOf(f.getBlue()));
            v_colorIndicator.setBackgroundColor(Color.rgb(f.getRed(), f.getGreen(), f.getBlue()));

            // The school name never shows a label, so it gets no Label/Center controls.
            boolean isSchoolName = "school_name".equals(f.getFieldKey());
            switch_showLabel.setVisibility(isSchoolName ? View.GONE : View.VISIBLE);

            // Display mode 0 = "Label : value", 1 = value only.
            switch_showLabel.setOnCheckedChangeListener(null);
            switch_showLabel.setChecked(f.getDisplayMode() == UserTemplateField.DISPLAY_LABEL_AND_TEXT);
            boolean isTextOnly = f.getDisplayMode() == UserTemplateField.DISPLAY_TEXT_ONLY;
            // Centering is offered only for text-only fields other than the school name.
            btnCenterText.setVisibility((!isSchoolName && isTextOnly) ? View.VISIBLE : View.GONE);
            btnCenterText.setSelected(f.isCenterAligned());

            // Both listeners are replaced each time a text field is selected. The switch listener
            // captures this field's isSchoolName, and both act on whatever activePosition holds
            // when they are tapped.
            btnCenterText.setOnClickListener(v -> {
                if (activePosition < 0) return;
                centerActiveFieldHorizontally();
            });

            switch_showLabel.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (activePosition < 0) return;
                UserTemplateField active = fields.get(activePosition);
                active.setDisplayMode(isChecked ? UserTemplateField.DISPLAY_LABEL_AND_TEXT : UserTemplateField.DISPLAY_TEXT_ONLY);
                // Turning the label on hides the center button. A center flag that is already set
                // stays stored, but paintCanvas honours it only in text-only mode.
                btnCenterText.setVisibility(isSchoolName || isChecked ? View.GONE : View.VISIBLE);
                paintCanvas();
            });
        } else {
            layout_text_controls.setVisibility(View.GONE);
            layout_image_controls.setVisibility(View.VISIBLE);
            // For images the sliders mirror the stored width and height. The same fromUser rule
            // keeps these calls from writing back.
            seekb_img_width.setProgress(f.getWidth());
            seekb_img_height.setProgress(f.getHeight());
            txtv_width.setText(String.valueOf(f.getWidth()));
            txtv_height.setText(String.valueOf(f.getHeight()));
        }
        // The repaint marks the new selection: a red box for an image field, a red underline for a
        // text field.
        paintCanvas();
    }

    // ============================================================
    // Arrow pad — small (5 px) and large (30 px) steps
    // ============================================================

    private void setupArrowPad() {
        findViewById(R.id.imgv_up).setOnClickListener(v -> nudge(0, -5));
        findViewById(R.id.imgv_down).setOnClickListener(v -> nudge(0, 5));
        findViewById(R.id.imgv_left).setOnClickListener(v -> nudge(-5, 0));
        findViewById(R.id.imgv_right).setOnClickListener(v -> nudge(5, 0));
        findViewById(R.id.imgv_upMore).setOnClickListener(v -> nudge(0, -30));
        findViewById(R.id.imgv_downMore).setOnClickListener(v -> nudge(0, 30));
        findViewById(R.id.imgv_leftMore).setOnClickListener(v -> nudge(-30, 0));
        findViewById(R.id.imgv_rightMore).setOnClickListener(v -> nudge(30, 0));
    }

    /**
     * Moves the selected field by the given step, clamping each coordinate at 0 but not at the
     * right or bottom edge. Example: x = 3 nudged left by 5 becomes 0, not -2.
     */
    private void nudge(int dx, int dy) {
        if (activePosition < 0) {
            Toast.makeText(this, "Select a field first", Toast.LENGTH_SHORT).show();
            return;
        }
        UserTemplateField f = fields.get(activePosition);
        f.setXCoordinate(Math.max(0, f.getXCoordinate() + dx));
        f.setYCoordinate(Math.max(0, f.getYCoordinate() + dy));
        txtv_xCoordinate.setText(String.valueOf(f.getXCoordinate()));
        txtv_yCoordinate.setText(String.valueOf(f.getYCoordinate()));
        paintCanvas();
    }

    // ============================================================
    // Sliders
    // ============================================================

    private void setupSliders() {
        // One listener serves all six sliders and tells them apart by view id.
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser filters out programmatic setProgress calls, such as those in
                // setActiveField and the mirrored width/height update below. Without it, those
                // calls would write values back into the field and trigger repaints.
                if (activePosition < 0 || !fromUser) return;
                UserTemplateField f = fields.get(activePosition);
                int id = seekBar.getId();
                if (id == R.id.seekb_textSize) {
                    f.setTextSize(progress);
                    txtv_textSize.setText(String.valueOf(progress));
                } else if (id == R.id.seekb_red) {
                    f.setRed(progress);
                    txtv_red.setText(String.valueOf(progress));
                } else if (id == R.id.seekb_green) {
                    f.setGreen(progress);
                    txtv_green.setText(String.valueOf(progress));
                } else if (id == R.id.seekb_blue) {
                    f.setBlue(progress);
                    txtv_blue.setText(String.valueOf(progress));
                } else if (id == R.id.seekb_img_width) {
                    f.setWidth(progress);
                    f.setHeight(progress); // kept square
                    txtv_width.setText(String.valueOf(progress));
                    txtv_height.setText(String.valueOf(progress));
                    // This call does not loop back into the width branch, because setProgress
                    // reports fromUser as false.
                    seekb_img_height.setProgress(progress);
                } else if (id == R.id.seekb_img_height) {
                    f.setHeight(progress);
                    f.setWidth(progress); // kept square
                    txtv_height.setText(String.valueOf(progress));
                    txtv_width.setText(String.valueOf(progress));
                    seekb_img_width.setProgress(progress);
                }
                // The colour swatch is refreshed after any slider change on a text field,
                // including a text size change, which leaves the colour as it was.
                if (f.isText()) v_colorIndicator.setBackgroundColor(Color.rgb(f.getRed(), f.getGreen(), f.getBlue()));
                paintCanvas();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };

        seekb_textSize.setOnSeekBarChangeListener(listener);
        seekb_red.setOnSeekBarChangeListener(listener);
        seekb_green.setOnSeekBarChangeListener(listener);
        seekb_blue.setOnSeekBarChangeListener(listener);
        seekb_img_width.setOnSeekBarChangeListener(listener);
        seekb_img_height.setOnSeekBarChangeListener(listener);
    }

    /** Toggles whether the active text-only field renders horizontally centered on the card. */
    private void centerActiveFieldHorizontally() {
        if (activePosition < 0) return;
        UserTemplateField f = fields.get(activePosition);
        // The toggle only acts on a text field in text-only mode, the same case in which the
        // center button is visible.
        if (!f.isText() || f.getDisplayMode() != UserTemplateField.DISPLAY_TEXT_ONLY) return;

        // Each tap flips the flag, and the button's selected state mirrors it.
        f.setCenterAligned(!f.isCenterAligned());
        btnCenterText.setSelected(f.isCenterAligned());
        paintCanvas();
    }

    // ============================================================
    // Live canvas painting (preview)
    // ============================================================

    private void paintCanvas() {
        // Without a background the preview is cleared and no fields are drawn at all.
        if (backgroundBitmap == null) {
            imgv_edit.setImageBitmap(null);
            return;
        }
        // Always show the background at the locked card size.
        boolean isLandscape = (template.getTemplateType() == UserIdTemplate.TYPE_LANDSCAPE);
        int[] locked = lockedCardSizeForDesigner(isLandscape);
        // The crop is rebuilt from the full background on every call, so edits never accumulate on
        // the source bitmap.
        Bitmap cropped = centerCropToSize(backgroundBitmap, locked[0], locked[1]);
        // A mutable ARGB_8888 copy is needed because Canvas can only draw into a mutable bitmap,
        // and Bitmap.createBitmap with a subset returns an immutable one.
        Bitmap result = cropped.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);

        // Fields are drawn in list order, so later fields paint over earlier ones.
        for (int i = 0; i < fields.size(); i++) {
            UserTemplateField f = fields.get(i);
            boolean isActive = (i == activePosition);

            if (f.isText()) {
                android.graphics.Paint p = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
                p.setColor(Color.rgb(f.getRed(), f.getGreen(), f.getBlue()));
                p.setTextSize(f.getTextSize());
                String previewText;
                // The preview text is chosen as follows: the school name shows its own label,
                // text-only fields show 'Sample', and all other fields show 'Label : Sample'.
                if ("school_name".equals(f.getFieldKey())) {
                    previewText = f.getFieldLabel();
                } else if (f.getDisplayMode() == UserTemplateField.DISPLAY_TEXT_ONLY) {
                    previewText = "Sample";
                } else {
                    previewText = f.getFieldLabel() + " : Sample";
                }

                // Honour the user's horizontal alignment toggle.
                boolean centerThis = f.isCenterAligned()
                        && f.getDisplayMode() == UserTemplateField.DISPLAY_TEXT_ONLY;
                // Centered text may span the card width minus 16 px on each side; other text runs
                // from its x to 16 px before the right edge. Either limit is at least 40 px.
                // Example: on the 626 px card, a field at x = 100 gets 510 px and a centered field
                // gets 594 px.
                float pad = 16f;
                float maxWidth = centerThis
                        ? Math.max(40f, result.getWidth() - pad * 2)
                        : Math.max(40f, result.getWidth() - f.getXCoordinate() - pad);

                // Address is previewed as multi-line text.
                if ("address".equals(f.getFieldKey())) {
                    // Address text wraps instead of shrinking, using the shared multiline routine
                    // from IdCardPdfGenerator with 0.3 × the text size as its last argument. A
                    // centered address is positioned from the width of its whole unwrapped string.
                    float drawXAddr = centerThis ? computeCenterDrawX(p, previewText, result.getWidth(), pad)
                            : f.getXCoordinate();
                    IdCardPdfGenerator.drawMultilineText(
                            canvas, previewText, p, drawXAddr, f.getYCoordinate(),
                            maxWidth, p.getTextSize() * 0.3f);
                } else {
                    // Other text shrinks to fit the limit, down to 12 px, before the centered x is
                    // measured, so centering uses the final size.
                    fitTextSize(p, previewText, maxWidth, 12f);
                    float drawX = centerThis
                            ? computeCenterDrawX(p, previewText, result.getWidth(), pad)
                            : f.getXCoordinate();
                    // y is the text baseline, so the glyphs sit above the stored coordinate.
                    canvas.drawText(previewText, drawX, f.getYCoordinate(), p);
                }
            } else {
                // Image fields are previewed as an outlined placeholder box of the field's size,
                // drawn red when selected and dark grey otherwise.
                android.graphics.Paint boxPaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
                boxPaint.setStyle(android.graphics.Paint.Style.STROKE);
                boxPaint.setStrokeWidth(3f);
                boxPaint.setColor(isActive ? Color.RED : Color.DKGRAY);
                RectF rect = new RectF(f.getXCoordinate(), f.getYCoordinate(),
                        f.getXCoordinate() + f.getWidth(),
                        f.getYCoordinate() + f.getHeight());
                canvas.drawRect(rect, boxPaint);

                android.graphics.Paint labelPaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
                labelPaint.setColor(isActive ? Color.RED : Color.DKGRAY);
                labelPaint.setTextSize(24f);
                labelPaint.setTextAlign(android.graphics.Paint.Align.CENTER);
                // Center alignment with the baseline at the box's center y puts the label just
                // above the middle of the box.
                canvas.drawText(f.getFieldLabel(), rect.centerX(), rect.centerY(), labelPaint);
            }

            // Highlight ONLY the active TEXT field's draw position (small red tick at baseline-left).
            // Active image fields use the rectangle outline above as their focus indicator.
            if (isActive && f.isText()) {
                android.graphics.Paint marker = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
                marker.setColor(Color.RED);
                marker.setStyle(android.graphics.Paint.Style.STROKE);
                marker.setStrokeWidth(2f);
                // The marker is a 60 px line drawn 4 px below the baseline, starting at the stored
                // x.
                canvas.drawLine(f.getXCoordinate(), f.getYCoordinate() + 4,
                        f.getXCoordinate() + 60, f.getYCoordinate() + 4, marker);
            }
        }
        // Each repaint gives the view a new bitmap in place of the previous one.
        imgv_edit.setImageBitmap(result);
    }

    /** Returns the x at which {@code text} is centered on the card, clamped to the padding. */
    private float computeCenterDrawX(android.graphics.Paint p, String text, int cardWidth, float pad) {
        // Example: a 626 px card, 200 px of text and a 16 px pad give x = 213 within the range
        // 16–410, so the result is 213. Text 620 px wide gives maxX = -10, leaving no range, so it
        // starts at the 16 px pad.
        float textW = p.measureText(text);
        float x = (cardWidth - textW) / 2f;
        float minX = pad;
        float maxX = cardWidth - pad - textW;
        if (maxX < minX) return minX;
        return Math.max(minX, Math.min(x, maxX));
    }

    /** Scales {@code src} to cover the target size and crops the center. */
    private Bitmap centerCropToSize(Bitmap src, int targetW, int targetH) {
        if (src == null) return null;
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        // Example: a 1000 × 1000 source targeted at 626 × 1016 gives scale 1.016 and a 1016 × 1016
        // scaled image, so cropX is 195, cropY is 0, and the middle 626 columns are kept.
        float scale = Math.max((float) targetW / srcW, (float) targetH / srcH);
        int scaledW = Math.round(srcW * scale);
        int scaledH = Math.round(srcH * scale);
        Bitmap scaled = Bitmap.createScaledBitmap(src, scaledW, scaledH, true);
        int cropX = Math.max(0, (scaledW - targetW) / 2);
        int cropY = Math.max(0, (scaledH - targetH) / 2);
        // These clamps, together with the Math.min sizes below, keep the crop rectangle inside the
        // scaled bitmap even if rounding makes a scaled side slightly smaller than the target.
        cropX = Math.min(cropX, Math.max(0, scaledW - targetW));
        cropY = Math.min(cropY, Math.max(0, scaledH - targetH));
        Bitmap cropped = Bitmap.createBitmap(scaled, cropX, cropY,
                Math.min(targetW, scaledW), Math.min(targetH, scaledH));
        // createBitmap can return the scaled bitmap itself when the crop covers all of it. Only an
        // intermediate that is no longer referenced is recycled, and src is never recycled here.
        if (cropped != scaled) scaled.recycle();
        return cropped;
    }

    // ============================================================
    // Background picker
    // ============================================================

    private final ActivityResultLauncher<String[]> backgroundPickerLauncher =
            registerForActivityResult(new ActivityResultContracts.OpenDocument(), uri -> {
                // The launcher is registered in a field initializer so that registration happens
                // before the activity starts, as the Activity Result API requires. A null URI
                // means the user backed out, and the current background stays in place.
                if (uri == null) return;
                try {
                    // A persisted read grant lets a later loadTemplateAndFields reopen the saved
                    // URI string. Providers that do not offer persistable grants throw
                    // SecurityException, which is ignored, and the image is still used for this
                    // session.
                    getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } catch (SecurityException ignored) {
                }
                // Fields are stored in locked-canvas pixels, so a new background is simply cropped
                // to the same card size and the fields keep their positions; no remap runs here.
                pendingBackgroundUri = uri;
                backgroundBitmap = decodeBitmapFromUri(uri);
                txtv_note.setVisibility(View.GONE);
                paintCanvas();
            });

    // ============================================================
    // Save + Generate PDF
    // ============================================================

    private void saveAll() {
        // On success the screen reports RESULT_OK to its caller and closes.
        if (!persistTemplateAndFields()) {
            Toast.makeText(this, "Please pick a background image first", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "Template saved", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Persists the picked background URI, the template and every field (coords, sizes,
     * font, colour, display mode). Returns false if no background has been chosen.
     */
    private boolean persistTemplateAndFields() {
        // A background is required, either picked in this session or already stored on the
        // template.
        if (pendingBackgroundUri == null && (template.getImage() == null || template.getImage().isEmpty())) {
            return false;
        }
        IdCardTemplateDb db = IdCardTemplateDb.getInstance(this);
        // The template row is written before the fields, carrying the image URI and the
        // coords-remapped flag.
        if (pendingBackgroundUri != null) template.setImage(pendingBackgroundUri.toString());
        db.updateUserTemplate(template, this);
        for (UserTemplateField f : fields) {
            if (f.getId() > 0) db.updateUserTemplateField(f);
            else {
                // An inserted field keeps its new id, so a later save updates that row instead of
                // inserting a duplicate, and a delete removes it from the database.
                long newId = db.insertUserTemplateField(f);
                f.setId(newId);
            }
        }
        return true;
    }

    /**
     * Persists the design, then asks the user to pick a sheet size (A4, large sheet,
     * card size or A3); for A4 a layout (1 or 10 cards per page) is asked as well.
     */
    private void generatePdf() {
        // The design is saved before the other checks, so it is stored even when an empty member
        // or field list then stops generation.
        if (!persistTemplateAndFields()) {
            Toast.makeText(this, "Please pick a background image first", Toast.LENGTH_SHORT).show();
            return;
        }
        if (memberIds.isEmpty()) {
            Toast.makeText(this, "No students selected.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (fields.isEmpty()) {
            Toast.makeText(this, "Add at least one field to the template.", Toast.LENGTH_SHORT).show();
            return;
        }

        new AlertDialog.Builder(this)
                .setTitle("Sheet Size")
                .setItems(new CharSequence[]{"A4", "Large Sheet (12 x 18)", "ID Card Size (57 x 89mm)", "A3 Sheet (57 x 89mm, 21/page)"}, (dialog, which) -> {
                    // The item index picks the generator: 1 for the large sheet, 2 for card size,
                    // 3 for A3. Index 0 (A4) opens a second dialog to choose the layout.
                    if (which == 1) {
                        runGenerateLargeSheetPdf();
                    } else if (which == 2) {
                        runGenerateCardSizePdf();
                    } else if (which == 3) {
                        runGenerateA3SheetPdf();
                    } else {
                        new AlertDialog.Builder(this)
                                .setTitle("PDF Layout")
                                .setItems(new CharSequence[]{"1 ID Card per page", "10 ID Cards per page (2x5 grid)"}, (d2, mode) -> {
                                    // Index 1 selects the 2 × 5 grid; any other index gives one
                                    // card per page.
                                    IdCardPdfGenerator.PdfLayoutMode layoutMode = (mode == 1)
                                            ? IdCardPdfGenerator.PdfLayoutMode.GRID_MULTI_PER_PAGE
                                            : IdCardPdfGenerator.PdfLayoutMode.ONE_PER_PAGE;
                                    runGeneratePdf(layoutMode);
                                })
                                .show();
                    }
                })
                .show();
    }

    private void runGeneratePdf(IdCardPdfGenerator.PdfLayoutMode layoutMode) {
        // The progress bar is shown and the generate button disabled until a callback arrives, so
        // the button cannot start a second run in the meantime.
        showProgress(true);
        IdCardPdfGenerator.generateFromUserTemplate(
                this, memberIds, serverUnitIds, template, fields,
                communityName, communityId, layoutMode,
                new IdCardPdfGenerator.OnPdfReady() {
                    @Override
                    public void onSuccess(Uri pdfUri) {
                        // Callbacks are posted to the main-looper handler so the view and toast
                        // work runs on the UI thread, whichever thread the generator reports from.
                        uiHandler.post(() -> {
                            showProgress(false);
                            Toast.makeText(DesignIdTemplateActivity.this,
                                    "PDF saved to Downloads/ID_Generator/", Toast.LENGTH_LONG).show();
                            openPdf(pdfUri);
                        });
                    }

                    @Override
                    public void onFailure(String error) {
                        uiHandler.post(() -> {
                            showProgress(false);
                            Toast.makeText(DesignIdTemplateActivity.this, "Failed: " + error, Toast.LENGTH_LONG).show();
                        });
                    }
                });
    }

    private void runGenerateCardSizePdf() {
        showProgress(true);
        // Same progress and callback flow as runGeneratePdf, for the card-size generator, which
        // takes no layout mode.
        CardSizePdfGenerator.generate(
                this, memberIds, serverUnitIds, template, fields, communityName, communityId,
                new CardSizePdfGenerator.OnPdfReady() {
                    @Override
                    public void onSuccess(Uri pdfUri) {
                        uiHandler.post(() -> {
                            showProgress(false);
                            Toast.makeText(DesignIdTemplateActivity.this,
                                    "PDF saved to Downloads/ID_Generator/", Toast.LENGTH_LONG).show();
                            openPdf(pdfUri);
                        });
                    }

                    @Override
                    public void onFailure(String error) {
                        uiHandler.post(() -> {
                            showProgress(false);
                            Toast.makeText(DesignIdTemplateActivity.this, "Failed: " + error, Toast.LENGTH_LONG).show();
                        });
                    }
                });
    }

    private void runGenerateLargeSheetPdf() {
        showProgress(true);
        // Same flow as runGeneratePdf, for the large-sheet generator, which takes no layout mode.
        LargeSheetIdCardPdfGenerator.generate(
                this, memberIds, serverUnitIds, template, fields, communityName, communityId,
                new LargeSheetIdCardPdfGenerator.OnPdfReady() {
                    @Override
                    public void onSuccess(Uri pdfUri) {
                        uiHandler.post(() -> {
                            showProgress(false);
                            Toast.makeText(DesignIdTemplateActivity.this,
                                    "PDF saved to Downloads/ID_Generator/", Toast.LENGTH_LONG).show();
                            openPdf(pdfUri);
                        });
                    }

                    @Override
                    public void onFailure(String error) {
                        uiHandler.post(() -> {
                            showProgress(false);
                            Toast.makeText(DesignIdTemplateActivity.this, "Failed: " + error, Toast.LENGTH_LONG).show();
                        });
                    }
                });
    }

    private void runGenerateA3SheetPdf() {
        showProgress(true);
        // Same flow as runGeneratePdf, for the A3 sheet generator, which takes no layout mode.
        A3SheetIdCardPdfGenerator.generate(
                this, memberIds, serverUnitIds, template, fields, communityName, communityId,
                new A3SheetIdCardPdfGenerator.OnPdfReady() {
                    @Override
                    public void onSuccess(Uri pdfUri) {
                        uiHandler.post(() -> {
                            showProgress(false);
                            Toast.makeText(DesignIdTemplateActivity.this,
                                    "PDF saved to Downloads/ID_Generator/", Toast.LENGTH_LONG).show();
                            openPdf(pdfUri);
                        });
                    }

                    @Override
                    public void onFailure(String error) {
                        uiHandler.post(() -> {
                            showProgress(false);
                            Toast.makeText(DesignIdTemplateActivity.this, "Failed: " + error, Toast.LENGTH_LONG).show();
                        });
                    }
                });
    }

    private void openPdf(Uri uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/pdf");
            // The read grant lets the viewer open the content URI, and NO_HISTORY keeps the viewer
            // out of the back stack once the user leaves it.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(intent);
        } catch (Exception e) {
            // Reached when no installed app handles application/pdf, or when starting the viewer
            // otherwise fails.
            Toast.makeText(this, "No PDF viewer installed.", Toast.LENGTH_SHORT).show();
        }
    }

    private void showProgress(boolean show) {
        progressPdf.setVisibility(show ? View.VISIBLE : View.GONE);
        btnGeneratePdf.setEnabled(!show);
        // The button is dimmed to 40% opacity while disabled, as a visual cue that generation is
        // running.
        btnGeneratePdf.setAlpha(show ? 0.4f : 1f);
    }
}
