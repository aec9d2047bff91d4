/*
 * Holds the app's shared constants: string keys and status words, numeric codes, and groups of
 * parallel lists that describe help entries, which are phone helplines and web tools. Within a
 * group, position i in the title list, the number or URL list, the drawable list, the type list
 * and each language's description list all describe one entry, so every list in a group must keep
 * the same length and order. The combined group has fifteen entries (ten numbers, then five URLs),
 * the toll-free group has the ten numbers, and the URL and "New" groups have the five URLs. Two
 * static methods map a language code to a video title and a server id, and fall back to English
 * for any other code. Every list is built with List.of, so it is unmodifiable and rejects null
 * elements when the class loads.
 */
package com.lanrano.alerto_sos.Utility;

import com.lanrano.alerto_sos.R;

import java.util.List;

/**
 * Only static members and two nested listener interfaces; nothing here holds per-instance state,
 * so members are reached through the class name.
 */
public class Constants {
  /**
   * Stored as a String, so compare it with equals; an int 1235 would never match it.
   */
  public static final String RECHARGE_HELP = "1235";

  public static final String HELP_TO_EXAPND = "help_to_expand";
  public static final String EDIT = "edit";

  public static final String PICK_LAT_LONG = "lat_long";
  public static final int REQUEST_CONTACT_CAPTURE = 1547;
  /**
   * Same value as CHILD_SAFETY below, so a comparison against either one also matches the other.
   */
  public static final String STUDENT_SECURITY = "5";

  /**
   * The server ids of the registration help videos, one per language, as getVideoServerId
   * returns them.
   */
  public static final String SERVER_ID_MARATHI = "4764";
  public static final String SERVER_ID_HINDI = "4765";
  public static final String SERVER_ID_ENGLISH = "4766";
  public static final String SERVER_ID_GUJARATI = "4767";

  /**
   * The language help ids are the strings "0", "1" and "2" and must be compared with equals;
   * REGISTRATION_HELP_ID is a separate value outside that run.
   */
  public static final String MARATHI_HELP_ID = "0";
  public static final String HINDI_HELP_ID = "1";
  public static final String ENGLISH_HELP_ID = "2";
  public static final String REGISTRATION_HELP_ID = "3692";

  /**
   * The period codes are distinct but not ordered by length: ADD_MONTH (2) sits between one year
   * (1) and two years (3), so test them by equality, never by greater-than or less-than.
   */
  public static final int ADD_ONE_YEAR = 1;
  public static final int ADD_MONTH = 2;
  public static final int ADD_TWO_YEAR = 3;
  public static final int ADD_THREE_YEAR = 4;

  public static final String CAMERA = "camera";
  public static final String SIM = "sim";

  /**
   * Lowercase, unlike SUCCESS_STATUS ("SUCCESS"); String.equals is case-sensitive, so the two
   * never match each other without equalsIgnoreCase.
   */
  public final static String SUCCESS = "success";
  public static final String FAILED = "failed";

  /**
   * A pair of flag strings; a value that is neither of them counts as neither done nor not done,
   * so a check should test for the one it wants explicitly.
   */
  public final static  String YES_DONE="done";
  public final static  String NOT_DONE="not_done";

  /**
   * String keys for stored or passed values; each must stay distinct from every other key used in
   * the same store, or one value would overwrite another.
   */
  public static final String PURCHAGE_TYPE = "purchage_type";
  public static final String PURCHAGE_PERIOD = "purchage_period";
  public static final String SIMDETECTCOUNT = "SimDetectCount";
  public static final String PROJCTNAME = "Needly";

  public static final String SHORTLINK = "https://dpl.ink/alertosos";

  /**
   * A String "0", while UPLOADDED below is the int 0; a String and an Integer are never equal, so
   * code must compare each against a value of its own type.
   */
  public static final String NOT_UPLOADDED = "0";
  public static final int LIFETIME_YEAR_ONE = 400;
  public static final int ONE_YEAR_ONE = 3650;

  // The lists below are parallel: the same index describes the same helpline entry.
  public static final List<String> emergency = List.of(
          "100",
          "104",
          "108",
          "1091",
          "1098",
          "1930",
          "102",
          "1033",
          "139",
          "101",
          "https://citizen.mahapolice.gov.in/Citizen/MH/MobileMissingForm.aspx",
          "https://transparencyreport.google.com/safe-browsing/search",
          "https://www.virustotal.com/gui/home/upload",
          "https://tafcop.sancharsaathi.gov.in/telecomUser",
          "https://ceir.sancharsaathi.gov.in/Request/CeirUserBlockRequestDirect.jsp");

  /**
   * Same five URLs in the same order as entries 10 to 14 of emergency and as emergency_urls; it
   * pairs with titleNew, emergency_imgs_new, descriptionNew and typesNEW.
   */
  public static final List<String> emergencyNew = List.of(

          "https://citizen.mahapolice.gov.in/Citizen/MH/MobileMissingForm.aspx",
          "https://transparencyreport.google.com/safe-browsing/search",
          "https://www.virustotal.com/gui/home/upload",
          "https://tafcop.sancharsaathi.gov.in/telecomUser",
          "https://ceir.sancharsaathi.gov.in/Request/CeirUserBlockRequestDirect.jsp");

  /**
   * The first ten titles are the dial numbers themselves, matching emergency 0 to 9; from index 10
   * on, a title names the web tool whose URL sits at the same index in emergency.
   */
  public static final List<String> title = List.of(
          "100",
          "104",
          "108",
          "1091",
          "1098",
          "1930",
          "102",
          "1033",
          "139",
          "101",
      "Stolen Mobile FIR",
      "Safe Link Checker",
      "Unsafe File Checker",
      "Know your mobile Connection",
      "Block/Unblock Stolen Device");

