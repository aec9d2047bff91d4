/*
 * Holds one ID card layout that Gson decodes from a server JSON object. Each field is bound to a
 * JSON key by its @SerializedName annotation. Every value is exposed through a plain getter and
 * setter pair that does no validation or conversion. Apart from templateId, every field has a
 * boxed or reference type, so a key missing from the JSON leaves its field null rather than zero
 * or false. The server's Error and NoData text arrives in the same object as the layout values,
 * and no method depends on another, so calls may come in any order.
 */
package com.lanrano.alerto_sos.qrcodegeneration.models;

import com.google.gson.annotations.SerializedName;

/**
 * Model class representing an ID Card template fetched from the server.
 * Each field maps to specific design attributes like coordinates, size, colors, fonts, and flags
 * for various elements such as photo, QR, and text blocks on the student's ID card.
 * Uses Gson's @SerializedName for mapping server response fields to Java fields.
 */
public class IdCardTemplateFromServer {

    // Unique identifier for the template
    @SerializedName("Id")
    private long templateId;

    // Template name
    @SerializedName("Name")
    private String templateName;

    // Style/template type selector
    @SerializedName("Style")
    private Integer styleType;

    // Community ID for which template is applicable
    @SerializedName("CommunityId")
    private String communityId;

    // Created date/time of the template
    @SerializedName("CrDate")
    private String crDate;

    // URL or path of the background image for the ID card
    @SerializedName("BgPath")
    private String backgroundImagePath;

    // Width and height (dimensions) for the background image
    @SerializedName("BgW")
    private Integer bgImageW;
    /**
     * Gson matches key names case-sensitively, so "BgW" and "BgH" stay separate from the
     * upper-case "BGX", "BGY", "BGSize" and "BGFont" keys further down. These two widths are
     * Integer rather than Float, so a fractional JSON number such as 120.5 fails Gson's integer
     * parsing and aborts the whole decode instead of being rounded.
     */
    @SerializedName("BgH")
    private Integer bgImageH;

    // Colors for text and UI elements on the ID card
    @SerializedName("ClrSchool")
    private String schoolNameColor;
    /**
     * Colors are kept as the raw strings the server sends; nothing in this class parses them, so a
     * malformed value only fails where a caller converts it into a drawable color.
     */
    @SerializedName("ClrSName")
    private String studentNameColor;
    @SerializedName("ClrLbl")
    private String detailLabelColor;
    @SerializedName("ClrVal")
    private String detailValueColor;
    @SerializedName("ClrAddr")
    private String addressColor;
    @SerializedName("ClrBodyBg")
    private String bodyBgColor;
    /**
     * footerBgColor is stored apart from footerStripY and footerText, and nothing here requires
     * the three to be present together; any of them may be null on its own.
     */
    @SerializedName("ClrFooterBg")
    private String footerBgColor;

    // Main footer text
    @SerializedName("FooterText")
    private String footerText;

    // Flags for feature visibility on card
    @SerializedName("ShowPhoto")
    private Boolean showPhoto;
    /**
     * The show flags are Boolean, not boolean, so each has three states: true, false, or null when
     * the key is absent. A caller writing if (getShowQR()) unboxes and throws NullPointerException
     * on null, while Boolean.TRUE.equals(getShowQR()) treats a missing flag as false.
     */
    @SerializedName("ShowQR")
    private Boolean showQR;
    @SerializedName("ShowAddress")
    private Boolean showAddress;
    @SerializedName("ShowPhone")
    private Boolean showPhone;
    @SerializedName("ShowClass")
    private Boolean showClass;

    // Positioning and styling for School Name
    @SerializedName("SchX")
    private Float schoolNameX;
    /**
     * Positions and sizes are Float, so Gson accepts whole or fractional JSON numbers here; for
     * example 12 decodes to 12.0f and 12.75 to 12.75f. A JSON null or a missing key leaves the
     * field null.
     */
    @SerializedName("SchY")
    private Float schoolNameY;
    @SerializedName("SchSize")
    private Float schoolNameSize;
    @SerializedName("SchBold")
    private Boolean schoolNameBold;
    @SerializedName("SchMaxW")
    private Float schoolNameMaxWidth;
    /**
     * schoolNameMaxWidth and schoolNameLineGap are only stored here. No wrapping or line breaking
     * happens in this class, so any use of them lies with whoever reads the getters.
     */
    @SerializedName("SchLineGap")
    private Float schoolNameLineGap;

