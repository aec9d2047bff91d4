/*
 * Stores fifteen ready-made share texts, one per enum constant, each giving the same invitation in
 * a different language with the same layout: a greeting naming the sender, the app link, a
 * referral code, a note on how nearby Bluetooth tags are detected, two feature lists, support
 * numbers and a sign-off. Each constant passes its text through the constructor into a single
 * final field, and getMessage hands that text back unchanged. The texts are templates that carry
 * the literal tokens USER_NAME, SHARE_LINK and REFER_CODE, and nothing in the enum replaces them,
 * so the caller of getMessage must substitute them before the text is shown or sent.
 */
package com.lanrano.alerto_sos.help.model;

public enum NeedlySOSShareMessage {

    // MARATHI SHARE MESSAGE
    MARATHI_SHARE_MSG("🙏🏻 नमस्कार, मी USER_NAME\n" +
            "🛡️ माझ्या Alerto SOS ऍपची लिंक येथे आहे:\n" +
            "SHARE_LINK\n\n" +

            "🎁 Refer Code: REFER_CODE\n\n" +

            "🔵 एक सुरक्षित समाज निर्माण करण्यासाठी व कोणत्याही अडचणीच्या परिस्थितीत आपणही एखाद्याचा जीव वाचविण्यासाठी या System चा उपयोग करू शकता!\n\n" +

            "आज आपल्या मोबाईलमध्ये Alerto SOS App आणि Bluetooth ON असल्यास, आपण नकळतपणे एखाद्या महिला, मुलगी, ज्येष्ठ नागरिक किंवा अडचणीत असलेल्या व्यक्तीच्या मदतीसाठी महत्त्वाची भूमिका बजावू शकता.\n\n" +

            "📱 तुमच्या मोबाईलमध्ये Alerto SOS App आणि Bluetooth ON असल्यास, तुमचा मोबाईल आसपासच्या ALERTO SOS TAG चे सिग्नल स्वयंचलितपणे ओळखतो व योग्य त्या पालकांपर्यंत संदेश पोहोचविण्याचे काम करतो.\n\n" +

            "🤝 यासाठी तुम्हाला कोणतीही अतिरिक्त कृती करण्याची गरज नाही.\n\n" +

            "फक्त:\n" +
            "✅ Alerto SOS App इन्स्टॉल करा\n" +
            "✅ Bluetooth ON ठेवा\n" +
            "✅ सुरक्षित समाज निर्मितीत सहभागी व्हा\n\n" +

            "💡 \"तुमचा मोबाईल एखाद्याच्या मदतीचा दुवा बनू शकतो.\"\n\n" +

            "✨ मुख्य वैशिष्ट्ये:\n\n" +

            "✅ Emergency SOS Alert\n" +
            "✅ BLE Beacon Detection Network\n" +
            "✅ Emergency Contacts Management\n" +
            "✅ Government Helpline Directory\n" +
            "✅ Community Safety Network\n" +
            "✅ Safety QR Code Generation\n" +
            "✅ Emergency Reminder Alerts\n" +
            "✅ Basic Location Sharing During SOS\n" +
            "✅ Battery Status Alerts\n\n" +

            "⭐ आपणही इतर प्रीमियम सुविधांचा वापर करू शकता:\n\n" +

            "🔐 वन-क्लिक सक्रियकरणासह आपत्कालीन SOS\n" +
            "🧭 लाइव्ह गार्डियन ट्रॅकिंग\n" +
            "📸 घुसखोर फोटो ओळख\n" +
            "📲 हरवलेल्या किंवा चोरलेल्या फोनसाठी रिमोट सायरन\n" +
            "🌍 लाइव्ह GPS फोन ट्रॅकिंग\n" +
            "📤 SIM कार्ड बदलण्याची सूचना\n" +
            "⛔ व्यसनकारक रील्स आणि शॉर्ट्स ब्लॉक करा\n" +
            "📍 रियल-टाइम लोकेशन मॉनिटरिंग\n" +
            "📊 ॲप वापराची माहिती\n" +
            "⏳ ॲप वेळ मर्यादा आणि निर्बंध सेट करा\n" +
            "🌐 ब्राउझर हिस्ट्री निरीक्षण\n" +
            "🚫 असुरक्षित वेबसाइट्स ब्लॉक करा\n" +
            "🔋 मुलांच्या फोनच्या बॅटरीचे निरीक्षण करा\n" +
            "⏰ रिमोट अलार्म सेट करा\n" +
            "🤝 आपत्कालीन नेटवर्कसह सुरक्षित समुदाय तयार करा\n\n" +

            "📞 तांत्रिक सहाय्यासाठी Alerto SOS टीमशी संपर्क साधा:\n" +
            "📱 5550100001\n" +
            "📱 5550100002\n" +
            "📱 5550100003\n" +
            "📱 5550100004\n\n" +

            "🙏 धन्यवाद!\n\n" +

            "तुमचा शुभचिंतक,\n" +
            "USER_NAME"),

    // ENGLISH SHARE MESSAGE
    ENGLISH_SHARE_MSG("🙏🏻 Hello, I am USER_NAME\n" +
            "🛡️ Here is the link to my Alerto SOS App:\n" +
            "SHARE_LINK\n\n" +

            "🎁 Refer Code: REFER_CODE\n\n" +

            "🔵 You can also contribute to building a safer society and help save someone's life during emergencies through this system!\n\n" +

            "If Alerto SOS App is installed on your mobile and Bluetooth is turned ON, you can unknowingly play an important role in helping a woman, child, senior citizen, or any person in distress.\n\n" +

            "📱 When Alerto SOS App is installed and Bluetooth is ON, your mobile automatically detects signals from nearby ALERTO SOS TAGs and helps deliver alerts to the concerned guardians or family members.\n\n" +

            "🤝 No additional action is required from your side.\n\n" +

            "Simply:\n" +
            "✅ Install Alerto SOS App\n" +
            "✅ Keep Bluetooth ON\n" +
            "✅ Participate in creating a safer society\n\n" +

            "💡 \"Your mobile can become a lifeline for someone in need.\"\n\n" +

            "✨ Key Features:\n\n" +

            "✅ Emergency SOS Alert\n" +
            "✅ BLE Beacon Detection Network\n" +
            "✅ Emergency Contacts Management\n" +
            "✅ Government Helpline Directory\n" +
            "✅ Community Safety Network\n" +
            "✅ Safety QR Code Generation\n" +
            "✅ Emergency Reminder Alerts\n" +
            "✅ Basic Location Sharing During SOS\n" +
            "✅ Battery Status Alerts\n\n" +

            "⭐ You can also enjoy additional Premium Features:\n\n" +

            "🔐 One-Click Emergency SOS Activation\n" +
            "🧭 Live Guardian Tracking\n" +
            "📸 Intruder Photo Detection\n" +
            "📲 Remote Siren for Lost or Stolen Phones\n" +
            "🌍 Live GPS Phone Tracking\n" +
            "📤 SIM Card Change Alerts\n" +
            "⛔ Block Addictive Reels and Shorts\n" +
            "📍 Real-Time Location Monitoring\n" +
            "📊 App Usage Insights\n" +
            "⏳ Set App Time Limits and Restrictions\n" +
            "🌐 Browser History Monitoring\n" +
            "🚫 Block Unsafe Websites\n" +
            "🔋 Monitor Children's Phone Battery Status\n" +
            "⏰ Set Remote Alarms\n" +
            "🤝 Build a Safe Community with Emergency Networks\n\n" +

            "📞 For Technical Support, Contact the Alerto SOS Team:\n" +
            "📱 5550100001\n" +
            "📱 5550100002\n" +
            "📱 5550100003\n" +
            "📱 5550100004\n\n" +

            "🙏 Thank You!\n\n" +

            "Your Well-Wisher,\n" +
            "USER_NAME"),

