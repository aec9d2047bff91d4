/*
 * Shows one of two static information screens, chosen by the integer "type" intent extra. With 0
 * (also used when the extra is absent) it renders an HTML feature description above a RecyclerView
 * of help cards. With 1 it renders an HTML security text and hides both the cards and the language
 * picker. Cards are looked up by fixed help IDs per language in the local SOSManager database;
 * when no SAFETY help rows are stored, a DownloadHelp request fetches them and then starts one
 * DownloadHelpDescription per card ID, and each completion rebuilds the card list. The
 * selectedLang field is shared by the radio listener and those asynchronous callbacks, and the
 * share icon builds its three texts from the app language stored in SharePref rather than from the
 * radio selection.
 */
package com.lanrano.alerto_sos.sos.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.help.Services.DownloadHelp;
import com.lanrano.alerto_sos.help.Services.DownloadHelpDescription;
import com.lanrano.alerto_sos.help.model.FeatureListShareText;
import com.lanrano.alerto_sos.help.ui.AdapterHelpDetails;
import com.lanrano.alerto_sos.help.ui.ShareDialog;
import com.lanrano.alerto_sos.personalsafety.HelpBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps view references, the screen mode and the current card language in fields so that the
 * listeners and download callbacks created in onCreate can still reach them after onCreate
 * returns, possibly long after, when a network response arrives.
 */
public class ActivityFeatureList extends BaseActivity {
    /**
     * Receives the description text. It is replaced on every language change and is always set
     * through Html.fromHtml, so the b, br, h2, h3, p and li tags in the text getters become bold
     * runs, line breaks, headings and bullets instead of showing as literal markup.
     */
    TextView txtv_description;
    RadioGroup radio_language;
    /**
     * Their IDs correspond to the cases in the group listener: radio_english maps to en,
     * radio_hindi to hi and radio_marathi to mr; the listener compares checked IDs, not these
     * references.
     */
    RadioButton radio_english, radio_marathi, radio_hindi;
    ImageView img_shar;
    /**
     * Screen mode read once in onCreate. 0 selects the feature list with cards and the language
     * picker, and 1 selects the security measures. Any other value gets the feature-list title and
     * English text with the picker visible, but the card list is hidden, because cards are loaded
     * and shown only when the value is exactly 0.
     */
    int type;
    /**
     * Local database access, used both to test whether SAFETY help rows already exist and to fetch
     * each card's HelpBean by ID. It is created in onCreate before the first of those reads, and
     * the download callbacks use the same instance.
     */
    SOSManager dbHelper;
    /**
     * Card list. Every loadFeatureCards call gives it a fresh LinearLayoutManager and a fresh
     * adapter, and it is set to GONE whenever type is not 0.
     */
    RecyclerView recyclerView;
    /**
     * Card language code: en, hi or mr. It starts at en to match the English description shown
     * first. The download callbacks read it only when they complete, so if the user switches
     * language while a download is running, later refreshes follow the new language instead of the
     * one current when the download began.
     */
    String selectedLang = "en";


    /**
     * Sets the screen up in this order: layout and insets, database, toolbar, mode from the
     * intent, cached or downloaded cards, then title, picker visibility, description, and the
     * language and share listeners. setSupportActionBar has to come before the getSupportActionBar
     * and setTitle calls that follow. dbHelper has to exist before the cache check that decides
     * between prefill and download.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets content draw behind the status and navigation bars. The insets listener below then
        // pads the root view, so the toolbar and text do not end up under those bars.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_feature_list);
        // init database
        dbHelper = new SOSManager(this);

        // Each time insets are dispatched, the root view R.id.main gets padding equal to the
        // current system-bar insets, which also tracks rotation and bar changes. The listener
        // returns the insets unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        Toolbar toolbar = findViewById(R.id.toolbar);
        ImageView img_share = findViewById(R.id.img_share);
        // Makes the toolbar the support action bar. From here on, getSupportActionBar, setTitle
        // and the up-arrow handling in onOptionsItemSelected all act on this toolbar.
        setSupportActionBar(toolbar);

        // getIntExtra yields 0 when the caller supplied no "type" extra, so a plain launch shows
        // the feature list with cards.
        type = getIntent().getIntExtra("type", 0);

        recyclerView = findViewById(R.id.recv_featureList);
        // A layout manager is attached here so the list is laid out even when no load ever
        // happens, as in type 1 or a download that reports no data. loadFeatureCards replaces it
        // with a new one on every call.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Prefill quick load from local DB
        if (type == 0 && !dbHelper.getHelpDetails("-1", "SAFETY").isEmpty()) {
            // Reached only when the SAFETY help rows are already stored. It loads in English
            // because selectedLang starts at en and the description is about to be set to the
            // English text. Card IDs that have no stored row are skipped inside loadFeatureCards,
            // so a partial cache shows fewer cards rather than failing.
            loadFeatureCards("en");
        }
        // downloadHelpInBackground repeats the same emptiness check. With rows cached it does
        // nothing, and the prefill above is the only initial load. With nothing cached, the
        // prefill was skipped and the first cards come from the download callbacks, so in practice
        // only one of the two paths runs per launch.
        if (type == 0) {
            downloadHelpInBackground();
        } else {
            // Only type 0 loads cards, so for every other value the list is hidden rather than
            // left as an empty area.
            recyclerView.setVisibility(View.GONE); // no feature cards for security measures
        }


        // Shows the up arrow with a white drawable. A tap on it arrives as android.R.id.home in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.baseline_arrow_white_24);
        radio_language = findViewById(R.id.radio_language);

        radio_english = findViewById(R.id.radio_english);
        radio_marathi = findViewById(R.id.radio_marathi);
        radio_hindi = findViewById(R.id.radio_hindi);
        txtv_description = findViewById(R.id.txtv_description);
        // A type of 1 gets the security title; every other value, including unexpected ones, falls
        // into the else branch and gets the feature-list title.
        if (type == 1)
            setTitle(getString(R.string.security_measures));
        else {
            setTitle(getString(R.string.feature_list));
        }

        // The picker only switches the feature texts and cards, so it is hidden in security mode.
        // A hidden group cannot be tapped, so its listener does not fire in that mode.
        if (type == 1) {
            radio_language.setVisibility(View.GONE);
        }
        // The initial description matches the mode: the security HTML for type 1, otherwise the
        // English feature HTML. The English choice agrees with selectedLang starting at en and
        // with the prefill loading English cards.
        if (type == 1)
            txtv_description.setText(Html.fromHtml(getSecurityMessures()));
        else
            txtv_description.setText(Html.fromHtml(getEnglishText()));

        // Turns the checked radio ID into a language code, then swaps the description and reloads
        // the cards together so both stay in the same language. selectedLang is written before
        // loadFeatureCards, so any download callback finishing afterwards refreshes in the
        // language just picked. An ID outside the three cases leaves everything unchanged.
        radio_language.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_english) {
                    selectedLang = "en";
                    txtv_description.setText(Html.fromHtml(getEnglishText()));
                    loadFeatureCards("en");
                } else if (checkedId == R.id.radio_hindi) {
                    selectedLang = "hi";
                    txtv_description.setText(Html.fromHtml(getHindiText()));
                    loadFeatureCards("hi");
                } else if (checkedId == R.id.radio_marathi) {
                    selectedLang = "mr";
                    txtv_description.setText(Html.fromHtml(getMarathiText()));
                    loadFeatureCards("mr");
                }
            }
        });


        // Sharing ignores the radio selection. It reads the stored app language and hands
        // ShareDialog three texts: the English and Hindi ones are fixed, and only the middle one
        // depends on that language.
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get selected language from user's SharedPreferences (Not from  RadioButton)
                SharePref appLangPref = new SharePref(ActivityFeatureList.this);
                // The stored code chosen here decides only the middle share text. The English and
                // Hindi texts below do not depend on it.
                String appLang = appLangPref.getLanguage();

                // English, Hindi, Marathi or an unset language count as standard
                boolean isStandard = appLang.equals("en") || appLang.equals("hi") || appLang.equals("mr") || appLang.isEmpty();

                // Overwritten in both branches below before it is used, so the dialog never
                // receives this initial value.
                String marathiOrRegional = "";

                // Example: appLang "hi", "mr", "en" or an empty string counts as standard and gets
                // the Marathi share text. Any other code is looked up in FeatureListShareText.
                if (isStandard) {
                    // For Marathi / Hindi / English -> Marathi share text
                    marathiOrRegional = getShareMarathiText();
                } else {
                    // For other regional languages -> regional text, falling back to Marathi
                    String regional = FeatureListShareText.getTextForLang(appLang);
                    // If FeatureListShareText has no text for the code, the result is null and the
                    // Marathi share text is used instead. Either way the dialog gets a non-null
                    // middle text.
                    marathiOrRegional = (regional != null) ? regional : getShareMarathiText();
                }

                // Always SAME for all users (English + Hindi)
                String englishText = getShareEnglishText();
                String hindiText = getShareHindiText();

                // The arguments go in as English, regional-or-Marathi, then Hindi. All three are
                // plain Strings, so a swapped order would still compile but would put the texts
                // under the wrong languages. Keep this order aligned with the factory's
                // parameters.
                ShareDialog shareDialog = ShareDialog.getFeatureListInstanceWithLanguage(
                        ActivityFeatureList.this,
                        englishText,
                        marathiOrRegional,
                        hindiText
                );

                // Fragment.getTag returns null for a dialog that has not been added yet, so this
                // shows the dialog without a tag that findFragmentByTag could later locate.
                shareDialog.show(getSupportFragmentManager(), shareDialog.getTag());
            }


        });


    }

    /**
     * Provides a detailed HTML-formatted string about the security measures implemented in the Alerto SOS app.
     */
    private String getSecurityMessures() {
        // Static HTML made of h2 and h3 headings, paragraphs and unordered lists, rendered through
        // Html.fromHtml into the description view. Only the type 1 branch in onCreate uses it, and
        // it is never shared or switched by language.
        return "<h2>At Alerto SOS, your safety and privacy are our top priorities.</h2>" +
                "<p>To ensure a secure experience, we've implemented the following key security measures:</p>" +

                "<h3>1. Secure Authentication and Authorization:</h3>" +
                "<ul>" +
                "<li><strong>Multi-Factor Authentication (MFA):</strong> We've added MFA, such as OTP or biometric verification, to ensure that only authorized users can access the app.</li>" +
                "<li><strong>Biometric Authentication:</strong> For quick and secure access to the SOS feature, Alerto SOS supports fingerprint or facial recognition.</li>" +
                "<li><strong>Token-based Authentication:</strong> We use JWT (JSON Web Tokens) to securely manage your session and access, protecting your information from unauthorized access.</li>" +
                "</ul>" +

                "<h3>2. Data Encryption:</h3>" +
                "<ul>" +
                "<li><strong>Encryption in Transit:</strong> All communications, including location sharing and emergency messages, are encrypted with HTTPS (SSL/TLS) to safeguard your data while it's being transmitted.</li>" +
                "<li><strong>Encryption at Rest:</strong> Sensitive information, such as user credentials and emergency contacts, is encrypted using AES-256 to prevent unauthorized access, even if your device is compromised.</li>" +
                "</ul>" +

                "<h3>3. Secure Code Practices:</h3>" +
                "<ul>" +
                "<li><strong>Input Validation:</strong> We ensure proper input validation, particularly for details like emergency contacts, to prevent malicious attacks.</li>" +
                "<li><strong>Code Obfuscation:</strong> Our code is obfuscated, making it harder for attackers to reverse-engineer critical features such as authentication and location tracking.</li>" +
                "<li><strong>API Security:</strong> All API communication with the Alerto SOS backend is secured using tokens and encryption, and we implement rate limiting to prevent misuse.</li>" +
                "<li><strong>OWASP Guidelines:</strong> We follow the OWASP Mobile Security guidelines to protect against common vulnerabilities such as insecure data storage and improper session handling.</li>" +
                "</ul>" +

                "<h3>4. App Store Security:</h3>" +
                "<ul>" +
                "<li><strong>Minimal Permissions:</strong> Alerto SOS only requests the necessary permissions\u2014like location, microphone, and SMS\u2014so we can protect your privacy while ensuring the app functions correctly.</li>" +
                "<li><strong>Regular Audits:</strong> We perform regular security audits to ensure that any new vulnerabilities are identified and fixed before app updates are released.</li>" +
                "</ul>" +

                "<h3>5. Regular Security Testing:</h3>" +
                "<ul>" +
                "<li><strong>Penetration Testing:</strong> We regularly test Alerto SOS for potential vulnerabilities by simulating attacks to find and fix weak points.</li>" +
                "<li><strong>SAST & DAST:</strong> Our development process includes both static and dynamic analysis tools, like Checkmarx and Burp Suite, to identify and address security vulnerabilities during coding and app execution.</li>" +
                "</ul>" +

                "<h3>6. Third-Party Libraries:</h3>" +
                "<ul>" +
                "<li><strong>Library Updates:</strong> We regularly update all third-party libraries to protect against known security risks.</li>" +
                "<li><strong>Vulnerability Scanning:</strong> Tools like OWASP Dependency Check are used to scan these libraries for any vulnerabilities, ensuring maximum protection.</li>" +
                "</ul>" +

                "<p>With these comprehensive security measures in place, Alerto SOS offers a robust platform to protect your data and ensure the integrity of its life-saving features. You can trust Alerto SOS to keep you and your loved ones safe in times of need.</p>";
    }


