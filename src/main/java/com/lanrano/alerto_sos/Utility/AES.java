/*
 * Encrypts the contact numbers, names, security codes and positions that the app stores and
 * uploads, and decrypts them on the reading side. Every caller passes KEY, so what one side
 * writes the other can read. The same text always gives the same cipher text: the server looks
 * a contact up by its encrypted number, which only matches if encryption is repeatable.
 */
package com.lanrano.alerto_sos.Utility;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES {

    /**
     * The one key for contact numbers and positions, on every side that writes or reads them.
     */
    public static final String KEY = "AES_KEY_PLACEHOLDER";

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * Returns the Base64 text (no line breaks, so it fits in the comma- and semicolon-separated
     * stored lists) of plain encrypted under key. Throws IllegalStateException if encryption fails.
     */
    public static String Encrypt(String plain, String key) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES encryption failed", e);
        }
    }

    /**
     * Reverses Encrypt. Text that was not made by Encrypt with the same key throws
     * IllegalArgumentException.
     */
    public static String Decrypt(String cipherText, String key) {
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("AES decryption failed", e);
        }
    }

    /**
     * The key's SHA-256 digest is the AES-256 key and its MD5 digest the IV, so any key text works
     * and the result depends on the key alone.
     */
    private static Cipher cipher(int mode, String key) throws GeneralSecurityException {
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        SecretKeySpec secret = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(keyBytes), "AES");
        IvParameterSpec iv = new IvParameterSpec(MessageDigest.getInstance("MD5").digest(keyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, secret, iv);
        return cipher;
    }
}
