/*
 * Supplies one fixed, multi-line feature summary translated into twelve languages and returns it
 * by language code. Each static getter returns one complete text, and getTextForLang maps a
 * lowercase two-letter code to the matching getter, so callers normally need only that one method.
 * No fields are declared and nothing is changed at run time, so the methods share no state and can
 * be called in any order from any thread. Every text has the same layout: a title, six numbered
 * items, a three-bullet extra-security list and a closing line, which keeps the translations
 * matched item for item.
 */
package com.lanrano.alerto_sos.help.model;

/**
 * Only static members are declared, so callers use the class without an instance; the implicit
 * public constructor still allows one to be created, but it would hold nothing.
 */
public class FeatureListShareText {

    // 🟠 Gujarati
    public static String getGujarati() {
        // The return value is a concatenation of string literals only, which Java treats as one
        // constant expression, so every call returns the same interned String instead of building
        // a new one. The layout shared by every getter is visible here: each item heading ends
        // with a single \n and each section ends with \n\n, leaving a blank line between items in
        // a multi-line view. Gujarati digits are used inside the sentences, while the item markers
        // stay keycap emoji.
        return "🚨 Alerto SOS – તમારી વ્યક્તિગત સુરક્ષા માટે સ્માર્ટ ઉપાય\n\n" +
                "1️⃣ ૪ સ્વજનોને લાઇવ લોકેશન\n" +
                "૩ સેકન્ડમાં તમારું વર્તમાન સ્થાન ૪ સ્વજનોને મોકલાય છે.\n\n" +
                "2️⃣ વૉલ્યુમ બટનથી SOS\n" +
                "ફોન અનલૉક કર્યા વિના વૉલ્યુમ બટન દબાવીને ઇમરજન્સી સંદેશ મોકલો.\n\n" +
                "3️⃣ અનલૉક પ્રયાસ પર ફોટો\n" +
                "અજાણ્યો ફોન અનલૉક કરવાનો પ્રયાસ કરે ત્યારે ફોટો કૅપ્ચર થાય છે.\n\n" +
                "4️⃣ 112 કૉલ + SMS\n" +
                "એક સાથે 112 ડાયલ કરો અને સ્વજનોને SMS મોકલો.\n\n" +
                "5️⃣ સાયરન અને ટ્રૅકિંગ\n" +
                "ખતરામાં સાયરન વગાડો અને ૧ કલાક સ્થાન ટ્રૅક કરો.\n\n" +
                "6️⃣ મહારાષ્ટ્ર પોલીસ સ્ટેશન યાદી\n" +
                "ફોન નંબર સહિત સંપૂર્ણ યાદી ઉપલબ્ધ.\n\n" +
                "🔐 વધારાની સુરક્ષા:\n" +
                "• રિમોટ સાયરન\n" +
                "• રિમોટ GPS ટ્રૅકિંગ\n" +
                "• SIM બદલાય ત્યારે અલર્ટ\n\n" +
                "📲 અત્યારે ડાઉનલોડ કરો અને સુરક્ષિત રહો!";
    }

    // 🔵 Bengali
    public static String getBengali() {
        // The sections follow the Gujarati order exactly, so item N here describes the same
        // feature as item N in every other getter; changing a feature means updating all twelve
        // texts together to keep them aligned. Bengali digits appear inside the sentences.
        return "🚨 Alerto SOS – আপনার ব্যক্তিগত সুরক্ষার স্মার্ট সমাধান\n\n" +
                "1️⃣ ৪ অভিভাবককে লাইভ লোকেশন\n" +
                "৩ সেকেন্ডে আপনার বর্তমান অবস্থান ৪ জনকে পাঠানো হয়।\n\n" +
                "2️⃣ ভলিউম বাটনে SOS\n" +
                "ফোন আনলক না করেই ভলিউম বাটন চেপে জরুরি বার্তা পাঠান।\n\n" +
                "3️⃣ আনলক চেষ্টায় ফোটো\n" +
                "অজানা কেউ ফোন আনলক করার চেষ্টা করলেই ফোটো তোলা হয়।\n\n" +
                "4️⃣ 112 কল + SMS\n" +
                "একসঙ্গে 112 ডায়াল ও স্বজনদের SMS পাঠান।\n\n" +
                "5️⃣ সাইরেন ও ট্র্যাকিং\n" +
                "বিপদে সাইরেন বাজান এবং ১ ঘণ্টা লোকেশন ট্র্যাক করুন।\n\n" +
                "6️⃣ মহারাষ্ট্র পুলিশ স্টেশন তালিকা\n" +
                "ফোন নম্বরসহ সম্পূর্ণ তালিকা পাওয়া যাবে।\n\n" +
                "🔐 অতিরিক্ত নিরাপত্তা:\n" +
                "• রিমোট সাইরেন\n" +
                "• রিমোট GPS ট্র্যাকিং\n" +
                "• SIM পরিবর্তনে অ্যালার্ট\n\n" +
                "📲 এখনই ডাউনলোড করুন এবং সুরক্ষিত থাকুন!";
    }