    /**
     * Provides a detailed HTML-formatted string in Hindi language explaining the personal safety features and mobile security features of the Alerto SOS app.
     */

    private String getHindiText() {
        // Built from Unicode escapes using the same markup pattern as getEnglishText: b tags
        // around item titles, double br between items, and two numbered lists of seven and then
        // four items. The radio listener shows it when Hindi is checked, paired with the hi card
        // IDs.
        return "Alerto SOS \u0910\u092a \u0915\u0940 \u0935\u094d\u092f\u0915\u094d\u0924\u093f\u0917\u0924 \u0938\u0941\u0930\u0915\u094d\u0937\u093e \u0938\u0941\u0935\u093f\u0927\u093e\u090f\u0901:<br><br>" +
                "1. <b>\u0905\u092a\u0928\u093e \u0938\u094d\u0925\u093e\u0928 4 \u0938\u0902\u0930\u0915\u094d\u0937\u0915\u094b\u0902 \u0915\u094b \u092d\u0947\u091c\u0947\u0902</b><br>" +
                "   Alerto SOS 3 \u0938\u0947\u0915\u0902\u0921 \u0915\u0947 \u092d\u0940\u0924\u0930 \u0906\u092a\u0915\u093e \u0935\u093e\u0938\u094d\u0924\u0935\u093f\u0915 \u0938\u092e\u092f \u0915\u093e \u0938\u094d\u0925\u093e\u0928 \u0906\u092a\u0915\u0947 \u091a\u093e\u0930 \u0938\u0902\u0930\u0915\u094d\u0937\u0915\u094b\u0902 \u0915\u094b \u092d\u0947\u091c\u0924\u093e \u0939\u0948, \u091c\u093f\u0938\u0938\u0947 \u0935\u0947 \u0906\u092a\u0915\u0940 \u0938\u094d\u0925\u093f\u0924\u093f \u0915\u0947 \u092c\u093e\u0930\u0947 \u092e\u0947\u0902 \u0924\u0941\u0930\u0902\u0924 \u091c\u093e\u0928 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902\u0964<br><br>" +

                "2. <b>\u0935\u0949\u0932\u094d\u092f\u0942\u092e \u092c\u091f\u0928 \u0938\u0947 \u0906\u092a\u093e\u0924\u0915\u093e\u0932\u0940\u0928 \u0938\u0902\u0926\u0947\u0936 \u092d\u0947\u091c\u0947\u0902</b><br>" +
                "   \u0906\u092a \u0935\u0949\u0932\u094d\u092f\u0942\u092e \u0905\u092a \u092f\u093e \u0921\u093e\u0909\u0928 \u092c\u091f\u0928 \u0926\u092c\u093e\u0915\u0930 \u0906\u092a\u093e\u0924\u0915\u093e\u0932\u0940\u0928 \u0938\u0902\u0926\u0947\u0936 \u092d\u0947\u091c \u0938\u0915\u0924\u0947 \u0939\u0948\u0902, \u092c\u093f\u0928\u093e \u092b\u094b\u0928 \u0905\u0928\u0932\u0949\u0915 \u0915\u093f\u090f \u092f\u093e \u0910\u092a \u0915\u094b \u0916\u094b\u0932\u0947 \u0939\u0940 \u092e\u0926\u0926 \u0915\u0940 \u0917\u0941\u0939\u093e\u0930 \u0932\u0917\u093e \u0938\u0915\u0924\u0947 \u0939\u0948\u0902\u0964<br><br>" +

                "3. <b>\u0905\u091c\u094d\u091e\u093e\u0924 \u0935\u094d\u092f\u0915\u094d\u0924\u093f \u0915\u0940 \u092b\u094b\u091f\u094b \u0932\u0947\u0902</b><br>" +
                "   Alerto SOS \u0909\u0938 \u0905\u091c\u094d\u091e\u093e\u0924 \u0935\u094d\u092f\u0915\u094d\u0924\u093f \u0915\u0940 \u092b\u094b\u091f\u094b \u0916\u0940\u0902\u091a\u0924\u093e \u0939\u0948, \u091c\u094b \u0906\u092a\u0915\u0947 \u092b\u094b\u0928 \u0915\u094b \u0905\u0928\u0932\u0949\u0915 \u0915\u0930\u0928\u0947 \u0915\u0940 \u0915\u094b\u0936\u093f\u0936 \u0915\u0930\u0924\u093e \u0939\u0948, \u091c\u094b \u092c\u093e\u0926 \u092e\u0947\u0902 \u0906\u092a\u0915\u0947 \u0932\u093f\u090f \u090f\u0915 \u0938\u092c\u0942\u0924 \u0939\u094b \u0938\u0915\u0924\u093e \u0939\u0948\u0964<br><br>" +

                "4. <b>112 \u0921\u093e\u092f\u0932 \u0915\u0930\u0947\u0902 \u0914\u0930 \u090f\u0938\u090f\u092e\u090f\u0938 \u092d\u0947\u091c\u0947\u0902</b><br>" +
                "   \u090f\u0915 \u0939\u0940 \u0938\u092e\u092f \u092e\u0947\u0902 \u0906\u092a 112 \u0921\u093e\u092f\u0932 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 \u0914\u0930 \u0938\u093e\u0925 \u0939\u0940 \u0905\u092a\u0928\u0947 \u0928\u091c\u0926\u0940\u0915\u0940 \u0930\u093f\u0936\u094d\u0924\u0947\u0926\u093e\u0930\u094b\u0902 \u0915\u094b \u090f\u0938\u090f\u092e\u090f\u0938 \u092d\u0947\u091c \u0938\u0915\u0924\u0947 \u0939\u0948\u0902, \u091c\u093f\u0938\u0938\u0947 \u0909\u0928\u094d\u0939\u0947\u0902 \u0924\u0941\u0930\u0902\u0924 \u091c\u093e\u0928\u0915\u093e\u0930\u0940 \u092e\u093f\u0932\u0947\u0917\u0940\u0964<br><br>" +

                "5. <b>\u0938\u093e\u092f\u0930\u0928 \u091a\u093e\u0932\u0942 \u0915\u0930\u0947\u0902 \u0914\u0930 \u0927\u094d\u092f\u093e\u0928 \u092d\u091f\u0915\u093e\u090f\u0902</b><br>" +
                "   \u0910\u092a \u092e\u0947\u0902 \u090f\u0915 \u0938\u093e\u092f\u0930\u0928 \u092b\u0940\u091a\u0930 \u0939\u0948, \u091c\u093f\u0938\u0947 \u0906\u092a \u091a\u093e\u0932\u0942 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 \u0924\u093e\u0915\u093f \u0924\u0947\u091c \u0906\u0935\u093e\u091c \u0938\u0947 \u0905\u091c\u0928\u092c\u0940 \u0915\u094b \u0935\u093f\u091a\u0932\u093f\u0924 \u0915\u093f\u092f\u093e \u091c\u093e \u0938\u0915\u0947 \u0914\u0930 \u0906\u092a\u0915\u094b \u0916\u0924\u0930\u0947 \u0938\u0947 \u092c\u091a\u0928\u0947 \u0915\u093e \u092e\u094c\u0915\u093e \u092e\u093f\u0932\u0947\u0964<br><br>" +

                "6. <b>\u092e\u094c\u0915\u0947 \u092a\u0930 \u092e\u094b\u092c\u093e\u0907\u0932 \u091f\u094d\u0930\u0948\u0915\u093f\u0902\u0917</b><br>" +
                "   \u0906\u092a\u0915\u0947 \u0915\u0930\u0940\u092c\u0940 \u0930\u093f\u0936\u094d\u0924\u0947\u0926\u093e\u0930 \u090f\u0915 \u0918\u0902\u091f\u0947 \u0924\u0915 \u0906\u092a\u0915\u093e \u092e\u094b\u092c\u093e\u0907\u0932 \u091f\u094d\u0930\u0948\u0915 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902, \u091c\u093f\u0938\u0938\u0947 \u0935\u0947 \u0906\u092a\u0915\u0940 \u0938\u094d\u0925\u093f\u0924\u093f \u0915\u094b \u0938\u0939\u0940 \u0924\u0930\u0940\u0915\u0947 \u0938\u0947 \u091c\u093e\u0928 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902\u0964<br><br>" +

                "7. <b>\u092e\u0939\u093e\u0930\u093e\u0937\u094d\u091f\u094d\u0930 \u0915\u0947 \u092a\u0941\u0932\u093f\u0938 \u0938\u094d\u091f\u0947\u0936\u0928\u094b\u0902 \u0915\u0940 \u0938\u0942\u091a\u0940</b><br>" +
                "   Alerto SOS \u092e\u0947\u0902 \u092e\u0939\u093e\u0930\u093e\u0937\u094d\u091f\u094d\u0930 \u0915\u0947 \u0938\u092d\u0940 \u092a\u0941\u0932\u093f\u0938 \u0938\u094d\u091f\u0947\u0936\u0928\u094b\u0902 \u0915\u0940 \u0938\u0942\u091a\u0940 \u0909\u092a\u0932\u092c\u094d\u0927 \u0939\u0948, \u0938\u093e\u0925 \u0939\u0940 \u0909\u0928\u0915\u0947 \u092b\u094b\u0928 \u0928\u0902\u092c\u0930 \u092d\u0940, \u091c\u093f\u0938\u0938\u0947 \u0906\u092a \u0938\u094d\u0925\u093e\u0928\u0940\u092f \u092a\u0941\u0932\u093f\u0938 \u0938\u0947 \u0906\u0938\u093e\u0928\u0940 \u0938\u0947 \u0938\u0902\u092a\u0930\u094d\u0915 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902\u0964<br><br>" +

                "<b>Alerto SOS</b> \u0909\u092a\u092f\u094b\u0917\u0915\u0930\u094d\u0924\u093e\u0913\u0902 \u0915\u0947 \u0932\u093f\u090f \u0935\u094d\u092f\u0915\u094d\u0924\u093f\u0917\u0924 \u0938\u0941\u0930\u0915\u094d\u0937\u093e \u0938\u0941\u0935\u093f\u0927\u093e\u0913\u0902 \u0915\u0947 \u0938\u093e\u0925-\u0938\u093e\u0925 \u0915\u0941\u091b \u092e\u0939\u0924\u094d\u0935\u092a\u0942\u0930\u094d\u0923 \u092e\u094b\u092c\u093e\u0907\u0932 \u0938\u0941\u0930\u0915\u094d\u0937\u093e \u092b\u0940\u091a\u0930\u094d\u0938 \u092d\u0940 \u0909\u092a\u0932\u092c\u094d\u0927 \u0939\u0948\u0902:<br><br>" +

                "1. <b>\u0905\u091c\u094d\u091e\u093e\u0924 \u0935\u094d\u092f\u0915\u094d\u0924\u093f \u0926\u094d\u0935\u093e\u0930\u093e \u092b\u094b\u0928 \u0905\u0928\u0932\u0949\u0915 \u0915\u0930\u0928\u0947 \u0915\u0940 \u0915\u094b\u0936\u093f\u0936 \u092a\u0930 \u092b\u094b\u091f\u094b \u0916\u0940\u0902\u091a\u0940 \u091c\u093e\u090f\u0917\u0940</b><br>" +
                "   \u092f\u0926\u093f \u0915\u094b\u0908 \u0905\u0928\u091c\u093e\u0928 \u0935\u094d\u092f\u0915\u094d\u0924\u093f \u092f\u093e \u0938\u093e\u092e\u093e\u0928\u094d\u092f \u0935\u094d\u092f\u0915\u094d\u0924\u093f \u0906\u092a\u0915\u0947 \u092b\u094b\u0928 \u0915\u094b \u0905\u0928\u0932\u0949\u0915 \u0915\u0930\u0928\u0947 \u0915\u0940 \u0915\u094b\u0936\u093f\u0936 \u0915\u0930\u0924\u093e \u0939\u0948, \u0924\u094b Alerto SOS \u0924\u0941\u0930\u0902\u0924 \u0909\u0938\u0915\u0940 \u092b\u094b\u091f\u094b \u0916\u0940\u0902\u091a\u0947\u0917\u093e \u0914\u0930 \u0906\u092a\u0915\u0947 \u092a\u093e\u0938 \u0938\u092c\u0942\u0924 \u0915\u0947 \u0924\u094c\u0930 \u092a\u0930 \u0930\u0939\u0947\u0917\u093e\u0964<br><br>" +

                "2. <b>\u092b\u094b\u0928 \u091a\u094b\u0930\u0940 \u0939\u094b\u0928\u0947 \u092a\u0930 \u0930\u093f\u092e\u094b\u091f \u0938\u093e\u092f\u0930\u0928 \u092c\u091c\u093e\u090f\u0901</b><br>" +
                "   \u092f\u0926\u093f \u0915\u093f\u0938\u0940 \u0915\u093e\u0930\u094d\u092f\u0915\u094d\u0930\u092e \u092f\u093e \u092a\u093e\u0930\u094d\u091f\u0940 \u092e\u0947\u0902 \u0906\u092a\u0915\u093e \u092b\u094b\u0928 \u091a\u094b\u0930\u0940 \u0939\u094b \u091c\u093e\u0924\u093e \u0939\u0948, \u0924\u094b \u0906\u092a \u0905\u092a\u0928\u0947 \u0915\u093f\u0938\u0940 \u0915\u0930\u0940\u092c\u0940 \u0930\u093f\u0936\u094d\u0924\u0947\u0926\u093e\u0930 \u0915\u0947 \u092b\u094b\u0928 \u0938\u0947 \u0905\u092a\u0928\u0947 \u092b\u094b\u0928 \u0915\u093e \u0938\u093e\u092f\u0930\u0928 \u0930\u093f\u092e\u094b\u091f\u0932\u0940 \u092c\u091c\u093e \u0938\u0915\u0924\u0947 \u0939\u0948\u0902, \u091c\u093f\u0938\u0938\u0947 \u092b\u094b\u0928 \u091c\u0932\u094d\u0926\u0940 \u092e\u093f\u0932\u0928\u0947 \u092e\u0947\u0902 \u092e\u0926\u0926 \u0939\u094b\u0917\u0940 \u092f\u093e \u091a\u094b\u0930 \u0921\u0930\u0915\u0930 \u092d\u093e\u0917 \u0938\u0915\u0924\u093e \u0939\u0948\u0964<br><br>" +

                "3. <b>\u0930\u093f\u092e\u094b\u091f GPS \u091f\u094d\u0930\u0948\u0915\u093f\u0902\u0917 \u091a\u093e\u0932\u0942 \u0915\u0930\u0947\u0902</b><br>" +
                "   \u0905\u0917\u0930 \u0906\u092a\u0915\u093e \u092b\u094b\u0928 \u091a\u094b\u0930\u0940 \u0939\u094b \u091c\u093e\u0924\u093e \u0939\u0948 \u0914\u0930 \u0926\u0942\u0930 \u0932\u0947 \u091c\u093e\u092f\u093e \u091c\u093e\u0924\u093e \u0939\u0948, \u0924\u094b \u0906\u092a \u0905\u092a\u0928\u0947 \u0930\u093f\u0936\u094d\u0924\u0947\u0926\u093e\u0930 \u0915\u0947 \u092b\u094b\u0928 \u0938\u0947 GPS \u091f\u094d\u0930\u0948\u0915\u093f\u0902\u0917 \u091a\u093e\u0932\u0942 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902, \u091c\u093f\u0938\u0938\u0947 \u0906\u092a \u092b\u094b\u0928 \u0915\u0940 \u0935\u093e\u0938\u094d\u0924\u0935\u093f\u0915 \u0932\u094b\u0915\u0947\u0936\u0928 \u091c\u093e\u0928 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902\u0964<br><br>" +

                "4. <b>SIM \u0915\u093e\u0930\u094d\u0921 \u092c\u0926\u0932\u0928\u0947 \u092a\u0930 \u0905\u0932\u0930\u094d\u091f \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0930\u0947\u0902</b><br>" +
                "   \u0905\u0917\u0930 \u0915\u094b\u0908 \u091a\u094b\u0930 \u0906\u092a\u0915\u0947 \u092b\u094b\u0928 \u0915\u093e SIM \u0915\u093e\u0930\u094d\u0921 \u092c\u0926\u0932\u0924\u093e \u0939\u0948, \u0924\u094b Alerto SOS \u0909\u0938 \u0928\u090f \u0928\u0902\u092c\u0930 \u0914\u0930 \u092b\u094b\u0928 \u0915\u0940 \u0935\u0930\u094d\u0924\u092e\u093e\u0928 \u0932\u094b\u0915\u0947\u0936\u0928 \u0915\u0947 \u0938\u093e\u0925 \u0906\u092a\u0915\u0947 \u091a\u093e\u0930 \u0930\u093f\u0936\u094d\u0924\u0947\u0926\u093e\u0930\u094b\u0902 \u0915\u094b \u090f\u0938\u090f\u092e\u090f\u0938 \u092d\u0947\u091c\u0947\u0917\u093e, \u091c\u093f\u0938\u0938\u0947 \u092b\u094b\u0928 \u0922\u0942\u0902\u0922\u0928\u0947 \u092e\u0947\u0902 \u092e\u0926\u0926 \u092e\u093f\u0932\u0947\u0917\u0940\u0964<br><br>" +

                "\u092f\u0947 \u092e\u094b\u092c\u093e\u0907\u0932 \u0938\u0941\u0930\u0915\u094d\u0937\u093e \u092b\u0940\u091a\u0930\u094d\u0938 \u0906\u092a\u0915\u0947 \u092b\u094b\u0928 \u0915\u0940 \u0938\u0941\u0930\u0915\u094d\u0937\u093e \u0938\u0941\u0928\u093f\u0936\u094d\u091a\u093f\u0924 \u0915\u0930\u0924\u0947 \u0939\u0948\u0902, \u092f\u0939\u093e\u0901 \u0924\u0915 \u0915\u093f \u0938\u092c\u0938\u0947 \u0916\u0930\u093e\u092c \u0938\u094d\u0925\u093f\u0924\u093f \u092e\u0947\u0902 \u092d\u0940\u0964";
    }

