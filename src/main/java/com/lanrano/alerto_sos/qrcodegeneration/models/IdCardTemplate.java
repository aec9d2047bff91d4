/*
 * Holds the mutable layout for one ID card design: style and photo-shape codes, hex colour
 * strings, show flags, and x, y and size values in points for each element. The one derived pair,
 * getSpecW and getSpecH, picks between the two SPEC constants by isLandscape. Every other method
 * reads or writes a single field as given. The defaults lay out a portrait card, and two transient
 * bitmaps sit beside string URIs for the logo, watermark and background.
 */
package com.lanrano.alerto_sos.qrcodegeneration.models;

import android.graphics.Bitmap;

/**
 * IdCardTemplate — positions/sizes are in points (MM = points per millimetre).
 * getSpecW()/getSpecH() return the card size based on the landscape flag.
 */
public class IdCardTemplate {

    /**
     * These codes are stored in styleType, which defaults to STYLE_LIGHT; setStyleType keeps any
     * int, so values outside 1 to 3 pass through unchanged.
     */
    public static final int STYLE_DARK  = 1;
    public static final int STYLE_LIGHT = 2;
    public static final int STYLE_BLUE  = 3;
    /**
     * These codes are stored in photoShape, which defaults to SHAPE_RECTANGLE; as with styles, the
     * setter keeps any int it is given.
     */
    public static final int SHAPE_CIRCLE = 1;
    public static final int SHAPE_RECTANGLE = 2;

    /** Fixed card size constants in points */
    public static final float SPEC_W = 152.78f;
    /**
     * Portrait height; divided by MM, the card is 152.78 / 2.834 ≈ 53.9 wide and 242.52 / 2.834 ≈
     * 85.6 tall in millimetres.
     */
    public static final float SPEC_H = 242.52f;
    /**
     * Many defaults below equal whole multiples of this factor, for example logoX 11.336 = 4 ×
     * 2.834, dobY 170.04 = 60 × 2.834 and qrSize 56.68 = 20 × 2.834.
     */
    public static final float MM     = 2.834f;


    // ── Identity ──────────────────────────────────────────────────────────
    private long    templateId;
    private String  templateName      = "";
    private int     styleType         = STYLE_LIGHT;
    private String  communityId       = "";
    /**
     * Free text; no date format is required or checked.
     */
    private String  crDate            = "";
    private String  backgroundImagePath = "";
    /**
     * Whole numbers, unlike the float layout values. Here 204 / 324 ≈ 0.63, the same aspect as
     * SPEC_W / SPEC_H = 152.78 / 242.52 ≈ 0.63.
     */
    private int     bgImageW          = 204;
    private int     bgImageH          = 324;

    // ── Colors ────────────────────────────────────────────────────────────
    private String schoolNameColor  = "#8B0000";
    /**
     * Colours are held as hex strings such as "#8B0000". Nothing in this class parses them, so any
     * string, malformed or null, is stored as given.
     */
    private String studentNameColor = "#000000";
    private String detailLabelColor = "#000000";
    private String detailValueColor = "#000000";
    private String addressColor     = "#FFFFFF";
    private String bodyBgColor      = "#EFEFEF";
    private String footerBgColor    = "#1A8A5A";
    /**
     * Empty by default; like the colours, it is stored exactly as set.
     */
    private String footerText       = "";

    // ── Visibility ────────────────────────────────────────────────────────
    private boolean showPhoto   = true;
    /**
     * Photo, QR, address, phone and class start shown, while DOB and blood group start hidden; the
     * logo and watermark flags further down also start false.
     */
    private boolean showQR      = true;
    private boolean showAddress = true;
    private boolean showPhone   = true;
    private boolean showClass   = true;
    private boolean showDOB          = false;
    private boolean showBloodGroup   = false;
    /**
     * Declared transient, so Java serialization leaves both bitmaps out, and a deserialized
     * template has them null until the setters run again.
     */
    private transient Bitmap watermarkBitmap;
    private transient Bitmap logoBitmap;
    private int photoShape = SHAPE_RECTANGLE;
    /**
     * Default 0; kept apart from photoShape, so a corner radius can be set even when the shape is
     * SHAPE_CIRCLE.
     */
    private float   photoCornerRadius = 0f;
    // ── Positions ─────────────────────────────────────────────────────────