    // 🟤 Tamil
    public static String getTamil() {
        return "🚨 Alerto SOS – உங்கள் தனிப்பட்ட பாதுகாப்புக்கான ஸ்மார்ட் தீர்வு\n\n" +
                "1️⃣ \u0bea பாதுகாவலர்களுக்கு நேரடி இருப்பிடம்\n" +
                "3 வினாடிகளில் உங்கள் தற்போதைய இருப்பிடம் \u0bea பேருக்கு அனுப்பப்படும்.\n\n" +
                "2️⃣ வால்யூம் பட்டனில் SOS\n" +
                "ஃபோன் அன்லாக் செய்யாமலேயே வால்யூம் பட்டன் அழுத்தி அவசர செய்தி அனுப்பலாம்.\n\n" +
                "3️⃣ அன்லாக் முயற்சியில் புகைப்படம்\n" +
                "அறியாத நபர் ஃபோன் திறக்க முயன்றால் தானாக புகைப்படம் எடுக்கப்படும்.\n\n" +
                "4️⃣ 112 அழைப்பு + SMS\n" +
                "ஒரே நேரத்தில் 112 டயல் செய்து உறவினர்களுக்கு SMS அனுப்பலாம்.\n\n" +
                "5️⃣ சைரன் மற்றும் கண்காணிப்பு\n" +
                "ஆபத்தில் சைரன் ஒலிக்கவும், 1 மணி நேரம் இருப்பிடம் கண்காணிக்கவும்.\n\n" +
                "6️⃣ மகாராஷ்டிரா காவல்நிலைய பட்டியல்\n" +
                "தொலைபேசி எண்களுடன் முழுமையான பட்டியல் கிடைக்கும்.\n\n" +
                "🔐 கூடுதல் பாதுகாப்பு:\n" +
                "• ரிமோட் சைரன்\n" +
                "• ரிமோட் GPS கண்காணிப்பு\n" +
                "• SIM மாற்றத்தில் எச்சரிக்கை\n\n" +
                "📲 இப்போதே பதிவிறக்கம் செய்து பாதுகாப்பாக இருங்கள்!";
    }

    // ⚪ Kannada
    public static String getKannada() {
        return "🚨 Alerto SOS – ನಿಮ್ಮ ವೈಯಕ್ತಿಕ ಸುರಕ್ಷತೆಗಾಗಿ ಸ್ಮಾರ್ಟ್ ಪರಿಹಾರ\n\n" +
                "1️⃣ ೪ ಸ್ನೇಹಿತರಿಗೆ ನೇರ ಸ್ಥಳ\n" +
                "೩ ಸೆಕೆಂಡ್‌ಗಳಲ್ಲಿ ನಿಮ್ಮ ಪ್ರಸ್ತುತ ಸ್ಥಳವನ್ನು ೪ ಜನರಿಗೆ ಕಳುಹಿಸಲಾಗುತ್ತದೆ.\n\n" +
                "2️⃣ ವಾಲ್ಯೂಮ್ ಬಟನ್‌ನಿಂದ SOS\n" +
                "ಫೋನ್ ಅನ್‌ಲಾಕ್ ಮಾಡದೆ ವಾಲ್ಯೂಮ್ ಬಟನ್ ಒತ್ತಿ ತುರ್ತು ಸಂದೇಶ ಕಳುಹಿಸಿ.\n\n" +
                "3️⃣ ಅನ್‌ಲಾಕ್ ಪ್ರಯತ್ನದಲ್ಲಿ ಫೋಟೋ\n" +
                "ಅಪರಿಚಿತ ವ್ಯಕ್ತಿ ಫೋನ್ ತೆರೆಯಲು ಪ್ರಯತ್ನಿಸಿದರೆ ಫೋಟೋ ತೆಗೆಯಲಾಗುತ್ತದೆ.\n\n" +
                "4️⃣ 112 ಕರೆ + SMS\n" +
                "ಒಂದೇ ಬಾರಿ 112 ಡಯಲ್ ಮಾಡಿ ಹಾಗೂ ಸಂಬಂಧಿಕರಿಗೆ SMS ಕಳುಹಿಸಿ.\n\n" +
                "5️⃣ ಸೈರನ್ ಮತ್ತು ಟ್ರ್ಯಾಕಿಂಗ್\n" +
                "ಅಪಾಯದಲ್ಲಿ ಸೈರನ್ ಬಾರಿಸಿ ಮತ್ತು ೧ ಗಂಟೆ ಸ್ಥಳ ಟ್ರ್ಯಾಕ್ ಮಾಡಿ.\n\n" +
                "6️⃣ ಮಹಾರಾಷ್ಟ್ರ ಪೊಲೀಸ್ ಠಾಣೆ ಪಟ್ಟಿ\n" +
                "ಫೋನ್ ಸಂಖ್ಯೆಗಳೊಂದಿಗೆ ಸಂಪೂರ್ಣ ಪಟ್ಟಿ ಲಭ್ಯ.\n\n" +
                "🔐 ಹೆಚ್ಚುವರಿ ಭದ್ರತೆ:\n" +
                "• ರಿಮೋಟ್ ಸೈರನ್\n" +
                "• ರಿಮೋಟ್ GPS ಟ್ರ್ಯಾಕಿಂಗ್\n" +
                "• SIM ಬದಲಾವಣೆಗೆ ಎಚ್ಚರಿಕೆ\n\n" +
                "📲 ಈಗಲೇ ಡೌನ್\u200cಲೋಡ್ ಮಾಡಿ ಸುರಕ್ಷಿತವಾಗಿರಿ!";
    }

