/*
 * Copies payment and mandate details into a `HashRequest`, turns it into a Gson `JsonObject` and
 * posts it to the `GenerateHashFromJson` endpoint. The listener is called later, once per request:
 * with the hash on success, or with the fixed message "Failed to generate hash" for a non-2xx
 * status, a server error field or a network failure. The caller therefore cannot tell these
 * failure cases apart from the message.
 */
package com.lanrano.alerto_sos.pay;

import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.pay.bean.HashRequest;
import com.lanrano.alerto_sos.pay.bean.HashResponse;
import com.lanrano.alerto_sos.sos.models.SOSAPIService;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeneateHash {
    OnHashGeneratedListener onHashGeneratedListener;

    public GeneateHash(OnHashGeneratedListener onHashGeneratedListener) {
        this.onHashGeneratedListener = onHashGeneratedListener;
    }

    /**
     * All values are copied into the request unchanged, including the card number, expiry and CVV;
     * `purchaseType` becomes the request's type field.
     */
    public void generateHash(String merchantId, String txnId, String totalAmount, String accountNo, String consumerId, String consumerMobileNo, String consumerEmailId, String debitStartDate, String debitEndDate, String maxAmount, String amountType, String frequency, String cardNumber, String expMonth, String expYear, String cvvCode, String deviceId, String currency, int purchaseType) {
        // Construct HashRequest object
        HashRequest hashRequest = new HashRequest();
        hashRequest.setAccountNo(accountNo);
        hashRequest.setMerchantId(merchantId);
        hashRequest.setTxnId(txnId);
        hashRequest.setTotalAmount(totalAmount);
        hashRequest.setConsumerId(consumerId);
        hashRequest.setConsumerMobileNo(consumerMobileNo);
        hashRequest.setConsumerEmailId(consumerEmailId);
        hashRequest.setDebitStartDate(debitStartDate);
        hashRequest.setDebitEndDate(debitEndDate);
        hashRequest.setMaxAmount(maxAmount);
        hashRequest.setAmountType(amountType);
        hashRequest.setFrequency(frequency);
        hashRequest.setCardNumber(cardNumber);
        hashRequest.setExpMonth(expMonth);
        hashRequest.setExpYear(expYear);
        hashRequest.setCVVCode(cvvCode);
        hashRequest.setDeviceId(deviceId);
        hashRequest.setOrderCurrency(currency);
        hashRequest.setType(purchaseType);

        // Convert request object to JSON object
        Gson gson = new Gson();
        // By default Gson omits null fields from the JSON tree, so any argument passed as null is
        // simply absent from the posted object.
        JsonElement jsonElement = gson.toJsonTree(hashRequest);
        JsonObject jsonObject = jsonElement.getAsJsonObject();

        // Make API call to generate hash
        SOSAPIService apiService = RetrofitClient.getClient().create(SOSAPIService.class);
        apiService.GenerateHashFromJson(jsonObject).enqueue(new Callback<HashResponse>() {
            @Override
            public void onResponse(Call<HashResponse> call, Response<HashResponse> response) {
                // `isSuccessful` is true only for HTTP status codes 200 to 299.
                if (response.isSuccessful()) {
                    // Handle response containing the generated hash
                    HashResponse body = response.body();
                    // A null error field inside `GenerateHashFromJsonResult` marks success, and
                    // only then is the hash read.
                    if (body.getGenerateHashFromJsonResult().getError() == null) {
                        onHashGeneratedListener.onHashGenerated(body.getGenerateHashFromJsonResult().getHash());
                    } else {
                        onHashGeneratedListener.onHashGenerationFailed("Failed to generate hash");
                    }
                } else {
                    onHashGeneratedListener.onHashGenerationFailed("Failed to generate hash");
                }
            }

            @Override
            public void onFailure(Call<HashResponse> call, Throwable t) {
                // Network or conversion failures end here with the same message as server-side
                // failures.
                onHashGeneratedListener.onHashGenerationFailed("Failed to generate hash");
            }
        });
    }

    // Callback for the result of hash generation
    public interface OnHashGeneratedListener {
        /**
         * Receives the hash exactly as the server returned it.
         */
        void onHashGenerated(String hash);

        /**
         * Always receives "Failed to generate hash" from this class.
         */
        void onHashGenerationFailed(String errorMessage);
    }
}