    /**
     * Provides a detailed HTML-formatted string in Marathi language explaining the personal safety features and mobile security features of the Alerto SOS app.
     */
    private String getMarathiText() {
        // Same markup and the same seven-plus-four item structure as the Hindi and English texts,
        // written as Unicode escapes. The radio listener shows it when Marathi is checked, paired
        // with the mr card IDs.
        return "Alerto SOS \u0905\u200d\u0945\u092a\u091a\u094d\u092f\u093e \u0935\u0948\u092f\u0915\u094d\u0924\u093f\u0915 \u0938\u0941\u0930\u0915\u094d\u0937\u093e \u0935\u0948\u0936\u093f\u0937\u094d\u091f\u094d\u092f\u0947:<br><br>" +
                "1. <b>\u0924\u0941\u092e\u091a\u0947 \u0920\u093f\u0915\u093e\u0923 \u096a \u0938\u0902\u0930\u0915\u094d\u0937\u0915\u093e\u0902\u092a\u0930\u094d\u092f\u0902\u0924 \u092a\u093e\u0920\u0935\u093e</b><br>" +
                "   \u0924\u0941\u092e\u091a\u0947 \u091a\u093e\u0932\u0942 \u0920\u093f\u0915\u093e\u0923 Alerto SOS \u0969 \u0938\u0947\u0915\u0902\u0926\u093e\u0924 \u0924\u0941\u092e\u091a\u094d\u092f\u093e \u091a\u093e\u0930 \u0938\u0902\u0930\u0915\u094d\u0937\u0915\u093e\u0902\u092a\u0930\u094d\u092f\u0902\u0924 \u092a\u093e\u0920\u0935\u0924\u0947, \u091c\u0947\u0923\u0947\u0915\u0930\u0942\u0928 \u0924\u0947 \u0924\u0941\u092e\u091a\u094d\u092f\u093e \u0905\u0921\u091a\u0923\u0940\u0924 \u0905\u0938\u0932\u0947\u0932\u094d\u092f\u093e \u0920\u093f\u0915\u093e\u0923\u093e\u091a\u0940 \u092e\u093e\u0939\u093f\u0924\u0940 \u092e\u093f\u0933\u0935\u0942 \u0936\u0915\u0924\u0940\u0932.<br><br>" +

                "2. <b>\u0935\u094d\u0939\u0949\u0932\u094d\u092f\u0942\u092e \u092c\u091f\u0923\u093e\u0928\u0947 \u0906\u092a\u0924\u094d\u0915\u093e\u0932\u0940\u0928 \u0938\u0902\u0926\u0947\u0936 \u092a\u093e\u0920\u0935\u093e</b><br>" +
                "   Alerto SOS \u092e\u0927\u094d\u092f\u0947 \u0924\u0941\u092e\u094d\u0939\u0940 \u092b\u0915\u094d\u0924 \u0935\u094d\u0939\u0949\u0932\u094d\u092f\u0942\u092e \u0905\u092a \u0915\u093f\u0902\u0935\u093e \u0921\u093e\u090a\u0928 \u092c\u091f\u0923 \u0926\u093e\u092c\u0942\u0928 \u0906\u092a\u0924\u094d\u0915\u093e\u0932\u0940\u0928 \u0938\u0902\u0926\u0947\u0936 \u092a\u093e\u0920\u0935\u0942 \u0936\u0915\u0924\u093e, \u091c\u094d\u092f\u093e\u092e\u0941\u0933\u0947 \u0924\u0941\u092e\u094d\u0939\u093e\u0932\u093e \u092b\u094b\u0928 \u0905\u0928\u0932\u0949\u0915 \u0928 \u0915\u0930\u0924\u093e \u0915\u093f\u0902\u0935\u093e \u0905\u0945\u092a \u0909\u0918\u0921\u0924\u093e \u092f\u0947\u0908\u0932.<br><br>" +

                "3. <b>\u0905\u091c\u094d\u091e\u093e\u0924 \u0935\u094d\u092f\u0915\u094d\u0924\u0940\u091a\u093e \u092b\u094b\u091f\u094b \u0915\u093e\u0922\u093e</b><br>" +
                "   \u0924\u0941\u092e\u091a\u093e \u092b\u094b\u0928 \u0905\u0928\u0932\u0949\u0915 \u0915\u0930\u0923\u094d\u092f\u093e\u091a\u093e \u092a\u094d\u0930\u092f\u0924\u094d\u0928 \u0915\u0930\u0923\u093e\u0931\u094d\u092f\u093e \u0905\u091c\u094d\u091e\u093e\u0924 \u0935\u094d\u092f\u0915\u094d\u0924\u0940\u091a\u093e Alerto SOS \u092b\u094b\u091f\u094b \u0915\u093e\u0922\u0924\u094b, \u091c\u094d\u092f\u093e\u091a\u093e \u0924\u0941\u092e\u094d\u0939\u0940 \u0928\u0902\u0924\u0930 \u092a\u0941\u0930\u093e\u0935\u093e \u092e\u094d\u0939\u0923\u0942\u0928 \u0935\u093e\u092a\u0930 \u0915\u0930\u0942 \u0936\u0915\u0924\u093e.<br><br>" +

                "4. <b>112 \u0921\u093e\u092f\u0932 \u0915\u0930\u093e \u0906\u0923\u093f \u090f\u0938\u090f\u092e\u090f\u0938 \u092a\u093e\u0920\u0935\u093e</b><br>" +
                "   \u090f\u0915\u093e\u091a \u0935\u0947\u0933\u0940 112 \u0928\u0902\u092c\u0930 \u0921\u093e\u092f\u0932 \u0915\u0930\u0942\u0928 \u0906\u0923\u093f \u091c\u0935\u0933\u091a\u094d\u092f\u093e \u0928\u093e\u0924\u0947\u0935\u093e\u0908\u0915\u093e\u0902\u0928\u093e \u090f\u0938\u090f\u092e\u090f\u0938 \u092a\u093e\u0920\u0935\u0924\u093e \u092f\u0947\u0924\u094b, \u091c\u094d\u092f\u093e\u092e\u0941\u0933\u0947 \u0924\u0947 \u0932\u0917\u0947\u091a \u092e\u093e\u0939\u093f\u0924\u0940 \u092e\u093f\u0933\u0935\u0942\u0928 \u0915\u0943\u0924\u0940 \u0915\u0930\u0942 \u0936\u0915\u0924\u0940\u0932.<br><br>" +

                "5. <b>\u0938\u093e\u092f\u0930\u0928 \u0935\u093e\u091c\u0935\u093e \u0906\u0923\u093f \u0932\u0915\u094d\u0937 \u0935\u093f\u091a\u0932\u093f\u0924 \u0915\u0930\u093e</b><br>" +
                "   Alerto SOS \u092e\u0927\u094d\u092f\u0947 \u0938\u093e\u092f\u0930\u0928 \u0935\u093e\u091c\u0935\u0923\u094d\u092f\u093e\u091a\u0940 \u0938\u0941\u0935\u093f\u0927\u093e \u0906\u0939\u0947, \u091c\u094d\u092f\u093e\u092e\u0941\u0933\u0947 \u0906\u0935\u093e\u091c\u093e\u0928\u0947 \u0905\u0921\u0925\u0933\u093e \u0928\u093f\u0930\u094d\u092e\u093e\u0923 \u0939\u094b\u0908\u0932 \u0906\u0923\u093f \u0924\u0941\u092e\u094d\u0939\u093e\u0932\u093e \u0927\u094b\u0915\u094d\u092f\u093e\u0924\u0942\u0928 \u0938\u0941\u091f\u0923\u094d\u092f\u093e\u091a\u0940 \u0938\u0902\u0927\u0940 \u092e\u093f\u0933\u0947\u0932.<br><br>" +

                "6. <b>\u0924\u0941\u092e\u091a\u093e \u092e\u094b\u092c\u093e\u0908\u0932 \u091f\u094d\u0930\u0945\u0915 \u0915\u0930\u0923\u094d\u092f\u093e\u091a\u0940 \u0938\u0941\u0935\u093f\u0927\u093e</b><br>" +
                "   \u0924\u0941\u092e\u091a\u0947 \u091c\u0935\u0933\u091a\u0947 \u0928\u093e\u0924\u0947\u0935\u093e\u0908\u0915 \u0924\u0941\u092e\u091a\u093e \u092e\u094b\u092c\u093e\u0908\u0932 \u090f\u0915\u093e \u0924\u093e\u0938\u093e\u0938\u093e\u0920\u0940 \u091f\u094d\u0930\u0945\u0915 \u0915\u0930\u0942 \u0936\u0915\u0924\u093e\u0924, \u091c\u094d\u092f\u093e\u092e\u0941\u0933\u0947 \u0924\u0941\u092e\u091a\u0947 \u0920\u093f\u0915\u093e\u0923 \u0936\u094b\u0927\u0923\u0947 \u0938\u094b\u092a\u0947 \u0939\u094b\u0924\u0947.<br><br>" +

                "7. <b>\u092e\u0939\u093e\u0930\u093e\u0937\u094d\u091f\u094d\u0930\u093e\u0924\u0940\u0932 \u092a\u094b\u0932\u0940\u0938 \u0938\u094d\u091f\u0947\u0936\u0928\u091a\u0940 \u092f\u093e\u0926\u0940</b><br>" +
                "   Alerto SOS \u092e\u0927\u094d\u092f\u0947 \u092e\u0939\u093e\u0930\u093e\u0937\u094d\u091f\u094d\u0930\u093e\u0924\u0940\u0932 \u092a\u094b\u0932\u0940\u0938 \u0938\u094d\u091f\u0947\u0936\u0928\u091a\u0940 \u092f\u093e\u0926\u0940 \u0909\u092a\u0932\u092c\u094d\u0927 \u0906\u0939\u0947, \u0924\u094d\u092f\u093e\u0902\u091a\u0947 \u092b\u094b\u0928 \u0928\u0902\u092c\u0930\u0938\u0939, \u091c\u094d\u092f\u093e\u092e\u0941\u0933\u0947 \u0924\u0941\u092e\u094d\u0939\u0940 \u0932\u0917\u0947\u091a \u0938\u094d\u0925\u093e\u0928\u093f\u0915 \u092a\u094b\u0932\u0940\u0938 \u0905\u0927\u093f\u0915\u093e\u0931\u094d\u092f\u093e\u0902\u0936\u0940 \u0938\u0902\u092a\u0930\u094d\u0915 \u0938\u093e\u0927\u0942 \u0936\u0915\u0924\u093e.<br><br>" +

                "<b>Alerto SOS</b> \u0935\u093e\u092a\u0930\u0923\u093e\u0931\u094d\u092f\u093e\u0902\u0938\u093e\u0920\u0940, \u0935\u0948\u092f\u0915\u094d\u0924\u093f\u0915 \u0938\u0941\u0930\u0915\u094d\u0937\u0947\u091a\u094d\u092f\u093e \u092b\u0940\u091a\u0930\u094d\u0938 \u0935\u094d\u092f\u0924\u093f\u0930\u093f\u0915\u094d\u0924 \u0915\u093e\u0939\u0940 \u092e\u0939\u0924\u094d\u0935\u093e\u091a\u0947 \u092e\u094b\u092c\u093e\u0907\u0932 \u0938\u0941\u0930\u0915\u094d\u0937\u093e \u092b\u0940\u091a\u0930\u094d\u0938 \u0926\u0947\u0916\u0940\u0932 \u0909\u092a\u0932\u092c\u094d\u0927 \u0906\u0939\u0947\u0924:<br><br>" +

                "1. <b>\u0905\u091c\u094d\u091e\u093e\u0924 \u0935\u094d\u092f\u0915\u094d\u0924\u0940 \u092b\u094b\u0928 \u0905\u0928\u0932\u0949\u0915 \u0915\u0930\u0923\u094d\u092f\u093e\u091a\u093e \u092a\u094d\u0930\u092f\u0924\u094d\u0928 \u0915\u0947\u0932\u094d\u092f\u093e\u0938 \u092b\u094b\u091f\u094b \u0915\u093e\u0922\u0932\u093e \u091c\u093e\u0908\u0932</b><br>" +
                "   \u091c\u0930 \u0915\u0941\u0923\u0940 \u0905\u091c\u094d\u091e\u093e\u0924 \u0935\u094d\u092f\u0915\u094d\u0924\u0940 \u0915\u093f\u0902\u0935\u093e \u0938\u093e\u092e\u093e\u0928\u094d\u092f \u092e\u093e\u0923\u0942\u0938 \u0924\u0941\u092e\u091a\u093e \u092b\u094b\u0928 \u0905\u0928\u0932\u0949\u0915 \u0915\u0930\u0923\u094d\u092f\u093e\u091a\u093e \u092a\u094d\u0930\u092f\u0924\u094d\u0928 \u0915\u0930\u0924 \u0905\u0938\u0947\u0932, \u0924\u0930 Alerto SOS \u0924\u094d\u092f\u093e\u091a\u093e \u092b\u094b\u091f\u094b \u0924\u094d\u0935\u0930\u093f\u0924 \u0915\u093e\u0922\u0947\u0932 \u0906\u0923\u093f \u0924\u0941\u092e\u091a\u094d\u092f\u093e\u0915\u0921\u0947 \u092a\u0941\u0930\u093e\u0935\u093e \u092e\u094d\u0939\u0923\u0942\u0928 \u0920\u0947\u0935\u0947\u0932.<br><br>" +

                "2. <b>\u092b\u094b\u0928 \u091a\u094b\u0930\u0940 \u091d\u093e\u0932\u094d\u092f\u093e\u0938 \u0930\u093f\u092e\u094b\u091f \u0938\u093e\u092f\u0930\u0928 \u0935\u093e\u091c\u0935\u093e</b><br>" +
                "   \u091c\u0930 \u0915\u093e\u0930\u094d\u092f\u0915\u094d\u0930\u092e \u0915\u093f\u0902\u0935\u093e \u092a\u093e\u0930\u094d\u091f\u0940\u092e\u0927\u094d\u092f\u0947 \u0924\u0941\u092e\u091a\u093e \u092b\u094b\u0928 \u091a\u094b\u0930\u0940\u0932\u093e \u0917\u0947\u0932\u093e \u0905\u0938\u0947\u0932, \u0924\u0930 \u0924\u0941\u092e\u094d\u0939\u0940 \u0924\u0941\u092e\u091a\u094d\u092f\u093e \u091c\u0935\u0933\u091a\u094d\u092f\u093e \u0928\u093e\u0924\u0947\u0935\u093e\u0908\u0915\u093e\u091a\u094d\u092f\u093e \u092b\u094b\u0928\u0935\u0930\u0942\u0928 \u0924\u0941\u092e\u091a\u094d\u092f\u093e \u092b\u094b\u0928\u091a\u093e \u0938\u093e\u092f\u0930\u0928 \u0930\u093f\u092e\u094b\u091f\u0928\u0947 \u0935\u093e\u091c\u0935\u0942 \u0936\u0915\u0924\u093e, \u091c\u094d\u092f\u093e\u092e\u0941\u0933\u0947 \u092b\u094b\u0928 \u0932\u0935\u0915\u0930 \u0938\u093e\u092a\u0921\u0923\u094d\u092f\u093e\u0938 \u092e\u0926\u0924 \u0939\u094b\u0908\u0932 \u0915\u093f\u0902\u0935\u093e \u091a\u094b\u0930 \u0918\u093e\u092c\u0930\u0942\u0928 \u091c\u093e\u0908\u0932.<br><br>" +

                "3. <b>\u0930\u093f\u092e\u094b\u091f GPS \u091f\u094d\u0930\u0945\u0915\u093f\u0902\u0917 \u0938\u0941\u0930\u0942 \u0915\u0930\u093e</b><br>" +
                "   \u091c\u0930 \u0924\u0941\u092e\u091a\u093e \u092b\u094b\u0928 \u091a\u094b\u0930\u0940\u0932\u093e \u091c\u093e\u090a\u0928 \u0926\u0942\u0930 \u0918\u0947\u090a\u0928 \u0917\u0947\u0932\u093e \u0905\u0938\u0947\u0932, \u0924\u0930 \u0924\u0941\u092e\u094d\u0939\u0940 \u0924\u0941\u092e\u091a\u094d\u092f\u093e \u0928\u093e\u0924\u0947\u0935\u093e\u0908\u0915\u093e\u091a\u094d\u092f\u093e \u092b\u094b\u0928\u0935\u0930\u0942\u0928 GPS \u091f\u094d\u0930\u0945\u0915\u093f\u0902\u0917 \u0938\u0941\u0930\u0942 \u0915\u0930\u0942 \u0936\u0915\u0924\u093e, \u091c\u094d\u092f\u093e\u092e\u0941\u0933\u0947 \u0924\u0941\u092e\u094d\u0939\u0940 \u092b\u094b\u0928\u091a\u0947 \u0935\u093e\u0938\u094d\u0924\u0935\u093f\u0915 \u0920\u093f\u0915\u093e\u0923 \u0936\u094b\u0927\u0942 \u0936\u0915\u0924\u093e.<br><br>" +

                "4. <b>SIM \u0915\u093e\u0930\u094d\u0921 \u092c\u0926\u0932\u0932\u094d\u092f\u093e\u0938 \u0938\u0942\u091a\u0928\u093e \u092e\u093f\u0933\u0935\u093e</b><br>" +
                "   \u091c\u0930 \u0915\u0941\u0923\u0940 \u091a\u094b\u0930 \u0924\u0941\u092e\u091a\u094d\u092f\u093e \u092b\u094b\u0928\u092e\u0927\u0940\u0932 SIM \u0915\u093e\u0930\u094d\u0921 \u092c\u0926\u0932\u0932\u0947, \u0924\u0930 Alerto SOS \u0924\u094d\u092f\u093e \u0928\u0935\u0940\u0928 \u0928\u0902\u092c\u0930\u0935\u0930\u0942\u0928 \u0906\u0923\u093f \u092b\u094b\u0928\u091a\u094d\u092f\u093e \u0938\u0927\u094d\u092f\u093e\u091a\u094d\u092f\u093e \u0920\u093f\u0915\u093e\u0923\u093e\u0938\u0939 \u0924\u0941\u092e\u091a\u094d\u092f\u093e \u091a\u093e\u0930 \u0928\u093e\u0924\u0947\u0935\u093e\u0908\u0915\u093e\u0902\u0928\u093e \u090f\u0938\u090f\u092e\u090f\u0938 \u092a\u093e\u0920\u0935\u0947\u0932, \u091c\u094d\u092f\u093e\u092e\u0941\u0933\u0947 \u0924\u0941\u092e\u091a\u093e \u092b\u094b\u0928 \u0936\u094b\u0927\u0923\u094d\u092f\u093e\u0924 \u092e\u0926\u0924 \u0939\u094b\u0908\u0932.<br><br>" +

                "\u0939\u0947 \u092e\u094b\u092c\u093e\u0907\u0932 \u0938\u0941\u0930\u0915\u094d\u0937\u093e \u092b\u0940\u091a\u0930\u094d\u0938 \u0924\u0941\u092e\u094d\u0939\u093e\u0932\u093e \u0924\u0941\u092e\u091a\u094d\u092f\u093e \u092b\u094b\u0928\u0938\u093e\u0920\u0940 \u0938\u0941\u0930\u0915\u094d\u0937\u093f\u0924\u0924\u093e \u0906\u0923\u093f \u092e\u093e\u0928\u0938\u093f\u0915 \u0936\u093e\u0902\u0924\u0924\u093e \u0926\u0947\u0924\u093e\u0924, \u0905\u0917\u0926\u0940 \u0917\u0902\u092d\u0940\u0930 \u092a\u0930\u093f\u0938\u094d\u0925\u093f\u0924\u0940\u0924\u0939\u0940.<br>";
    }