    // 🔴 Telugu
    public static String getTelugu() {
        // Lengths matter if a caller measures or truncates this text: a keycap marker such as the
        // one heading item 1 is three UTF-16 chars (the digit plus two combining code points), and
        // the siren emoji on the first line is a supplementary character taking two chars, so
        // String.length() is larger than the count of visible symbols.
        return "🚨 Alerto SOS – మీ వ్యక్తిగత భద్రతకు స్మార్ట్ పరిష్కారం\n\n" +
                "1️⃣ ౪ సంరక్షకులకు లైవ్ లొకేషన్\n" +
                "3 సెకన్లలో మీ ప్రస్తుత స్థానాన్ని ౪ మందికి పంపుతుంది.\n\n" +
                "2️⃣ వాల్యూమ్ బటన్‌తో SOS\n" +
                "ఫోన్ అన్‌లాక్ చేయకుండానే వాల్యూమ్ బటన్ నొక్కి అత్యవసర సందేశం పంపండి.\n\n" +
                "3️⃣ అన్‌లాక్ ప్రయత్నంలో ఫోటో\n" +
                "అపరిచిత వ్యక్తి ఫోన్ తెరవడానికి ప్రయత్నిస్తే ఫోటో తీయబడుతుంది.\n\n" +
                "4️⃣ 112 కాల్ + SMS\n" +
                "ఒకే సమయంలో 112 డయల్ చేసి బంధువులకు SMS పంపండి.\n\n" +
                "5️⃣ సైరన్ మరియు ట్రాకింగ్\n" +
                "ప్రమాదంలో సైరన్ మోగించండి మరియు 1 గంట స్థానాన్ని ట్రాక్ చేయండి.\n\n" +
                "6️⃣ మహారాష్ట్ర పోలీస్ స్టేషన్ జాబితా\n" +
                "ఫోన్ నంబర్లతో సహా పూర్తి జాబితా అందుబాటులో ఉంది.\n\n" +
                "🔐 అదనపు భద్రత:\n" +
                "• రిమోట్ సైరన్\n" +
                "• రిమోట్ GPS ట్రాకింగ్\n" +
                "• SIM మార్పిడిపై హెచ్చరిక\n\n" +
                "📲 ఇప్పుడే డౌన్‌లోడ్ చేసి సురక్షితంగా ఉండండి!";
    }

