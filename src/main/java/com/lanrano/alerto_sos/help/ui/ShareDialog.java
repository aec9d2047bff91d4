/*
 * Bottom sheet that shares a text message, a referral QR image or a file to one of two WhatsApp
 * packages, with behaviour chosen by an integer mode. Mode 1 is the referral share with a QR image
 * and a copy-link row, 3 is the feature list text, 4 is a file share, and any other value sends
 * the emergency contact message. The constructor stores every value in the arguments, and onAttach
 * reads them back, so onAttach must run before onViewCreated, which relies on the user record it
 * loads. onViewCreated builds the referral link, starts QR generation, sets visibility for the
 * mode and pre-selects a language radio button. onClick then takes a template for the checked
 * language, fills its placeholders from the user, contact and community, and hands the text to
 * Utilities or to a share intent.
 */
package com.lanrano.alerto_sos.help.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.Community;
import com.lanrano.alerto_sos.help.model.FeatureListShareText;
import com.lanrano.alerto_sos.help.model.NeedlySOSShareMessage;
import com.lanrano.alerto_sos.help.model.NeedlyShareMessage;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;
import com.lanrano.alerto_sos.qrcodegeneration.utils.QRBitmapGenerator;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;

/**
 * One onClick serves both share rows and the referral text, and it tells them apart by comparing
 * the clicked view with the stored fields.
 */
public class ShareDialog extends BottomSheetDialogFragment implements View.OnClickListener{
    /**
     * When true, the referral entry is hidden, and mode 1 sends plain text to the contact number
     * through Utilities.shareMsg instead of the QR image share.
     */
    Boolean flag=false;
    private RadioGroup rdg_language;
    private TextView tvName;
    private RadioButton rdb_english, rdb_marathi,rdb_hindi;
    private TextView txtvReferral,whatsapp_w4b_share,whatsapp_share,txtvMsg;
    private SharedPrefManager sharedPrefManager;
    private UserLoginBean reg;
    /**
     * Mode selector read in onViewCreated and onClick: 1 referral, 3 feature list, 4 file, and any
     * other value the emergency contact message.
     */
    private int type;
    /**
     * name fills EM_NAME and tvName, number is passed to Utilities.shareMsg, and a non-empty title
     * turns the PN placeholder into a reference sentence.
     */
    private String name,number,title;
    /**
     * Set again in onAttach to the attached context, which replaces the value the constructor
     * stored.
     */
    private Context context1;
    /**
     * Path from the url argument; while it is non-null, both share rows send this file and skip
     * all message building.
     */
    private String shareFile;
    private ImageView ivReferralQR;
    private ProgressBar progressReferralQR;
    private LinearLayout layoutReferralQR;
    private LinearLayout layoutReferralCode;
    private TextView tvReferralCode;
    private LinearLayout layoutCopyLink;
    private ImageView ivCopyLink;
    /**
     * Built once in onViewCreated and read by the QR worker, the copy listener and onClick, so it
     * must be set before any of them runs.
     */
    private String referralLink;
    /**
     * Written on the UI thread when QR generation succeeds; it stays null until then, and
     * shareQrWithMessage falls back to a text share while it is null.
     */
    private Bitmap qrBitmap;

    /**
     * Language code behind the third radio button, overwritten in applyDynamicLanguageRadio; "mr"
     * stands for Marathi, and any other code picks that language's templates when the third radio
     * is checked.
     */
    private String dynamicLangCode = "mr";

    // Feature List type fields
    private String englishFeatureText;
    private String marathiFeatureText;
    private String hindiFeatureText;

    /** Used by the system to re-create the sheet; onAttach reads its values back from the arguments. */
    public ShareDialog() {
    }

