/*
 * Adapts a list of referral records to contact rows showing name, mobile number and, when the
 * record says the app is installed, an install badge and formatted date. Row taps report to a
 * listener by action code, and in editable mode a share icon adds a third code; read-only mode
 * hides it. Two selection sets of names and numbers are filled or cleared together by selectAll
 * and exposed through getters. updateList replaces the backing list in place and animates the
 * change with DiffUtil, matching rows by mobile number.
 */
package com.lanrano.alerto_sos.help.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.DateUtils;
import com.lanrano.alerto_sos.personalsafety.ReferalBean;
import com.lanrano.alerto_sos.sos.Interfaces.OnRecyclerItemClicked;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class AdapterShowReferral extends RecyclerView.Adapter<AdapterShowReferral.ViewHolder> {

    /**
     * Backing list, held by reference and mutated in place by updateList, so the caller's list
     * object changes too.
     */
    private final ArrayList<ReferalBean> referrals;
    private final OnRecyclerItemClicked onRecyclerItemClicked;
    private final CheckboxSelectionListener checkboxSelectionListener;
    /**
     * Selection sets keyed by mobile number and by name; as sets, duplicate names or numbers
     * collapse into one entry.
     */
    private final Set<String> selectedNumbers = new HashSet<>();
    private final Set<String> selectedNames = new HashSet<>();

    /**
     * When true the share icon is hidden and action 2 is never sent.
     */
    private final boolean isReadOnly;

    public AdapterShowReferral(ArrayList<ReferalBean> referrals,
                               OnRecyclerItemClicked onRecyclerItemClicked,
                               CheckboxSelectionListener checkboxSelectionListener, boolean isReadOnly) {
        this.referrals = referrals;
        this.onRecyclerItemClicked = onRecyclerItemClicked;
        this.checkboxSelectionListener = checkboxSelectionListener;
        this.isReadOnly = isReadOnly;
    }

    /**
     * Editable variant, the same as passing false for isReadOnly.
     */
    public AdapterShowReferral(ArrayList<ReferalBean> referrals,
                               OnRecyclerItemClicked onRecyclerItemClicked,
                               CheckboxSelectionListener checkboxSelectionListener) {
        this(referrals, onRecyclerItemClicked, checkboxSelectionListener, false);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReferalBean data = referrals.get(position);
        holder.txtv_mobileNo.setText(data.getCustomer_mobile());
        holder.txtv_userName.setText(data.getCustomer_name());
        // Install state is a string: null or any value other than exactly "True" hides the badge
        // and date; the comparison is case-sensitive, so "true" also hides them.
        if(data.getIs_install()==null){
            holder.img_app_installed.setVisibility(View.GONE);
            holder.txtv_app_installation_date.setVisibility(View.GONE);

        }
        else if(data.getIs_install().equals("True")){
            System.out.println("App_install_date"+data.getApp_install_date());
            // Date formatting is delegated to DateUtils.
            holder.txtv_app_installation_date.setText(DateUtils.formatAppInstallDate(data.getApp_install_date()));
            holder.img_app_installed.setVisibility(View.VISIBLE);
            holder.txtv_app_installation_date.setVisibility(View.VISIBLE);

        }
        else{
            holder.img_app_installed.setVisibility(View.GONE);
            holder.txtv_app_installation_date.setVisibility(View.GONE);
        }

        boolean isChecked = selectedNumbers.contains(data.getCustomer_mobile());


        if (isReadOnly) {
            holder.txtv_mobileNo.setOnClickListener(null);
            holder.img_share.setVisibility(View.GONE);
            // Action codes: 0 is a row click, 1 is a tap on the mobile number, and 2 is share,
            // which exists only in editable mode. The position is the holder's adapter position at click time.
            holder.itemView.setOnClickListener(v -> onRecyclerItemClicked.onRecyclerItemClicked(0, data, holder.getAdapterPosition()));
            holder.txtv_mobileNo.setOnClickListener(v ->
                    onRecyclerItemClicked.onRecyclerItemClicked(1, data, holder.getAdapterPosition()));
        } else {
            holder.img_share.setVisibility(View.VISIBLE);
            // Same row and number actions as read-only mode; only the share icon and its action
            // differ.
            holder.itemView.setOnClickListener(v -> onRecyclerItemClicked.onRecyclerItemClicked(0, data, holder.getAdapterPosition()));
            holder.txtv_mobileNo.setOnClickListener(v ->
                    onRecyclerItemClicked.onRecyclerItemClicked(1, data, holder.getAdapterPosition()));
            holder.img_share.setOnClickListener(v -> onRecyclerItemClicked.onRecyclerItemClicked(2, data, holder.getAdapterPosition()));

        }
    }

    @Override
    public int getItemCount() {
        return referrals.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtv_userName, txtv_mobileNo,txtv_app_installation_date;
        ImageView img_share;
        ImageView img_app_installed;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtv_userName = itemView.findViewById(R.id.txtv_userName);
            txtv_mobileNo = itemView.findViewById(R.id.txtv_mobileNo);
           txtv_app_installation_date = itemView.findViewById(R.id.txtv_app_installation_date);
            img_app_installed = itemView.findViewById(R.id.img_app_installed);
            img_share = itemView.findViewById(R.id.img_share);

        }
    }
    /**
     * Returns the live set, not a copy, so callers see later changes made by selectAll.
     */
    public Set<String> getSelectedNames() {
        return selectedNames;
    }


    public Set<String> getSelectedNumbers() {
        return selectedNumbers;
    }

    public interface CheckboxSelectionListener {
        void onCheckboxSelectionChanged(boolean isAnyChecked);
    }
    /**
     * Clears both sets first, then, if select is true, adds every row's name and number; passing
     * false therefore deselects all. notifyDataSetChanged rebinds every row.
     */
    public void selectAll(boolean select) {
        selectedNames.clear();
        selectedNumbers.clear();
        if (select) {
            for (ReferalBean item : referrals) {
                selectedNames.add(item.getCustomer_name());
                selectedNumbers.add(item.getCustomer_mobile());
            }
        }
        notifyDataSetChanged();
    }
    public void updateList(ArrayList<ReferalBean> newList) {
        // The diff is computed before the list is cleared, because the callback holds this same
        // list as its old list; clearing first would make the old list empty.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ReferralDiffCallback(this.referrals, newList));
        this.referrals.clear();
        this.referrals.addAll(newList);
        diffResult.dispatchUpdatesTo(this); // Apply updates to the RecyclerView
    }

    // DiffUtil Callback to compare the old and new lists
    private static class ReferralDiffCallback extends DiffUtil.Callback {
        private final ArrayList<ReferalBean> oldList;
        private final ArrayList<ReferalBean> newList;

        public ReferralDiffCallback(ArrayList<ReferalBean> oldList, ArrayList<ReferalBean> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Identity is the mobile number, so a row whose name changes but number stays is
            // updated in place rather than removed and reinserted.
            return oldList.get(oldItemPosition).getCustomer_mobile().equals(newList.get(newItemPosition).getCustomer_mobile());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Contents are compared with ReferalBean's equals; false here makes DiffUtil rebind
            // that row.
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }
    }

}
