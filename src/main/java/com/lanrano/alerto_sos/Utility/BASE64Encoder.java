/*
 * Encodes bytes as Base64 text; DEFAULT flags insert line breaks.
 */
package com.lanrano.alerto_sos.Utility;

import android.util.Base64;

public class BASE64Encoder {

    public String encode(byte[] results) {
        return Base64.encodeToString(results, Base64.DEFAULT);
    }
}