  /**
   * Equal to title entries 10 to 14 and to title_url; reordering one list without the others would
   * pair a title with the wrong URL.
   */
  public static final List<String> titleNew = List.of(
      "Stolen Mobile FIR",
      "Safe Link Checker",
      "Unsafe File Checker",
      "Know your mobile Connection",
      "Block/Unblock Stolen Device");

  /**
   * Fifteen drawable ids, parallel to emergency; R.drawable values are generated at build time and
   * can change between builds, so store the index, never the id itself.
   */
  public static final List<Integer> emergency_imgs = List.of(
          R.drawable.img_help_1,
          R.drawable.img_help_2,
          R.drawable.img_help_3,
          R.drawable.img_help_4,
          R.drawable.img_help_5,
          R.drawable.img_help_6,
          R.drawable.img_help_10,
          R.drawable.img_help_11,
          R.drawable.img_help_31,
          R.drawable.img_help_61,
          R.drawable.stolen_mob,
          R.drawable.safe_link,
          R.drawable.img_help_12,
          R.drawable.my_mob,
          R.drawable.block_stolen
  );

  /**
   * The same drawables as the last five of emergency_imgs, unlike emergency_imgs_url, which uses a
   * different icon set for the same five tools.
   */
  public static final List<Integer> emergency_imgs_new = List.of(

      R.drawable.stolen_mob,
      R.drawable.safe_link,
      R.drawable.img_help_12,
      R.drawable.my_mob,
      R.drawable.block_stolen
  );


  public static final List<String> description = List.of(
          "In India, 100 is the police emergency service number. You can call this number to seek police assistance in any emergency situation.",
          "104 is a number used in India for health-related information and advice. By calling this helpline, people can receive medical advice, health service information, and guidance related to mental health.",
          "108 is the emergency medical service and ambulance service number in India. You can call this number to get ambulance services for immediate medical assistance.",
          "1091 is a helpline number for women in India. It is a 24x7 helpline for women's safety and assistance. Women can call this number in distress or emergency situations to receive immediate help.",
          "1098 is the number for the child helpline in India. It is a 24x7 service to help children in need. If a child is in distress or requires assistance, they can call this helpline for immediate help.",
          "1930 is the emergency helpline number in India for complaints related to cyber fraud and financial scams. You can contact this helpline to report cybercrime and related frauds.",
          "In India, the 102 number is used for ambulance services. This number connects callers to medical assistance for transporting patients to hospitals during medical emergencies, accidents, or other health crises.\n" +
                  "By calling this number, you can avail ambulance services and medical assistance.\n",
          "The 1033 helpline is a toll-free number that provides 24/7 assistance to road users on National Highways in India.\n" +
                  "The helpline can be used for a variety of issues, including roadside assistance: For vehicle breakdowns or road crashes on national highways.\n" +
                  "\n" +
                  "The 1033 helpline is integrated with other highway operations facilities, such as toll plaza ambulances, patrol vehicles, and cranes. The helpline also offers multi-lingual\u00a0support.",
          "139 is a helpline number for Indian Railways. It provides services and information related to train schedules, reservations, PNR status, and other railway-related services.",
          "101 is the helpline number for fire services (Fire Brigade). You can call this number in case of fire emergencies to get assistance.",
      "This allows you to file an online FIR for your lost mobile from home. You will immediately receive the complaint registration number via SMS and email.",
      "Here, you can check if a link is safe before opening it.\n",
      "You can verify if a suspicious PDF file is safe before downloading it.\n",
      "You can check how many SIM cards are active in your name and even deactivate any SIM you are not using.\n",
      "You can block your mobile device if it's lost and reactivate it if found."
  );

  /**
   * Same text as description entries 10 to 14, trailing newlines included, and identical to
   * description_url.
   */
  public static final List<String> descriptionNew = List.of(
      "This allows you to file an online FIR for your lost mobile from home. You will immediately receive the complaint registration number via SMS and email.",
      "Here, you can check if a link is safe before opening it.\n",
      "You can verify if a suspicious PDF file is safe before downloading it.\n",
      "You can check how many SIM cards are active in your name and even deactivate any SIM you are not using.\n",
      "You can block your mobile device if it's lost and reactivate it if found."
  );

  /**
   * The same fifteen entries as description with the embedded line breaks removed, so each entry
   * is one paragraph; it lines up entry for entry with the Hindi and Marathi lists that follow.
   */
  public static final List<String> DESCRIPTIONS_ENGLISH = List.of(
          "In India, 100 is the police emergency service number. You can call this number to seek police assistance in any emergency situation.",
          "104 is a number used in India for health-related information and advice. By calling this helpline, people can receive medical advice, health service information, and guidance related to mental health.",
          "108 is the emergency medical service and ambulance service number in India. You can call this number to get ambulance services for immediate medical assistance.",
          "1091 is a helpline number for women in India. It is a 24x7 helpline for women's safety and assistance. Women can call this number in distress or emergency situations to receive immediate help.",
          "1098 is the number for the child helpline in India. It is a 24x7 service to help children in need. If a child is in distress or requires assistance, they can call this helpline for immediate help.",
          "1930 is the emergency helpline number in India for complaints related to cyber fraud and financial scams. You can contact this helpline to report cybercrime and related frauds.",
          "In India, the 102 number is used for ambulance services. This number connects callers to medical assistance for transporting patients to hospitals during medical emergencies, accidents, or other health crises. By calling this number, you can avail ambulance services and medical assistance.",
          "The 1033 helpline is a toll-free number that provides 24x7 assistance to road users on National Highways in India. The helpline can be used for a variety of issues, including roadside assistance for vehicle breakdowns or road crashes on national highways. The 1033 helpline is integrated with other highway operations facilities, such as toll plaza ambulance, patrol vehicles, and cranes. The helpline also offers multi-lingual support.",
          "139 is a helpline number for Indian Railways. It provides services and information related to train schedules, reservations, PNR status, and other railway-related services.",
          "101 is the helpline number for fire services (Fire Brigade). You can call this number in case of fire emergencies to get assistance.",
      "This allows you to file an online FIR for your lost mobile from home. You will immediately receive the complaint registration number via SMS and email.",
      "Here, you can check if a link is safe before opening it.",
      "You can verify if a suspicious PDF file is safe before downloading it.",
      "You can check how many SIM cards are active in your name and even deactivate any SIM you are not using.",
      "You can block your mobile device if it's lost and reactivate it if found."
  );

