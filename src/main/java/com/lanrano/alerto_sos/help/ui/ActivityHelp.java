/*
 * Shows help entries for one parent id and keyword, reading them from the SOSManager database
 * filtered by the chosen help language, and downloading them through DownloadHelp when the
 * database has none. When that download reports no data, the screen switches to a description list
 * fetched by DownloadHelpDescription. A radio group stores the help language code ("0", "1" or
 * "2") in SharedPrefManager, reloads the list and swaps the note text, whose phone links open
 * BottomSheetDialogCallActions and feed the tapped number back through onButtonClicked. onCreate
 * runs initUi and loadIntentData before loadHelpData and setupVideoThumbnail, which read the
 * intent fields.
 */
package com.lanrano.alerto_sos.help.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.help.Services.DownloadHelp;
import com.lanrano.alerto_sos.help.Services.DownloadHelpDescription;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.personalsafety.HelpBean;
import com.lanrano.alerto_sos.personalsafety.HelpDescription;
import com.lanrano.alerto_sos.sos.Interfaces.OnRecyclerItemClicked;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

public class ActivityHelp extends BaseActivity implements DownloadHelp.OnHelpDownloadComplete, DownloadHelpDescription.OnDescriptionDownloadComplete, OnRecyclerItemClicked, DownloadHelp.OnVideoHelpDownloadComplete, BottomSheetDialogCallActions.BottomSheetListenerNumberActions {

