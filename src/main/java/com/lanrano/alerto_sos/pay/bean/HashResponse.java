package com.lanrano.alerto_sos.pay.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's reply to GenerateHashFromJson: one result holding the token, or an Error code.
 */
public class HashResponse {
    @SerializedName("GenerateHashFromJsonResult")
    @Expose
    private Result generateHashFromJsonResult;

    public Result getGenerateHashFromJsonResult() {
        return generateHashFromJsonResult;
    }

    public static class Result {
        @SerializedName("Error")
        @Expose
        private String error;
        @SerializedName("Hash")
        @Expose
        private String hash;

        public String getError() {
            return error;
        }

        public String getHash() {
            return hash;
        }
    }
}