  /**
   * Hindi text, fifteen entries in the same order as DESCRIPTIONS_ENGLISH; inserting or dropping
   * one entry shifts every later description onto the wrong helpline.
   */
  public static final List<String> DESCRIPTIONS_HINDI = List.of(
          "भारत में, 100 पुलिस आपातकालीन सेवा नंबर है। आप किसी भी आपात स्थिति में पुलिस सहायता के लिए इस नंबर पर कॉल कर सकते हैं।",
          "104 भारत में स्वास्थ्य संबंधी जानकारी और सलाह के लिए उपयोग किया जाता है। इस हेल्पलाइन पर कॉल करके लोग चिकित्सा सलाह, स्वास्थ्य सेवा की जानकारी और मानसिक स्वास्थ्य से संबंधित मार्गदर्शन प्राप्त कर सकते हैं।",
          "108 भारत में आपातकालीन चिकित्सा सेवा और एम्बुलेंस सेवा नंबर है। आप तत्काल चिकित्सा सहायता के लिए इस नंबर पर कॉल कर सकते हैं।",
          "1091 भारत में महिलाओं के लिए एक हेल्पलाइन नंबर है। यह महिलाओं की सुरक्षा और सहायता के लिए 24x7 हेल्पलाइन है। महिलाएं आपातकालीन या संकट की स्थिति में इस नंबर पर कॉल करके तुरंत मदद प्राप्त कर सकती हैं।",
          "1098 भारत में चाइल्ड हेल्पलाइन के लिए नंबर है। यह बच्चों की मदद के लिए 24x7 सेवा है। यदि कोई बच्चा संकट में है या उसे सहायता की आवश्यकता है, तो वह इस हेल्पलाइन पर कॉल कर सकता है।",
          "1930 भारत में साइबर धोखाधड़ी और वित्तीय घोटालों से संबंधित शिकायतों के लिए आपातकालीन हेल्पलाइन नंबर है। आप साइबर अपराध और संबंधित धोखाधड़ी की रिपोर्ट करने के लिए इस हेल्पलाइन से संपर्क कर सकते हैं।",
          "भारत में, 102 नंबर एम्बुलेंस सेवाओं के लिए उपयोग किया जाता है। यह नंबर मरीजों को आपातकालीन परिस्थितियों, दुर्घटनाओं या अन्य स्वास्थ्य संकटों के दौरान अस्पताल पहुंचाने के लिए चिकित्सा सहायता से जोड़ता है। इस नंबर पर कॉल करके आप एम्बुलेंस सेवाएं और चिकित्सा सहायता प्राप्त कर सकते हैं।",
          "1033 हेल्पलाइन एक टोल-फ्री नंबर है जो भारत में राष्ट्रीय राजमार्गों पर सड़क उपयोगकर्ताओं को 24x7 सहायता प्रदान करता है। इस हेल्पलाइन का उपयोग वाहन खराबी या दुर्घटना जैसी कई समस्याओं के लिए किया जा सकता है। 1033 हेल्पलाइन टोल प्लाजा एम्बुलेंस, पेट्रोल वाहन और क्रेन जैसी अन्य सुविधाओं से जुड़ी हुई है और यह बहुभाषीय सहायता भी प्रदान करती है।",
          "139 भारतीय रेलवे के लिए एक हेल्पलाइन नंबर है। यह ट्रेन के समय, आरक्षण, पीएनआर स्थिति और अन्य रेलवे सेवाओं से संबंधित जानकारी प्रदान करता है।",
          "101 अग्निशमन सेवाओं (फायर ब्रिगेड) के लिए हेल्पलाइन नंबर है। आग लगने की स्थिति में सहायता प्राप्त करने के लिए आप इस नंबर पर कॉल कर सकते हैं।",
      "इसका उपयोग करके आप अपना खोया हुआ मोबाइल घर बैठे ऑनलाइन FIR के माध्यम से दर्ज कर सकते हैं। आपको तुरंत SMS और ई-मेल के जरिए शिकायत पंजीकरण नंबर प्राप्त होगा।",
      "यहां आप किसी लिंक को खोलने से पहले उसकी सुरक्षा की जांच कर सकते हैं।",
      "आप संदिग्ध PDF फाइल को डाउनलोड करने से पहले उसकी सुरक्षा की पुष्टि कर सकते हैं।",
      "आप यह देख सकते हैं कि आपके नाम पर कितने सिम कार्ड सक्रिय हैं और यदि कोई सिम आप उपयोग नहीं कर रहे हैं, तो उसे बंद कर सकते हैं।",
      "अगर आपका मोबाइल खो गया है तो आप उसे ब्लॉक कर सकते हैं, और मिलने पर फिर से सक्रिय कर सकते हैं।"
  );

