/*
 * Holds one plan entry: recharge type, expiry date as text and an active flag, all set by the
 * constructor.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

public class PlanHistoryModel { public String rechargeType; public String expiryDate; public boolean isActive; public PlanHistoryModel(String type,String date,boolean active){rechargeType=type;expiryDate=date;isActive=active;} }
