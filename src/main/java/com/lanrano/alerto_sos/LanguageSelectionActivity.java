package com.lanrano.alerto_sos;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.lanrano.alerto_sos.RealTimeLocationTrack.ActivityNewCircle;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.Constants;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.help.Services.DownloadHelp;
import com.lanrano.alerto_sos.help.ui.PlayVideoActivity;
import com.lanrano.alerto_sos.personalsafety.HelpBean;
import com.lanrano.alerto_sos.sos.activity.ActivitySOSAlert;

/**
 * Language picker shown as an intro step and from elsewhere in the app. It also receives
 * DownloadHelp callbacks so it can play a help video for the chosen language once that video's
 * details have been fetched.
 */
public class LanguageSelectionActivity extends BaseActivity implements DownloadHelp.OnVideoHelpDownloadComplete{

    private static final String PREFS_NAME = "language_intro_prefs";
    private static final String PREF_KEY_INTRO_SHOWN = "language_intro_shown";
    private SharePref sharePref;
    public static final int REQUEST_CODE_LANGUAGE_CHANGE = 1001;
    private RadioButton rbEnglish, rbHindi, rbMarathi, rbGujarati,
            rbBengali, rbTamil, rbKannada, rbTelugu, rbAssamese, rbPunjabi, rbMalayalam,
            rbKashmiri, rbSanskrit, rbOdia, rbUrdu;

    private LinearLayout
            rowMarathi, rowHindi, rowEnglish, rowGujarati,
            rowBengali, rowTamil, rowKannada, rowTelugu,
            rowAssamese, rowPunjabi, rowMalayalam, rowKashmiri,
            rowSanskrit, rowOdia, rowUrdu;
    private RadioButton currentSelected;
    private LinearLayout layoutYouTubeLink;

    private SOSManager db;
    private String pendingVideoServerId = null;
    private String pendingVideoTitle = null;

    /**
     * Returns true until markIntroShown has run at least once. A missing key reads as false, so a
     * fresh install shows the intro.
     */
    public static boolean shouldShowIntro(Context context) {
        return !context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
                .getBoolean(PREF_KEY_INTRO_SHOWN, false);
    }

    public static void markIntroShown(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        prefs.edit().putBoolean(PREF_KEY_INTRO_SHOWN, true).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);