  public static final List<String> DESCRIPTIONS_MARATHI = List.of(
          "भारतात, 100 हा पोलीस आपत्कालीन सेवा क्रमांक आहे. कोणत्याही आपत्कालीन परिस्थितीत पोलीस मदतीसाठी तुम्ही या क्रमांकावर कॉल करू शकता.",
          "104 हा भारतात आरोग्यविषयक माहिती आणि सल्ल्यासाठी वापरण्यात येणारा क्रमांक आहे. या हेल्पलाइनवर कॉल करून लोक वैद्यकीय सल्ला, आरोग्य सेवा माहिती आणि मानसिक आरोग्याशी संबंधित मार्गदर्शन मिळवू शकतात.",
          "108 हा भारतातील आपत्कालीन वैद्यकीय सेवा आणि रुग्णवाहिका सेवा क्रमांक आहे. तात्काळ वैद्यकीय मदतीसाठी तुम्ही या क्रमांकावर कॉल करू शकता.",
          "1091 हा भारतातील महिलांसाठी हेल्पलाइन क्रमांक आहे. हा महिलांच्या सुरक्षेसाठी 24x7 कार्यरत असतो. संकटग्रस्त किंवा आपत्कालीन परिस्थितीत महिलांनी या क्रमांकावर कॉल करून तात्काळ मदत मिळवू शकते.",
          "1098 हा भारतातील बाल हेल्पलाइनसाठीचा क्रमांक आहे. ही सेवा मुलांना मदतीसाठी 24x7 उपलब्ध आहे. एखादे मूल संकटात असेल किंवा मदतीची गरज असेल, तर या हेल्पलाइनवर कॉल करून तात्काळ मदत मिळवू शकते.",
          "1930 हा भारतातील सायबर फसवणूक आणि आर्थिक घोटाळ्यांशी संबंधित तक्रारींसाठीचा आपत्कालीन हेल्पलाइन क्रमांक आहे. सायबर गुन्हे व संबंधित फसवणूक यांची तक्रार करण्यासाठी तुम्ही या हेल्पलाइनशी संपर्क साधू शकता.",
          "भारतात, 102 क्रमांक रुग्णवाहिका सेवांसाठी वापरला जातो. या क्रमांकावर कॉल केल्यास वैद्यकीय आपत्कालीन स्थिती, अपघात किंवा अन्य आरोग्य संकटांमध्ये रुग्णांना रुग्णालयात पोहोचवण्यासाठी वैद्यकीय मदत मिळते. या क्रमांकावर कॉल करून तुम्ही रुग्णवाहिका सेवा व वैद्यकीय मदत मिळवू शकता.",
          "1033 ही हेल्पलाइन टोल-फ्री क्रमांक आहे जी भारतातील राष्ट्रीय महामार्गांवर रस्त्याचा वापर करणाऱ्यांना 24x7 मदत पुरवते. ही हेल्पलाइन वाहन बिघाड किंवा अपघात यांसारख्या विविध समस्यांसाठी वापरता येते. 1033 ही हेल्पलाइन टोल प्लाझा अ\u200dॅम्ब्युलन्स, गस्त वाहनं आणि क्रेन यांसारख्या महामार्ग संचालन सुविधांशी जोडलेली आहे आणि बहुभाषिक सहाय्यही देते.",
          "139 हा भारतीय रेल्वेसाठी हेल्पलाइन क्रमांक आहे. ट्रेन वेळापत्रक, आरक्षण, पीएनआर स्थिती आणि अन्य रेल्वे सेवांबाबतची माहिती हा क्रमांक पुरवतो.",
          "101 हा अग्निशमन सेवा (फायर ब्रिगेड) साठीचा हेल्पलाइन क्रमांक आहे. आग लागल्यास मदतीसाठी या क्रमांकावर कॉल करू शकता.",
      "याचा उपयोग करून तुमचा मोबाईल हरवल्यानंतर त्याचा ऑनलाईन FIR घरबसल्या नोंदवू शकता. ताबडतोब तुम्हाला तक्रार निवारण क्रमांक SMS व ई-मेल द्वारे सुद्धा मिळेल.",
      "येथे एखादी लिंक open करण्यापूर्वीच ती सुरक्षित आहे का ते चेक करता येईल.",
      "येथे एखादी संशयित PDF फाईल डाऊनलोड करण्यापूर्वी ती फाईल सुरक्षित असल्याची खात्री करता येईल.",
      "या ठिकाणी आपल्या नावावर किती सिम कार्ड चालू आहेत ते चेक करू शकता आणि एखादे तुम्ही वापरत नसलेले सिम बंद सुद्धा करू शकता.",
      "तुमच्या मोबाईल हरवल्यानंतर तो मोबाईल डिवाइस ब्लॉक करता येईल व पुन्हा सापडल्यास सुरू करता येईल."
  );

  /**
   * The first ten entries of DESCRIPTIONS_ENGLISH, word for word, parallel to emergency_toll_free.
   */
  public static final List<String> DESCRIPTIONS_ENGLISH_TOLL_FREE = List.of(
          "In India, 100 is the police emergency service number. You can call this number to seek police assistance in any emergency situation.",
          "104 is a number used in India for health-related information and advice. By calling this helpline, people can receive medical advice, health service information, and guidance related to mental health.",
          "108 is the emergency medical service and ambulance service number in India. You can call this number to get ambulance services for immediate medical assistance.",
          "1091 is a helpline number for women in India. It is a 24x7 helpline for women's safety and assistance. Women can call this number in distress or emergency situations to receive immediate help.",
          "1098 is the number for the child helpline in India. It is a 24x7 service to help children in need. If a child is in distress or requires assistance, they can call this helpline for immediate help.",
          "1930 is the emergency helpline number in India for complaints related to cyber fraud and financial scams. You can contact this helpline to report cybercrime and related frauds.",
          "In India, the 102 number is used for ambulance services. This number connects callers to medical assistance for transporting patients to hospitals during medical emergencies, accidents, or other health crises. By calling this number, you can avail ambulance services and medical assistance.",
          "The 1033 helpline is a toll-free number that provides 24x7 assistance to road users on National Highways in India. The helpline can be used for a variety of issues, including roadside assistance for vehicle breakdowns or road crashes on national highways. The 1033 helpline is integrated with other highway operations facilities, such as toll plaza ambulance, patrol vehicles, and cranes. The helpline also offers multi-lingual support.",
          "139 is a helpline number for Indian Railways. It provides services and information related to train schedules, reservations, PNR status, and other railway-related services.",
          "101 is the helpline number for fire services (Fire Brigade). You can call this number in case of fire emergencies to get assistance."
  );

