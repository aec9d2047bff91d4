/*
 * Requests a new QR link from the server for a vehicle or shop, draws it as a bitmap with a logo,
 * and passes that bitmap to a poster PDF for printing. When launched with extras, it instead
 * reopens an existing QR for viewing. onCreate sets up the API client and the stored phone number,
 * binds views and listeners, and then handleIncomingExtras chooses between create mode and view
 * mode. A successful generate request and view mode both end in showQrResult. That method builds
 * the bitmap on a background thread and stores it in qrBitmap, which is the only state the print
 * button reads.
 */
package com.lanrano.alerto_sos.qrPacketDistribution;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.AutorickshawQrWebAPIs;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.GenerateAutoQRLinkRequest;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.GenerateAutoQRLinkResponse;
import com.lanrano.alerto_sos.qrcodegeneration.utils.QRBitmapGenerator;

import java.io.IOException;
import java.io.InputStream;

public class ActivityAutorikshawQrGenerate extends BaseActivity {

    // ================= UI =================
    private ImageView ivBack, ivInfo, ivQrCode;
    private RadioGroup rgQrPocketType;
    private RadioButton rb3Wheeler, rb4Wheeler, rbAutoRickshaw, rbShopkeeper, rbOther;
    private Button btnGenerate, btnPrint;
    private LinearLayout llQrResult;
    private TextView tvQrId;
    private ProgressBar progressBar;

    // ================= Input =================
    private EditText etVehicleNo, etVehicleDesc;

    // ================= Data =================
    private AutorickshawQrWebAPIs webAPIs;
    private String mobileNo;
    private String qrLink;
    /**
     * This value is sent as the type in the generate request. Because it starts at "3", a request
     * still carries a type even when no radio button was changed.
     */
    private String selectedQrType = "3"; // default autorickshaw
    private Bitmap qrBitmap;

    private SharedPrefManager sharedPrefManager;