    private float bgX = 55.092964f;
    /**
     * bgX, bgY and bgFont share the literal 55.092964 with divisionX and dobFont. Each is still
     * its own field, and setting one moves none of the others.
     */
    private float bgY = 55.092964f;
    private float bgSize = 8f;
    private float bgFont = 55.092964f;

    /**
     * schoolNameMaxWidth is 136.032 = 48 × MM; this class only stores the width and line gap and
     * wraps no text itself.
     */
    private float schoolNameX            = 28.963482f;
    private float schoolNameY            = 6.6599f;
    private float schoolNameSize        = 18f;
    private boolean schoolNameBold       = true;
    private float schoolNameMaxWidth     = 136.032010f;
    private float schoolNameLineGap      = 20f;

    /**
     * The rectangle values are independent of photoCenterX, photoCenterY and photoRadius. The
     * default rectangle's centre x is 24.06066 + 60.222504 / 2 ≈ 54.17, while photoCenterX
     * defaults to 76.39, so a caller changing one set must update the other itself.
     */
    private float photoX              = 24.06066f;
    private float photoY              = 90.17788f;
    private float photoWidth          = 60.222504f;
    private float photoHeight         = 80.287224f;
    private float photoBorderWidth   = 0f;
    private String photoBorderColor  = "#000000";
    /**
     * Inside this class, only isLandscape, getSpecW and getSpecH read this flag. setLandscape
     * moves no position, so every x and y keeps its portrait default after a switch.
     */
    private boolean isLandscape = false;

    /**
     * divisionY and dividerY both default to 236.639 = 83.5 × MM, but they are separate fields and
     * neither setter touches the other.
     */
    private float divisionX = 55.092964f;   // class/standard X
    private float divisionY = 236.639f;     // class/standard Y
    private float divisionSize = 10f;
    private boolean divisionBold = false;

    /**
     * Circle geometry: photoRadius 35.226624 gives a diameter of about 70.45 points, a little
     * wider than the 60.22-point default rectangle.
     */
    private float photoCenterX  = 76.39f;
    private float photoCenterY  = 105.028046f;
    private float photoRadius   = 35.226624f;

    /**
     * studentNameY 223.43 is larger than the default rectangle's bottom edge y, which is 90.17788
     * + 80.287224 ≈ 170.47.
     */
    private float studentNameX       = 34.91488f;
    private float studentNameY       = 223.43256f;
    private float studentNameSize    = 14f;
    private boolean studentNameBold  = true;

    /**
     * Label and value share a Y so they sit on one line, and their X values differ by 62.348003 −
     * 13.943281 ≈ 48.40 points. identityValX is 22 × MM and the shared Y is 88 × MM.
     */
    private float identityLblX  = 13.943281f;
    private float identityLblY  = 249.392010f;
    private float identityLblSize   = 8f;
    private float identityValX  = 62.348003f;
    private float identityValY  = 249.392010f;
    private float identityValSize   = 8f;

    /**
     * Same two columns as the identity pair, one row lower: 266.396 − 249.392 = 17.004, which is 6
     * × MM.
     */
    private float parentsLblX   = 13.943281f;
    private float parentsLblY   = 266.396f;
    private float parentsLblSize    = 8f;
    private float parentsValX   = 62.348003f;
    private float parentsValY   = 266.396f;
    private float parentsValSize    = 8f;