    // Photo appearance and positioning
    @SerializedName("PhotoCX")
    private Float photoCenterX;
    /**
     * The photo carries two geometry sets: center plus radius starting here, and corner plus width
     * and height starting at PhotoX. Both are decoded independently, and nothing in this class
     * picks one, derives one from the other or checks that they agree.
     */
    @SerializedName("PhotoCY")
    private Float photoCenterY;
    @SerializedName("PhotoR")
    private Float photoRadius;
    @SerializedName("PhotoBorderW")
    private Float photoBorderWidth;
    /**
     * photoBorderColor follows the same raw-string rule as the color fields above and may be null
     * even when photoBorderWidth is set.
     */
    @SerializedName("PhotoBorderC")
    private String photoBorderColor;
    @SerializedName("PhotoX")
    private Float photoX;
    @SerializedName("PhotoY")
    private Float photoY;
    @SerializedName("PhotoWidth")
    private Float photoWidth;
    @SerializedName("PhotoHeight")
    private Float photoHeight;
    // Shape in which the photo is drawn
    @SerializedName("PhotoShape")
    private Integer photoShape;

    // Student name appearance and positioning
    @SerializedName("SNameX")
    private Float studentNameX;
    /**
     * studentNameX and studentNameY decode independently, so a response can supply one coordinate
     * without the other. Callers need to null-check each value separately before using the pair.
     */
    @SerializedName("SNameY")
    private Float studentNameY;
    @SerializedName("SNameSize")
    private Float studentNameSize;
    /**
     * Like the other Bold flags, studentNameBold stays null when "SNameBold" is absent, so
     * unboxing it directly to boolean throws.
     */
    @SerializedName("SNameBold")
    private Boolean studentNameBold;

    // Division/class display
    @SerializedName("DivX")
    private Float divisionX;
    @SerializedName("DivY")
    private Float divisionY;
    @SerializedName("DivSize")
    private Float divisionSize;
    @SerializedName("DivBold")
    private Boolean divisionBold;

    // Date of birth display
    @SerializedName("DOBX")
    private Float dobX;
    @SerializedName("DOBY")
    private Float dobY;
    @SerializedName("DOBSize")
    private Float dobSize;
    /**
     * dobFont is the font selector for this block and bgFont the one for the BG block below; these
     * are the only two font strings in the model. The values are passed through unchanged.
     */
    @SerializedName("DOBFont")
    private String dobFont;

    // BG field position, size and font
    @SerializedName("BGX")
    private Float bgX;
    /**
     * These four fields bind to the upper-case "BG" keys. They are distinct from the "BgPath",
     * "BgW" and "BgH" background-image keys above, so editing either set of annotations must keep
     * the exact case.
     */
    @SerializedName("BGY")
    private Float bgY;
    @SerializedName("BGSize")
    private Float bgSize;
    @SerializedName("BGFont")
    private String bgFont;

    // Identity label/value positions and sizes
    @SerializedName("IdLblX")
    private Float identityLblX;
    /**
     * Each identity label and value has its own X, Y and size. Nothing ties a value's position to
     * its label's position, so moving one on the server does not move the other.
     */
    @SerializedName("IdLblY")
    private Float identityLblY;
    @SerializedName("IdLblSize")
    private Float identityLblSize;
    @SerializedName("IdValX")
    private Float identityValX;
    @SerializedName("IdValY")
    private Float identityValY;
    @SerializedName("IdValSize")
    private Float identityValSize;

    // Parent details label/value positions and sizes
    @SerializedName("ParLblX")
    private Float parentsLblX;
    /**
     * The parent label and value follow the same independent X, Y and size scheme as the identity
     * pair. Each of the six values can be null without affecting the rest.
     */
    @SerializedName("ParLblY")
    private Float parentsLblY;
    @SerializedName("ParLblSize")
    private Float parentsLblSize;
    @SerializedName("ParValX")
    private Float parentsValX;
    @SerializedName("ParValY")
    private Float parentsValY;
    @SerializedName("ParValSize")
    private Float parentsValSize;

