/*
 * Holds app-wide constants as static finals: short numeric codes, key names for stored or passed
 * values, per-language help codes and video addresses, language codes, role codes, a request code
 * and two share-message templates. Nothing here has behaviour. Every String and primitive is a
 * compile-time constant, so the compiler copies its value into each class that reads it, and a
 * changed value only reaches those classes once they are recompiled too.
 */
package com.lanrano.alerto_sos.childSafety;

public class OtherConstants {

    /**
     * Codes are decimal digits held as Strings, so they match only against other Strings. The same
     * digits recur across the groups below ("1" is also NOTIFICATION_SENT, USAGE_STATE,
     * HELP_ENGLISH and PARENT_ROLE), so a bare value only has meaning within the group it is read
     * in.
     */
    public static final String CAPTURED_URL ="1";
    public static final String BLOCKED_URL ="2";
    public static final String WHATSAPP_WEB ="3";
    public static final String YOUTUBE_URL ="4";
    public static final String ADD_CHILD ="4";
    public static final String BROWSER_HISTORY ="5";
    public static final String STUDENT_SECURITY ="5";
    public static final String GELLORY ="6";
    public static final String SHARE ="7";
    public static final String SITE_MANG ="8";
    public static final String RECHARGE_WALLET ="10";
    public static final String ALARM ="11";
    public static final String MOBILESECURITY ="15";
    public static final String JOIN_TO_PARENT ="16";
    public static final String CHILD_SETTING ="17";
    public static final String SET_PASSWORD ="18";
    public static final String YOUTUBE_HISTORY ="19";
    public static final String CHAT_HISTORY ="20";
    public static final String SHORTS_BLOCK ="21";

    /**
     * These two are readable labels rather than codes, and they are matched character for
     * character, including any spaces.
     */
    public static final String CHILD_APP_CONTROL =" App Control Changes";
    public static final String CHILD_SITE_CONTROL ="Site Control Changes";
    public static final String NOTIFICATION_SENT ="1";

    /**
     * A separate code series from the one above; the numbers overlap with it and are not
     * comparable across the two.
     */
    public static final String USAGE_STATE ="1";
    public static final String BATTERY_STATUS ="9";
    /**
     * KEY_LANGUAGE names the stored setting, while the HELP_ values are the per-language codes
     * that go with it, running "1" to "4" for English, Hindi, Marathi and Gujarati.
     */
    public static final String KEY_LANGUAGE = "app_language";
    public static final String HELP_ENGLISH = "1";
    public static final String HELP_HINDI = "2";
    public static final String HELP_MARATHI = "3";
    public static final String HELP_GUJARATI = "4";


    /**
     * KEY_YOUTUBE_URL names the setting, and each YT_ value is the video address for one language.
     * The English one uses a YouTube watch address, while the other three use a Drive preview
     * address.
     */
    public static final String KEY_YOUTUBE_URL = "youtube_url";
    public static final String YT_ENGLISH = "https://www.youtube.com/watch?v=YOUR_YOUTUBE_VIDEO_ID";
    public static final String YT_MARATHI = "https://drive.google.com/uc?export=preview&id=YOUR_MARATHI_ID";
    public static final String YT_HINDI = "https://drive.google.com/uc?export=preview&id=YOUR_HINDI_ID";
    public static final String YT_GUJARATI = "https://drive.google.com/uc?export=preview&id=YOUR_GUJARATI_ID";
    /**
     * Two-letter ISO 639-1 codes, the form that java.util.Locale accepts for English, Marathi,
     * Gujarati and Hindi.
     */
    public static final String LANG_ENGLISH = "en";
    public static final String LANG_MARATHI = "mr";
    public static final String LANG_GUJARATI = "gu";
    public static final String LANG_HINDI = "hi";
    /**
     * Lower-case key names for values passed between screens or stored, kept apart from the
     * numeric codes so a key is never mistaken for a code.
     */
    public static final String CHILD_ID = "child_id";
    public static final String LOCAL_ID = "local_id";
    public static final String CAPTURED_URL_ = "captured_url";
    public static final String BROWSED_TYPE = "browsed_type";
    public static final String FROM_DATE = "from_date";
    public static final String TO_DATE = "to_date";
    public static final String ENCRYPTION_KEY = "YOUR_ENCRYPTION_KEY";
    public static final String SUPPORT_NO ="5550100123";
    /**
     * Role codes that tell a parent account ("1") from a student account ("2").
     */
    public static final String PARENT_ROLE ="1";
    public static final String STUDENT_ROLE ="2";