  /**
   * The first ten entries of DESCRIPTIONS_HINDI, in toll-free order.
   */
  public static final List<String> DESCRIPTIONS_HINDI_TOLL_FREE = List.of(
          "भारत में, 100 पुलिस आपातकालीन सेवा नंबर है। आप किसी भी आपात स्थिति में पुलिस सहायता के लिए इस नंबर पर कॉल कर सकते हैं।",
          "104 भारत में स्वास्थ्य संबंधी जानकारी और सलाह के लिए उपयोग किया जाता है। इस हेल्पलाइन पर कॉल करके लोग चिकित्सा सलाह, स्वास्थ्य सेवा की जानकारी और मानसिक स्वास्थ्य से संबंधित मार्गदर्शन प्राप्त कर सकते हैं।",
          "108 भारत में आपातकालीन चिकित्सा सेवा और एम्बुलेंस सेवा नंबर है। आप तत्काल चिकित्सा सहायता के लिए इस नंबर पर कॉल कर सकते हैं।",
          "1091 भारत में महिलाओं के लिए एक हेल्पलाइन नंबर है। यह महिलाओं की सुरक्षा और सहायता के लिए 24x7 हेल्पलाइन है। महिलाएं आपातकालीन या संकट की स्थिति में इस नंबर पर कॉल करके तुरंत मदद प्राप्त कर सकती हैं।",
          "1098 भारत में चाइल्ड हेल्पलाइन के लिए नंबर है। यह बच्चों की मदद के लिए 24x7 सेवा है। यदि कोई बच्चा संकट में है या उसे सहायता की आवश्यकता है, तो वह इस हेल्पलाइन पर कॉल कर सकता है।",
          "1930 भारत में साइबर धोखाधड़ी और वित्तीय घोटालों से संबंधित शिकायतों के लिए आपातकालीन हेल्पलाइन नंबर है। आप साइबर अपराध और संबंधित धोखाधड़ी की रिपोर्ट करने के लिए इस हेल्पलाइन से संपर्क कर सकते हैं।",
          "भारत में, 102 नंबर एम्बुलेंस सेवाओं के लिए उपयोग किया जाता है। यह नंबर मरीजों को आपातकालीन परिस्थितियों, दुर्घटनाओं या अन्य स्वास्थ्य संकटों के दौरान अस्पताल पहुंचाने के लिए चिकित्सा सहायता से जोड़ता है। इस नंबर पर कॉल करके आप एम्बुलेंस सेवाएं और चिकित्सा सहायता प्राप्त कर सकते हैं।",
          "1033 हेल्पलाइन एक टोल-फ्री नंबर है जो भारत में राष्ट्रीय राजमार्गों पर सड़क उपयोगकर्ताओं को 24x7 सहायता प्रदान करता है। इस हेल्पलाइन का उपयोग वाहन खराबी या दुर्घटना जैसी कई समस्याओं के लिए किया जा सकता है। 1033 हेल्पलाइन टोल प्लाजा एम्बुलेंस, पेट्रोल वाहन और क्रेन जैसी अन्य सुविधाओं से जुड़ी हुई है और यह बहुभाषीय सहायता भी प्रदान करती है।",
          "139 भारतीय रेलवे के लिए एक हेल्पलाइन नंबर है। यह ट्रेन के समय, आरक्षण, पीएनआर स्थिति और अन्य रेलवे सेवाओं से संबंधित जानकारी प्रदान करता है।",
          "101 अग्निशमन सेवाओं (फायर ब्रिगेड) के लिए हेल्पलाइन नंबर है। आग लगने की स्थिति में सहायता प्राप्त करने के लिए आप इस नंबर पर कॉल कर सकते हैं।"
  );

  /**
   * The first ten entries of DESCRIPTIONS_MARATHI, including the zero-width joiner in entry 7.
   */
  public static final List<String> DESCRIPTIONS_MARATHI_TOLL_FREE = List.of(
          "भारतात, 100 हा पोलीस आपत्कालीन सेवा क्रमांक आहे. कोणत्याही आपत्कालीन परिस्थितीत पोलीस मदतीसाठी तुम्ही या क्रमांकावर कॉल करू शकता.",
          "104 हा भारतात आरोग्यविषयक माहिती आणि सल्ल्यासाठी वापरण्यात येणारा क्रमांक आहे. या हेल्पलाइनवर कॉल करून लोक वैद्यकीय सल्ला, आरोग्य सेवा माहिती आणि मानसिक आरोग्याशी संबंधित मार्गदर्शन मिळवू शकतात.",
          "108 हा भारतातील आपत्कालीन वैद्यकीय सेवा आणि रुग्णवाहिका सेवा क्रमांक आहे. तात्काळ वैद्यकीय मदतीसाठी तुम्ही या क्रमांकावर कॉल करू शकता.",
          "1091 हा भारतातील महिलांसाठी हेल्पलाइन क्रमांक आहे. हा महिलांच्या सुरक्षेसाठी 24x7 कार्यरत असतो. संकटग्रस्त किंवा आपत्कालीन परिस्थितीत महिलांनी या क्रमांकावर कॉल करून तात्काळ मदत मिळवू शकते.",
          "1098 हा भारतातील बाल हेल्पलाइनसाठीचा क्रमांक आहे. ही सेवा मुलांना मदतीसाठी 24x7 उपलब्ध आहे. एखादे मूल संकटात असेल किंवा मदतीची गरज असेल, तर या हेल्पलाइनवर कॉल करून तात्काळ मदत मिळवू शकते.",
          "1930 हा भारतातील सायबर फसवणूक आणि आर्थिक घोटाळ्यांशी संबंधित तक्रारींसाठीचा आपत्कालीन हेल्पलाइन क्रमांक आहे. सायबर गुन्हे व संबंधित फसवणूक यांची तक्रार करण्यासाठी तुम्ही या हेल्पलाइनशी संपर्क साधू शकता.",
          "भारतात, 102 क्रमांक रुग्णवाहिका सेवांसाठी वापरला जातो. या क्रमांकावर कॉल केल्यास वैद्यकीय आपत्कालीन स्थिती, अपघात किंवा अन्य आरोग्य संकटांमध्ये रुग्णांना रुग्णालयात पोहोचवण्यासाठी वैद्यकीय मदत मिळते. या क्रमांकावर कॉल करून तुम्ही रुग्णवाहिका सेवा व वैद्यकीय मदत मिळवू शकता.",
          "1033 ही हेल्पलाइन टोल-फ्री क्रमांक आहे जी भारतातील राष्ट्रीय महामार्गांवर रस्त्याचा वापर करणाऱ्यांना 24x7 मदत पुरवते. ही हेल्पलाइन वाहन बिघाड किंवा अपघात यांसारख्या विविध समस्यांसाठी वापरता येते. 1033 ही हेल्पलाइन टोल प्लाझा अ\u200dॅम्ब्युलन्स, गस्त वाहनं आणि क्रेन यांसारख्या महामार्ग संचालन सुविधांशी जोडलेली आहे आणि बहुभाषिक सहाय्यही देते.",
          "139 हा भारतीय रेल्वेसाठी हेल्पलाइन क्रमांक आहे. ट्रेन वेळापत्रक, आरक्षण, पीएनआर स्थिती आणि अन्य रेल्वे सेवांबाबतची माहिती हा क्रमांक पुरवतो.",
          "101 हा अग्निशमन सेवा (फायर ब्रिगेड) साठीचा हेल्पलाइन क्रमांक आहे. आग लागल्यास मदतीसाठी या क्रमांकावर कॉल करू शकता."
  );