    // HINDI SHARE MESSAGE
    HINDI_SHARE_MSG("🙏🏻 नमस्कार, मैं USER_NAME\n" +
            "🛡️ मेरे Alerto SOS ऐप की लिंक यहाँ है:\n" +
            "SHARE_LINK\n\n" +

            "🎁 Refer Code: REFER_CODE\n\n" +

            "🔵 एक सुरक्षित समाज के निर्माण के लिए और किसी भी आपातकालीन परिस्थिति में आप भी किसी की जान बचाने में महत्वपूर्ण भूमिका निभा सकते हैं!\n\n" +

            "आज यदि आपके मोबाइल में Alerto SOS App इंस्टॉल है और Bluetooth ON है, तो आप अनजाने में किसी महिला, लड़की, वरिष्ठ नागरिक या किसी संकटग्रस्त व्यक्ति की सहायता करने में योगदान दे सकते हैं।\n\n" +

            "📱 आपके मोबाइल में Alerto SOS App और Bluetooth ON होने पर, आपका मोबाइल आसपास मौजूद ALERTO SOS TAG के सिग्नलों को स्वतः पहचानता है और संबंधित अभिभावकों तक आवश्यक सूचना पहुँचाने का कार्य करता है।\n\n" +

            "🤝 इसके लिए आपको कोई अतिरिक्त कार्य करने की आवश्यकता नहीं है।\n\n" +

            "सिर्फ:\n" +
            "✅ Alerto SOS App इंस्टॉल करें\n" +
            "✅ Bluetooth ON रखें\n" +
            "✅ सुरक्षित समाज निर्माण में सहभागी बनें\n\n" +

            "💡 \"आपका मोबाइल किसी की मदद की महत्वपूर्ण कड़ी बन सकता है।\"\n\n" +

            "✨ मुख्य विशेषताएँ:\n\n" +

            "✅ Emergency SOS Alert\n" +
            "✅ BLE Beacon Detection Network\n" +
            "✅ Emergency Contacts Management\n" +
            "✅ Government Helpline Directory\n" +
            "✅ Community Safety Network\n" +
            "✅ Safety QR Code Generation\n" +
            "✅ Emergency Reminder Alerts\n" +
            "✅ SOS के दौरान बेसिक लोकेशन शेयरिंग\n" +
            "✅ Battery Status Alerts\n\n" +

            "⭐ आप अन्य प्रीमियम सुविधाओं का भी लाभ उठा सकते हैं:\n\n" +

            "🔐 वन-क्लिक सक्रियकरण के साथ आपातकालीन SOS\n" +
            "🧭 लाइव गार्जियन ट्रैकिंग\n" +
            "📸 घुसपैठिए की फोटो पहचान\n" +
            "📲 खोए हुए या चोरी हुए फोन के लिए रिमोट सायरन\n" +
            "🌍 लाइव GPS फोन ट्रैकिंग\n" +
            "📤 SIM कार्ड बदलने की सूचना\n" +
            "⛔ व्यसनकारी Reels और Shorts को ब्लॉक करें\n" +
            "📍 रियल-टाइम लोकेशन मॉनिटरिंग\n" +
            "📊 ऐप उपयोग की जानकारी\n" +
            "⏳ ऐप समय सीमा और प्रतिबंध सेट करें\n" +
            "🌐 ब्राउज़र हिस्ट्री मॉनिटरिंग\n" +
            "🚫 असुरक्षित वेबसाइट्स ब्लॉक करें\n" +
            "🔋 बच्चों के फोन की बैटरी की निगरानी करें\n" +
            "⏰ रिमोट अलार्म सेट करें\n" +
            "🤝 आपातकालीन नेटवर्क के साथ सुरक्षित समुदाय बनाएं\n\n" +

            "📞 तकनीकी सहायता के लिए Alerto SOS टीम से संपर्क करें:\n" +
            "📱 5550100001\n" +
            "📱 5550100002\n" +
            "📱 5550100003\n" +
            "📱 5550100004\n\n" +

            "🙏 धन्यवाद!\n\n" +

            "आपका शुभचिंतक,\n" +
            "USER_NAME"),

    // GUJARATI SHARE MESSAGE
    GUJARATI_SHARE_MSG("🙏🏻 નમસ્કાર, હું USER_NAME\n" +
            "🛡️ મારી Alerto SOS App ની લિંક અહીં છે:\n" +
            "SHARE_LINK\n\n" +

            "🎁 Refer Code: REFER_CODE\n\n" +

            "🔵 એક સુરક્ષિત સમાજ બનાવવા માટે અને કોઈ પણ કટોકટીની પરિસ્થિતિમાં તમે પણ કોઈની જાન બચાવવામાં મહત્વની ભૂમિકા ભજવી શકો છો!\n\n" +

            "જો તમારા મોબાઇલમાં Alerto SOS App ઇન્સ્ટોલ છે અને Bluetooth ON છે, તો તમે અજાણતાં કોઈ મહિલા, બાળક, વૃદ્ધ નાગરિક કે સંકટમાં હોય તેવી વ્યક્તિની મદદ કરી શકો છો.\n\n" +

            "📱 Alerto SOS App અને Bluetooth ON હોય ત્યારે, તમારો મોબાઇલ આસપાસના ALERTO SOS TAG ના સિગ્નલ આપોઆપ ઓળખે છે અને સંબંધિત વાલી સુધી જરૂરી સૂચના પહોંચાડે છે.\n\n" +

            "🤝 આ માટે તમારે કોઈ વધારાની ક્રિયા કરવાની જરૂર નથી.\n\n" +

            "ફક્ત:\n" +
            "✅ Alerto SOS App ઇન્સ્ટોલ કરો\n" +
            "✅ Bluetooth ON રાખો\n" +
            "✅ સુરક્ષિત સમાજ નિર્માણમાં સહભાગી બનો\n\n" +

            "💡 \"તમારો મોબાઇલ કોઈની મદદનો સેતુ બની શકે છે.\"\n\n" +

            "✨ મુખ્ય વિશેષતાઓ:\n\n" +

            "✅ Emergency SOS Alert\n" +
            "✅ BLE Beacon Detection Network\n" +
            "✅ Emergency Contacts Management\n" +
            "✅ Government Helpline Directory\n" +
            "✅ Community Safety Network\n" +
            "✅ Safety QR Code Generation\n" +
            "✅ Emergency Reminder Alerts\n" +
            "✅ SOS દરમિયાન Basic Location Sharing\n" +
            "✅ Battery Status Alerts\n\n" +

            "⭐ તમે અન્ય પ્રીમિયમ સુવિધાઓનો પણ ઉપયોગ કરી શકો છો:\n\n" +

            "🔐 વન-ક્લિક સક્રિયકરણ સાથે આપાતકાલીન SOS\n" +
            "🧭 Live Guardian Tracking\n" +
            "📸 ઘૂસણખોર ફોટો ઓળખ\n" +
            "📲 ખોવાયેલા અથવા ચોરાયેલા ફોન માટે Remote Siren\n" +
            "🌍 Live GPS Phone Tracking\n" +
            "📤 SIM Card બદલવાની સૂચના\n" +
            "⛔ વ્યસનકારક Reels અને Shorts બ્લોક કરો\n" +
            "📍 Real-Time Location Monitoring\n" +
            "📊 App વપરાશની માહિતી\n" +
            "⏳ App સમય મર્યાદા અને પ્રતિબંધ સેટ કરો\n" +
            "🌐 Browser History નિરીક્ષણ\n" +
            "🚫 અસુરક્ષિત વેબસાઇટ્સ બ્લોક કરો\n" +
            "🔋 બાળકોના ફોનની બૅટરી મૉનિટર કરો\n" +
            "⏰ Remote Alarm સેટ કરો\n" +
            "🤝 આપાતકાલીન નેટવર્ક સાથે સુરક્ષિત સમુદાય બનાવો\n\n" +

            "📞 ટેકનિકલ સહાય માટે Alerto SOS ટીમનો સંપર્ક કરો:\n" +
            "📱 5550100001\n" +
            "📱 5550100002\n" +
            "📱 5550100003\n" +
            "📱 5550100004\n\n" +

            "🙏 આભાર!\n\n" +

            "તમારો શુભેચ્છક,\n" +
            "USER_NAME"),

    // BENGALI SHARE MESSAGE
    BENGALI_SHARE_MSG("🙏🏻 নমস্কার, আমি USER_NAME\n" +
        "🛡️ আমার Alerto SOS App-এর লিঙ্ক এখানে:\n" +
        "SHARE_LINK\n\n" +

        "🎁 Refer Code: REFER_CODE\n\n" +

        "🔵 একটি নিরাপদ সমাজ গড়তে এবং যেকোনো জরুরি পরিস্থিতিতে কারো জীবন বাঁচাতে আপনিও গুরুত্বপূর্ণ ভূমিকা রাখতে পারেন!\n\n" +

        "যদি আপনার মোবাইলে Alerto SOS App ইনস্টল থাকে এবং Bluetooth ON থাকে, তাহলে আপনি অজান্তেই কোনো মহিলা, শিশু, বয়স্ক নাগরিক বা বিপদে পড়া মানুষকে সাহায্য করতে পারেন।\n\n" +

        "📱 Alerto SOS App ইনস্টল এবং Bluetooth ON থাকলে, আপনার মোবাইল আশেপাশের ALERTO SOS TAG-এর সিগন্যাল স্বয়ংক্রিয়ভাবে শনাক্ত করে সংশ্লিষ্ট অভিভাবকের কাছে প্রয়োজনীয় বার্তা পৌঁছে দেয়।\n\n" +

        "🤝 এর জন্য আপনাকে কোনো বাড়তি কাজ করতে হবে না।\n\n" +

        "শুধু:\n" +
        "✅ Alerto SOS App ইনস্টল করুন\n" +
        "✅ Bluetooth ON রাখুন\n" +
        "✅ নিরাপদ সমাজ গঠনে অংশ নিন\n\n" +

        "💡 \"আপনার মোবাইল কারো সাহায্যের সেতু হতে পারে।\"\n\n" +

        "✨ মূল বৈশিষ্ট্যসমূহ:\n\n" +

        "✅ Emergency SOS Alert\n" +
        "✅ BLE Beacon Detection Network\n" +
        "✅ Emergency Contacts Management\n" +
        "✅ Government Helpline Directory\n" +
        "✅ Community Safety Network\n" +
        "✅ Safety QR Code Generation\n" +
        "✅ Emergency Reminder Alerts\n" +
        "✅ SOS-এর সময় Basic Location Sharing\n" +
        "✅ Battery Status Alerts\n\n" +

        "⭐ আপনি অতিরিক্ত প্রিমিয়াম সুবিধাও উপভোগ করতে পারবেন:\n\n" +

        "🔐 ওয়ান-ক্লিক সক্রিয়করণ সহ Emergency SOS\n" +
        "🧭 Live Guardian Tracking\n" +
        "📸 অনুপ্রবেশকারীর ছবি শনাক্তকরণ\n" +
        "📲 হারানো বা চুরি হওয়া ফোনের জন্য Remote Siren\n" +
        "🌍 Live GPS Phone Tracking\n" +
        "📤 SIM Card পরিবর্তনের বিজ্ঞপ্তি\n" +
        "⛔ আসক্তিকর Reels ও Shorts ব্লক করুন\n" +
        "📍 Real-Time Location Monitoring\n" +
        "📊 App ব্যবহারের তথ্য\n" +
        "⏳ App সময়সীমা ও বিধিনিষেধ নির্ধারণ করুন\n" +
        "🌐 Browser History পর্যবেক্ষণ\n" +
        "🚫 অনিরাপদ ওয়েবসাইট ব্লক করুন\n" +
        "🔋 শিশুদের ফোনের ব্যাটারি পর্যবেক্ষণ করুন\n" +
        "⏰ Remote Alarm সেট করুন\n" +
        "🤝 জরুরি নেটওয়ার্কের সাথে নিরাপদ সম্প্রদায় গড়ুন\n\n" +

        "📞 প্রযুক্তিগত সহায়তার জন্য Alerto SOS টিমের সাথে যোগাযোগ করুন:\n" +
        "📱 5550100001\n" +
        "📱 5550100002\n" +
        "📱 5550100003\n" +
        "📱 5550100004\n\n" +

        "🙏 ধন্যবাদ!\n\n" +

        "আপনার শুভাকাঙ্ক্ষী,\n" +
        "USER_NAME"),