    /**
     * Provides a detailed formatted string in English language explaining the personal safety features and mobile security features of the Alerto SOS app.
     */
    private String getEnglishText() {
        // Default description for type 0 and the English radio choice. It uses only b and br tags,
        // so Html.fromHtml renders bold item titles separated by blank lines. A closing summary
        // sentence follows each of the two numbered lists.
        return "<b>The personal safety features of the Alerto SOS app:</b><br><br>" +
                "1. <b>Send Current Location to Guardians</b><br>" +
                "   Within 3 seconds, Alerto SOS sends your real-time location to four Guardians, ensuring they know your whereabouts during an emergency.<br><br>" +
                "2. <b>Emergency Message via Volume Button</b><br>" +
                "   You can trigger an emergency message by simply pressing the up or down volume button, allowing you to discreetly ask for help without needing to unlock your phone or open the app.<br><br>" +
                "3. <b>Capture Photo of Stranger</b><br>" +
                "   Alerto SOS captures a photo of any unauthorized person attempting to unlock your phone screen, creating visual evidence that can be shared later if needed.<br><br>" +
                "4. <b>Dial 112 and Send SMS Simultaneously</b><br>" +
                "   With one action, you can dial the emergency services (112) and simultaneously send an SMS to your close relatives, notifying them of the situation.<br><br>" +
                "5. <b>Activate Siren for Immediate Distraction</b><br>" +
                "   The app includes a siren feature, which can be triggered to create a loud distraction and potentially scare off a threat, giving you a chance to escape.<br><br>" +
                "6. <b>Mobile Tracking by Guardians</b><br>" +
                "   Your close relatives (Guardians) can track your phone for one hour during an emergency, helping them pinpoint your location and assist you more effectively.<br><br>" +
                "7. <b>Access Police Stations List with Contact Info</b><br>" +
                "   Alerto SOS provides an extensive list of police stations in Maharashtra, complete with phone numbers, so you can quickly contact local authorities when needed.<br><br>" +

                "These features combine to create a comprehensive safety solution that empowers users to act quickly and discreetly in dangerous situations.<br><br>" +

                "As a <b>Alerto SOS</b> user, you have access to comprehensive mobile security features in addition to the personal safety features:<br><br>" +
                "1. <b>Photo Capture of Unauthorized Unlock Attempts</b><br>" +
                "   If a stranger or layman tries to unlock your phone, Alerto SOS will immediately capture their photo, providing a record of the attempt.<br><br>" +
                "2. <b>Activate Siren Remotely if Phone is Stolen</b><br>" +
                "   If your phone gets stolen during a party or event, you can remotely activate the siren using a close relative’s phone, helping you locate it quickly or deter the thief.<br><br>" +
                "3. <b>Remote GPS Tracking</b><br>" +
                "   In case the phone is stolen and taken far away, you can activate GPS tracking from your relative’s mobile, allowing you to track its real-time location.<br><br>" +
                "4. <b>SIM Card Change Alert</b><br>" +
                "   If someone changes the SIM card, Alerto SOS will send an SMS from the new number, along with the current location of the phone, to your four designated relatives, giving you critical information to recover your device.<br><br>" +

                "These mobile security features offer peace of mind, helping you protect your phone even in the worst-case scenarios.";
    }

