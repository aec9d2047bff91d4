/*
 * Shows the user's recharge records in a list and opens a detail dialog for a tapped record.
 * onCreate sets up insets and the toolbar, then initComponents binds whatever
 * SOSManager.getRechargeWallet returns right away. The refresh menu item starts
 * DownloadRechargeWallet, and its completion callback calls setAdapter again to re-read the store
 * and rebind. Taps on a row come back through OnClick with the row position, which indexes
 * rechargeWallets. For that reason, the field must always be the same list the current adapter was
 * built from. The recharge button opens ActivityRechargeNow.
 */
package com.lanrano.alerto_sos.subscribe.UI;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.DateUtils;
import com.lanrano.alerto_sos.Utility.DeviceInfo;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.personalsafety.RechargeWallet;
import com.lanrano.alerto_sos.sos.Interfaces.OnItemClickListener;
import com.lanrano.alerto_sos.sos.activity.ActivityImageVIew;
import com.lanrano.alerto_sos.subscribe.api.DownloadRechargeWallet;

import java.util.ArrayList;

public class ActivityPaymentHistory extends BaseActivity implements DownloadRechargeWallet.OnDownloadRechargeWallet, OnItemClickListener {


    RecyclerView rec_recharge_wallet;
    /**
     * The list the current adapter shows. It is replaced on every setAdapter call, and
     * showRechargeHistory looks records up in it by position.
     */
    ArrayList<RechargeWallet> rechargeWallets;
    SOSManager dbAdapter;
    Context mContext;
    Button btn_recharge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_payment_history);
        // Edge-to-edge drawing lets content run under the status and navigation bars, so the root
        // view is padded by the system bar insets to keep it clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        addActionBar();
        initComponents();
    }


    /**
     * getSupportActionBar can return null, so the title and back arrow are set only when an action
     * bar exists.
     */
    private void addActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.recharge_history));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.baseline_arrow_white_24);
        }
    }
    /**
     * Adds a single refresh action with item id 2, which is the id onOptionsItemSelected matches
     * to start a download.
     */
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        menu.add(0, 2, 0, getString(R.string.refresh))
                .setIcon(R.drawable.baseline_refresh_24)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 2:
                // The download is keyed by the phone number from the saved login and this device's
                // id. Its outcome arrives through one of the three callbacks below.
                new DownloadRechargeWallet(this, this, new SharedPrefManager(this).getUserLogin().getPhoneNumber(), DeviceInfo.getDeviceId(this)).execute();
                break;

            case android.R.id.home:
                // app icon in action bar clicked; goto parent activity.
                onBackPressed();
                break;

        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * After a successful download, the records are re-read from SOSManager and a new adapter is
     * bound, so the list reflects whatever the store now holds.
     */
    @Override
    public void downloadRechargeWalletCompleted() {
        setAdapter();
    }

    /**
     * On a failed download, nothing changes and the list keeps showing the previously loaded
     * records.
     */
    @Override
    public void downloadRechargeWalletFailed() {

    }

    /**
     * When the download reports no data, the current list is likewise left untouched.
     */
    @Override
    public void downloadRechargeWalletNoData() {

    }

    private void initComponents() {
        // mContext must be set here, before any row can be tapped, because showRechargeHistory
        // builds its AlertDialog with it.
        mContext = this;
        dbAdapter = new SOSManager(this);
        rec_recharge_wallet = findViewById(R.id.rec_recharge_wallet);
        btn_recharge=findViewById(R.id.btn_recharge);

        // The first bind uses only locally stored records; nothing is downloaded until refresh is
        // chosen.
        setAdapter();
        btn_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                var intent=new Intent(ActivityPaymentHistory.this, ActivityRechargeNow.class);
                startActivity(intent);
            }
        });

    }

    /**
     * A new adapter is built on every call instead of notifying the old one. This instance is
     * passed as the click listener, the context and the activity.
     */
    private void setAdapter() {
        rechargeWallets = dbAdapter.getRechargeWallet();
        rec_recharge_wallet.setLayoutManager(new LinearLayoutManager(this));
        rec_recharge_wallet.setAdapter(new AdapterRecharge(rechargeWallets, this, this, this));
    }

    /**
     * Builds one line per non-empty field, with money fields suffixed " Rs". Purchase type "5" is
     * labelled as student security, and any other non-empty type prints "Used For :" with an empty
     * label. Only type "5" adds a start date. Period "2" gives an end date two years after the
     * transaction date, "1" gives one year, and any other period shows no end date.
     */
    private void showRechargeHistory(int itemPosition) {
        var item = rechargeWallets.get(itemPosition);
        StringBuilder msg = new StringBuilder();
        if (!item.getRecharge_amount().equals("")) {
            msg.append("Recharge Amount :" + item.getRecharge_amount());
            msg.append(" Rs \n");
        }
        if (!item.getUsed_amount().equals("")) {
            msg.append("Used Amount :" + item.getUsed_amount());
            msg.append(" Rs \n");
        }
        if (!item.getTotal_amount().equals("")) {
            msg.append("Balence Amount :" + item.getTotal_amount());
            msg.append(" Rs \n");
        }
        if (!item.getBilling_amount().equals("")) {
            msg.append("Billing Amount :" + item.getBilling_amount());
            msg.append(" Rs \n");
        }
        if (!item.getPurchaseType().equals("")) {
            String type = switch (item.getPurchaseType()) {
                case "5" -> {
                    yield getString(R.string.student_security);
                }
                default -> "";
            };
            msg.append("Used For :" + type + "\n");
        }
        if (!item.getGSTAmount().equals("")) {
            msg.append("GST Amount :" + item.getGSTAmount());
            msg.append(" Rs \n");
        }
        if (!item.getRef_code().equals("")) {
            msg.append("Referral Code :" + item.getRef_code());
            msg.append(" \n");
        }
        if (!item.getC_code().equals("")) {
            msg.append("Coupen Code :" + item.getC_code());
            msg.append(" \n");
        }
        if (item.getPurchaseType().equals("5")) {
            msg.append("Start Date :" + item.getTransaction_date());
            msg.append(" \n");
            if (item.getPeriod().equals("2")) {
                msg.append("End Date :" + DateUtils.addYears(item.getTransaction_date(), 2));
                msg.append(" \n");

            } else if (item.getPeriod().equals("1")) {
                msg.append("End Date :" + DateUtils.addYears(item.getTransaction_date(), 1));
                msg.append(" \n");
            }
        }
        LayoutInflater factory = LayoutInflater.from(this);
        // A null root is passed because the dialog becomes the view's parent through
        // builder.setView.
        final View view = factory.inflate(R.layout.layout_recharge, null);
        TextView txt_contains = view.findViewById(R.id.txt_contains);
        ImageView img_src = view.findViewById(R.id.img_src);
        txt_contains.setText(msg);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.transaction_report));
        // The coupon image is held as a string and turned into a bitmap. When that yields null,
        // the image view is hidden so the dialog shows only text.
        var bitmap = ActivityImageVIew.StringToBitMap(item.getCoupenCodeImg());
        if (bitmap == null) {
            img_src.setVisibility(View.GONE);
        } else {
            img_src.setImageBitmap(bitmap);
            img_src.setVisibility(View.VISIBLE);
        }
        builder.setView(view);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * The second argument is ignored; the position alone selects the record from rechargeWallets.
     */
    @Override
    public void OnClick(int itemPosition, int i) {
        showRechargeHistory(itemPosition);
    }
    
}
