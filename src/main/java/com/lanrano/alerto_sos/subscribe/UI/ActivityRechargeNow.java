/*
 * Prices a purchase type chosen through the intent and lets the user lower that price with a
 * downloaded coupon, a server-checked personal coupon, a first-time discount or wallet credit. It
 * then records a free subscription or pays through the checkout library. The working price is the
 * text of edit_ramount, whose watcher (this activity) recomputes 18% GST and the total on every
 * write. Coupon and wallet state lives in shared fields that setHint, setDetails and
 * onItemSelected reset. Paying runs validate, startPaymentProcess, updateToServer, hash generation
 * and proceedtoPayment. wlCheckoutPaymentResponse then stores a RechargeWallet row through
 * SOSManager and starts an upload task.
 */
package com.lanrano.alerto_sos.subscribe.UI;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.DateUtils;
import com.lanrano.alerto_sos.Utility.DeviceInfo;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.help.ui.ActivityHelp;
import com.lanrano.alerto_sos.help.ui.BottomSheetDialogCallActions;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;
import com.lanrano.alerto_sos.pay.DownloadDiscountDeduction;
import com.lanrano.alerto_sos.pay.GeneateHash;
import com.lanrano.alerto_sos.pay.ProgressBottomSheetDialogFragment;
import com.lanrano.alerto_sos.pay.UploadAllocatedCouponCode;
import com.lanrano.alerto_sos.pay.UploadDiscountDeductionResult;
import com.lanrano.alerto_sos.personalsafety.DiscountDeductionResult_;
import com.lanrano.alerto_sos.personalsafety.RechargeWallet;
import com.lanrano.alerto_sos.sos.Interfaces.OnItemClickListener;
import com.lanrano.alerto_sos.sos.activity.ActivityImageVIew;
import com.lanrano.alerto_sos.subscribe.Model.CoupenCodeDownload;
import com.lanrano.alerto_sos.subscribe.Model.DownloadRechargeWalletImageResult;
import com.lanrano.alerto_sos.subscribe.Model.GetCouponCodeResult;
import com.lanrano.alerto_sos.subscribe.Model.RechargeWalletImage;
import com.lanrano.alerto_sos.subscribe.api.DownloadRechargeWallet;
import com.lanrano.alerto_sos.subscribe.api.FreeSubscribe;
import com.lanrano.alerto_sos.subscribe.api.RechargeAPI;
import com.lanrano.alerto_sos.subscribe.api.UploadRechargeWallet;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dorbevex.checkout.WLCheckoutActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is itself the listener for several things: clicks, its own amount field, spinner
 * selection, the personal coupon dialog, the wallet download and upload tasks, the call-actions
 * bottom sheet and checkout results. All of those callbacks read and write the same fields
 * declared below.
 */
public class ActivityRechargeNow extends BaseActivity implements View.OnClickListener, TextWatcher, DownloadRechargeWallet.OnDownloadRechargeWallet, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener, OnItemClickListener, PersonalCouponDialog.OnPersonalCoupenCodeApply, UploadRechargeWallet.OnUploadRechargeWallet, BottomSheetDialogCallActions.BottomSheetListenerNumberActions, WLCheckoutActivity.PaymentResponseListener {
    /**
     * Request code for the READ_CONTACTS prompt. The contact picker itself uses the separate code
     * 21041, which onActivityResult matches.
     */
    private static final int CONTACTS_PERMISSION_REQUEST = 100;

    /**
     * Set to the personal coupon value when the user confirms applyDiscount. The locals named
     * discount in initComponents and onClick shadow this field and leave it unchanged.
     */
    private double discount = 0;
    /**
     * First-time discount from Utilities.setFirstTimeDiscount, set by the first-time button.
     * calculateRecharge subtracts it for ordinary purchase types, and nothing in this class sets
     * it back to zero.
     */
    private double firstTimeDiscount = 0;
    /**
     * Payable amount after a coupon. setHint runs during initComponents and sets it to 0, so the
     * 1200 start value is replaced before the screen is used; setDetails and onItemSelected zero
     * it again.
     */
    private double recharge = 1200;
    /**
     * Price delivered with the downloaded offer image. While it is above 0, getBaseAmount returns
     * it ahead of every computed price. An exception while applying the download sets it back to
     * 0.
     */
    private int amountOriginal = 0;

    /**
     * Coupon discount in whole rupees, so a percentage coupon is truncated by integer division.
     * setHint, setDetails and onItemSelected set it back to 0.
     */
    private int offer;
    /**
     * Coupon code from the "discount_code" extra. When present it triggers imgDownload, and
     * downloadCoupenCode then types it into edit_cc so the coupon watcher applies it without user
     * input.
     */
    private String discount_code;
    private Context mContext;
    private ArrayList<RechargeWallet> rechargeWallets;
    private RecyclerView rec_recharge_wallet;
    /**
     * Image string passed to ActivityImageVIew.StringToBitMap by setCopenImage and stored with
     * each transaction. applyDiscount replaces it; onItemSelected and setDetails clear it.
     */
    private String coupenCodeImage = "";
    private String orderId;
    /**
     * Watermark flag saved into every transaction row. It starts as "1" and setDetails restores
     * that; applyDiscount replaces it with the value returned by the coupon allocation upload.
     */
    private String waterMarkStatus = "1";
    /**
     * Coupon expiry stored with the transaction. downloadServiceToCheck sets it before the server
     * check. If it is still empty at upload time, both upload methods fill it from
     * Utilities.getExpiryDate for the current type and checked period button.
     */
    private String coupenCodeExpire = "";
    private String description = "";
    /**
     * Number read from the matched coupon's getFreecoupencode. A non-zero value makes the coupon
     * watcher show offerdialog1 instead of the discount dialogs, and the value is saved as
     * nooffreecodes.
     */
    private int Coupencodetype;


    RadioGroup rdg_device;
    RadioButton rdo_this;
    RadioButton rdo_other;
    RadioGroup rdg_period;
    RadioGroup rdg_use_for;
    RadioButton rdo_one_month, rdo_one_year;
    RadioGroup rdogrp_type;
    LinearLayout lay_cc;
    View layoutSpinner;
    RadioButton rdobtn_gcc;
    RadioButton rdobtn_personal_coupen_code;
    TextView txtv_apply_personal_coupen_code;
    SOSManager dbAdapter;
    int rec_type = 0;
    EditText edit_ref;
    EditText edit_ramount;
    LinearLayout lay_sc;
    RadioGroup rdg_parent;
    RadioButton rdo_one, rdo_two, rdo_zero;
    UserLoginBean reg;
    SharedPrefManager sharedPrefManager;
    RadioButton rdo_personal, rdo_bussiness;
    LinearLayout layout_gst_no;
    EditText edit_gst_no, edit_bussiness_name, edit_noof_group_member;
    /**
     * Set when the user accepts the wallet deduction in displayApplyDiscount. startPaymentProcess
     * then skips the wallet step, and uploadRechargeWalletCompleted deducts discount_amount only
     * while this is true; onItemSelected clears it.
     */
    private boolean discountApplied = false;
    /**
     * Set once a personal coupon is confirmed in applyDiscount, so startPaymentProcess does not
     * offer wallet credit on top of it.
     */
    private boolean personalCCApplied = false;


    TextView txtv_recharge_now, txt_com, txt_com2;
    CardView cardRecharge;
    CardView cardfeaturelist;

    /**
     * Purchase type id from the "purchage_type" extra, 5 when the extra is absent. It only chooses
     * the initial spinner position.
     */
    int purchase_type;
    /**
     * Period from the "period" extra. 0 lets onItemSelected choose a default period button, 1
     * presets yearly and 2 presets monthly for the types whose branch reads it.
     */
    int period;
    private String mobileNo;
    private String name;
    private String mailId;
    TextView edit_gst, edit_total;
    LinearLayout lay_mobile;
    ImageView imgContactPicker;
    private String otherMobile;
    private String ref_code;
    LinearLayout layout_months, layout_period;
    TextView txtv_hint;
    LinearLayout lay_group_member;
    TextView txtv_original;
    TextView txtv_hint2;
    ImageView img_Copen_code;
    ImageView imgInfoDevice;
    TextView txtv_total;
    TextView txtv_get_cc, txtv_remainingamount;
    EditText edit_months;
    EditText edit_other_mobile_number;
    ImageView img_open;
    TextView txtv_rate;
    TextView txtv_group_member;
    TextView txtv_other_mobile_number;
    ImageView imgRefresh;
    TextView txtv_amout_offer_description;
    TextView btn_first_time_discount;
    Spinner spinner_type;
    EditText edit_cc;
    private String mob;
    CardView cardAddReferal, cardmyRef_details;
    LinearLayout cardgcc;
    CardView carddiscount_details, cardhint;
    /**
     * Wallet credit taken off the price. startPaymentProcess computes it and displayApplyDiscount
     * may overwrite it; the "recharge now" choice resets it to 0. It is stored with each
     * transaction and deducted after upload when discountApplied is true.
     */
    double discount_amount = 0;
    /**
     * Preferences file holding the "rechargedownload" flag, which setAdapter reads and the wallet
     * download callbacks clear.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Single progress sheet, reused by showProgressDialog and released by hideProgressDialog.
     */
    private ProgressBottomSheetDialogFragment progressDialog;

    /**
     * True once a coupon or the first-time discount has been accepted. startPaymentProcess then
     * skips the wallet step, and showHintAndDialog uses it to choose the offer dialog over the
     * support dialog.
     */
    private boolean applyCoupen = false;

    /**
     * Each spinner position indexes this array, so every
     * purchaseTypeIds[spinner_type.getSelectedItemPosition()] in this class converts the selected
     * row to its type id. The array must have one entry per spinner row or that lookup throws.
     */
    int[] purchaseTypeIds; // This will store the IDs of all purchase types

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the number taken from a tapped phone link, so onButtonClicked can still call,
        // text or message it after the activity is recreated.
        if (savedInstanceState != null) {
            mob = savedInstanceState.getString("mob");
        }
        // Draws behind the system bars. The inset listener below pads the root view by the bar
        // sizes and returns the insets unchanged, so child views still receive them.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_recharge_now);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        setTitle(getString(R.string.recharge_now));

