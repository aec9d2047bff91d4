/*
 * Holds one fixed invitation text per language, each built from string literals that the compiler
 * joins into a single constant. Every template carries the same plain-text tokens EM_NAME,
 * USER_NAME, PN and SHARE_LINK, and nothing here replaces them, so getMessage returns the raw
 * template with the tokens still in place. The texts share one layout: a greeting, a sender line,
 * the PN line, a numbered four-point list between two separator lines, a download prompt above the
 * SHARE_LINK line, and a closing. No state changes after class initialization, so the constants
 * can be read from any thread and in any order.
 */
package com.lanrano.alerto_sos.help.model;

/**
 * values() lists the constants in declaration order. Appending a language keeps existing ordinals,
 * but inserting one in the middle shifts the ordinal of every later constant. valueOf matches the
 * upper-case names exactly, so "Hindi" throws IllegalArgumentException where "HINDI" succeeds.
 */
public enum NeedlyShareMessage {

    /**
     * The blank source lines between literals add nothing to the string, because only the quoted
     * text is concatenated. Each token sits apart from the Devanagari around it: EM_NAME after the
     * greeting word, USER_NAME in the sender line, PN alone on a line, and SHARE_LINK alone
     * between blank lines. An exact-match replacement therefore never touches the native text.
     * Verb pairs joined by a slash give both gendered forms side by side, so the same text works
     * for any sender.
     */
    HINDI(
                    "प्रिय EM_NAME,\n\n" +
                    "मैं USER_NAME 🙏\n" +
                    "मैंने आपको अपने *ALERTO SOS App* की *Emergency Contact List* में जोड़ा है।\n\n" +
                    "PN\n" +
                    "आप मेरे लिए एक भरोसेमंद और ज़रूरी व्यक्ति हैं।\n" +
                    "किसी भी आपात स्थिति में सबसे पहले आपको ही सूचना मिलेगी।\n\n" +
                    "━━━━━━━━━━━━━━━━━━\n" +
                    "🚨 अगर कभी मैं मुसीबत में हुआ/हुई तो क्या होगा?\n\n" +
                    "1️⃣ जैसे ही मैं *ALERTO SOS App* का *SOS Button* दबाऊँगा/दबाऊँगी —\n" +
                    "👉 आपको तुरंत मेरे मोबाइल नंबर से मेरा *Live Current Location SMS* प्राप्त होगा।\n\n" +
                    "2️⃣ उसी क्षण मेरा *GPS Tracking Activate* हो जाएगा —\n" +
                    "👉 और आप पूरे 1 घंटे तक मेरी Live Location Real-Time में देख सकेंगे।\n\n" +
                    "3️⃣ केवल SMS ही नहीं —\n" +
                    "👉 आपको एक तेज़ आवाज वाला Emergency Alert Notification भी मिलेगा,\n" +
                    "ताकि आपका ध्यान तुरंत इस आपात संदेश पर जाए।\n\n" +
                    "4️⃣ App Install करते समय उपयोग किए गए Email ID के माध्यम से —\n" +
                    "👉 मेरी Google Drive पर ALERTO SOS द्वारा Upload की गई Photos & Videos\n" +
                    "आप अपने Gmail से देख सकेंगे (यदि आवश्यकता हो)।\n\n" +
                    "━━━━━━━━━━━━━━━━━━\n\n" +

                    "🔗 मेरी Personal Link से अभी ALERTO SOS App डाउनलोड करें:\n\n" +
                    "SHARE_LINK\n\n" +

                    "⚠️ आपकी सतर्कता और त्वरित प्रतिक्रिया मेरी सुरक्षा के लिए बेहद महत्वपूर्ण है।\n" +
                    "🙏 आपका सहयोग मेरे लिए अमूल्य है।"
    ),