    // TAMIL SHARE MESSAGE
    TAMIL_SHARE_MSG("🙏🏻 வணக்கம், நான் USER_NAME\n" +
        "🛡️ என்னுடைய Alerto SOS App-இன் இணைப்பு இங்கே:\n" +
        "SHARE_LINK\n\n" +

        "🎁 Refer Code: REFER_CODE\n\n" +

        "🔵 ஒரு பாதுகாப்பான சமூகம் உருவாக்க மற்றும் எந்தவொரு அவசர நிலையிலும் யாரோ ஒருவரின் உயிரைக் காக்க நீங்களும் முக்கிய பங்கு வகிக்கலாம்!\n\n" +

        "உங்கள் மொபைலில் Alerto SOS App நிறுவப்பட்டிருந்து Bluetooth ON ஆக இருந்தால், நீங்கள் அறியாமலேயே ஒரு பெண், குழந்தை, முதியவர் அல்லது சிக்கலில் இருக்கும் நபருக்கு உதவ முடியும்.\n\n" +

        "📱 Alerto SOS App நிறுவி Bluetooth ON ஆக இருக்கும்போது, உங்கள் மொபைல் அருகிலுள்ள ALERTO SOS TAG சிக்னல்களை தானாகவே கண்டறிந்து தொடர்புடைய பாதுகாவலர்களுக்கு அறிவிப்பை அனுப்புகிறது.\n\n" +

        "🤝 இதற்கு நீங்கள் எந்த கூடுதல் செயலும் செய்ய வேண்டியதில்லை.\n\n" +

        "வெறுமனே:\n" +
        "✅ Alerto SOS App நிறுவவும்\n" +
        "✅ Bluetooth ON வைக்கவும்\n" +
        "✅ பாதுகாப்பான சமூக உருவாக்கத்தில் பங்கேற்கவும்\n\n" +

        "💡 \"உங்கள் மொபைல் யாருக்காவது உதவியின் பாலமாக மாறலாம்.\"\n\n" +

        "✨ முக்கிய அம்சங்கள்:\n\n" +

        "✅ Emergency SOS Alert\n" +
        "✅ BLE Beacon Detection Network\n" +
        "✅ Emergency Contacts Management\n" +
        "✅ Government Helpline Directory\n" +
        "✅ Community Safety Network\n" +
        "✅ Safety QR Code Generation\n" +
        "✅ Emergency Reminder Alerts\n" +
        "✅ SOS-இன் போது Basic Location Sharing\n" +
        "✅ Battery Status Alerts\n\n" +

        "⭐ கூடுதல் பிரீமியம் அம்சங்களையும் பயன்படுத்தலாம்:\n\n" +

        "🔐 ஒற்றை-கிளிக் செயல்படுத்துதலுடன் Emergency SOS\n" +
        "🧭 Live Guardian Tracking\n" +
        "📸 ஊடுருவியவர் புகைப்பட அடையாளம்\n" +
        "📲 தொலைந்த அல்லது திருடப்பட்ட தொலைபேசிக்கு Remote Siren\n" +
        "🌍 Live GPS Phone Tracking\n" +
        "📤 SIM Card மாற்ற அறிவிப்பு\n" +
        "⛔ அடிமையாக்கும் Reels மற்றும் Shorts தடுக்கவும்\n" +
        "📍 Real-Time Location Monitoring\n" +
        "📊 App பயன்பாட்டு தகவல்\n" +
        "⏳ App நேர வரம்பு மற்றும் கட்டுப்பாடு அமைக்கவும்\n" +
        "🌐 Browser History கண்காணிப்பு\n" +
        "🚫 பாதுகாப்பற்ற வலைதளங்களை தடுக்கவும்\n" +
        "🔋 குழந்தைகளின் மொபைல் பேட்டரி கண்காணிக்கவும்\n" +
        "⏰ Remote Alarm அமைக்கவும்\n" +
        "🤝 அவசர நெட்வொர்க்குடன் பாதுகாப்பான சமூகம் உருவாக்கவும்\n\n" +

        "📞 தொழில்நுட்ப உதவிக்கு Alerto SOS குழுவை தொடர்பு கொள்ளுங்கள்:\n" +
        "📱 5550100001\n" +
        "📱 5550100002\n" +
        "📱 5550100003\n" +
        "📱 5550100004\n\n" +

        "🙏 நன்றி!\n\n" +

        "உங்கள் நல்வாழ்த்துக்காரர்,\n" +
        "USER_NAME"),