    /**
     * The logged-in user is read here, and again in onAttach, and its share link feeds the
     * referral code and link in every mode. The values are kept in the arguments too.
     */
    public ShareDialog(Context context, int type, String name, String number, String title, Boolean flag) {
        this.context1 = context;
        this.type = type;
        this.flag=flag;
        this.name=name;
        this.number=number;
        this.title=title;
        sharedPrefManager=new SharedPrefManager(context);
        reg=sharedPrefManager.getUserLogin();
        // These arguments carry the values across re-creation, and the factory methods add their
        // extra keys to this same bundle.
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putBoolean("flag", flag);
        args.putString("name", name);
        args.putString("number", number);
        args.putString("title", title);
        setArguments(args);
    }
    /**
     * Mode 4 with an empty name, number and title; the path goes under the url key, which
     * onViewCreated reads into shareFile.
     */
    public static ShareDialog getInstance(Context context,String shareFile) {
        ShareDialog dialog = new ShareDialog(context,4,"","","",false);
        Bundle args = dialog.getArguments();
        args.putString("url", shareFile);
        dialog.setArguments(args);
        return dialog;
    }
    /**
     * The feature text goes in the name slot, but type 3 hides tvName, and a share reads the
     * per-language texts instead, so the one text is set for every language.
     */
    public static ShareDialog getFeatureListInstance(Context context, String featureText, String number, String title){
        ShareDialog dialog = new ShareDialog(context,3,featureText,number,title,false);
        dialog.getArguments().putString("englishText", featureText);
        dialog.getArguments().putString("marathiText", featureText);
        dialog.getArguments().putString("hindiText", featureText);
        return dialog;
    }

    /**
     * Creates a Feature List share dialog with separate English, Marathi and Hindi text.
     * The relevant language is chosen based on the selected radio button at share time.
     */
    public static ShareDialog getFeatureListInstanceWithLanguage(Context context, String englishText, String marathiText, String hindiText) {
        // The per-language texts are set in the arguments, read back in onAttach, and are chosen
        // by the checked radio when the user shares.
        ShareDialog dialog = new ShareDialog(context, 3, "", "", "", false);
        dialog.getArguments().putString("englishText", englishText);
        dialog.getArguments().putString("marathiText", marathiText);
        dialog.getArguments().putString("hindiText", hindiText);
        return dialog;
    }