    /**
     * This is the only template whose link prompt and closing have no emoji. It keeps the same
     * token positions, so code that fills tokens works the same way here as for the other scripts.
     * Like every template, its last literal has no trailing newline, so anything appended after
     * getMessage continues on the final line.
     */
    ENGLISH(
                    "Dear EM_NAME,\n\n" +
                    "I, USER_NAME, have added you to my *Emergency Contact List* in the *ALERTO SOS App*.\n\n" +
                    "PN\n" +
                    "You are someone I trust and rely on. In any emergency situation, you will be the first to be notified.\n\n" +
                    "━━━━━━━━━━━━━━━━━━\n" +
                    "🚨 What Happens in an Emergency?\n\n" +
                    "1️⃣ If I press the *SOS Button* in the ALERTO SOS App —\n" +
                    "You will instantly receive my *Live Current Location via SMS* from my mobile number.\n\n" +
                    "2️⃣ My mobile *GPS Tracking* will be activated immediately —\n" +
                    "And you will be able to track my *Live Location for 1 hour in real-time* on your mobile.\n\n" +
                    "3️⃣ In case you miss the SMS —\n" +
                    "You will also receive a *Loud Emergency Alert Notification* through the app,\n" +
                    "Ensuring your immediate attention.\n\n" +
                    "4️⃣ Using the *Email ID* during app installation —\n" +
                    "You can access *Photos & Videos* uploaded via ALERTO SOS to my Google Drive,\n" +
                    "Which you can view through your Gmail account (if required).\n\n" +
                    "━━━━━━━━━━━━━━━━━━\n\n" +
                    "Please use my personal link to download the ALERTO SOS App:\n\n" +
                    "SHARE_LINK\n\n" +
                    "Your quick response in an emergency can make a critical difference.\n" +
                    "Thank you for your support."
    ),


    /**
     * The greeting word is the Latin "Dear" rather than a Marathi word, so EM_NAME follows Latin
     * text here even though the rest is Devanagari. Point two adds that tracking is viewed in the
     * app on the recipient's own phone, a detail the shorter templates leave out.
     */
    MARATHI(
                    "Dear EM_NAME,\n\n" +
                    "मी USER_NAME 😊\n" +
                    "तुमचा नंबर मी माझ्या *ALERTO SOS ॲप* मधील *Emergency Contact List* मध्ये ऍड केला आहे.\n\n" +
                    "PN\n" +
                    "आपण माझ्यासाठी विश्वासू व्यक्ती आहात. कोणत्याही आपत्कालीन परिस्थितीत सर्वप्रथम तुम्हालाच सूचना मिळेल.\n\n" +
                    "━━━━━━━━━━━━━━━━━━\n" +
                    "🚨 आपत्कालीन परिस्थितीत काय होईल?\n\n" +
                    "1️⃣ मी *ALERTO SOS ॲप* मधील *SOS बटन* दाबल्यास —\n" +
                    "तुम्हाला माझे *Live Current Location* माझ्या मोबाईल क्रमांकावरून SMS द्वारे त्वरित पाठविण्यात येईल.\n\n" +
                    "2️⃣ माझ्या मोबाईल मधील *GPS Tracking ON* होईल —\n" +
                    "आणि तुम्हाला *1 तासाकरिता Live Tracking* तुमच्या मोबाईलमधील ALERTO SOS ॲप मध्ये पाहता येईल.\n\n" +
                    "3️⃣ जर SMS कडे लगेच लक्ष गेले नाही —\n" +
                    "तर तुम्हाला *मोठ्या आवाजातील Emergency Alert Notification* सुद्धा मिळेल,\n" +
                    "जेणेकरून तुमचे लक्ष त्वरित माझ्या संदेशाकडे जाईल.\n\n" +
                    "4️⃣ ALERTO SOS ॲप इन्स्टॉल करताना वापरलेल्या *E-mail ID* वर —\n" +
                    "माझ्या Google Drive वरील ALERTO SOS द्वारे अपलोड केलेले *Photos व Videos*\n" +
                    "तुम्ही तुमच्या Gmail द्वारे पाहू शकता (आवश्यक असल्यास).\n\n" +
                    "━━━━━━━━━━━━━━━━━━\n\n" +
                    "🔗 माझ्या व्यक्तिगत लिंक चा वापर करून ALERTO SOS ॲप डाऊनलोड करा:\n\n" +
                    "SHARE_LINK\n\n" +
                    "🙏 आपत्कालीन वेळी तुमचा त्वरित प्रतिसाद माझ्यासाठी अत्यंत महत्त्वाचा आहे.\n" +
                    "धन्यवाद."
    ),


