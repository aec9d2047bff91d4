/*
 * Reads the Play Store install referrer and hands the caller either a referral code with its
 * community id or a no-referral signal. fetchReferral starts a client connection. The setup
 * callback then parses the referrer string, reports through OnReferrelClick and ends the
 * connection. Results arrive only through the listener, never as a return value.
 */
package com.lanrano.alerto_sos.Utility;

import android.content.Context;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

public class ReferralManager {
    private static final String TAG = "ReferralManager";
    /**
     * Callback pair for the referral result; noRefferal can come from the setup callback or from a
     * service disconnect.
     */
    public  interface OnReferrelClick {
        void noRefferal();

        /**
         * communityId is never null here: a missing community id is passed as an empty string.
         */
        void onSuccess(String referralCode, String communityId);
    }
    /**
     * Reads the Play install referrer on each call and reports through the listener from the
     * connection callback. Any setup response other than OK reports no referral.
     */
    public static void fetchReferral(Context context, OnReferrelClick referrelClick) {
        InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();

        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        try {
                            ReferrerDetails response = referrerClient.getInstallReferrer();
                            String referrerUrl = response.getInstallReferrer();
                            Log.d(TAG, "Referrer: " + referrerUrl);

                            String referralCode = null;
                            String communityId = null;

                            if (referrerUrl != null && !referrerUrl.isEmpty()) {
                                // The referrer is read as an ampersand-separated query string; for
                                // example referral_code=AB12&CommunityId=7 gives code AB12 and
                                // community 7, and other keys are ignored.
                                String[] params = referrerUrl.split("&");
                                for (String param : params) {
                                    // Prefixes are case-sensitive, and if a key appears twice the
                                    // later value wins because each match overwrites the variable.
                                    if (param.startsWith("referral_code=")) {
                                        referralCode = param.split("referral_code=")[1];
                                    } else if (param.startsWith("CommunityId=")) {
                                        communityId = param.split("CommunityId=")[1];
                                    }
                                }

                                // A community id alone is not enough: without a referral code the
                                // caller gets noRefferal.
                                if (referralCode != null) {
                                    Log.d(TAG, "Referral Code: " + referralCode);
                                    Log.d(TAG, "Community ID: " + (communityId != null ? communityId : "None"));
                                    referrelClick.onSuccess(referralCode, communityId != null ? communityId : "");
                                } else {
                                    referrelClick.noRefferal();
                            }
                            } else {
                                referrelClick.noRefferal();
                            }
                        } catch (Exception e) {
                            // Any failure while reading or parsing, including a remote exception
                            // from getInstallReferrer, is reported as no referral instead of being
                            // thrown to the caller.
                            Log.e(TAG, "Error reading referrer", e);
                            referrelClick.noRefferal();
                        }
                        break;

                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        Log.w(TAG, "Referrer not supported");
                        referrelClick.noRefferal();

                        break;

                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                    // Unavailable service and any unrecognised response code share this branch.
                    default:
                        Log.w(TAG, "Referrer service unavailable");
                        referrelClick.noRefferal();
                        break;
                }
                // done with the service: a later disconnect must not report a second time
                referrerClient.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                // No reconnect is attempted; the caller only learns that there is no referral.
                Log.d(TAG, "Referrer service disconnected. Retry if needed.");
                referrelClick.noRefferal();

            }
        });
    }
}