    /**
     * Restores every field from the arguments, so a sheet re-created through the empty constructor
     * behaves like the original. requireArguments throws when no arguments are set, and absent
     * keys give 0 for the type (the emergency contact mode) and null for strings, so the feature
     * texts are null outside the feature list factories.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle args = requireArguments();
        context1 = context;
        type = args.getInt("type");
        flag = args.getBoolean("flag");
        name = args.getString("name");
        number = args.getString("number");
        title = args.getString("title");
        englishFeatureText = args.getString("englishText");
        marathiFeatureText = args.getString("marathiText");
        hindiFeatureText = args.getString("hindiText");
        sharedPrefManager = new SharedPrefManager(context);
        reg = sharedPrefManager.getUserLogin();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_share, container, false);
    }

    /**
     * Finds the views, builds the referral link, sets up the QR and copy rows for mode 1, then
     * sets the heading per mode; the flag check comes last so it overrides what the mode chose.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only getInstance puts a url key, so in every other mode shareFile stays null and onClick
        // builds a text message.
        if (getArguments() != null) {
            shareFile = getArguments().getString("url");
        }

        rdg_language = view.findViewById(R.id.rdg_language);
        tvName = view.findViewById(R.id.tvName);
        rdb_english = view.findViewById(R.id.rdb_english);
        rdb_marathi = view.findViewById(R.id.rdb_marathi);
        rdb_hindi = view.findViewById(R.id.rdb_hindi);
        txtvReferral = view.findViewById(R.id.txtvReferral);
        whatsapp_w4b_share = view.findViewById(R.id.whatsapp_w4b_share);
        whatsapp_share = view.findViewById(R.id.whatsapp_share);
        txtvMsg = view.findViewById(R.id.txtvMsg);
        ivReferralQR = view.findViewById(R.id.ivReferralQR);
        progressReferralQR = view.findViewById(R.id.progressReferralQR);
        layoutReferralQR = view.findViewById(R.id.layoutReferralQR);
        whatsapp_share.setOnClickListener(this);
        whatsapp_w4b_share.setOnClickListener(this);
        txtvReferral.setOnClickListener(this);

        // Set in every mode; mode 3 hides this view further down.
        tvName.setText(name);

        // Has to come before the mode 1 branch, since generateAndShowReferralQR returns at once
        // when referralLink is null or empty.
        referralLink = buildReferralLink();

        layoutReferralCode = view.findViewById(R.id.layoutReferralCode);
        tvReferralCode = view.findViewById(R.id.tvReferralCode);
        layoutCopyLink = view.findViewById(R.id.layoutCopyLink);
        ivCopyLink = view.findViewById(R.id.ivCopyLink);

        if (type == 1) {
            layoutReferralQR.setVisibility(View.VISIBLE);
            generateAndShowReferralQR();

            String shareLink = reg.getShareLink();
            // The code is the share link with its fixed link prefix removed; a null share link
            // gives an empty code, shown as "Your Referral Code: " with nothing after it.
            String referCode = shareLink != null ? reg.getShareLink().replace("https://parento.page.link/", "") : "";

            // 🔥 Show Referral Code + Copy UI
            tvReferralCode.setText("Your Referral Code: " + referCode);
            layoutReferralCode.setVisibility(View.VISIBLE);

            // 🔥 Copy link functionality
            View.OnClickListener copyListener = v -> {
                ClipboardManager clipboard =
                        (ClipboardManager) context1.getSystemService(Context.CLIPBOARD_SERVICE);

                // Copies the full store link from buildReferralLink, not only the code shown in
                // tvReferralCode.
                ClipData clip = ClipData.newPlainText("Referral Link", referralLink);
                clipboard.setPrimaryClip(clip);

                Toast.makeText(context1, "Link copied to clipboard", Toast.LENGTH_SHORT).show();
            };

            // The row and its icon share one listener, so a tap on either copies the link.
            layoutCopyLink.setOnClickListener(copyListener);
            ivCopyLink.setOnClickListener(copyListener);

        } else {
            // No QR worker runs in these modes, so the spinner and image are hidden here rather
            // than by the worker callback.
            layoutReferralQR.setVisibility(View.GONE);
            layoutReferralCode.setVisibility(View.GONE);
            progressReferralQR.setVisibility(View.GONE);
            ivReferralQR.setVisibility(View.GONE);
        }

        // Runs before any click can happen, so the checked radio and dynamicLangCode are settled
        // when onClick picks a template.
        applyDynamicLanguageRadio();

        if (type == 4) {
            txtvReferral.setVisibility(View.GONE);
            txtvMsg.setText(getString(R.string.share_file));
        } else if (type == 1) {
            // handled above
        } else if (type == 3) {
            // Feature List share – no referral
            txtvReferral.setVisibility(View.GONE);
            txtvMsg.setText("Share Feature List");
            tvName.setVisibility(View.GONE);
        } else {
            txtvReferral.setVisibility(View.GONE);
            txtvMsg.setText(getString(R.string.emergency_contact_share));
        }

        // Checked after the mode branches, so for mode 1, the only mode that leaves the referral
        // entry visible, a true flag still hides it.
        if (flag) {
            txtvReferral.setVisibility(View.GONE);
        }
    }

    /**
     * Both share rows follow the same steps: take the template for the checked language, fill the
     * placeholders, then hand off. The first row passes 1 and the com.whatsapp package, the second
     * passes 2 and com.whatsapp.w4b. A set shareFile skips all text work.
     */
    @Override
    public void onClick(View view) {
        DatabaseHelper databaseHelper = new DatabaseHelper(requireContext());
        // The user's own community supplies the group link and the #community# name; the lookup
        // gives null when the user has none.
        Community community = databaseHelper.getOwnCommunity(sharedPrefManager.getUserLogin().getPhoneNumber());
        String link = referralLink;

        String groupLink="";
        // A group link counts only when it is non-null, non-empty and not "0"; for "0" groupLink
        // stays empty and the GROUP_LINK line is removed from the message.
        if(community !=null && community.getGroup_link()!=null && !community.getGroup_link().isEmpty()  && !community.getGroup_link().equals("0")) {
            groupLink=" Join Whatsapp Group Using Link " + community.getGroup_link();
        }
        String msg;

        if (view == whatsapp_share) {
            if (shareFile == null) {
                if (type == 1) msg = getDynamicSOSShareMessage();
                else if (type == 3) {
                    String featureMsg;
                    // The Hindi and English radios use the texts passed to the factory; the third
                    // radio prefers the built-in text for dynamicLangCode, e.g. "ta", and uses the
                    // passed Marathi text only when that lookup returns null.
                    if (rdb_hindi.isChecked()) {
                        featureMsg = hindiFeatureText;
                    } else if (rdb_english.isChecked()) {
                        featureMsg = englishFeatureText;
                    } else {
                        // Use the text for the dynamic language; fall back to Marathi if there is none
                        String dynamicText = FeatureListShareText.getTextForLang(dynamicLangCode);
                        featureMsg = (dynamicText != null) ? dynamicText : marathiFeatureText;
                    }
                    // Strip HTML if any
                    featureMsg = android.text.Html.fromHtml(featureMsg, android.text.Html.FROM_HTML_MODE_LEGACY).toString();
                    // Appended after the HTML step, so the link text passes through unchanged.
                    featureMsg += "\n\n📲 Download App:\n" + link;
                    // The return skips the PN, placeholder and contact-number steps below, which
                    // only the mode 1 and emergency templates go through.
                    Utilities.shareAppLinkowhatsapp(context1, featureMsg, 1);
                    return;
                } else msg = getDynamicShareMessage();

                // 🔥 Reference Logic
                // Runs before the placeholders below are filled, so a "PN" inside a name or code
                // stays as it is.
                if (title != null && !title.isEmpty()) {

                    if (rdb_hindi.isChecked()) {
                        msg = msg.replace("PN",
                                "Alerto SOS ऐप मैंने " + title + " के संदर्भ से इंस्टॉल किया है।");
                    } else if (rdb_english.isChecked()) {
                        msg = msg.replace("PN",
                                "I have installed the Alerto SOS app with reference to " + title + " .");
                    } else if (rdb_marathi.isChecked()) {
                        msg = msg.replace("PN",
                                "Alerto SOS ॲप मी " + title + " यांच्या रेफ्रंस ने इंस्टॉल केले आहे. ");
                    }

                } else {
                    // With no title, PN is removed outright, so "Hi PN" becomes "Hi ".
                    msg = msg.replace("PN", "");
                }

                // 🔥 Replace placeholders
                msg = msg.replace("USER_NAME", reg.getF_name() + " " + reg.getL_name());
                // Same code as onViewCreated shows: the share link without its prefix, or empty
                // when there is no share link.
                String referCode = reg.getShareLink() != null ? reg.getShareLink().replace("https://parento.page.link/", "") : "";
                msg = msg.replace("REFER_CODE", referCode);
                // SHARE_LINK becomes the store link followed by a second line with the code, e.g.
                // the link then "\n Refer My Code ABC".
                if(type==1){
                    msg = msg.replace("SHARE_LINK", link
                            +"\n Refer My Code "+referCode);
                }
                else {
                    msg = msg.replace("SHARE_LINK", link
                            +"\n Refer My Code "+referCode);
                }
                // GROUP_LINK is matched together with its surrounding newlines, so the whole line
                // goes away when groupLink is empty.
                msg = msg.replace("EM_NAME", name)
                        .replace("\nGROUP_LINK\n", groupLink);

                // With no own community, #community# is left in the text as it is.
                if (community != null) {
                    msg = msg.replace("#community#", community.getName());
                }

                // Mode 1 without the flag sends the QR image with the text as caption; with the
                // flag, and in every other mode, the text goes to the contact number through
                // Utilities.shareMsg.
                if(type==1) {
                    if (flag) {
                        Utilities.shareMsg(context1, msg, number,1);
                    } else {
                        shareQrWithMessage(msg, "com.whatsapp");
                    }
                }else{
                    Utilities.shareMsg(context1, msg, number,1);
                }
            } else {
                // File mode skips all message building and sends the stored file to the
                // com.whatsapp package.
                showSHareMsg(requireContext(), new File(shareFile), "com.whatsapp");
            }

        } else if (view == whatsapp_w4b_share) {
            // Same order of steps as the first row, with target 2 and the com.whatsapp.w4b
            // package.
            if (shareFile == null) {

                if (type == 1) msg = getDynamicSOSShareMessage();
                else if (type == 3) {
                    String featureMsg;
                    if (rdb_hindi.isChecked()) {
                        featureMsg = hindiFeatureText;
                    } else if (rdb_english.isChecked()) {
                        featureMsg = englishFeatureText;
                    } else {
                        String dynamicText = FeatureListShareText.getTextForLang(dynamicLangCode);
                        featureMsg = (dynamicText != null) ? dynamicText : marathiFeatureText;
                    }
                    featureMsg = android.text.Html.fromHtml(featureMsg, android.text.Html.FROM_HTML_MODE_LEGACY).toString();
                    featureMsg += "\n\n📲 Download App:\n" + link;
                    Utilities.shareAppLinkowhatsapp(context1, featureMsg, 2);
                    return;
                } else msg = getDynamicShareMessage();

                // 🔥 Reference Logic
                // Runs before the placeholders below are filled, so a "PN" inside a name or code
                // stays as it is.
                if (title != null && !title.equals("")) {
                    if (rdb_hindi.isChecked()) {
                        msg = msg.replace("PN",
                                "Alerto SOS ऐप मैंने " + title + " के संदर्भ से इंस्टॉल किया है।");
                    } else if (rdb_english.isChecked()) {
                        msg = msg.replace("PN",
                                "I have installed the Alerto SOS app with reference to " + title + " .");
                    } else if (rdb_marathi.isChecked()) {
                        msg = msg.replace("PN",
                                "ALERTO SOS ॲप मी " + title + " यांच्या रेफ्रंस ने इंस्टॉल केले आहे");
                    }

                } else {
                    msg = msg.replace("PN", "");
                }

                // 🔥 Replace placeholders
                msg = msg.replace("USER_NAME", reg.getF_name() + " " + reg.getL_name());
                String referCode = reg.getShareLink() != null ? reg.getShareLink().replace("https://parento.page.link/", "") : "";
                msg = msg.replace("REFER_CODE", referCode);
                if(type==1){
                    msg = msg.replace("SHARE_LINK", link
                            +"\n Refer My Code "+referCode);
                }
                else {
                    msg = msg.replace("SHARE_LINK", link
                            +"\n Refer My Code "+referCode);
                }
                msg = msg.replace("EM_NAME", name);
                if(type==1) {
                    if (flag) {
                        Utilities.shareMsg(context1, msg, number,2);
                    } else {
                        shareQrWithMessage(msg, "com.whatsapp.w4b");
                    }
                }else{
                    Utilities.shareMsg(context1, msg, number,2);
                }

            } else {
                showSHareMsg(requireContext(), new File(shareFile), "com.whatsapp.w4b");
            }

        } else if (view == txtvReferral) {
            // The referral entry opens ActivityReferal; the view is hidden in every mode except
            // mode 1 without the flag.
            startActivity(new Intent(requireActivity(), ActivityReferal.class));
        }
    }