    /**
     * Provides the English string used when sharing the feature list
     */
    private String getShareEnglishText() {
        // Plain-text counterpart of getEnglishText for sharing: newlines replace br, there are no
        // tags, and several descriptions are shorter. It is always the first text handed to
        // ShareDialog, whatever the stored app language.
        return "The personal safety features of the Alerto SOS app:\n\n" +

                "1. Send Current Location to Guardians\n" +
                "Within 3 seconds, Alerto SOS sends your real-time location to four Guardians, ensuring they know your whereabouts during an emergency.\n\n" +

                "2. Emergency Message via Volume Button\n" +
                "You can trigger an emergency message by simply pressing the up or down volume button, allowing you to discreetly ask for help without unlocking your phone.\n\n" +

                "3. Capture Photo of Stranger\n" +
                "Alerto SOS captures a photo of any unauthorized person attempting to unlock your phone screen, creating visual evidence if needed.\n\n" +

                "4. Dial 112 and Send SMS Simultaneously\n" +
                "With one action, you can dial emergency services (112) and simultaneously send an SMS to your close relatives.\n\n" +

                "5. Activate Siren for Immediate Distraction\n" +
                "Trigger a loud siren to create distraction and potentially scare off a threat.\n\n" +

                "6. Mobile Tracking by Guardians\n" +
                "Your Guardians can track your phone for one hour during an emergency to help locate you quickly.\n\n" +

                "7. Access Police Stations List with Contact Info\n" +
                "Provides a list of police stations in Maharashtra with phone numbers for quick access.\n\n" +

                "These features combine to create a comprehensive safety solution that empowers users to act quickly in dangerous situations.\n\n" +

                "Additional Mobile Security Features:\n\n" +

                "1. Photo Capture of Unauthorized Unlock Attempts\n" +
                "Captures photo instantly if someone tries to unlock your phone.\n\n" +

                "2. Activate Siren Remotely if Phone is Stolen\n" +
                "You can remotely activate the siren using a Guardian's phone to help locate or deter a thief.\n\n" +

                "3. Remote GPS Tracking\n" +
                "Activate GPS tracking remotely to find your stolen phone in real time.\n\n" +

                "4. SIM Card Change Alert\n" +
                "If someone changes the SIM card, the app sends an SMS from the new number along with the phone's current location to your four designated relatives.\n\n" +

                "These mobile security features provide peace of mind and help protect your device in worst-case scenarios.";
    }

