/*
 * Builds and reads the query-string links that QR codes carry. The four-argument generate and
 * generatePlain encode registration number, type, purpose and numeric entry id, and generate also
 * adds the current time in milliseconds. The token forms carry only an id: the five business
 * purposes point to the business-profile page, and anything else points to the SOS message page.
 * parseLink turns the long form back into a ParsedLink, and isValidLink and purposeLabel work over
 * the same parameter names and purpose constants.
 */
package com.lanrano.alerto_sos.qrcodegeneration.utils;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class QRLinkGenerator {
    public static final String BASE_URL = "https://qr.service.example/SOSMessage.aspx";
    public static final String BASE_URL_BUSINESS = "https://qr.service.example/BusinessPofile.aspx";
    public static final String PARAM_REG = "reg";
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_PURPOSE = "purpose";
    public static final String PARAM_ID = "id";
    public static final String PARAM_TIMESTAMP = "ts";
    public static final String TYPE_INDIVIDUAL = "Individual";
    public static final String TYPE_COMMUNITY = "Community";
    public static final String PURPOSE_HOUSE_PLACE = "House_Place";
    public static final String PURPOSE_VEHICLE = "Vehicle";
    public static final String PURPOSE_LOST_FOUND = "Lost_Found";
    public static final String PURPOSE_LEADER = "Leader";
    public static final String PURPOSE_PROFESSIONAL = "Professional";
    public static final String PURPOSE_BUSINESSMAN = "Businessman";
    public static final String PURPOSE_ASSOCIATION = "Association";
    public static final String PURPOSE_GRAMPANCHAYAT = "Grampanchayat";
    /**
     * Appends ts taken at call time, so two calls with equal arguments give different URLs. String
     * values pass through encode, while the id is written as a plain decimal. Example: reg "A 1",
     * type Individual, purpose Vehicle and id 42 give
     * "?reg=A+1&type=Individual&purpose=Vehicle&id=42&ts=" followed by the current milliseconds.
     */
    public static String generate(String appRegistrationNo, String type, String purpose, long unitEntryId) {
        long nowMs = System.currentTimeMillis();
        return BASE_URL
                + "?" + PARAM_REG     + "=" + encode(appRegistrationNo)
                + "&" + PARAM_TYPE    + "=" + encode(type)
                + "&" + PARAM_PURPOSE + "=" + encode(purpose)
                + "&" + PARAM_ID      + "=" + unitEntryId
                + "&" + PARAM_TIMESTAMP + "=" + nowMs;
    }

    /**
     * Only exact, case-sensitive matches of these five constants count. Null or any other string,
     * including the three non-business purposes, gives false.
     */
    public static boolean isBusinessProfilePurpose(String unitTablePurpose) {
        return PURPOSE_LEADER.equals(unitTablePurpose)
                || PURPOSE_PROFESSIONAL.equals(unitTablePurpose)
                || PURPOSE_BUSINESSMAN.equals(unitTablePurpose)
                || PURPOSE_ASSOCIATION.equals(unitTablePurpose)
                || PURPOSE_GRAMPANCHAYAT.equals(unitTablePurpose);
    }
    /**
     * The token is encoded. A business purpose such as "Leader" picks BASE_URL_BUSINESS; anything
     * else, including null, picks BASE_URL.
     */
    public static String generate(String token, String purposeValue) {
        String host = isBusinessProfilePurpose(purposeValue) ? BASE_URL_BUSINESS : BASE_URL;
        return host + "?" + PARAM_ID + "=" + encode(token);
    }
    /**
     * Targets BASE_URL whatever the purpose.
     */
    public static String generate(String token) {
        return BASE_URL + "?" + PARAM_ID + "=" + encode(token);
    }
    /**
     * Builds the same query as the four-argument generate but without ts, so repeated calls with
     * equal inputs yield identical URLs.
     */
    public static String generatePlain(String appRegistrationNo, String type, String purpose, long unitEntryId) {
        return BASE_URL
                + "?" + PARAM_REG     + "=" + encode(appRegistrationNo)
                + "&" + PARAM_TYPE    + "=" + encode(type)
                + "&" + PARAM_PURPOSE + "=" + encode(purpose)
                + "&" + PARAM_ID      + "=" + unitEntryId;
    }

    /**
     * Returns null when the url is null or empty, when reg, type, purpose or id is missing, or
     * when id or ts is not a valid long; every parsing error is caught. ts is optional and becomes
     * 0 when absent. Links made by the token-only overloads carry no reg, type or purpose, so they
     * parse to null.
     */
    public static ParsedLink parseLink(String url) {
        if (url == null || url.isEmpty()) return null;
        try {
            Uri uri = Uri.parse(url);
            String reg     = uri.getQueryParameter(PARAM_REG);
            String type    = uri.getQueryParameter(PARAM_TYPE);
            String purpose = uri.getQueryParameter(PARAM_PURPOSE);
            String idStr   = uri.getQueryParameter(PARAM_ID);
            String tsStr   = uri.getQueryParameter(PARAM_TIMESTAMP);
            if (reg == null || type == null || purpose == null || idStr == null) return null;
            long unitEntryId = Long.parseLong(idStr);
            long ts = tsStr != null ? Long.parseLong(tsStr) : 0L;
            return new ParsedLink(reg, type, purpose, unitEntryId, ts);
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * True exactly when parseLink yields a value, so the rules there decide validity.
     */
    public static boolean isValidLink(String url) {
        return parseLink(url) != null;
    }
    /**
     * Maps three purposes to display text. Business purposes and unknown values are returned
     * unchanged, and null gives an empty string.
     */
    public static String purposeLabel(String purpose) {
        if (purpose == null) return "";
        switch (purpose) {
            case PURPOSE_HOUSE_PLACE:  return "House / Places";
            case PURPOSE_VEHICLE:      return "Vehicle";
            case PURPOSE_LOST_FOUND:   return "Lost & Found";
            default: return purpose;
        }
    }
    /**
     * Uses form encoding, so a space becomes "+" and "&" becomes "%26", which keeps values from
     * splitting the query. A null value becomes an empty string, leaving the parameter present but
     * blank. The catch branch replaces only spaces.
     */
    private static String encode(String value) {
        if (value == null) return "";
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value.replace(" ", "%20");
        }
    }
    /**
     * Immutable result of parseLink; each field is set once in the constructor.
     */
    public static class ParsedLink {
        private final String appRegistrationNo;
        private final String type;
        private final String purpose;
        private final long   unitEntryId;
        private final long   timestamp;

        public ParsedLink(String appRegistrationNo, String type,
                          String purpose, long unitEntryId, long timestamp) {
            this.appRegistrationNo = appRegistrationNo;
            this.type         = type;
            this.purpose      = purpose;
            this.unitEntryId  = unitEntryId;
            this.timestamp    = timestamp;
        }

        public String getAppRegistrationNo() { return appRegistrationNo; }
        public String getType()              { return type; }
        public String getPurpose()           { return purpose; }
        public long   getUnitEntryId()       { return unitEntryId; }
        public long   getTimestamp()         { return timestamp; }
        /**
         * Formats as day-month-year with 24-hour time, in the device's default locale and time
         * zone. Zero, the value parseLink stores when ts is missing, gives an empty string.
         */
        public String getFormattedTimestamp() {
            if (timestamp == 0) return "";
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "dd-MM-yyyy HH:mm", Locale.getDefault());
            return sdf.format(new Date(timestamp));
        }
        /**
         * These checks compare exact purpose strings, so a null purpose makes all three return
         * false.
         */
        public boolean isVehicle() {
            return PURPOSE_VEHICLE.equals(purpose);
        }
        public boolean isHousePlace() {
            return PURPOSE_HOUSE_PLACE.equals(purpose);
        }
        public boolean isLostFound() {
            return PURPOSE_LOST_FOUND.equals(purpose);
        }

        @Override
        public String toString() {
            return "ParsedLink{reg='" + appRegistrationNo
                    + "', type='" + type
                    + "', purpose='" + purpose
                    + "', id=" + unitEntryId
                    + ", ts=" + getFormattedTimestamp() + "}";
        }
    }
}