    /**
     * The store link carries referral_code=<code> in its referrer parameter and, when the user has
     * an own community, &CommunityId=<server id> as a further query parameter, so code ABC and id
     * 12 end in "&referrer=referral_code=ABC&CommunityId=12".
     */
    private String buildReferralLink() {

        // Looks up the community itself because it runs once, at view creation, before any click.
        DatabaseHelper databaseHelper = new DatabaseHelper(requireContext());
        Community community = databaseHelper.getOwnCommunity(sharedPrefManager.getUserLogin().getPhoneNumber());

        String baseLink =
                "https://play.google.com/store/apps/details?id=com.lanrano.alerto_sos"
                        + "&referrer=referral_code="
                        + (reg.getShareLink() != null ? reg.getShareLink().replace("https://parento.page.link/", "") : "");

        if (community != null) {
            int communityId = community.getServerId();
            return baseLink + "&CommunityId=" + communityId;
        }

        return baseLink;
    }

    /**
     * Renders a 600-pixel QR of referralLink on a background thread and shows it when it is done;
     * with no link it returns before touching any view.
     */
    private void generateAndShowReferralQR() {
        if (referralLink == null || referralLink.isEmpty()) return;
        progressReferralQR.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the image's space in the layout while the spinner
        // shows.
        ivReferralQR.setVisibility(View.INVISIBLE);

        // Taken here, as the sheet may be closed before the worker finishes.
        final android.app.Activity activity = requireActivity();
        new Thread(() -> {
            final android.graphics.Bitmap bmp =
                    QRBitmapGenerator.generate(referralLink, 600);
            // View changes and the qrBitmap write are posted to the main thread, since views may
            // only be touched there.
            activity.runOnUiThread(() -> {
                progressReferralQR.setVisibility(View.GONE);
                // A null bitmap leaves qrBitmap null and the image hidden, so a later share falls
                // back to plain text.
                if (bmp != null) {
                    qrBitmap = bmp;
                    ivReferralQR.setImageBitmap(qrBitmap);
                    ivReferralQR.setVisibility(View.VISIBLE);
                }
            });
        }).start();
    }


