/*
 * Maps known Android package names to drawable icons and looks an entry up by package name. Each
 * constant pairs a package string with an icon resource. fromPackage scans values() in declaration
 * order, so the order here is also the iteration order any caller of values() sees.
 */
package com.lanrano.alerto_sos.Utility;

import com.lanrano.alerto_sos.R;

/**
 * Staying first and second depends only on declaration order, since values() returns constants in
 * the order they are written.
 */
public enum AppType {

    // 🔥 Always First & Second
    NEEDLY_BANNER("ezee.abhinav.needlybanner", R.drawable.needly_banner),
    ALERTO_SOS("com.lanrano.alerto_sos", R.drawable.alertologo),

    // 🔧 Tools / Business
    WEB_BUILDER("com.aispl.needlywebbuilder.debug", R.drawable.webbuilder_logo),
    KORUM("com.korum.management", R.drawable.korum_log0),
    NEEDLY("ezee.abhinav.needly", R.drawable.needly_logo),

    // 💬 Social & Messaging
    WHATSAPP("com.whatsapp", R.drawable.whatsapp_1),
    /**
     * Shares its icon with the entry above; lookups still tell them apart because matching uses
     * only the package name.
     */
    WHATSAPP_BUSINESS("com.whatsapp.w4b", R.drawable.whatsapp_1),
    TELEGRAM("org.telegram.messenger", R.drawable.telegram_logo),
    INSTAGRAM("com.instagram.android", R.drawable.insta_logo),
    THREADS("com.instagram.barcelona", R.drawable.thread_logo),
    SNAPCHAT("com.snapchat.android", R.drawable.snapchat_logo),
    FACEBOOK("com.facebook.katana", R.drawable.facebook_logo),
    LINKEDIN("com.linkedin.android", R.drawable.linkdin_logo),

    // 🌐 Web & Google
    GOOGLE("com.google.android.googlequicksearchbox", R.drawable.google_logo),
    CHROME("com.android.chrome", R.drawable.chrome_logo),
    GOOGLE_MAPS("com.google.android.apps.maps", R.drawable.google_map),
    DRIVE("com.google.android.apps.docs", R.drawable.drive_logo),

    // 📱 Native / Media
    YOUTUBE("com.google.android.youtube", R.drawable.youtube),
    MESSAGES("com.google.android.apps.messaging", R.drawable.message_logo),
    PHONE("com.google.android.dialer", R.drawable.call_logo),
    GALLERY("com.google.android.apps.photos", R.drawable.gallery_logo),
    SPOTIFY("com.spotify.music", R.drawable.spotify_logo),
    MX_PLAYER("com.mxtech.videoplayer.ad", R.drawable.mxplayer_logo),
    JIOCINEMA("com.jio.media.ondemand", R.drawable.jiocinema_logo),

    // 💰 Shopping, Finance & Others
    AMAZON("in.amazon.mShop.android.shopping", R.drawable.amazon_logo),
    ZOOM("us.zoom.videomeetings", R.drawable.zoom_logo),
    PAYTM("net.one97.paytm", R.drawable.paytm_logo),
    PHONEPE("com.phonepe.app", R.drawable.phonepay_logo),
    SWIGGY("in.swiggy.android", R.drawable.swiggy_logo),
    TRUECALLER("com.truecaller", R.drawable.truecaller_logo),
    JIO("com.jio.myjio", R.drawable.jio_logo);

    /**
     * Package string matched by fromPackage, and the drawable resource id shown for this entry.
     */
    private final String packageName;
    private final int iconRes;

    AppType(String packageName, int iconRes) {
        this.packageName = packageName;
        this.iconRes = iconRes;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * Returns null for null or unknown input. The argument is trimmed and compared
     * case-insensitively, and the first match in declaration order wins; for example "
     * COM.LANRANO.ALERTO_SOS " yields ALERTO_SOS.
     */
    public static AppType fromPackage(String pkg) {
        if (pkg == null) return null;
        String p = pkg.trim();
        for (AppType app : values()) {
            if (p.equalsIgnoreCase(app.packageName)) {
                return app;
            }
        }
        return null;
    }
}