    // KANNADA SHARE MESSAGE
    KANNADA_SHARE_MSG("🙏🏻 ನಮಸ್ಕಾರ, ನಾನು USER_NAME\n" +
        "🛡️ ನನ್ನ Alerto SOS App-ನ ಲಿಂಕ್ ಇಲ್ಲಿದೆ:\n" +
        "SHARE_LINK\n\n" +

        "🎁 Refer Code: REFER_CODE\n\n" +

        "🔵 ಸುರಕ್ಷಿತ ಸಮಾಜ ನಿರ್ಮಾಣಕ್ಕಾಗಿ ಮತ್ತು ಯಾವುದೇ ತುರ್ತು ಪರಿಸ್ಥಿತಿಯಲ್ಲಿ ಯಾರೊಬ್ಬರ ಜೀವ ಉಳಿಸಲು ನೀವೂ ಮಹತ್ವದ ಪಾತ್ರ ವಹಿಸಬಹುದು!\n\n" +

        "ನಿಮ್ಮ ಮೊಬೈಲ್\u200cನಲ್ಲಿ Alerto SOS App ಇನ್\u200cಸ್ಟಾಲ್ ಆಗಿದ್ದರೆ ಮತ್ತು Bluetooth ON ಇದ್ದರೆ, ನೀವು ಅರಿಯದೆ ಯಾವುದೇ ಮಹಿಳೆ, ಮಗು, ಹಿರಿಯ ನಾಗರಿಕ ಅಥವಾ ಸಂಕಷ್ಟದಲ್ಲಿರುವ ವ್ಯಕ್ತಿಗೆ ಸಹಾಯ ಮಾಡಬಹುದು.\n\n" +

        "📱 Alerto SOS App ಮತ್ತು Bluetooth ON ಇದ್ದಾಗ, ನಿಮ್ಮ ಮೊಬೈಲ್ ಸುತ್ತಮುತ್ತಲಿನ ALERTO SOS TAG ಸಿಗ್ನಲ್\u200cಗಳನ್ನು ಸ್ವಯಂಚಾಲಿತವಾಗಿ ಗುರುತಿಸಿ ಸಂಬಂಧಪಟ್ಟ ಪಾಲಕರಿಗೆ ಅಗತ್ಯ ಸೂಚನೆ ತಲುಪಿಸುತ್ತದೆ.\n\n" +

        "🤝 ಇದಕ್ಕಾಗಿ ನೀವು ಯಾವುದೇ ಹೆಚ್ಚುವರಿ ಕ್ರಿಯೆ ಮಾಡಬೇಕಿಲ್ಲ.\n\n" +

        "ಕೇವಲ:\n" +
        "✅ Alerto SOS App ಇನ್\u200cಸ್ಟಾಲ್ ಮಾಡಿ\n" +
        "✅ Bluetooth ON ಇರಲಿ\n" +
        "✅ ಸುರಕ್ಷಿತ ಸಮಾಜ ನಿರ್ಮಾಣದಲ್ಲಿ ಭಾಗಿಯಾಗಿ\n\n" +

        "💡 \"ನಿಮ್ಮ ಮೊಬೈಲ್ ಯಾರಿಗಾದರೂ ಸಹಾಯದ ಸೇತುವೆ ಆಗಬಹುದು.\"\n\n" +

        "✨ ಮುಖ್ಯ ವೈಶಿಷ್ಟ್ಯಗಳು:\n\n" +

        "✅ Emergency SOS Alert\n" +
        "✅ BLE Beacon Detection Network\n" +
        "✅ Emergency Contacts Management\n" +
        "✅ Government Helpline Directory\n" +
        "✅ Community Safety Network\n" +
        "✅ Safety QR Code Generation\n" +
        "✅ Emergency Reminder Alerts\n" +
        "✅ SOS ಸಮಯದಲ್ಲಿ Basic Location Sharing\n" +
        "✅ Battery Status Alerts\n\n" +

        "⭐ ಹೆಚ್ಚುವರಿ ಪ್ರೀಮಿಯಂ ಸೌಲಭ್ಯಗಳನ್ನೂ ಬಳಸಬಹುದು:\n\n" +

        "🔐 ವನ್-ಕ್ಲಿಕ್ ಸಕ್ರಿಯಗೊಳಿಸುವಿಕೆಯೊಂದಿಗೆ Emergency SOS\n" +
        "🧭 Live Guardian Tracking\n" +
        "📸 ಒಳನುಗ್ಗುವವರ ಫೋಟೋ ಗುರುತಿಸುವಿಕೆ\n" +
        "📲 ಕಳೆದುಹೋದ ಅಥವಾ ಕದ್ದ ಫೋನ್\u200cಗೆ Remote Siren\n" +
        "🌍 Live GPS Phone Tracking\n" +
        "📤 SIM Card ಬದಲಾವಣೆ ಸೂಚನೆ\n" +
        "⛔ ವ್ಯಸನಕಾರಿ Reels ಮತ್ತು Shorts ಬ್ಲಾಕ್ ಮಾಡಿ\n" +
        "📍 Real-Time Location Monitoring\n" +
        "📊 App ಬಳಕೆ ಮಾಹಿತಿ\n" +
        "⏳ App ಸಮಯ ಮಿತಿ ಮತ್ತು ನಿರ್ಬಂಧ ಹೊಂದಿಸಿ\n" +
        "🌐 Browser History ಮೇಲ್ವಿಚಾರಣೆ\n" +
        "🚫 ಅಸುರಕ್ಷಿತ ವೆಬ್\u200cಸೈಟ್\u200cಗಳನ್ನು ಬ್ಲಾಕ್ ಮಾಡಿ\n" +
        "🔋 ಮಕ್ಕಳ ಫೋನ್ ಬ್ಯಾಟರಿ ಮೇಲ್ವಿಚಾರಣೆ ಮಾಡಿ\n" +
        "⏰ Remote Alarm ಹೊಂದಿಸಿ\n" +
        "🤝 ತುರ್ತು ನೆಟ್\u200cವರ್ಕ್\u200cನೊಂದಿಗೆ ಸುರಕ್ಷಿತ ಸಮುದಾಯ ನಿರ್ಮಿಸಿ\n\n" +

        "📞 ತಾಂತ್ರಿಕ ಸಹಾಯಕ್ಕಾಗಿ Alerto SOS ತಂಡವನ್ನು ಸಂಪರ್ಕಿಸಿ:\n" +
        "📱 5550100001\n" +
        "📱 5550100002\n" +
        "📱 5550100003\n" +
        "📱 5550100004\n\n" +

        "🙏 ಧನ್ಯವಾದ!\n\n" +

        "ನಿಮ್ಮ ಶುಭಚಿಂತಕ,\n" +
        "USER_NAME"),

    // TELUGU SHARE MESSAGE
    TELUGU_SHARE_MSG("🙏🏻 నమస్కారం, నేను USER_NAME\n" +
        "🛡️ నా Alerto SOS App లింక్ ఇక్కడ ఉంది:\n" +
        "SHARE_LINK\n\n" +

        "🎁 Refer Code: REFER_CODE\n\n" +

        "🔵 సురక్షిత సమాజం నిర్మించడానికి మరియు అత్యవసర పరిస్థితులలో ఎవరి జీవితాన్నైనా కాపాడటంలో మీరూ కీలక పాత్ర పోషించవచ్చు!\n\n" +

        "మీ మొబైల్\u200cలో Alerto SOS App ఇన్\u200cస్టాల్ ఉండి Bluetooth ON ఉంటే, మీరు తెలియకుండానే ఏదైనా మహిళ, పిల్లలు, వృద్ధులు లేదా ఇబ్బందిలో ఉన్న వ్యక్తికి సహాయం చేయగలరు.\n\n" +

        "📱 Alerto SOS App మరియు Bluetooth ON ఉన్నప్పుడు, మీ మొబైల్ చుట్టుపక్కల ALERTO SOS TAG సిగ్నల్\u200cలను స్వయంచాలకంగా గుర్తించి సంబంధిత సంరక్షకులకు అవసరమైన సందేశాన్ని చేరవేస్తుంది.\n\n" +

        "🤝 దీని కోసం మీరు ఏ అదనపు చర్యా చేయాల్సిన అవసరం లేదు.\n\n" +

        "కేవలం:\n" +
        "✅ Alerto SOS App ఇన్\u200cస్టాల్ చేయండి\n" +
        "✅ Bluetooth ON ఉంచండి\n" +
        "✅ సురక్షిత సమాజ నిర్మాణంలో పాల్గొనండి\n\n" +

        "💡 \"మీ మొబైల్ ఎవరికైనా సహాయపడే వారధి కావచ్చు.\"\n\n" +

        "✨ ముఖ్య లక్షణాలు:\n\n" +

        "✅ Emergency SOS Alert\n" +
        "✅ BLE Beacon Detection Network\n" +
        "✅ Emergency Contacts Management\n" +
        "✅ Government Helpline Directory\n" +
        "✅ Community Safety Network\n" +
        "✅ Safety QR Code Generation\n" +
        "✅ Emergency Reminder Alerts\n" +
        "✅ SOS సమయంలో Basic Location Sharing\n" +
        "✅ Battery Status Alerts\n\n" +

        "⭐ అదనపు ప్రీమియం సౌకర్యాలు కూడా అనుభవించవచ్చు:\n\n" +

        "🔐 వన్-క్లిక్ యాక్టివేషన్\u200cతో Emergency SOS\n" +
        "🧭 Live Guardian Tracking\n" +
        "📸 చొరబడిన వ్యక్తి ఫోటో గుర్తింపు\n" +
        "📲 పోయిన లేదా దొంగిలించబడిన ఫోన్\u200cకు Remote Siren\n" +
        "🌍 Live GPS Phone Tracking\n" +
        "📤 SIM Card మార్పు నోటిఫికేషన్\n" +
        "⛔ వ్యసనపరుల Reels మరియు Shorts బ్లాక్ చేయండి\n" +
        "📍 Real-Time Location Monitoring\n" +
        "📊 App వినియోగ సమాచారం\n" +
        "⏳ App సమయ పరిమితి మరియు నిర్బంధాలు సెట్ చేయండి\n" +
        "🌐 Browser History పర్యవేక్షణ\n" +
        "🚫 అసురక్షిత వెబ్\u200cసైట్లను బ్లాక్ చేయండి\n" +
        "🔋 పిల్లల ఫోన్ బ్యాటరీ పర్యవేక్షించండి\n" +
        "⏰ Remote Alarm సెట్ చేయండి\n" +
        "🤝 అత్యవసర నెట్\u200cవర్క్\u200cతో సురక్షిత సమాజం నిర్మించండి\n\n" +

        "📞 సాంకేతిక సహాయానికి Alerto SOS బృందాన్ని సంప్రదించండి:\n" +
        "📱 5550100001\n" +
        "📱 5550100002\n" +
        "📱 5550100003\n" +
        "📱 5550100004\n\n" +

        "🙏 ధన్యవాదాలు!\n\n" +

        "మీ శుభాకాంక్షలతో,\n" +
        "USER_NAME"),