    // ✅ Punjabi
    public static String getPunjabi() {
        // The apostrophes inside the Punjabi phrases are plain ASCII single quotes, which need no
        // escaping inside a double-quoted Java literal; only a double quote or a backslash would.
        // Gurmukhi digits are used for the counts and the hour.
        return "🚨 Alerto SOS – ਤੁਹਾਡੀ ਨਿੱਜੀ ਸੁਰੱਖਿਆ ਲਈ ਸਮਾਰਟ ਹੱਲ\n\n" +
                "1️⃣ ੪ ਸਰਪ੍ਰਸਤਾਂ ਨੂੰ ਲਾਈਵ ਲੋਕੇਸ਼ਨ\n" +
                "੩ ਸਕਿੰਟਾਂ ਵਿੱਚ ਤੁਹਾਡੀ ਮੌਜੂਦਾ ਸਥਿਤੀ ੪ ਜਣਿਆਂ ਨੂੰ ਭੇਜੀ ਜਾਂਦੀ ਹੈ।\n\n" +
                "2️⃣ ਵੌਲਿਊਮ ਬਟਨ ਨਾਲ SOS\n" +
                "ਫ਼ੋਨ ਅਨਲੌਕ ਕੀਤੇ ਬਿਨਾਂ ਵੌਲਿਊਮ ਬਟਨ ਦਬਾ ਕੇ ਐਮਰਜੈਂਸੀ ਸੁਨੇਹਾ ਭੇਜੋ।\n\n" +
                "3️⃣ ਅਨਲੌਕ ਕੋਸ਼ਿਸ਼ 'ਤੇ ਫੋਟੋ\n" +
                "ਅਣਜਾਣ ਵਿਅਕਤੀ ਫ਼ੋਨ ਅਨਲੌਕ ਕਰਨ ਦੀ ਕੋਸ਼ਿਸ਼ ਕਰੇ ਤਾਂ ਫੋਟੋ ਕੈਪਚਰ ਹੁੰਦੀ ਹੈ।\n\n" +
                "4️⃣ 112 ਕਾਲ + SMS\n" +
                "ਇੱਕੋ ਵਾਰ 112 ਡਾਇਲ ਕਰੋ ਅਤੇ ਰਿਸ਼ਤੇਦਾਰਾਂ ਨੂੰ SMS ਭੇਜੋ।\n\n" +
                "5️⃣ ਸਾਈਰਨ ਅਤੇ ਟ੍ਰੈਕਿੰਗ\n" +
                "ਖ਼ਤਰੇ ਵਿੱਚ ਸਾਈਰਨ ਵਜਾਓ ਅਤੇ ੧ ਘੰਟਾ ਲੋਕੇਸ਼ਨ ਟ੍ਰੈਕ ਕਰੋ।\n\n" +
                "6️⃣ ਮਹਾਰਾਸ਼ਟਰ ਪੁਲਿਸ ਸਟੇਸ਼ਨ ਸੂਚੀ\n" +
                "ਫ਼ੋਨ ਨੰਬਰਾਂ ਸਮੇਤ ਪੂਰੀ ਸੂਚੀ ਉਪਲਬਧ।\n\n" +
                "🔐 ਵਧੀਕ ਸੁਰੱਖਿਆ:\n" +
                "• ਰਿਮੋਟ ਸਾਈਰਨ\n" +
                "• ਰਿਮੋਟ GPS ਟ੍ਰੈਕਿੰਗ\n" +
                "• SIM ਬਦਲਣ 'ਤੇ ਅਲਰਟ\n\n" +
                "📲 ਹੁਣੇ ਡਾਊਨਲੋਡ ਕਰੋ ਅਤੇ ਸੁਰੱਖਿਅਤ ਰਹੋ!";
    }

    // 🟢 Malayalam
    public static String getMalayalam() {
        // The same four-escape word appears three times: in the item 5 heading, its description
        // and the first security bullet. A spelling change has to be repeated in all three places
        // to keep them consistent. A second escaped word sits in the closing line; escapes and
        // literal letters join into one continuous String.
        return "🚨 Alerto SOS – നിങ്ങളുടെ വ്യക്തിഗത സുരക്ഷയ്ക്കുള്ള സ്മാർട്ട് പരിഹാരം\n\n" +
                "1️⃣ ൪ സംരക്ഷകർക്ക് തൽസമയ ലൊക്കേഷൻ\n" +
                "3 സെക്കൻഡിൽ നിങ്ങളുടെ നിലവിലെ സ്ഥാനം ൪ പേർക്ക് അയക്കുന്നു.\n\n" +
                "2️⃣ വോള്യം ബട്ടൺ ഉപയോഗിച്ച് SOS\n" +
                "ഫോൺ അൺലോക്ക് ചെയ്യാതെ വോള്യം ബട്ടൺ അമർത്തി അടിയന്തര സന്ദേശം അയക്കുക.\n\n" +
                "3️⃣ അൺലോക്ക് ശ്രമത്തിൽ ഫോട്ടോ\n" +
                "അപരിചിതൻ ഫോൺ തുറക്കാൻ ശ്രമിച്ചാൽ ഫോട്ടോ എടുക്കപ്പെടുന്നു.\n\n" +
                "4️⃣ 112 കോൾ + SMS\n" +
                "ഒരേ സമയം 112 ഡയൽ ചെയ്ത് ബന്ധുക്കൾക്ക് SMS അയക്കുക.\n\n" +
                "5️⃣ \u0d38\u0d48\u0d31\u0d7a, ട്രാക്കിംഗ്\n" +
                "അപകടത്തിൽ \u0d38\u0d48\u0d31\u0d7a മുഴക്കുക, 1 മണിക്കൂർ ലൊക്കേഷൻ ട്രാക്ക് ചെയ്യുക.\n\n" +
                "6️⃣ മഹാരാഷ്ട്ര പോലീസ് സ്റ്റേഷൻ ലിസ്റ്റ്\n" +
                "ഫോൺ നമ്പറുകൾ സഹിതം പൂർണ്ണ ലിസ്റ്റ് ലഭ്യം.\n\n" +
                "🔐 അധിക സുരക്ഷ:\n" +
                "• റിമോട്ട് \u0d38\u0d48\u0d31\u0d7a\n" +
                "• റിമോട്ട് GPS ട്രാക്കിംഗ്\n" +
                "• SIM മാറ്റത്തിൽ അലേർട്ട്\n\n" +
                "📲 ഇപ്പോൾ തന്നെ \u0d21\u0d57\u0d7a\u0d32\u0d4b\u0d21\u0d4d ചെയ്ത് സുരക്ഷിതരായിരിക്കുക!";
    }