    /** Pre-selects the RadioButton that matches the user's current app language. */
    private void applyDynamicLanguageRadio() {
        SharePref pref = new SharePref(context1);
        String lang = pref.getLanguage();

        // An empty value means no language is stored; like "en", "hi" and "mr", it keeps the third
        // radio as Marathi with code "mr".
        boolean isSupportedByDefaultRadios =
                lang.equals("en") || lang.equals("hi") || lang.isEmpty();
        boolean isMarathi = lang.equals("mr");

        // Any other code, e.g. "bn", becomes dynamicLangCode and relabels the third radio
        // "Bengali", which is then checked because it is neither "hi" nor "en".
        if (isSupportedByDefaultRadios || isMarathi) {
            dynamicLangCode = "mr";
        } else {
            dynamicLangCode = lang;
            // Show the language name dynamically on the marathi radio button
            rdb_marathi.setText(getLanguageDisplayName(lang));
        }

        // Apply checked state based on current app language
        if (lang.equals("hi")) {
            rdb_hindi.setChecked(true);
        } else if (lang.equals("en")) {
            rdb_english.setChecked(true);
        } else {
            // For dynamic languages it won't match english or hindi, so select marathi
            rdb_marathi.setChecked(true);
        }
    }

    /** Returns a human-readable language name for the given code (e.g., "Bengali" for "bn"). */
    private String getLanguageDisplayName(String code) {
        // Codes not listed fall to the Marathi label, which matches the Marathi default of both
        // template pickers.
        switch (code) {
            case "gu": return getString(R.string.gujarati);
            case "bn": return getString(R.string.bengali);
            case "ta": return getString(R.string.tamil);
            case "kn": return getString(R.string.kannada);
            case "te": return getString(R.string.telugu);
            case "as": return getString(R.string.assamese);
            case "pa": return getString(R.string.punjabi);
            case "ml": return getString(R.string.malayalam);
            case "ks": return getString(R.string.kashmiri);
            case "sa": return getString(R.string.sanskrit);
            case "or": return getString(R.string.odia);
            case "ur": return getString(R.string.urdu);
            case "mr":
            default:   return getString(R.string.marathi);
        }
    }

