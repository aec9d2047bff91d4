/*
 * Gson model for a response whose "UpdateScratchcodeTVResult" key holds a list of scratch-code
 * results.
 */
package com.lanrano.alerto_sos.pay;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiResponse {
    @SerializedName("UpdateScratchcodeTVResult")
    private List<ScratchcodeResult> scratchcodeResults;

    public List<ScratchcodeResult> getScratchcodeResults() {
        return scratchcodeResults;
    }

    /**
     * Every field is a String, including `isUsed` and `DiscountAmount`, so callers must parse
     * these values themselves. Gson leaves a field null when its key is missing from the JSON.
     */
    public static class ScratchcodeResult {
        @SerializedName("DiscountAmount")
        private String discountAmount;

        @SerializedName("Error")
        private String error;

        @SerializedName("isUsed")
        private String isUsed;

        @SerializedName("RegularPartial")
        private String regularPartial;

        @SerializedName("Watermark")
        private String watermark;

        // Getters for each attribute
        public String getError() {
            return error;
        }

        public String getRegularPartial() {
            return regularPartial;
        }

        public String getIsUsed() {
            return isUsed;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public String getWatermark() {
            return watermark;
        }
    }

}