    private RecyclerView recv_helpList;
    private SharedPrefManager sharedClass;
    private SOSManager db;
    private ArrayList<HelpBean> al_helpSects;
    /**
     * These defaults are overwritten in loadIntentData; mob holds the last tapped phone number for
     * the bottom sheet actions.
     */
    private String help_id = "0", title = "Help", parent_id = "-1", keyword, url, mob;
    /**
     * Adapter position scrolled to after each list rebuild; stays -1 when the intent gives none.
     */
    private int position_to_expand = -1;
    private FrameLayout video_thumbnail;
    private ImageView imgv_thumbnail, imgv_share;
    private TextView txtv_version, txtv_note;
    private RadioGroup rdgrp_lang;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the tapped number so a bottom sheet that survives recreation still dials or
        // messages the right mob.
        if (savedInstanceState != null) {
            mob = savedInstanceState.getString("mob");
        }
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_help);
        // With edge-to-edge drawing, the root view is padded by the system bar insets so content
        // is not drawn under them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        initUi();
        loadIntentData();
        
        // Handle null keyword to prevent crash
        if (keyword == null) {
            // The same keyword feeds the database lookups and the download, so a missing extra
            // falls back to SAFETY for both.
            keyword = "SAFETY"; // Default value
        }
        
        loadHelpData();
        setupVideoThumbnail();
        addActionBar();
    }

    private void addActionBar() {
        // Check if ActionBar is available before using it
        if (getSupportActionBar() != null) {
            // getStringExtra yields null when TITLE is absent, so both null and empty titles fall
            // back to the help string.
            getSupportActionBar().setTitle(title != null && !title.equals("") ? title : getString(R.string.help));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.baseline_arrow_white_24);
        }
    }

    private void initUi() {
        db = new SOSManager(this);
        sharedClass = new SharedPrefManager(this);
        al_helpSects = new ArrayList<>();
        recv_helpList = findViewById(R.id.recv_helpList);
        video_thumbnail = findViewById(R.id.video_thumbnail);
        imgv_thumbnail = findViewById(R.id.imgv_thumbnail);
        txtv_version = findViewById(R.id.txtv_version);
        txtv_note = findViewById(R.id.txtv_note);
        imgv_share = findViewById(R.id.imgv_share);
        rdgrp_lang = findViewById(R.id.rdgrp_lang);
        // The version label is a fixed string, not read from the installed package.
        txtv_version.setText("App Version : 1.73");

        // Hide share icon - sharing is available in the toolbar menu
        imgv_share.setVisibility(View.GONE);
        setupLanguageSelection();
        video_thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // url is only set later in loadIntentData, but this check runs at click time, so
                // it sees the loaded value.
                if (url != null && !url.isEmpty()) {
                    Intent video_intent = new Intent(ActivityHelp.this, PlayVideoActivity.class);

                    // Check if it's a YouTube URL
                    if (url.contains("youtube.com") || url.contains("youtu.be")) {
                        // Extract video ID from YouTube URL
                        String videoId = Utilities.extractVideoIdFromUrl(url);
                        // YouTube links send only the extracted id under "video"; other links go
                        // whole under "video_url", so PlayVideoActivity receives one key or the
                        // other.
                        video_intent.putExtra("video", videoId);
                    } else {
                        // For non-YouTube URLs, pass the full URL
                        video_intent.putExtra("video_url", url);
                    }

                    video_intent.putExtra("title", title);
                    video_intent.putExtra("server_id", parent_id);
                    startActivity(video_intent);
                } else {
                    Toast.makeText(ActivityHelp.this, "Video not available", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Linkifies the note text present now; setHelpMsg calls this again after each setText
        // because new text drops the earlier link spans.
        setAutoLink();
    }

    private void setAutoLink() {
        // Phone numbers are linked first, then BetterLinkMovementMethod linkifies all link types
        // and routes every tap to the listener below.
        Linkify.addLinks(txtv_note, Linkify.PHONE_NUMBERS);
        BetterLinkMovementMethod.linkify(Linkify.ALL, txtv_note)
                .setOnLinkClickListener(new BetterLinkMovementMethod.OnLinkClickListener() {
                    @Override
                    public boolean onClick(TextView textView, String url) {
                        // Stripping the prefix turns "tel:9876543210" into "9876543210", which
                        // passes the mobile check and opens the call sheet; a web link keeps its
                        // text, fails the check and goes to openWebsite with the original url.
                        mob = url.replace("tel:", "");
                        if (Utilities.isValidMobileNo(mob)) {
                            // The sheet reports the chosen action back through onButtonClicked,
                            // which reads mob.
                            BottomSheetDialogCallActions callActions = new BottomSheetDialogCallActions();
                            callActions.show(getSupportFragmentManager(), "BOTTOM_SHEET");
                        } else {
                            Utilities.openWebsite(url, ActivityHelp.this);
                        }
                        // Returning true marks the tap as handled, so the default link action does
                        // not also run.
                        return true;
                    }
                });

        }

    /**
     * Labels the third radio button, settles a valid help language code, checks the matching
     * button and only then attaches the change listener.
     */
    private void setupLanguageSelection() {
        // Get app language preference from SharedPreferences
        SharePref appLangPref = new SharePref(this);
        String appLang = appLangPref.getLanguage();

        RadioButton rdbMarathi = findViewById(R.id.rdb_marathi);
        RadioButton rdbHindi = findViewById(R.id.rdb_hindi);
        RadioButton rdbEnglish = findViewById(R.id.rdb_english);

        // Check if app language is one of the standard ones (en/hi or unset)
        boolean isStandardLang = appLang.equals("en") || appLang.equals("hi") || appLang.isEmpty();
        boolean isMarathi = appLang.equals("mr");

        // The Marathi radio button shows Marathi unless the app language is some other one
        if (isStandardLang || isMarathi) {
            rdbMarathi.setText(getString(R.string.marathi));
            rdbMarathi.setTag("mr");
        } else {
            // For other languages (gu, bn, ta, etc.), show the app language in radio button
            rdbMarathi.setText(getLanguageDisplayName(appLang));
            rdbMarathi.setTag(appLang);
        }

        // Get saved help language preference or set default
        String savedHelpLang = sharedClass.getHelpLang();

        // If no help language was saved previously, or it's an invalid value, set based on default logic
        if (savedHelpLang.equals("1") || savedHelpLang.equals("2") || savedHelpLang.equals("0")) {
            // Valid preference, use it
        } else {
            // No previous preference - set based on default language
            String defaultHelpLang;
            // Example: appLang "hi" stores "1", "en" stores "2", and "gu" or "mr" stores "0".
            if (appLang.equals("hi")) {
                defaultHelpLang = "1"; // Hindi
            } else if (appLang.equals("en")) {
                defaultHelpLang = "2"; // English
            } else {
                defaultHelpLang = "0"; // Marathi (default for other languages)
            }
            sharedClass.saveHelpLang(defaultHelpLang);
            savedHelpLang = defaultHelpLang;
        }

        // Set initial selection based on saved preference
        if (savedHelpLang.equals("1")) {
            rdbHindi.setChecked(true);
        } else if (savedHelpLang.equals("2")) {
            rdbEnglish.setChecked(true);
        } else {
            // savedHelpLang.equals("0") or default
            rdbMarathi.setChecked(true);
        }

        // Set initial note text based on current selection
        setHelpMsg(rdgrp_lang.getCheckedRadioButtonId());

        // Set listener for help language changes
        rdgrp_lang.setOnCheckedChangeListener((radioGroup, i) -> {
            String newLang;
            if (i == R.id.rdb_hindi) {
                newLang = "1";
            } else if (i == R.id.rdb_english) {
                newLang = "2";
            } else {
                // R.id.rdb_marathi or any other language
                newLang = "0";
            }
            // Saved first because setHelpList reads the language back from sharedClass.
            sharedClass.saveHelpLang(newLang);

            // Reload help list with new language
            setHelpList();
            setHelpMsg(i);
        });
    }

    /**
     * Called only for codes other than en, hi, mr or empty; codes not listed, such as "fr", get
     * the English label.
     */
    private String getLanguageDisplayName(String langCode) {
        switch (langCode) {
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
            case "mr": return getString(R.string.marathi);
            default: return getString(R.string.english);
        }
    }

    /**
     * Picks the note by checked button id; for the third button its tag decides, so tag "mr" or no
     * tag shows the Marathi note and any other code empties it.
     */
    private void setHelpMsg(int i) {
        RadioButton rdbMarathi = findViewById(R.id.rdb_marathi);

        if (i == R.id.rdb_hindi) {
            txtv_note.setText(getString(R.string.str_hindi_note));
            setAutoLink();
        } else if (i == R.id.rdb_english) {
            txtv_note.setText(getString(R.string.str_english_hint));
            setAutoLink();
        } else {
            // Handle Marathi or any other language from rdb_marathi
            Object tag = rdbMarathi.getTag();
            String langCode = tag != null ? tag.toString() : "mr";

            if (langCode.equals("mr")) {
                txtv_note.setText(getString(R.string.note_marathi));
            } else {
                // For other languages, no specific note
                txtv_note.setText("");
            }
            setAutoLink();
        }
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        // getIntExtra gives -1 when help_to_expand is absent; the string extras come back null
        // when missing, and title and keyword nullness is handled where they are used.
        position_to_expand = intent.getIntExtra("help_to_expand", -1);
        help_id = intent.getStringExtra("parent_id");
        title = intent.getStringExtra("TITLE");
        keyword = intent.getStringExtra("keyword");
        url = intent.getStringExtra("url"); // Get the video URL from intent

        // parent_id is the id of parent which need to fetch and item id used to get description
        if (help_id == null) help_id = "-1";
        // Either branch leaves parent_id equal to help_id, e.g. "12" stays "12" and a missing
        // extra becomes "-1".
        parent_id = !help_id.equals("-1") ? help_id : "-1";
    }

    private void loadHelpData() {
        // The emptiness check uses getHelpDetails without a language argument, while setHelpList
        // filters by the saved help language.
        if (db.getHelpDetails(parent_id, keyword).isEmpty()) {
            // The download callbacks later build the list or fall back to descriptions.
            getHelpData();
        } else {
            setHelpList();
        }
    }

    private void setupVideoThumbnail() {
        // The frame shows for any non-empty url, but a thumbnail image is loaded only for YouTube
        // links, built from the extracted video id.
        if (url != null && !url.isEmpty()) {
            video_thumbnail.setVisibility(View.VISIBLE);

            if (url.contains("youtube.com") || url.contains("youtu.be")) {
                // For YouTube videos, use YouTube thumbnail
                new Utilities();
                String videoId = Utilities.extractVideoIdFromUrl(url);
                String imageUrl = "https://img.youtube.com/vi/" + videoId + "/0.jpg";
                Glide.with(this).load(imageUrl).into(imgv_thumbnail);
            }
        } else {
            // Hide the video thumbnail if no URL is available
            video_thumbnail.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_refresh, menu);

        // Add share menu item if there is a title to share
        if (title != null && !title.isEmpty()) {
            // Item id 1 is routed by onOptionsItemSelected to shareVideoLink; the item exists only
            // when title is non-empty.
            menu.add(0, 1, 0, "Report")
                    .setIcon(R.drawable.baseline_share_24)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Builds the shared text as title, then description, then the video link, skipping the last
     * two when null or empty; the title is appended as is.
     */
    private void shareVideoLink() {
        // Create a more useful share message with help information
        String description = getHelpDescription();
        StringBuilder shareText = new StringBuilder();

        // Add title
        shareText.append(title).append("\n\n");

        // Add description if available
        if (description != null && !description.isEmpty()) {
            shareText.append(description).append("\n\n");
        }

        // Add video link if available
        if (url != null && !url.isEmpty()) {
            shareText.append("Watch this helpful video:\n").append(url);
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText.toString());
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        startActivity(Intent.createChooser(shareIntent, "Share Help Info"));
    }

    /**
     * Tries descriptions stored for help_id first; if that query returns any rows, their joined
     * text is returned even when every entry is blank. Otherwise it summarises help titles for the
     * current parent, keyword and language.
     */
    private String getHelpDescription() {
        try {
            // First try to get description from help_description table using help_id
            ArrayList<HelpDescription> descriptions = db.getHelpDescrption(help_id);
            if (descriptions != null && !descriptions.isEmpty()) {
                StringBuilder descBuilder = new StringBuilder();
                for (int i = 0; i < descriptions.size(); i++) {
                    HelpDescription desc = descriptions.get(i);
                    if (desc.getDescription() != null && !desc.getDescription().isEmpty()) {
                        // Non-empty descriptions are joined with a blank line between entries,
                        // placed by index.
                        descBuilder.append(desc.getDescription());
                        if (i < descriptions.size() - 1) {
                            descBuilder.append("\n\n");
                        }
                    }
                }
                return descBuilder.toString();
            }

            // If no detailed description, try to get from help table
            ArrayList<HelpBean> helpSects = db.getHelpDetailsByType(parent_id, keyword, sharedClass.getHelpLang());
            if (helpSects != null && !helpSects.isEmpty()) {
                // Create a summary from the help sections
                StringBuilder descBuilder = new StringBuilder();
                // Math.min caps the summary at three titles: with five sections only indexes 0 to
                // 2 are used, each prefixed with a bullet and joined by single newlines.
                for (int i = 0; i < Math.min(3, helpSects.size()); i++) {
                    HelpBean helpBean = helpSects.get(i);
                    if (helpBean.getHelpTitle() != null && !helpBean.getHelpTitle().isEmpty()) {
                        descBuilder.append("• ").append(helpBean.getHelpTitle());
                        if (i < Math.min(3, helpSects.size()) - 1) {
                            descBuilder.append("\n");
                        }
                    }
                }
                return descBuilder.toString();
            }
        } catch (Exception e) {
            // Any failure is only logged; the method then returns null and the share text omits
            // the description.
            Log.e("ActivityHelp", "Error getting help description: " + e.getMessage());
        }

        return null;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can restore the number after recreation.
        outState.putString("mob", mob);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.nav_refresh) {
            // Refresh always downloads again, bypassing the cache check in loadHelpData.
            getHelpData();
        } else if (item.getItemId() == 1) {
            // Share video link
            shareVideoLink();
        }
        // Every branch still falls through to super, whose result is returned for all items.
        return super.onOptionsItemSelected(item);
    }

    private void getHelpData() {
        // Results arrive through downloadHelpComplete, or through downloadHelpNoData when the
        // download reports nothing to show.
        new DownloadHelp(this, this, this).downloadHelp(help_id, keyword);
    }

    private void setHelpList() {
        // Rebuilds from the database with the current help language and installs a new adapter
        // each time, so a language change fully replaces the rows; this activity is the item click
        // listener.
        al_helpSects = db.getHelpDetailsByType(parent_id, keyword, sharedClass.getHelpLang());
        recv_helpList.setLayoutManager(new LinearLayoutManager(this));
        recv_helpList.setAdapter(new AdapterHelpDetails(this, al_helpSects, help_id, keyword,this));
        // Scrolls to the position from the intent after each rebuild.
        recv_helpList.scrollToPosition(position_to_expand);
    }

    @Override
    public void downloadHelpComplete() {
        setHelpList();
    }

    @Override
    public void downloadNewsHelpComplete() {

    }

    @Override
    public void downloadHelpNoData() {
        // With no help rows, descriptions are fetched by help_id instead.
        new DownloadHelpDescription(this, this).downloadHelpDescription(help_id);
    }

    @Override
    public void downloadDescriptionComplete() {
        setHelpDescription();
    }

    /**
     * Replaces the help list adapter with descriptions for help_id; the language group is hidden
     * because this query takes no language.
     */
    private void setHelpDescription() {
        ArrayList<HelpDescription> al_descDetails = new ArrayList<>();
        al_descDetails = db.getHelpDescrption(help_id);
        DescriptionAdapter descriptionAdapter = new DescriptionAdapter(al_descDetails, this);
        recv_helpList.setLayoutManager(new LinearLayoutManager(this));
        recv_helpList.setAdapter(descriptionAdapter);

        // Show share icon for description view
        imgv_share.setVisibility(View.VISIBLE);
        rdgrp_lang.setVisibility(View.GONE);
    }


    @Override
    public void onRecyclerItemClicked(int i, Object item, int position) {
        // Items come from AdapterHelpDetails, so the object is cast to HelpBean; the shared text
        // is the title, a blank line and the video url.
        HelpBean helpBean  = (HelpBean) item;
        String msg = helpBean.getHelpTitle();
        msg = msg+ "\n\n" + helpBean.getVideo_url();
        Utilities.shareAppLinkowhatsapp(this,msg,1);
    }

    @Override
    public void onButtonClicked(int view_id) {
        // Handles the action chosen in the call bottom sheet using the stored mob; ids other than
        // call, message and WhatsApp show the invalid number toast.
        if (view_id == R.id.layout_call) {
            Utilities.dial_a_call(this, mob);
        } else if (view_id == R.id.layout_message) {
            Utilities.sendTextMessage(this, mob);
        } else if (view_id == R.id.layout_whatsapp_msg) {
            // An invalid number shows the toast and still reaches sendWhatsApp, but with an empty
            // string in place of mob.
            String mobile_with_country_code = "";
            if (Utilities.isValidMobileNo(mob)) {
                mobile_with_country_code = mob;
            }else
                Toast.makeText(this,getResources().getString(R.string.invalid_mob),Toast.LENGTH_SHORT).show();
            Utilities.sendWhatsApp(this, mobile_with_country_code, "");
        }else
            Toast.makeText(this,getResources().getString(R.string.invalid_mob),Toast.LENGTH_SHORT).show();}
}