    /**
     * This is the first of the shorter templates. Here point three is a single sentence, point
     * four drops the "if required" note, and the thanks is joined onto the final sentence of the
     * same line instead of standing on a line of its own.
     */
    GUJARATI(
                    "પ્રિય EM_NAME,\n\n" +
                    "હું USER_NAME 😊\n" +
                    "મેં તમારો નંબર મારી *ALERTO SOS App* ની *Emergency Contact List* માં ઉમેર્યો છે.\n\n" +
                    "PN\n" +
                    "તમે મારા વિશ્વાસુ વ્યક્તિ છો. કોઈ પણ કટોકટીની પરિસ્થિતિમાં સૌ પ્રથમ તમને જ સૂચના મળશે.\n\n" +
                    "━━━━━━━━━━━━━━━━━━\n" +
                    "🚨 કટોકટીની પરિસ્થિતિમાં શું થશે?\n\n" +
                    "1️⃣ જો હું *SOS Button* દબાવું —\n" +
                    "તમને મારા મોબાઇલ નંબર પરથી *Live Location SMS* તરત મળશે.\n\n" +
                    "2️⃣ મારો *GPS Tracking* ચાલુ થઈ જશે —\n" +
                    "અને તમે *1 કલાક* સુધી મારી Live Location જોઈ શકશો.\n\n" +
                    "3️⃣ SMS ચૂકી જાઓ તો —\n" +
                    "તમને *મોટા અવાજનું Emergency Alert Notification* પણ મળશે.\n\n" +
                    "4️⃣ App Install સમયના *Email ID* થી —\n" +
                    "મારી Google Drive ની Photos & Videos Gmail થી જોઈ શકશો.\n\n" +
                    "━━━━━━━━━━━━━━━━━━\n\n" +
                    "🔗 મારી Personal Link થી ALERTO SOS App ડાઉનલોડ કરો:\n\n" +
                    "SHARE_LINK\n\n" +
                    "🙏 તમારો ઝડપી પ્રતિભાવ મારા માટે અત્યંત મહત્વપૂર્ણ છે. આભાર."
    ),


    /**
     * The tracking duration uses the Bengali digit ১ rather than ASCII 1. A search for the digit 1
     * to change the one-hour figure would miss this template, while the keycap emoji in the list
     * still use the ASCII digit.
     */
    BENGALI(
                    "প্রিয় EM_NAME,\n\n" +
                    "আমি USER_NAME 😊\n" +
                    "আমি আপনার নম্বর আমার *ALERTO SOS App*-এর *Emergency Contact List*-এ যোগ করেছি।\n\n" +
                    "PN\n" +
                    "আপনি আমার বিশ্বস্ত মানুষ। যেকোনো জরুরি পরিস্থিতিতে সবার আগে আপনাকেই জানানো হবে।\n\n" +
                    "━━━━━━━━━━━━━━━━━━\n" +
                    "🚨 জরুরি পরিস্থিতিতে কী হবে?\n\n" +
                    "1️⃣ আমি *SOS Button* চাপলে —\n" +
                    "আপনি আমার মোবাইল থেকে *Live Location SMS* তাৎক্ষণিক পাবেন।\n\n" +
                    "2️⃣ আমার *GPS Tracking* চালু হবে —\n" +
                    "এবং আপনি *১ ঘণ্টা* আমার Live Location দেখতে পাবেন।\n\n" +
                    "3️⃣ SMS মিস হলে —\n" +
                    "আপনি *জোরে Emergency Alert Notification* পাবেন।\n\n" +
                    "4️⃣ App Install-এর *Email ID* দিয়ে —\n" +
                    "Google Drive-এর Photos & Videos Gmail থেকে দেখতে পারবেন।\n\n" +
                    "━━━━━━━━━━━━━━━━━━\n\n" +
                    "🔗 আমার Personal Link থেকে ALERTO SOS App ডাউনলোড করুন:\n\n" +
                    "SHARE_LINK\n\n" +
                    "🙏 আপনার দ্রুত সাড়া আমার জন্য অত্যন্ত গুরুত্বপূর্ণ। ধন্যবাদ।"
    ),


    /**
     * Each keycap such as 1️⃣ is a digit followed by a variation selector and a combining keycap
     * mark, and emoji like 🚨 lie outside the Basic Multilingual Plane and take two chars.
     * String.length() on any template therefore counts more chars than visible symbols, which
     * matters to any length-limited channel the text is sent through.
     */
    TAMIL(
                    "அன்புள்ள EM_NAME,\n\n" +
                    "நான் USER_NAME 😊\n" +
                    "உங்கள் எண்ணை என்னுடைய *ALERTO SOS App*-இன் *Emergency Contact List*-இல் சேர்த்துள்ளேன்.\n\n" +
                    "PN\n" +
                    "நீங்கள் என்னுடைய நம்பகமான நபர். எந்தவொரு அவசர நிலையிலும் முதலில் உங்களுக்கே தெரிவிக்கப்படும்.\n\n" +
                    "━━━━━━━━━━━━━━━━━━\n" +
                    "🚨 அவசர நிலையில் என்ன நடக்கும்?\n\n" +
                    "1️⃣ நான் *SOS Button* அழுத்தினால் —\n" +
                    "என் மொபைலிலிருந்து உங்களுக்கு *Live Location SMS* உடனே வரும்.\n\n" +
                    "2️⃣ என் *GPS Tracking* இயங்கும் —\n" +
                    "நீங்கள் *1 மணி நேரம்* என் Live Location பார்க்கலாம்.\n\n" +
                    "3️⃣ SMS தவறினால் —\n" +
                    "உங்களுக்கு *உரத்த Emergency Alert Notification* வரும்.\n\n" +
                    "4️⃣ App நிறுவலில் பயன்படுத்திய *Email ID* மூலம் —\n" +
                    "Google Drive Photos & Videos-ஐ Gmail மூலம் பார்க்கலாம்.\n\n" +
                    "━━━━━━━━━━━━━━━━━━\n\n" +
                    "🔗 என் Personal Link மூலம் ALERTO SOS App பதிவிறக்கவும்:\n\n" +
                    "SHARE_LINK\n\n" +
                    "🙏 உங்கள் விரைவான பதில் எனக்கு மிகவும் முக்கியம். நன்றி."
    ),