  /**
   * Fifteen entries: 1 at indices 0 to 9, the phone numbers, and 2 at indices 10 to 14, the URLs.
   * For example, types.get(10) is 2, and emergency.get(10) is the first URL, so the type at an
   * index says how to read the value at that same index.
   */
  public static final List<Integer> types = List.of(1, 1, 1, 1, 1, 1,
          1,
          1, 1,1,2,2,2,2,2);
  /**
   * Five 2s, one for each URL in emergencyNew.
   */
  public static final List<Integer> typesNEW = List.of(
      2,2,2,2,2);

  public static final String TYPE = "type";

  /**
   * The same ten numbers as emergency 0 to 9, and identical to title_toll_free.
   */
  public static final List<String> emergency_toll_free = List.of(
      "100",
      "104",
      "108",
      "1091",
      "1098",
      "1930",
      "102",
      "1033",
      "139",
      "101"
  );

  /**
   * Identical to emergencyNew and to emergency entries 10 to 14.
   */
  public static final List<String> emergency_urls = List.of(
      "https://citizen.mahapolice.gov.in/Citizen/MH/MobileMissingForm.aspx",
      "https://transparencyreport.google.com/safe-browsing/search",
      "https://www.virustotal.com/gui/home/upload",
      "https://tafcop.sancharsaathi.gov.in/telecomUser",
      "https://ceir.sancharsaathi.gov.in/Request/CeirUserBlockRequestDirect.jsp");

  /**
   * Ten 1s (grouped 1, 3, 3, 3 across the lines), one per number in emergency_toll_free; the count
   * must stay at ten.
   */
  public static final List<Integer> types_toll_free  = List.of( 1,
      1,
      1,
      1,
      1,1,1,
      1, 1,1);

  /**
   * Identical to emergency_toll_free, so a toll-free entry's title is the number it dials.
   */
  public static final List<String> title_toll_free =  List.of(

      "100",
      "104",
      "108",
      "1091",
      "1098",
      "1930",
      "102",
      "1033",
      "139",
      "101"
  );
  /**
   * Five 2s, parallel to emergency_urls.
   */
  public static final List<Integer> types_url  = List.of( 2,
      2,
      2,
      2,
      2);
  public static final String STUDENT_SECURITY_PAYMENT_ID = "ss_5";
  /**
   * MOBILE_SECURITY_TYPE and MOBILE_SAFETY share "13", so code that checks one also accepts the
   * other.
   */
  public static final String MOBILE_SECURITY_TYPE = "13";
  public static final String MOBILE_SAFETY = "13";
  public static final String PERSONAL_SAFETY = "14";
  /**
   * Same "5" as STUDENT_SECURITY.
   */
  public static final String CHILD_SAFETY = "5";
  public static final String COURSE_PURCHASE = "1";

  /**
   * Identical to titleNew and to title entries 10 to 14.
   */
  public static final List<String> title_url =  List.of(
      "Stolen Mobile FIR",
      "Safe Link Checker",
      "Unsafe File Checker",
      "Know your mobile Connection",
      "Block/Unblock Stolen Device");

  /**
   * Identical to descriptionNew, trailing "\n" included; DESCRIPTIONS_ENGLISH_URL holds the same
   * sentences without them.
   */
  public static final List<String> description_url = List.of(
      "This allows you to file an online FIR for your lost mobile from home. You will immediately receive the complaint registration number via SMS and email.",
      "Here, you can check if a link is safe before opening it.\n",
      "You can verify if a suspicious PDF file is safe before downloading it.\n",
      "You can check how many SIM cards are active in your name and even deactivate any SIM you are not using.\n",
      "You can block your mobile device if it's lost and reactivate it if found."
  );

  /**
   * Icons for the five URL entries, in title_url order; these are different drawables from
   * emergency_imgs_new for the same tools.
   */
  public static final List<Integer> emergency_imgs_url = List.of(
      R.drawable.ic_stolen_mobile_fir,
      R.drawable.ic_safe_check,
      R.drawable.ic_unsafe_file,
      R.drawable.ic_my_mobile_connection,
      R.drawable.ic_block_unblock
  );
  /**
   * The first ten drawables of emergency_imgs, parallel to emergency_toll_free.
   */
  public static final List<Integer> emergency_imgs_toll_free = List.of(
      R.drawable.img_help_1,
      R.drawable.img_help_2,
      R.drawable.img_help_3,
      R.drawable.img_help_4,
      R.drawable.img_help_5,
      R.drawable.img_help_6,
      R.drawable.img_help_10,
      R.drawable.img_help_11,
      R.drawable.img_help_31,
      R.drawable.img_help_61
  );