    // PUNJABI SHARE MESSAGE
    PUNJABI_SHARE_MSG("🙏🏻 ਸਤਿ ਸ੍ਰੀ ਅਕਾਲ, ਮੈਂ USER_NAME\n" +
        "🛡️ ਮੇਰੀ Alerto SOS App ਦੀ ਲਿੰਕ ਇੱਥੇ ਹੈ:\n" +
        "SHARE_LINK\n\n" +

        "🎁 Refer Code: REFER_CODE\n\n" +

        "🔵 ਇੱਕ ਸੁਰੱਖਿਅਤ ਸਮਾਜ ਬਣਾਉਣ ਲਈ ਅਤੇ ਕਿਸੇ ਵੀ ਐਮਰਜੈਂਸੀ ਵਿੱਚ ਕਿਸੇ ਦੀ ਜ਼ਿੰਦਗੀ ਬਚਾਉਣ ਵਿੱਚ ਤੁਸੀਂ ਵੀ ਮਹੱਤਵਪੂਰਨ ਭੂਮਿਕਾ ਨਿਭਾ ਸਕਦੇ ਹੋ!\n\n" +

        "ਜੇ ਤੁਹਾਡੇ ਮੋਬਾਈਲ ਵਿੱਚ Alerto SOS App ਇੰਸਟਾਲ ਹੈ ਅਤੇ Bluetooth ON ਹੈ, ਤਾਂ ਤੁਸੀਂ ਅਣਜਾਣੇ ਵਿੱਚ ਕਿਸੇ ਔਰਤ, ਬੱਚੇ, ਬਜ਼ੁਰਗ ਜਾਂ ਮੁਸ਼ਕਲ ਵਿੱਚ ਫਸੇ ਵਿਅਕਤੀ ਦੀ ਮਦਦ ਕਰ ਸਕਦੇ ਹੋ।\n\n" +

        "📱 Alerto SOS App ਅਤੇ Bluetooth ON ਹੋਣ 'ਤੇ, ਤੁਹਾਡਾ ਮੋਬਾਈਲ ਆਲੇ-ਦੁਆਲੇ ਦੇ ALERTO SOS TAG ਦੇ ਸਿਗਨਲ ਆਪਣੇ ਆਪ ਪਛਾਣ ਕੇ ਸੰਬੰਧਿਤ ਸਰਪ੍ਰਸਤਾਂ ਤੱਕ ਜ਼ਰੂਰੀ ਸੂਚਨਾ ਪਹੁੰਚਾਉਂਦਾ ਹੈ।\n\n" +

        "🤝 ਇਸ ਲਈ ਤੁਹਾਨੂੰ ਕੋਈ ਵਾਧੂ ਕਾਰਵਾਈ ਨਹੀਂ ਕਰਨੀ।\n\n" +

        "ਸਿਰਫ਼:\n" +
        "✅ Alerto SOS App ਇੰਸਟਾਲ ਕਰੋ\n" +
        "✅ Bluetooth ON ਰੱਖੋ\n" +
        "✅ ਸੁਰੱਖਿਅਤ ਸਮਾਜ ਨਿਰਮਾਣ ਵਿੱਚ ਭਾਗੀ ਬਣੋ\n\n" +

        "💡 \"ਤੁਹਾਡਾ ਮੋਬਾਈਲ ਕਿਸੇ ਦੀ ਮਦਦ ਦਾ ਸੇਤੂ ਬਣ ਸਕਦਾ ਹੈ।\"\n\n" +

        "✨ ਮੁੱਖ ਵਿਸ਼ੇਸ਼ਤਾਵਾਂ:\n\n" +

        "✅ Emergency SOS Alert\n" +
        "✅ BLE Beacon Detection Network\n" +
        "✅ Emergency Contacts Management\n" +
        "✅ Government Helpline Directory\n" +
        "✅ Community Safety Network\n" +
        "✅ Safety QR Code Generation\n" +
        "✅ Emergency Reminder Alerts\n" +
        "✅ SOS ਦੌਰਾਨ Basic Location Sharing\n" +
        "✅ Battery Status Alerts\n\n" +

        "⭐ ਹੋਰ ਪ੍ਰੀਮੀਅਮ ਸੁਵਿਧਾਵਾਂ ਵੀ ਵਰਤ ਸਕਦੇ ਹੋ:\n\n" +

        "🔐 ਵਨ-ਕਲਿੱਕ ਐਕਟੀਵੇਸ਼ਨ ਨਾਲ Emergency SOS\n" +
        "🧭 Live Guardian Tracking\n" +
        "📸 ਘੁਸਪੈਠੀਏ ਦੀ ਫੋਟੋ ਪਛਾਣ\n" +
        "📲 ਗੁੰਮ ਜਾਂ ਚੋਰੀ ਹੋਏ ਫ਼ੋਨ ਲਈ Remote Siren\n" +
        "🌍 Live GPS Phone Tracking\n" +
        "📤 SIM Card ਬਦਲਣ ਦੀ ਸੂਚਨਾ\n" +
        "⛔ ਆਦੀ ਕਰਨ ਵਾਲੇ Reels ਅਤੇ Shorts ਬਲਾਕ ਕਰੋ\n" +
        "📍 Real-Time Location Monitoring\n" +
        "📊 App ਵਰਤੋਂ ਦੀ ਜਾਣਕਾਰੀ\n" +
        "⏳ App ਸਮਾਂ ਸੀਮਾ ਅਤੇ ਪਾਬੰਦੀਆਂ ਸੈੱਟ ਕਰੋ\n" +
        "🌐 Browser History ਨਿਗਰਾਨੀ\n" +
        "🚫 ਅਸੁਰੱਖਿਅਤ ਵੈੱਬਸਾਈਟਾਂ ਬਲਾਕ ਕਰੋ\n" +
        "🔋 ਬੱਚਿਆਂ ਦੇ ਫ਼ੋਨ ਦੀ ਬੈਟਰੀ ਦੀ ਨਿਗਰਾਨੀ ਕਰੋ\n" +
        "⏰ Remote Alarm ਸੈੱਟ ਕਰੋ\n" +
        "🤝 ਐਮਰਜੈਂਸੀ ਨੈੱਟਵਰਕ ਨਾਲ ਸੁਰੱਖਿਅਤ ਭਾਈਚਾਰਾ ਬਣਾਓ\n\n" +

        "📞 ਤਕਨੀਕੀ ਸਹਾਇਤਾ ਲਈ Alerto SOS ਟੀਮ ਨਾਲ ਸੰਪਰਕ ਕਰੋ:\n" +
        "📱 5550100001\n" +
        "📱 5550100002\n" +
        "📱 5550100003\n" +
        "📱 5550100004\n\n" +

        "🙏 ਧੰਨਵਾਦ!\n\n" +

        "ਤੁਹਾਡਾ ਸ਼ੁਭਚਿੰਤਕ,\n" +
        "USER_NAME"),

    // MALAYALAM SHARE MESSAGE
    MALAYALAM_SHARE_MSG("🙏🏻 നമസ്കാരം, ഞാൻ USER_NAME\n" +
        "🛡️ എന്റെ Alerto SOS App-ന്റെ ലിങ്ക് ഇവിടെ:\n" +
        "SHARE_LINK\n\n" +

        "🎁 Refer Code: REFER_CODE\n\n" +

        "🔵 സുരക്ഷിതമായ ഒരു സമൂഹം കെട്ടിപ്പടുക്കാനും ഏതെങ്കിലും അടിയന്തര ഘട്ടത്തിൽ ആരുടെയെങ്കിലും ജീവൻ രക്ഷിക്കാനും നിങ്ങൾക്കും ഒരു പ്രധാന പങ്കു വഹിക്കാൻ സാധിക്കും!\n\n" +

        "നിങ്ങളുടെ മൊബൈലിൽ Alerto SOS App ഇൻസ്റ്റാൾ ചെയ്തിട്ടുണ്ടെങ്കിലും Bluetooth ON ആണെങ്കിലും, ഒരു സ്ത്രീക്കോ കുട്ടിക്കോ പ്രായമായ നാഗരികനോ ബുദ്ധിമുട്ടിലുള്ള ആൾക്കോ അറിയാതെ തന്നെ നിങ്ങൾക്ക് സഹായകരമാകും.\n\n" +

        "📱 Alerto SOS App ഇൻസ്റ്റാൾ ചെയ്ത് Bluetooth ON ആയിരിക്കുമ്പോൾ, നിങ്ങളുടെ മൊബൈൽ ചുറ്റുപാടുകളിലെ ALERTO SOS TAG-ന്റെ സിഗ്നലുകൾ സ്വയം തിരിച്ചറിഞ്ഞ് ബന്ധപ്പെട്ട രക്ഷകർത്താക്കൾക്ക് ആവശ്യമായ അറിയിപ്പ് കൈമാറുന്നു.\n\n" +

        "🤝 ഇതിനായി നിങ്ങൾ അധികമൊന്നും ചെയ്യേണ്ടതില്ല.\n\n" +

        "കേവലം:\n" +
        "✅ Alerto SOS App ഇൻസ്റ്റാൾ ചെയ്യുക\n" +
        "✅ Bluetooth ON ആക്കി വയ്ക്കുക\n" +
        "✅ സുരക്ഷിത സമൂഹ നിർമ്മാണത്തിൽ പങ്കാളിയാകുക\n\n" +

        "💡 \"നിങ്ങളുടെ മൊബൈൽ ആർക്കോ ഒരു സഹായ പാലമായേക്കാം.\"\n\n" +

        "✨ പ്രധാന സവിശേഷതകൾ:\n\n" +

        "✅ Emergency SOS Alert\n" +
        "✅ BLE Beacon Detection Network\n" +
        "✅ Emergency Contacts Management\n" +
        "✅ Government Helpline Directory\n" +
        "✅ Community Safety Network\n" +
        "✅ Safety QR Code Generation\n" +
        "✅ Emergency Reminder Alerts\n" +
        "✅ SOS സമയത്ത് Basic Location Sharing\n" +
        "✅ Battery Status Alerts\n\n" +

        "⭐ അധിക പ്രീമിയം സ\u0d57കര്യങ്ങളും ഉപയോഗിക്കാം:\n\n" +

        "🔐 ഒറ്റ-ക്ലിക്ക് ആക്റ്റിവേഷനോടെ Emergency SOS\n" +
        "🧭 Live Guardian Tracking\n" +
        "📸 നുഴഞ്ഞുകയറ്റക്കാരന്റെ ഫോട്ടോ തിരിച്ചറിയൽ\n" +
        "📲 നഷ്ടപ്പെട്ടതോ മോഷ്ടിക്കപ്പെട്ടതോ ആയ ഫോണിനായി Remote Siren\n" +
        "🌍 Live GPS Phone Tracking\n" +
        "📤 SIM Card മാറ്റം അറിയിപ്പ്\n" +
        "⛔ ആസക്തി ഉണ്ടാക്കുന്ന Reels, Shorts ബ്ലോക്ക് ചെയ്യുക\n" +
        "📍 Real-Time Location Monitoring\n" +
        "📊 App ഉപയോഗ വിവരങ്ങൾ\n" +
        "⏳ App സമയ പരിധിയും നിയന്ത്രണങ്ങളും സജ്ജമാക്കുക\n" +
        "🌐 Browser History നിരീക്ഷണം\n" +
        "🚫 അസുരക്ഷിത വെബ്\u200cസൈറ്റുകൾ ബ്ലോക്ക് ചെയ്യുക\n" +
        "🔋 കുട്ടികളുടെ ഫോൺ ബാറ്ററി നിരീക്ഷിക്കുക\n" +
        "⏰ Remote Alarm സജ്ജമാക്കുക\n" +
        "🤝 അടിയന്തര നെറ്റ്\u200cവർക്കോടൊപ്പം സുരക്ഷിത സമൂഹം നിർമ്മിക്കുക\n\n" +

        "📞 സാങ്കേതിക സഹായത്തിന് Alerto SOS ടീമിനെ ബന്ധപ്പെടുക:\n" +
        "📱 5550100001\n" +
        "📱 5550100002\n" +
        "📱 5550100003\n" +
        "📱 5550100004\n\n" +

        "🙏 നന്ദി!\n\n" +

        "നിങ്ങളുടെ ശുഭചിന്തകൻ,\n" +
        "USER_NAME"),