    KANNADA(
                    "ಪ್ರಿಯ EM_NAME,\n\n" +
                    "ನಾನು USER_NAME 😊\n" +
                    "ನಿಮ್ಮ ನಂಬರ್ ಅನ್ನು ನನ್ನ *ALERTO SOS App*-ನ *Emergency Contact List*-ಗೆ ಸೇರಿಸಿದ್ದೇನೆ.\n\n" +
                    "PN\n" +
                    "ನೀವು ನನ್ನ ವಿಶ್ವಾಸಾರ್ಹ ವ್ಯಕ್ತಿ. ಯಾವುದೇ ತುರ್ತು ಸಂದರ್ಭದಲ್ಲಿ ಮೊದಲು ನಿಮಗೇ ತಿಳಿಸಲಾಗುವುದು.\n\n" +
                    "━━━━━━━━━━━━━━━━━━\n" +
                    "🚨 ತುರ್ತು ಸಂದರ್ಭದಲ್ಲಿ ಏನಾಗುತ್ತದೆ?\n\n" +
                    "1️⃣ ನಾನು *SOS Button* ಒತ್ತಿದರೆ —\n" +
                    "ನನ್ನ ಮೊಬೈಲ್\u200cನಿಂದ *Live Location SMS* ತಕ್ಷಣ ಬರುತ್ತದೆ.\n\n" +
                    "2️⃣ ನನ್ನ *GPS Tracking* ಆನ್ ಆಗುತ್ತದೆ —\n" +
                    "*1 ಗಂಟೆ* Live Location ನೋಡಬಹುದು.\n\n" +
                    "3️⃣ SMS ತಪ್ಪಿದರೆ —\n" +
                    "*ದೊಡ್ಡ ಶಬ್ದದ Emergency Alert Notification* ಬರುತ್ತದೆ.\n\n" +
                    "4️⃣ App Install ಸಮಯದ *Email ID* ಮೂಲಕ —\n" +
                    "Google Drive Photos & Videos Gmail ನಲ್ಲಿ ನೋಡಬಹುದು.\n\n" +
                    "━━━━━━━━━━━━━━━━━━\n\n" +
                    "🔗 ನನ್ನ Personal Link ಮೂಲಕ ALERTO SOS App ಡೌನ್\u200cಲೋಡ್ ಮಾಡಿ:\n\n" +
                    "SHARE_LINK\n\n" +
                    "🙏 ತುರ್ತು ಸಂದರ್ಭದಲ್ಲಿ ನಿಮ್ಮ ತ್ವರಿತ ಪ್ರತಿಕ್ರಿಯೆ ನನಗೆ ಅತ್ಯಂತ ಮುಖ್ಯ. ಧನ್ಯವಾದ."
    ),