        initializeViews();
        restoreSavedLanguage();
        setupLanguageSelection();
        setupNextButton();
        setupVideoLinkButton();
    }

    private void initializeViews() {
        sharePref = new SharePref(this);
        layoutYouTubeLink = findViewById(R.id.layoutYouTubeLink);
        db = new SOSManager(this);
        rbMarathi = findViewById(R.id.rbMarathi);
        rbHindi = findViewById(R.id.rbHindi);
        rbEnglish = findViewById(R.id.rbEnglish);
        rbGujarati = findViewById(R.id.rbGujarati);
        rbBengali = findViewById(R.id.rbBengali);
        rbTamil = findViewById(R.id.rbTamil);
        rbKannada = findViewById(R.id.rbKannada);
        rbTelugu = findViewById(R.id.rbTelugu);
        rbAssamese = findViewById(R.id.rbAssamese);
        rbPunjabi = findViewById(R.id.rbPunjabi);
        rbMalayalam = findViewById(R.id.rbMalayalam);
        rbKashmiri = findViewById(R.id.rbKashmiri);
        rbSanskrit = findViewById(R.id.rbSanskrit);
        rbOdia = findViewById(R.id.rbOdia);
        rbUrdu = findViewById(R.id.rbUrdu);

        rowMarathi = findViewById(R.id.rowMarathi);
        rowHindi = findViewById(R.id.rowHindi);
        rowEnglish = findViewById(R.id.rowEnglish);
        rowGujarati = findViewById(R.id.rowGujarati);
        rowBengali = findViewById(R.id.rowBengali);
        rowTamil = findViewById(R.id.rowTamil);
        rowKannada = findViewById(R.id.rowKannada);
        rowTelugu = findViewById(R.id.rowTelugu);
        rowAssamese = findViewById(R.id.rowAssamese);
        rowPunjabi = findViewById(R.id.rowPunjabi);
        rowMalayalam = findViewById(R.id.rowMalayalam);
        rowKashmiri = findViewById(R.id.rowKashmiri);
        rowSanskrit = findViewById(R.id.rowSanskrit);
        rowOdia = findViewById(R.id.rowOdia);
        rowUrdu = findViewById(R.id.rowUrdu);
    }

    private void restoreSavedLanguage() {
        String savedLang = sharePref.getLanguage();
        // Any code not listed here, including "en", falls back to English. A String switch throws
        // if getLanguage returns null.
        switch (savedLang) {
            case "mr": currentSelected = rbMarathi; break;
            case "hi": currentSelected = rbHindi; break;
            case "gu": currentSelected = rbGujarati; break;
            case "bn": currentSelected = rbBengali; break;
            case "ta": currentSelected = rbTamil; break;
            case "kn": currentSelected = rbKannada; break;
            case "te": currentSelected = rbTelugu; break;
            case "as": currentSelected = rbAssamese; break;
            case "pa": currentSelected = rbPunjabi; break;
            case "ml": currentSelected = rbMalayalam; break;
            case "ks": currentSelected = rbKashmiri; break;
            case "sa": currentSelected = rbSanskrit; break;
            case "or": currentSelected = rbOdia; break;
            case "ur": currentSelected = rbUrdu; break;
            default: currentSelected = rbEnglish; break;
        }

        currentSelected.setChecked(true);
        updateCardSelection(currentSelected);
    }

    private void setupLanguageSelection() {
        View.OnClickListener radioClickListener = v -> {
            // Only this listener keeps the buttons exclusive. The previous button is unchecked
            // before the new one is checked, so exactly one stays checked.
            currentSelected.setChecked(false);
            currentSelected = (RadioButton) v;
            currentSelected.setChecked(true);
            updateCardSelection(currentSelected);

            // Every radio button's tag must hold its language code in the layout. A missing tag
            // makes getTag() null and this line throws.
            String langCode = currentSelected.getTag().toString();
            // The choice is saved on every tap. The app locale itself changes only when Next is
            // pressed.
            sharePref.saveLanguage(langCode);
        };

        rbMarathi.setOnClickListener(radioClickListener);
        rbHindi.setOnClickListener(radioClickListener);
        rbEnglish.setOnClickListener(radioClickListener);
        rbGujarati.setOnClickListener(radioClickListener);
        rbBengali.setOnClickListener(radioClickListener);
        rbTamil.setOnClickListener(radioClickListener);
        rbKannada.setOnClickListener(radioClickListener);
        rbTelugu.setOnClickListener(radioClickListener);
        rbAssamese.setOnClickListener(radioClickListener);
        rbPunjabi.setOnClickListener(radioClickListener);
        rbMalayalam.setOnClickListener(radioClickListener);
        rbKashmiri.setOnClickListener(radioClickListener);
        rbSanskrit.setOnClickListener(radioClickListener);
        rbOdia.setOnClickListener(radioClickListener);
        rbUrdu.setOnClickListener(radioClickListener);

        // Tapping anywhere on a card row acts exactly like tapping its radio button.
        findViewById(R.id.rowMarathi).setOnClickListener(v -> radioClickListener.onClick(rbMarathi));
        findViewById(R.id.rowHindi).setOnClickListener(v -> radioClickListener.onClick(rbHindi));
        findViewById(R.id.rowEnglish).setOnClickListener(v -> radioClickListener.onClick(rbEnglish));
        findViewById(R.id.rowGujarati).setOnClickListener(v -> radioClickListener.onClick(rbGujarati));
        findViewById(R.id.rowBengali).setOnClickListener(v -> radioClickListener.onClick(rbBengali));
        findViewById(R.id.rowTamil).setOnClickListener(v -> radioClickListener.onClick(rbTamil));
        findViewById(R.id.rowKannada).setOnClickListener(v -> radioClickListener.onClick(rbKannada));
        findViewById(R.id.rowTelugu).setOnClickListener(v -> radioClickListener.onClick(rbTelugu));
        findViewById(R.id.rowAssamese).setOnClickListener(v -> radioClickListener.onClick(rbAssamese));
        findViewById(R.id.rowPunjabi).setOnClickListener(v -> radioClickListener.onClick(rbPunjabi));
        findViewById(R.id.rowMalayalam).setOnClickListener(v -> radioClickListener.onClick(rbMalayalam));
        findViewById(R.id.rowKashmiri).setOnClickListener(v -> radioClickListener.onClick(rbKashmiri));
        findViewById(R.id.rowSanskrit).setOnClickListener(v -> radioClickListener.onClick(rbSanskrit));
        findViewById(R.id.rowOdia).setOnClickListener(v -> radioClickListener.onClick(rbOdia));
        findViewById(R.id.rowUrdu).setOnClickListener(v -> radioClickListener.onClick(rbUrdu));
    }

    private void updateCardSelection(RadioButton selected) {
        setCardBackground(rowMarathi, selected == rbMarathi);
        setCardBackground(rowHindi, selected == rbHindi);
        setCardBackground(rowEnglish, selected == rbEnglish);
        setCardBackground(rowGujarati, selected == rbGujarati);
        setCardBackground(rowBengali, selected == rbBengali);
        setCardBackground(rowTamil, selected == rbTamil);
        setCardBackground(rowKannada, selected == rbKannada);
        setCardBackground(rowTelugu, selected == rbTelugu);
        setCardBackground(rowAssamese, selected == rbAssamese);
        setCardBackground(rowPunjabi, selected == rbPunjabi);
        setCardBackground(rowMalayalam, selected == rbMalayalam);
        setCardBackground(rowKashmiri, selected == rbKashmiri);
        setCardBackground(rowSanskrit, selected == rbSanskrit);
        setCardBackground(rowOdia, selected == rbOdia);
        setCardBackground(rowUrdu, selected == rbUrdu);
    }

    private void setCardBackground(View row, boolean isSelected) {
        // Skips rows the layout does not contain instead of failing.
        if (row == null) return;
        row.setBackgroundResource(
                isSelected ? R.drawable.card_language_selected : R.drawable.card_language_unselected
        );
    }

    private void setupNextButton() {

        findViewById(R.id.btnNext).setOnClickListener(v -> {
            // The code is saved again here because the language may come from restoreSavedLanguage
            // without any tap.
            String langCode = currentSelected.getTag().toString();
            sharePref.saveLanguage(langCode);

            // ✅ Apply language globally
            LocaleListCompat appLocale =
                    LocaleListCompat.forLanguageTags(langCode);
            AppCompatDelegate.setApplicationLocales(appLocale);

            markIntroShown(LanguageSelectionActivity.this);
            // from_menu is read only when from_drawer is true. Without from_drawer, the normal
            // intro flow always runs.
            boolean isFromDrawer = getIntent().getBooleanExtra("from_drawer", false);
            boolean isFromMenu = getIntent().getBooleanExtra("from_menu", false);

            if (isFromDrawer) {

                // ✅ Come from Drawer
                Intent intent;
                if (isFromMenu) {
                    intent = new Intent(LanguageSelectionActivity.this, ActivityNewCircle.class);
                } else {
                    intent = new Intent(LanguageSelectionActivity.this, ActivitySOSAlert.class);
                }
                // NEW_TASK with CLEAR_TASK drops the existing back stack, so the target becomes
                // the task root and Back cannot return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            } else {

                // ✅ Normal flow
                Intent intent = new Intent(this, LanguageInfoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            }
            // The process ends right after the launch. The target activity therefore comes up in a
            // fresh process, and nothing held in memory by this screen carries over.
            android.os.Process.killProcess(android.os.Process.myPid());
        });
    }

    private void setupVideoLinkButton() {
        layoutYouTubeLink.setOnClickListener(v -> {
            String langCode = currentSelected.getTag().toString();
            fetchAndOpenLanguageVideo(langCode);
        });
    }

    private void fetchAndOpenLanguageVideo(String langCode) {
        String serverId = Constants.getVideoServerId(langCode);
        String title = Constants.getVideoTitle(langCode);
        // Kept so that downloadHelpComplete, which gets no arguments, knows which video was last
        // requested.
        pendingVideoServerId = serverId;
        pendingVideoTitle = title;
        HelpBean videoBean = db.getHelpDetailsById(serverId);

        // Plays at once when a stored entry with a URL exists. Otherwise it fetches the entry, and
        // the result arrives in downloadHelpComplete or downloadHelpNoData.
        if (videoBean != null && videoBean.getVideo_url() != null) {
            openVideoPlayer(videoBean.getVideo_url(), title, serverId);
        } else {
            new DownloadHelp(this, null, this).downloadHelp(serverId);
        }
    }

    private void openVideoPlayer(String videoUrl, String title, String serverId) {
        // An empty URL is treated the same as no URL.
        if (videoUrl == null || videoUrl.isEmpty()) {
            Toast.makeText(this, "Video not available", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent videoIntent = new Intent(this, PlayVideoActivity.class);
        // YouTube links are passed as an id under "video", and other links as the full URL under
        // "video_url". The player reads whichever key is present.
        if (isYouTube(videoUrl)) {
            String videoId = Utilities.extractVideoIdFromUrl(videoUrl);
            videoIntent.putExtra("video", videoId);
        } else {
            videoIntent.putExtra("video_url", videoUrl);
        }
        videoIntent.putExtra("title", title);
        videoIntent.putExtra("server_id", serverId);
        startActivity(videoIntent);
    }

    private boolean isYouTube(String url) {
        // This is a plain substring test, so any URL containing either host name anywhere counts
        // as YouTube.
        return url.contains("youtube.com") || url.contains("youtu.be");
    }

    @Override
    public void downloadHelpComplete() {
        // Ignored if no video was requested from this screen. After a tap, the pending id stays
        // set, so a later completion replays the last requested video.
        if (pendingVideoServerId != null) {
            HelpBean videoBean = db.getHelpDetailsById(pendingVideoServerId);
            // The lookup is repeated because the download is expected to have stored the entry in
            // the database.
            if (videoBean != null && videoBean.getVideo_url() != null) {
                openVideoPlayer(videoBean.getVideo_url(), pendingVideoTitle, pendingVideoServerId);
            } else {
                Toast.makeText(this, "Unable to load video", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void downloadHelpNoData() {
        Toast.makeText(this, "Video not available at the moment", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void downloadNewsHelpComplete() {
    }
}