    // Flag for view mode (disables inputs)
    private boolean isViewMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_autorikshaw_qr_generate);

        // Handle edge-to-edge padding
        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(R.id.main),
                (v, insets) -> {
                    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
                    v.setPadding(
                            systemBars.left,
                            systemBars.top,
                            systemBars.right,
                            Math.max(systemBars.bottom, ime.bottom)
                    );
                    return insets;
                }
        );

        webAPIs = new AutorickshawQrWebAPIs(this);
        sharedPrefManager = new SharedPrefManager(this);

        // Get mobile number from shared preferences
        mobileNo = sharedPrefManager.getUserLogin().getPhoneNumber();

        initViews();
        setListeners();
        // Runs after initViews because it writes into the edit texts and result views, which must
        // already be bound.
        handleIncomingExtras();
    }

    private void initViews() {
        ivBack = findViewById(R.id.ivBack);
        ivInfo = findViewById(R.id.ivInfo);
        ivQrCode = findViewById(R.id.ivQrCode);

        rgQrPocketType = findViewById(R.id.rgQrPocketType);
        rb3Wheeler = findViewById(R.id.rb3Wheeler);
        rb4Wheeler = findViewById(R.id.rb4Wheeler);
        rbAutoRickshaw = findViewById(R.id.rbAutoRickshaw);
        rbShopkeeper = findViewById(R.id.rbShopkeeper);
        rbOther = findViewById(R.id.rbOther);

        btnGenerate = findViewById(R.id.btnGenerate);
        btnPrint = findViewById(R.id.btnPrint);

        llQrResult = findViewById(R.id.llQrResult);
        tvQrId = findViewById(R.id.tvQrId);
        progressBar = findViewById(R.id.progressBar);

        etVehicleNo = findViewById(R.id.etVehicleNo);
        etVehicleDesc = findViewById(R.id.etVehicleDesc);
    }

    private void setListeners() {
        ivBack.setOnClickListener(v -> onBackPressed());
        ivInfo.setOnClickListener(v -> {
        });

        // The type codes are the ones the list shows: 3 autorickshaw, 4 shopkeeper, 5 other.
        rgQrPocketType.setOnCheckedChangeListener((group, checkedId) -> {
            // Only these three buttons change selectedQrType. Checking the 3-wheeler or 4-wheeler
            // button leaves the previous value in place.
            if (checkedId == R.id.rbAutoRickshaw) {
                selectedQrType = "3";
            } else if (checkedId == R.id.rbShopkeeper) {
                selectedQrType = "4";
            } else if (checkedId == R.id.rbOther) {
                selectedQrType = "5";
            }
        });

        btnGenerate.setOnClickListener(v -> generateQrCode());

        // ================= PRINT BUTTON =================
        btnPrint.setOnClickListener(v -> {
            // qrBitmap is assigned only when showQrResult produces a bitmap, so printing before
            // any successful render stops here.
            if (qrBitmap == null) {
                Toast.makeText(this, "Generate a QR code first", Toast.LENGTH_SHORT).show();
                return;
            }
            PosterPdfGenerator.generateAndOpen(this, qrBitmap);
        });
    }

    // ================= GENERATE QR =================
    private void generateQrCode() {
        // The phone number is checked before the fields, so a missing number reports the login
        // problem instead of field errors.
        if (mobileNo == null || mobileNo.isEmpty()) {
            Toast.makeText(this, "User mobile number not found. Please login again.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Both inputs are trimmed, so whitespace-only text counts as empty. The vehicle number is
        // checked first, so at most one field error is set per tap.
        String vehicleNo = etVehicleNo.getText().toString().trim();
        String vehicleDesc = etVehicleDesc.getText().toString().trim();

        if (vehicleNo.isEmpty()) {
            etVehicleNo.setError("Enter vehicle no");
            return;
        }
        if (vehicleDesc.isEmpty()) {
            etVehicleDesc.setError("Enter vehicle description");
            return;
        }

        // ================= HIDE PREVIOUS QR + PRINT BUTTON =================
        llQrResult.setVisibility(View.GONE); // Hide old QR and QR ID
        btnPrint.setVisibility(View.GONE);   // Hide PRINT button immediately

        // Show progress bar
        progressBar.setVisibility(View.VISIBLE);
        // Disabling the button stops a second request while one is in flight. Each callback
        // re-enables it.
        btnGenerate.setEnabled(false);

        GenerateAutoQRLinkRequest request =
                new GenerateAutoQRLinkRequest(
                        mobileNo,
                        selectedQrType,
                        vehicleNo,
                        vehicleDesc
                );

        webAPIs.GenerateAutoQRLinkByMobile(request,
                new AutorickshawQrWebAPIs.OnGenerateAutoQRResponse() {

                    @Override
                    public void OnSuccess(GenerateAutoQRLinkResponse response) {
                        progressBar.setVisibility(View.GONE);
                        btnGenerate.setEnabled(true);

                        // The returned link becomes the QR content, and the returned scratch code
                        // is shown as the QR ID.
                        qrLink = response.QrLink;
                        showQrResult(qrLink, response.ScratchCode);
                    }

                    @Override
                    public void OnFailed(String errorMessage) {
                        progressBar.setVisibility(View.GONE);
                        btnGenerate.setEnabled(true);
                        Toast.makeText(ActivityAutorikshawQrGenerate.this,
                                errorMessage != null ? errorMessage : "Failed to generate QR",
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }


    // ================= HANDLE VIEW MODE =================
    private void handleIncomingExtras() {
        // Read extras passed when an existing QR is opened for viewing
        String incomingScratchCode = getIntent().getStringExtra("scratchCode");
        String incomingQrType = getIntent().getStringExtra("qrType");
        String incomingQrLink = getIntent().getStringExtra("qrLink");
        String incomingVehicleNo = getIntent().getStringExtra("vehicleNo");
        String incomingVehicleDesc = getIntent().getStringExtra("vehicleDesc");

        // View mode needs both the scratch code and the link. If either is missing, the screen
        // stays in create mode with empty inputs. Vehicle number and description are optional
        // extras.
        if (incomingScratchCode != null && incomingQrLink != null) {
            // ================= VIEW MODE =================
            isViewMode = true;

            // Set QR Type
            selectedQrType = incomingQrType != null ? incomingQrType : selectedQrType;

            // Fill vehicle details if available
            if (incomingVehicleNo != null) etVehicleNo.setText(incomingVehicleNo);
            if (incomingVehicleDesc != null) etVehicleDesc.setText(incomingVehicleDesc);

            // Disable vehicle inputs in view mode
            if (isViewMode) {
                etVehicleNo.setEnabled(false);
                etVehicleDesc.setEnabled(false);
            }

            // Show QR
            qrLink = incomingQrLink;
            showQrResult(qrLink, incomingScratchCode);
        }
    }

    // ================= SHOW QR RESULT =================
    private void showQrResult(String content, String scratchCode) {
        // A null scratch code clears the label instead of showing "QR ID - null".
        tvQrId.setText(scratchCode != null ? "QR ID - " + scratchCode : "");

        // The QR is drawn on a separate thread, and views are touched only inside runOnUiThread.
        new Thread(() -> {
            // 600 is passed to the generator as the bitmap size.
            Bitmap bmp = QRBitmapGenerator.generate(content, 600);

            if (bmp != null) {
                // The logo is optional. If the asset cannot be opened, the IOException is ignored
                // and the plain QR is kept.
                try (InputStream logoStream = getAssets().open("alerto_logo.png")) {
                    // Overlay logo on QR if available
                    Bitmap logo = BitmapFactory.decodeStream(logoStream);
                    bmp = QRBitmapGenerator.overlayLogo(bmp, logo);
                } catch (IOException ignored) {}
            }

            Bitmap finalBmp = bmp;
            runOnUiThread(() -> {
                if (finalBmp != null) {
                    // qrBitmap changes only on success. If rendering fails, it keeps its previous
                    // value and the print button stays hidden from the earlier hide.
                    qrBitmap = finalBmp;
                    ivQrCode.setImageBitmap(qrBitmap);
                    llQrResult.setVisibility(View.VISIBLE);
                    btnPrint.setVisibility(View.VISIBLE); // Show PRINT button after generating QR
                } else {
                    Toast.makeText(this, "QR generation failed", Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }
}
