/*
 * Shows a modal dialog where the user picks one of three languages and reads a block of HTML help
 * text that changes with the pick. The caller builds the popup with an Activity, a title and a
 * type code, then calls showPopUp, which inflates the layout, wires the radio group and builds the
 * AlertDialog. The type code is fixed at construction and chooses which text set setDescription
 * shows: personal safety, mobile security or secret-code notes. The radio selection chooses the
 * language of that text. Continue hands the same type back through the caller's listener, and
 * Cancel only closes the dialog.
 */
package com.lanrano.alerto_sos.sos;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanrano.alerto_sos.R;

/**
 * Keeps no state beyond what the constructor stores, so each showPopUp call builds a fresh view
 * and dialog; calling it twice shows two independent dialogs.
 */
public class MyDialogPopupForLanguage {

  /**
   * Supplies the layout inflater and the context for the AlertDialog builder, so it must still be
   * alive when showPopUp runs.
   */
  private Activity activity;
  /**
   * Set as the dialog title by the builder; this code never writes to the inflated textView.
   */
  private String title;
  /**
   * Read by setDescription on every language change and returned unchanged by Continue. Only "1",
   * "4" and "5" select any text; other values leave the description empty, and a null value makes
   * the equals calls throw.
   */
  private String type;
  /**
   * Callback for the Continue button; its argument is the type passed to the constructor, not the
   * language the user picked.
   */
  public interface OnClickListener {
    void OnClick(String type);
  }

  /**
   * Called without a null check in the Continue handler, so it must be non-null whenever Continue
   * can be pressed.
   */
  private OnClickListener onClickListener;

  /**
   * Only stores its arguments; nothing is inflated or shown until showPopUp is called.
   */
  public MyDialogPopupForLanguage(Activity activity, String title, String type, OnClickListener onClickListener) {
    this.activity = activity;
    this.title = title;
    this.type = type;

    this.onClickListener = onClickListener;
  }

  public void showPopUp() {
    LayoutInflater inflater = activity.getLayoutInflater();
    // With a null parent the layout's root params are not resolved against a container; the
    // AlertDialog hosts the view through setView below.
    View dialogView = inflater.inflate(R.layout.dialog_language_selection, null);

    TextView textView = dialogView.findViewById(R.id.textView);
    TextView textViewDescription = dialogView.findViewById(R.id.textViewDescription);
    // The three buttons below are expected to sit inside this group, and their ids must be the
    // ones the change listener compares against.
    RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroup);
    RadioButton radioHindi = dialogView.findViewById(R.id.radioHindi);
    RadioButton radioMarathi = dialogView.findViewById(R.id.radioMarathi);
    RadioButton radioEnglish = dialogView.findViewById(R.id.radioEnglish);

    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle(title);
    builder.setView(dialogView);

    // Check which radio button is selected on dialog open
    int selectedId = radioGroup.getCheckedRadioButtonId();
    // getCheckedRadioButtonId returns -1 when nothing is checked, which matches none of the
    // buttons and leaves this at "0". If the layout checks radioEnglish by default, selectedId
    // equals radioEnglish.getId() and the text starts in "2".
    String selectedLanguage = "0"; // Default to Hindi if none is selected

    if (selectedId == radioHindi.getId()) {
      selectedLanguage = "0";
    } else if (selectedId == radioMarathi.getId()) {
      selectedLanguage = "1";
    } else if (selectedId == radioEnglish.getId()) {
      selectedLanguage = "2";
    }
    // Fills the description before the dialog is shown, so the first text matches whichever button
    // the layout starts checked.
    setDescription(selectedLanguage,textViewDescription);

    // Handle radio button selection
    radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
      // Uses the same mapping as the initial check, but compares against the R.id constants
      // instead of each view's getId. Both give the same result because the views were looked up
      // by those ids. A checkedId of -1, from a cleared group, falls back to "0".
      String selectedLanguage1 = "0"; // Default to Hindi if none is selected
      if (checkedId == R.id.radioHindi) {
        selectedLanguage1 = "0";
      } else if (checkedId == R.id.radioMarathi) {
        selectedLanguage1 = "1";
      } else if (checkedId == R.id.radioEnglish) {
        selectedLanguage1 = "2";
      }

