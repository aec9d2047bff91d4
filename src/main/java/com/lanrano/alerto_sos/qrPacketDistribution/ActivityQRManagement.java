/*
 * A menu screen whose cards open the order list, bill generation, QR packet distribution,
 * autorickshaw QR list and business link list screens. Whether the place-order, QR packet and
 * update-links cards show depends on two access flags stored through SharedPrefManager, and
 * applyCardVisibility reads them on create and on every resume. Tapping the info icon re-checks
 * both flags with two network requests, and each request saves its answer. A shared countdown then
 * closes the progress dialog and re-applies card visibility once both requests have answered,
 * whether they succeeded or failed.
 */
package com.lanrano.alerto_sos.qrPacketDistribution;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.CheckMarketingMemberApi;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.CheckMobileExistsApi;

public class ActivityQRManagement extends BaseActivity {

    private Toolbar toolbar;
    private LinearLayout cardPlaceOrder, cardBillGeneration, cardQrPacket, cardAutoRikshawQr, cardUpdateLinks;
    private ImageView ivInfo;
    private ImageView ivBack;
    /**
     * Supplies the logged-in phone number and the two access flags. It is created in onCreate
     * before any method that reads it.
     */
    private SharedPrefManager sharedPrefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        setContentView(R.layout.activity_qrmanagement);

        // With edge-to-edge drawing, content can sit under the system bars, so the root view is
        // padded by the bar insets. The insets are returned unchanged so child views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(R.id.main),
                (v, insets) -> {
                    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    v.setPadding(
                            systemBars.left,
                            systemBars.top,
                            systemBars.right,
                            systemBars.bottom
                    );
                    return insets;
                }
        );

        sharedPrefManager = new SharedPrefManager(this);

        // The order matters: initViews must fill the card fields before setupClickListeners and
        // applyCardVisibility use them, and initToolbar must set ivInfo before setupRefreshButton
        // attaches to it.
        initToolbar();
        initViews();
        setupClickListeners();
        setupRefreshButton();
        // Applies the flags saved earlier, so the cards reflect the last known access before any
        // refresh runs.
        applyCardVisibility();
    }

    private void initToolbar() {
        ivBack = findViewById(R.id.ivBack);
        ivInfo = findViewById(R.id.ivInfo);

        // Handle back button
        ivBack.setOnClickListener(v -> onBackPressed());
    }

    private void initViews() {
        cardPlaceOrder = findViewById(R.id.cardPlaceOrder);
        cardBillGeneration = findViewById(R.id.cardBillGeneration);
        cardQrPacket = findViewById(R.id.cardQrPacket);
        cardAutoRikshawQr = findViewById(R.id.cardAutoRikshawQr);
        cardUpdateLinks = findViewById(R.id.cardUpdateLinks);
    }

    private void setupClickListeners() {
        cardPlaceOrder.setOnClickListener(v -> {
            Intent intent = new Intent(this, ActivityOrderList.class);
            startActivity(intent);
        });

        cardBillGeneration.setOnClickListener(v -> {
            Intent intent = new Intent(this, ActivityBillGeneration.class);
            startActivity(intent);
        });

        cardQrPacket.setOnClickListener(v -> {
            Intent intent = new Intent(this, ActivityQRPacketDistribution.class);
            startActivity(intent);

        });

        cardAutoRikshawQr.setOnClickListener(v -> {
            Intent intent = new Intent(this, ActivityAutorickshawQrList.class);
            startActivity(intent);
        });

        cardUpdateLinks.setOnClickListener(v -> {
            startActivity(new Intent(this, ActivityBussinesslinkList.class));
        });
    }
    /**
     * The info icon serves as a manual refresh of both access flags.
     */
    private void setupRefreshButton() {
        ivInfo.setOnClickListener(v -> {
            ProgressDialog pd = new ProgressDialog(this);
            pd.setMessage("Refreshing access...");
            pd.setCancelable(false);
            pd.show();

            // A one-element array lets the lambdas change a captured counter. It starts at 2, one
            // for each request: the first answer takes it to 1 and does nothing, and the second
            // takes it to 0 and finishes the refresh.
            final int[] remaining = {2};

            // This runs on both success and failure, so the dialog always closes once both
            // requests have answered. The checks answer on network threads, so it is posted to
            // the main thread, which also keeps the count from racing.
            Runnable checkDone = () -> runOnUiThread(() -> {
                remaining[0]--;
                if (remaining[0] == 0) {
                    pd.dismiss();
                    applyCardVisibility();
                    Toast.makeText(this, "Access refreshed", Toast.LENGTH_SHORT).show();
                }
            });

            // Both requests start without waiting for each other, so their answers may arrive in
            // either order.
            checkQrPacketAccessAndSave(checkDone);
            checkMarketingMemberAndSave(checkDone);
        });
    }

    private void checkQrPacketAccessAndSave(Runnable onDone) {
        String mobileNo = sharedPrefManager.getUserLogin().getPhoneNumber();

        new CheckMobileExistsApi(this).checkAccess(mobileNo,
                new CheckMobileExistsApi.OnCheckMobileExistsListener() {
                    @Override
                    public void onResult(boolean hasAccess) {
                        // The flag is saved before onDone runs, so the applyCardVisibility call
                        // triggered when the count reaches zero reads the new value.
                        sharedPrefManager.setQrPacketAccess(hasAccess); // ← save
                        onDone.run();
                    }
                    // On failure the saved flag keeps its old value. onDone still runs, so the
                    // count still reaches zero and the dialog closes.
                    @Override
                    public void onFailure() { onDone.run(); }
                });
    }

    private void checkMarketingMemberAndSave(Runnable onDone) {
        String mobileNo = sharedPrefManager.getUserLogin().getPhoneNumber();

        new CheckMarketingMemberApi(this).checkAccess(mobileNo,
                new CheckMarketingMemberApi.OnCheckMarketingMemberListener() {
                    @Override
                    public void onResult(boolean isMarketingMember) {
                        sharedPrefManager.setMarketingMemberAccess(isMarketingMember); // ← save
                        onDone.run();
                    }
                    @Override
                    public void onFailure() { onDone.run(); }
                });
    }

    /**
     * The marketing-member flag controls both the place-order and update-links cards, and the QR
     * packet flag controls the QR packet card. GONE removes hidden cards from the layout.
     * cardBillGeneration and cardAutoRikshawQr are not touched here and keep their layout
     * visibility.
     */
    private void applyCardVisibility() {
        cardPlaceOrder.setVisibility(sharedPrefManager.getMarketingMemberAccess() ? View.VISIBLE : View.GONE);
        cardQrPacket.setVisibility(sharedPrefManager.getQrPacketAccess() ? View.VISIBLE : View.GONE);
        cardUpdateLinks.setVisibility(sharedPrefManager.getMarketingMemberAccess() ? View.VISIBLE : View.GONE);
        boolean isPartner = "3".equals(sharedPrefManager.getUserLogin().getVehicleFor());
    }

    /**
     * Re-applied on every return to this screen, so flag values saved while another screen was
     * open show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        applyCardVisibility();
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // android.R.id.home is the action bar's up button, and it acts like the ivBack icon. The
        // call still falls through to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
