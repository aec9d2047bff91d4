/*
 * Holds the five business-link category names and converts them to and from the one-digit codes
 * the server uses. For the five known values, webSiteFor and fromWebSiteFor are exact inverses.
 */
package com.lanrano.alerto_sos.qrPacketDistribution;

/**
 * Maps the business-link category names (as shown in the UI) to the
 * WebSiteFor codes used by the CheckCompanyExists API.
 */
public final class BusinessLinkTypes {

    /**
     * A private constructor keeps this a constant holder with no instances.
     */
    private BusinessLinkTypes() {}

    public static final String LEADER         = "Leader";
    public static final String PROFESSIONAL   = "Professional";
    public static final String BUSINESS       = "Business";
    public static final String ASSOCIATION    = "Association";
    public static final String GRAM_PANCHAYAT = "Gram Panchayat";

    /** "Leader" -> "1", ...; unknown/null -> "". */
    public static String webSiteFor(String type) {
        // Null is checked first because a switch on a null String throws NullPointerException.
        if (type == null) return "";
        switch (type) {
            case LEADER:         return "1";
            case PROFESSIONAL:   return "2";
            case BUSINESS:       return "3";
            case ASSOCIATION:    return "4";
            case GRAM_PANCHAYAT: return "5";
            default:             return "";
        }
    }

    /** "1" -> "Leader", ...; unknown/empty -> "-". */
    public static String fromWebSiteFor(String code) {
        // Null is guarded for the same reason as in webSiteFor.
        if (code == null) return "-";
        switch (code) {
            case "1": return LEADER;
            case "2": return PROFESSIONAL;
            case "3": return BUSINESS;
            case "4": return ASSOCIATION;
            case "5": return GRAM_PANCHAYAT;
            default:  return "-";
        }
    }
}