    // 🌀 Assamese
    public static String getAssamese() {
        return "🚨 Alerto SOS – আপোনাৰ ব্যক্তিগত সুৰক্ষাৰ বাবে স্মাৰ্ট সমাধান\n\n" +
                "1️⃣ ৪ জন অভিভাৱকলৈ লাইভ লোকেচন\n" +
                "৩ ছেকেণ্ডত আপোনাৰ বৰ্তমান স্থান ৪ জনলৈ পঠোৱা হয়।\n\n" +
                "2️⃣ ভলিউম বাটনেৰে SOS\n" +
                "ফোন আনলক নকৰাকৈ ভলিউম বাটন টিপি জৰুৰী বা\u09f0\u09cdতা পঠাওক।\n\n" +
                "3️⃣ আনলক প্ৰচেষ্টাত ফটো\n" +
                "অপৰিচিত কোনোবাই ফোন আনলক কৰিবলৈ চেষ্টা কৰিলে ফটো তোলা হয়।\n\n" +
                "4️⃣ 112 কল + SMS\n" +
                "একেসময়তে 112 ডায়েল কৰক আৰু আত্মীয়ক SMS পঠাওক।\n\n" +
                "5️⃣ চাইৰেন আৰু ট্ৰেকিং\n" +
                "বিপদত চাইৰেন বজাওক আৰু ১ ঘণ্টা লোকেচন ট্ৰেক কৰক।\n\n" +
                "6️⃣ মহাৰাষ্ট্ৰ আৰক্ষী থানাৰ তালিকা\n" +
                "ফোন নম্বৰসহ সম্পূৰ্ণ তালিকা পোৱা যায়।\n\n" +
                "🔐 অতিৰিক্ত সুৰক্ষা:\n" +
                "• ৰিমোট চাইৰেন\n" +
                "• ৰিমোট GPS ট্ৰেকিং\n" +
                "• SIM সলোৱাত এলা\u09f0\u09cdট\n\n" +
                "📲 এতিয়াই ডাউনলোড কৰক আৰু সুৰক্ষিত থাকক!";
    }