  /**
   * Equal to description entries 0 to 9, with the same embedded line breaks and non-breaking
   * space.
   */
  public static final List<String> description_toll_free = List.of(
      "In India, 100 is the police emergency service number. You can call this number to seek police assistance in any emergency situation.",
      "104 is a number used in India for health-related information and advice. By calling this helpline, people can receive medical advice, health service information, and guidance related to mental health.",
      "108 is the emergency medical service and ambulance service number in India. You can call this number to get ambulance services for immediate medical assistance.",
      "1091 is a helpline number for women in India. It is a 24x7 helpline for women's safety and assistance. Women can call this number in distress or emergency situations to receive immediate help.",
      "1098 is the number for the child helpline in India. It is a 24x7 service to help children in need. If a child is in distress or requires assistance, they can call this helpline for immediate help.",
      "1930 is the emergency helpline number in India for complaints related to cyber fraud and financial scams. You can contact this helpline to report cybercrime and related frauds.",
      "In India, the 102 number is used for ambulance services. This number connects callers to medical assistance for transporting patients to hospitals during medical emergencies, accidents, or other health crises.\n" +
          "By calling this number, you can avail ambulance services and medical assistance.\n",
      "The 1033 helpline is a toll-free number that provides 24/7 assistance to road users on National Highways in India.\n" +
          "The helpline can be used for a variety of issues, including roadside assistance: For vehicle breakdowns or road crashes on national highways.\n" +
          "\n" +
          "The 1033 helpline is integrated with other highway operations facilities, such as toll plaza ambulances, patrol vehicles, and cranes. The helpline also offers multi-lingual\u00a0support.",
      "139 is a helpline number for Indian Railways. It provides services and information related to train schedules, reservations, PNR status, and other railway-related services.",
      "101 is the helpline number for fire services (Fire Brigade). You can call this number in case of fire emergencies to get assistance."
  );

  /**
   * Entries 10 to 14 of DESCRIPTIONS_ENGLISH, with no trailing newlines.
   */
  public static final List<String> DESCRIPTIONS_ENGLISH_URL = List.of(
      "This allows you to file an online FIR for your lost mobile from home. You will immediately receive the complaint registration number via SMS and email.",
      "Here, you can check if a link is safe before opening it.",
      "You can verify if a suspicious PDF file is safe before downloading it.",
      "You can check how many SIM cards are active in your name and even deactivate any SIM you are not using.",
      "You can block your mobile device if it's lost and reactivate it if found."
  );

  /**
   * Entries 10 to 14 of DESCRIPTIONS_HINDI, in title_url order.
   */
  public static final List<String> DESCRIPTIONS_HINDI_URL = List.of(
      "इसका उपयोग करके आप अपना खोया हुआ मोबाइल घर बैठे ऑनलाइन FIR के माध्यम से दर्ज कर सकते हैं। आपको तुरंत SMS और ई-मेल के जरिए शिकायत पंजीकरण नंबर प्राप्त होगा।",
      "यहां आप किसी लिंक को खोलने से पहले उसकी सुरक्षा की जांच कर सकते हैं।",
      "आप संदिग्ध PDF फाइल को डाउनलोड करने से पहले उसकी सुरक्षा की पुष्टि कर सकते हैं।",
      "आप यह देख सकते हैं कि आपके नाम पर कितने सिम कार्ड सक्रिय हैं और यदि कोई सिम आप उपयोग नहीं कर रहे हैं, तो उसे बंद कर सकते हैं।",
      "अगर आपका मोबाइल खो गया है तो आप उसे ब्लॉक कर सकते हैं, और मिलने पर फिर से सक्रिय कर सकते हैं।"
  );

  /**
   * Entries 10 to 14 of DESCRIPTIONS_MARATHI, in title_url order.
   */
  public static final List<String> DESCRIPTIONS_MARATHI_URL = List.of(
      "याचा उपयोग करून तुमचा मोबाईल हरवल्यानंतर त्याचा ऑनलाईन FIR घरबसल्या नोंदवू शकता. ताबडतोब तुम्हाला तक्रार निवारण क्रमांक SMS व ई-मेल द्वारे सुद्धा मिळेल.",
      "येथे एखादी लिंक open करण्यापूर्वीच ती सुरक्षित आहे का ते चेक करता येईल.",
      "येथे एखादी संशयित PDF फाईल डाऊनलोड करण्यापूर्वी ती फाईल सुरक्षित असल्याची खात्री करता येईल.",
      "या ठिकाणी आपल्या नावावर किती सिम कार्ड चालू आहेत ते चेक करू शकता आणि एखादे तुम्ही वापरत नसलेले सिम बंद सुद्धा करू शकता.",
      "तुमच्या मोबाईल हरवल्यानंतर तो मोबाईल डिवाइस ब्लॉक करता येईल व पुन्हा सापडल्यास सुरू करता येईल."
  );

  /**
   * A String switch matches only exact, case-sensitive codes, so "gu" gives the Gujarati title
   * while "GU", "en" or "ta" all fall to the English default. A null code throws
   * NullPointerException before any case is tested.
   */
  public static String getVideoTitle(String selectedLanguageCode) {
    switch (selectedLanguageCode) {
      case "mr":
        return "Marathi App Registration Process";
      case "hi":
        return "Hindi App Registration Process";
      case "gu":
        return "Gujarati App Registration Process";
      default:
        return "English App Registration Process";
    }
  }