      // Replaces the whole description on each change; no earlier text is kept.
      setDescription(selectedLanguage1,textViewDescription);
    });

    // Add buttons
    builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the callback runs, so any UI the callback opens appears
        // while this dialog is closing.
        dialog.dismiss(); // Close the dialog
        // Reports the type given at construction; this class does not store or pass on the chosen
        // language.
        onClickListener.OnClick(type);
      }
    });

    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Only closes the dialog; the listener is not called, so the caller gets no signal on
        // cancel.
        dialog.dismiss(); // Close the dialog
      }
    });

    // Create and show the AlertDialog
    AlertDialog dialog = builder.create();
    // showPopUp returns right after show, and the button and radio handlers run later on user
    // action.
    dialog.show();
  }
  /**
   * Picks one HTML string by two keys, the language code from the radio group and the type field,
   * then renders it into the given view. For example, language "2" with type "4" sets the English
   * mobile-security text. Language "1" with type "3" matches no branch, and the view is set to
   * empty text.
   */
  private void setDescription(String selectedLanguage , TextView textViewDescription){
    // Starts empty so any unmatched language or type combination renders as a blank description
    // and never keeps the previous text.
    String safetyFeaturesHTML="";
    // A switch on a String compares with equals and throws on null; the only callers pass "0", "1"
    // or "2".
    switch (selectedLanguage) {
      case "0":
        // Type "1" selects the personal safety feature list: a heading, a bulleted list and a
        // closing paragraph.
        if (type.equals("1")){
          safetyFeaturesHTML = "<h2>Alerto SOS ऐप की व्यक्तिगत सुरक्षा सुविधाएँ</h2>" +
                  "<ul>" +
                  "<li><b>अपना स्थान 4 संरक्षकों को भेजें:</b> Alerto SOS  3 सेकंड के भीतर आपका वास्तविक समय का स्थान आपके चार संरक्षकों को भेजता है, जिससे वे आपकी स्थिति के बारे में तुरंत जान सकते हैं।</li>" +
                  "<li><b>वॉल्यूम बटन से आपातकालीन संदेश भेजें:</b> आप वॉल्यूम अप या डाउन बटन दबाकर आपातकालीन संदेश भेज सकते हैं, बिना फोन अनलॉक किए या ऐप को खोले ही मदद की गुहार लगा सकते हैं।</li>" +
                  "<li><b>अज्ञात व्यक्ति की फोटो लें:</b> Alerto SOS  उस अज्ञात व्यक्ति की फोटो खींचता है, जो आपके फोन को अनलॉक करने की कोशिश करता है, जो बाद में आपके लिए एक सबूत हो सकता है।</li>" +
                  "<li><b>112 डायल करें और एसएमएस भेजें:</b> एक ही समय में आप 112 डायल कर सकते हैं और साथ ही अपने नजदीकी रिश्तेदारों को एसएमएस भेज सकते हैं, जिससे उन्हें तुरंत जानकारी मिलेगी।</li>" +
                  "<li><b>सायरन चालू करें और ध्यान भटकाएं:</b> ऐप में एक सायरन फीचर है, जिसे आप चालू कर सकते हैं ताकि तेज आवाज से अजनबी को विचलित किया जा सके और आपको खतरे से बचने का मौका मिले।</li>" +
                  "<li><b>मौके पर मोबाइल ट्रैकिंग:</b> आपके करीबी रिश्तेदार एक घंटे तक आपका मोबाइल ट्रैक कर सकते हैं, जिससे वे आपकी स्थिति को सही तरीके से जान सकते हैं।</li>" +
                  "<li><b>महाराष्ट्र के पुलिस स्टेशनों की सूची:</b> Alerto SOS  में महाराष्ट्र के सभी पुलिस स्टेशनों की सूची उपलब्ध है, साथ ही उनके फोन नंबर भी, जिससे आप स्थानीय पुलिस से आसानी से संपर्क कर सकते हैं।</li>" +
                  "</ul>" +
                  "<p>ये सभी सुविधाएँ मिलकर एक व्यापक सुरक्षा समाधान प्रदान करती हैं, जिससे आप खतरनाक स्थितियों में जल्दी और सुरक्षित रूप से प्रतिक्रिया कर सकते हैं।</p>";
        }else if (type.equals("4")){
          // Type "4" selects the mobile security feature list, with an introductory paragraph
          // before the bullets.
          safetyFeaturesHTML = "<h2>Alerto SOS उपयोगकर्ताओं के लिए मोबाइल सुरक्षा फीचर्स</h2>" +
                  "<p><i>Alerto SOS </i> उपयोगकर्ताओं के लिए व्यक्तिगत सुरक्षा सुविधाओं के साथ-साथ कुछ महत्वपूर्ण मोबाइल सुरक्षा फीचर्स भी उपलब्ध हैं:</p>" +
                  "<ul>" +
                  "<li><b>अज्ञात व्यक्ति द्वारा फोन अनलॉक करने की कोशिश पर फोटो खींची जाएगी:</b> यदि कोई अनजान व्यक्ति या सामान्य व्यक्ति आपके फोन को अनलॉक करने की कोशिश करता है, तो Alerto SOS  तुरंत उसकी फोटो खींचेगा और आपके पास सबूत के तौर पर रहेगा।</li>" +
                  "<li><b>फोन चोरी होने पर रिमोट सायरन बजाएँ:</b> यदि किसी कार्यक्रम या पार्टी में आपका फोन चोरी हो जाता है, तो आप अपने किसी करीबी रिश्तेदार के फोन से अपने फोन का सायरन रिमोटली बजा सकते हैं, जिससे फोन जल्दी मिलने में मदद होगी या चोर डरकर भाग सकता है।</li>" +
                  "<li><b>रिमोट GPS ट्रैकिंग चालू करें:</b> अगर आपका फोन चोरी हो जाता है और दूर ले जाया जाता है, तो आप अपने रिश्तेदार के फोन से GPS ट्रैकिंग चालू कर सकते हैं, जिससे आप फोन की वास्तविक लोकेशन जान सकते हैं।</li>" +
                  "<li><b>SIM कार्ड बदलने पर अलर्ट प्राप्त करें:</b> अगर कोई चोर आपके फोन का SIM कार्ड बदलता है, तो Alerto SOS  उस नए नंबर और फोन की वर्तमान लोकेशन के साथ आपके चार रिश्तेदारों को एसएमएस भेजेगा, जिससे फोन ढूंढने में मदद मिलेगी।</li>" +
                  "</ul>" +
                  "<p>ये मोबाइल सुरक्षा फीचर्स आपके फोन की सुरक्षा सुनिश्चित करते हैं, यहाँ तक कि सबसे खराब स्थिति में भी।</p>";
        }else if (type.equals("5")){
          // Type "5" is plain text with br tags, with no heading or list, so it renders as two
          // numbered lines.
          safetyFeaturesHTML = "1. आपने यहाँ दर्ज किया हुआ सीक्रेट कोड उपरोक्त पंजीकृत व्यक्ति पर लागू होगा।<br/><br/>" +
                  "2. यदि आपका मोबाइल खो गया है, आप संकट में हैं, या आपका मोबाइल आपसे दूर है, तो इस सीक्रेट कोड को आपातकालीन संपर्क व्यक्ति के मोबाइल में दर्ज कर सकते हैं, जिससे आपके (खोए हुए व्यक्ति के) मोबाइल पर सायरन बज सके, जीपीएस लोकेशन (30 सेकंड की ट्रैकिंग के साथ) मिल सके, और मोबाइल को अनलॉक करते समय ली गई स्क्रीनशॉट प्राप्त की जा सके।";
        }
        break;
      // Same three type branches as case "0", with texts for the radioMarathi choice.
      case "1":
        if (type.equals("1")){
          safetyFeaturesHTML = "<h2>Alerto SOS अ\u200dॅपच्या वैयक्तिक सुरक्षा वैशिष्ट्ये</h2>" +
                  "<ul>" +
                  "<li><b>तुमचे ठिकाण ४ संरक्षकांपर्यंत पाठवा:</b> तुमचे चालू ठिकाण Alerto SOS  ३ सेकंदात तुमच्या चार संरक्षकांपर्यंत पाठवते, जेणेकरून ते तुमच्या अडचणीत असलेल्या ठिकाणाची माहिती मिळवू शकतील.</li>" +
                  "<li><b>व्हॉल्यूम बटणाने आपत्कालीन संदेश पाठवा:</b> Alerto SOS  मध्ये तुम्ही फक्त व्हॉल्यूम अप किंवा डाऊन बटण दाबून आपत्कालीन संदेश पाठवू शकता, ज्यामुळे तुम्हाला फोन अनलॉक न करता किंवा अ\u200dॅप उघडता येईल.</li>" +
                  "<li><b>अज्ञात व्यक्तीचा फोटो काढा:</b> तुमचा फोन अनलॉक करण्याचा प्रयत्न करणाऱ्या अज्ञात व्यक्तीचा Alerto SOS  फोटो काढतो, ज्याचा तुम्ही नंतर पुरावा म्हणून वापर करू शकता.</li>" +
                  "<li><b>112 डायल करा आणि एसएमएस पाठवा:</b> एकाच वेळी 112 नंबर डायल करून आणि जवळच्या नातेवाईकांना एसएमएस पाठवता येतो, ज्यामुळे ते लगेच माहिती मिळवून कृती करू शकतील.</li>" +
                  "<li><b>सायरन वाजवा आणि लक्ष विचलित करा:</b> Alerto SOS  मध्ये सायरन वाजवण्याची सुविधा आहे, ज्यामुळे आवाजाने अडथळा निर्माण होईल आणि तुम्हाला धोक्यातून सुटण्याची संधी मिळेल.</li>" +
                  "<li><b>तुमचा मोबाईल ट्रॅक करण्याची सुविधा:</b> तुमचे जवळचे नातेवाईक तुमचा मोबाईल एका तासासाठी ट्रॅक करू शकतात, ज्यामुळे तुमचे ठिकाण शोधणे सोपे होते.</li>" +
                  "<li><b>महाराष्ट्रातील पोलीस स्टेशनची यादी:</b> Alerto SOS  मध्ये महाराष्ट्रातील पोलीस स्टेशनची यादी उपलब्ध आहे, त्यांचे फोन नंबरसह, ज्यामुळे तुम्ही लगेच स्थानिक पोलीस अधिकाऱ्यांशी संपर्क साधू शकता.</li>" +
                  "</ul>" +
                  "<p>हे सर्व वैशिष्ट्ये एकत्रितपणे तुमची सुरक्षितता सुनिश्चित करण्यासाठी कार्य करतात, जेणेकरून धोकादायक परिस्थितींमध्ये तुम्ही त्वरीत आणि सुरक्षितपणे प्रतिक्रिया देऊ\u00a0शकाल.</p>";
        }else if (type.equals("4")){
          safetyFeaturesHTML = "<h2>Alerto SOS वापरणाऱ्यांसाठी मोबाइल सुरक्षा फीचर्स</h2>" +
                  "<p><i>Alerto SOS </i> वापरणाऱ्यांसाठी, वैयक्तिक सुरक्षेच्या फीचर्स व्यतिरिक्त काही महत्वाचे मोबाइल सुरक्षा फीचर्स देखील उपलब्ध आहेत:</p>" +
                  "<ul>" +
                  "<li><b>अज्ञात व्यक्ती फोन अनलॉक करण्याचा प्रयत्न केल्यास फोटो काढला जाईल:</b> जर कुणी अज्ञात व्यक्ती किंवा सामान्य माणूस तुमचा फोन अनलॉक करण्याचा प्रयत्न करत असेल, तर Alerto SOS  त्याचा फोटो त्वरित काढेल आणि तुमच्याकडे पुरावा म्हणून ठेवेल.</li>" +
                  "<li><b>फोन चोरी झाल्यास रिमोट सायरन वाजवा:</b> जर कार्यक्रम किंवा पार्टीमध्ये तुमचा फोन चोरीला गेला असेल, तर तुम्ही तुमच्या जवळच्या नातेवाईकाच्या फोनवरून तुमच्या फोनचा सायरन रिमोटने वाजवू शकता, ज्यामुळे फोन लवकर सापडण्यास मदत होईल किंवा चोर घाबरून जाईल.</li>" +
                  "<li><b>रिमोट GPS ट्रॅकिंग सुरू करा:</b> जर तुमचा फोन चोरीला जाऊन दूर घेऊन गेला असेल, तर तुम्ही तुमच्या नातेवाईकाच्या फोनवरून GPS ट्रॅकिंग सुरू करू शकता, ज्यामुळे तुम्ही फोनचे वास्तविक ठिकाण शोधू शकता.</li>" +
                  "<li><b>SIM कार्ड बदलल्यास सूचना मिळवा:</b> जर कुणी चोर तुमच्या फोनमधील SIM कार्ड बदलले, तर Alerto SOS  त्या नवीन नंबरवरून आणि फोनच्या सध्याच्या ठिकाणासह तुमच्या चार नातेवाईकांना एसएमएस पाठवेल, ज्यामुळे तुमचा फोन शोधण्यात मदत होईल.</li>" +
                  "</ul>" +
                  "<p>हे मोबाइल सुरक्षा फीचर्स तुम्हाला तुमच्या फोनसाठी सुरक्षितता आणि मानसिक शांतता देतात, अगदी गंभीर परिस्थितीतही.</p>";
        }else if (type.equals("5")){
          // Unlike the other two type "5" texts, this one places the double line break after the
          // second point, not between the two points.
          safetyFeaturesHTML = "1. आपण येथे प्रविष्ट केलेला सिक्रेट कोड वरील नोंदवलेल्या व्यक्तीस लागू होणार आहे.<br/>" +
                  "2. आपला मोबाईल हरवल्यास, आपण संकटात असल्यास किंवा आपल्यापासून मोबाईल दूर असल्यास, आपण प्रविष्ट केलेल्या आपत्कालीन व्यक्तीच्या मोबाईलमध्ये हा सिक्रेट कोड टाकून, आपल्या (हरवलेल्या वेक्तीच्या) मोबाईलवर सायरन, जीपीएस लोकेशन (30 सेकंदाच्या ट्रेकिंग सह), तसेच lock open करतांना निघालेला स्क्रीनशॉट मिळवण्यासाठी याचा उपयोग होणार आहे<br/><br/>";
        }
        break;
      // Uses the same type keys as the other cases, with English texts.
      case "2":
        if (type.equals("1")){
          safetyFeaturesHTML = "<h2>Personal Safety Features of the Alerto SOS App</h2>" +
                  "<ul>" +
                  "<li><b>Send Current Location to Guardians:</b> Within 3 seconds, Alerto SOS  sends your real-time location to four Guardians, ensuring they know your whereabouts during an emergency.</li>" +
                  "<li><b>Emergency Message via Volume Button:</b> You can trigger an emergency message by simply pressing the up or down volume button, allowing you to discreetly ask for help without needing to unlock your phone or open the app.</li>" +
                  "<li><b>Capture Photo of Stranger:</b> Alerto SOS  captures a photo of any unauthorized person attempting to unlock your phone screen, creating visual evidence that can be shared later if needed.</li>" +
                  "<li><b>Dial 112 and Send SMS Simultaneously:</b> With one action, you can dial the emergency services (112) and simultaneously send an SMS to your close relatives, notifying them of the situation.</li>" +
                  "<li><b>Activate Siren for Immediate Distraction:</b> The app includes a siren feature, which can be triggered to create a loud distraction and potentially scare off a threat, giving you a chance to escape.</li>" +
                  "<li><b>Mobile Tracking by Guardians:</b> Your close relatives (Guardians) can track your phone for one hour during an emergency, helping them pinpoint your location and assist you more effectively.</li>" +
                  "<li><b>Access Police Stations List with Contact Info:</b> Alerto SOS  provides an extensive list of police stations in Maharashtra, complete with phone numbers, so you can quickly contact local authorities when needed.</li>" +
                  "</ul>" +
                  "<p>These features combine to create a comprehensive safety solution that empowers users to act quickly and discreetly in dangerous situations.</p>";
        }else if (type.equals("4")){
          safetyFeaturesHTML = "<h2>Mobile Security Features of Alerto SOS </h2>" +
                  "<p>As a <i>Alerto SOS </i> user, you have access to comprehensive mobile security features in addition to the personal safety features:</p>" +
                  "<ul>" +
                  "<li><b>Photo Capture of Unauthorized Unlock Attempts:</b> If a stranger or layman tries to unlock your phone, Alerto SOS  will immediately capture their photo, providing a record of the attempt.</li>" +
                  "<li><b>Activate Siren Remotely if Phone is Stolen:</b> If your phone gets stolen during a party or event, you can remotely activate the siren using a close relative’s phone, helping you locate it quickly or deter the thief.</li>" +
                  "<li><b>Remote GPS Tracking:</b> In case the phone is stolen and taken far away, you can activate GPS tracking from your relative’s mobile, allowing you to track its real-time location.</li>" +
                  "<li><b>SIM Card Change Alert:</b> If someone changes the SIM card, Alerto SOS  will send an SMS from the new number, along with the current location of the phone, to your four designated relatives, giving you critical information to recover your device.</li>" +
                  "</ul>" +
                  "<p>These mobile security features offer peace of mind, helping you protect your phone even in the worst-case scenarios.</p>";
        }else if (type.equals("5")){
          // The extra br string after the first point adds a third line break between the two
          // points.
          safetyFeaturesHTML ="1. The secret code you have entered will be applicable to the person you have registered above.<br/><br/>" +
                  "        <br/>" +
                  "2. If your mobile is lost, you are in distress, or your mobile is away from you, this secret code can be entered into the emergency contact person's mobile to trigger a siren, get the GPS location (with 30 seconds of tracking), and receive a screenshot taken when unlocking the lost person's mobile.";
        }
        break;
      // Reached for any code other than "0", "1" or "2", so the empty string is rendered.
      default:
        break;
    }
    // Html.fromHtml parses the tags into styled text for the TextView. An empty string gives empty
    // text, which clears anything shown before.
    textViewDescription.setText(Html.fromHtml(safetyFeaturesHTML));
  }
}