    /**
     * Template for the emergency contact mode: the Hindi or English radio wins first, otherwise
     * dynamicLangCode decides. The "mr" check and the default both give Marathi, so a code not
     * listed here also yields Marathi.
     */
    private String getDynamicShareMessage() {
        if (rdb_hindi.isChecked())   return NeedlyShareMessage.HINDI.getMessage();
        if (rdb_english.isChecked()) return NeedlyShareMessage.ENGLISH.getMessage();
        if (dynamicLangCode.equals("mr")) return NeedlyShareMessage.MARATHI.getMessage();
        switch (dynamicLangCode) {
            case "gu": return NeedlyShareMessage.GUJARATI.getMessage();
            case "bn": return NeedlyShareMessage.BENGALI.getMessage();
            case "ta": return NeedlyShareMessage.TAMIL.getMessage();
            case "kn": return NeedlyShareMessage.KANNADA.getMessage();
            case "te": return NeedlyShareMessage.TELUGU.getMessage();
            case "as": return NeedlyShareMessage.ASSAMESE.getMessage();
            case "pa": return NeedlyShareMessage.PUNJABI.getMessage();
            case "ml": return NeedlyShareMessage.MALAYALAM.getMessage();
            case "ks": return NeedlyShareMessage.KASHMIRI.getMessage();
            case "sa": return NeedlyShareMessage.SANSKRIT.getMessage();
            case "or": return NeedlyShareMessage.ODIA.getMessage();
            case "ur": return NeedlyShareMessage.URDU.getMessage();
            default:   return NeedlyShareMessage.MARATHI.getMessage();
        }
    }