  /**
   * Uses the same three cases as getVideoTitle, so for any code the title and server id agree. For
   * example, "hi" returns "4765", the same value as SERVER_ID_HINDI, and any unmatched code
   * returns "4766", the English id. A null code also throws NullPointerException.
   */
  public static String getVideoServerId(String selectedLanguageCode) {
    switch (selectedLanguageCode) {
      case "mr":
        return SERVER_ID_MARATHI;
      case "hi":
        return SERVER_ID_HINDI;
      case "gu":
        return SERVER_ID_GUJARATI;
      default:
        return SERVER_ID_ENGLISH;
    }
  }
  /**
   * The ISO 4217 code for the Indian rupee, accepted by java.util.Currency.getInstance.
   */
  public static final String INDIAN_CURRENCY = "INR";

  /**
   * Spelled exactly like the java.time.DayOfWeek constant names, so DayOfWeek.valueOf(FRIDAY)
   * resolves and DayOfWeek.name() output compares equal.
   */
  public static final String FRIDAY = "FRIDAY";
  public static final String MONDAY = "MONDAY";
  public static final String TUESDAY = "TUESDAY";
  public static final String WEDNESDAY = "WEDNESDAY";
  public static final String THURSDAY = "THURSDAY";
  public static final String SATURDAY = "SATURDAY";
  public static final String SUNDAY = "SUNDAY";
  /**
   * Uppercase, unlike SUCCESS ("success"); compare each against its own form.
   */
  public static final String SUCCESS_STATUS = "SUCCESS";

  public static final String MOBILE_NO = "mobile_no";
  public static final String
      REF_CODE = "ref_code";
  public static final String PERIOD = "period";
  /**
   * IS_UPDATE, UPDATE and UPLOAD_DONE all equal 1, and IS_NOT_UPDATE and UPLOADDED both equal 0,
   * so an int flag cannot tell these meanings apart by value alone.
   */
  public static final int IS_NOT_UPDATE = 0;
  public static final int IS_UPDATE = 1;
  public static final int UPDATE = 1;
  public static final int UPLOAD_DONE= 1;
  public static final int UPLOADDED= 0;
  /**
   * Lowercase "safety", while KEYWORD is "SAFETY"; a case-sensitive match against one misses the
   * other.
   */
  public static final String APP_KEYWORD = "safety";
  public static final String APP_NEEDLY_KEYWORD = "needly";
  public static final String HOME_PAGE_SETTING = "home_page_setting";
  public static final String DISCOUNT_CODE = "discount_code";
  public static final String NEEDLY_NEWS_ID ="needly_news_id";
  public static final String URL = "url";
  /**
   * Counted in days. When converting to milliseconds, multiply in long: 30 * 86,400,000 =
   * 2,592,000,000, which is above Integer.MAX_VALUE and wraps negative in int arithmetic.
   */
  public static final int DISCOUNT_DAYS = 30;
  /**
   * Seven days is 604,800,000 ms, which still fits in an int, but doing the conversion in long
   * keeps it consistent with DISCOUNT_DAYS.
   */
  public static final int FREE_DAYS  = 7;

  public static final String DEEP_LINK_REF_CODE = "deep_link_ref_code";
  public static final String RECURRING = "recurring";

  public static final String KEY = "BASE64_KEY_PLACEHOLDER";
  public static final String KEY2 = "BASE64_KEY2_PLACEHOLDER";

  public static final String KEYWORD = "SAFETY";
  public static final String TITLE = "TITLE";
  public static final String KEYWORD1 = "keyword";
  public static final String LANGUAGE = "language";
  public static final String BACK_PRESS_FLAG = "back_press_flag";
  public static final String SIREN = "siren";
  public static final String DISPLAY_NAME = "display_name";
  public static final String DATE_SC = "date_sc";
  public static final String IMAGE = "image";

  public static final int LIFETIME_YEAR_TWO = 1500;
  public static final int LIFETIME_YEAR_ZERO =1000;
  public static final int ONE_YEAR_ZERO = 500;
  public static final int ONE_YEAR_TWO = 900;
  public static final int ONE_MONTH_ONE_PERSONAL = 300;

  public static final String PARENT_ID = "parent_id";
  /**
   * A String sentinel meaning no parent; compare with equals, while Integer.parseInt on it gives
   * -1.
   */
  public static final String DEFAULT_PARENT_ID = "-1";
  /**
   * The two-line labels embed "\n" to wrap; removing the newline turns "App \nInstalled" into "App
   * Installed", the value of APP_INSTALL1. Text compared against the single-line forms must
   * therefore have its newline stripped first.
   */
  public static  final String APP_INSTALL= "App \nInstalled";
  public static  final String APP_INSTALL1= "App Installed";
  public static  final String APP_NOT_INSTALL= "App Not \nInstalled";
  public static  final String APP_NOT_INSTALL1= "App Not Installed";

  /**
   * It has a single abstract method, so a lambda can implement it; the callback carries no data,
   * so the receiver must read the current selection itself.
   */
  public interface OnSelectionChangeListener {
    void onSelection();
  }

  /**
   * Capitalized "True": Boolean.parseBoolean ignores case and returns true for it, but
   * equals("true") returns false.
   */
  public static  final String APP_INSTALL_ = "True";
  /**
   * If used as an Android request code, it must differ from the other codes here, such as 1547,
   * and stay within the lower 16 bits that fragment-based requests allow; 12584 does.
   */
  public static final int MY_PERMISSIONS_REQUEST = 12584;
   public static final String CONTACT_AND_EMAIL ="https://www.mahapolice.gov.in/contact-and-emails/";

    /**
     * position is an index into the caller's list; if the receiver removes that item, every later
     * item's index drops by one, so any stored positions past it become stale.
     */
    public interface OnDeleteMediaListner {
        void onDeleteClick(int position);

    }

  /**
   * Not final, unlike most fields here, so any assignment replaces the value for every reader in
   * the process.
   */
  public static String FOLDER = "DRIVE_FOLDER_ID";

  /**
   * Also a non-final static, shared and replaceable by any class.
   */
  public static String Event = "event";
}