    // ASSAMESE SHARE MESSAGE
    ASSAMESE_SHARE_MSG("🙏🏻 নমস্কাৰ, মই USER_NAME\n" +
        "🛡️ মোৰ Alerto SOS App-ৰ লিংক ইয়াত আছে:\n" +
        "SHARE_LINK\n\n" +

        "🎁 Refer Code: REFER_CODE\n\n" +

        "🔵 এক সুৰক্ষিত সমাজ গঢ়িবলৈ আৰু যিকোনো জৰুৰী পৰিস্থিতিত কাৰোবাৰ জীৱন ৰক্ষা কৰিবলৈ আপুনিও গুৰুত্বপূৰ্ণ ভূমিকা ল'ব পাৰে!\n\n" +

        "যদি আপোনাৰ মোবাইলত Alerto SOS App ইনষ্টল আছে আৰু Bluetooth ON আছে, তেন্তে আপুনি অজানিতে কোনো মহিলা, শিশু, প্ৰবীণ নাগৰিক বা বিপদত পৰা ব্যক্তিক সহায় কৰিব পাৰে।\n\n" +

        "📱 Alerto SOS App আৰু Bluetooth ON থকাৰ সময়ত, আপোনাৰ মোবাইলে আশে-পাশে থকা ALERTO SOS TAG-ৰ সংকেত স্বয়ংক্ৰিয়ভাৱে চিনাক্ত কৰি সংশ্লিষ্ট অভিভাৱকলৈ প্ৰয়োজনীয় বাৰ্তা পঠিয়ায়।\n\n" +

        "🤝 ইয়াৰ বাবে আপোনাক কোনো অতিৰিক্ত কাম কৰাৰ প্ৰয়োজন নাই।\n\n" +

        "কেৱল:\n" +
        "✅ Alerto SOS App ইনষ্টল কৰক\n" +
        "✅ Bluetooth ON ৰাখক\n" +
        "✅ সুৰক্ষিত সমাজ নিৰ্মাণত অংশগ্ৰহণ কৰক\n\n" +

        "💡 \"আপোনাৰ মোবাইল কাৰোবাৰ সহায়ৰ সেতু হ'ব পাৰে।\"\n\n" +

        "✨ মুখ্য বৈশিষ্ট্যসমূহ:\n\n" +

        "✅ Emergency SOS Alert\n" +
        "✅ BLE Beacon Detection Network\n" +
        "✅ Emergency Contacts Management\n" +
        "✅ Government Helpline Directory\n" +
        "✅ Community Safety Network\n" +
        "✅ Safety QR Code Generation\n" +
        "✅ Emergency Reminder Alerts\n" +
        "✅ SOS-ৰ সময়ত Basic Location Sharing\n" +
        "✅ Battery Status Alerts\n\n" +

        "⭐ অতিৰিক্ত প্ৰিমিয়াম সুবিধাও ব্যৱহাৰ কৰিব পাৰে:\n\n" +

        "🔐 ৱান-ক্লিক সক্ৰিয়কৰণৰ সৈতে Emergency SOS\n" +
        "🧭 Live Guardian Tracking\n" +
        "📸 অনধিকাৰ প্ৰৱেশকাৰীৰ ফটো চিনাক্তকৰণ\n" +
        "📲 হেৰুওৱা বা চুৰি হোৱা ফোনৰ বাবে Remote Siren\n" +
        "🌍 Live GPS Phone Tracking\n" +
        "📤 SIM Card সলনিৰ জাননী\n" +
        "⛔ আসক্তিকাৰক Reels আৰু Shorts বন্ধ কৰক\n" +
        "📍 Real-Time Location Monitoring\n" +
        "📊 App ব্যৱহাৰৰ তথ্য\n" +
        "⏳ App সময়সীমা আৰু নিষেধাজ্ঞা নিৰ্ধাৰণ কৰক\n" +
        "🌐 Browser History পৰ্যবেক্ষণ\n" +
        "🚫 অসুৰক্ষিত ৱেবছাইট বন্ধ কৰক\n" +
        "🔋 শিশুৰ ফোনৰ বেটাৰি পৰ্যবেক্ষণ কৰক\n" +
        "⏰ Remote Alarm নিৰ্ধাৰণ কৰক\n" +
        "🤝 জৰুৰী নেটৱৰ্কৰ সৈতে সুৰক্ষিত সম্প্ৰদায় গঢ়ক\n\n" +

        "📞 কাৰিকৰী সহায়ৰ বাবে Alerto SOS দলৰ সৈতে যোগাযোগ কৰক:\n" +
        "📱 5550100001\n" +
        "📱 5550100002\n" +
        "📱 5550100003\n" +
        "📱 5550100004\n\n" +

        "🙏 ধন্যবাদ!\n\n" +

        "আপোনাৰ শুভাকাংক্ষী,\n" +
        "USER_NAME"),