    // 🟣 Odia
    public static String getOdia() {
        // Odia digits are used for the counts and the one-hour figure, while 112 stays in ASCII
        // digits in every text, so the emergency number reads the same in any script.
        return "🚨 Alerto SOS – ଆପଣଙ୍କ ବ୍ୟକ୍ତିଗତ ସୁରକ୍ଷା ପାଇଁ ସ୍ମାର୍ଟ ସମାଧାନ\n\n" +
                "1️⃣ ୪ ଅଭିଭାବକଙ୍କୁ ଲାଇଭ ଲୋକେସନ\n" +
                "୩ ସେକେଣ୍ଡରେ ଆପଣଙ୍କ ବର୍ତ୍ତମାନ ସ୍ଥାନ ୪ ଜଣଙ୍କୁ ପଠାଯାଏ।\n\n" +
                "2️⃣ ଭଲ୍ୟୁମ ବଟନ୍‌ରୁ SOS\n" +
                "ଫୋନ ଅନ୍‌ଲକ ନ କରି ଭଲ୍ୟୁମ ବଟନ ଦବାଇ ଜରୁରୀ ସଂଦେଶ ପଠାନ୍ତୁ।\n\n" +
                "3️⃣ ଅନ୍‌ଲକ ପ୍ରୟାସରେ ଫଟୋ\n" +
                "ଅଜଣା ଲୋକ ଫୋନ ଖୋଲିବାକୁ ଚେଷ୍ଟା କଲେ ଫଟୋ ତୋଳାଯାଏ।\n\n" +
                "4️⃣ 112 କଲ + SMS\n" +
                "ଏକ ସଙ୍ଗରେ 112 ଡାଏଲ ଏବଂ ସ୍ୱଜନଙ୍କୁ SMS ପଠାନ୍ତୁ।\n\n" +
                "5️⃣ ସାଇରନ ଓ ଟ୍ରାକିଂ\n" +
                "ବିପଦରେ ସାଇରନ ବଜାନ୍ତୁ ଏବଂ ୧ ଘଣ୍ଟା ଲୋକେସନ ଟ୍ରାକ କରନ୍ତୁ।\n\n" +
                "6️⃣ ମହାରାଷ୍ଟ୍ର ଥାନା ତାଲିକା\n" +
                "ଫୋନ ନମ୍ବର ସହ ସମ୍ପୂର୍ଣ ତାଲିକା ଉପଲବ୍ଧ।\n\n" +
                "🔐 ଅତିରିକ୍ତ ସୁରକ୍ଷା:\n" +
                "• ରିମୋଟ ସାଇରନ\n" +
                "• ରିମୋଟ GPS ଟ୍ରାକିଂ\n" +
                "• SIM ବଦଳାଇବାରେ ଆଲର୍ଟ\n\n" +
                "📲 ଏବେ ଡାଉନଲୋଡ କରନ୍ତୁ ଏବଂ ସୁରକ୍ଷିତ ରୁହନ୍ତୁ!";
    }

    // 🔵 Urdu
    public static String getUrdu() {
        // Right-to-left Urdu script is mixed here with left-to-right tokens such as SOS, 112, GPS
        // and SIM, and sentences end with the Urdu full stop. The String stores characters in
        // logical order and the view that shows it applies the Unicode bidirectional algorithm to
        // place those tokens, so reordering words in the source to change their on-screen position
        // would change the logical text instead.
        return "🚨 Alerto SOS – آپ کی ذاتی حفاظت کے لیے سمارٹ حل\n\n" +
                "1️⃣ ۴ سرپرستوں کو لائیو لوکیشن\n" +
                "۳ سیکنڈ میں آپ کی موجودہ جگہ ۴ افراد کو بھیجی جاتی ہے۔\n\n" +
                "2️⃣ والیوم بٹن سے SOS\n" +
                "فون لاک کیے بغیر والیوم بٹن دبا کر ہنگامی پیغام بھیجیں۔\n\n" +
                "3️⃣ ان لاک کوشش پر تصویر\n" +
                "اگر کوئی انجان شخص فون کھولنے کی کوشش کرے تو تصویر کھنچ جاتی ہے۔\n\n" +
                "4️⃣ 112 کال + SMS\n" +
                "ایک ساتھ 112 ڈائل کریں اور رشتہ داروں کو SMS بھیجیں۔\n\n" +
                "5️⃣ سائرن اور ٹریکنگ\n" +
                "خطرے میں سائرن بجائیں اور ۱ گھنٹہ لوکیشن ٹریک کریں۔\n\n" +
                "6️⃣ مہاراشٹر پولیس اسٹیشن فہرست\n" +
                "فون نمبروں کے ساتھ مکمل فہرست دستیاب ہے۔\n\n" +
                "🔐 اضافی حفاظت:\n" +
                "• ریموٹ سائرن\n" +
                "• ریموٹ GPS ٹریکنگ\n" +
                "• SIM تبدیلی پر الرٹ\n\n" +
                "📲 ابھی ڈاؤن لوڈ کریں اور محفوظ رہیں!";
    }