    /**
     * Plain-text Hindi share message using newline breaks and no HTML. It contains characters
     * outside the Basic Multilingual Plane, written as UTF-16 surrogate-pair escapes because a
     * Java char cannot hold them alone. It is always the third text handed to ShareDialog.
     */
    private String getShareHindiText() {
        return "\ud83d\udea8 Alerto SOS \u2013 \u0906\u092a\u0915\u0940 \u0935\u094d\u092f\u0915\u094d\u0924\u093f\u0917\u0924 \u0938\u0941\u0930\u0915\u094d\u0937\u093e \u0915\u093e \u0938\u094d\u092e\u093e\u0930\u094d\u091f \u0938\u092e\u093e\u0927\u093e\u0928\n\n" +

                "1\ufe0f\u20e3 4 \u0938\u0902\u0930\u0915\u094d\u0937\u0915\u094b\u0902 \u0915\u094b \u0932\u093e\u0907\u0935 \u0932\u094b\u0915\u0947\u0936\u0928\n" +
                "\u0906\u092a\u0915\u093e \u0935\u093e\u0938\u094d\u0924\u0935\u093f\u0915 \u0938\u092e\u092f \u0915\u093e \u0938\u094d\u0925\u093e\u0928 3 \u0938\u0947\u0915\u0902\u0921 \u092e\u0947\u0902 \u0906\u092a\u0915\u0947 4 \u0938\u0902\u0930\u0915\u094d\u0937\u0915\u094b\u0902 \u0915\u094b \u092d\u0947\u091c\u093e \u091c\u093e\u0924\u093e \u0939\u0948\u0964\n\n" +

                "2\ufe0f\u20e3 \u0935\u0949\u0932\u094d\u092f\u0942\u092e \u092c\u091f\u0928 \u0938\u0947 SOS\n" +
                "\u092b\u094b\u0928 \u0905\u0928\u0932\u0949\u0915 \u0915\u093f\u090f \u092c\u093f\u0928\u093e \u0935\u0949\u0932\u094d\u092f\u0942\u092e \u092c\u091f\u0928 \u0926\u092c\u093e\u0915\u0930 \u0906\u092a\u093e\u0924\u0915\u093e\u0932\u0940\u0928 \u0938\u0902\u0926\u0947\u0936 \u092d\u0947\u091c\u0947\u0902\u0964\n\n" +

                "3\ufe0f\u20e3 \u0905\u0928\u0932\u0949\u0915 \u092a\u094d\u0930\u092f\u093e\u0938 \u092a\u0930 \u092b\u094b\u091f\u094b\n" +
                "\u0915\u094b\u0908 \u0905\u091c\u094d\u091e\u093e\u0924 \u0935\u094d\u092f\u0915\u094d\u0924\u093f \u092b\u094b\u0928 \u0905\u0928\u0932\u0949\u0915 \u0915\u0930\u0928\u0947 \u0915\u0940 \u0915\u094b\u0936\u093f\u0936 \u0915\u0930\u0947 \u0924\u094b \u0909\u0938\u0915\u0940 \u092b\u094b\u091f\u094b \u0915\u0948\u092a\u094d\u091a\u0930 \u0939\u094b\u0924\u0940 \u0939\u0948\u0964\n\n" +

                "4\ufe0f\u20e3 112 \u0915\u0949\u0932 + SMS\n" +
                "\u090f\u0915 \u0938\u093e\u0925 112 \u0921\u093e\u092f\u0932 \u0915\u0930\u0947\u0902 \u0914\u0930 \u0930\u093f\u0936\u094d\u0924\u0947\u0926\u093e\u0930\u094b\u0902 \u0915\u094b SMS \u092d\u0947\u091c\u0947\u0902\u0964\n\n" +

                "5\ufe0f\u20e3 \u0938\u093e\u092f\u0930\u0928 \u0914\u0930 \u092e\u094b\u092c\u093e\u0907\u0932 \u091f\u094d\u0930\u0948\u0915\u093f\u0902\u0917\n" +
                "\u0916\u0924\u0930\u0947 \u092e\u0947\u0902 \u0938\u093e\u092f\u0930\u0928 \u091a\u093e\u0932\u0942 \u0915\u0930\u0947\u0902 \u0914\u0930 1 \u0918\u0902\u091f\u0947 \u0924\u0915 \u0932\u094b\u0915\u0947\u0936\u0928 \u091f\u094d\u0930\u0948\u0915\u093f\u0902\u0917 \u092a\u093e\u090f\u0902\u0964\n\n" +

                "6\ufe0f\u20e3 \u092e\u0939\u093e\u0930\u093e\u0937\u094d\u091f\u094d\u0930 \u092a\u0941\u0932\u093f\u0938 \u0938\u094d\u091f\u0947\u0936\u0928 \u0938\u0942\u091a\u0940\n" +
                "\u092b\u094b\u0928 \u0928\u0902\u092c\u0930 \u0938\u0939\u093f\u0924 \u092a\u0941\u0932\u093f\u0938 \u0938\u094d\u091f\u0947\u0936\u0928\u094b\u0902 \u0915\u0940 \u092a\u0942\u0930\u0940 \u0938\u0942\u091a\u0940 \u0909\u092a\u0932\u092c\u094d\u0927\u0964\n\n" +

                "\ud83d\udd10 \u0905\u0924\u093f\u0930\u093f\u0915\u094d\u0924 \u092e\u094b\u092c\u093e\u0907\u0932 \u0938\u0941\u0930\u0915\u094d\u0937\u093e:\n" +
                "\u2022 \u0930\u093f\u092e\u094b\u091f \u0938\u093e\u092f\u0930\u0928\n" +
                "\u2022 \u0930\u093f\u092e\u094b\u091f GPS \u091f\u094d\u0930\u0948\u0915\u093f\u0902\u0917\n" +
                "\u2022 SIM \u092c\u0926\u0932\u0928\u0947 \u092a\u0930 \u0932\u094b\u0915\u0947\u0936\u0928 \u0905\u0932\u0930\u094d\u091f\n\n" +

                "\ud83d\udcf2 \u0905\u092d\u0940 \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902 \u0914\u0930 \u0938\u0941\u0930\u0915\u094d\u0937\u093f\u0924 \u0930\u0939\u0947\u0902!";
    }