    /**
     * Equal to the root package of these classes.
     */
    public static final String PACKAGE_NAME ="com.lanrano.alerto_sos";

    /**
     * The int request code and the long and int values below are plain numbers, unlike the String
     * codes above.
     */
    public static final int REQUEST_CODE_REQUEST_WEBINAR = 117;
    public static final long FREE_TRIAL = 7;

    public static final int RECHARGE_DESTINATION = 1;


    /**
     * Share-message template for English. The text block drops the four spaces of indentation that
     * all its lines share, and because the closing quotes follow the last line there is no
     * trailing newline. The bracketed tokens for name and app link are left in the text as
     * written.
     */
    public static final String MESSAGE = """
    🙏🏻 Hello, Myself [First Name] [Last Name]
    
    🦢 Here is the link to my app:
    [App Link]
    
    By using this link to install the Alerto SOS app, you will get access to the following services:
    
    👉🏻 Key Features included:
    
    🔐 Emergency SOS with One-Click Activation
    🧭 Live Guardian Tracking for 1 Hour
    📸 Intruder Photo Detection
    📲 Remote Siren for Lost or Stolen Phones
    🌍 Live GPS Phone Tracking
    📤 SIM Card Change Notification
    ⛔ Block Addictive Reels & Shorts
    📍 Real-Time Location Monitoring
    📊 App Usage Insights
    ⏳ Set App Time Limits & Restrictions
    🌐 Browser History Oversight
    🚫 Block Unsafe Websites
    🔋 Monitor Child’s Phone Battery
    ⏰ Set Remote Alarms
    🤝 Create Safer Communities with Emergency Networks
    
    You’ll get the benefits of all these features combined in a single app!
    
    📞 You can also contact an Alerto SOS team member for technical support.
    
    🙏 Thank you!
    Your Well-wisher,
    [First Name] [Last Name]""";
    /**
     * Hindi version of MESSAGE with the same feature list in the same order and the same bracketed
     * tokens, but with no blank lines between sections.
     */
    public static final String MESSAGE_HINDI = """
    🙏🏻 नमस्कार, मैं [First Name] [Last Name] हूँ
    🦢 यहाँ मेरे ऐप का लिंक है:
    [App Link]
    इस लिंक का उपयोग करके Alerto SOS ऐप इंस्टॉल करने से आपको निम्नलिखित सेवाओं का लाभ मिलेगा:
    👉🏻 मुख्य विशेषताएं शामिल हैं:
    🔐 वन-क्लिक एक्टिवेशन के साथ इमरजेंसी SOS
    🧭 1 घंटे के लिए लाइव गार्जियन ट्रैकिंग
    📸 घुसपैठिए की फोटो पहचान
    📲 खोए या चोरी हुए फोन के लिए रिमोट सायरन
    🌍 लाइव GPS फोन ट्रैकिंग
    📤 SIM कार्ड बदलने की सूचना
    ⛔ नशे की लत वाले रील्स और शॉर्ट्स को ब्लॉक करें
    📍 रियल-टाइम लोकेशन मॉनिटरिंग
    📊 ऐप उपयोग की जानकारी
    ⏳ ऐप के समय की सीमा और प्रतिबंध सेट करें
    🌐 ब्राउज़र हिस्ट्री देखरेख
    🚫 असुरक्षित वेबसाइटों को ब्लॉक करें
    🔋 बच्चे के फोन की बैटरी की निगरानी करें
    ⏰ रिमोट अलार्म सेट करें
    🤝 आपातकालीन नेटवर्क के साथ सुरक्षित समुदाय बनाएं
    आपको इन सभी सुविधाओं का लाभ एक ही ऐप में मिलेगा!
    📞 तकनीकी सहायता के लिए आप Alerto SOS टीम के सदस्य से भी संपर्क कर सकते हैं।
    🙏 धन्यवाद!
    आपका शुभचिंतक,
    [First Name] [Last Name]""";
}
