/*
 * Produces a device identifier by joining an Android-built browser-style agent string, screen
 * pixel size, default language, default time zone and a fixed platform tag with "|", then hashing
 * the result with SHA-256 into hex. Each private helper supplies one field, and only the screen
 * size needs the Context.
 */
package com.lanrano.alerto_sos.login

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import java.security.MessageDigest
import java.util.Locale
import java.util.TimeZone

class FingerprintGenerator(private val context: Context) {
    fun generateFingerprint(): String {
        val userAgent = getUserAgent()
        val screenInfo = getScreenInfo()
        val language = Locale.getDefault().language
        val timezone = TimeZone.getDefault().id
        val platform = "Android"
        val fingerprintString = "$userAgent|$screenInfo|$language|$timezone|$platform"
        return sha256(fingerprintString)
    }

    private fun getUserAgent(): String {
        val version = Build.VERSION.RELEASE
        val deviceModel = Build.MODEL
        val brand = Build.MANUFACTURER
        return "Mozilla/5.0 (Linux; Android $version; $brand $deviceModel) AppleWebKit/537.36"
    }

    private fun getScreenInfo(): String {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = DisplayMetrics()
        // getMetrics fills the DisplayMetrics in place, and width and height follow the current
        // orientation, so rotating the device can change the hash.
        wm.defaultDisplay.getMetrics(display)
        return "${display.widthPixels}x${display.heightPixels}"
    }

    private fun sha256(input: String): String {
        val bytes = MessageDigest.getInstance("SHA-256").digest(input.toByteArray())
        // Each byte becomes two lowercase hex digits, so the result is always 64 characters long.
        return bytes.joinToString("") { "%02x".format(it) }
    }
}
