/*
 * Binds RechargeWallet records to item_recharge rows, showing the transaction date, a plan name
 * from the purchase type code, the recharge amount, an expiry line or payment status, billing, GST
 * and a plan period label. The expiry date is taken from the coupon expiry when one is set.
 * Otherwise it is computed by Utilities.getExpiryDate from the transaction date and period, then
 * compared with today's date. Only a tap on the "more" area is forwarded, to the
 * OnItemClickListener with the row position, and the owning activity uses that position to index
 * its own list.
 */
package com.lanrano.alerto_sos.subscribe.UI;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.DateUtils;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.personalsafety.RechargeWallet;
import com.lanrano.alerto_sos.sos.Interfaces.OnItemClickListener;

import java.util.ArrayList;

public class AdapterRecharge extends RecyclerView.Adapter<AdapterRecharge.ViewHolder> {

    ArrayList<RechargeWallet> rechargeWalletArrayList;
    OnItemClickListener listener;
    Context context;
    AppCompatActivity activity;
    private SOSManager dbAdapter;

    /**
     * The list is used as given, so the caller must rebind or replace the adapter whenever it
     * changes.
     */
    public AdapterRecharge(ArrayList<RechargeWallet> rechargeWalletArrayList, OnItemClickListener listener, Context context, AppCompatActivity activity) {
        this.rechargeWalletArrayList = rechargeWalletArrayList;
        this.listener = listener;
        this.context = context;
        this.activity = activity;
        dbAdapter = new SOSManager(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recharge, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.date.setText("Transaction Date :" + rechargeWalletArrayList.get(position).getTransaction_date());
        var item = rechargeWalletArrayList.get(position);
        String type = "";
        // Purchase type codes "5", "13" and "14" map to the child, device and women safety labels.
        // Any other or empty code leaves the plan name blank.
        if (!item.getPurchaseType().equals("")) {
            type = switch (item.getPurchaseType()) {
                case "5" -> {
                    yield context.getString(R.string.child_sefety);
                }
                case "13" -> {
                    yield context.getString(R.string.devicesecurity);
                }
                case "14" -> {
                    yield context.getString(R.string.women_sefety);
                }
                default -> {
                    yield "";
                }
            };
        }
        holder.txt_Period.setText("Plan Name : " + type);
        holder.txt_time.setText("Recharge Amount : " + rechargeWalletArrayList.get(position).getRecharge_amount());
        StringBuilder msg = new StringBuilder();


        // check coupon code expiry
        if (item.getCoupenCodeExpire() != null && !item.getCoupenCodeExpire().equals("")) {
            msg.append(item.getCoupenCodeExpire());

            // A date counts as expired unless it is strictly after today. For example, a coupon
            // expiring today is not after today, so "Expired" is appended.
            if (!DateUtils.getDate1(item.getCoupenCodeExpire())
                    .after(DateUtils.getDate1(DateUtils.getSysCurrentDateYYYYmmdd()))) {
                msg.append(" \n");
                msg.append("Expired");
            }

        } else {
            // An empty period becomes 0. A non-numeric period makes Integer.parseInt throw
            // NumberFormatException, which fails the bind.
            int period = 0;
            if (!item.getPeriod().equals("")) {
                period = Integer.parseInt(item.getPeriod());
            }
            String expiredate = Utilities.getExpiryDate(item.getTransaction_date(), period, period);
            System.out.println(DateUtils.getSysCurrentDateYYYYmmdd());
            System.out.println(expiredate);
            msg.append(expiredate);

            // The same strictly-after-today test is applied to the computed expiry date.
            if (!DateUtils.getDate1(expiredate)
                    .after(DateUtils.getDate1(DateUtils.getSysCurrentDateYYYYmmdd()))) {
                msg.append(" \n");
                msg.append("Expired");
            }


        }

        // Only "SUCCESS" or "success" show the expiry line. Any other value, including mixed case
        // such as "Success", is shown as "Status :" followed by the raw value.
        if (rechargeWalletArrayList.get(position).getPaidmentstatus().equals("SUCCESS") || rechargeWalletArrayList.get(position).getPaidmentstatus().equals("success"))
            holder.txt_recharge.setText("Expiry Date : " + msg);
        else
            holder.txt_recharge.setText("Status : " + rechargeWalletArrayList.get(position).getPaidmentstatus());


        holder.txt_billingAmount.setText(rechargeWalletArrayList.get(position).getBilling_amount());

        holder.txt_gst.setText(rechargeWalletArrayList.get(position).getGSTAmount());

        // Period code "2" is labelled 1 Month, "1" is 1 Year and "4" is 3 Years. Any other code
        // leaves the label blank.
        holder.txt_period.setText("Plan Period : " + (item.getPeriod().equals("2") ? "1 Month" :
                item.getPeriod().equals("1") ? "1 Year" :
                        item.getPeriod().equals("4") ? "3 Years" : ""));

        // Listeners are set again on every bind because holders are recycled. This replaces any
        // position captured for an earlier row.
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return rechargeWalletArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * txt_Period shows the plan name, while txt_period, differing only in case, shows the plan
         * period.
         */
        TextView date, txt_Period, txt_recharge, txt_time, txt_billingAmount, txt_gst, txt_period;
        LinearLayout img_more, img_pdf;
        ImageView img_Refresh;


        public ViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            txt_Period = itemView.findViewById(R.id.txt_Period);
            txt_recharge = itemView.findViewById(R.id.txt_recharge);
            txt_time = itemView.findViewById(R.id.txt_time);
            txt_billingAmount = itemView.findViewById(R.id.txt_billingAmount);
            txt_gst = itemView.findViewById(R.id.txt_gst);
            img_more = itemView.findViewById(R.id.img_more);
            txt_period = itemView.findViewById(R.id.txt_period);
            img_pdf = itemView.findViewById(R.id.img_pdf);
            img_Refresh = itemView.findViewById(R.id.img_Refresh);

        }

        /**
         * The captured position is passed to the listener with 0 as the second argument.
         */
        public void bind(int position) {
            img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnClick(position, 0);
                }
            });

            img_Refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            img_pdf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

        }

    }

}
