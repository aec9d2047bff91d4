/*
 * Lets the user choose a QR-per-page layout and which card fields to show, draws a small live
 * preview of the cards, and passes the chosen options with the received unit IDs to QRPdfGenerator
 * to build a PDF. onCreate reads names, unit IDs and community name from the Intent, binds views
 * and wires the spinner, footer field and checkboxes so that every change calls updatePreview. The
 * preview draws only names (at most four cards), while the PDF receives only the unit IDs.
 * generatePdf disables the button until the generator calls back, then opens the result in an
 * external viewer.
 */
package com.lanrano.alerto_sos.qrcodegeneration.activities;

import android.content.Intent;
import android.graphics.Bitmap;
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.qrcodegeneration.utils.QRBitmapGenerator;
import com.lanrano.alerto_sos.qrcodegeneration.utils.QRPdfGenerator;

import java.util.ArrayList;
import java.util.List;

/**
 * CardThemeCustomizationActivity
 *
 * Receives these extras via Intent:
 *   - "extra_selected_names"     : ArrayList<String> — names in order
 *   - "extra_server_unit_ids"    : ArrayList<String> — unit IDs used for the PDF
 *   - "extra_community_name"     : String
 */
public class CardThemeCustomizationActivity extends AppCompatActivity {

    // Intent extra keys
    public static final String EXTRA_SELECTED_NAMES  = "extra_selected_names";
    /**
     * The list under this key is exactly what generatePdf sends to the generator; when it is
     * missing or empty, no PDF is generated.
     */
    public static final String EXTRA_SERVER_UNIT_IDS = "extra_server_unit_ids";
    public static final String EXTRA_COMMUNITY_NAME  = "extra_community_name";
    public static final String EXTRA_COMMUNITY_PURPOSE = "extra_community_purpose";

    // Layout options per page
    private static final int[][] QR_LAYOUTS = {
            {3, 3}, {4, 4}, {2, 5}
    };
    /**
     * The spinner position indexes both this array and QR_LAYOUTS, so the two must keep the same
     * count and order: position 2 shows "2 X 5" and selects {2, 5}. In this class only a layout's
     * first number is read, as the preview column limit; the whole pair goes into the PDF config.
     */
    private static final String[] QR_LABELS = {
            "3 X 3 = 9 QR / Page",
            "4 X 4 = 16 QR / Page",
            "2 X 5 = 10 QR / Page"
    };

    // ---- Views ----
    private ImageView    ivPreview;
    private EditText     etFooterMessage;
    private Spinner      spinnerQrPerPage;
    private CheckBox     checkChildName;
    private CheckBox     checkChildAddress;
    private CheckBox     checkIdCard;
    private CheckBox     checkCommunityName;
    private TextView     btnSubmitGenerateQR;
    /**
     * showProgress checks this view for null, so a layout without it still toggles the button.
     */
    private ProgressBar  progressPdf;

    // ---- Data ----
    private ArrayList<String> selectedNames;
    private ArrayList<String> serverUnitIds;
    private String            communityName;
    /**
     * Starts at 0 to match the spinner's first item and changes only in the spinner listener.
     */
    private int               selectedLayoutIdx = 0;