    /**
     * qrX + qrSize = 90.4046 + 56.68 = 147.0846, about 5.70 points inside the portrait SPEC_W of
     * 152.78. qrY sits 195.546 − 191.29501 ≈ 4.25 points past footerStripY.
     */
    private float qrX    = 90.4046f;
    private float qrY    = 195.546f;
    private float qrSize   = 56.68f;
    private float footerStripY  = 191.29501f;

    /**
     * addressSize 6.5 is the smallest default text size, below the 8 used for labels, values and
     * DOB.
     */
    private float addressX      = 13.943281f;
    private float addressY      = 228.64713f;
    private float addressSize  = 6.5f;

    private float dividerY   = 236.639f;

    /**
     * The logo defaults to a 12 × MM square (34.008 points) placed 4 × MM across and 3 × MM down,
     * with showLogo starting false.
     */
    private boolean showLogo          = false;
    private float   logoX             = 11.336f;
    private float   logoY             = 8.502001f;
    private float   logoWidth         = 34.008003f;
    private float   logoHeight        = 34.008003f;

    /**
     * Watermark defaults cover the whole portrait card from 0,0. Width and height repeat the
     * SPEC_W and SPEC_H literals rather than referring to them, so they stay portrait-sized when
     * isLandscape changes.
     */
    private boolean showWatermark     = false;
    private float   watermarkX        = 0f;
    private float   watermarkY        = 0f;
    private float   watermarkWidth       = 152.78f;   // whole card width
    private float   watermarkHeight      = 242.52f;  // whole card height
    /**
     * Stored as given, with a default of 40; no scale or range is applied here.
     */
    private float   watermarkAlpha       = 40f;

    /**
     * Empty strings by default; stored without any check of their form.
     */
    private String  logoUri           = "";
    private String  watermarkUri      = "";
    private String  customBackgroundUri = "";

    /**
     * The dob fields these accessors use are declared further down the class, which Java allows
     * for fields read inside methods.
     */
    public float getDobX() {
        return dobX;
    }

    public void setDobX(float dobX) {
        this.dobX = dobX;
    }

    public float getDobY() {
        return dobY;
    }

    public void setDobY(float dobY) {
        this.dobY = dobY;
    }

    public float getDobSize() {
        return dobSize;
    }

    public void setDobSize(float dobSize) {
        this.dobSize = dobSize;
    }

    /**
     * dobFont defaults to 55.092964, the same literal as bgFont, and is separate from dobSize.
     */
    public float getDobFont() {
        return dobFont;
    }

    public void setDobFont(float dobFont) {
        this.dobFont = dobFont;
    }


    /**
     * The bg accessors read and write raw floats with no range check, like every other position
     * setter here.
     */
    public float getBgX() {
        return bgX;
    }

    public void setBgX(float bgX) {
        this.bgX = bgX;
    }

    public float getBgY() {
        return bgY;
    }

    public void setBgY(float bgY) {
        this.bgY = bgY;
    }

    public float getBgSize() {
        return bgSize;
    }

    public void setBgSize(float bgSize) {
        this.bgSize = bgSize;
    }

    public float getBgFont() {
        return bgFont;
    }

    public void setBgFont(float bgFont) {
        this.bgFont = bgFont;
    }

    public boolean isLandscape() {
        return isLandscape;
    }

    /**
     * Changes only the flag; getSpecW and getSpecH pick up the new orientation on their next call.
     */
    public void setLandscape(boolean landscape) {
        isLandscape = landscape;
    }

    public int getPhotoShape() {
        return photoShape;
    }

    /**
     * Any int is kept, including values matching neither SHAPE_CIRCLE nor SHAPE_RECTANGLE.
     */
    public void setPhotoShape(int photoShape) {
        this.photoShape = photoShape;
    }

    public float getPhotoCornerRadius() {
        return photoCornerRadius;
    }

    public void setPhotoCornerRadius(float photoCornerRadius) {
        this.photoCornerRadius = photoCornerRadius;
    }