    TELUGU(
                    "ప్రియమైన EM_NAME,\n\n" +
                    "నేను USER_NAME 😊\n" +
                    "మీ నంబర్\u200cను నా *ALERTO SOS App*-లోని *Emergency Contact List*-కి జోడించాను.\n\n" +
                    "PN\n" +
                    "మీరు నా విశ్వసనీయ వ్యక్తి. ఏ అత్యవసర పరిస్థితిలోనైనా మీకే మొదటగా తెలియజేయబడుతుంది.\n\n" +
                    "━━━━━━━━━━━━━━━━━━\n" +
                    "🚨 అత్యవసర సమయంలో ఏం జరుగుతుంది?\n\n" +
                    "1️⃣ నేను *SOS Button* నొక్కితే —\n" +
                    "నా మొబైల్ నుండి *Live Location SMS* వెంటనే వస్తుంది.\n\n" +
                    "2️⃣ నా *GPS Tracking* ఆన్ అవుతుంది —\n" +
                    "*1 గంట* Live Location చూడవచ్చు.\n\n" +
                    "3️⃣ SMS మిస్ అయితే —\n" +
                    "*గట్టిగా Emergency Alert Notification* వస్తుంది.\n\n" +
                    "4️⃣ App Install సమయపు *Email ID* ద్వారా —\n" +
                    "Google Drive Photos & Videos Gmail లో చూడవచ్చు.\n\n" +
                    "━━━━━━━━━━━━━━━━━━\n\n" +
                    "🔗 నా Personal Link ద్వారా ALERTO SOS App డౌన్\u200cలోడ్ చేయండి:\n\n" +
                    "SHARE_LINK\n\n" +
                    "🙏 అత్యవసర సమయంలో మీ త్వరిత స్పందన నాకు చాలా ముఖ్యం. ధన్యవాదాలు."
    ),


    /**
     * Sentences end with the danda ।, as in the Devanagari templates. The only Latin parts are the
     * tokens and the fixed English feature terms. Those terms appear in the same order as in every
     * other template, so a term changed in one language has to be changed in the others to keep
     * them in step.
     */
    PUNJABI(
                    "ਪਿਆਰੇ EM_NAME,\n\n" +
                    "ਮੈਂ USER_NAME 😊\n" +
                    "ਮੈਂ ਤੁਹਾਡਾ ਨੰਬਰ ਆਪਣੀ *ALERTO SOS App* ਦੀ *Emergency Contact List* ਵਿੱਚ ਜੋੜਿਆ ਹੈ।\n\n" +
                    "PN\n" +
                    "ਤੁਸੀਂ ਮੇਰੇ ਭਰੋਸੇਯੋਗ ਵਿਅਕਤੀ ਹੋ। ਕਿਸੇ ਵੀ ਐਮਰਜੈਂਸੀ ਵਿੱਚ ਪਹਿਲਾਂ ਤੁਹਾਨੂੰ ਦੱਸਿਆ ਜਾਵੇਗਾ।\n\n" +
                    "━━━━━━━━━━━━━━━━━━\n" +
                    "🚨 ਐਮਰਜੈਂਸੀ ਵਿੱਚ ਕੀ ਹੋਵੇਗਾ?\n\n" +
                    "1️⃣ ਜੇ ਮੈਂ *SOS Button* ਦਬਾਵਾਂ —\n" +
                    "ਤੁਹਾਨੂੰ ਮੇਰੇ ਮੋਬਾਈਲ ਤੋਂ *Live Location SMS* ਤੁਰੰਤ ਮਿਲੇਗਾ।\n\n" +
                    "2️⃣ ਮੇਰਾ *GPS Tracking* ਚਾਲੂ ਹੋ ਜਾਵੇਗਾ —\n" +
                    "ਤੁਸੀਂ *1 ਘੰਟਾ* Live Location ਦੇਖ ਸਕਦੇ ਹੋ।\n\n" +
                    "3️⃣ SMS ਖੁੰਝ ਜਾਵੇ ਤਾਂ —\n" +
                    "*ਉੱਚੀ ਅਵਾਜ਼ Emergency Alert Notification* ਮਿਲੇਗੀ।\n\n" +
                    "4️⃣ App Install ਵੇਲੇ ਵਰਤੀ *Email ID* ਨਾਲ —\n" +
                    "Google Drive ਦੀਆਂ Photos & Videos Gmail ਤੋਂ ਦੇਖੋ।\n\n" +
                    "━━━━━━━━━━━━━━━━━━\n\n" +
                    "🔗 ਮੇਰੀ Personal Link ਤੋਂ ALERTO SOS App ਡਾਊਨਲੋਡ ਕਰੋ:\n\n" +
                    "SHARE_LINK\n\n" +
                    "🙏 ਐਮਰਜੈਂਸੀ ਵਿੱਚ ਤੁਹਾਡਾ ਤੇਜ਼ ਜਵਾਬ ਮੇਰੇ ਲਈ ਬਹੁਤ ਜ਼ਰੂਰੀ ਹੈ। ਧੰਨਵਾਦ।"
    ),


