/*
 * Decodes Base64 text to bytes with android.util.Base64 DEFAULT flags.
 */
package com.lanrano.alerto_sos.Utility;

import android.util.Base64;

class BASE64Decoder {
    public byte[] decodeBuffer(String encodedText) {
        return Base64.decode(encodedText, Base64.DEFAULT);
    }
}
