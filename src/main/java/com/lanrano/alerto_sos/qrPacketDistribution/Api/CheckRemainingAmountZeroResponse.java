/*
 * Gson model holding a single status flag from a zero-remaining-amount check; the flag is false
 * when absent.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

public class CheckRemainingAmountZeroResponse { @SerializedName("status") public boolean status; }
