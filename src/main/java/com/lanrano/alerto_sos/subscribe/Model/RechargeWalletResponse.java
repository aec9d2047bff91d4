/*
 * Gson target for a wallet response that may carry an upload result, a download result or both,
 * each as a list of RechargeWallet.
 */
package com.lanrano.alerto_sos.subscribe.Model;

import com.lanrano.alerto_sos.personalsafety.RechargeWallet;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RechargeWalletResponse {

  @SerializedName("UploadRechargeWalletNew9Result")
    @Expose
    private List<RechargeWallet> upload_recharge_wallet = new ArrayList<>();

    @SerializedName("DownloadRechargeWallet1Result")
    @Expose
    private List<RechargeWallet> download_recharge_wallet = null;

    public List<RechargeWallet> getUpload_recharge_wallet() {
        return upload_recharge_wallet;
    }

    public void setUpload_recharge_wallet(List<RechargeWallet> upload_recharge_wallet) {
        this.upload_recharge_wallet = upload_recharge_wallet;
    }

    public List<RechargeWallet> getDownload_recharge_wallet() {
        return download_recharge_wallet;
    }

    public void setDownload_recharge_wallet(List<RechargeWallet> download_recharge_wallet) {
        this.download_recharge_wallet = download_recharge_wallet;
    }
}