    // 🌀 Kashmiri
    public static String getKashmiri() {
        return "🚨 Alerto SOS – \u0622\u067e\u064f\u0646 \u0630\u0627\u062a\u06cc \u0633\u064f\u0631\u064e\u06a9\u06be\u0634\u0627 \u06a9\u06cc\u065b\u062a\u06be \u0633\u0645\u0627\u0631\u0679 \u062d\u064e\u0644\n\n" +
                "1️⃣ \u06f4 \u0633\u064e\u0631\u067e\u064e\u0631\u064e\u0633\u062a\u064e\u0646 \u067e\u064e\u062a\u06be \u0644\u0627\u06cc\u0650\u0648 \u0644\u0648\u06a9\u06cc\u0634\u064e\u0646\n" +
                "\u06f3 \u0633\u06cc\u06a9\u0646\u0688 \u0645\u064e\u0646\u065b\u0632 \u0622\u067e\u064f\u0646 \u0645\u0648\u062c\u0648\u062f\u06c1 \u062c\u064e\u06af\u064e\u06c1 \u06f4 \u0648\u0627\u06c9\u0644\u064e\u0646 \u067e\u064e\u062a\u06be \u067e\u064e\u0679\u06be\u0627\u0648\u064e\u0645\u064f\u062a \u06cc\u0650\u06cc\u06cc\u06d4\n\n" +
                "2️⃣ \u0648\u0644\u0650\u06cc\u0648\u0645 \u0628\u064e\u0679\u064e\u0646 \u0633\u06cc\u065b\u062a\u06be SOS\n" +
                "\u0641\u0648\u0646 \u0644\u0627\u06a9 \u06a9\u064e\u0631\u0646\u06c1\u0650 \u0628\u064e\u063a\u06cc\u0631 \u0648\u0644\u06cc\u0648\u0645 \u0628\u0679\u0646 \u062f\u064e\u0628\u0627\u0648\u0650\u062a\u06be \u0627\u0650\u0645\u0631\u062c\u06cc\u0646\u0633\u06cc \u067e\u06cc\u063a\u0627\u0645 \u067e\u064e\u0679\u06be\u0627\u0648\u0650\u0648\u06d4\n\n" +
                "3️⃣ \u0627\u064e\u0646 \u0644\u0627\u06a9 \u06a9\u0648\u0634\u0650\u0634 \u067e\u064e\u062a\u06be \u0641\u0648\u0679\u0648\n" +
                "\u0627\u064e\u0646\u062c\u0627\u0646 \u0648\u0627\u06c9\u0644 \u0641\u0648\u0646 \u06a9\u06be\u0648\u0644\u064f\u0646 \u06a9\u06cc\u065b \u06a9\u0648\u0634\u0650\u0634 \u06a9\u064e\u0631\u0650 \u062a\u064e\u0644\u0627 \u0641\u0648\u0679\u0648 \u06a9\u06be\u0650\u0686\u0650\u062a\u06be \u06cc\u0650\u06cc\u06cc\u06d4\n\n" +
                "4️⃣ 112 \u06a9\u0627\u0644 + SMS\n" +
                "\u0627\u0650\u06a9\u06be \u0648\u064e\u0642\u062a\u06be 112 \u0688\u0627\u06cc\u0650\u0644 \u06a9\u064e\u0631\u0650\u0648 \u062a\u06c1\u0650 \u0631\u0650\u0634\u062a\u06c1 \u062f\u0627\u0631\u064e\u0646 \u067e\u064e\u062a\u06be SMS \u067e\u064e\u0679\u06be\u0627\u0648\u0650\u0648\u06d4\n\n" +
                "5️⃣ \u0633\u0627\u06cc\u0650\u0631\u064e\u0646 \u062a\u06c1\u0650 \u0679\u0631\u06cc\u06a9\u0650\u0646\u06af\n" +
                "\u062e\u064e\u0637\u0631\u064e\u06c1 \u0645\u064e\u0646\u065b\u0632 \u0633\u0627\u06cc\u0650\u0631\u064e\u0646 \u0648\u064e\u062c\u0627\u0648\u0650\u0648 \u062a\u06c1\u0650 \u06f1 \u06af\u064e\u0646\u065b\u0679\u064e\u06c1 \u0644\u0648\u06a9\u06cc\u0634\u064e\u0646 \u0679\u0631\u06cc\u06a9 \u06a9\u064e\u0631\u0650\u0648\u06d4\n\n" +
                "6️⃣ \u0645\u064e\u06c1\u0627\u0631\u0627\u0634\u0679\u0631 \u067e\u0648\u0644\u06cc\u0633 \u0627\u0650\u0633\u0679\u06cc\u0634\u064e\u0646 \u0644\u0650\u0633\u0679\n" +
                "\u0641\u0648\u0646 \u0646\u064e\u0645\u0628\u064e\u0631\u064e\u0646 \u0633\u06cc\u065b\u062a\u06be \u0645\u064f\u06a9\u064e\u0645\u064e\u0651\u0644 \u0644\u0650\u0633\u0679 \u062f\u064e\u0633\u062a\u06cc\u0627\u0628 \u0686\u06be\u064f\u06d4\n\n" +
                "🔐 \u0627\u064e\u0636\u0627\u0641\u06cc \u0633\u064f\u0631\u064e\u06a9\u06be\u0634\u0627:\n" +
                "• \u0631\u06cc\u0645\u0648\u0679 \u0633\u0627\u06cc\u0650\u0631\u064e\u0646\n" +
                "• \u0631\u06cc\u0645\u0648\u0679 GPS \u0679\u0631\u06cc\u06a9\u0650\u0646\u06af\n" +
                "• SIM \u0628\u064e\u062f\u064e\u0644\u064f\u0646 \u067e\u064e\u062a\u06be \u0627\u064e\u0644\u064e\u0631\u0679\n\n" +
                "📲 \u06c1\u064f\u0646\u06cc \u0688\u0627\u0624\u0646\u0644\u0648\u0688 \u06a9\u064e\u0631\u0650\u0648 \u062a\u06c1\u0650 \u0645\u062d\u0641\u0648\u0638 \u0631\u064e\u0679\u06be\u0650\u0648!";
    }