    /**
     * Same choice as getDynamicShareMessage, drawn from the SOS templates, which mode 1 uses.
     */
    private String getDynamicSOSShareMessage() {
        if (rdb_hindi.isChecked())   return NeedlySOSShareMessage.HINDI_SHARE_MSG.getMessage();
        if (rdb_english.isChecked()) return NeedlySOSShareMessage.ENGLISH_SHARE_MSG.getMessage();
        if (dynamicLangCode.equals("mr")) return NeedlySOSShareMessage.MARATHI_SHARE_MSG.getMessage();
        switch (dynamicLangCode) {
            case "gu": return NeedlySOSShareMessage.GUJARATI_SHARE_MSG.getMessage();
            case "bn": return NeedlySOSShareMessage.BENGALI_SHARE_MSG.getMessage();
            case "ta": return NeedlySOSShareMessage.TAMIL_SHARE_MSG.getMessage();
            case "kn": return NeedlySOSShareMessage.KANNADA_SHARE_MSG.getMessage();
            case "te": return NeedlySOSShareMessage.TELUGU_SHARE_MSG.getMessage();
            case "as": return NeedlySOSShareMessage.ASSAMESE_SHARE_MSG.getMessage();
            case "pa": return NeedlySOSShareMessage.PUNJABI_SHARE_MSG.getMessage();
            case "ml": return NeedlySOSShareMessage.MALAYALAM_SHARE_MSG.getMessage();
            case "ks": return NeedlySOSShareMessage.KASHMIRI_SHARE_MSG.getMessage();
            case "sa": return NeedlySOSShareMessage.SANSKRIT_SHARE_MSG.getMessage();
            case "or": return NeedlySOSShareMessage.ODIA_SHARE_MSG.getMessage();
            case "ur": return NeedlySOSShareMessage.URDU_SHARE_MSG.getMessage();
            default:   return NeedlySOSShareMessage.MARATHI_SHARE_MSG.getMessage();
        }
    }

    /**
     * Sends the QR image with the message as caption to one package. When the QR is not ready or
     * the cache write fails, it falls back to Utilities.shareAppLinkowhatsapp with 2 for the
     * business package and 1 otherwise.
     */
    private void shareQrWithMessage(String message, String packageName) {
        if (qrBitmap == null) {
            // QR not ready yet — fall back to plain text share
            Utilities.shareAppLinkowhatsapp(context1, message,
                    packageName.equals("com.whatsapp.w4b") ? 2 : 1);
            return;
        }

        // 1. Save bitmap to cache
        File cacheFile = new File(requireContext().getCacheDir(), "referral_qr_share.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(cacheFile)) {
            // PNG is lossless, and Bitmap.compress ignores the quality value for this format.
            qrBitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            Utilities.shareAppLinkowhatsapp(context1, message,
                    packageName.equals("com.whatsapp.w4b") ? 2 : 1);
            return;
        }

        // 2. Get FileProvider URI for the cached file
        android.net.Uri uri = androidx.core.content.FileProvider.getUriForFile(
                requireContext(),
                requireContext().getPackageName() + ".provider",
                cacheFile);

        // 3. Build share intent targeting specific WhatsApp package
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, message);
        // The read grant lets the receiving app open the FileProvider URI, which refers to the
        // private cache file.
        intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setPackage(packageName);

        // The launch-intent lookup tests whether the package is installed; if it is not, a toast
        // names the missing app and nothing is sent.
        if (requireContext().getPackageManager()
                .getLaunchIntentForPackage(packageName) != null) {
            startActivity(intent);
        } else {
            String appName = packageName.equals("com.whatsapp.w4b")
                    ? "WhatsApp Business" : "WhatsApp";
            android.widget.Toast.makeText(requireContext(),
                    appName + " not installed", android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends an existing file as a stream with fixed text through a chooser limited to the given
     * package. A missing file ends the call without any message, and the toast text is the same
     * for both packages.
     */
    private void showSHareMsg(Context context,File fileToShare,String whatsapp) {
        if (fileToShare.exists()) {
            // getUriForFile throws IllegalArgumentException unless the provider with this
            // authority is set up to cover the file's directory.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", fileToShare);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Here is a file for you!");
            shareIntent.setPackage(whatsapp);

            if (context.getPackageManager().getLaunchIntentForPackage(whatsapp) != null) {
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            } else {
                Toast.makeText(context, "WhatsApp not installed", Toast.LENGTH_SHORT).show();
            }

        }
    }

 }