    // ODIA SHARE MESSAGE
    ODIA_SHARE_MSG("🙏🏻 ନମସ୍କାର, ମୁଁ USER_NAME\n" +
            "🛡️ ମୋ Alerto SOS App ର ଲିଙ୍କ ଏଠାରେ:\n" +
            "SHARE_LINK\n\n" +

            "🎁 Refer Code: REFER_CODE\n\n" +

            "🔵 ଏକ ସୁରକ୍ଷିତ ସମାଜ ଗଢ଼ିବା ପାଇଁ ଏବଂ ଯେ କୌଣସି ଜରୁରୀ ପରିସ୍ଥିତିରେ କାହା ଜୀବନ ବଞ୍ଚାଇବାରେ ଆପଣ ମଧ୍ୟ ଗୁରୁତ୍ୱପୂର୍ଣ୍ଣ ଭୂମିକା ନିଭାଇ ପାରିବେ!\n\n" +

            "ଯଦି ଆପଣଙ୍କ ମୋବାଇଲ୍\u200cରେ Alerto SOS App ଇନ୍\u200cଷ୍ଟଲ ଅଛି ଏବଂ Bluetooth ON ଅଛି, ତେବେ ଆପଣ ଅଜାଣତରେ ଜଣେ ମହିଳା, ଶିଶୁ, ବୟସ୍କ ନାଗରିକ ବା ବିପଦରେ ଥିବା ବ୍ୟକ୍ତିଙ୍କୁ ସାହାଯ୍ୟ କରି ପାରିବେ।\n\n" +

            "📱 Alerto SOS App ଏବଂ Bluetooth ON ଥିବା ବେଳେ, ଆପଣଙ୍କ ମୋବାଇଲ୍ ଆଖ ପାଖ ALERTO SOS TAG ର ସଙ୍କେତ ସ୍ୱୟଂ ଚିହ୍ନଟ କରି ସଂଶ୍ଳିଷ୍ଟ ଅଭିଭାବକଙ୍କ ନିକଟ ଆବଶ୍ୟକ ବାର୍ତ୍ତା ପଠାଏ।\n\n" +

            "🤝 ଏଥିପାଇଁ ଆପଣଙ୍କୁ କୌଣସି ଅତିରିକ୍ତ କାର୍ଯ୍ୟ କରିବାକୁ ପଡ଼ିବ ନାହିଁ।\n\n" +

            "କେବଳ:\n" +
            "✅ Alerto SOS App ଇନ୍\u200cଷ୍ଟଲ କରନ୍ତୁ\n" +
            "✅ Bluetooth ON ରଖନ୍ତୁ\n" +
            "✅ ସୁରକ୍ଷିତ ସମାଜ ଗଠନରେ ଅଂଶଗ୍ରହଣ କରନ୍ତୁ\n\n" +

            "💡 \"ଆପଣଙ୍କ ମୋବାଇଲ୍ କାହା ସାହାଯ୍ୟର ସେତୁ ହୋଇ ପାରେ।\"\n\n" +

            "✨ ମୁଖ୍ୟ ବୈଶିଷ୍ଟ୍ୟ:\n\n" +

            "✅ Emergency SOS Alert\n" +
            "✅ BLE Beacon Detection Network\n" +
            "✅ Emergency Contacts Management\n" +
            "✅ Government Helpline Directory\n" +
            "✅ Community Safety Network\n" +
            "✅ Safety QR Code Generation\n" +
            "✅ Emergency Reminder Alerts\n" +
            "✅ SOS ସମୟରେ Basic Location Sharing\n" +
            "✅ Battery Status Alerts\n\n" +

            "⭐ ଅତିରିକ୍ତ ପ୍ରିମିୟମ୍ ସୁବିଧା ମଧ୍ୟ ବ୍ୟବହାର କରି ପାରିବେ:\n\n" +

            "🔐 ୱାନ-କ୍ଲିକ୍ ସଚ୍ଛ ସହ Emergency SOS\n" +
            "🧭 Live Guardian Tracking\n" +
            "📸 ଅନଧିକାର ପ୍ରବେଶକାରୀଙ୍କ ଫଟୋ ଚିହ୍ନଟ\n" +
            "📲 ହଜିଯାଇଥିବା ବା ଚୋରି ହୋଇଥିବା ଫୋନ ପାଇଁ Remote Siren\n" +
            "🌍 Live GPS Phone Tracking\n" +
            "📤 SIM Card ବଦଳ ସୂଚନା\n" +
            "⛔ ଆସକ୍ତିଜନକ Reels ଓ Shorts ବ୍ଲକ୍ କରନ୍ତୁ\n" +
            "📍 Real-Time Location Monitoring\n" +
            "📊 App ବ୍ୟବହାର ତଥ୍ୟ\n" +
            "⏳ App ସମୟ ସୀମା ଓ ନିଷେଧ ସ୍ଥିର କରନ୍ତୁ\n" +
            "🌐 Browser History ନଜରରଖ\n" +
            "🚫 ଅସୁରକ୍ଷିତ ୱେବସାଇଟ ବ୍ଲକ୍ କରନ୍ତୁ\n" +
            "🔋 ଶିଶୁଙ୍କ ଫୋନ ବ୍ୟାଟେରି ଦେଖଭାଳ କରନ୍ତୁ\n" +
            "⏰ Remote Alarm ସ୍ଥିର କରନ୍ତୁ\n" +
            "🤝 ଜରୁରୀ ନେଟୱାର୍କ ସହ ସୁରକ୍ଷିତ ସମ୍ପ୍ରଦାୟ ଗଢ଼ନ୍ତୁ\n\n" +

            "📞 ବୈଷୟିକ ସହାୟତା ପାଇଁ Alerto SOS ଦଳ ସହ ଯୋଗାଯୋଗ କରନ୍ତୁ:\n" +
            "📱 5550100001\n" +
            "📱 5550100002\n" +
            "📱 5550100003\n" +
            "📱 5550100004\n\n" +

            "🙏 ଧନ୍ୟବାଦ!\n\n" +

            "ଆପଣଙ୍କ ଶୁଭଚିନ୍ତକ,\n" +
            "USER_NAME"),

    // URDU SHARE MESSAGE
    URDU_SHARE_MSG("🙏🏻 السلام علیکم، میں USER_NAME\n" +
            "🛡️ میری Alerto SOS App کی لنک یہاں ہے:\n" +
            "SHARE_LINK\n\n" +

            "🎁 Refer Code: REFER_CODE\n\n" +

            "🔵 ایک محفوظ معاشرہ بنانے اور کسی بھی ہنگامی صورتحال میں کسی کی جان بچانے میں آپ بھی اہم کردار ادا کر سکتے ہیں!\n\n" +

            "اگر آپ کے موبائل میں Alerto SOS App انسٹال ہے اور Bluetooth ON ہے، تو آپ انجانے میں کسی عورت، بچے، بزرگ یا مصیبت میں مبتلا شخص کی مدد کر سکتے ہیں۔\n\n" +

            "📱 Alerto SOS App اور Bluetooth ON ہونے پر، آپ کا موبائل قریبی ALERTO SOS TAG کے سگنل خود بخود پہچانتا ہے اور متعلقہ سرپرستوں تک ضروری اطلاع پہنچاتا ہے۔\n\n" +

            "🤝 اس کے لیے آپ کو کوئی اضافی کام نہیں کرنا۔\n\n" +

            "صرف:\n" +
            "✅ Alerto SOS App انسٹال کریں\n" +
            "✅ Bluetooth ON رکھیں\n" +
            "✅ محفوظ معاشرے کی تعمیر میں حصہ لیں\n\n" +

            "💡 \"آپ کا موبائل کسی کی مدد کا ذریعہ بن سکتا ہے۔\"\n\n" +

            "✨ اہم خصوصیات:\n\n" +

            "✅ Emergency SOS Alert\n" +
            "✅ BLE Beacon Detection Network\n" +
            "✅ Emergency Contacts Management\n" +
            "✅ Government Helpline Directory\n" +
            "✅ Community Safety Network\n" +
            "✅ Safety QR Code Generation\n" +
            "✅ Emergency Reminder Alerts\n" +
            "✅ SOS کے دوران Basic Location Sharing\n" +
            "✅ Battery Status Alerts\n\n" +

            "⭐ اضافی پریمیم سہولیات بھی استعمال کر سکتے ہیں:\n\n" +

            "🔐 ون-کلک ایکٹیویشن کے ساتھ Emergency SOS\n" +
            "🧭 Live Guardian Tracking\n" +
            "📸 گھسنے والے کی تصویر شناخت\n" +
            "📲 گم یا چوری شدہ فون کے لیے Remote Siren\n" +
            "🌍 Live GPS Phone Tracking\n" +
            "📤 SIM Card تبدیلی کی اطلاع\n" +
            "⛔ عادی بنانے والے Reels اور Shorts بلاک کریں\n" +
            "📍 Real-Time Location Monitoring\n" +
            "📊 App استعمال کی معلومات\n" +
            "⏳ App وقت کی حد اور پابندیاں مقرر کریں\n" +
            "🌐 Browser History نگرانی\n" +
            "🚫 غیر محفوظ ویب سائٹس بلاک کریں\n" +
            "🔋 بچوں کے فون کی بیٹری نگرانی کریں\n" +
            "⏰ Remote Alarm مقرر کریں\n" +
            "🤝 ہنگامی نیٹ ورک کے ساتھ محفوظ کمیونٹی بنائیں\n\n" +

            "📞 تکنیکی مدد کے لیے Alerto SOS ٹیم سے رابطہ کریں:\n" +
            "📱 5550100001\n" +
            "📱 5550100002\n" +
            "📱 5550100003\n" +
            "📱 5550100004\n\n" +

            "🙏 شکریہ!\n\n" +

            "آپ کا خیر خواہ,\n" +
            "USER_NAME"),