    /**
     * dobX equals identityLblX and parentsLblX, so by default the DOB label starts in the same
     * left column; dobY is 60 × MM.
     */
    private float dobX         = 13.943281f;   // DOB label X
    private float dobY         = 170.04001f;   // DOB label Y
    private float dobSize  = 8f;
    private float dobFont  = 55.092964f;

    /**
     * Defaults to false, as does showBloodGroup.
     */
    public boolean isShowDOB() {
        return showDOB;
    }

    public void setShowDOB(boolean showDOB) {
        this.showDOB = showDOB;
    }

    public boolean isShowBloodGroup() {
        return showBloodGroup;
    }

    public void setShowBloodGroup(boolean showBloodGroup) {
        this.showBloodGroup = showBloodGroup;
    }


    public float getPhotoX() {
        return photoX;
    }

    public void setPhotoX(float photoX) {
        this.photoX = photoX;
    }

    public float getPhotoY() {
        return photoY;
    }

    public void setPhotoY(float photoY) {
        this.photoY = photoY;
    }

    public float getPhotoWidth() {
        return photoWidth;
    }

    /**
     * Changing the rectangle width leaves photoRadius untouched; no setter here updates the other
     * photo geometry.
     */
    public void setPhotoWidth(float photoWidth) {
        this.photoWidth = photoWidth;
    }

    public float getPhotoHeight() {
        return photoHeight;
    }

    public void setPhotoHeight(float photoHeight) {
        this.photoHeight = photoHeight;
    }