    /**
     * Plain-text Marathi share message, laid out like getShareHindiText with six items prefixed 1
     * to 6 and a bulleted extra section. It is the middle share text for en, hi, mr or an empty
     * app language, and the fallback when FeatureListShareText returns null for any other code.
     */
    private String getShareMarathiText() {
        return "\ud83d\udea8 Alerto SOS \u2013 \u0924\u0941\u092e\u091a\u094d\u092f\u093e \u0935\u0948\u092f\u0915\u094d\u0924\u093f\u0915 \u0938\u0941\u0930\u0915\u094d\u0937\u0947\u0938\u093e\u0920\u0940 \u0938\u094d\u092e\u093e\u0930\u094d\u091f \u0909\u092a\u093e\u092f\n\n" +

                "1\ufe0f\u20e3 \u096a \u0938\u0902\u0930\u0915\u094d\u0937\u0915\u093e\u0902\u0928\u093e \u0932\u093e\u0908\u0935\u094d\u0939 \u0932\u094b\u0915\u0947\u0936\u0928\n" +
                "\u0969 \u0938\u0947\u0915\u0902\u0926\u093e\u0924 \u0924\u0941\u092e\u091a\u0947 \u091a\u093e\u0932\u0942 \u0920\u093f\u0915\u093e\u0923 \u0938\u0902\u0930\u0915\u094d\u0937\u0915\u093e\u0902\u0928\u093e \u092a\u093e\u0920\u0935\u0932\u0947 \u091c\u093e\u0924\u0947.\n\n" +

                "2\ufe0f\u20e3 \u0935\u094d\u0939\u0949\u0932\u094d\u092f\u0942\u092e \u092c\u091f\u0923\u093e\u0928\u0947 SOS\n" +
                "\u092b\u094b\u0928 \u0905\u0928\u0932\u0949\u0915 \u0928 \u0915\u0930\u0924\u093e \u0906\u092a\u0924\u094d\u0915\u093e\u0932\u0940\u0928 \u0938\u0902\u0926\u0947\u0936 \u092a\u093e\u0920\u0935\u093e.\n\n" +

                "3\ufe0f\u20e3 \u0905\u0928\u0932\u0949\u0915 \u092a\u094d\u0930\u092f\u0924\u094d\u0928\u093e\u0935\u0930 \u092b\u094b\u091f\u094b\n" +
                "\u0905\u091c\u094d\u091e\u093e\u0924 \u0935\u094d\u092f\u0915\u094d\u0924\u0940 \u092b\u094b\u0928 \u0905\u0928\u0932\u0949\u0915 \u0915\u0930\u0923\u094d\u092f\u093e\u091a\u093e \u092a\u094d\u0930\u092f\u0924\u094d\u0928 \u0915\u0930\u0924\u093e\u091a \u092b\u094b\u091f\u094b \u0915\u0945\u092a\u094d\u091a\u0930 \u0939\u094b\u0924\u094b.\n\n" +

                "4\ufe0f\u20e3 112 \u0915\u0949\u0932 + SMS\n" +
                "\u090f\u0915\u093e\u091a \u0935\u0947\u0933\u0940 112 \u0915\u0949\u0932 \u0906\u0923\u093f \u0928\u093e\u0924\u0947\u0935\u093e\u0908\u0915\u093e\u0902\u0928\u093e SMS.\n\n" +

                "5\ufe0f\u20e3 \u0938\u093e\u092f\u0930\u0928 \u0906\u0923\u093f \u091f\u094d\u0930\u0945\u0915\u093f\u0902\u0917\n" +
                "\u0927\u094b\u0915\u094d\u092f\u093e\u0924 \u0938\u093e\u092f\u0930\u0928 \u0935\u093e\u091c\u0935\u093e \u0906\u0923\u093f \u0967 \u0924\u093e\u0938 \u0932\u094b\u0915\u0947\u0936\u0928 \u091f\u094d\u0930\u0945\u0915 \u0915\u0930\u093e.\n\n" +

                "6\ufe0f\u20e3 \u092e\u0939\u093e\u0930\u093e\u0937\u094d\u091f\u094d\u0930 \u092a\u094b\u0932\u0940\u0938 \u0938\u094d\u091f\u0947\u0936\u0928 \u092f\u093e\u0926\u0940\n" +
                "\u092b\u094b\u0928 \u0928\u0902\u092c\u0930\u0938\u0939 \u0938\u0902\u092a\u0942\u0930\u094d\u0923 \u092f\u093e\u0926\u0940 \u0909\u092a\u0932\u092c\u094d\u0927.\n\n" +

                "\ud83d\udd10 \u0905\u0924\u093f\u0930\u093f\u0915\u094d\u0924 \u0938\u0941\u0930\u0915\u094d\u0937\u093e:\n" +
                "\u2022 \u0930\u093f\u092e\u094b\u091f \u0938\u093e\u092f\u0930\u0928\n" +
                "\u2022 \u0930\u093f\u092e\u094b\u091f GPS \u091f\u094d\u0930\u0945\u0915\u093f\u0902\u0917\n" +
                "\u2022 SIM \u092c\u0926\u0932\u0932\u094d\u092f\u093e\u0938 \u0905\u0932\u0930\u094d\u091f\n\n" +

                "\ud83d\udcf2 \u0906\u0924\u094d\u0924\u093e\u091a \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u093e \u0906\u0923\u093f \u0938\u0941\u0930\u0915\u094d\u0937\u093f\u0924 \u0930\u093e\u0939\u093e!";
    }

