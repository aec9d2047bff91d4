/*
 * Gives typed access to every child of the community_detail_dialog layout, whose root is a
 * CardView, so callers don't need their own findViewById calls. Both inflate overloads create the
 * view tree and pass its root to bind. bind looks up all twenty-five child ids and hands the
 * results to the private constructor. A binding object therefore exists only when every view was
 * found with its expected type; otherwise bind throws and no partly filled binding reaches the
 * caller.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every public field
 * below is already non-null once a caller sees it.
 */
public final class CommunityDetailDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. getRoot narrows the ViewBinding return type to
   * CardView, so callers can use card methods without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout layoutAddMember;

  @NonNull
  public final LinearLayout layoutAddPlaces;

  @NonNull
  public final LinearLayout layoutAttendance;

  @NonNull
  public final LinearLayout layoutCommunityAttendance;

  @NonNull
  public final LinearLayout layoutCommunityCall;

  @NonNull
  public final LinearLayout layoutCropPhoto;

  @NonNull
  public final LinearLayout layoutGenerateQr;

  @NonNull
  public final LinearLayout layoutJoin;

  @NonNull
  public final LinearLayout layoutPlaces;

  @NonNull
  public final LinearLayout layoutUpdate;

  /**
   * Declared as plain View, so bind accepts any view class under this id. Callers get only the
   * methods of View from this field.
   */
  @NonNull
  public final View llView;

  @NonNull
  public final TextView tvCommunityNameHeader;

  @NonNull
  public final TextView txtvAddPlaces;

  @NonNull
  public final TextView txtvAttendence;

  @NonNull
  public final TextView txtvCommunityAttendance;

  @NonNull
  public final TextView txtvCommunityCall;

  @NonNull
  public final TextView txtvCrop;

  @NonNull
  public final TextView txtvGenerateQr;

  @NonNull
  public final TextView txtvJoin;

  @NonNull
  public final TextView txtvMember;

  /**
   * The spacer fields and viewPlaces are also plain View fields. Any view type placed under their
   * ids satisfies bind.
   */
  @NonNull
  public final View viewAttendanceSpacer;

  @NonNull
  public final View viewCommunityAttendanceSpacer;

  @NonNull
  public final View viewCropSpacer;

  @NonNull
  public final View viewPlaces;

  @NonNull
  public final View viewQrSpacer;

  /**
   * Stores each reference exactly as given. The only caller is bind, which passes only views it
   * has already checked for null.
   */
  private CommunityDetailDialogBinding(@NonNull CardView rootView,
      @NonNull LinearLayout layoutAddMember, @NonNull LinearLayout layoutAddPlaces,
      @NonNull LinearLayout layoutAttendance, @NonNull LinearLayout layoutCommunityAttendance,
      @NonNull LinearLayout layoutCommunityCall, @NonNull LinearLayout layoutCropPhoto,
      @NonNull LinearLayout layoutGenerateQr, @NonNull LinearLayout layoutJoin,
      @NonNull LinearLayout layoutPlaces, @NonNull LinearLayout layoutUpdate, @NonNull View llView,
      @NonNull TextView tvCommunityNameHeader, @NonNull TextView txtvAddPlaces,
      @NonNull TextView txtvAttendence, @NonNull TextView txtvCommunityAttendance,
      @NonNull TextView txtvCommunityCall, @NonNull TextView txtvCrop,
      @NonNull TextView txtvGenerateQr, @NonNull TextView txtvJoin, @NonNull TextView txtvMember,
      @NonNull View viewAttendanceSpacer, @NonNull View viewCommunityAttendanceSpacer,
      @NonNull View viewCropSpacer, @NonNull View viewPlaces, @NonNull View viewQrSpacer) {
    this.rootView = rootView;
    this.layoutAddMember = layoutAddMember;
    this.layoutAddPlaces = layoutAddPlaces;
    this.layoutAttendance = layoutAttendance;
    this.layoutCommunityAttendance = layoutCommunityAttendance;
    this.layoutCommunityCall = layoutCommunityCall;
    this.layoutCropPhoto = layoutCropPhoto;
    this.layoutGenerateQr = layoutGenerateQr;
    this.layoutJoin = layoutJoin;
    this.layoutPlaces = layoutPlaces;
    this.layoutUpdate = layoutUpdate;
    this.llView = llView;
    this.tvCommunityNameHeader = tvCommunityNameHeader;
    this.txtvAddPlaces = txtvAddPlaces;
    this.txtvAttendence = txtvAttendence;
    this.txtvCommunityAttendance = txtvCommunityAttendance;
    this.txtvCommunityCall = txtvCommunityCall;
    this.txtvCrop = txtvCrop;
    this.txtvGenerateQr = txtvGenerateQr;
    this.txtvJoin = txtvJoin;
    this.txtvMember = txtvMember;
    this.viewAttendanceSpacer = viewAttendanceSpacer;
    this.viewCommunityAttendanceSpacer = viewCommunityAttendanceSpacer;
    this.viewCropSpacer = viewCropSpacer;
    this.viewPlaces = viewPlaces;
    this.viewQrSpacer = viewQrSpacer;
  }

  /**
   * Returns the same CardView that bind received. This is the view to add to a window or to pass
   * to a dialog as its content.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent. LayoutInflater then has no parent to build layout params from, so layout
   * attributes on the root CardView are not applied.
   */
  @NonNull
  public static CommunityDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent serves only to build the root's layout params, because the inflater is told not to
   * attach. A true attachToParent requires a non-null parent, since parent.addView is then called
   * on it directly.
   */
  @NonNull
  public static CommunityDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.community_detail_dialog, parent, false);
    if (attachToParent) {
      // The view is attached here rather than by the inflater. With attach set to true,
      // LayoutInflater would return the parent instead of the inflated root, and bind needs the
      // root.
      parent.addView(root);
    }
    // bind runs after the view is attached. A missing child therefore throws with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, not only one made by inflate. The root
   * itself must be a CardView, or the cast in the return statement throws ClassCastException.
   */
  @NonNull
  public static CommunityDetailDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Leaving this labeled block by break skips the return statement. Control then falls through
    // to the error path, with id still holding the id of the lookup that failed.
    missingId: {
      id = R.id.layout_add_member;
      // findChildViewById searches only below rootView, so an id set on the root itself would not
      // match here. Each assignment also casts the result: a view of the wrong class throws
      // ClassCastException instead of taking the missing-view path.
      LinearLayout layoutAddMember = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddMember == null) {
        break missingId;
      }

      id = R.id.layout_add_places;
      LinearLayout layoutAddPlaces = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPlaces == null) {
        break missingId;
      }

      id = R.id.layout_attendance;
      LinearLayout layoutAttendance = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttendance == null) {
        break missingId;
      }

      id = R.id.layout_community_attendance;
      LinearLayout layoutCommunityAttendance = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommunityAttendance == null) {
        break missingId;
      }

      id = R.id.layout_community_call;
      LinearLayout layoutCommunityCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommunityCall == null) {
        break missingId;
      }

      id = R.id.layout_crop_photo;
      LinearLayout layoutCropPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutCropPhoto == null) {
        break missingId;
      }

      id = R.id.layout_generate_qr;
      LinearLayout layoutGenerateQr = ViewBindings.findChildViewById(rootView, id);
      if (layoutGenerateQr == null) {
        break missingId;
      }

      id = R.id.layout_join;
      LinearLayout layoutJoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoin == null) {
        break missingId;
      }

      id = R.id.layout_places;
      LinearLayout layoutPlaces = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaces == null) {
        break missingId;
      }

      id = R.id.layout_update;
      LinearLayout layoutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdate == null) {
        break missingId;
      }

      id = R.id.ll_view;
      View llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.tv_community_name_header;
      TextView tvCommunityNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityNameHeader == null) {
        break missingId;
      }

      id = R.id.txtv_add_places;
      TextView txtvAddPlaces = ViewBindings.findChildViewById(rootView, id);
      if (txtvAddPlaces == null) {
        break missingId;
      }

      id = R.id.txtv_attendence;
      TextView txtvAttendence = ViewBindings.findChildViewById(rootView, id);
      if (txtvAttendence == null) {
        break missingId;
      }

      id = R.id.txtv_community_attendance;
      TextView txtvCommunityAttendance = ViewBindings.findChildViewById(rootView, id);
      if (txtvCommunityAttendance == null) {
        break missingId;
      }

      id = R.id.txtv_community_call;
      TextView txtvCommunityCall = ViewBindings.findChildViewById(rootView, id);
      if (txtvCommunityCall == null) {
        break missingId;
      }

      id = R.id.txtv_crop;
      TextView txtvCrop = ViewBindings.findChildViewById(rootView, id);
      if (txtvCrop == null) {
        break missingId;
      }

      id = R.id.txtv_generate_qr;
      TextView txtvGenerateQr = ViewBindings.findChildViewById(rootView, id);
      if (txtvGenerateQr == null) {
        break missingId;
      }

      id = R.id.txtv_join;
      TextView txtvJoin = ViewBindings.findChildViewById(rootView, id);
      if (txtvJoin == null) {
        break missingId;
      }

      id = R.id.txtv_member;
      TextView txtvMember = ViewBindings.findChildViewById(rootView, id);
      if (txtvMember == null) {
        break missingId;
      }

      id = R.id.view_attendance_spacer;
      View viewAttendanceSpacer = ViewBindings.findChildViewById(rootView, id);
      if (viewAttendanceSpacer == null) {
        break missingId;
      }

      id = R.id.view_community_attendance_spacer;
      View viewCommunityAttendanceSpacer = ViewBindings.findChildViewById(rootView, id);
      if (viewCommunityAttendanceSpacer == null) {
        break missingId;
      }

      id = R.id.view_crop_spacer;
      View viewCropSpacer = ViewBindings.findChildViewById(rootView, id);
      if (viewCropSpacer == null) {
        break missingId;
      }

      id = R.id.view_places;
      View viewPlaces = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaces == null) {
        break missingId;
      }

      id = R.id.view_qr_spacer;
      View viewQrSpacer = ViewBindings.findChildViewById(rootView, id);
      if (viewQrSpacer == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeeded. The CardView cast is the last check,
      // made after every child was found.
      return new CommunityDetailDialogBinding((CardView) rootView, layoutAddMember, layoutAddPlaces,
          layoutAttendance, layoutCommunityAttendance, layoutCommunityCall, layoutCropPhoto,
          layoutGenerateQr, layoutJoin, layoutPlaces, layoutUpdate, llView, tvCommunityNameHeader,
          txtvAddPlaces, txtvAttendence, txtvCommunityAttendance, txtvCommunityCall, txtvCrop,
          txtvGenerateQr, txtvJoin, txtvMember, viewAttendanceSpacer,
          viewCommunityAttendanceSpacer, viewCropSpacer, viewPlaces, viewQrSpacer);
    }
    // Converts the numeric id into its full resource name so the message names the view. For
    // example, a layout without the join row yields com.lanrano.alerto_sos:id/layout_join.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
