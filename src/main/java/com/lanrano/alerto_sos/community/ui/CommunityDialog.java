/*
 * Builds and shows a modal options menu for one community or circle, inflated from
 * community_detail_dialog. show() decides which option rows are visible from three facts: whether
 * the logged-in user owns the community, whether its joined status is 1, and the type. A role
 * lookup in the local member table then decides whether attendance options appear, and the
 * type-based step afterwards can hide rows that earlier steps showed. Each option row reports to
 * the DialogClickListener with the community, skipping the call when the listener is null, and
 * then dismisses the dialog.
 */
package com.lanrano.alerto_sos.community.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.Community;
import com.lanrano.alerto_sos.community.module.CommunityMember;

public class CommunityDialog {
    private Context context;
    private Community community;
    private DialogClickListener listener;
    private AlertDialog dialog;
    private SharePref sharePref;
    /**
     * A value of 1 selects the circle option set in the type-based step; any other value gets the
     * community set. The leave wording uses community text only when the value is 0.
     */
    private int type = 0;

    public CommunityDialog(Context context, Community community, DialogClickListener listener, int type) {
        this.context = context;
        this.community = community;
        this.listener = listener;
        this.type = type;
        this.sharePref = new SharePref(context);
    }

    public void show() {
        // Inflated with a null parent because the AlertDialog supplies the container once setView
        // is called.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.community_detail_dialog, null);

        // Initialize views
        TextView tvCommunityName = dialogView.findViewById(R.id.tv_community_name_header);
        View layoutUpdate = dialogView.findViewById(R.id.layout_update);
        View layoutAddMember = dialogView.findViewById(R.id.layout_add_member);
        View layout_community_call = dialogView.findViewById(R.id.layout_community_call);
        View layout_generate_qr = dialogView.findViewById(R.id.layout_generate_qr);
        View ll_view = dialogView.findViewById(R.id.ll_view);


        dialogView.findViewById(R.id.layout_places);
        View layout_add_places = dialogView.findViewById(R.id.layout_add_places);
        View places = dialogView.findViewById(R.id.view_places);
        View layout_join = dialogView.findViewById(R.id.layout_join);
        TextView  txtv_member = dialogView.findViewById(R.id.txtv_member);
        TextView txtv_join = dialogView.findViewById(R.id.txtv_join);
        View layout_attendance = dialogView.findViewById(R.id.layout_attendance);
        View layoutCropPhoto = dialogView.findViewById(R.id.layout_crop_photo);
        View layout_community_attendance = dialogView.findViewById(R.id.layout_community_attendance);

        // Spacer views between options
        View viewQrSpacer = dialogView.findViewById(R.id.view_qr_spacer);
        View viewAttendanceSpacer = dialogView.findViewById(R.id.view_attendance_spacer);
        View viewCommunityAttendanceSpacer = dialogView.findViewById(R.id.view_community_attendance_spacer);
        View viewCropSpacer = dialogView.findViewById(R.id.view_crop_spacer);


        layoutCropPhoto.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCropPhotoClick(community);
            }
            // The dialog field is assigned in show() before the dialog appears, so it is set by
            // the time any row can be tapped.
            dialog.dismiss();
        });

        layout_community_attendance.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCommunityAttendanceClick(community);
            }
            dialog.dismiss();
        });

        // Set community name
        tvCommunityName.setText(community.getName());

        // Owners are always admin. A non-owner becomes admin only when the local member
        // table gives role 1.
        boolean isAdmin = false;
        // The owner test compares in the reverse order from the adapter: the logged-in user's
        // number against the owner's number.
        boolean isOwner = sharePref.getUserLogin().equals(community.getOwnerNo());
        boolean isJoined = community.getJoinedstatus() == 1;

        Log.d("CommunityDialog", "isOwner: " + isOwner + ", isJoined: " + isJoined + ", type: " + type);

        // Show appropriate options based on conditions
        if (isOwner) {
            // The owner branch hides the join row and ll_view. It leaves the update and QR rows at
            // their layout defaults, and QR is hidden again later for circles.
            layout_join.setVisibility(View.GONE);
            ll_view.setVisibility(View.GONE);
            layoutAddMember.setVisibility(View.VISIBLE);
            txtv_member.setText(context.getString(R.string.members));
            isAdmin = true;
        } else if (isJoined) {

            layoutUpdate.setVisibility(View.GONE);
            layout_generate_qr.setVisibility(View.VISIBLE);
            // The joined user's join row stays visible but is relabelled as leave. It still fires
            // onJoinCommunity.
            if (type == 0) {
                txtv_join.setText(context.getString(R.string.leave_community));
            } else {
                txtv_join.setText(context.getString(R.string.leave_circle));
            }
            layoutAddMember.setVisibility(View.VISIBLE);
            txtv_member.setText(context.getString(R.string.members));

            // check login is admin
            CommunityMember joinedMember = new DatabaseHelper(context).getCommunityMemberByPhone(sharePref.getUserLogin(), community.getServerId());
            // A joined user is admin only when a local member row exists for their phone in this
            // community with role 1. A missing row means not admin.
            isAdmin = joinedMember != null && joinedMember.getRole() == 1;
        } else {
            // If neither owner nor joined, hide update, member and call options
            layoutUpdate.setVisibility(View.GONE);
            layoutAddMember.setVisibility(View.GONE);
            // The join row keeps its layout default here, so it is the way an outsider joins.
            layout_community_call.setVisibility(View.GONE);


            // check login is admin
            DatabaseHelper db = new DatabaseHelper(context);
            // This lookup lets a user who has not joined but holds role 1 in the local table still
            // get the attendance rows.
            CommunityMember currentMember = db.getCommunityMemberByPhone(sharePref.getUserLogin(), community.getServerId());
            if (currentMember != null) {
                isAdmin = currentMember.getRole() == 1;
            }
        }

        // Attendance rows follow isAdmin here, but the circle branch below hides them again. As a
        // result they can appear only in community mode.
        if (isAdmin) {
            layout_attendance.setVisibility(View.VISIBLE);
            layout_community_attendance.setVisibility(View.VISIBLE);
        } else {
            layout_attendance.setVisibility(View.GONE);
            layout_community_attendance.setVisibility(View.GONE);
        }

        layout_attendance.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAttendanceClick(community);
            }
            dialog.dismiss();
        });

        Log.d(CommunityDialog.class.getSimpleName(), "show: " + type);
        // The circle set overrides earlier choices. Call, QR, attendance and crop are hidden
        // together with their spacers even for an owner, who keeps only add-places among the
        // type-specific options.
        if (type == 1) {
            if (isOwner || isJoined) {
                layout_add_places.setVisibility(View.VISIBLE);
            } else {
                layout_add_places.setVisibility(View.GONE);
                places.setVisibility(View.GONE);
            }
            layout_community_call.setVisibility(View.GONE);
            layout_generate_qr.setVisibility(View.GONE);
            layout_attendance.setVisibility(View.GONE);
            layout_community_attendance.setVisibility(View.GONE);
            layoutCropPhoto.setVisibility(View.GONE);
            // Hide spacing views for circles
            viewQrSpacer.setVisibility(View.GONE);
            viewAttendanceSpacer.setVisibility(View.GONE);
            viewCommunityAttendanceSpacer.setVisibility(View.GONE);
            viewCropSpacer.setVisibility(View.GONE);

        } else {
            layout_add_places.setVisibility(View.GONE);
            places.setVisibility(View.GONE);
            // In community mode the call row is shown only to owners and joined users, restoring
            // it for an owner whose branch never set it.
            if (isOwner || isJoined) {
                layout_community_call.setVisibility(View.VISIBLE);
            } else {
                layout_community_call.setVisibility(View.GONE);
            }
        }


        // Set up click listeners
        layoutUpdate.setOnClickListener(v -> {
            if (listener != null) {
                listener.onUpdateClick(community);
            }
            dialog.dismiss();
        });

        layoutAddMember.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAddMemberClick(community);
            }
            dialog.dismiss();
        });

        // Join and leave share this row and callback; the listener receives the same call
        // whichever text is shown.
        layout_join.setOnClickListener(v -> {
            if (listener != null) {
                listener.onJoinCommunity(community);
            }
            dialog.dismiss();
        });

        layout_community_call.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCommunityCall(community);
            }
            dialog.dismiss();
        });

        layout_add_places.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddPlaces(community);
                }
                dialog.dismiss();
            }
        });
        layout_generate_qr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGenerateQRCode(community);
                }
                dialog.dismiss();
            }
        });


        // Create dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        builder.setCancelable(true);
        dialog = builder.create();
        // The window background is made transparent so only the drawn layout is visible. The
        // window exists here because create() has already run.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }



    /**
     * The callback contract shared with CommunityAdapter. Card clicks, share and delete come from
     * the adapter's holders; the other methods come from this dialog's rows.
     */
    public interface DialogClickListener {
        void onUpdateClick(Community community);
        void onAddMemberClick(Community community);
        void onJoinCommunity(Community community);
        void onCommunityCall(Community community);
        void onCircleCardClicked(Community community);

        void onAddPlaces(Community community);
        void onGenerateQRCode(Community community);
        void onDeleteCommunity(Community community);
        void onAttendanceClick(Community community);
        void onCropPhotoClick(Community community);
        void onCommunityAttendanceClick(Community community);
        void onShareCommunity(Community community);
    }
}