    MALAYALAM(
                    "പ്രിയ EM_NAME,\n\n" +
                    "ഞാൻ USER_NAME 😊\n" +
                    "നിങ്ങളുടെ നമ്പർ എന്റെ *ALERTO SOS App*-ലെ *Emergency Contact List*-ൽ ചേർത്തിട്ടുണ്ട്.\n\n" +
                    "PN\n" +
                    "നിങ്ങൾ എന്റെ വിശ്വസ്തനായ വ്യക്തിയാണ്. ഏത് അടിയന്തര സാഹചര്യത്തിലും ആദ്യം നിങ്ങൾക്കാണ് അറിയിക്കുക.\n\n" +
                    "━━━━━━━━━━━━━━━━━━\n" +
                    "🚨 അടിയന്തര ഘട്ടത്തിൽ എന്ത് സംഭവിക്കും?\n\n" +
                    "1️⃣ ഞാൻ *SOS Button* അമർത്തിയാൽ —\n" +
                    "എന്റെ മൊബൈലിൽ നിന്ന് *Live Location SMS* ഉടൻ ലഭിക്കും.\n\n" +
                    "2️⃣ എന്റെ *GPS Tracking* ഓൺ ആകും —\n" +
                    "*1 മണിക്കൂർ* Live Location കാണാം.\n\n" +
                    "3️⃣ SMS നഷ്ടമായാൽ —\n" +
                    "*ഉച്ചത്തിലുള്ള Emergency Alert Notification* ലഭിക്കും.\n\n" +
                    "4️⃣ App Install-ലെ *Email ID* ഉപയോഗിച്ച് —\n" +
                    "Google Drive-ലെ Photos & Videos Gmail-ൽ കാണാം.\n\n" +
                    "━━━━━━━━━━━━━━━━━━\n\n" +
                    "🔗 എന്റെ Personal Link-ൽ നിന്ന് ALERTO SOS App ഡ\u0d57ൺലോഡ് ചെയ്യുക:\n\n" +
                    "SHARE_LINK\n\n" +
                    "🙏 അടിയന്തര ഘട്ടത്തിൽ നിങ്ങളുടെ വേഗമേറിയ പ്രതികരണം എനിക്ക് വളരെ പ്രധാനമാണ്. നന്ദി."
    ),


    /**
     * This text uses the Bengali code block, as BENGALI does, but with the Assamese letters ৰ and
     * ৱ, so the two constants are different strings despite sharing a block. The ASCII apostrophe
     * in forms like হ'ব needs no escaping inside a double-quoted Java literal.
     */
    ASSAMESE(
                    "প্ৰিয় EM_NAME,\n\n" +
                    "মই USER_NAME 😊\n" +
                    "আপোনাৰ নম্বৰ মোৰ *ALERTO SOS App*-ৰ *Emergency Contact List*-ত যোগ কৰিছো।\n\n" +
                    "PN\n" +
                    "আপুনি মোৰ বিশ্বাসযোগ্য ব্যক্তি। যিকোনো জৰুৰী পৰিস্থিতিত প্ৰথমে আপোনাকে জনোৱা হ'ব।\n\n" +
                    "━━━━━━━━━━━━━━━━━━\n" +
                    "🚨 জৰুৰী পৰিস্থিতিত কি হ'ব?\n\n" +
                    "1️⃣ মই *SOS Button* টিপিলে —\n" +
                    "আপোনাক মোৰ মোবাইলৰ পৰা *Live Location SMS* লগে লগে যাব।\n\n" +
                    "2️⃣ মোৰ *GPS Tracking* অন হ'ব —\n" +
                    "*1 ঘণ্টা* Live Location চাব পাৰিব।\n\n" +
                    "3️⃣ SMS মিছ হ'লে —\n" +
                    "*জোৰেৰে Emergency Alert Notification* পাব।\n\n" +
                    "4️⃣ App Install-ৰ *Email ID*-ৰ জৰিয়তে —\n" +
                    "Google Drive-ৰ Photos & Videos Gmail-ত চাব পাৰিব।\n\n" +
                    "━━━━━━━━━━━━━━━━━━\n\n" +
                    "🔗 মোৰ Personal Link-ৰ পৰা ALERTO SOS App ডাউনলোড কৰক:\n\n" +
                    "SHARE_LINK\n\n" +
                    "🙏 জৰুৰী সময়ত আপোনাৰ দ্ৰুত সঁহাৰি মোৰ বাবে অতি গুৰুত্বপূৰ্ণ। ধন্যবাদ।"
    ),


