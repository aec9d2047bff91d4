/*
 * Immutable row model for a business link. It is built either directly or from a saved customer
 * profile response, and in that case it keeps the response alongside the display fields taken from
 * it.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.lanrano.alerto_sos.qrPacketDistribution.BusinessLinkTypes;

public class BusinessLinkItem {
    private final String name;
    private final String mobile;
    private final String type;
    private final String codeId;
    private final String modifiedDate;
    private final SaveCustomerProfileResponse profile;

    public BusinessLinkItem(String name, String mobile, String type,
            String codeId, String modifiedDate,
            SaveCustomerProfileResponse profile) {
        this.name = name;
        this.mobile = mobile;
        this.type = type;
        this.codeId = codeId;
        this.modifiedDate = modifiedDate;
        this.profile = profile;
    }

    /**
     * The response must be non-null. Its mobile number fills both name and mobile,
     * BusinessLinkTypes maps webSiteFor to the type, and companyId is turned into text with
     * String.valueOf.
     */
    public static BusinessLinkItem fromResponse(SaveCustomerProfileResponse response) {
        return new BusinessLinkItem(
                response.mobileNo,
                response.mobileNo,
                BusinessLinkTypes.fromWebSiteFor(response.webSiteFor),
                String.valueOf(response.companyId),
                response.modifiedDate,
                response);
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getType() {
        return type;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public SaveCustomerProfileResponse getProfile() {
        return profile;
    }

    /**
     * Returns "Updated: " plus the modified date when that date is non-null and non-empty,
     * otherwise the mobile number. A whitespace-only date passes isEmpty, so it still produces the
     * "Updated: " form.
     */
    public String getSubtitle() {
        if (modifiedDate != null && !modifiedDate.isEmpty()) {
            return "Updated: " + modifiedDate;
        }
        return mobile;
    }
}