    /**
     * Bound to the main looper so that PDF callbacks can touch views whatever thread they arrive
     * on.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_card_theme_customization);

        // Adjust for keyboard and system bars
        View rootView = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets  = insets.getInsets(WindowInsetsCompat.Type.ime());

            // Logging - check values
            Log.d("InsetsInfo", "System Bar Bottom: " + systemBars.bottom);
            Log.d("InsetsInfo", "IME Bottom: " + imeInsets.bottom);

            // The keyboard normally covers the navigation bar, so taking the larger value avoids
            // adding both: with a 48 px bar and an 800 px keyboard the padding is 800, and with
            // the keyboard closed it falls back to 48.
            int bottomPadding = Math.max(systemBars.bottom, imeInsets.bottom); // respect whichever is bigger

            v.setPadding(systemBars.left, systemBars.top, systemBars.right, bottomPadding);
            // The insets are returned rather than consumed, so child views still receive them.
            return insets;
        });

        // --- Receive data from the launching activity ---
        selectedNames  = getIntent().getStringArrayListExtra(EXTRA_SELECTED_NAMES);
        serverUnitIds  = getIntent().getStringArrayListExtra(EXTRA_SERVER_UNIT_IDS);
        communityName  = getIntent().getStringExtra(EXTRA_COMMUNITY_NAME);

        // Replacing missing extras with empty values lets updatePreview and generatePdf call
        // isEmpty() without null checks.
        if (selectedNames  == null) selectedNames  = new ArrayList<>();
        if (serverUnitIds  == null) serverUnitIds  = new ArrayList<>();
        if (communityName  == null) communityName  = "";

        // Binding must come first; every following setup call and updatePreview dereference the
        // bound fields.
        bindViews();
        setupToolbar();
        setupSpinner();
        setupChangeListeners();
        updatePreview();

        btnSubmitGenerateQR.setOnClickListener(v -> generatePdf());
    }

    // -------------------------------------------------------
    // Bind views
    // -------------------------------------------------------
    private void bindViews() {
        ivPreview           = findViewById(R.id.ivPreview);
        etFooterMessage     = findViewById(R.id.etFooterMessage);
        spinnerQrPerPage    = findViewById(R.id.spinnerQrPerPage);
        checkChildName      = findViewById(R.id.checkChildName);
        checkChildAddress   = findViewById(R.id.checkChildAddress);
        checkIdCard         = findViewById(R.id.checkIdCard);
        checkCommunityName  = findViewById(R.id.checkCommunityName);
        btnSubmitGenerateQR = findViewById(R.id.btnSubmitGenerateQR);
        progressPdf         = findViewById(R.id.progressPdf);
    }

    // -------------------------------------------------------
    // Toolbar
    // -------------------------------------------------------
    private void setupToolbar() {
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
        View btnInfo = findViewById(R.id.btnInfo);
        if (btnInfo != null)
            btnInfo.setOnClickListener(v ->
                    Toast.makeText(this,
                            "Customise your QR card layout.",
                            Toast.LENGTH_SHORT).show());
    }

    // -------------------------------------------------------
    // Spinner
    // -------------------------------------------------------
    private void setupSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_item, QR_LABELS);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerQrPerPage.setAdapter(adapter);

        spinnerQrPerPage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> p, View v, int pos, long id) {
                selectedLayoutIdx = pos; updatePreview();
            }
            @Override public void onNothingSelected(AdapterView<?> p) {}
        });
    }

    // -------------------------------------------------------
    // Live preview
    // -------------------------------------------------------
    private void setupChangeListeners() {
        TextWatcher tw = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
            @Override public void onTextChanged(CharSequence s, int a, int b, int c) { updatePreview(); }
            @Override public void afterTextChanged(Editable s) {}
        };
        etFooterMessage.addTextChangedListener(tw);

        CompoundButton.OnCheckedChangeListener cl = (b, c) -> updatePreview();
        checkChildName.setOnCheckedChangeListener(cl);
        checkChildAddress.setOnCheckedChangeListener(cl);
        checkIdCard.setOnCheckedChangeListener(cl);
        checkCommunityName.setOnCheckedChangeListener(cl);
    }

    /**
     * Runs after every spinner, checkbox or footer change and builds a fresh bitmap each time, so
     * the preview always reflects the current controls.
     */
    private void updatePreview() {
        // With no names the preview is never drawn and the ImageView keeps whatever it showed
        // before.
        if (selectedNames.isEmpty()) return;
        int[] layout = getSelectedLayout();
        // Every first value in QR_LAYOUTS is at least 2, so this is always 2 columns whichever
        // layout is chosen.
        int cols     = Math.min(layout[0], 2);
        // At most two rows of two are previewed: 7 names give 4 cards, and 3 names give 3 cards
        // spread over 2 rows.
        int previewCount = Math.min(selectedNames.size(), cols * 2);

        Bitmap preview = buildPreviewBitmap(
                selectedNames.subList(0, previewCount),
                cols,
                etFooterMessage.getText().toString().trim());
        ivPreview.setImageBitmap(preview);
    }

