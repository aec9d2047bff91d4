package com.lanrano.alerto_sos.qrcodegeneration.models;

import android.graphics.Bitmap;

import com.lanrano.alerto_sos.qrcodegeneration.utils.QRLinkGenerator;

/**
 * Text fields start as "" rather than null, so an unset field reads empty; photoBitmap starts
 * null.
 */
public class IdCardData {

    public String memberName   = "";
    public String memberId     = "";   // local display ID
    public String memberServerId = ""; // server-side member ID
    public String className    = "";
    public String address      = "";
    public String phoneNumber  = "";
    public String bloodGroup   = "";
    public String dob          = "";   // date of birth
    public String photoPath    = "";
    public String serverUnitId = "";   // server-side unit ID
    public String qrLink       = "";   // generated link
    public Bitmap photoBitmap  = null;

    // QR content = link generated from serverUnitId
    public String qrContent() {
        // Built from serverUnitId on every call; the qrLink field is neither read nor written
        // here.
        return QRLinkGenerator.generate(serverUnitId);
    }
}