    public long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public int getStyleType() {
        return styleType;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCrDate() {
        return crDate;
    }

    public void setCrDate(String crDate) {
        this.crDate = crDate;
    }

    public String getBackgroundImagePath() {
        return backgroundImagePath;
    }

    public void setBackgroundImagePath(String backgroundImagePath) {
        this.backgroundImagePath = backgroundImagePath;
    }

    /**
     * Plain ints with no link to SPEC_W or SPEC_H; setting one does not adjust the other to keep
     * the aspect.
     */
    public int getBgImageW() {
        return bgImageW;
    }

    public void setBgImageW(int bgImageW) {
        this.bgImageW = bgImageW;
    }

    public int getBgImageH() {
        return bgImageH;
    }

    public void setBgImageH(int bgImageH) {
        this.bgImageH = bgImageH;
    }

    public String getSchoolNameColor() {
        return schoolNameColor;
    }

    /**
     * Any string, null included, is stored; the same holds for every colour setter that follows.
     */
    public void setSchoolNameColor(String schoolNameColor) {
        this.schoolNameColor = schoolNameColor;
    }

    public String getStudentNameColor() {
        return studentNameColor;
    }

    public void setStudentNameColor(String studentNameColor) {
        this.studentNameColor = studentNameColor;
    }

    public String getDetailLabelColor() {
        return detailLabelColor;
    }

    public void setDetailLabelColor(String detailLabelColor) {
        this.detailLabelColor = detailLabelColor;
    }

    public String getDetailValueColor() {
        return detailValueColor;
    }

    public void setDetailValueColor(String detailValueColor) {
        this.detailValueColor = detailValueColor;
    }

    public String getAddressColor() {
        return addressColor;
    }

    public void setAddressColor(String addressColor) {
        this.addressColor = addressColor;
    }

    public String getBodyBgColor() {
        return bodyBgColor;
    }

    public void setBodyBgColor(String bodyBgColor) {
        this.bodyBgColor = bodyBgColor;
    }

    public String getFooterBgColor() {
        return footerBgColor;
    }

    public void setFooterBgColor(String footerBgColor) {
        this.footerBgColor = footerBgColor;
    }

    public String getFooterText() {
        return footerText;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public boolean isShowPhoto() {
        return showPhoto;
    }

    /**
     * Visibility setters only store the flag; no other field changes when an element is hidden.
     */
    public void setShowPhoto(boolean showPhoto) {
        this.showPhoto = showPhoto;
    }

    public boolean isShowQR() {
        return showQR;
    }

    public void setShowQR(boolean showQR) {
        this.showQR = showQR;
    }

    public boolean isShowAddress() {
        return showAddress;
    }

    public void setShowAddress(boolean showAddress) {
        this.showAddress = showAddress;
    }

    public boolean isShowPhone() {
        return showPhone;
    }

    public void setShowPhone(boolean showPhone) {
        this.showPhone = showPhone;
    }

    public boolean isShowClass() {
        return showClass;
    }

    public void setShowClass(boolean showClass) {
        this.showClass = showClass;
    }

    public float getSchoolNameX() {
        return schoolNameX;
    }

    public void setSchoolNameX(float schoolNameX) {
        this.schoolNameX = schoolNameX;
    }

    public float getSchoolNameY() {
        return schoolNameY;
    }

    public void setSchoolNameY(float schoolNameY) {
        this.schoolNameY = schoolNameY;
    }

    public float getSchoolNameSize() {
        return schoolNameSize;
    }

    public void setSchoolNameSize(float schoolNameSize) {
        this.schoolNameSize = schoolNameSize;
    }

    public boolean isSchoolNameBold() {
        return schoolNameBold;
    }

    public void setSchoolNameBold(boolean schoolNameBold) {
        this.schoolNameBold = schoolNameBold;
    }

    public float getSchoolNameMaxWidth() {
        return schoolNameMaxWidth;
    }

    /**
     * A zero or negative width is stored like any other value.
     */
    public void setSchoolNameMaxWidth(float schoolNameMaxWidth) {
        this.schoolNameMaxWidth = schoolNameMaxWidth;
    }

    public float getSchoolNameLineGap() {
        return schoolNameLineGap;
    }

    public void setSchoolNameLineGap(float schoolNameLineGap) {
        this.schoolNameLineGap = schoolNameLineGap;
    }

    public float getPhotoCenterX() {
        return photoCenterX;
    }

    /**
     * Moving the circle centre does not move photoX or photoY.
     */
    public void setPhotoCenterX(float photoCenterX) {
        this.photoCenterX = photoCenterX;
    }

    public float getPhotoCenterY() {
        return photoCenterY;
    }

    public void setPhotoCenterY(float photoCenterY) {
        this.photoCenterY = photoCenterY;
    }

    public float getPhotoRadius() {
        return photoRadius;
    }

    public void setPhotoRadius(float photoRadius) {
        this.photoRadius = photoRadius;
    }


    public float getPhotoBorderWidth() {
        return photoBorderWidth;
    }

    /**
     * The default border is 0 wide in "#000000"; width and colour are set separately.
     */
    public void setPhotoBorderWidth(float photoBorderWidth) {
        this.photoBorderWidth = photoBorderWidth;
    }

    public String getPhotoBorderColor() {
        return photoBorderColor;
    }

    public void setPhotoBorderColor(String photoBorderColor) {
        this.photoBorderColor = photoBorderColor;
    }

    public float getStudentNameX() {
        return studentNameX;

    }

    public void setStudentNameX(float studentNameX) {
        this.studentNameX = studentNameX;
    }

    public float getStudentNameY() {
        return studentNameY;
    }

    public void setStudentNameY(float studentNameY) {
        this.studentNameY = studentNameY;
    }

    public float getStudentNameSize() {
        return studentNameSize;
    }

    /**
     * Default 14, between the school-name size of 18 and the division size of 10.
     */
    public void setStudentNameSize(float studentNameSize) {
        this.studentNameSize = studentNameSize;
    }

    public boolean isStudentNameBold() {
        return studentNameBold;
    }

    public void setStudentNameBold(boolean studentNameBold) {
        this.studentNameBold = studentNameBold;
    }

    public float getDivisionX() {
        return divisionX;
    }

    public void setDivisionX(float divisionX) {
        this.divisionX = divisionX;
    }

    public float getDivisionY() {
        return divisionY;
    }

    /**
     * Stored apart from dividerY, even though both start at 236.639.
     */
    public void setDivisionY(float divisionY) {
        this.divisionY = divisionY;
    }

    public float getDivisionSize() {
        return divisionSize;
    }

    public void setDivisionSize(float divisionSize) {
        this.divisionSize = divisionSize;
    }

    public boolean isDivisionBold() {
        return divisionBold;
    }

    public void setDivisionBold(boolean divisionBold) {
        this.divisionBold = divisionBold;
    }


    public float getIdentityLblX() {
        return identityLblX;
    }

    /**
     * Label and value X, Y and size each have their own setter, so moving the label does not move
     * its value.
     */
    public void setIdentityLblX(float identityLblX) {
        this.identityLblX = identityLblX;
    }

    public float getIdentityLblY() {
        return identityLblY;
    }

    public void setIdentityLblY(float identityLblY) {
        this.identityLblY = identityLblY;
    }

    public float getIdentityLblSize() {
        return identityLblSize;
    }

    public void setIdentityLblSize(float identityLblSize) {
        this.identityLblSize = identityLblSize;
    }

    public float getIdentityValX() {
        return identityValX;
    }

    public void setIdentityValX(float identityValX) {
        this.identityValX = identityValX;
    }

    public float getIdentityValY() {
        return identityValY;
    }

    public void setIdentityValY(float identityValY) {
        this.identityValY = identityValY;
    }

    public float getIdentityValSize() {
        return identityValSize;
    }

    public void setIdentityValSize(float identityValSize) {
        this.identityValSize = identityValSize;
    }

    public float getParentsLblX() {
        return parentsLblX;
    }

    /**
     * The parents label and value move independently, like the identity pair.
     */
    public void setParentsLblX(float parentsLblX) {
        this.parentsLblX = parentsLblX;
    }

    public float getParentsLblY() {
        return parentsLblY;
    }

    public void setParentsLblY(float parentsLblY) {
        this.parentsLblY = parentsLblY;
    }

    public float getParentsLblSize() {
        return parentsLblSize;
    }

    public void setParentsLblSize(float parentsLblSize) {
        this.parentsLblSize = parentsLblSize;
    }

    public float getParentsValX() {
        return parentsValX;
    }

    public void setParentsValX(float parentsValX) {
        this.parentsValX = parentsValX;
    }

    public float getParentsValY() {
        return parentsValY;
    }

    public void setParentsValY(float parentsValY) {
        this.parentsValY = parentsValY;
    }

    public float getParentsValSize() {
        return parentsValSize;
    }

    public void setParentsValSize(float parentsValSize) {
        this.parentsValSize = parentsValSize;
    }




    public float getQrX() {
        return qrX;
    }

    public void setQrX(float qrX) {
        this.qrX = qrX;
    }

    public float getQrY() {
        return qrY;
    }

    public void setQrY(float qrY) {
        this.qrY = qrY;
    }

    public float getQrSize() {
        return qrSize;
    }

    public void setQrSize(float qrSize) {
        this.qrSize = qrSize;
    }

    public float getFooterStripY() {
        return footerStripY;
    }

    /**
     * footerStripY and qrY are set separately; changing one keeps the other in place.
     */
    public void setFooterStripY(float footerStripY) {
        this.footerStripY = footerStripY;
    }

    public float getAddressX() {
        return addressX;
    }

    public void setAddressX(float addressX) {
        this.addressX = addressX;
    }

    public float getAddressY() {
        return addressY;
    }

    public void setAddressY(float addressY) {
        this.addressY = addressY;
    }

    public float getAddressSize() {
        return addressSize;
    }

    public void setAddressSize(float addressSize) {
        this.addressSize = addressSize;
    }

    public float getDividerY() {
        return dividerY;
    }

    public void setDividerY(float dividerY) {
        // dividerY is set on its own; divisionY keeps its value.
        this.dividerY = dividerY;
    }


    /**
     * Portrait returns SPEC_W, 152.78, and landscape returns SPEC_H, 242.52. Width and height
     * trade places, so the area stays 152.78 × 242.52.
     */
    public float getSpecW() {
        return isLandscape ? SPEC_H : SPEC_W ;
    }
    /**
     * Mirror of getSpecW: portrait gives 242.52 and landscape gives 152.78.
     */
    public float getSpecH() {
        return isLandscape ? SPEC_W :SPEC_H ;
    }

    public boolean isShowLogo() {
        return showLogo;
    }

    /**
     * Only the flag changes; the logo position, size, bitmap and URI keep their values.
     */
    public void setShowLogo(boolean showLogo) {
        this.showLogo = showLogo;
    }

    public float getLogoX() {
        return logoX;
    }

    public void setLogoX(float logoX) {
        this.logoX = logoX;
    }

    public float getLogoY() {
        return logoY;
    }

    public void setLogoY(float logoY) {
        this.logoY = logoY;
    }

    public float getLogoWidth() {
        return logoWidth;
    }

    public void setLogoWidth(float logoWidth) {
        this.logoWidth = logoWidth;
    }

    public float getLogoHeight() {
        return logoHeight;
    }

    public void setLogoHeight(float logoHeight) {
        this.logoHeight = logoHeight;
    }

    public boolean isShowWatermark() {
        return showWatermark;
    }

    /**
     * Toggles the flag alone; the full-card defaults for position and size stay as they are.
     */
    public void setShowWatermark(boolean showWatermark) {
        this.showWatermark = showWatermark;
    }

    public float getWatermarkX() {
        return watermarkX;
    }

    public void setWatermarkX(float watermarkX) {
        this.watermarkX = watermarkX;
    }

    public float getWatermarkY() {
        return watermarkY;
    }

    public void setWatermarkY(float watermarkY) {
        this.watermarkY = watermarkY;
    }

    public float getWatermarkWidth() {
        return watermarkWidth;
    }

    public void setWatermarkWidth(float watermarkWidth) {
        this.watermarkWidth = watermarkWidth;
    }

    public float getWatermarkHeight() {
        return watermarkHeight;
    }

    public void setWatermarkHeight(float watermarkHeight) {
        this.watermarkHeight = watermarkHeight;
    }

    public float getWatermarkAlpha() {
        return watermarkAlpha;
    }

    /**
     * Any float is stored, including negatives or values above the default 40.
     */
    public void setWatermarkAlpha(float watermarkAlpha) {
        this.watermarkAlpha = watermarkAlpha;
    }

    public String getLogoUri() {
        return logoUri;
    }

    /**
     * Stores the URI string only; logoBitmap is not loaded or cleared here.
     */
    public void setLogoUri(String logoUri) {
        this.logoUri = logoUri;
    }

    public String getWatermarkUri() {
        return watermarkUri;
    }

    public void setWatermarkUri(String watermarkUri) {
        this.watermarkUri = watermarkUri;
    }

    /**
     * Null until setLogoBitmap runs on this instance, and null again after Java deserialization
     * because the field is transient.
     */
    public Bitmap getLogoBitmap() {
        return logoBitmap;
    }

    public void setLogoBitmap(Bitmap logoBitmap) {
        this.logoBitmap = logoBitmap;
    }

    public Bitmap getWatermarkBitmap() {
        return watermarkBitmap;
    }

    /**
     * Sets the transient watermark bitmap; watermarkUri is left unchanged.
     */
    public void setWatermarkBitmap(Bitmap watermarkBitmap) {
        this.watermarkBitmap = watermarkBitmap;
    }

    public String getCustomBackgroundUri() {
        return customBackgroundUri;
    }

    /**
     * Stored as given; backgroundImagePath is a separate field and is not updated.
     */
    public void setCustomBackgroundUri(String customBackgroundUri) {
        this.customBackgroundUri = customBackgroundUri;
    }
}