    private Bitmap buildPreviewBitmap(List<String> names, int cols, String footer) {
        final int cardW = 160, cardH = 200, qrSz = 90, gap = 6, pad = 6;
        // Rounds up so a partial last row still gets space: 3 names in 2 columns need 2 rows.
        int rows = (int) Math.ceil((double) names.size() / cols);
        int bmpW = cols * cardW + (cols + 1) * gap;
        // The footer text is not drawn; it only adds 18 px per row. For 2 columns and 2 rows:
        // width 2*160 + 3*6 = 338, height 2*200 + 3*6 = 418, or 454 with a footer.
        int bmpH = rows * cardH + (rows + 1) * gap + (footer.isEmpty() ? 0 : rows * 18);

        Bitmap bmp    = Bitmap.createBitmap(bmpW, bmpH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);

        Paint bgP   = new Paint(Paint.ANTI_ALIAS_FLAG); bgP.setColor(0xFFE0E0E0);
        Paint nameP = new Paint(Paint.ANTI_ALIAS_FLAG);
        nameP.setColor(Color.RED); nameP.setTextSize(10f);
        nameP.setTypeface(Typeface.DEFAULT_BOLD); nameP.setTextAlign(Paint.Align.CENTER);
        Paint lblP  = new Paint(Paint.ANTI_ALIAS_FLAG);
        lblP.setColor(Color.BLACK); lblP.setTextSize(8f);

        for (int i = 0; i < names.size(); i++) {
            int col = i % cols, row = i / cols;
            float l = gap + col * (cardW + gap);
            // Each row step includes the same 18 px footer allowance used in bmpH, so cards never
            // run past the bitmap's bottom edge.
            float t = gap + row * (cardH + gap + (footer.isEmpty() ? 0 : 18));
            canvas.drawRoundRect(new RectF(l, t, l+cardW, t+cardH), 5, 5, bgP);

            // Each preview card encodes a fixed preview URL plus its index, not a real unit ID;
            // the unit IDs are used only by the PDF.
            Bitmap qr = QRBitmapGenerator.generate(
                    "https://safetycard.example/scan?preview=" + i, qrSz);
            if (qr != null) {
                canvas.drawBitmap(qr, l + (cardW-qrSz)/2f, t+pad, null);
                // The canvas has already copied the QR pixels, so the temporary bitmap is freed at
                // once instead of piling up over repeated previews.
                qr.recycle();
            }
            // Text baselines go down from 11 px below the QR; each shown field pushes ty down so
            // later lines stay below earlier ones.
            float ty = t + pad + qrSz + 11;
            if (checkChildName.isChecked()) {
                canvas.drawText(names.get(i), l+cardW/2f, ty, nameP); ty += 12;
            }
            Paint div = new Paint(); div.setColor(0xFFCCCCCC); div.setStrokeWidth(0.5f);
            // The divider is always drawn, directly under the name when it is shown or at the
            // first text line when it is hidden.
            canvas.drawLine(l+pad, ty, l+cardW-pad, ty, div); ty += 5;
            if (checkChildAddress.isChecked()) {
                canvas.drawText("Child Address :", l+pad, ty, lblP); ty += 10;
            }
            if (checkCommunityName.isChecked())
                canvas.drawText("Community Name :", l+pad, ty, lblP);
        }
        return bmp;
    }

    // -------------------------------------------------------
    // Generate PDF using server unit IDs
    // -------------------------------------------------------
    private void generatePdf() {
        if (serverUnitIds.isEmpty()) {
            Toast.makeText(this, "No QR units available to generate PDF.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Disabling the button here, before the asynchronous call, stops a second tap from
        // starting a parallel generation.
        showProgress(true);

        // The options are read once, at submit time; changes made while the PDF is being built do
        // not affect it.
        QRPdfGenerator.Config config = new QRPdfGenerator.Config()
                .setLayout(getSelectedLayout())
                .setShowChildName(checkChildName.isChecked())
                .setShowChildAddress(checkChildAddress.isChecked())
                .setShowCommunityName(checkCommunityName.isChecked())
                .setShowIdCard(checkIdCard.isChecked())
                .setFooterMessage(etFooterMessage.getText().toString().trim())
                .setCommunityName(communityName);

        QRPdfGenerator.generate(this, serverUnitIds, config, new QRPdfGenerator.OnPdfReady() {
            @Override
            public void onSuccess(Uri pdfUri) {
                // Both callbacks post to the main looper because they change views and show
                // Toasts, and they restore the button in either case.
                uiHandler.post(() -> {
                    showProgress(false);
                    Toast.makeText(CardThemeCustomizationActivity.this,
                            "PDF saved to Downloads/SafetyQR/", Toast.LENGTH_LONG).show();
                    openPdf(pdfUri);
                });
            }
            @Override
            public void onFailure(String error) {
                uiHandler.post(() -> {
                    showProgress(false);
                    Toast.makeText(CardThemeCustomizationActivity.this,
                            "PDF generation failed: " + error, Toast.LENGTH_LONG).show();
                });
            }
        });
    }

    private void openPdf(Uri uri) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setDataAndType(uri, "application/pdf");
            // The read grant lets the external viewer open a content Uri it could not otherwise
            // read; NO_HISTORY keeps the viewer off the back stack.
            i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(i);
        } catch (Exception e) {
            Toast.makeText(this, "No PDF viewer installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Falls back to the first layout for an index outside the array. The returned array is shared,
     * so callers must not change its values.
     */
    private int[] getSelectedLayout() {
        return (selectedLayoutIdx >= 0 && selectedLayoutIdx < QR_LAYOUTS.length)
                ? QR_LAYOUTS[selectedLayoutIdx] : QR_LAYOUTS[0];
    }

    private void showProgress(boolean show) {
        if (progressPdf != null)
            progressPdf.setVisibility(show ? View.VISIBLE : View.GONE);
        btnSubmitGenerateQR.setEnabled(!show);
        // Dimming to 40 % alpha shows the disabled state, since the button is a TextView and may
        // not change its look when disabled.
        btnSubmitGenerateQR.setAlpha(show ? 0.4f : 1f);
    }
}