        // setSupportActionBar has just installed the toolbar, so getSupportActionBar is not null
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.baseline_arrow_white_24);


        // Must run before setupReferralField, which uses edit_ref and sharedPrefManager, both
        // assigned by initComponents.
        initComponents();

        // Setup referral field with enhanced logic
        setupReferralField();

        // Puts the user's own number back into the target field once setup has finished.
        edit_other_mobile_number.setText(mobileNo);
    }

    /**
     * Binds every view, registers all listeners, reads the logged-in user and the intent extras,
     * selects the purchase type, and starts the coupon image and wallet downloads. The order
     * matters: purchaseTypeIds must be loaded before the spinner loop and setHint. setHint runs
     * before the coupon watcher is attached, so its clearing of edit_cc does not run coupon logic.
     * The "needlyref" preferences are opened before setAdapter reads them.
     */
    private void initComponents() {
        imgInfoDevice = findViewById(R.id.img_info_device);
        if (imgInfoDevice != null) {
            // The dialog uses mContext, which is assigned further down. That works because the
            // listener only runs on a later click.
            imgInfoDevice.setOnClickListener(v -> {
                new androidx.appcompat.app.AlertDialog.Builder(mContext)
                        .setTitle(getString(R.string.device_info_title))
                        .setMessage(getString(R.string.device_info_both_options))
                        .setPositiveButton(getString(R.string.ok_button), null)
                        .show();
            });
        }
        // Registers this activity as the static receiver of checkout results before any checkout
        // can open, so wlCheckoutPaymentResponse and wlCheckoutPaymentError reach this instance.
        WLCheckoutActivity.setPaymentResponseListener(this);
        sharedPrefManager = new SharedPrefManager(this);
        edit_ramount = findViewById(R.id.edit_ramount);
        edit_gst = findViewById(R.id.edit_gst);
        txtv_hint = findViewById(R.id.txtv_hint);
        txtv_total = findViewById(R.id.txtv_total);
        edit_total = findViewById(R.id.edit_total);
        btn_first_time_discount = findViewById(R.id.btn_first_time_discount);
        txtv_recharge_now = findViewById(R.id.txtv_recharge_now);
        img_open = findViewById(R.id.img_open);
        imgContactPicker = findViewById(R.id.imgContactPicker);
        img_Copen_code = findViewById(R.id.img_Copen_code);
        lay_cc = findViewById(R.id.lay_cc);
        layoutSpinner = findViewById(R.id.layoutSpinner); // Find the layoutSpinner
        txt_com = findViewById(R.id.txt_com);
        txt_com2 = findViewById(R.id.txt_com2);
        edit_ref = findViewById(R.id.edit_ref);
        edit_cc = findViewById(R.id.edit_cc);
        txtv_remainingamount = findViewById(R.id.txtv_remainingamount);
        txtv_original = findViewById(R.id.txtv_original);
        txtv_hint2 = findViewById(R.id.txtv_hint2);
        txtv_apply_personal_coupen_code = findViewById(R.id.txtv_apply_personal_coupen_code);
        txtv_get_cc = findViewById(R.id.txtv_get_cc);
        txtv_rate = findViewById(R.id.txtv_rate);
        txtv_group_member = findViewById(R.id.txtv_group_member);
        txtv_other_mobile_number = findViewById(R.id.txtv_other_mobile_number);
        txtv_amout_offer_description = findViewById(R.id.txtv_amout_offer_description);
        spinner_type = findViewById(R.id.spinner_type);
        edit_other_mobile_number = findViewById(R.id.edit_other_mobile_number);
        edit_noof_group_member = findViewById(R.id.edit_noof_group_member);
        edit_months = findViewById(R.id.edit_months);
        rdg_device = findViewById(R.id.rdg_device);
        rdogrp_type = findViewById(R.id.rdogrp_type);
        rdg_parent = findViewById(R.id.rdg_parent);
        rdo_this = findViewById(R.id.rdo_this);
        rdo_other = findViewById(R.id.rdo_other);
        rdo_one = findViewById(R.id.rdo_one);
        rdo_two = findViewById(R.id.rdo_two);
        rdo_zero = findViewById(R.id.rdo_zero);
        lay_sc = findViewById(R.id.lay_sc);
        layout_months = findViewById(R.id.layout_months);
        imgRefresh = findViewById(R.id.imgRefresh);
        lay_mobile = findViewById(R.id.lay_mobile);
        layout_period = findViewById(R.id.layout_period);
        lay_group_member = findViewById(R.id.lay_group_member);
        rdg_period = findViewById(R.id.rdg_period);
        rdg_use_for = findViewById(R.id.rdg_use_for);
        rdo_one_year = findViewById(R.id.rdo_one_year);
        rdo_one_month = findViewById(R.id.rdo_one_month);
        rdo_personal = findViewById(R.id.rdo_personal);
        rdo_bussiness = findViewById(R.id.rdo_bussiness);
        rdobtn_gcc = findViewById(R.id.rdobtn_gcc);
        rdobtn_personal_coupen_code = findViewById(R.id.rdobtn_personal_coupen_code);
        layout_gst_no = findViewById(R.id.layout_gst_no);
        edit_gst_no = findViewById(R.id.edit_gst_no);
        edit_bussiness_name = findViewById(R.id.edit_bussiness_name);
        cardRecharge = findViewById(R.id.cardRecharge);
        cardfeaturelist = findViewById(R.id.cardfeaturelist);
        cardgcc = findViewById(R.id.cardgcc);
        cardAddReferal = findViewById(R.id.cardAddReferal);
        cardmyRef_details = findViewById(R.id.cardmyRef_details);
        cardhint = findViewById(R.id.cardhint);
        carddiscount_details = findViewById(R.id.carddiscount_details);
        // The user cannot open the spinner. The purchase type only changes through setSelection
        // calls: from the intent loop below or from the "not available" dialogs in onItemSelected.
        spinner_type.setEnabled(false);
        spinner_type.setClickable(false);
        spinner_type.setFocusable(false);

        mContext = this;
        dbAdapter = new SOSManager(this);
        // All these views share onClick, which tells them apart by view identity or id.
        txtv_recharge_now.setOnClickListener(this);
        imgRefresh.setOnClickListener(this);
        cardRecharge.setOnClickListener(this);
        carddiscount_details.setOnClickListener(this);
        cardmyRef_details.setOnClickListener(this);
        cardAddReferal.setOnClickListener(this);
        btn_first_time_discount.setOnClickListener(this);
        // Loaded before getAmount or the spinner loop use it, since both index it by spinner
        // position.
        purchaseTypeIds = getResources().getIntArray(R.array.purchase_type_ids);

        reg = sharedPrefManager.getUserLogin();
        // Used in the receipt greeting in uploadRechargeWalletCompleted.
        name = reg.getF_name() + " " + reg.getL_name();
        mobileNo = reg.getPhoneNumber();
        mailId = reg.getEmail();

        dbAdapter.getLastTotalAmount();

        String communityid = sharedPrefManager.getCommunityId();
        if (communityid.equals("") || communityid.equals("0")) {
            rdobtn_personal_coupen_code.setVisibility(View.GONE);
        } else {
            rdobtn_personal_coupen_code.setVisibility(View.GONE);
        }

        // Wallet credit is the referral total minus what has been used; for example, 500 earned
        // and 200 used shows 300 remaining. This local discount shadows the field of the same
        // name.
        int discount = dbAdapter.getNoOfRefferalCount(mobileNo);
        int used_amount = dbAdapter.getUsedDiscount();
        int remaining_discount = discount - used_amount;
        txtv_remainingamount.setText("Total Wallet Credit " + discount + " Rs \nUsed Credit " + used_amount + " Remaining Credit " + remaining_discount + " Rs");

        // The amount is read-only by default; only the type 12 branch of onItemSelected makes it
        // editable. This activity's afterTextChanged recomputes GST and total on every write to
        // it.
        edit_ramount.setFocusable(false);
        edit_ramount.setFocusableInTouchMode(false);
        edit_ramount.setClickable(false);
        edit_ramount.addTextChangedListener(this);
        edit_other_mobile_number.setText(mobileNo);

        purchase_type = getIntent().getIntExtra("purchage_type", 5);
        discount_code = getIntent().getStringExtra("discount_code");
        period = getIntent().getIntExtra("period", 0);
        getIntent().getStringExtra("deep_link_ref_code");
        otherMobile = getIntent().getStringExtra("mobile_no");
        // Finds the spinner row whose id equals the requested type. With ids {0, 5, 12} and
        // purchase_type 12 it selects row 2. With no match the spinner keeps row 0, and with
        // duplicate ids the last match wins because the loop does not break.
        for (int i = 0; i < purchaseTypeIds.length; i++) {
            if (purchaseTypeIds[i] == purchase_type) {
                spinner_type.setSelection(i);
            }
        }

        // Fills the initial amount and hint. edit_cc's watcher is not attached yet, so clearing
        // the coupon text here has no side effect.
        setHint();


        // The GST number row shows only for the business option.
        rdg_use_for.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rdo_bussiness.isChecked()) {
                    layout_gst_no.setVisibility(View.VISIBLE);
                } else {
                    layout_gst_no.setVisibility(View.GONE);
                }
            }
        });

        // Choosing the general coupon option downloads the coupon list; choosing the personal
        // option opens the coupon dialog. onItemSelected calls clearCheck, which fires this
        // listener with no button checked, so neither branch runs then.
        rdogrp_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (group.getCheckedRadioButtonId() == (R.id.rdobtn_gcc)) {
                    if (rdobtn_gcc.isChecked()) {
                        downloadCoupenCode();
                    }

                } else if (group.getCheckedRadioButtonId() == (R.id.rdobtn_personal_coupen_code)) {
                    if (rdobtn_personal_coupen_code.isChecked()) {
                        openPersonalCC();
                    }
                }

            }
        });


        // "This device" refills the user's own number, while "other" empties the field for manual
        // entry or the contact picker. Both choices keep the field and the picker enabled.
        rdg_device.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdo_this) {
                    edit_other_mobile_number.setText(mobileNo);
                    edit_other_mobile_number.setEnabled(true);
                    imgContactPicker.setEnabled(true);
                    txtv_other_mobile_number.setText("For this Mobile No. ");
                } else {
                    edit_other_mobile_number.setText("");
                    edit_other_mobile_number.setEnabled(true);
                    imgContactPicker.setEnabled(true);
                    txtv_other_mobile_number.setText(getString(R.string.other_mobile_number));
                }
            }
        });


        // A period change reprices through setHint, which also clears any typed coupon because
        // each period has its own price.
        rdg_period.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                setHint();
            }
        });

        // Parent count changes reprice the same way through setHint.
        rdg_parent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                setHint();
            }
        });

        // Reprices group purchases whenever the member count changes.
        edit_noof_group_member.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For types 16 and 17, setDiscounthint parses the member count with
                // Integer.parseInt, which throws on an empty field. The catch keeps a cleared
                // field from crashing the screen.
                try {
                    setPeruser(0);
                    setDiscounthint(1);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Validates and applies a coupon on every edit of the code. A code matches only when its
        // text, ignoring case, and its purchase type both match an entry in the downloaded list.
        // An inactive or expired match shows a toast and stops; an unmatched code restores the
        // plain price through setDetails; a match reprices and shows a dialog.
        edit_cc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Cleared first so a code that no longer matches cannot keep an earlier
                    // success in place.
                    applyCoupen = false; // Reset flag for new check

                    String code = edit_cc.getText().toString().toLowerCase();
                    // Type id of the selected row, compared against each coupon's purchase type.
                    int type = purchaseTypeIds[spinner_type.getSelectedItemPosition()];

                    // copencode stays null until downloadCoupenCode gets a response, so any code
                    // typed before then is treated as unmatched.
                    if (copencode != null) {
                        for (GetCouponCodeResult c : copencode) {
                            // Integer.parseInt throws on a non-numeric coupon purchase type. The
                            // outer catch absorbs that and leaves the coupon unapplied.
                            if (c.getCouponCode().toLowerCase().equals(code)
                                    && type == Integer.parseInt(c.getPurchaseType())) {

                                // Only status "1" counts as active.
                                if (!c.getStatus().equals("1")) {
                                    showToast("Coupon not active");
                                    return;
                                }

                                // Expiry is inclusive: a coupon expiring today compares equal to
                                // today's date and is still accepted.
                                boolean valid = DateUtils.getDate1(c.getCoupenCodeExpire())
                                        .compareTo(DateUtils.getDate1(DateUtils.getSysCurrentDateYYYYmmdd())) >= 0;

                                if (!valid) {
                                    showToast("Coupon expired");
                                    return;
                                }
                                applyCoupen = true; // Mark as valid
                                // With a percentage coupon ("2"), a base of 3650 and 10 percent
                                // give offer = 3650 * 10 / 100 = 365. Any other getDisc_amt_perc
                                // value makes getDiscount a flat rupee amount. An unparsable
                                // discount becomes 0 through parseInt.
                                int baseAmount = getAmount();
                                if ("2".equals(c.getDisc_amt_perc())) {
                                    int percent = parseInt(c.getDiscount());
                                    offer = (baseAmount * percent) / 100;
                                } else {
                                    offer = parseInt(c.getDiscount());
                                }

                                Coupencodetype = parseInt(c.getFreecoupencode());
                                // Locks the amount field once a coupon applies, so the discounted
                                // price cannot be edited.
                                edit_ramount.setEnabled(false);
                                break; // Exit loop once coupon is found and applied
                            }
                        }
                    }

                    if (!applyCoupen) {
                        // Coupon not matched, so we don't calculate the discount.
                        // We just reset the UI to show the correct (non-discounted) amount.
                        setDetails(); // This calls getAmount() and shows the correct price.
                        return; // Exit without touching the 'recharge' variable.
                    }

                    // --- If we reach here, a coupon was successfully applied ---

                    int amount = getBaseAmount(type);
                    // Example for a yearly type 5 purchase: base 3650, offer 365 and no first-time
                    // discount give 3285.0.
                    recharge = calculateRecharge(type, amount);

                    // A non-positive payable amount rejects the coupon for every type except 7.
                    if (recharge <= 0 && type != 7) {
                        applyCoupen = false; // Invalid, so reset
                        showToast("Invalid discount");
                        return;
                    }

                    // Writes the discounted amount into edit_ramount, which in turn recomputes GST
                    // and total.
                    updateUI(type, amount);
                    setCopenImage();

                    // Free-code coupons get the free-code dialog; all others get the discount
                    // dialog.
                    if (Coupencodetype != 0) {
                        offerdialog1();
                    } else {
                        showHintAndDialog(type);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Must be set before setAdapter, which reads the "rechargedownload" flag from it.
        sharedPreferences = getSharedPreferences("needlyref", Context.MODE_PRIVATE);

        imgContactPicker.setOnClickListener(this);

        txtv_apply_personal_coupen_code.setOnClickListener(this);
        txtv_get_cc.setOnClickListener(this);
        cardfeaturelist.setOnClickListener(this);
        spinner_type.setOnItemSelectedListener(this);
        // The mask 15 is Linkify.ALL, so web, email, phone and map links in the text become
        // clickable. A tapped link is reduced to a bare number by removing "tel:", "+91" and
        // spaces. A valid mobile number is kept in mob and opens the call-actions sheet, whose
        // onButtonClicked callback uses mob; anything else opens as a website.
        BetterLinkMovementMethod.linkify(15, txt_com).setOnLinkClickListener(new BetterLinkMovementMethod.OnLinkClickListener() {
            @Override
            public boolean onClick(TextView textView, String url) {
                mob = url.replace("tel:", "");
                mob = mob.replace("+91", "");
                mob = mob.replace(" ", "");
                if (Utilities.isValidMobileNo(mob)) {
                    BottomSheetDialogCallActions bottomSheetDialogCallActions = new BottomSheetDialogCallActions();
                    bottomSheetDialogCallActions.show(getSupportFragmentManager(), "BOTTOM_SHEET");
                } else {
                    Utilities.openWebsite(url, ActivityRechargeNow.this);
                }
                return true;
            }
        });

        // Same link handling for the second contact text.
        BetterLinkMovementMethod.linkify(15, txt_com2).setOnLinkClickListener(new BetterLinkMovementMethod.OnLinkClickListener() {
            @Override
            public boolean onClick(TextView textView, String url) {
                mob = url.replace("tel:", "");
                mob = mob.replace("+91", "");
                mob = mob.replace(" ", "");
                if (Utilities.isValidMobileNo(mob)) {
                    BottomSheetDialogCallActions bottomSheetDialogCallActions = new BottomSheetDialogCallActions();
                    bottomSheetDialogCallActions.show(getSupportFragmentManager(), "BOTTOM_SHEET");
                } else {
                    Utilities.openWebsite(url, ActivityRechargeNow.this);
                }
                return true;
            }
        });

        // A coupon code passed in the intent first downloads the offer image. imgDownload then
        // downloads the coupon list, which types the code into edit_cc.
        if (discount_code != null && !discount_code.isEmpty()) {
            imgDownload();

        }
        // Starts the wallet history sync after all views and preferences are ready.
        setAdapter();
    }

    /**
     * Returns 0 for null, empty or non-numeric text instead of throwing.
     */
    private int parseInt(String val) {
        try {
            return Integer.parseInt(val);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Picks the base price in priority order: the downloaded price; then, for type 12, the amount
     * the user typed; for type 16, the per-member tier price; otherwise getAmount minus wallet
     * credit. Example: a yearly type 5 purchase with no downloaded price and no wallet credit
     * gives 3650.
     */
    private int getBaseAmount(int type) {

        if (amountOriginal > 0) {
            return amountOriginal;
        }

        if (type == 12) {
            return parseInt(edit_ramount.getText().toString());
        }

        if (type == 16) {
            return getAmountDiscount();
        }

        return (int) (getAmount() - discount_amount);
    }

    /**
     * Type 12 returns the typed amount without subtracting the offer. Type 16 pushes the offer
     * into the per-head display and returns getAmount, whose group formula already subtracts offer
     * per member and month. Every other type subtracts the offer and the first-time discount from
     * the base, e.g. 3650 - 365 - 0 = 3285.0.
     */
    private double calculateRecharge(int type, int amount) {

        if (type == 12) {
            return parseInt(edit_ramount.getText().toString());
        }

        if (type == 16) {
            setPeruser(offer);
            return getAmount();
        }

        return amount - offer - firstTimeDiscount;
    }

    /**
     * Shows the base amount struck through and the payable recharge in the amount field. Setting
     * the field also refreshes GST and total through afterTextChanged.
     */
    private void updateUI(int type, int amount) {

        txtv_amout_offer_description.setVisibility(View.VISIBLE);
        setDiscounthint(1);

        txtv_original.setText(amount + " Rs");
        // setPaintFlags replaces all existing paint flags with strike-through alone.
        txtv_original.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        edit_ramount.setText(String.valueOf(recharge));
    }

    /**
     * When the watcher has set applyCoupen, the offer dialog summarises the discount; otherwise
     * the user is told to contact support.
     */
    private void showHintAndDialog(int type) {

        // The hint uses the double recharge, so it reads e.g. "3285.0".
        txtv_hint.setText("Recharge ≥ " + recharge + " Rs + GST");

        if (applyCoupen) {
            offerdialog();
        } else {
            contactSupport();
        }
    }


    /**
     * setIntent makes later getIntent calls see the new extras. Only the referral field is
     * refreshed, so a new purchase type or coupon extra in the new intent is not applied.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        setupReferralField();
    }

    /**
     * The dialog receives the selected type id and reports back through
     * OnPersonalCoupenCodeApplySuccess or OnPersonalCoupenCodeApplyFailed on this activity.
     */
    private void openPersonalCC() {
        PersonalCouponDialog personalCouponDialog = new PersonalCouponDialog(this, this);
        personalCouponDialog.showCopenCodeDialog(purchaseTypeIds[spinner_type.getSelectedItemPosition()]);
    }

    /**
     * Shows the per-member rate and refreshes the total. Types 16 and 29 use the 500/400/300 tiers
     * from getAmountDiscount; every other type uses the getAmountDiscount2 tiers. The given offer
     * is subtracted per head, so 30 members of type 16 with no offer show 400. The total written
     * to edit_ramount comes from getAmount, which subtracts the offer field, not this parameter.
     */
    private void setPeruser(int offer) {
        int perhead = 0;
        if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 16) {


            perhead = getAmountDiscount() - offer;

        } else if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 29) {
            perhead = getAmountDiscount() - offer;
        } else {
            perhead = getAmountDiscount2() - offer;
        }

        txtv_rate.setText(perhead + "/~ per head");

        edit_ramount.setText("" + getAmount());
    }


    /**
     * Rebuilds the price breakdown text. With i == 1 the wallet line appears only while
     * discount_amount is positive. With any other i (used after wallet credit is accepted), the
     * offer line appears only while offer is positive. Group types 16 and 17 multiply getAmount by
     * the member count, parsed with Integer.parseInt, which throws on an empty field. Type 12
     * starts from the typed amount.
     */
    private void setDiscounthint(int i) {
        if (i == 1) {
            if (discount_amount > 0) {
                if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 16) {
                    int nos = Integer.parseInt(edit_noof_group_member.getText().toString());

                    // The %10s right-aligns a label into ten columns. These labels are longer than
                    // ten characters, so they print unchanged after the number.
                    String str2 = String.format(" " + (getAmount() * nos) + "%10s", " Rs Original Amount\n");
                    String str3 = String.format("-" + discount_amount + "%10s", " Rs Wallet Discount\n");
                    String str4 = String.format("+" + offer + "%10s", " Rs Offer");
                    txtv_amout_offer_description.setText(str2 + str3 + str4);

                    // Type 12 shows the full value as the payable amount plus the offer: 900 typed
                    // and a 100 offer give 1000.0 in bold above the breakdown.
                    double amount = Double.parseDouble(edit_ramount.getText().toString()) + offer;
                    String accessibility = "<b> <bold><font color=#000000>" + amount + "=</font><bold></b> <br> <font color=#008c00>" + str2 + str3 + str4 + "</font>";

                    txtv_amout_offer_description.setText(Html.fromHtml(accessibility));
                } else if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 17) {
                    int nos = Integer.parseInt(edit_noof_group_member.getText().toString());

                    String str2 = String.format(" " + (getAmount() * nos) + "%10s", " Rs Original Amount\n");
                    String str3 = String.format("-" + discount_amount + "%10s", " Rs Wallet Discount\n");
                    String str4 = String.format("+" + offer + "%10s", " Rs Offer");
                    txtv_amout_offer_description.setText(str2 + str3 + str4);

                    double amount = Double.parseDouble(edit_ramount.getText().toString()) + offer;
                    String accessibility = "<b> <bold><font color=#000000>" + amount + "=</font><bold></b> <br> <font color=#008c00>" + str2 + str3 + str4 + "</font>";

                    txtv_amout_offer_description.setText(Html.fromHtml(accessibility));
                } else if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 12) {

                    String str2 = String.format(" " + (edit_ramount.getText().toString()) + "%10s", " Rs Original Amount\n");
                    String str3 = String.format("-" + discount_amount + "%10s", " Rs Wallet Discount\n");
                    String str4 = String.format("+" + offer + "%10s", " Rs Offer");
                    txtv_amout_offer_description.setText(str2 + str3 + str4);

                    double amount = Double.parseDouble(edit_ramount.getText().toString()) + offer;
                    String accessibility = "<b> <bold><font color=#000000>" + amount + "=</font><bold></b> <br> <font color=#008c00>" + str2 + str3 + str4 + "</font>";

                    txtv_amout_offer_description.setText(Html.fromHtml(accessibility));
                } else {
                    String str2 = String.format(" " + getAmount() + "%10s", " Rs Original Amount\n");
                    String str3 = String.format("-" + discount_amount + "%10s", " Rs Wallet Discount\n");
                    String str4 = String.format("-" + offer + "%10s", " Rs Offer");
                    txtv_amout_offer_description.setText(str2 + str3 + str4);
                }
            } else {
                if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 16) {
                    int nos = Integer.parseInt(edit_noof_group_member.getText().toString());

                    String str2 = String.format(" " + (getAmount() * nos) + "%10s", " Rs Original Amount\n");
                    String str4 = String.format("-" + offer + "%10s", " Rs Offer");
                    txtv_amout_offer_description.setText(str2 + str4);
                } else if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 17) {
                    int nos = Integer.parseInt(edit_noof_group_member.getText().toString());

                    String str2 = String.format(" " + (getAmount() * nos) + "%10s", " Rs Original Amount\n");
                    String str4 = String.format("-" + offer + "%10s", " Rs Offer");
                    txtv_amout_offer_description.setText(str2 + str4);
                } else if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 12) {


                    String str2 = String.format(" " + (edit_ramount.getText().toString()) + "%10s", " Rs Original Amount\n");
                    String str4 = String.format("+" + offer + "%10s", " Rs Offer");

                    double amount = Double.parseDouble(edit_ramount.getText().toString()) + offer;
                    String accessibility = "<b> <bold><font color=#000000>" + amount + "=</font><bold></b> <br> <font color=#008c00>" + str2 + str4 + "</font>";

                    txtv_amout_offer_description.setText(Html.fromHtml(accessibility));

                } else {
                    String str2 = String.format(" " + getAmount() + "%10s", " Rs Original Amount\n");
                    String str4 = String.format("-" + offer + "%10s", " Rs Offer");
                    txtv_amout_offer_description.setText(str2 + str4);
                }
            }
        } else {
            if (offer > 0) {
                if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 16) {
                    int nos = Integer.parseInt(edit_noof_group_member.getText().toString());

                    String str2 = String.format(" " + (getAmount() * nos) + "%10s", " Rs Original Amount\n");
                    String str3 = String.format("-" + discount_amount + "%10s", " Rs Wallet Discount\n");
                    String str4 = String.format("-" + offer + "%10s", " Rs Offer");
                    txtv_amout_offer_description.setText(str2 + str3 + str4);

                } else if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 17) {
                    int nos = Integer.parseInt(edit_noof_group_member.getText().toString());

                    String str2 = String.format(" " + (getAmount() * nos) + "%10s", " Rs Original Amount\n");
                    String str3 = String.format("-" + discount_amount + "%10s", " Rs Wallet Discount\n");
                    String str4 = String.format("-" + offer + "%10s", " Rs Offer");
                    txtv_amout_offer_description.setText(str2 + str3 + str4);
                } else if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 12) {
                    String str2 = String.format(" " + (edit_ramount.getText().toString()) + "%10s", " Rs Original Amount\n");
                    String str3 = String.format("-" + discount_amount + "%10s", " Rs Wallet Discount\n");
                    String str4 = String.format("+" + offer + "%10s", " Rs Offer");

                    double amount = Double.parseDouble(edit_ramount.getText().toString()) + offer;
                    String accessibility = "<b> <bold><font color=#000000>" + amount + "=</font><bold></b> <br> <font color=#008c00>" + str2 + str3 + str4 + "</font>";

                    txtv_amout_offer_description.setText(Html.fromHtml(accessibility));

                } else {
                    String str2 = String.format(" " + getAmount() + "%10s", " Rs Original Amount\n");
                    String str3 = String.format("-" + discount_amount + "%10s", " Rs Wallet Discount\n");
                    String str4 = String.format("-" + offer + "%10s", " Rs Offer");
                    txtv_amout_offer_description.setText(str2 + str3 + str4);
                }
            } else {
                if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 16) {
                    int nos = Integer.parseInt(edit_noof_group_member.getText().toString());

                    String str2 = String.format(" " + (getAmount() * nos) + "%10s", " Rs Original Amount\n");
                    String str3 = String.format("-" + discount_amount + "%10s", " Rs Wallet Discount\n");
                    txtv_amout_offer_description.setText(str2 + str3);
                } else if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 17) {
                    int nos = Integer.parseInt(edit_noof_group_member.getText().toString());

                    String str2 = String.format(" " + (getAmount() * nos) + "%10s", " Rs Original Amount\n");
                    String str3 = String.format("-" + discount_amount + "%10s", " Rs Wallet Discount\n");
                    txtv_amout_offer_description.setText(str2 + str3);
                } else {

                    String str2 = String.format(" " + getAmount() + "%10s", " Rs Original Amount\n");
                    String str3 = String.format("-" + discount_amount + "%10s", " Rs Wallet Discount\n");
                    txtv_amout_offer_description.setText(str2 + str3);
                }
            }
        }
    }

    private void setCopenImage() {
        // A string that yields no bitmap hides the coupon image rather than showing an empty
        // frame.
        Bitmap bitmap = ActivityImageVIew.StringToBitMap(coupenCodeImage);
        if (bitmap != null) {
            img_Copen_code.setVisibility(View.VISIBLE);
            img_Copen_code.setImageBitmap(bitmap);
        } else {
            img_Copen_code.setVisibility(View.GONE);
        }
    }

    /**
     * Maps purchase types 8 to 11 onto codes 1 to 4 when yearly is checked, and onto 5 to 8
     * otherwise. Any other type gives 0.
     */
    private int getChildSecurityType() {
        int amount = 0;
        if (rdo_one_year.isChecked()) {
            switch (purchaseTypeIds[spinner_type.getSelectedItemPosition()]) {
                case 8:
                    amount = 1;
                    break;
                case 9:
                    amount = 2;
                    break;
                case 10:
                    amount = 3;
                    break;
                case 11:
                    amount = 4;
                    break;
            }
        } else {
            switch (purchaseTypeIds[spinner_type.getSelectedItemPosition()]) {
                case 8:
                    amount = 5;
                    break;
                case 9:
                    amount = 6;
                    break;
                case 10:
                    amount = 7;
                    break;
                case 11:
                    amount = 8;
                    break;
            }
        }
        return amount;
    }

    /**
     * Yearly price table keyed by purchase type id. Types not listed price at 0, including 16 and
     * 17, which getAmount handles before reaching this table.
     */
    private int getYearAmount(int type) {

        switch (type) {
            case 5:
                return 3650;

            case 9:
               return 3000;

            case 10:
               return 6000;

            case 11:
                return 12000;

            case 12:
                return 900;

            case 13:
                return 1800;

            case 14:
                return 1200;

            case 15:
                return 3000;
            case 18:
                return 6000;

            case 19:
                return 90000;

            case 20:
                return 60000;

            case 23:
                return 48000;

            case 24:
                return 36000;

            case 25:
                return 42000;

            case 26:
                return 36000;
            case 27:
                return 30000;

            case 28:
                return 12000;

            case 29:
                return 500;
            default:
                return 0;
        }
    }

    /**
     * Monthly price table. Types 21 and 22 have only monthly prices and 26 and 27 only yearly
     * ones, so the missing period returns 0.
     */
    private int getMonthlyAmount(int type) {
        switch (type) {
            case 5:
                return 400;

            case 9:
                return 600;

            case 10:
                return 1000;

            case 11:
                return 3000;

            case 12:
                return 500;

            case 13:
                return 350;

            case 14:
                return 300;

            case 15:
                return 500;

            case 18:
                return 2000;

            case 19:
                return 15000;

            case 20:
                return 10000;
            case 21:
                return 8000;
            case 22:
                return 5000;

            case 23:
                return 6000;

            case 24:
                return 5000;

            case 25:
                return 4000;

            case 28:
                return 3000;

            case 29:
                return 500;

            default:
                return 0;

        }
    }


    /**
     * Total for group purchases: members × months × (tier price − offer). A blank or invalid
     * member count counts as 1, and months are read only for the yearly choice, defaulting to 1.
     * Example: type 16, 30 members, yearly with 12 months and no offer gives 30 * 12 * (400 - 0) =
     * 144000.
     */
    private int getGroupAmount(boolean isYear, boolean isType17) {
        String s = edit_noof_group_member.getText().toString();
        int group = parseInt(s, 1);

        int month = isYear ? parseInt(edit_months.getText().toString(), 1) : 1;

        int base = isType17 ? getAmountDiscount2() : getAmountDiscount();

        return group * month * (base - offer);
    }


    /**
     * Types 16 and 17 are priced per member; every other type uses the yearly or monthly table,
     * depending on rdo_one_year.
     */
    private int getAmount() {

        int type = purchaseTypeIds[spinner_type.getSelectedItemPosition()];
        boolean isYear = rdo_one_year.isChecked();

        if (type == 16) {
            return getGroupAmount(isYear, false);
        }

        if (type == 17) {
            return getGroupAmount(isYear, true);
        }

        return isYear ? getYearAmount(type) : getMonthlyAmount(type);
    }


    /**
     * Wallet tier for exact member counts: 20 gives 500, 50 gives 400, and 100 or more gives 300.
     * Any other count leaves discount_amount unchanged.
     */
    public void getDiscount() {
        int group = parseInt(edit_noof_group_member.getText().toString(), 0);

        if (group == 20) {
            discount_amount = 500;
        } else if (group == 50) {
            discount_amount = 400;
        } else if (group >= 100) {
            discount_amount = 300;
        }
    }

    /**
     * Per-member price for types 16 and 29. Up to 25 members costs 500 (a blank field reads as 0
     * and falls here), 26 to 50 costs 400, and above 50 costs 300.
     */
    public int getAmountDiscount() {

        int group = parseInt(edit_noof_group_member.getText().toString(), 0);

        if (group <= 25) return 500;

        if (group <= 50) return 400;

        return 300;
    }


    /**
     * Per-member price for the other group types. With yearly checked it is 100, 50 or 25 for up
     * to 100, up to 500, and more than 500 members; otherwise it is 36, 24 or 12 for the same
     * ranges.
     */
    public int getAmountDiscount2() {
        int group = parseInt(edit_noof_group_member.getText().toString(), 0);

        if (rdo_one_year.isChecked()) {
            if (group <= 100) return 100;
            if (group <= 500) return 50;
            return 25;
        } else {
            if (group <= 100) return 36;
            if (group <= 500) return 24;
            return 12;
        }
    }


    /**
     * Like parseInt above, but with a caller-chosen fallback, so a blank member field can count as
     * 1 in getGroupAmount.
     */
    private int parseInt(String val, int defaultVal) {
        try {
            return Integer.parseInt(val);
        } catch (Exception e) {
            return defaultVal;
        }
    }


    /**
     * Reprices after any type or period change. Visibility is reset first so only the current
     * type's extra rows show. The new amount is then written to edit_ramount, refreshing GST.
     * recharge, offer and the coupon text are cleared because a coupon applies to one price. Once
     * the coupon watcher is attached, clearing edit_cc runs it, and an unmatched code resets the
     * price through setDetails.
     */
    private void setHint() {

        int type = purchaseTypeIds[spinner_type.getSelectedItemPosition()];
        boolean isYear = rdo_one_year.isChecked();

        int amount = getAmount();

        //defaults
        txtv_hint2.setVisibility(View.GONE);
        layout_months.setVisibility(View.GONE);

        if (type == 14) {
            txtv_hint2.setVisibility(isYear ? View.VISIBLE : View.GONE);
        } else if (type == 16) {
            layout_months.setVisibility(isYear ? View.VISIBLE : View.GONE);
        } else if (type == 17) {
            // Type 17 also refreshes the per-head rate and the total.
            setPeruser(0);
            layout_months.setVisibility(View.GONE);

        } else if (type == 29) {
            layout_months.setVisibility(isYear ? View.VISIBLE : View.GONE);
        }

        edit_ramount.setText(String.valueOf(amount));
        txtv_original.setText("");

        recharge = 0;
        offer = 0;
        edit_cc.setText("");
        txtv_hint.setText("Recharge ≥ " + amount + " Rs + GST");
    }


    /**
     * Puts recharge into the amount field, then shows the image layout as a dialog that closes
     * when its lay container is tapped.
     */
    private void offerImage() {
        edit_ramount.setText("" + recharge);
        LayoutInflater factory = LayoutInflater.from(mContext);
        final View view = factory.inflate(R.layout.img, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);

        LinearLayout lay = (LinearLayout) view.findViewById(R.id.lay);

        final Dialog dialog = builder.create();
        lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Summarises the accepted discount. The total discount is getAmount minus recharge, e.g. 3650
     * - 3285.0 = 365.0. It is followed by a line for each positive discount source and then the
     * description text.
     */
    private void offerdialog() {
        edit_ramount.setText(String.valueOf(recharge));

        double originalAmount = getAmount();

        double totalDiscount = originalAmount - recharge;

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        String message = "🎉 Total Discount: ₹" + totalDiscount;

        if (firstTimeDiscount > 0) {
            double ftDiscount = originalAmount - firstTimeDiscount;
            message += "\n• First Time Discount: ₹" + ftDiscount;
        }

        if (offer > 0) {
            message += "\n• Coupon Discount: ₹" + offer;
        }

        message += "\n\n" + description;

        builder.setTitle("Congratulations 🎉");
        builder.setMessage(message);

        builder.setPositiveButton("OK", (d, which) -> d.dismiss());

        builder.show();
    }

    /**
     * Announces how many free codes the coupon grants.
     */
    private void offerdialog1() {
        LayoutInflater factory = LayoutInflater.from(mContext);
        final View view = factory.inflate(R.layout.img, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("You get " + Coupencodetype + " free coupen code");
        builder.setTitle("Congratulation");
        LinearLayout lay = (LinearLayout) view.findViewById(R.id.lay);

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        Dialog dialog = builder.create();
        lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Shown when showHintAndDialog runs without an applied coupon.
     */
    private void contactSupport() {
        new AlertDialog.Builder(mContext)
                .setTitle("Invalid Coupen Code")
                .setMessage("Contact Support Team To get Proper Coupen Code")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Hides the coupon row and sets the minimum hint from getIsFirstAmountAvailable("1"): 250 when
     * it returns true, 500 otherwise. These match the checks in onClick for type 1.
     */
    private void setRadiobtn() {
        lay_cc.setVisibility(View.GONE);
        if (dbAdapter.getIsFirstAmountAvailable("1", mobileNo)) {
            txtv_hint.setText("Recharge amount must be not less than 250 Rs + GST ");

        } else {
            txtv_hint.setText("First Recharge amount must be not less than 500 Rs + GST ");

        }
    }


    /**
     * Always downloads when the local history is empty. With rows present it downloads only while
     * "rechargedownload" is true. That flag defaults to true and every download outcome sets it
     * false, so later visits rely on the refresh menu item.
     */
    private void setAdapter() {
        rechargeWallets = dbAdapter.getRechargeWallet();
        if (rechargeWallets.size() > 0) {

            if (sharedPreferences.getBoolean("rechargedownload", true)) {
                new DownloadRechargeWallet(mContext, ActivityRechargeNow.this, mobileNo, DeviceInfo.getDeviceId(mContext)).execute();
            }

        } else {
            new DownloadRechargeWallet(mContext, ActivityRechargeNow.this, mobileNo, DeviceInfo.getDeviceId(mContext)).execute();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 21041 is the contact pick, and a successful pick extracts the number. Every
        // other result has its string extras logged.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 21041:
                if (resultCode == RESULT_OK) {
                    Uri contactUri = data.getData();
                    // This first query only logs the display name; getContactDetails runs its own
                    // queries.
                    Cursor c = managedQuery(contactUri, null, null, null, null);
                    if (c.moveToFirst()) {
                        String name = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                        Log.d(getClass().getName(), "Selected " + name);
                    }

                    getContactDetails(contactUri);
                    break;
                }
                // a cancelled pick falls through to the response logging below
            default:
                Log.d(getClass().getName(), "API Response : ");
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        Set<String> keys = bundle.keySet();
                        for (String key : keys) {
                            if (bundle.getString(key) != null) {
                                Log.d(getClass().getName(), key + " : " + bundle.getString(key));

                            }
                        }
                    }
                }
                break;
        }

    }

    /**
     * Resolves a picked contact to a 10-digit number with two queries: the contact's ID from the
     * picked URI, then the phones whose CONTACT_ID matches, using only the first row. Each cursor
     * is closed on every path. The number is reduced to its last ten digits, so "+91 12345 67890"
     * becomes "1234567890". A number with fewer than ten digits becomes "" and is only logged.
     */
    private void getContactDetails(Uri contactUri) {
        String[] projection = {ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID};
        Cursor cursor = getContentResolver().query(contactUri, projection, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            // Retrieve contact name
            String contactName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));

            // Retrieve contact ID
            String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
            cursor.close();

            // Now use ContactID to retrieve ContactNumber
            Cursor phoneCursor = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null, // Get all columns for the contact
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{contactId},
                    null); // Sort order

            if (phoneCursor != null && phoneCursor.moveToFirst()) {
                // Get the phone number from the selected column
                String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                phoneCursor.close();

                String phnumber = removeCharacter(phoneNumber);

                if (phnumber.length() == 10) {
                    // Now you have contact name and phone number
                    Log.d("ContactPicked", "Name: " + contactName + ", Phone Number: " + phnumber);
                    // Passes the name field, which showSelectedNumber does not use.
                    showSelectedNumber(phnumber, name);
                } else {
                    Log.d("ContactPicked", "Invalid phone number");
                }
            } else if (phoneCursor != null) {
                phoneCursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
    }

    private void showSelectedNumber(String number, String name) {
        String num = removeCharacter(number);
        edit_other_mobile_number.setText(num);
    }

    /**
     * Keeps digits only, then keeps the last ten: "0091-12345-67890" becomes "00911234567890" and
     * then "1234567890". Fewer than ten digits return "".
     */
    private String removeCharacter(String phoneNumber) {
        String newNumber = phoneNumber.replaceAll("[^0-9]", "");
        String num = "";
        if (newNumber.length() == 10) {
            num = newNumber;
        } else if (newNumber.length() > 10) {
            int startPoint = newNumber.length() - 10;
            num = newNumber.substring(startPoint, newNumber.length());
        }
        return num;
    }

    /**
     * Opens the picker at once when READ_CONTACTS is already granted. Otherwise the picker opens
     * from onRequestPermissionsResult after the user grants it.
     */
    private void requestContactsPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_CONTACTS},
                    CONTACTS_PERMISSION_REQUEST);
        } else {
            pickContact();
        }
    }

    private void pickContact() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 21041);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CONTACTS_PERMISSION_REQUEST) {
            // An empty results array means the request was interrupted, which is treated like a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickContact();
            } else {
                Toast.makeText(this, "Contacts permission is required to select contacts", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Downloads the offer image and price for the selected type. It then always downloads the
     * coupon list, whether the image call succeeded, returned no body or failed, so a coupon
     * passed in the intent is still filled in. When the first result has neither an error nor a
     * no-data marker, its amount becomes amountOriginal and the amount field, and its image is
     * shown. Any exception while applying it resets amountOriginal to 0 and hides the image.
     */
    public void imgDownload() {
        ProgressDialog prgDialog = new ProgressDialog(this);
        prgDialog.setTitle("Please wait");
        prgDialog.setMessage("Downloading Image");
        prgDialog.show();
        RechargeAPI mAPIService = RetrofitClient.getClient().create(RechargeAPI.class);
        mAPIService.downloadImages(purchaseTypeIds[spinner_type.getSelectedItemPosition()] + "").enqueue(new Callback<DownloadRechargeWalletImageResult>() {
            @Override
            public void onResponse(Call<DownloadRechargeWalletImageResult> call, Response<DownloadRechargeWalletImageResult> response) {

                if (response.body() == null) {
                    prgDialog.dismiss();
                    downloadCoupenCode();
                    return;
                }
                List<RechargeWalletImage> downloadRechargeWalletImageResult = response.body().getDownloadRechargeWalletImageResult();
                prgDialog.dismiss();
                // Started before the image result is applied; both downloads complete
                // asynchronously.
                downloadCoupenCode();
                if (downloadRechargeWalletImageResult.get(0).getError() == null && downloadRechargeWalletImageResult.get(0).getNoData() == null) {
                    try {
                        img_open.setVisibility(View.VISIBLE);
                        amountOriginal = Integer.parseInt(downloadRechargeWalletImageResult.get(0).getAmount());
                        edit_ramount.setText("" + amountOriginal);


                        img_open.setImageBitmap(ActivityImageVIew.StringToBitMap(downloadRechargeWalletImageResult.get(0).getImage()));
                    } catch (Exception e) {
                        amountOriginal = 0;
                        img_open.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }


            }

            @Override
            public void onFailure(Call<DownloadRechargeWalletImageResult> call, Throwable t) {
                prgDialog.dismiss();
                downloadCoupenCode();
            }
        });
    }

    /**
     * Coupon list for the selected type, filled by downloadCoupenCode and searched by the coupon
     * watcher. It is null until the first response.
     */
    private List<GetCouponCodeResult> copencode;

    /**
     * Downloads coupons for the selected type. A usable list shows the coupon row and types any
     * intent coupon into edit_cc, which runs the watcher. No-data code "107" and error code "105"
     * get explanatory popups. A missing body or empty list throws inside the try, and the catch
     * hides the coupon row.
     */
    public void downloadCoupenCode() {

        ProgressDialog prgDialog = new ProgressDialog(this);
        prgDialog.setTitle("Please wait");
        prgDialog.setMessage("Downloading coupen code");
        prgDialog.show();


        RechargeAPI mAPIService = RetrofitClient.getClient().create(RechargeAPI.class);
        mAPIService.downloadCoupenCodeDownloadCall(purchaseTypeIds[spinner_type.getSelectedItemPosition()]).enqueue(new Callback<CoupenCodeDownload>() {
            @Override
            public void onResponse(Call<CoupenCodeDownload> call, Response<CoupenCodeDownload> response) {

                try {
                    copencode = response.body().getGetCouponCodeResult();


                    prgDialog.dismiss();

                    if (copencode.get(0).getError() == null && copencode.get(0).getNoData() == null) {
                        lay_cc.setVisibility(View.VISIBLE);
                        if (discount_code != null && !discount_code.isEmpty()) {
                            edit_cc.setText(discount_code);
                            Log.d(ActivityRechargeNow.class.getName(), discount_code);
                        }

                    } else if (copencode.get(0).getNoData() != null) {
                        if (copencode.get(0).getNoData().equals("107")) {
                            MyDialogPopup myDialogPopup = new MyDialogPopup(ActivityRechargeNow.this, "Coupon Code", "Coupon Code Not available for " + spinner_type.getSelectedItem().toString() + ". ");
                            myDialogPopup.showPopUp();
                        }
                    } else if (copencode.get(0).getError() != null && copencode.get(0).getError().equals("105")) {
                        MyDialogPopup myDialogPopup = new MyDialogPopup(ActivityRechargeNow.this, "Coupon Code", "Error occurred while downloading Coupon Code . ");
                        myDialogPopup.showPopUp();
                    }

                } catch (Exception e) {
                    prgDialog.dismiss();
                    e.printStackTrace();
                    lay_cc.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<CoupenCodeDownload> call, Throwable t) {
                prgDialog.dismiss();
            }
        });
    }

    /**
     * Maps null to an empty string and passes any other value through unchanged.
     */
    private String sanitize(String s) {
        return s == null ? "" : s;
    }

    /**
     * Chooses between a free and a paid subscription from the GST-inclusive total, which
     * afterTextChanged formats with Locale.US so it parses with a dot decimal. A total of 0
     * records a free join. Otherwise a progress sheet shows while a hash is generated, and the
     * hash callback opens checkout.
     */
    private void updateToServer() {
        double totalAmountValue = Double.parseDouble(txtv_total.getText().toString());

        if (totalAmountValue == 0) {
            freeJoin();
        } else {
            showProgressDialog(getSupportFragmentManager(), R.string.processing_payment);

            // A new random id on each attempt. This local, not the orderId field, becomes the
            // transaction id.
            String orderId = generateOrderId();
            // Formats with two decimals and a dot regardless of device locale, so 3873.0 becomes
            // "3873.00". The same string goes into the hash and into the checkout item, so the two
            // agree.
            String formattedAmount = String.format(Locale.US, "%.2f", totalAmountValue); // Format amount
            String merchantId = "YOUR_MERCHANT_ID"; // Replace with your Merchant ID
            String deviceId = "ANDROIDSH2";
            String txnId = orderId;
            String totalAmount = formattedAmount;
            String accountNo = "";
            // The consumer id is "CUST_" followed by the user's phone number.
            String consumerId = "CUST_" + reg.getPhoneNumber();
            String consumerMobileNo = reg.getPhoneNumber();
            String consumerEmailId = reg.getEmail();
            String debitStartDate = "";
            String debitEndDate = "";
            String maxAmount = "";
            String amountType = "";
            String frequency = "";
            String cardNumber = "";
            String expMonth = "";
            String expYear = "";
            String cvvCode = "";

            // Initialize GenerateHash with the listener
            GeneateHash geneateHash = new GeneateHash(new GeneateHash.OnHashGeneratedListener() {
                // On success the sheet is hidden and checkout opens with the hash and the same ids
                // and amount used to build it.
                @Override
                public void onHashGenerated(String hash) {
                    // Hide the progress dialog
                    hideProgressDialog();

                    // Proceed to payment with the generated hash
                    proceedtoPayment(hash, deviceId, merchantId,consumerId, consumerMobileNo, consumerEmailId, txnId, formattedAmount);
                }

                // On failure the sheet is hidden and the error text is toasted; nothing is
                // recorded.
                @Override
                public void onHashGenerationFailed(String errorMessage) {
                    // Hide the progress dialog
                    hideProgressDialog();
                    // Show error message
                    Toast.makeText(ActivityRechargeNow.this, errorMessage, Toast.LENGTH_SHORT).show();
                }
            });
            // The selected purchase type id is passed as the final argument to generateHash.
            int i3 = purchaseTypeIds[spinner_type.getSelectedItemPosition()];
            geneateHash.generateHash(merchantId, txnId, totalAmount, accountNo, consumerId, consumerMobileNo, consumerEmailId, debitStartDate, debitEndDate, maxAmount, amountType, frequency, cardNumber, expMonth, expYear, cvvCode, deviceId, "INR", i3);

        }
    }

    /**
     * Creates the sheet once and adds it only if it is not already added, so repeated calls do not
     * stack sheets. commitAllowingStateLoss lets this run from callbacks that arrive after the
     * activity state was saved.
     */
    private void showProgressDialog(FragmentManager fragmentManager, int msg) {
        if (progressDialog == null) {
            progressDialog = ProgressBottomSheetDialogFragment.newInstance(msg);
        }
        if (!progressDialog.isAdded()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(progressDialog, "ProgressBottomSheetDialog");
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Clearing the reference makes the next showProgressDialog build a fresh sheet, so a new
     * message id is not ignored.
     */
    private void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Builds the checkout request JSON and opens the checkout activity. The JSON holds feature
     * switches, consumer data carrying the hash as the token, one item with the formatted amount
     * and zero commission, and colour settings. The result arrives asynchronously in
     * wlCheckoutPaymentResponse or wlCheckoutPaymentError. A JSONException is only printed, and
     * checkout does not open.
     */
    private void proceedtoPayment(String hash, String deviceId, String merchantId,String consumerId, String consumerMobileNo, String consumerEmailId, String txnId, String formattedAmount) {
        try {
            JSONObject reqJson = new JSONObject();
            JSONObject jsonFeatures = new JSONObject();
            
            // Features
            jsonFeatures.put("enableExpressPay", true);
            jsonFeatures.put("enableInstrumentDeRegistration", true);
            jsonFeatures.put("enableAbortResponse", true);
            jsonFeatures.put("enableMerTxnDetails", true);
            reqJson.put("features", jsonFeatures);

            JSONObject jsonConsumerData = new JSONObject();

            jsonConsumerData.put("deviceId", deviceId);
            jsonConsumerData.put("token", hash);

            jsonConsumerData.put("paymentMode", "all");
            jsonConsumerData.put("merchantLogoUrl", "https://www.paynimo.com/CompanyDocs/company-logo-vertical.png");
            jsonConsumerData.put("merchantId", merchantId);
            jsonConsumerData.put("currency", "INR");

            jsonConsumerData.put("consumerId", consumerId);
            jsonConsumerData.put("consumerMobileNo", consumerMobileNo);
            jsonConsumerData.put("consumerEmailId", consumerEmailId);
            jsonConsumerData.put("txnId", txnId);

            JSONArray jArrayItems = new JSONArray();
            JSONObject jsonItem1 = new JSONObject();
            jsonItem1.put("itemId", "FIRST");
            jsonItem1.put("amount", formattedAmount);  // Use formatted amount
            jsonItem1.put("comAmt", "0");
            jArrayItems.put(jsonItem1);

            jsonConsumerData.put("items", jArrayItems);

            JSONObject jsonCustomStyle = new JSONObject();
            jsonCustomStyle.put("PRIMARY_COLOR_CODE", "#45beaa");
            jsonCustomStyle.put("SECONDARY_COLOR_CODE", "#ffffff");
            jsonCustomStyle.put("BUTTON_COLOR_CODE_1", "#2d8c8c");
            jsonCustomStyle.put("BUTTON_COLOR_CODE_2", "#ffffff");

            jsonConsumerData.put("customStyle", jsonCustomStyle);

            // Adding the consumerData to the reqJson
            reqJson.put("consumerData", jsonConsumerData);

            // Print the JSON for debugging
            System.out.println("Final JSON: " + reqJson.toString());

            // Open the checkout with the final JSON structure
            WLCheckoutActivity.open(this, reqJson);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void join() {
        String status = "success";
        String orderAmount = "1.5";
        String orderId = "123562";
        String txTime = DateUtils.getSysCurrentDateTime();
        String paymentMode = "UPI";
        String signature = "";
        String txMsg = "";
        String referenceId = "";
        uploadSuccessResponce(status, orderAmount, orderId, txTime, paymentMode, signature, txMsg, referenceId);
    }

    /**
     * Draws ten characters from 36 letters and digits, giving 36^10 (about 3.7 × 10^15) possible
     * ids. Nothing checks for repeats.
     */
    public static String generateOrderId() {
        String characters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuilder orderId = new StringBuilder();

        for (int i = 0; i < 10; i++) {
            int randomIndex = random.nextInt(characters.length());
            char randomChar = characters.charAt(randomIndex);
            orderId.append(randomChar);
        }

        return orderId.toString();
    }

    /**
     * Records a zero-cost subscription. It builds one RechargeWallet row with status "0", server
     * id "0" and the current form choices. The running total is the last stored total plus the
     * amount field. It saves the row through SOSManager and starts FreeSubscribe.
     */
    public void freeJoin() {


        orderId = generateOrderId();


        RechargeWallet rechargeWallet = new RechargeWallet();
        rechargeWallet.setUsed_amount("" + "");
        rechargeWallet.setTransaction_date(DateUtils.getSysCurrentDateTime());
        double recharge = dbAdapter.getLastTotalAmount();

        // Double.parseDouble throws on non-numeric amount text, which ends the method before
        // anything is saved.
        double totalamount = recharge + Double.parseDouble(edit_ramount.getText().toString());
        rechargeWallet.setTotal_amount(String.valueOf(totalamount));
        rechargeWallet.setRecharge_amount(edit_ramount.getText().toString());
        rechargeWallet.setGSTAmount(edit_gst.getText().toString());
        rechargeWallet.setRef_code(edit_ref.getText().toString());
        rechargeWallet.setStatus("0");
        rechargeWallet.setServer_id("0");
        rechargeWallet.setOrderid(orderId);

        rechargeWallet.setPaidmentstatus("success");
        rechargeWallet.setTransactionid("");
        rechargeWallet.setBilling_amount("0");
        rechargeWallet.setTxMsg("Free Join");
        rechargeWallet.setTxTime(DateUtils.getSysCurrentDateTime());
        rechargeWallet.setSignature("");
        rechargeWallet.setPaymentMode("");
        rechargeWallet.setCoupenCodeImg(coupenCodeImage);
        rechargeWallet.setDiscount(discount_amount + "");
        rechargeWallet.setC_code(edit_cc.getText().toString());
        rechargeWallet.setPurchaseType(String.valueOf(purchaseTypeIds[spinner_type.getSelectedItemPosition()]));
        rechargeWallet.setOther_mobile_number(edit_other_mobile_number.getText().toString());
        // Parents is "1" for one parent and "2" otherwise. Type 17 overrides it below with "12" or
        // "24".
        rechargeWallet.setParents(rdo_one.isChecked() ? "1" : "2");
        rechargeWallet.setRechargeType(rdo_personal.isChecked() ? "1" : "2");
        rechargeWallet.setGstno(edit_gst_no.getText().toString());
        rechargeWallet.setBussinessname(edit_bussiness_name.getText().toString());

        // Type 16 stores the typed months (0 when blank). Types other than 16 and 17 store "1" for
        // yearly and "2" for monthly.
        if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 16) {
            String s = edit_months.getText().toString();

            int period = 0;

            if (!s.equals("")) {
                period = Integer.parseInt(edit_months.getText().toString());
            }

            rechargeWallet.setPeriod(period + "");
        } else if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 17) {
            rechargeWallet.setParents(rdo_one.isChecked() ? "12" : "24");
        } else {
            rechargeWallet.setPeriod(rdo_one_year.isChecked() ? "1" : "2");
        }




        rechargeWallet.setRechargeType(rdo_personal.isChecked() ? "1" : "2");
        rechargeWallet.setGstno(edit_gst_no.getText().toString());
        rechargeWallet.setBussinessname(edit_bussiness_name.getText().toString());
        rechargeWallet.setDevice(rdo_this.isChecked() ? "1" : "2");
        rechargeWallet.setNooffreecodes(Coupencodetype);

        // Group types store the member count, or "1" when the field is blank; all other types
        // store "0".
        if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 16) {

            if (edit_noof_group_member.getText().toString().equals("")) {
                rechargeWallet.setNoofgroups("1");
            } else {
                rechargeWallet.setNoofgroups(edit_noof_group_member.getText().toString());
            }
        } else if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 17) {

            if (edit_noof_group_member.getText().toString().equals("")) {
                rechargeWallet.setNoofgroups("1");
            } else {
                rechargeWallet.setNoofgroups(edit_noof_group_member.getText().toString());
            }
        } else {
            rechargeWallet.setNoofgroups("0");
        }
        // An empty target number falls back to the logged-in user's number.
        if (edit_other_mobile_number.getText().toString().equals("")) {
            rechargeWallet.setUsermobilenuber(reg.getPhoneNumber());
        } else {
            rechargeWallet.setUsermobilenuber(edit_other_mobile_number.getText().toString());
        }
        rechargeWallet.setWaterMarkStatus(waterMarkStatus);
        ArrayList<RechargeWallet> rechargeWallets = new ArrayList<>();
        rechargeWallets.add(rechargeWallet);
        dbAdapter.saveTransactionHistory(rechargeWallets);
        new FreeSubscribe(mContext, this).execute();
    }

    /**
     * Stores a paid transaction and uploads it through UploadRechargeWallet, whose callbacks show
     * the receipt. Spinner position 4, not type id 4, adds the amount to the running total; every
     * other position carries the last stored total forward.
     */
    private void uploadSuccessResponce(String status, String orderAmount, String orderId, String txTime, String paymentMode, String signature, String txMsg, String referenceId) {

        RechargeWallet rechargeWallet = new RechargeWallet();
        double totalamount;
        if (spinner_type.getSelectedItemPosition() == 4) {
            rechargeWallet.setUsed_amount("" + "");
            double recharge = dbAdapter.getLastTotalAmount();
            totalamount = recharge + Double.parseDouble(edit_ramount.getText().toString());

        } else {
            rechargeWallet.setUsed_amount("" + "");
            double recharge = dbAdapter.getLastTotalAmount();
            totalamount = recharge;
        }
        rechargeWallet.setTransaction_date(DateUtils.getSysCurrentDateTime());
        rechargeWallet.setTotal_amount(String.valueOf(totalamount));

        // For type 12 with an offer, the stored recharge is the paid amount plus the offer: 900
        // paid with a 100 offer stores 1000.0.
        if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 12) {
            if (offer > 0) {
                double amount = Double.parseDouble(edit_ramount.getText().toString()) + offer;
                rechargeWallet.setRecharge_amount(amount + "");
            } else {
                rechargeWallet.setRecharge_amount(edit_ramount.getText().toString());
            }
        } else {
            rechargeWallet.setRecharge_amount(edit_ramount.getText().toString());
        }

        rechargeWallet.setGSTAmount(edit_gst.getText().toString());

        rechargeWallet.setStatus("0");// status
        rechargeWallet.setServer_id("0");
        rechargeWallet.setOrderid(orderId);
        rechargeWallet.setTransactionid(referenceId);
        rechargeWallet.setBilling_amount(orderAmount);
        rechargeWallet.setTxMsg(txMsg);
        rechargeWallet.setTxTime(txTime);
        rechargeWallet.setSignature(signature);
        rechargeWallet.setPaymentMode(paymentMode);
        rechargeWallet.setPaidmentstatus(status);
        rechargeWallet.setCoupenCodeImg(coupenCodeImage);

        // Uses the coupon's expiry when one set it; otherwise the expiry is derived from the
        // purchase type and the checked period button.
        if (coupenCodeExpire.equals("")) {
            coupenCodeExpire = Utilities.getExpiryDate(purchaseTypeIds[spinner_type.getSelectedItemPosition()], rdg_period.getCheckedRadioButtonId());
        }

        rechargeWallet.setDiscount(discount_amount + "");// discount amount
        rechargeWallet.setCoupenCodeExpire(coupenCodeExpire);
        rechargeWallet.setRef_code(edit_ref.getText().toString()); // Refer Code A
        rechargeWallet.setC_code(edit_cc.getText().toString());  // coupen code B
        rechargeWallet.setOther_mobile_number(edit_other_mobile_number.getText().toString());

        if (edit_other_mobile_number.getText().toString().equals("")) {
            rechargeWallet.setUsermobilenuber(reg.getPhoneNumber()); // Recharge Account mob number
        } else {
            rechargeWallet.setUsermobilenuber(edit_other_mobile_number.getText().toString());
        }

        // Parents is "0" for none, "1" for one, and "2" otherwise.
        rechargeWallet.setParents(rdo_zero.isChecked() ? "0" : (rdo_one.isChecked() ? "1" : "2"));
        rechargeWallet.setRechargeType(rdo_personal.isChecked() ? "1" : "2");
        rechargeWallet.setGstno(edit_gst_no.getText().toString());
        rechargeWallet.setBussinessname(edit_bussiness_name.getText().toString());

        // Both group types store the typed months (0 when blank); other types store "1" for yearly
        // and "2" for monthly.
        if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 16) {
            String s = edit_months.getText().toString();

            int period = 0;

            if (!s.equals("")) {
                period = Integer.parseInt(edit_months.getText().toString());
            }

            rechargeWallet.setPeriod(period + "");
        } else if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 17) {
            String s = edit_months.getText().toString();

            int period = 0;

            if (!s.equals("")) {
                period = Integer.parseInt(edit_months.getText().toString());
            }

            rechargeWallet.setPeriod(period + "");
        } else {
            rechargeWallet.setPeriod(rdo_one_year.isChecked() ? "1" : "2");
        }

        rechargeWallet.setDevice(rdo_this.isChecked() ? "1" : "2");
        rechargeWallet.setWaterMarkStatus(waterMarkStatus);
        rechargeWallet.setNooffreecodes(Coupencodetype);

        if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 16) {

            if (edit_noof_group_member.getText().toString().equals("")) {
                rechargeWallet.setNoofgroups("1");
            } else {
                rechargeWallet.setNoofgroups(edit_noof_group_member.getText().toString());
            }
        } else if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 17) {

            if (edit_noof_group_member.getText().toString().equals("")) {
                rechargeWallet.setNoofgroups("1");
            } else {
                rechargeWallet.setNoofgroups(edit_noof_group_member.getText().toString());
            }
        } else {
            rechargeWallet.setNoofgroups("0");
        }

        rechargeWallet.setPurchaseType(String.valueOf(purchaseTypeIds[spinner_type.getSelectedItemPosition()]));
        ArrayList<RechargeWallet> rechargeWallets = new ArrayList<>();
        rechargeWallets.add(rechargeWallet);
        dbAdapter.saveTransactionHistory(rechargeWallets);
        new UploadRechargeWallet(mContext, this).execute();
    }

    /**
     * Builds the same record as uploadSuccessResponce but is reached from the checkout response.
     * It first shows the progress sheet on the UI thread and saves the plan type and name: types 5
     * and 14 "ultra", 13 "gold", all others "premium". It then saves the row and starts
     * FreeSubscribe rather than UploadRechargeWallet.
     */
    private void uploadSuccessResponceNew(String status, String orderAmount, String orderId, String txTime, String paymentMode, String signature, String txMsg, String referenceId) {
       runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgressDialog(getSupportFragmentManager(), R.string.processing_payment);
            }
        });
        SharedPrefManager sharedPrefManager = new SharedPrefManager(mContext);
        int purchaseType = purchaseTypeIds[spinner_type.getSelectedItemPosition()];
        if (purchaseType == 5 || purchaseType == 14) {
            sharedPrefManager.savePlanType("ultra");
            sharedPrefManager.savePlanName("Ultra Premium");
        } else if (purchaseType == 13) {
            sharedPrefManager.savePlanType("gold");
            sharedPrefManager.savePlanName("Gold Premium");
        } else {
            sharedPrefManager.savePlanType("premium");
            sharedPrefManager.savePlanName("Premium Member");
        }

        RechargeWallet rechargeWallet = new RechargeWallet();
        double totalamount;
        if (spinner_type.getSelectedItemPosition() == 4) {
            rechargeWallet.setUsed_amount("" + "");
            double recharge = dbAdapter.getLastTotalAmount();
            totalamount = recharge + Double.parseDouble(edit_ramount.getText().toString());

        } else {
            rechargeWallet.setUsed_amount("" + "");
            double recharge = dbAdapter.getLastTotalAmount();
            totalamount = recharge;
        }
        rechargeWallet.setTransaction_date(DateUtils.getSysCurrentDateTime());
        rechargeWallet.setTotal_amount(String.valueOf(totalamount));

        if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 12) {
            if (offer > 0) {
                double amount = Double.parseDouble(edit_ramount.getText().toString()) + offer;
                rechargeWallet.setRecharge_amount(amount + "");
            } else {
                rechargeWallet.setRecharge_amount(edit_ramount.getText().toString());
            }
        } else {
            rechargeWallet.setRecharge_amount(edit_ramount.getText().toString());
        }

        rechargeWallet.setGSTAmount(edit_gst.getText().toString());

        rechargeWallet.setStatus("0");// status
        rechargeWallet.setServer_id("0");
        rechargeWallet.setOrderid(orderId);
        rechargeWallet.setTransactionid(referenceId);
        rechargeWallet.setBilling_amount(orderAmount);
        rechargeWallet.setTxMsg(txMsg);
        rechargeWallet.setTxTime(txTime);
        rechargeWallet.setSignature(signature);
        rechargeWallet.setPaymentMode(paymentMode);
        rechargeWallet.setPaidmentstatus(status);
        rechargeWallet.setCoupenCodeImg(coupenCodeImage);

        if (coupenCodeExpire.equals("")) {
            coupenCodeExpire = Utilities.getExpiryDate(purchaseTypeIds[spinner_type.getSelectedItemPosition()], rdg_period.getCheckedRadioButtonId());
        }

        rechargeWallet.setDiscount(discount_amount + "");// discount amount
        rechargeWallet.setCoupenCodeExpire(coupenCodeExpire);
        rechargeWallet.setRef_code(edit_ref.getText().toString()); // Refer Code A
        rechargeWallet.setC_code(edit_cc.getText().toString());  // coupen code B
        rechargeWallet.setOther_mobile_number(edit_other_mobile_number.getText().toString());

        if (edit_other_mobile_number.getText().toString().equals("")) {
            rechargeWallet.setUsermobilenuber(reg.getPhoneNumber()); // Recharge Account mob number
        } else {
            rechargeWallet.setUsermobilenuber(edit_other_mobile_number.getText().toString());
        }

        rechargeWallet.setParents(rdo_zero.isChecked() ? "0" : (rdo_one.isChecked() ? "1" : "2"));
        rechargeWallet.setRechargeType(rdo_personal.isChecked() ? "1" : "2");
        rechargeWallet.setGstno(edit_gst_no.getText().toString());
        rechargeWallet.setBussinessname(edit_bussiness_name.getText().toString());

        if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 16) {
            String s = edit_months.getText().toString();

            int period = 0;

            if (!s.equals("")) {
                period = Integer.parseInt(edit_months.getText().toString());
            }

            rechargeWallet.setPeriod(period + "");
        } else if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 17) {
            String s = edit_months.getText().toString();

            int period = 0;

            if (!s.equals("")) {
                period = Integer.parseInt(edit_months.getText().toString());
            }

            rechargeWallet.setPeriod(period + "");
        } else {
            rechargeWallet.setPeriod(rdo_one_year.isChecked() ? "1" : "2");
        }

        rechargeWallet.setDevice(rdo_this.isChecked() ? "1" : "2");
        rechargeWallet.setWaterMarkStatus(waterMarkStatus);
        rechargeWallet.setNooffreecodes(Coupencodetype);

        if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 16) {

            if (edit_noof_group_member.getText().toString().equals("")) {
                rechargeWallet.setNoofgroups("1");
            } else {
                rechargeWallet.setNoofgroups(edit_noof_group_member.getText().toString());
            }
        } else if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 17) {

            if (edit_noof_group_member.getText().toString().equals("")) {
                rechargeWallet.setNoofgroups("1");
            } else {
                rechargeWallet.setNoofgroups(edit_noof_group_member.getText().toString());
            }
        } else {
            rechargeWallet.setNoofgroups("0");
        }

        rechargeWallet.setPurchaseType(String.valueOf(purchaseTypeIds[spinner_type.getSelectedItemPosition()]));
        ArrayList<RechargeWallet> rechargeWallets = new ArrayList<>();
        rechargeWallets.add(rechargeWallet);
        dbAdapter.saveTransactionHistory(rechargeWallets);
        new FreeSubscribe(mContext, this).execute();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Recomputes GST at 18% and the total after every change to the amount field; 1000 gives GST
     * 180.00 and a total of 1180.00, with a dot decimal from Locale.US. edit_total gets the raw
     * amount. Non-numeric text, such as an empty field, throws and is caught, so the previous GST
     * and total stay displayed.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        try {
            DecimalFormat two = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
            two.applyPattern("0.00");

            double gst = (Double.parseDouble(edit_ramount.getText().toString()) * 18) / 100;

            edit_gst.setText("" + two.format(gst));
            double totalamount = Double.parseDouble(edit_ramount.getText().toString()) + gst;
            txtv_total.setText("" + two.format(totalamount));
            edit_total.setText(edit_ramount.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers wallet credit before payment, showing the wallet balance and the price after removing
     * the discount. For example, 1000 with 500 credit leaves 500, and totalWithGST holds 18% of
     * that, 90. With flag true (credit within the balance), discount_amount is replaced by the
     * reduced price and the message describes the percentage; with flag false the message shows
     * the capped credit. The two buttons either pay the full price or put the reduced price into
     * the amount field.
     */
    public void displayApplyDiscount(boolean flag, double discout_per, double discount) {

        int discount1 = dbAdapter.getNoOfRefferalCount(mobileNo);
        int used_amount = dbAdapter.getUsedDiscount();
        double remaining_discount1 = discount1 - used_amount;
        double totalamount = Double.parseDouble(edit_ramount.getText().toString()) - discount;
        double totalWithGST = (0.18 * totalamount);
        LayoutInflater factory = LayoutInflater.from(mContext);
        final View view = factory.inflate(R.layout.layout_discount, null);
        TextView txtv_recharge_now = view.findViewById(R.id.txtv_recharge_now);
        TextView txtv_disnt = view.findViewById(R.id.txtv_disnt);
        TextView txtv_apply_discocunt = view.findViewById(R.id.txtv_apply_discocunt);

        AlertDialog builder = new AlertDialog.Builder(mContext)
                .setView(view)
                .show();

        String msg;

        if (flag) {
            discount_amount = totalamount;
            double remainingamount = remaining_discount1 - discount_amount;
            Log.d("discount_amount", discount_amount + "");

            msg = "👉🏻 कृपया लक्ष द्या !!!" + "\n\n" + "आपल्या Alerto SOS Wallet मध्ये सध्या " + remaining_discount1 + " रुपये आहेत आपण त्यापैकी निवड केलेल्या Recharge नुसार " + (discout_per * 100) + " %  वापर करून " + "(" + edit_ramount.getText().toString() + " X " + discout_per + "% ) = " + totalamount + " + 18% GST रुपयाचा रिचार्ज करू शकता. " + "\n" + "\n" + "👉🏻  eg., " + "(" + edit_ramount.getText().toString() + " X " + discout_per * 100 + "%) = " + totalamount + " + 18% GST = " + totalWithGST + " Rs" +
                    "\n" + "\n" + "👉🏻  आपल्या Alerto SOS Wallet मधील " + totalamount + " रुपये वजा होणार आहेत. " +
                    "\n" + "\n" + "👉🏻  एकूण शिल्लक Alerto SOS Wallet = " + remaining_discount1 + " - " + totalamount + " = " + remainingamount + " Rs ." + "";

        } else {
            double remainingdiscount = discount - discount_amount;
            msg = "👉🏻 कृपया लक्ष द्या !!!" + "\n" + "\n" + "आपल्या Alerto SOS Wallet मधील " + discount + " रुपये वजा होणार आहेत. " + "\n" + "(" + edit_ramount.getText().toString() + " - " + discount_amount + " ) = " + totalamount + " + 18% GST रुपयाचा रिचार्ज करू शकता. ";
        }

        txtv_disnt.setText(msg);

        txtv_recharge_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
                // Zeroing the credit stops uploadRechargeWalletCompleted from deducting credit the
                // user declined.
                discount_amount = 0;
                updateToServer();
            }
        });

        txtv_apply_discocunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();

                txtv_amout_offer_description.setVisibility(View.VISIBLE);
                // Mode 0 of setDiscounthint shows the wallet line, and the offer line only while
                // offer is positive.
                setDiscounthint(0);

                txtv_original.setText(getAmount() + " Rs");
                txtv_original.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // Writing the field refreshes GST and total. discountApplied makes the next press
                // of pay skip the wallet step and enables the deduction after upload. Payment does
                // not start here.
                edit_ramount.setText("" + totalamount);
                discountApplied = true;
            }
        });
    }

    /**
     * Returns the platform's ANDROID_ID, or a fixed fallback string if reading it throws.
     */
    public static String getDeviceUniqueId(Context mContext) {
        String android_id = null;
        if (android_id == null) {
            try {
                android_id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                e.printStackTrace();
                return "00000000000";
            }
        }
        return android_id;
    }

    /**
     * Syncs wallet deduction records. The three outcome callbacks are empty, so nothing on screen
     * changes afterwards.
     */
    public void downloaddiscount() {
        new DownloadDiscountDeduction(this, new DownloadDiscountDeduction.OnDiscountDeductionDataDownload() {
            @Override
            public void downloadDiscountDeductionCompleted() {

            }

            @Override
            public void downloadDiscountDeductionFailed() {

            }

            @Override
            public void downloadDiscountDeductionNoData() {

            }
        }).execute();
    }


    /**
     * Stores a wallet deduction row with the purchase type as payment id, upload status "0" and
     * server id "0", then uploads pending deductions. Success shows a toast; failure is silent. It
     * is static and builds its own SOSManager and user data from the given context.
     */
    public static void deductDiscount(Context context, int type, double amount) {
        SOSManager dbAdapter = new SOSManager(context);
        SharedPrefManager sharedPrefManager1 = new SharedPrefManager(context);
        UserLoginBean reg = sharedPrefManager1.getUserLogin();
        DiscountDeductionResult_ uploadDiscountDeductionResult_ = new DiscountDeductionResult_();
        uploadDiscountDeductionResult_.setUserName(reg.getF_name() + " " + reg.getL_name());
        uploadDiscountDeductionResult_.setUserMobileNo(reg.getPhoneNumber());
        uploadDiscountDeductionResult_.setPaymentId(type + "");
        uploadDiscountDeductionResult_.setDiscountAmount(amount + "");
        uploadDiscountDeductionResult_.setIMEI(getDeviceUniqueId(context));
        uploadDiscountDeductionResult_.setCreatedBy(reg.getPhoneNumber());
        uploadDiscountDeductionResult_.setServerId("0");
        uploadDiscountDeductionResult_.setUploadStatus("0");
        uploadDiscountDeductionResult_.setCreatedDate(DateUtils.getSysCurrentDateTime());
        ArrayList<DiscountDeductionResult_> uploadDiscountDeductionResult2 = new ArrayList<>();
        uploadDiscountDeductionResult2.add(uploadDiscountDeductionResult_);
        dbAdapter.insertDiscountDeductionResults(uploadDiscountDeductionResult2);
        UploadDiscountDeductionResult uploadDiscountDeductionResult = new UploadDiscountDeductionResult(context, new UploadDiscountDeductionResult.OnUploadSuccess() {
            @Override
            public void onUploadSuccessfully() {
                Toast.makeText(context, "Discount Duducted Successfully", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onUploadFailed() {

            }
        });
        uploadDiscountDeductionResult.execute();
    }

    /**
     * Runs when the upload finishes. It hides the progress sheet, calls Utilities.restartApi, and
     * deducts wallet credit only when the user accepted it and it is positive. For a "success"
     * status, in either case, it shows a receipt whose OK button opens the payment history and
     * closes this screen.
     */
    @Override
    public void uploadRechargeWalletCompleted(String last_server_id, String status) {
        hideProgressDialog();

        Utilities.restartApi(getApplicationContext());
        Toast.makeText(mContext, "Payment Uploaded Successfully", Toast.LENGTH_SHORT).show();

        if (discount_amount > 0 && discountApplied) {
            deductDiscount(mContext, purchaseTypeIds[spinner_type.getSelectedItemPosition()], discount_amount);
        }

        if (status.equals("success") || status.equals("SUCCESS")) {
            LayoutInflater factory = LayoutInflater.from(mContext);
            final View view = factory.inflate(R.layout.layout_invoice_receipt, null);
            TextView txtv_username = view.findViewById(R.id.txtv_username);
            TextView txt_ramount = view.findViewById(R.id.edit_ramount);
            TextView txt_gst = view.findViewById(R.id.edit_gst);
            TextView txt_total = view.findViewById(R.id.txtv_total);
            TextView txtv_hint = view.findViewById(R.id.txtv_hint);


            txtv_username.setText("Hi " + name + "(" + mobileNo + ")");
            txt_gst.setText(edit_gst.getText().toString());
            txt_ramount.setText(edit_ramount.getText().toString());
            txt_total.setText(txtv_total.getText().toString() + " Rs");
            // The hint line depends on the purchase type id; ids without a branch keep the
            // layout's default text.
            if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 1) {
                txtv_hint.setText("For the use of online coaching from available teachers");
            } if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 2) {
                txtv_hint.setText("For the use of online coaching registration");
            } else if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 3) {
                txtv_hint.setText("For the use of Virtual School");
            } else if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 4) {
                txtv_hint.setText("For the use of Advance Training");
            } else if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 8) {
                txtv_hint.setText("For the use Premiar facility");
            }

            new AlertDialog.Builder(mContext)
                    .setTitle(getString(R.string.str_invoice_receipt) + ":" + last_server_id).setView(view)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(mContext, ActivityPaymentHistory.class);
                            startActivity(intent);
                            finish();

                        }
                    }).show();
        }
    }

    /**
     * Hides the progress sheet and toasts the failure. The row saved before the upload is not
     * touched here.
     */
    @Override
    public void uploadRechargeWalletFailed() {
        hideProgressDialog();
        Toast.makeText(mContext, "Failed to upload recharge details to server", Toast.LENGTH_SHORT).show();
    }

    /**
     * With nothing to upload, only the progress sheet is hidden.
     */
    @Override
    public void uploadRechargeWalletNoData() {
        hideProgressDialog();

    }

    /**
     * All three download outcomes clear "rechargedownload" and then sync deductions. Once local
     * rows exist, setAdapter stops auto-downloading after this first attempt, even if it failed.
     */
    @Override
    public void downloadRechargeWalletCompleted() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("rechargedownload", false);
        editor.apply();
        downloaddiscount();
    }

    @Override
    public void downloadRechargeWalletFailed() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("rechargedownload", false);
        editor.apply();
        downloaddiscount();
    }

    @Override
    public void downloadRechargeWalletNoData() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("rechargedownload", false);
        editor.apply();
        downloaddiscount();
    }

    /**
     * Both menus are inflated into the same menu.
     */
    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu1) {
        getMenuInflater().inflate(R.menu.menu_refresh, menu1);
        getMenuInflater().inflate(R.menu.menu_recharge_history, menu1);
        return super.onCreateOptionsMenu(menu1);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Home navigates back. The refresh item forces a wallet download whatever
        // "rechargedownload" holds, and the other items open the history and help screens.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }

        if (id == R.id.nav_refresh) {
            new DownloadRechargeWallet(mContext, this, mobileNo, getDeviceUniqueId(mContext)).execute();
        } else if (id == R.id.action_recharge_history) {
            Intent intent = new Intent(mContext, ActivityPaymentHistory.class);
            startActivity(intent);
        } else if (id == R.id.action_help) {
            Intent intent = new Intent(mContext, ActivityHelp.class);
            intent.putExtra("keyword", "safety");
            intent.putExtra("parent_id", "1235");
            intent.putExtra("TITLE", "Recharge Help");
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    /**
     * Runs for every spinner selection, including the programmatic ones from the intent loop and
     * the unavailable-type dialogs, and resets the form for the new type. Without a period extra,
     * types 16 and 17 start with yearly unchecked and all others start yearly. Types 16 and 29 are
     * offered only when getIsFirstAmountAvailable returns true for "11" or "28" respectively;
     * otherwise a dialog sends the spinner back to row 0.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Clearing the coupon radio group makes the user choose the coupon source again for the
        // new type.
        rdogrp_type.clearCheck();
        System.out.println("period " + period);
        if (period == 0) {
            if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 16) {
                rdo_one_year.setChecked(false);
            } else if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 17) {
                rdo_one_year.setChecked(false);
            } else {
                rdo_one_year.setChecked(true);
            }

        }
        txtv_remainingamount.setVisibility(View.VISIBLE);
        coupenCodeImage = "";
        discountApplied = false;
        setCopenImage();
        edit_other_mobile_number.setText(reg.getPhoneNumber());
        lay_sc.setVisibility(View.GONE);
        lay_cc.setVisibility(View.GONE);
        txtv_hint2.setVisibility(View.GONE);
        txtv_original.setText("");
        img_open.setVisibility(View.VISIBLE);


        // Amount for the new type, set before the branch below adjusts labels and period buttons.
        edit_ramount.setText("" + getAmount());
        txtv_amout_offer_description.setVisibility(View.GONE);

        // Coupon results belong to the previous type, so they are dropped.
        recharge = 0;
        offer = 0;

        rdo_one_year.setText(getResources().getString(R.string.one_year));
        txtv_hint.setText("First Recharge amount must be not less than " + getAmount() + " Rs + GST ");
        cardhint.setVisibility(View.GONE);
        lay_mobile.setVisibility(View.GONE);

        edit_other_mobile_number.setText(reg.getPhoneNumber());
        rdo_one_year.setVisibility(View.VISIBLE);

        lay_group_member.setVisibility(View.GONE);
        // Type 5 shows the target-number row and the scratch-code row and keeps the amount locked.
        // Period 2 from the intent presets monthly; anything else presets yearly.
        if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 5) {
            lay_mobile.setVisibility(View.VISIBLE);
            lay_sc.setVisibility(View.VISIBLE);
            lay_group_member.setVisibility(View.GONE);

            rdg_device.clearCheck();
            if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 28 || purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 29) {
                txtv_other_mobile_number.setText("For EzeeForms User ");
            } else {
                txtv_other_mobile_number.setText("For this Mobile No. ");
            }
            edit_other_mobile_number.setText(mobileNo);

            edit_ramount.setFocusable(false);
            rdo_one_month.setText(getResources().getString(R.string.one_month));

            edit_ramount.setFocusable(false);
            edit_ramount.setFocusableInTouchMode(false);
            edit_ramount.setClickable(false);
            edit_ramount.setEnabled(false);
            layout_period.setVisibility(View.VISIBLE);
            rdo_one_month.setText(getResources().getString(R.string.one_month));
            rdo_one_year.setText(getResources().getString(R.string.one_year));

            if (period == 2) {
                rdo_one_month.setChecked(true);
            } else {
                rdo_one_year.setChecked(true);
            }
        } else if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 12) {
            rdo_one_month.setText(getResources().getString(R.string.one_month));

            edit_other_mobile_number.setText("");
            lay_group_member.setVisibility(View.GONE);

            edit_ramount.setFocusable(true);
            edit_ramount.setFocusableInTouchMode(true);
            edit_ramount.setClickable(true);
            edit_ramount.setEnabled(true);
            layout_period.setVisibility(View.VISIBLE);
        } else if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 14) {
            edit_other_mobile_number.setText("");

            edit_ramount.setFocusable(false);
            rdo_one_month.setText(getResources().getString(R.string.one_month));
            rdo_one_year.setText(getResources().getString(R.string.one_year));


            edit_ramount.setFocusable(false);
            edit_ramount.setFocusableInTouchMode(false);
            edit_ramount.setClickable(false);
            edit_ramount.setEnabled(false);
            layout_period.setVisibility(View.VISIBLE);
            lay_group_member.setVisibility(View.GONE);
            txtv_hint2.setVisibility(View.GONE);

            if (period == 2) {
                rdo_one_month.setChecked(true);
            } else {
                rdo_one_year.setChecked(true);
            }
        } else if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 15) {

            edit_other_mobile_number.setText("");


            edit_ramount.setFocusable(false);
            rdo_one_month.setText(getResources().getString(R.string.one_month));

            edit_ramount.setFocusable(false);
            edit_ramount.setFocusableInTouchMode(false);
            edit_ramount.setClickable(false);
            edit_ramount.setEnabled(false);
            layout_period.setVisibility(View.VISIBLE);

        } else if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 16) {

            edit_other_mobile_number.setText("");

            // Keeps the monthly label, relabels the second button as multiple countries, starts on
            // monthly, and shows the member count row.
            if (dbAdapter.getIsFirstAmountAvailable("11", mobileNo)) {

                edit_ramount.setFocusable(false);
                rdo_one_month.setText(getResources().getString(R.string.one_month));
                rdo_one_year.setText(getResources().getString(R.string.multiple_contry));
                rdo_one_month.setChecked(true);
                txtv_group_member.setText("No. Of Group Member");
                lay_group_member.setVisibility(View.VISIBLE);

                edit_ramount.setFocusable(false);
                edit_ramount.setFocusableInTouchMode(false);
                edit_ramount.setClickable(false);
                edit_ramount.setEnabled(false);
                layout_period.setVisibility(View.VISIBLE);
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("Please Wait")
                        .setMessage("Payment Not available for platinum")
                        .setCancelable(false)
                        .setPositiveButton("Ok", new
                                DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        // Returning to row 0 re-runs onItemSelected and leaves a
                                        // selection that validate rejects.
                                        spinner_type.setSelection(0);
                                    }
                                })
                        .show();
            }

        } else if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 28) {

            if (otherMobile == null) {
                edit_other_mobile_number.setText("");
            } else {
                edit_other_mobile_number.setText(otherMobile);
            }

            lay_mobile.setVisibility(View.VISIBLE);

            lay_group_member.setVisibility(View.GONE);

            if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 28 || purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 29) {
                txtv_other_mobile_number.setText("For EzeeForms User ");
            } else {
                txtv_other_mobile_number.setText("For this Mobile No. ");
            }

            edit_ramount.setFocusable(false);
            rdo_one_month.setText(getResources().getString(R.string.one_month));

            edit_ramount.setFocusable(false);
            edit_ramount.setFocusableInTouchMode(false);
            edit_ramount.setClickable(false);
            edit_ramount.setEnabled(false);
            layout_period.setVisibility(View.VISIBLE);

        } else if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 29) {

            if (dbAdapter.getIsFirstAmountAvailable("28", mobileNo)) {

                lay_mobile.setVisibility(View.VISIBLE);
                lay_group_member.setVisibility(View.GONE);
                if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 28 || purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 29) {
                    txtv_other_mobile_number.setText("For EzeeForms User ");
                } else {
                    txtv_other_mobile_number.setText("For Child Mobile No. ");
                }

                if (otherMobile == null) {
                    edit_other_mobile_number.setText("");
                } else {
                    edit_other_mobile_number.setText(otherMobile);
                }

                edit_ramount.setFocusable(false);
                rdo_one_month.setText(getResources().getString(R.string.one_month));
                rdo_one_year.setText(getResources().getString(R.string.multiple_contry));
                rdo_one_month.setChecked(true);
                txtv_group_member.setText("No. Of Group Member");
                lay_group_member.setVisibility(View.VISIBLE);

                edit_ramount.setFocusable(false);
                edit_ramount.setFocusableInTouchMode(false);
                edit_ramount.setClickable(false);
                edit_ramount.setEnabled(false);
                layout_period.setVisibility(View.VISIBLE);


            } else {
                new AlertDialog.Builder(this).setTitle("Please Wait").setMessage("Payment Not available for eZeeforms").setCancelable(false).setPositiveButton("Ok", new
                        DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                spinner_type.setSelection(0);
                            }
                        }).show();


            }

        } else if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 17) {

            // Type 17 relabels the period buttons as one and three years and starts on the first.
            edit_ramount.setFocusable(false);
            rdo_one_month.setText(getResources().getString(R.string.one_year));
            rdo_one_year.setText(getResources().getString(R.string.three_year));

            edit_other_mobile_number.setText("");
            rdo_one_month.setChecked(true);
            txtv_group_member.setText("No. Of Member");
            lay_group_member.setVisibility(View.VISIBLE);

            edit_ramount.setFocusable(false);
            edit_ramount.setFocusableInTouchMode(false);
            edit_ramount.setClickable(false);
            edit_ramount.setEnabled(false);
            layout_period.setVisibility(View.VISIBLE);


        } else {
            rdo_one_month.setText(getResources().getString(R.string.one_month));

            // Any other type honours the intent period: 2 presets monthly, anything else presets
            // yearly.
            if (period == 1) {
                rdo_one_year.setChecked(true);
            } else if (period == 2) {
                rdo_one_month.setChecked(true);
            } else {
                rdo_one_year.setChecked(true);
            }
            edit_other_mobile_number.setText("");
            edit_ramount.setFocusable(false);
            edit_ramount.setFocusableInTouchMode(false);
            edit_ramount.setClickable(false);
            edit_ramount.setEnabled(false);
        }
    }

    /**
     * Re-downloads the offer image and, after it, the coupon list.
     */
    public void download() {
        imgDownload();
    }

    /**
     * Removes every coupon effect and restores the plain price. The single-parent option is
     * rechecked except for types 16, 17 and 29, and type 12 keeps the amount the user typed.
     */
    private void setDetails() {
        coupenCodeImage = "";
        coupenCodeExpire = "";
        waterMarkStatus = "1";
        img_Copen_code.setVisibility(View.GONE);
        recharge = 0;
        offer = 0;
        txtv_original.setText("");
        if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 16 || purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 17 || purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 29) {

        } else {
            rdo_one.setChecked(true);
        }
        img_open.setVisibility(View.VISIBLE);

        int amount = getAmount();
        if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] != 12) {
            edit_ramount.setText("" + amount);
        }

        img_open.setVisibility(View.GONE);
        txtv_hint.setVisibility(View.GONE);
        txtv_hint.setText("Recharge amount must be not less than " + amount + " Rs + GST ");

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    /**
     * Confirms a personal coupon worth damount; for types other than 12 the message also shows the
     * amount left to pay. Pressing Ok stores the discount and sets offer to its truncated value.
     * It then computes recharge as the amount field minus offer, writes it back, and keeps the
     * coupon image and watermark for the transaction. Integer.parseInt requires the amount field
     * to hold whole-number text at that moment.
     */
    public void applyDiscount(double damount, String image, int watermark) {
        LayoutInflater factory = LayoutInflater.from(mContext);
        final View view = factory.inflate(R.layout.img, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 12) {
            builder.setMessage("You get Offer of " + damount);
        } else {
            builder.setMessage("Out of the total recharge amount, you have received a discount of " + damount + " rupees, and you need to make a recharge of " + (Integer.parseInt(edit_ramount.getText().toString()) - damount) + " rupees.");
        }
        builder.setTitle("Congratulation");
        LinearLayout lay = (LinearLayout) view.findViewById(R.id.lay);

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                discount = damount;
                offer = (int) damount;
                recharge = Integer.parseInt(edit_ramount.getText().toString()) - offer;
                personalCCApplied = true;
                coupenCodeImage = image;
                waterMarkStatus = "" + watermark;

                txtv_amout_offer_description.setVisibility(View.VISIBLE);
                setDiscounthint(1);

                // Type 12 records the value before discount as amount plus discount; other types
                // record amount minus discount. The struck-through line is hidden in both cases.
                if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 12) {
                    double amountt = Double.parseDouble(edit_ramount.getText().toString()) + discount;
                    txtv_original.setText(amountt + " Rs");
                    txtv_original.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    txtv_original.setVisibility(View.GONE);
                    edit_ramount.setText("" + recharge);
                } else {
                    double amountt = Double.parseDouble(edit_ramount.getText().toString()) - discount;
                    txtv_original.setText(amountt + " Rs");
                    txtv_original.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    txtv_original.setVisibility(View.GONE);
                    edit_ramount.setText("" + recharge);
                }

            }
        });
        Dialog dialog = builder.create();
        lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * The dialog reports the entered serial code, scratch code and partial value, which go to the
     * server for allocation.
     */
    @Override
    public void OnPersonalCoupenCodeApplySuccess(String edit_cc, String edit_sc, String partial) {
        downloadServiceToCheck(edit_cc, edit_sc, partial);
    }


    /**
     * Sends one allocation request with the codes, the user's number, the device id, the current
     * price as the plan, and an expiry derived from the type and period. That expiry is also kept
     * in coupenCodeExpire for the transaction. A successful allocation hands the returned amount
     * and watermark to applyDiscount; failures and errors do nothing.
     */
    private void downloadServiceToCheck(String edit_cc, String edit_sc, String partial) {
        JsonArray jsonArray = new JsonArray();
        JsonObject obj = new JsonObject();

        obj.addProperty("ProjectName", "Needly");
        obj.addProperty("sublevel1", purchaseTypeIds[spinner_type.getSelectedItemPosition()] + "");
        obj.addProperty("Sublevel2", "");
        obj.addProperty("SrNo", edit_cc);
        obj.addProperty("Scratchcode", edit_sc);
        obj.addProperty("AssignTo", reg.getPhoneNumber());
        obj.addProperty("Imei", DeviceInfo.getDeviceId(mContext));
        coupenCodeExpire = Utilities.getExpiryDate(purchaseTypeIds[spinner_type.getSelectedItemPosition()], rdg_period.getCheckedRadioButtonId());
        obj.addProperty("ExpireDate", coupenCodeExpire);
        obj.addProperty("CoupanPlan", "" + getAmount());
        obj.addProperty("CodeFor", purchaseTypeIds[spinner_type.getSelectedItemPosition()] + "");
        obj.addProperty("Scheme", "Default");
        obj.addProperty("RegularPartial", partial);

        jsonArray.add(obj);

        UploadAllocatedCouponCode allocatedCoupenCOde = new UploadAllocatedCouponCode(this, new UploadAllocatedCouponCode.UploadAllocatedCoupenCOdeResult() {

            @Override
            public void onUploadAllotCodedataComplete(Double obj1, int watermark) {
                applyDiscount(obj1, "", watermark);
            }

            @Override
            public void onUploadAllotCodedataFailed() {

            }

            @Override
            public void onUploadAllotCodedataError() {

            }
        });
        allocatedCoupenCOde.uploadAllotCodeDetails(jsonArray);
    }

    @Override
    public void OnPersonalCoupenCodeApplyFailed() {

    }

    /**
     * The first two checks and the id checks below are separate if statements, so one tap can
     * match more than one block.
     */
    @Override
    public void onClick(View v) {
        if (v == btn_first_time_discount) {
            // First-time discount: recharge becomes the value from Utilities.setFirstTimeDiscount
            // minus any coupon offer, truncated to an int. For example, 3000 with an offer of 365
            // gives 2635. A result of 0 or less is rejected with a toast.
            applyCoupen = true; // treat as coupon

            double originalAmount = getAmount();

            firstTimeDiscount = Utilities.setFirstTimeDiscount(originalAmount, this);

            double discount = firstTimeDiscount;

            if (offer > 0) {
                discount -= offer;
            }

            if (discount <= 0) {
                showToast("Invalid discount");
                return;
            }

            recharge = (int) discount;

            txtv_original.setText(originalAmount + " Rs");
            txtv_original.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            edit_ramount.setText(String.valueOf(recharge));

            txtv_hint.setVisibility(View.VISIBLE);
            txtv_hint.setText("🎉 First Time Offer + Coupon Applied");

            offerdialog();
        }

        if (v == txtv_get_cc) {
            downloadCoupenCode();
        } else if (v == txtv_apply_personal_coupen_code) {
            // Row 0 is not a purchase type, so there is nothing to fetch a personal coupon for.
            if (spinner_type.getSelectedItemPosition() == 0) {
                Toast.makeText(mContext, "Please select a purchase type first", Toast.LENGTH_SHORT).show();
                return;
            }
            openPersonalCC();
        }
        if (v.getId() == R.id.imgRefresh) {
            download();
        } else if (v.getId() == R.id.imgContactPicker) {
            requestContactsPermission();
        } else if (v.getId() == R.id.cardRecharge) {

        } else if (v.getId() == R.id.txtv_recharge_now) {
            // Pay validates first. For type 1 it then enforces a minimum of 250 when
            // getIsFirstAmountAvailable("1") is true and 500 otherwise, and finally starts
            // payment. Any exception, such as non-numeric amount text, is printed and payment does
            // not start.
            try {
                if (!validate()) {
                    return;
                }


                if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 1) {

                    boolean res = dbAdapter.getIsFirstAmountAvailable("1", mobileNo);

                    if (res == true) {
                        if (Double.parseDouble(edit_ramount.getText().toString()) < 250) {
                            Toast.makeText(mContext, "Minimum recharge amount is 250", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else if (Double.parseDouble(edit_ramount.getText().toString()) < 500) {
                        Toast.makeText(mContext, "Minimum recharge amount is 500", Toast.LENGTH_SHORT).show();
                        return;
                    }

                }

                startPaymentProcess();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.cardfeaturelist) {
            startActivity(new Intent(mContext, ActivityPlans.class));
        }

    }

    /**
     * Offers wallet credit only when no coupon, first-time discount, personal coupon or earlier
     * wallet credit has been applied; otherwise it goes straight to payment. Credit is half the
     * amount, or 80% for type 14, capped at the remaining wallet balance. For example, 1200 for
     * type 14 gives 960; with a 500 balance the credit becomes 500 and applicable is false. Zero
     * or negative credit skips the dialog.
     */
    private void startPaymentProcess() {

        boolean shouldApplyDiscount =
                !discountApplied && !applyCoupen && !personalCCApplied;

        if (!shouldApplyDiscount) {
            updateToServer();
            return;
        }

        int totalWalletBalance = dbAdapter.getNoOfRefferalCount(reg.getPhoneNumber())
                - dbAdapter.getUsedDiscount();

        // Determine percentage
        double discoutPer;

        if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 13) {
            discoutPer = .50;
        } else if (purchaseTypeIds[spinner_type.getSelectedItemPosition()] == 14) {
            discoutPer = .80;
        } else {
            discoutPer = .50;
        }

        // Calculate discount
        double rawDiscount = Double.parseDouble(edit_ramount.getText().toString()) * discoutPer;
        discount_amount = rawDiscount;

        // Ensure discount does not exceed wallet balance
        boolean applicable = true;
        if (discount_amount > totalWalletBalance) {
            applicable = false;
            discount_amount = totalWalletBalance;
        }

        if (discount_amount > 0) {
            displayApplyDiscount(applicable, discoutPer, discount_amount);
        } else {
            updateToServer();
        }
    }


    @Override
    public void OnClick(int i, int i1) {
    }

    /**
     * Rejects row 0, a type 5 purchase whose target number is not ten characters long, and an
     * empty amount. Only the length of the number is checked here.
     */
    private boolean validate() {

        int type = purchaseTypeIds[spinner_type.getSelectedItemPosition()];
        String amountStr = edit_ramount.getText().toString();

        if (spinner_type.getSelectedItemPosition() == 0) {
            showToast("Please Select Purchase type");
            return false;
        }

        if (type == 5) {
            if (edit_other_mobile_number.getText().toString().length() != 10) {
                showToast("Enter valid mobile number");
                return false;
            }
        }

        if (amountStr.isEmpty()) {
            showToast("Please Enter Amount");
            return false;
        }

        return true;
    }

    /**
     * Shows the minimum in a toast and returns false when amount is below min.
     */
    private boolean checkMin(double amount, double min) {
        if (amount < min) {
            showToast("Recharge amount must be ≥ " + min + " Rs");
            return false;
        }
        return true;
    }

    private void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the number from the last tapped phone link across recreation; onCreate reads it
        // back.
        super.onSaveInstanceState(outState);
        outState.putString("mob", mob);
    }

    /**
     * Acts on the number last taken from a phone link: a call, a text, or a prefilled message
     * through Utilities.sendWhatsApp. Any other id toasts an invalid-number message.
     */
    @Override
    public void onButtonClicked(int view_id) {
        if (view_id == R.id.layout_call) {
            Utilities.dial_a_call(this, mob);
        } else if (view_id == R.id.layout_message) {
            Utilities.sendTextMessage(this, mob);
        } else if (view_id == R.id.layout_whatsapp_msg) {
            String mobile_with_country_code = "";
            if (Utilities.isValidMobileNo(mob)) {
                mobile_with_country_code = mob;
            } else {
                Toast.makeText(this, getResources().getString(R.string.invalid_mob), Toast.LENGTH_SHORT).show();
            }

            String name = reg.getF_name() + " " + reg.getL_name().trim();


            String msg = "माझे नाव " + name + " आहे"
                    + "\nमला Alerto SOS अँप्लिकेशन मध्ये रिचार्ज करायचे आहे त्याबद्दल मला अद्यावत असलेले कूपन कोड आणि उपलब्ध असलेल्या डिस्काउंट बद्दल सहकार्य करावे."
                    + "\nधन्यवाद";

            Utilities.sendWhatsApp(this, mobile_with_country_code, msg);
        } else {
            Toast.makeText(this, getResources().getString(R.string.invalid_mob), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the dialog to the UI thread so it can be called from checkout callbacks on any thread.
     * The dialog is not cancelable, so only OK closes it.
     */
    public void showFailureDialog(Context context, String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_payment_failure, null);

        TextView messageTextView = dialogView.findViewById(R.id.text_message);
        messageTextView.setText(message);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        builder.setCancelable(false);
        builder.setPositiveButton("OK", (dialog, id) -> dialog.dismiss());

        AlertDialog dialog = builder.create();
        dialog.show();
            }
        });
    }

    @Override
    public void wlCheckoutPaymentError(JSONObject jsonObject) {
        // Checkout errors only log the payload and show a generic failure dialog; nothing is
        // stored.
        Log.e("TAG", "wlCheckoutPaymentError: " + jsonObject);
        showFailureDialog(this, "Payment Failed");
    }

    /**
     * Parses the pipe-separated "msg" string, where field 1 is the status. Only "success" or
     * "SUCCESS" with at least 16 fields is recorded, through uploadSuccessResponceNew. Field 1 is
     * read before the length check, so a string without a pipe throws and the generic catch
     * reports it. String.split drops trailing empty fields, so a response whose last fields are
     * empty has fewer than 16 elements and is treated as incomplete.
     */
    @Override
    public void wlCheckoutPaymentResponse(JSONObject jsonObject) {
        Log.d("TAG", "wlCheckoutPaymentResponse: " + jsonObject);
        try {
            // The entire string is under the "msg" key. We must parse it.
            String paymentResponseString = jsonObject.getString("msg");

            // Now parse this string using the pipe '|' as a separator.
            String[] resData = paymentResponseString.split("\\|");

            // Check if payment was successful based on the 2nd element.
            if (resData[1].equals("success") || resData[1].equals("SUCCESS")) {
                
                // Ensure the array has enough elements to avoid IndexOutOfBounds
                if (resData.length >= 16) {
                    String status = resData[1];        // Payment Status
                    String amount = resData[6];        // Transaction Amount
                    String orderId = resData[3];       // Order ID
                    String txnTime = resData[8];       // Transaction Date/Time
                    String signature = resData[15];    // Response signature
                    String txnMsg = resData[2];        // Transaction Message
                    String txnId = resData[5];         // Bank's Transaction Reference ID

                    // Determine the payment mode from the position of the VPA
                    String paymentMode = "NA"; // Default to Not Available
                     // A non-empty field 11 marks the payment as UPI; otherwise the mode stays
                     // "NA".
                     if (!resData[11].isEmpty()) { // A VPA indicates a UPI transaction
                         paymentMode = "UPI";
                     }

                    uploadSuccessResponceNew(status, amount, orderId, txnTime, paymentMode, signature, txnMsg, txnId);
                } else {
                    // Handle case where the pipe-separated string is not as expected
                    Log.e("TAG", "Received an incomplete payment response string.");
                    showFailureDialog(this, "Received an incomplete payment response string.");

                }

            } else {
                // Payment failed
                showFailureDialog(this, resData[1]);

            }
        } catch (JSONException e) {
            Log.e("TAG", "Error parsing payment response JSON", e);
            showFailureDialog(this, "Error parsing payment response JSON");
        } catch (Exception e) {
            // Catch other potential errors
            Log.e("TAG", "Error processing payment response string", e);
            showFailureDialog(this, "Error parsing payment response JSON");
        }
    }

    /**
     * Setup referral field with multiple fallback sources
     */
    private void setupReferralField() {
        // Find the layout for conditional visibility
        LinearLayout layoutReferralCode = findViewById(R.id.layout_referral_code);
        
        // Priority order:
        // 1. Deep link referral extra (deep_link_ref_code)
        // 2. Intent extra (ref_code)
        // 3. SharedPreferences (DisplayReferCode)
        // 4. Saved URL code (UrlCode)
        // 5. Intent data URL
        
        String referralCode = "";
        
        // First try to get from fresh deep link (if just processed)
        String freshDeepLinkRef = getIntent().getStringExtra("deep_link_ref_code");
        boolean isFromDeepLink = false;
        // A deep-link code takes precedence: it is shown locked, and the method returns before any
        // other source is read.
        if (freshDeepLinkRef != null && !freshDeepLinkRef.isEmpty()) {
            referralCode = freshDeepLinkRef;
            isFromDeepLink = true;
            
            // Special handling for fresh deep link - make it non-editable and show layout
            layoutReferralCode.setVisibility(View.VISIBLE);
            edit_ref.setText(referralCode);
            edit_ref.setEnabled(false);  // Make non-editable
            edit_ref.setFocusable(false);
            edit_ref.setFocusableInTouchMode(false);
            
            Log.d("TAG", "Referral from deep link (temporary): " + referralCode);
            return;
        }
        
        // Try to get from intent extra
        if (getIntent().hasExtra("ref_code")) {
            // Each later source is tried only while no code has been found.
            referralCode = getIntent().getStringExtra("ref_code");
        }
        
        // Try to get from SharedPreferences (saved referrer)
        if (referralCode.isEmpty()) {

            String savedRefCode = sharedPrefManager.getRefDisplayCode();
            if (savedRefCode != null && !savedRefCode.isEmpty()) {
                referralCode = savedRefCode;
            }
        }
        
        // Try to get the saved URL code
        if (referralCode == null || referralCode.isEmpty()) {
            // Reads "UrlCode" from the same "needlyref" preferences that hold the download flag,
            // defaulting to empty.
            SharedPreferences sharedPreferences = getSharedPreferences("needlyref", MODE_PRIVATE);
            referralCode = sharedPreferences.getString("UrlCode", "");
        }

        if ((referralCode == null || referralCode.isEmpty()) && getIntent().getData() != null) {
            Uri data = getIntent().getData();
            String url = data.toString();
            // As a last resort, the code is taken from the intent's data URI with
            // Utilities.extractVideoIdFromUrl.
            referralCode = Utilities.extractVideoIdFromUrl(url);
        }

        // Apply conditional visibility and handling
        if (referralCode != null && !referralCode.isEmpty()) {
            // Referral code found - show layout and autopopulate

            layoutReferralCode.setVisibility(View.VISIBLE);
            // A found code is shown locked so the user cannot change it. With no code, the row
            // stays visible and editable for manual entry.
            edit_ref.setText(referralCode);
            edit_ref.setEnabled(false);
            edit_ref.setFocusable(false);
            edit_ref.setFocusableInTouchMode(false);
            Log.d("TAG", "Referral code applied from deep link: " + referralCode);
        } else {
            // No referral code found - show empty layout for manual entry
            layoutReferralCode.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Shows the same device info dialog as the info icon's click listener.
     */
    public void onInfoButtonClick(View view) {

        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.device_info_title))
                .setMessage(getString(R.string.device_info_both_options))
                .setPositiveButton(getString(R.string.ok_button), null)
                .show();
    }
}
