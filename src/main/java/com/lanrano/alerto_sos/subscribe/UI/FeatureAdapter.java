/*
 * Renders each Feature as a row with its name and an icon chosen from its free flag. ActivityPlans
 * builds the list and hands it in. The adapter only reads the list, so the row count always
 * follows the list size.
 */
package com.lanrano.alerto_sos.subscribe.UI;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.subscribe.Model.Feature;

import java.util.List;

public class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.ViewHolder> {

    private List<Feature> featureList;
    private Context context;

    public FeatureAdapter(List<Feature> featureList, Context context) {
        this.featureList = featureList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context and passes the parent without attaching, so
        // RecyclerView can add the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_feature, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Feature feature = featureList.get(position);
        holder.featureName.setText(feature.getName());
        // Both branches set the image. A recycled holder would otherwise keep the icon from the
        // feature it showed before.
        if (feature.isFree()) {
            holder.statusIcon.setImageResource(R.drawable.ic_free);
        } else {
            holder.statusIcon.setImageResource(R.drawable.ic_paid);
        }
    }

    @Override
    public int getItemCount() {
        return featureList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView featureName;
        ImageView statusIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            featureName = itemView.findViewById(R.id.featureName);
            statusIcon = itemView.findViewById(R.id.statusIcon);
        }
    }
}
