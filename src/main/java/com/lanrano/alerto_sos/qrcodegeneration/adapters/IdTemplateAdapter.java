/*
 * Lists ID-card templates with each one's name, description and orientation, and reports a tap on
 * a whole row to OnTemplateClickListener. It keeps the list passed to its constructor instead of
 * copying it. The host therefore changes rows by editing that list and notifying the adapter
 * itself.
 */
package com.lanrano.alerto_sos.qrcodegeneration.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.qrcodegeneration.models.UserIdTemplate;

import java.util.List;

public class IdTemplateAdapter
        extends RecyclerView.Adapter<IdTemplateAdapter.VH> {

    public interface OnTemplateClickListener {
        void onTemplateClick(UserIdTemplate template);
    }

    /**
     * The host's list, read directly by getItemCount and onBindViewHolder, so it must not be null.
     */
    private final List<UserIdTemplate> templates;
    private final OnTemplateClickListener listener;

    public IdTemplateAdapter(List<UserIdTemplate> templates,
                             OnTemplateClickListener listener) {
        this.templates = templates;
        this.listener = listener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_id_template, parent, false);

        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {

        UserIdTemplate t = templates.get(position);

        holder.name.setText(t.getName());
        // A null or empty description shows the placeholder "No description".
        holder.description.setText(
                t.getDescription() != null && !t.getDescription().isEmpty()
                        ? t.getDescription()
                        : "No description"
        );
        // isLandscape true gives "Landscape"; false gives "Portrait".
        holder.type.setText(
                t.isLandscape() ? "Landscape" : "Portrait"
        );

        // The whole row is the tap target; the listener is called without a null check, so one
        // must be supplied.
        holder.itemView.setOnClickListener(v ->
                listener.onTemplateClick(t));
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        TextView name, type,description;

        VH(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.templateName);
            type = itemView.findViewById(R.id.templateType);
            description = itemView.findViewById(R.id.templateDescription);
        }
    }
}