    /**
     * Handles the toolbar up arrow by going back. It still returns super's result rather than
     * true, so the home item also passes through the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled here. Other menu items go straight to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds the card list for a language code. It takes that language's fixed IDs, looks each
     * one up in the database in ID order, drops IDs whose lookup returns null, and installs a new
     * adapter. Example: lang "hi" gives 4777, 4778 and 4779; if no row exists for 4778, two cards
     * are shown in the order 4777, 4779. An unrecognised code yields no IDs and therefore an empty
     * list.
     */
    private void loadFeatureCards(String lang) {
        List<String> ids = getHelpIdsForLanguage(lang);
        ArrayList<HelpBean> list = new ArrayList<>();
        for (String id : ids) {
            HelpBean bean = dbHelper.getHelpDetailsById(id);
            // A missing row is skipped rather than added as null, so the adapter only ever
            // receives non-null beans.
            if (bean != null) list.add(bean);
        }
        // A new layout manager and adapter on every call replace the previous ones outright
        // instead of notifying the old adapter. That lets each refresh from a download callback
        // pick up whatever the database holds at that moment, at the cost of resetting the scroll
        // position.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AdapterHelpDetails adapter = new AdapterHelpDetails(this, list, "0", "", null);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Maps en, mr and hi to three help IDs each. The same nine IDs, grouped the same way, are
     * listed in downloadHelpDescriptions, so changing a card here means changing that list too, or
     * its description will not be requested. Any other code falls through the switch and returns
     * the empty ArrayList created first.
     */
    private List<String> getHelpIdsForLanguage(String lang) {
        List<String> ids = new ArrayList<>();
        switch (lang) {
            case "en":
                // Arrays.asList returns a fixed-size list. Callers here only iterate over it, so
                // that is enough.
                ids = Arrays.asList("4776", "4774", "4772");
                break;
            case "mr":
                ids = Arrays.asList("4775", "4773", "4770");
                break;
            case "hi":
                ids = Arrays.asList("4777", "4778", "4779");
                break;
        }
        return ids;
    }


    /**
     * Starts the network path only when the SAFETY query returns nothing, which is the same
     * condition under which onCreate skipped the prefill. When the hierarchy download completes,
     * the description downloads start and the cards load right away. The news and no-data
     * callbacks do nothing, so those outcomes leave the list as it was.
     */
    private void downloadHelpInBackground() {
        if (dbHelper.getHelpDetails("-1", "SAFETY").isEmpty()) {
            // The listener is registered when DownloadHelp is constructed. The request itself
            // starts only with the downloadHelp("0", "SAFETY") call on the new instance.
            new DownloadHelp(this, new DownloadHelp.OnHelpDownloadComplete() {
                @Override
                public void downloadHelpComplete() {
                    // After downloading help hierarchy, download descriptions
                    downloadHelpDescriptions();

                    // Cards load in the currently picked language right after the description
                    // downloads are started; the description callbacks reload them as each
                    // description arrives.
                    if (type == 0) {
                        // Uses selectedLang as it is when the hierarchy download completes, so a
                        // language picked while the download ran is honoured here.
                        loadFeatureCards(selectedLang);
                    }

                }

                // No card load on this outcome, so the list keeps its current contents.
                @Override
                public void downloadNewsHelpComplete() {
                }

                // With no data, no description downloads start and no cards load. For type 0 with
                // an empty cache, the list stays empty on this path.
                @Override
                public void downloadHelpNoData() {
                }
            }, null).downloadHelp("0", "SAFETY");
        }
    }

    /**
     * Sends one DownloadHelpDescription request per card ID across all three languages, not just
     * the selected one, because the radio listener starts no downloads of its own. The requests
     * run independently and can complete in any order. Each completion reloads the current
     * language's cards, so the list may be rebuilt up to nine times after the first load.
     */
    private void downloadHelpDescriptions() {
        // Help IDs of the feature cards in every language
        List<String> ids = Arrays.asList(
                "4776", "4774", "4772", // English cards
                "4775", "4773", "4770", // Marathi cards
                "4777", "4778", "4779"  // Hindi cards
        );

        // The order of IDs in this list does not affect what is displayed. Card order comes only
        // from getHelpIdsForLanguage.
        for (String id : ids) {
            new DownloadHelpDescription(this, new DownloadHelpDescription.OnDescriptionDownloadComplete() {
                // Completing a download refreshes the visible cards in the currently picked
                // language.
                @Override
                public void downloadDescriptionComplete() {
                    // Reloads with selectedLang as it is when this particular description
                    // finishes. A description for another language still triggers a reload of the
                    // visible language, which only redraws the same cards.
                    if (type == 0) {
                        loadFeatureCards(selectedLang);
                    }
                }
            }).downloadHelpDescription(id);
        }
    }
}
