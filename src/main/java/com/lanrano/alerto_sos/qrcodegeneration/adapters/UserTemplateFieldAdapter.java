/*
 * Shows a template's fields as labelled rows. Tapping a row asks to edit that field, and the
 * delete button asks to remove it; both are reported by position through OnFieldActionListener.
 * The adapter reads the host's list directly, so the host adds and removes fields itself and must
 * notify the adapter afterwards.
 */
package com.lanrano.alerto_sos.qrcodegeneration.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.qrcodegeneration.models.UserTemplateField;

import java.util.List;

public class UserTemplateFieldAdapter
        extends RecyclerView.Adapter<UserTemplateFieldAdapter.VH> {

    /**
     * Callbacks receive the adapter position, not the field, so the host looks the field up in its
     * own list.
     */
    public interface OnFieldActionListener {
        void onFieldClick(int position);
        void onFieldDelete(int position);
    }

    /**
     * The host's list, used directly; edits made to it appear after a notify call.
     */
    private final List<UserTemplateField> fields;
    private final OnFieldActionListener listener;

    public UserTemplateFieldAdapter(List<UserTemplateField> fields,
                                    OnFieldActionListener listener) {
        this.fields = fields;
        this.listener = listener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user_template_field, parent, false);

        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {

        UserTemplateField f = fields.get(position);

        // The two listeners below capture the position from bind time and call the listener
        // without a null check. After a removal the host must notify the adapter, so that the
        // remaining rows bind again with their new positions.
        holder.label.setText(f.getFieldLabel());

        // ✏ Click to edit
        holder.itemView.setOnClickListener(v ->
                listener.onFieldClick(position));

        // 🗑 Delete
        holder.delete.setOnClickListener(v ->
                listener.onFieldDelete(position));
    }

    @Override
    public int getItemCount() {
        return fields.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        /**
         * Shows the field label; the delete button sits beside it.
         */
        TextView label;
        ImageButton delete;

        VH(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tvFieldLabel);
            delete = itemView.findViewById(R.id.btnDeleteField);
        }
    }
}