    // QR code position and size
    @SerializedName("QrX")
    private Float qrX;
    /**
     * qrX, qrY and qrSize are decoded whether or not showQR is true. A caller therefore has to
     * consult the flag itself rather than relying on these being null when the QR is hidden.
     */
    @SerializedName("QrY")
    private Float qrY;
    /**
     * A single qrSize is stored with no separate width and height, so the QR area described by
     * this model is square.
     */
    @SerializedName("QrSize")
    private Float qrSize;

    // Footer strip Y-coordinate
    @SerializedName("FooterStripY")
    private Float footerStripY;

    // Address display position and size
    @SerializedName("AddrX")
    private Float addressX;
    /**
     * The address position and size are decoded regardless of showAddress; absence of the flag
     * does not clear them.
     */
    @SerializedName("AddrY")
    private Float addressY;
    @SerializedName("AddrSize")
    private Float addressSize;

    // Divider line Y-coordinate
    @SerializedName("DividerY")
    private Float dividerY;

    // Error message returned by the server
    @SerializedName("Error")
    private String Error;

    // Message if no data is available
    @SerializedName("NoData")
    private String NoData;

    // ===== Getters & Setters =====

    public long getTemplateId() {
        // templateId is the only primitive field, so this returns 0 when the "Id" key is missing
        // or JSON null. Gson leaves a primitive at its default in both cases, which means a real
        // id of 0 cannot be told apart from no id.
        return templateId;
    }

    /**
     * Setters overwrite the field with no checks. If the object is later serialized with Gson,
     * values are written back under the annotated key names, and null fields are omitted under
     * Gson's default settings.
     */
    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public Integer getStyleType() {
        return styleType;
    }