    // 🟡 Sanskrit
    public static String getSanskrit() {
        // Like every other getter, this text ends on its closing line with no trailing newline, so
        // a caller appending a link or signature must add its own separator first. Devanagari
        // digits are used for the counts and the hour, and sentences end with the danda.
        return "🚨 Alerto SOS – भवतः व्यक्तिगतसुरक्षायै स्मार्ट समाधानम्\n\n" +
                "1️⃣ ४ पालकेभ्यः लाइव् स्थानम्\n" +
                "३ क्षणेषु भवतः वर्तमानस्थानं ४ जनेभ्यः प्रेषितं भवति।\n\n" +
                "2️⃣ वाल्यूम-बटनेन SOS\n" +
                "फोन् अनलाक् न कृत्वा वाल्यूम-बटनं दबित्वा आपत्कालीनसन्देशं प्रेषयतु।\n\n" +
                "3️⃣ अनलाक्-प्रयासे छायाचित्रम्\n" +
                "अपरिचितः जनः फोन् उद्घाटयितुं यतेत चेत्, छायाचित्रं गृह्यते।\n\n" +
                "4️⃣ 112 आह्वानम् + SMS\n" +
                "एकस्मिन् एव समये 112 आह्वयतु तथा स्वजनेभ्यः SMS प्रेषयतु।\n\n" +
                "5️⃣ सायरन् तथा ट्रैकिंग्\n" +
                "आपदि सायरन् वादयतु तथा १ होरापर्यन्तं स्थानस्य ट्रैकिंग् करोतु।\n\n" +
                "6️⃣ महाराष्ट्रस्य पुलिस्-थाना-सूची\n" +
                "दूरभाषसंख्याभिः सह पूर्णा सूची उपलब्धा।\n\n" +
                "🔐 अतिरिक्तसुरक्षा:\n" +
                "• रिमोट् सायरन्\n" +
                "• रिमोट् GPS ट्रैकिंग्\n" +
                "• SIM परिवर्तने सतर्कता\n\n" +
                "📲 अधुनैव डाउनलोड् कुर्वन्तु सुरक्षिताश्च भवन्तु!";
    }

    // Utility: Return text by language code, or null if the language has no text here
    public static String getTextForLang(String langCode) {
        // Dispatch is by exact String equality, so the code must be lowercase and bare: "gu"
        // returns the Gujarati text, but "GU", "gu-IN" or any code not listed falls to default and
        // returns null, so callers need their own fallback. A null langCode is not handled here:
        // switching on a null String throws NullPointerException before any case is tested.
        switch (langCode) {
            // Each case returns directly, so no break statements are needed and no case falls
            // through to the next one. The case order differs from the order of the getters above,
            // which has no effect on the result.
            case "gu": return getGujarati();
            case "bn": return getBengali();
            case "ta": return getTamil();
            case "kn": return getKannada();
            case "te": return getTelugu();
            case "as": return getAssamese();
            case "pa": return getPunjabi();
            case "ml": return getMalayalam();
            // Case labels must be distinct constants; adding a second case with an existing code
            // such as "ks" stops the switch from compiling instead of silently overriding the
            // first one.
            case "ks": return getKashmiri();
            case "sa": return getSanskrit();
            case "or": return getOdia();
            case "ur": return getUrdu();
            // Returning null instead of a default text leaves the choice of fallback language to
            // the caller.
            default: return null;
        }
    }
}
