/*
 * Shows a list of subscription plans in a RecyclerView, where a null entry in the list becomes a
 * single card that opens a fixed website and every other entry becomes a plan card.
 * getItemViewType returns 0 for a plan and 1 for null, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder chooses its branch by the holder's class. A plan card shows the
 * title, an HTML feature list and, for paid plans, monthly and yearly price boxes plus a subscribe
 * button. Taps on these pass the row position and a plan code to OnItemClickListener, and taps on
 * links inside the features go to CommunicateSocial.
 */
package com.lanrano.alerto_sos.pay;

import android.content.Context;
import android.text.Html;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.sos.Interfaces.OnItemClickListener;

import java.util.List;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

public class PlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<PlanModel> planList;
    /**
     * Called from every plan click handler with no null check, so it must be supplied for plan
     * rows.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * May be null; link taps are then consumed and nothing is sent.
     */
    private CommunicateSocial communicateSocial;

    public PlanAdapter(Context context, List<PlanModel> planList, OnItemClickListener onItemClickListener, CommunicateSocial communicateSocial) {
        this.context = context;
        this.planList = planList;
        this.onItemClickListener = onItemClickListener;
        this.communicateSocial = communicateSocial;

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only 0 means a plan row; any other type value gets the website card.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_plan, parent, false);
            return new PlanViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_menu_webview, parent, false);
            return new WebViewViewHolder(view);


        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof PlanAdapter.PlanViewHolder) {
            PlanAdapter.PlanViewHolder holder = (PlanAdapter.PlanViewHolder) viewHolder;
            // Both plan and position are captured by the click lambdas below, so a click reports
            // the position the row had when it was bound.
            PlanModel plan = planList.get(position);

            holder.tvTitle.setText(plan.title);

            // Each feature gets a check mark and a "<br>" so that Html.fromHtml puts one per line,
            // e.g. {"A","B"} gives "✔  A<br>✔  B<br>"; trim() strips only whitespace, not the last
            // "<br>".
            StringBuilder featureList = new StringBuilder();
            for (String f : plan.features) {
                featureList.append("✔  ").append(f).append("<br>");
            }
            holder.tvFeatures.setText(Html.fromHtml(featureList.toString().trim()));

            // Checked before the price checks, so plan 14 always shows both price boxes, even if
            // its monthlyPrice is 0 or -1.
            if (plan.id == 14) {
                // Special case for plan ID 14 - show both monthly and yearly
                holder.tvPricing.setVisibility(View.GONE);
                holder.layoutPricingContainer.setVisibility(View.VISIBLE);

                String monthlyFormatted = "₹" + plan.monthlyPrice;
                String yearlyFormatted = "₹" + plan.yearlyPrice;

                holder.tvMonthlyPrice.setText(monthlyFormatted);
                holder.tvYearlyPrice.setText(yearlyFormatted);

                // Set minimum height for equal card sizes
                holder.layoutMonthly.setMinimumHeight(100);
                holder.layoutYearly.setMinimumHeight(100);
            } else if (plan.monthlyPrice == -1) {
                holder.tvPricing.setVisibility(View.GONE);
                holder.layoutPricingContainer.setVisibility(View.GONE);
            } else if (plan.monthlyPrice == 0) {
                holder.tvPricing.setVisibility(View.GONE);
                holder.layoutPricingContainer.setVisibility(View.GONE);
            } else {
                // Show clickable pricing with card-like containers
                holder.tvPricing.setVisibility(View.GONE);
                holder.layoutPricingContainer.setVisibility(View.VISIBLE);

                String monthlyFormatted = "₹" + plan.monthlyPrice;
                String yearlyFormatted = "₹" + plan.yearlyPrice;

                holder.tvMonthlyPrice.setText(monthlyFormatted);
                holder.tvYearlyPrice.setText(yearlyFormatted);

                // Set minimum height for equal card sizes
                holder.layoutMonthly.setMinimumHeight(100);
                holder.layoutYearly.setMinimumHeight(100);
            }


            // Button show only for paid plans
            if (plan.monthlyPrice == 0 || plan.monthlyPrice == -1) {
                holder.btnSubscribe.setVisibility(View.GONE);

            } else {
                holder.btnSubscribe.setVisibility(View.VISIBLE);
            }

            // Click listeners for cards
            holder.layoutMonthly.setOnClickListener(v -> {
                onItemClickListener.OnClick(position, 2);

                Toast.makeText(context, "Subscribe to " + plan.title + " - Monthly Plan (₹" + plan.monthlyPrice + ")", Toast.LENGTH_SHORT).show();
            });

            holder.layoutYearly.setOnClickListener(v -> {
                onItemClickListener.OnClick(position, 1);
                Toast.makeText(context, "Subscribe to " + plan.title + " - Yearly Plan (₹" + plan.yearlyPrice + ")", Toast.LENGTH_SHORT).show();
            });

            holder.btnSubscribe.setOnClickListener(v -> {
                onItemClickListener.OnClick(position, 1);
                Toast.makeText(context, "Subscribe to " + plan.title, Toast.LENGTH_SHORT).show();
            });


            // Linkify runs again on each bind, because setText above replaced the text and its
            // spans.
            BetterLinkMovementMethod linkMethod = BetterLinkMovementMethod.linkify(Linkify.ALL, holder.tvFeatures);
            linkMethod.setOnLinkClickListener(new BetterLinkMovementMethod.OnLinkClickListener() {
                @Override
                public boolean onClick(TextView textView, String url) {
                    if (communicateSocial != null) {
                        communicateSocial.sendMessages(url);
                    }
                    // Returning true marks the link as handled, so the system does not open it
                    // itself.
                    return true;
                }
            });
        } else {
            // Any holder that is not a PlanViewHolder is taken to be the website card, which
            // matches onCreateViewHolder.
            WebViewViewHolder webViewViewHolder = (WebViewViewHolder) viewHolder;
            webViewViewHolder.cardview_feture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utilities.openWebsite("https://vendor.example/features", webViewViewHolder.cardview_feture.getContext());

                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // The count includes null entries, since each one becomes a website card.
        return planList.size();
    }

    public static class PlanViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvFeatures, tvPricing, tvMonthlyPrice, tvYearlyPrice;
        Button btnSubscribe;
        LinearLayout layoutPricingContainer, layoutMonthly, layoutYearly;

        public PlanViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvFeatures = itemView.findViewById(R.id.tvFeatures);
            tvPricing = itemView.findViewById(R.id.tvPricing);
            btnSubscribe = itemView.findViewById(R.id.btnSubscribe);
            layoutPricingContainer = itemView.findViewById(R.id.layoutPricingContainer);
            layoutMonthly = itemView.findViewById(R.id.layoutMonthly);
            layoutYearly = itemView.findViewById(R.id.layoutYearly);
            tvMonthlyPrice = itemView.findViewById(R.id.tvMonthlyPrice);
            tvYearlyPrice = itemView.findViewById(R.id.tvYearlyPrice);
        }
    }

    public static class WebViewViewHolder extends RecyclerView.ViewHolder {
        CardView cardview_feture;

        public WebViewViewHolder(@NonNull View itemView) {
            super(itemView);
            cardview_feture = itemView.findViewById(R.id.cardview_feture);


        }
    }

    /**
     * Receives the text of a tapped link in a plan's feature list.
     */
    public interface CommunicateSocial {
        public void sendMessages(String message);
    }

    @Override
    public int getItemViewType(int position) {

        // A null list entry marks where the website card goes.
        if (planList.get(position) == null) {
            return 1;
        } else {
            return 0;
        }


    }
}