    public void setStyleType(Integer styleType) {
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
     * Returns Integer, so assigning the result to an int auto-unboxes and throws
     * NullPointerException when "BgW" was not in the response.
     */
    public Integer getBgImageW() {
        return bgImageW;
    }

    public void setBgImageW(Integer bgImageW) {
        this.bgImageW = bgImageW;
    }

    public Integer getBgImageH() {
        return bgImageH;
    }

    public void setBgImageH(Integer bgImageH) {
        this.bgImageH = bgImageH;
    }

    public String getSchoolNameColor() {
        return schoolNameColor;
    }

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

    /**
     * Returns the raw Boolean, including null, without defaulting. Every show getter below behaves
     * the same way.
     */
    public Boolean getShowPhoto() {
        return showPhoto;
    }

    public void setShowPhoto(Boolean showPhoto) {
        this.showPhoto = showPhoto;
    }

    public Boolean getShowQR() {
        return showQR;
    }

    public void setShowQR(Boolean showQR) {
        this.showQR = showQR;
    }

    public Boolean getShowAddress() {
        return showAddress;
    }

    public void setShowAddress(Boolean showAddress) {
        this.showAddress = showAddress;
    }

    public Boolean getShowPhone() {
        return showPhone;
    }

    public void setShowPhone(Boolean showPhone) {
        this.showPhone = showPhone;
    }

    public Boolean getShowClass() {
        return showClass;
    }

    public void setShowClass(Boolean showClass) {
        this.showClass = showClass;
    }

    /**
     * Returns null when "SchX" was absent. Float math on the result, such as getSchoolNameX() +
     * 4f, unboxes and throws in that case.
     */
    public Float getSchoolNameX() {
        return schoolNameX;
    }

    public void setSchoolNameX(Float schoolNameX) {
        this.schoolNameX = schoolNameX;
    }

    public Float getSchoolNameY() {
        return schoolNameY;
    }

    public void setSchoolNameY(Float schoolNameY) {
        this.schoolNameY = schoolNameY;
    }

    public Float getSchoolNameSize() {
        return schoolNameSize;
    }

    public void setSchoolNameSize(Float schoolNameSize) {
        this.schoolNameSize = schoolNameSize;
    }

    public Boolean getSchoolNameBold() {
        return schoolNameBold;
    }

    public void setSchoolNameBold(Boolean schoolNameBold) {
        this.schoolNameBold = schoolNameBold;
    }

    public Float getSchoolNameMaxWidth() {
        return schoolNameMaxWidth;
    }

    public void setSchoolNameMaxWidth(Float schoolNameMaxWidth) {
        this.schoolNameMaxWidth = schoolNameMaxWidth;
    }

    public Float getSchoolNameLineGap() {
        return schoolNameLineGap;
    }

    public void setSchoolNameLineGap(Float schoolNameLineGap) {
        this.schoolNameLineGap = schoolNameLineGap;
    }

    public Float getPhotoCenterX() {
        return photoCenterX;
    }

    public void setPhotoCenterX(Float photoCenterX) {
        this.photoCenterX = photoCenterX;
    }

    public Float getPhotoCenterY() {
        return photoCenterY;
    }

    public void setPhotoCenterY(Float photoCenterY) {
        this.photoCenterY = photoCenterY;
    }

    public Float getPhotoRadius() {
        return photoRadius;
    }

    public void setPhotoRadius(Float photoRadius) {
        this.photoRadius = photoRadius;
    }

    public Float getPhotoBorderWidth() {
        return photoBorderWidth;
    }

    public void setPhotoBorderWidth(Float photoBorderWidth) {
        this.photoBorderWidth = photoBorderWidth;
    }

    public String getPhotoBorderColor() {
        return photoBorderColor;
    }

    public void setPhotoBorderColor(String photoBorderColor) {
        this.photoBorderColor = photoBorderColor;
    }

    /**
     * photoX, photoY, photoWidth and photoHeight come back exactly as decoded. They are not
     * computed from photoCenterX, photoCenterY or photoRadius even when those are present.
     */
    public Float getPhotoX() {
        return photoX;
    }

    public void setPhotoX(Float photoX) {
        this.photoX = photoX;
    }

    public Float getPhotoY() {
        return photoY;
    }

    public void setPhotoY(Float photoY) {
        this.photoY = photoY;
    }

    public Float getPhotoWidth() {
        return photoWidth;
    }

    public void setPhotoWidth(Float photoWidth) {
        this.photoWidth = photoWidth;
    }

    public Float getPhotoHeight() {
        return photoHeight;
    }

    public void setPhotoHeight(Float photoHeight) {
        this.photoHeight = photoHeight;
    }

    /**
     * Returns the raw Integer from "PhotoShape" without mapping it to any named constant, and null
     * when the key was absent.
     */
    public Integer getPhotoShape() {
        return photoShape;
    }

    public void setPhotoShape(Integer photoShape) {
        this.photoShape = photoShape;
    }

    public Float getStudentNameX() {
        return studentNameX;
    }

    public void setStudentNameX(Float studentNameX) {
        this.studentNameX = studentNameX;
    }

    public Float getStudentNameY() {
        return studentNameY;
    }

    public void setStudentNameY(Float studentNameY) {
        this.studentNameY = studentNameY;
    }

    public Float getStudentNameSize() {
        return studentNameSize;
    }

    public void setStudentNameSize(Float studentNameSize) {
        this.studentNameSize = studentNameSize;
    }

    public Boolean getStudentNameBold() {
        return studentNameBold;
    }

    public void setStudentNameBold(Boolean studentNameBold) {
        this.studentNameBold = studentNameBold;
    }

    public Float getDivisionX() {
        return divisionX;
    }

    public void setDivisionX(Float divisionX) {
        this.divisionX = divisionX;
    }

    public Float getDivisionY() {
        return divisionY;
    }

    public void setDivisionY(Float divisionY) {
        this.divisionY = divisionY;
    }

    public Float getDivisionSize() {
        return divisionSize;
    }

    public void setDivisionSize(Float divisionSize) {
        this.divisionSize = divisionSize;
    }

    public Boolean getDivisionBold() {
        return divisionBold;
    }

    public void setDivisionBold(Boolean divisionBold) {
        this.divisionBold = divisionBold;
    }

    public Float getDobX() {
        return dobX;
    }

    public void setDobX(Float dobX) {
        this.dobX = dobX;
    }

    public Float getDobY() {
        return dobY;
    }

    public void setDobY(Float dobY) {
        this.dobY = dobY;
    }

    public Float getDobSize() {
        return dobSize;
    }

    public void setDobSize(Float dobSize) {
        this.dobSize = dobSize;
    }

    public String getDobFont() {
        return dobFont;
    }

    public void setDobFont(String dobFont) {
        this.dobFont = dobFont;
    }

    public Float getBgX() {
        return bgX;
    }

    public void setBgX(Float bgX) {
        this.bgX = bgX;
    }

    public Float getBgY() {
        return bgY;
    }

    public void setBgY(Float bgY) {
        this.bgY = bgY;
    }

    public Float getBgSize() {
        return bgSize;
    }

    public void setBgSize(Float bgSize) {
        this.bgSize = bgSize;
    }

    public String getBgFont() {
        return bgFont;
    }

    public void setBgFont(String bgFont) {
        this.bgFont = bgFont;
    }

    public Float getIdentityLblX() {
        return identityLblX;
    }

    public void setIdentityLblX(Float identityLblX) {
        this.identityLblX = identityLblX;
    }

    public Float getIdentityLblY() {
        return identityLblY;
    }

    public void setIdentityLblY(Float identityLblY) {
        this.identityLblY = identityLblY;
    }

    public Float getIdentityLblSize() {
        return identityLblSize;
    }

    public void setIdentityLblSize(Float identityLblSize) {
        this.identityLblSize = identityLblSize;
    }

    public Float getIdentityValX() {
        return identityValX;
    }

    public void setIdentityValX(Float identityValX) {
        this.identityValX = identityValX;
    }

    public Float getIdentityValY() {
        return identityValY;
    }

    public void setIdentityValY(Float identityValY) {
        this.identityValY = identityValY;
    }

    public Float getIdentityValSize() {
        return identityValSize;
    }

    public void setIdentityValSize(Float identityValSize) {
        this.identityValSize = identityValSize;
    }

    public Float getParentsLblX() {
        return parentsLblX;
    }

    public void setParentsLblX(Float parentsLblX) {
        this.parentsLblX = parentsLblX;
    }

    public Float getParentsLblY() {
        return parentsLblY;
    }

    public void setParentsLblY(Float parentsLblY) {
        this.parentsLblY = parentsLblY;
    }

    public Float getParentsLblSize() {
        return parentsLblSize;
    }

    public void setParentsLblSize(Float parentsLblSize) {
        this.parentsLblSize = parentsLblSize;
    }

    public Float getParentsValX() {
        return parentsValX;
    }

    public void setParentsValX(Float parentsValX) {
        this.parentsValX = parentsValX;
    }

    public Float getParentsValY() {
        return parentsValY;
    }

    public void setParentsValY(Float parentsValY) {
        this.parentsValY = parentsValY;
    }

    public Float getParentsValSize() {
        return parentsValSize;
    }

    public void setParentsValSize(Float parentsValSize) {
        this.parentsValSize = parentsValSize;
    }

    public Float getQrX() {
        return qrX;
    }

    public void setQrX(Float qrX) {
        this.qrX = qrX;
    }

    public Float getQrY() {
        return qrY;
    }

    public void setQrY(Float qrY) {
        this.qrY = qrY;
    }

    public Float getQrSize() {
        return qrSize;
    }

    public void setQrSize(Float qrSize) {
        this.qrSize = qrSize;
    }

    /**
     * footerStripY is a single coordinate with no height stored alongside it in this model.
     */
    public Float getFooterStripY() {
        return footerStripY;
    }

    public void setFooterStripY(Float footerStripY) {
        this.footerStripY = footerStripY;
    }

    public Float getAddressX() {
        return addressX;
    }

    public void setAddressX(Float addressX) {
        this.addressX = addressX;
    }

    public Float getAddressY() {
        return addressY;
    }

    public void setAddressY(Float addressY) {
        this.addressY = addressY;
    }

    public Float getAddressSize() {
        return addressSize;
    }

    public void setAddressSize(Float addressSize) {
        this.addressSize = addressSize;
    }

    /**
     * dividerY likewise has no X range or thickness in this model; only the vertical position is
     * carried.
     */
    public Float getDividerY() {
        return dividerY;
    }

    public void setDividerY(Float dividerY) {
        this.dividerY = dividerY;
    }

    /**
     * The field is named Error with a capital letter, but Gson binds it through the "Error"
     * annotation. Renaming the Java field leaves decoding unchanged as long as the annotation
     * stays.
     */
    public String getError() {
        return Error;
    }

    /**
     * No "this." is needed because the parameter error and the field Error differ by case. If the
     * parameter were renamed to Error, it would shadow the field and the assignment would set only
     * the parameter.
     */
    public void setError(String error) {
        Error = error;
    }

    /**
     * NoData is held as plain text from the server, just like Error, and both may be null on a
     * normal layout response.
     */
    public String getNoData() {
        return NoData;
    }

    /**
     * The same case-based naming as setError applies here: the lower-case parameter noData is what
     * lets the bare assignment reach the NoData field.
     */
    public void setNoData(String noData) {
        NoData = noData;
    }
}