    /**
     * The ASCII apostrophe inside the question word of the list heading is a literal character,
     * like the one in ASSAMESE. The hour count uses the ASCII digit 1, as most templates do.
     */
    ODIA(
                    "ପ୍ରିୟ EM_NAME,\n\n" +
                    "ମୁଁ USER_NAME 😊\n" +
                    "ଆପଣଙ୍କ ନମ୍ବର ମୋ *ALERTO SOS App*-ର *Emergency Contact List*-ରେ ଯୋଡ଼ିଛି।\n\n" +
                    "PN\n" +
                    "ଆପଣ ମୋ ବିଶ୍ୱସ୍ତ ବ୍ୟକ୍ତି। ଯେକୌଣସି ଜରୁରୀ ପରିସ୍ଥିତିରେ ପ୍ରଥମେ ଆପଣଙ୍କୁ ଜଣାଯିବ।\n\n" +
                    "━━━━━━━━━━━━━━━━━━\n" +
                    "🚨 ଜରୁରୀ ପରିସ୍ଥିତିରେ କ'ଣ ହେବ?\n\n" +
                    "1️⃣ ମୁଁ *SOS Button* ଦବାଇଲେ —\n" +
                    "ମୋ ମୋବାଇଲରୁ *Live Location SMS* ତୁରନ୍ତ ଯିବ।\n\n" +
                    "2️⃣ ମୋ *GPS Tracking* ଚାଲୁ ହେବ —\n" +
                    "*1 ଘଣ୍ଟା* Live Location ଦେଖିପାରିବେ।\n\n" +
                    "3️⃣ SMS ଛୁଟ୍ ଗଲେ —\n" +
                    "*ଜୋରରେ Emergency Alert Notification* ମିଳିବ।\n\n" +
                    "4️⃣ App Install ସମୟ *Email ID* ଦ୍ୱାରା —\n" +
                    "Google Drive Photos & Videos Gmail-ରେ ଦେଖିପାରିବେ।\n\n" +
                    "━━━━━━━━━━━━━━━━━━\n\n" +
                    "🔗 ମୋ Personal Link ରୁ ALERTO SOS App ଡାଉନଲୋଡ୍ କରନ୍ତୁ:\n\n" +
                    "SHARE_LINK\n\n" +
                    "🙏 ଜରୁରୀ ସମୟରେ ଆପଣଙ୍କ ଦ୍ରୁତ ସାଡ଼ା ମୋ ପାଇଁ ଅତ୍ୟନ୍ତ ଗୁରୁତ୍ୱପୂର୍ଣ୍ଣ। ଧନ୍ୟବାଦ।"
    ),


    /**
     * This is right-to-left text with Latin tokens and emoji embedded in it. How the mixed
     * directions appear depends on the view that displays it, not on this string. The Arabic comma
     * ، follows EM_NAME directly, so a replacement must match the token without expecting an ASCII
     * comma or space after it. Sentences end with ۔ rather than a period.
     */
    URDU(
            "عزیز EM_NAME،\n\n" +
            "میں USER_NAME 😊\n" +
            "میں نے آپ کا نمبر اپنی *ALERTO SOS App* کی *Emergency Contact List* میں شامل کیا ہے۔\n\n" +
            "PN\n" +
            "آپ میرے قابل اعتماد شخص ہیں۔ کسی بھی ہنگامی صورتحال میں سب سے پہلے آپ کو اطلاع ملے گی۔\n\n" +
            "━━━━━━━━━━━━━━━━━━\n" +
            "🚨 ہنگامی صورتحال میں کیا ہوگا؟\n\n" +
            "1️⃣ اگر میں *SOS Button* دباؤں —\n" +
            "آپ کو میرے موبائل سے فوری *Live Location SMS* ملے گا۔\n\n" +
            "2️⃣ میری *GPS Tracking* فعال ہو جائے گی —\n" +
            "آپ *1 گھنٹے* تک Live Location دیکھ سکتے ہیں۔\n\n" +
            "3️⃣ SMS چھوٹ جائے تو —\n" +
            "آپ کو *بلند آواز Emergency Alert Notification* ملے گی۔\n\n" +
            "4️⃣ App Install کے *Email ID* سے —\n" +
            "Google Drive کی Photos & Videos Gmail میں دیکھ سکتے ہیں۔\n\n" +
            "━━━━━━━━━━━━━━━━━━\n\n" +
            "🔗 میری Personal Link سے ALERTO SOS App ڈاؤنلوڈ کریں:\n\n" +
            "SHARE_LINK\n\n" +
            "🙏 ہنگامی وقت میں آپ کا فوری جواب میرے لیے انتہائی اہم ہے۔ شکریہ۔"
    ),