    // KASHMIRI SHARE MESSAGE
    KASHMIRI_SHARE_MSG("🙏🏻 اسلام علیکم، مے USER_NAME\n" +
        "🛡️ مے Alerto SOS App کی\u065b لنک یِتھ چھُ:\n" +
        "SHARE_LINK\n\n" +

        "🎁 Refer Code: REFER_CODE\n\n" +

        "🔵 اکھ محفوظ سماج بنُن کی\u065bتھ تہِ کانہِ بِہ اِمرجینسی مَن\u065bز کانسہِ جان بچھُن مَن\u065bز آپ سِہ بِہ اہم رول اَداکَرِتھ یَکھِہ!\n\n" +

        "یِلی آپُن موبایِل مَن\u065bز Alerto SOS App اِنسٹال چھُ تہِ Bluetooth ON چھُ، تَلا آپ اَنجانی طَور پَتھ کانہِ عورَت، بَچھ، بُزرگ یا مُشکِل مَن\u065bز اَسِن وا\u06c9لَس کِس مَدَد کَرِتھ یَکھِہ۔\n\n" +

        "📱 Alerto SOS App تہِ Bluetooth ON اَسِن پَتھ، آپُن موبایِل نیَرَس ALERTO SOS TAG کِس سِگنَل خود بَخود پَچھانِتھ متعلقہ سَرپَرَستَس پَتھ ضَروری خَبَر پَہُچاوِتھ دِتھ یِیی۔\n\n" +

        "🤝 اَمِس کی\u065bتھ آپَس کانہِ اَضافی کام کَرُن نَ پَوِہ۔\n\n" +

        "فَقَط:\n" +
        "✅ Alerto SOS App اِنسٹال کَرِو\n" +
        "✅ Bluetooth ON رَکھِو\n" +
        "✅ محفوظ سماج نِرمان مَن\u065bز شامِل سِیِو\n\n" +

        "💡 \"آپُن موبایِل کانسہِ مَدَدُک ذَریعہ بَنِتھ یَکھِہ۔\"\n\n" +

        "✨ مُکھ خُصُوصِیَتَہ:\n\n" +

        "✅ Emergency SOS Alert\n" +
        "✅ BLE Beacon Detection Network\n" +
        "✅ Emergency Contacts Management\n" +
        "✅ Government Helpline Directory\n" +
        "✅ Community Safety Network\n" +
        "✅ Safety QR Code Generation\n" +
        "✅ Emergency Reminder Alerts\n" +
        "✅ SOS وَقتھ Basic Location Sharing\n" +
        "✅ Battery Status Alerts\n\n" +

        "⭐ اَضافی پریمیم سُہُولَتَہ بِہ اِستِعمال کَرِتھ یَکھِہ:\n\n" +

        "🔐 وَن-کلِک ایکٹیویشن سی\u065bتھ Emergency SOS\n" +
        "🧭 Live Guardian Tracking\n" +
        "📸 غَیر اِجازَتی داخِل وا\u06c9لَس فوٹو پَچھانُن\n" +
        "📲 گُم یا چوری سِیوُن موبایِل کی\u065bتھ Remote Siren\n" +
        "🌍 Live GPS Phone Tracking\n" +
        "📤 SIM Card بَدَلُن کی\u065b اِطلاع\n" +
        "⛔ عادَت ڈالُن وا\u06c9لِہ Reels تہِ Shorts بَن\u065bد کَرِو\n" +
        "📍 Real-Time Location Monitoring\n" +
        "📊 App اِستِعمالُک مَعلومات\n" +
        "⏳ App وَقتُک حَد تہِ پابَندی لَگاوِو\n" +
        "🌐 Browser History نِگرانی\n" +
        "🚫 غَیر محفوظ وَیبسایِٹَہ بَن\u065bد کَرِو\n" +
        "🔋 بَچَن موبایِل بَیٹَری نِگرانی کَرِو\n" +
        "⏰ Remote Alarm لَگاوِو\n" +
        "🤝 اِمرجینسی نی\u065bٹوَرک سی\u065bتھ محفوظ سَماج بَناوِو\n\n" +

        "📞 تِکنیکی مَدَد کی\u065bتھ Alerto SOS ٹیم سی\u065bتھ رابطہ کَرِو:\n" +
        "📱 5550100001\n" +
        "📱 5550100002\n" +
        "📱 5550100003\n" +
        "📱 5550100004\n\n" +

        "🙏 شُکریہ!\n\n" +

        "آپُن خَیرخواہ,\n" +
        "USER_NAME"),

    // SANSKRIT SHARE MESSAGE
    SANSKRIT_SHARE_MSG("🙏🏻 नमस्ते, अहम् USER_NAME\n" +
            "🛡️ मम Alerto SOS App इत्यस्याः सूत्रं (Link) अत्र अस्ति:\n" +
            "SHARE_LINK\n\n" +

            "🎁 Refer Code: REFER_CODE\n\n" +

            "🔵 सुरक्षितसमाजनिर्माणाय तथा आपत्काले कस्यापि जीवनरक्षणे भवानपि महत्त्वपूर्णां भूमिकां निर्वोढुं शक्नोति!\n\n" +

            "यदि भवतः मोबाइले Alerto SOS App स्थापितम् अस्ति तथा Bluetooth ON अस्ति, तर्हि भवान् अनजानतया कस्याश्चित् महिलायाः, बालस्य, वृद्धस्य वा संकटापन्नस्य जनस्य साहाय्यं कर्तुं शक्नोति।\n\n" +

            "📱 Alerto SOS App तथा Bluetooth ON सति, भवतः मोबाइलः समीपस्थानां ALERTO SOS TAG-संकेतान् स्वयमेव ज्ञात्वा सम्बद्धेभ्यः पालकेभ्यः आवश्यकसूचनां प्रेषयति।\n\n" +

            "🤝 अस्मै कृते भवता कोऽपि अतिरिक्तः प्रयासः न करणीयः।\n\n" +

            "केवलम्:\n" +
            "✅ Alerto SOS App स्थापयतु\n" +
            "✅ Bluetooth ON रक्षतु\n" +
            "✅ सुरक्षितसमाजनिर्माणे सहभागी भवतु\n\n" +

            "💡 \"भवतः मोबाइलः कस्यापि साहाय्यस्य सेतुः भवितुं शक्नोति।\"\n\n" +

            "✨ मुख्यानि वैशिष्ट्यानि:\n\n" +

            "✅ Emergency SOS Alert\n" +
            "✅ BLE Beacon Detection Network\n" +
            "✅ Emergency Contacts Management\n" +
            "✅ Government Helpline Directory\n" +
            "✅ Community Safety Network\n" +
            "✅ Safety QR Code Generation\n" +
            "✅ Emergency Reminder Alerts\n" +
            "✅ SOS-काले Basic Location Sharing\n" +
            "✅ Battery Status Alerts\n\n" +

            "⭐ अन्यानि प्रीमियम-सुविधाः अपि उपभोक्तुं शक्यन्ते:\n\n" +

            "🔐 एक-क्लिक-सक्रियणेन आपत्कालीन SOS\n" +
            "🧭 Live Guardian Tracking\n" +
            "📸 अनधिकृतप्रवेशकर्तुः छायाचित्रपहचानम्\n" +
            "📲 नष्ट-अपहृतमोबाइलाय Remote Siren\n" +
            "🌍 Live GPS Phone Tracking\n" +
            "📤 SIM Card परिवर्तनसूचना\n" +
            "⛔ व्यसनकारकाः Reels Shorts च निरोधयतु\n" +
            "📍 Real-Time Location Monitoring\n" +
            "📊 App-उपयोगसूचना\n" +
            "⏳ App-कालसीमा निर्बन्धाश्च निर्धारयतु\n" +
            "🌐 Browser History पर्यवेक्षणम्\n" +
            "🚫 असुरक्षितवेबस्थलानि निरोधयतु\n" +
            "🔋 बालानां मोबाइलबैटरी पर्यवेक्षणम्\n" +
            "⏰ Remote Alarm निर्धारयतु\n" +
            "🤝 आपत्कालीननेटवर्केण सह सुरक्षितसमाजनिर्माणम्\n\n" +

            "📞 तान्त्रिकसाहाय्याय Alerto SOS दलेन सह सम्पर्कं करोतु:\n" +
            "📱 5550100001\n" +
            "📱 5550100002\n" +
            "📱 5550100003\n" +
            "📱 5550100004\n\n" +

            "🙏 धन्यवादः!\n\n" +

            "भवतः शुभचिन्तकः,\n" +
            "USER_NAME");

    /**
     * This is set once per constant and never reassigned. Because the field is final and String is
     * immutable, the text each constant carries is fixed for the life of the process. It can be
     * read from any thread without locking, since enum constants are created during class
     * initialization.
     */
    private final String message;

    /**
     * Enum constructors are implicitly private, so the fifteen constants above are the only
     * instances. The JVM runs this constructor once per constant, in declaration order, while the
     * enum class is initialized. Every call receives a non-null string literal, so getMessage
     * never returns null.
     */
    NeedlySOSShareMessage(String message) {
        // The text is stored exactly as written, with no check or trimming. That includes the
        // leading emoji, the "\n\n" blank-line separators between sections, and the final
        // USER_NAME token with no newline after it.
        this.message = message;
    }

    /**
     * This returns the raw template, not a finished message. USER_NAME appears twice in every
     * text, in the opening line and after the sign-off, while SHARE_LINK and REFER_CODE appear
     * once each. String.replace("USER_NAME", name) replaces every occurrence and fills both
     * places, whereas replaceFirst would leave the sign-off token in place. The tokens are plain
     * words with no delimiters, so if the name is substituted first and itself contains
     * SHARE_LINK, a later SHARE_LINK pass would rewrite part of the name as well.
     */
    public String getMessage() {
        // This returns the same String instance on every call. Because Strings are immutable, a
        // substitution produces a new string and leaves this constant's text intact for the next
        // caller. For example, replacing REFER_CODE with "AB12" yields a copy containing "🎁 Refer
        // Code: AB12", while getMessage still returns the line "🎁 Refer Code: REFER_CODE".
        return message;
    }
}
