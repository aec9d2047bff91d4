/*
 * Shows a bottom sheet that builds a translated invitation message and hands it to WhatsApp or
 * WhatsApp Business. The host creates it with a name, phone number, title and local community id.
 * These go into the fragment arguments, and onAttach reads them back along with the preference
 * store and the host's OnSend listener. On a share click, onClick loads the community from the
 * local database, builds a Play Store referral link, picks a template from the two nested enums by
 * community type and checked language, fills its placeholders and passes the text to shareMsg.
 * shareMsg either sends plain text to the chosen app or opens a chat with the given number. It
 * reports back through OnSend on every path except the plain-text one.
 */
package com.lanrano.alerto_sos.community.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.Community;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Handles its own clicks: onViewCreated registers this fragment as the listener of both share
 * buttons and the referral text, and onClick tells them apart by comparing the clicked view with
 * the fields.
 */
public class ShareDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * name fills EM_NAME and the header text, number selects the send path in shareMsg, and title
     * fills the PN phrase; onAttach sets all three again from the arguments bundle.
     */
    private String name, number, title;
    /**
     * Used by shareMsg for startActivity and toasts; the context passed to onAttach replaces the
     * one given to the constructor.
     */
    private Context context1;
    private RadioGroup rdg_language;
    private SharePref sharedPrefManager;
    /**
     * Only these three buttons are read. If none is checked, the template stays empty and shareMsg
     * receives an empty message.
     */
    private RadioButton rdb_english, rdb_marathi, rdb_hindi;
    private TextView tvName, txtvReferral, whatsapp_w4b_share, whatsapp_share, txtvMsg;
    /**
     * Local database id used for DatabaseHelper.getCommunity, as opposed to the server id that
     * goes into the referral link.
     */
    private  int communityid;

    /** Used by the system to re-create the sheet; onAttach reads its values back from the arguments. */
    public ShareDialog() {
    }

    /**
     * number decides the path in shareMsg: an empty string shares without a recipient, while
     * anything else must be ten to fifteen digits. The values are kept in the arguments too.
     */
    public ShareDialog(Context context, String name, String number, String title , int communityid) {
        this.context1 = context;
        this.name = name;
        this.number = number;
        this.title = title;
        this.communityid=communityid;
        sharedPrefManager = new SharePref(context);
        // The keys written here must match the ones onAttach reads, since that bundle is the only
        // source of these values after the system re-creates the sheet.
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("number", number);
        args.putString("title", title);
        args.putInt("communityid", communityid);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_share, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rdg_language = view.findViewById(R.id.rdg_language);
        rdb_english = view.findViewById(R.id.rdb_english);
        rdb_marathi = view.findViewById(R.id.rdb_marathi);
        rdb_hindi = view.findViewById(R.id.rdb_hindi);
        tvName = view.findViewById(R.id.tvName);
        txtvReferral = view.findViewById(R.id.txtvReferral);
        whatsapp_w4b_share = view.findViewById(R.id.whatsapp_w4b_share);
        whatsapp_share = view.findViewById(R.id.whatsapp_share);
        txtvMsg = view.findViewById(R.id.txtvMsg);
        // Both share buttons route to onClick. The referral text is registered too but starts
        // hidden, and a click on any view other than the two share buttons builds the link and
        // then sends nothing.
        whatsapp_share.setOnClickListener(this);
        whatsapp_w4b_share.setOnClickListener(this);
        txtvReferral.setVisibility(View.GONE);
        txtvReferral.setOnClickListener(this);
        // name is already set here, because onAttach reads the arguments before the view is
        // created.
        tvName.setText(name);
    }

    @Override
    public void onClick(View view) {
        // A new helper is opened on every click, and the community is looked up by its local id. A
        // null result is handled below by dropping CommunityId from the link, leaving the group
        // link out and blanking the community name.
        DatabaseHelper databaseHelper = new DatabaseHelper(requireContext());
        Community curCommunity = databaseHelper.getCommunity(communityid);

        // 👇 Conditional Group Link
        String groupLinkText = "";
        String baseAppLink;

        if (curCommunity != null) {
            // The server id, not the local id used for the lookup, is what the link carries.
            int currentCommunityServerId = curCommunity.getServerId();
            baseAppLink = "https://play.google.com/store/apps/details?id=com.lanrano.alerto_sos&referrer=" +
                    "referral_code=" + sharedPrefManager.getRefLink()
                            .replace("https://referral.example/", "") +
                    "%26CommunityId=" + currentCommunityServerId;

            // A group link that is null, empty or "0" counts as none and leaves groupLinkText
            // empty.
            if (curCommunity.getGroup_link() != null && !curCommunity.getGroup_link().isEmpty() && !curCommunity.getGroup_link().equals("0")) {
                groupLinkText = " Join Whatsapp Group Using Link " + curCommunity.getGroup_link();
            }
        } else {
            // No community found, fallback to referral only
            baseAppLink = "https://play.google.com/store/apps/details?id=com.lanrano.alerto_sos&referrer=" +
                    "referral_code=" + sharedPrefManager.getRefLink()
                            .replace("https://referral.example/", "");
        }

        // The two branches below differ only in the app chosen in shareMsg and a few details of
        // the filled text.
        if (view == whatsapp_share) {

            // Stays empty if no language button is checked. With a number, shareMsg then rejects
            // it as empty; with an empty number, it is sent as empty text.
            String tempmsg = "";

            // Type 2 selects the school templates. getC_Type is a string, so it is parsed first;
            // any other type, or no community, uses the general templates.
            if (curCommunity != null && Integer.parseInt(curCommunity.getC_Type()) == 2) {
                if (rdb_hindi.isChecked()) {
                    tempmsg = NeedlySOSSchoolShareMessage.HINDI_SHARE_MSG_SCHOOL.getMessage();
                } else if (rdb_english.isChecked()) {
                    tempmsg = NeedlySOSSchoolShareMessage.ENGLISH_SHARE_MSG_SCHOOL.getMessage();
                } else if (rdb_marathi.isChecked()) {
                    tempmsg = NeedlySOSSchoolShareMessage.MARATHI_SHARE_MSG_SCHOOL.getMessage();
                }
            } else {
                if (rdb_hindi.isChecked()) {
                    tempmsg = NeedlySOSShareMessage.HINDI_SHARE_MSG.getMessage();
                } else if (rdb_english.isChecked()) {
                    tempmsg = NeedlySOSShareMessage.ENGLISH_SHARE_MSG.getMessage();
                } else if (rdb_marathi.isChecked()) {
                    tempmsg = NeedlySOSShareMessage.MARATHI_SHARE_MSG.getMessage();
                }
            }

            // The PN replacements run before any other placeholder is filled, so they apply to the
            // template alone and leave a "PN" inside the values inserted below as it is. With no
            // title, PN is simply removed.
            if (title != null && !title.isEmpty()) {
                if (rdb_hindi.isChecked()) {
                    tempmsg = tempmsg.replace("PN", "Alerto SOS ऐप मैंने " + title + " के संदर्भ से इंस्टॉल किया है।");
                } else if (rdb_english.isChecked()) {
                    tempmsg = tempmsg.replace("PN", "I have installed the Alerto SOS app with reference to " + title + " .");
                } else if (rdb_marathi.isChecked()) {
                    tempmsg = tempmsg.replace("PN", "Alerto SOS ॲप मी " + title + " यांच्या रेफ्रंस ने इंस्टॉल केले आहे. ");
                }
            } else {
                tempmsg = tempmsg.replace("PN", "");
            }

            // USER_NAME takes the logged-in user's name from preferences.
            tempmsg = tempmsg.replace("USER_NAME", sharedPrefManager.getUserLoginName());
            // The full referral link is added after the store link. The match for the group link
            // includes one newline on each side, so English "<link>\n\nGROUP_LINK\n\n *Alerto"
            // becomes "<link>\n\n *Alerto" with no group link, or "<link>\n Join Whatsapp Group
            // Using Link X\n *Alerto" with one. School templates have no GROUP_LINK, so the group
            // link never appears in them.
            tempmsg = tempmsg.replace("SHARE_LINK", baseAppLink + "\n Refer My Code " + sharedPrefManager.getRefLink())
                    .replace("\nGROUP_LINK\n", groupLinkText);

            // replace fills every occurrence, and some templates contain #community# twice; with
            // no community it is left blank.
            tempmsg = tempmsg.replace("#community#", curCommunity != null ? curCommunity.getName() : "");
            tempmsg = tempmsg.replace("EM_NAME", name);


            // 1 selects WhatsApp in shareMsg; any other value selects WhatsApp Business.
            shareMsg(context1, tempmsg, number, 1);

        } else if (view == whatsapp_w4b_share) {
            String tempmsg = "";

            if (curCommunity != null && Integer.parseInt(curCommunity.getC_Type()) == 2) {
                if (rdb_hindi.isChecked()) {
                    tempmsg = NeedlySOSSchoolShareMessage.HINDI_SHARE_MSG_SCHOOL.getMessage();
                } else if (rdb_english.isChecked()) {
                    tempmsg = NeedlySOSSchoolShareMessage.ENGLISH_SHARE_MSG_SCHOOL.getMessage();
                } else if (rdb_marathi.isChecked()) {
                    tempmsg = NeedlySOSSchoolShareMessage.MARATHI_SHARE_MSG_SCHOOL.getMessage();
                }
            } else {
                if (rdb_hindi.isChecked()) {
                    tempmsg = NeedlySOSShareMessage.HINDI_SHARE_MSG.getMessage();
                } else if (rdb_english.isChecked()) {
                    tempmsg = NeedlySOSShareMessage.ENGLISH_SHARE_MSG.getMessage();
                } else if (rdb_marathi.isChecked()) {
                    tempmsg = NeedlySOSShareMessage.MARATHI_SHARE_MSG.getMessage();
                }
            }

            // Same rule as the other button, using equals("") instead of isEmpty. The Marathi
            // phrase below spells ALERTO in capitals and has no closing full stop, so the two
            // buttons give slightly different Marathi text.
            if (title != null && !title.equals("")) {
                if (rdb_hindi.isChecked()) {
                    tempmsg = tempmsg.replace("PN", "Alerto SOS ऐप मैंने " + title + " के संदर्भ से इंस्टॉल किया है।");
                } else if (rdb_english.isChecked()) {
                    tempmsg = tempmsg.replace("PN", "I have installed the Alerto SOS app with reference to " + title + " .");
                } else if (rdb_marathi.isChecked()) {
                    tempmsg = tempmsg.replace("PN", "ALERTO SOS ॲप मी " + title + " यांच्या रेफ्रंस ने इंस्टॉल केले आहे");
                }
            } else {
                tempmsg = tempmsg.replace("PN", "");
            }

            tempmsg = tempmsg.replace("USER_NAME", sharedPrefManager.getUserLoginName());
            tempmsg = tempmsg.replace("SHARE_LINK", baseAppLink + "\n Refer My Code " + sharedPrefManager.getRefLink())
                    .replace("\nGROUP_LINK\n", groupLinkText);
            // EM_NAME is filled before #community# here, the reverse of the other branch; the
            // result differs only if one inserted value contains the other placeholder.
            tempmsg = tempmsg.replace("EM_NAME", name);
            tempmsg = tempmsg.replace("#community#", curCommunity != null ? curCommunity.getName() : "");


            // 2 sends to WhatsApp Business.
            shareMsg(context1, tempmsg, number, 2);
        }
    }

    /**
     * Chooses its path by number. An empty string sends the text with ACTION_SEND to the chosen
     * app, where the user picks the chat, and returns without calling the listener. Any other
     * number is checked and used to open a chat through the api.whatsapp.com send URL, and every
     * outcome of that path ends with exactly one onSendS call.
     */
    public void shareMsg(Context context, String msg, String number, int app) {
        final String APP_WHATSAPP = "WhatsApp";
        final String APP_WHATSAPP_PACKAGE = "com.whatsapp";
        String APP_WHATSAPP_BUSINESS_PACKAGE = "com.whatsapp.w4b";

        // The null check keeps a null number out of this branch, so it reaches the validation
        // below and is rejected there.
        if (number != null && number.isEmpty()) {
            Log.d("TAG", msg);
            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            whatsappIntent.setType("text/plain");
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, msg);
            try {
                // setPackage limits the intent to that one app. If it is not installed,
                // startActivity throws ActivityNotFoundException and the toast names the missing
                // app.
                if (app == 1) {
                    whatsappIntent.setPackage(APP_WHATSAPP_PACKAGE);
                } else {
                    whatsappIntent.setPackage(APP_WHATSAPP_BUSINESS_PACKAGE);
                }
                context.startActivity(whatsappIntent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(context, (app == 1 ? APP_WHATSAPP : "WhatsApp Business") + " not installed", Toast.LENGTH_SHORT).show();
            }
            return;
        }

// 1. Validate inputs
        if (context == null || msg == null || msg.trim().isEmpty() || number == null || number.trim().isEmpty()) {
            // A message or number made only of whitespace counts as empty here.
            Toast.makeText(context, "Message or number cannot be empty", Toast.LENGTH_SHORT).show();
            // ✅ Trigger callback even for invalid input
            if (mListener != null) {
                mListener.onSendS();
            }
            return;
        }

        // Only 10 to 15 ASCII digits pass, so a leading +, spaces or dashes fail. The untrimmed
        // value is tested, so surrounding spaces fail here even though the empty check above
        // trimmed them.
        if (!number.matches("\\d{10,15}")) { // Adjust pattern if needed
            Toast.makeText(context, "Invalid phone number format", Toast.LENGTH_SHORT).show();
            // ✅ Trigger callback even for invalid format
            if (mListener != null) {
                mListener.onSendS();
            }
            return;
        }

        try {
            // 2. Encode message
            String encodedMessage = URLEncoder.encode(msg, "UTF-8");
            // The prefix is placed before the number as given: 9876543210 becomes
            // phone=919876543210.
            String countryCode = "91"; // 🇮🇳 Change this based on your target country

            // 3. Build WhatsApp URL
            String whatsAppApiUrl = "https://api.whatsapp.com/send?phone=" + countryCode + number + "&text=" + encodedMessage;
            // URLEncoder uses form encoding, so spaces in the message become + and newlines become
            // %0A in the text parameter.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(whatsAppApiUrl));
            intent.setPackage(app == 1 ? APP_WHATSAPP_PACKAGE : APP_WHATSAPP_BUSINESS_PACKAGE);

            // 4. Launch WhatsApp
            try {
                // A missing app is caught here so the toast can name it; any other exception goes
                // to the outer catch.
                context.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(context, (app == 1 ? APP_WHATSAPP : "WhatsApp Business") + " not installed", Toast.LENGTH_SHORT).show();
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Toast.makeText(context, "Failed to encode message", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Unable to launch WhatsApp", Toast.LENGTH_SHORT).show();
        } finally {
            // ✅ Finally always trigger
            if (mListener != null) {
                // Runs after success and after every caught failure, so the host hears back once
                // per call on this path.
                mListener.onSendS();
            }
        }
    }


    /**
     * Set in onAttach from the attaching context; shareMsg checks it for null before each call.
     */
    private OnSend mListener;

    /**
     * Implemented by the context the sheet attaches to, to learn that shareMsg has finished a send
     * attempt with a number, whether it worked or not.
     */
    public interface OnSend {
        void onSendS();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // requireArguments throws IllegalStateException when no bundle is set, so the sheet works
        // only when made through the five-argument constructor or re-created by the system with
        // its saved arguments.
        Bundle args = requireArguments();
        context1 = context;
        name = args.getString("name");
        number = args.getString("number");
        title = args.getString("title");
        communityid = args.getInt("communityid");
        // Rebuilt from the attach context, replacing the store made in the constructor.
        sharedPrefManager = new SharePref(context);

        try {
            // The attaching context must implement OnSend; otherwise attaching fails with a
            // ClassCastException carrying a clearer message.
            mListener = (OnSend) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement bottom sheet listener");
        }
    }

    /**
     * General invitation texts, one per language. Each carries the USER_NAME, #community#,
     * SHARE_LINK and GROUP_LINK placeholders that onClick replaces, and text between asterisks is
     * shown in bold by WhatsApp.
     */
    public enum NeedlySOSShareMessage {

        // Hindi Message
        HINDI_SHARE_MSG("नमस्कार,  \n" + "मैं USER_NAME\n\n"
                + "मेरी नीचे दी गई लिंक पर क्लिक करके Alerto SOS ऐप डाउनलोड करें। इसमें दी गई पर्सनल सेफ्टी सुविधाएँ फ्री डाऊनलोड करें।\n"
                + "मैंने जो *#community#* बनाया है, उसमें अभी जुड़िए, ताकि आपातकालीन स्थिति में इस कम्युनिटी/ग्रुप से जुड़े सभी मेंबर्स को आप इमरजंसी वॉइस कॉल तुरंत ब्रॉडकास्ट कर सकते हो। यह कॉल सभी ग्रुप मेंबर्स को उनके मोबाइल पर बिना कॉल उठाए ही सीधे सुनाई देगा।\n"
                + "आप मेरे इस अलर्टो ग्रुप की इस विशेष सुविधा का लाभ बिल्कुल मुफ्त में ले सकते हैं। साथ ही इसमें दी गई पर्सनल सेफ्टी सुविधाओं का भी फायदा उठाइए।\n"
                + "अभी फ्री डाउनलोड करने के लिए इस लिंक\u00a0पर\u00a0क्लिक\u00a0करें\n" + "SHARE_LINK\n\n" + "GROUP_LINK\n\n"

                + " *Alerto SOS App*: आपकी सुरक्षा का विश्वसनीय साथी!\n\n"
                + "अब आपकी सुरक्षा एक क्लिक पर! *Alerto SOS* ऐप के जरिए पाएं अत्याधुनिक सुरक्षा सुविधाएं, जो आपकी कहीं भी और कभी भी देखभाल करेंगी।\n\n"
                + "ऐप की खास विशेषताएँ:\n\n"

                + "*1. 3 सेकंड में अपनी स्थिति भेजें*: सिर्फ एक क्लिक से अपने चार संरक्षकों/परिवार के सदस्यों को अपनी मौजूदा लोकेशन भेजें।\n"
                + "*2. आपातकालीन संदेश*: वॉल्यूम बटन दबाकर तुरंत आपातकालीन संदेश भेजें।\n"
                + "*3. अनधिकृत प्रयास पहचानें*: अगर कोई आपके फोन को अनलॉक करने की कोशिश करेगा, तो उसकी फोटो अपने आप कैद हो जाएगी।\n"
                + "*4. 112 पर सीधे कॉल करें*: आपातकालीन नंबर 112 पर कॉल करें और साथ ही अपने रिश्तेदारों को एसएमएस भेजें।\n"
                + "*5. सायरन बजाएं*: सायरन चालू करके अनजान व्यक्ति को भ्रमित करें और खतरे से बचें।\n"
                + "*6. अपने फोन का ट्रैकिंग*: आपातकालीन स्थिति में, आपके संरक्षक एक घंटे तक आपके फोन को ट्रैक कर सकेंगे।\n"
                + "*7. महाराष्ट्र के पुलिस स्टेशन की जानकारी*: तुरंत पुलिस स्टेशन की सूची और उनके संपर्क नंबर प्राप्त करें।\n\n"

                + "आपकी सुरक्षा अब आपके हाथ में है! Alerto SOS का उपयोग करें और संकट के समय तैयार रहें।"),

        // English Message
        ENGLISH_SHARE_MSG("Hello,  \n" + "I am USER_NAME\n\n"
                + "Click on the link below to download the *Alerto SOS* app. Download the personal safety features app free.\n"
                + "Join the *#community#* I have created, so that in case of an emergency, a voice call can be broadcast to all members of this community/group. This call will play automatically on their mobile phones without needing to be answered.\n\n"
                + "You can avail this special feature of my group absolutely free of cost. Additionally, take advantage of the personal safety features included.\n\n"
                + "Click on the link below to download\u00a0it\u00a0for\u00a0free:\n"
                + "SHARE_LINK\n\n" + "GROUP_LINK\n\n"

                + " *Alerto SOS App*: Your reliable safety companion!\n\n"
                + "Now your safety is just a click away! With the *Alerto SOS* app, get advanced safety features that will protect you anywhere and anytime.\n\n"
                + "Key Features of the App:\n\n"

                + "*1. Send your location in 3 seconds*: With just one click, send your current location to your four guardians/family members.\n"
                + "*2. Emergency message*: Send an emergency message instantly by pressing the volume button.\n"
                + "*3. Detect unauthorized attempts*: Automatically capture a photo of any unknown person trying to unlock your phone.\n"
                + "*4. Call 112 directly*: Make a call to emergency number 112 and simultaneously send an SMS to your relatives.\n"
                + "*5. Sound the siren*: Activate the siren to confuse an unknown person and avoid danger.\n"
                + "*6. Track your phone*: In an emergency, your guardians can track your phone for up to one hour.\n"
                + "*7. Police station information in Maharashtra*: Get a quick list of police stations and their contact numbers.\n\n"

                + "Your safety is now in your hands! Use Alerto SOS and stay prepared in times of crisis."),

        // Marathi Message
        MARATHI_SHARE_MSG("नमस्कार, \n" + "मी USER_NAME\n" + "माझ्या पुढील लिंक वर क्लिक करून *Alerto SOS* ॲप डाऊनलोड करा. त्यातील पर्सनल सेफ्टी सुविधा लगेच फ्री डाऊनलोड करा.\n" + "मी तयार केलेल्या *#community#* ला जॉईन करा, जेणेकरून या कम्युनिटी/ ग्रुप ला जॉईन असलेल्या सर्व मेंबर्स ना तुम्ही आपातकालीन स्थिती मध्ये व्हॉईस कॉल ब्रॉडकास्ट करू शकता. सर्वांना तो कॉल त्यांच्या मोबाईलवर फोन न उचलताही लगेच ऐकायला येईल. माझ्या ह्या ग्रुपच्या अशा विशेष सुविधेचा लाभ आपण निःशुल्क घेऊ शकता. सोबतच त्यातील पर्सनल सेफ्टी सुविधेचा सुद्धा लाभ घ्या. लगेच फ्री डाऊनलोड करण्यासाठी माझ्या ह्या लिंक वर क्लिक करा.\n"
                + "SHARE_LINK\n\n" + "GROUP_LINK\n" + " *Alerto SOS App*: तुमच्या सुरक्षिततेचा खात्रीशीर साथी!\n"
                + "आता तुमची सुरक्षा एका क्लिकवर! *Alerto SOS* ॲपने मिळवा अत्याधुनिक सुरक्षा सुविधा, जे तुमची काळजी घेईल कुठेही आणि कधीही.\n"
                + "ॲपची खास वैशिष्ट्ये:\n" + "*1. तुमची स्थिती 3 सेकंदांत पाठवा*: फक्त एका क्लिकने तुमचे चार संरक्षकांना/घरातील लोकांना तुमचे सध्याचे स्थान पाठवा.\n"
                + "*2. आपत्कालीन संदेश*: फक्त आवाज कमी-जास्त करणाऱ्या बटणावर (Volume button) क्लिक करून, आपत्कालीन संदेश पाठवा.\n"
                + "*3. अनाधिकृत प्रयत्न ओळखा*: तुमचा फोन अनलॉक करण्याचा प्रयत्न करणाऱ्या अज्ञात व्यक्तीचा फोटो आपोआप कैद करा.\n"
                + "*4. 112 वर थेट कॉल करा*: आपत्कालीन क्रमांक 112 वर कॉल करा आणि त्याचवेळी तुमच्या नातेवाईकांना एसएमएस पाठवा.\n"
                + "*5. सायरन वाजवा*: सायरन चालू करून अज्ञात व्यक्तीला गोंधळात पाडा आणि धोका टाळा.\n"
                + "*6. तुमच्या फोनचे ट्रॅकिंग*: आपत्कालीन स्थितीत एक तासासाठी तुमचा फोन तुमच्या संरक्षकांना ट्रॅक करण्याची सुविधा.\n"
                + "*7. महाराष्ट्रातील पोलिस स्टेशन माहिती*: पोलिस स्टेशनची यादी आणि त्यांचे संपर्क क्रमांक त्वरित मिळवा.\n"
                + "तुमची सुरक्षितता आता तुमच्या हातात! Alerto SOS वापरा आणि संकटाच्या वेळी सज्ज राहा");

        /**
         * Raw template with its placeholders in place. String.replace in onClick returns new
         * strings, so the constant itself never changes.
         */
        private final String message;

        NeedlySOSShareMessage(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Templates used when the community's type is 2. They carry USER_NAME, #community# and
     * SHARE_LINK but no GROUP_LINK.
     */
    public enum NeedlySOSSchoolShareMessage {

        // Hindi Message
        HINDI_SHARE_MSG_SCHOOL("नमस्कार,\n" +
                "मैं USER_NAME,\n" +
                "*#community#* के सभी अभिभावकों के लिए *Alerto SOS* ऐप में एक कम्युनिटी बनाई गई है।\n\n" +
                "कृपया नीचे दिए गए लिंक पर क्लिक करके Alerto SOS ऐप डाउनलोड करें:\n" +
                "SHARE_LINK\n\n" +
                "मेरे द्वारा बनाई गई *#community#* कम्युनिटी को जॉइन करें।\n" +
                "इसके माध्यम से आपको निम्न सुविधाएं मिलेंगी:\n\n" +
                "1. आपके बच्चे और उसके बैग की सुरक्षा के लिए QR कोड बनाया गया है, जिससे इमरजेंसी मैसेज और वीडियो कॉल प्राप्त होंगे।\n\n" +
                "2. इस स्कूल कम्युनिटी के सभी सदस्यों को आपातकालीन स्थिति में वॉइस कॉल ब्रॉडकास्ट करने के लिए.\n\n" +
                "📲 *Alerto SOS App:* सभी की सुरक्षा का भरोसेमंद साथी!\n\n" +
                "साथ ही ऐप में निम्न सुरक्षा फीचर्स का उपयोग करें:\n\n" +
                "1. व्यक्तिगत सुरक्षा\n" +
                "2. परिवार की सुरक्षा\n\n" +
                "3. बच्चों की ऑनलाइन सुरक्षा\n\n" +
                "4. हाउसिंग सोसायटी/वार्ड/गांव की सुरक्षा\n\n" +
                "5. मोबाइल खोने से सुरक्षा\n\n" +
                "ऐप इंस्टॉल करते समय किसी भी प्रकार की समस्या हो तो मुझे कॉल करें.\n"),

        // English Message
        ENGLISH_SHARE_MSG_SCHOOL("Hello,\n" + "I am USER_NAME,/n\n" + "A community for all parents of *#community#* has been created on the Alerto SOS app.\n\n"
                + "Please click the link below to download the Alerto SOS app:\n" + "SHARE_LINK\n\n"
                + "Join the *#community#* community created by me.\n" + "Through this, you will get the following benefits:\n\n" + "1. A QR code has been created for the safety of your child and their school bag, to receive emergency messages and video calls.\n\n"
                + "2. To broadcast voice calls to all members of this school community during emergencies.\n\n" + "📲 *Alerto SOS App:* A reliable companion for everyone\u2019s safety!\n\n"
                + "Also, try using the following safety features in the app:\n\n" + "1. Personal safety\n\n" + "2. Family safety\n\n" + "3. Children's online safety\n\n"
                + "4. Safety for housing society/ward/village\n\n" + "5. Protection from mobile loss\n\n"
                + "If you face any issues while installing the app, please call me.\n"),

        // Marathi Message
        MARATHI_SHARE_MSG_SCHOOL("नमस्कार, \n" + "मी USER_NAME,\n" + "आपल्या *#community#* शाळेची सर्व पालकांची एक कम्युनिटी Alerto SOS अँप मध्ये तयार करण्यात आली आहे. \n"
                + "पुढील लिंक वर क्लिक करून Alerto SOS  ॲप डाऊनलोड करा. \n" + "SHARE_LINK\n\n"
                + "मी तयार केलेल्या *#community#* ला जॉईन करा, त्याद्वारे पुढील सुविधा मिळतील.\n"
                + "1. आपल्या पाल्याच्या व त्याच्या बॅग च्या सेफ्टी करिता QR कोड तयार करण्यात आला आहे, त्या संदर्भातील इमरजन्शी संदेश व व्हिडिओ कॉल मिळविण्यासाठी.\n"
                + "2. शाळेच्या या कम्युनिटी ला जॉईन असलेल्या सर्व मेंबर्स ना आपातकालीन स्थिती मध्ये व्हॉईस कॉल ब्रॉडकास्ट करन्यासाठी.\n"
                + " \n" + " Alerto SOS App: सर्वांच्या सुरक्षिततेचा खात्रीशीर साथी!\n\n"
                + "सोबतच त्या अँप मधील पुढील सुरक्षा मुद्दे वापरून बघा. \n" + "1. व्यक्तिगत सुरक्षा\n" + "2. कुटुंबाची सुरक्षा\n"
                + "3. मुलांची ऑनलाईन दुनियेतील सुरक्षा\n" + "4. हाउसिंग सोसायटी/वॉर्ड /गावातील  सर्वांची सुरक्षा\n"
                + "5. मोबाईल हरविण्यापासून ची सुरक्षा\n" + "\n" + "अँप इंस्टॉल करतांना कोठेही अडचण गेल्यास मला कॉल करा");
        private final String message;

        NeedlySOSSchoolShareMessage(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