    KASHMIRI(
            "پِی\u065bارِہ EM_NAME،\n\n" +
            "مے USER_NAME 😊\n" +
            "مے آپ کی\u065b نمبر اپنی *ALERTO SOS App* کی\u065b *Emergency Contact List* مَن\u065bز شامل کورمُت چھُ۔\n\n" +
            "PN\n" +
            "آپ می\u065b وِشواسی اِنسان چھِوو۔ کانہِ بِہ اِمرجینسی مَن\u065bز سب\u065b سی\u065bتھ پی\u065bلاً آپس کھبر دِتی یِیی۔\n\n" +
            "━━━━━━━━━━━━━━━━━━\n" +
            "🚨 اِمرجینسی مَن\u065bز کیا سِتھ گَژھِہ؟\n\n" +
            "1️⃣ یِلی مے *SOS Button* دَبایِم —\n" +
            "آپس می\u065b موبایِل سی\u065bتھ *Live Location SMS* فوری مِلِہ۔\n\n" +
            "2️⃣ می\u065b *GPS Tracking* آن گَژھِہ —\n" +
            "*1 گَن\u065bٹَہ* Live Location وُچھِتھ یَکھِہ۔\n\n" +
            "3️⃣ SMS چُھٹ گی\u065b تہِ —\n" +
            "*زورَک Emergency Alert Notification* مِلِہ۔\n\n" +
            "4️⃣ App Install وَقتُک *Email ID* سی\u065bتھ —\n" +
            "Google Drive Photos & Videos Gmail مَن\u065bز وُچھِتھ یَکھِہ۔\n\n" +
            "━━━━━━━━━━━━━━━━━━\n\n" +
            "🔗 می\u065b Personal Link سی\u065bتھ ALERTO SOS App ڈاؤنلوڈ کَرِو:\n\n" +
            "SHARE_LINK\n\n" +
            "🙏 اِمرجینسی وَقتھ آپُن جَلدی جواب می\u065b کی\u065bتھ بُہُت ضَروری چھُ۔ شُکریہ۔"
    ),


    /**
     * The semicolon after this last constant closes the constant list. Java requires it before any
     * field or constructor in an enum body, so a new language added here must come before that
     * semicolon.
     */
    SANSKRIT(
            "प्रिय EM_NAME,\n\n" +
            "अहम् USER_NAME 😊\n" +
            "भवतः संख्या मम *ALERTO SOS App* इत्यस्याः *Emergency Contact List* मध्ये संयोजितम् अस्ति।\n\n" +
            "PN\n" +
            "भवान् मम विश्वस्तः जनः अस्ति। केनापि आपत्काले प्रथमं भवते एव सूचना प्रदास्यते।\n\n" +
            "━━━━━━━━━━━━━━━━━━\n" +
            "🚨 आपत्काले किम् भविष्यति?\n\n" +
            "1️⃣ यदि अहम् *SOS Button* स्पृशामि —\n" +
            "भवतः मम मोबाइलतः *Live Location SMS* तत्क्षणं प्राप्स्यते।\n\n" +
            "2️⃣ मम *GPS Tracking* सक्रियं भविष्यति —\n" +
            "*1 होरापर्यन्तम्* Live Location द्रष्टुं शक्यते।\n\n" +
            "3️⃣ SMS न दृष्टं चेत् —\n" +
            "*उच्चस्वरेण Emergency Alert Notification* प्राप्स्यते।\n\n" +
            "4️⃣ App Install समये उपयुक्त *Email ID* द्वारा —\n" +
            "Google Drive Photos & Videos Gmail मध्ये द्रष्टुं शक्यते।\n\n" +
            "━━━━━━━━━━━━━━━━━━\n\n" +
            "🔗 मम Personal Link द्वारा ALERTO SOS App डाउनलोड कुर्वन्तु:\n\n" +
            "SHARE_LINK\n\n" +
            "🙏 आपत्काले भवतः त्वरितः प्रतिसादः मम कृते अत्यन्तम् महत्त्वपूर्णः अस्ति। धन्यवादः।"
    );

    /**
     * Every constant assigns this field exactly once during class initialization, and it is final,
     * so a constant's text never changes at runtime. It is never null, because each constant
     * passes a concatenation of literals.
     */
    private final String message;

    /**
     * Enum constructors are implicitly private, so the fifteen constants above are the only
     * instances that can ever exist. The text is stored exactly as passed, with no trimming or
     * validation.
     */
    NeedlyShareMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the same String instance on every call, with all four tokens still present. Callers
     * fill the tokens themselves. Because String is immutable, every replace call yields a new
     * string and leaves this template intact for the next use.
     */
    public String getMessage() {
        return message;
    }
}
