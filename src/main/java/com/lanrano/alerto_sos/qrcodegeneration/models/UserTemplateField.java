/*
 * Describes one element placed on an ID-card template: which data it shows (fieldKey), whether it
 * draws text or an image, its position and size, text size, RGB colour, alignment and whether a
 * label comes before the value. A new field sits at (50, 50) in a 100 by 100 box, with size 20
 * black text shown as label plus value. No range checks run here, so coordinates, sizes and colour
 * components hold whatever the setters receive.
 */
package com.lanrano.alerto_sos.qrcodegeneration.models;

public class UserTemplateField {
    // Field key constants
    public static final String FIELD_PHOTO = "photo";
    /**
     * fieldKey starts as "", so it matches none of these keys until setFieldKey is called.
     */
    public static final String FIELD_STUDENT_NAME = "student_name";
    public static final String FIELD_DOB = "dob";
    public static final String FIELD_CLASS = "class";
    public static final String FIELD_PARENTS_NO = "parents_no";
    public static final String FIELD_ADDRESS = "address";
    public static final String FIELD_IDENTITY_NO = "identity_no";
    public static final String FIELD_SCHOOL_NAME = "school_name";
    public static final String FIELD_BLOOD_GROUP = "blood_group";
    public static final String FIELD_QR = "qr";

    // Input type constants
    public static final String TYPE_TEXT = "TEXT";
    /**
     * inputType starts as TYPE_TEXT, so a new field is text until it is set to TYPE_IMAGE.
     */
    public static final String TYPE_IMAGE = "IMAGE";
    private long id;
    private long templateId;
    private String fieldKey = "";
    private String fieldLabel = "";
    private String inputType = TYPE_TEXT;
    /**
     * Position and box size are plain ints; nothing here limits them to the card's bounds or
     * rejects negative values.
     */
    private int xCoordinate = 50;
    private int yCoordinate = 50;
    private int textSize = 20;
    /**
     * Each colour component starts at 0, which gives black; values outside 0 to 255 are stored as
     * given.
     */
    private int red = 0;
    private int green = 0;
    private int blue = 0;
    private int width = 100;
    private int height = 100;
    // Display mode for text fields
    // 0 = Label + Text (e.g., "Name: <value>")
    // 1 = Text Only
    public static final int DISPLAY_LABEL_AND_TEXT = 0;
    /**
     * displayMode starts at DISPLAY_LABEL_AND_TEXT. A value other than 0 or 1 is stored as well,
     * because the setter does not check it.
     */
    public static final int DISPLAY_TEXT_ONLY = 1;

    private int displayMode = DISPLAY_LABEL_AND_TEXT;

    /**
     * Starts as false, so text is not centred unless setCenterAligned(true) is called.
     */
    private boolean centerAligned;

    public boolean isCenterAligned() {
        return centerAligned;
    }

    public void setCenterAligned(boolean centerAligned) {
        this.centerAligned = centerAligned;
    }
    // Getters and Setters

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    public String getFieldKey() {
        return fieldKey;
    }

    public void setFieldKey(String fieldKey) {
        this.fieldKey = fieldKey;
    }

    public String getFieldLabel() {
        return fieldLabel;
    }

    public void setFieldLabel(String fieldLabel) {
        this.fieldLabel = fieldLabel;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public int getXCoordinate() {
        return xCoordinate;
    }

    public void setXCoordinate(int xCoordinate) {
        this.xCoordinate = xCoordinate;
    }

    public int getYCoordinate() {
        return yCoordinate;
    }

    public void setYCoordinate(int yCoordinate) {
        this.yCoordinate = yCoordinate;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getRed() {
        return red;
    }

    public void setRed(int red) {
        this.red = red;
    }

    public int getGreen() {
        return green;
    }

    public void setGreen(int green) {
        this.green = green;
    }

    public int getBlue() {
        return blue;
    }

    public void setBlue(int blue) {
        this.blue = blue;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isText() {
        // Calls equals on the constant, so a null inputType returns false instead of throwing. The
        // comparison is case-sensitive, so "text" makes both isText and isImage false.
        return TYPE_TEXT.equals(inputType);
    }

    public boolean isImage() {
        return TYPE_IMAGE.equals(inputType);
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }
}
