/*
 * Holds typed references to the views of the item_member layout, whose root is a CardView. Callers
 * either inflate the layout through one of the two inflate methods or pass an already inflated
 * root to bind. Both paths end in bind, which looks up thirteen child views by id and only then
 * calls the private constructor. Since bind is the constructor's only caller, every instance has
 * all thirteen fields non-null, and because the fields are final the views stay fixed for the
 * object's lifetime.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ItemMemberBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which exposes it with its CardView type
   * rather than as a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonApprove;

  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final ImageButton buttonEdit;

  @NonNull
  public final ImageButton buttonShare;

  @NonNull
  public final CheckBox checkboxMember;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView textCType;

  @NonNull
  public final TextView textClassifiedWay;

  @NonNull
  public final TextView textJoinDate;

  @NonNull
  public final TextView textJoinedStatus;

  @NonNull
  public final TextView textMemberMobile;

  @NonNull
  public final TextView textMemberName;

  @NonNull
  public final TextView textMemberRole;

  private ItemMemberBinding(@NonNull CardView rootView, @NonNull Button buttonApprove,
      @NonNull ImageButton buttonDelete, @NonNull ImageButton buttonEdit,
      @NonNull ImageButton buttonShare, @NonNull CheckBox checkboxMember,
      @NonNull LinearLayout llMain, @NonNull TextView textCType,
      @NonNull TextView textClassifiedWay, @NonNull TextView textJoinDate,
      @NonNull TextView textJoinedStatus, @NonNull TextView textMemberMobile,
      @NonNull TextView textMemberName, @NonNull TextView textMemberRole) {
    this.rootView = rootView;
    this.buttonApprove = buttonApprove;
    this.buttonDelete = buttonDelete;
    this.buttonEdit = buttonEdit;
    this.buttonShare = buttonShare;
    this.checkboxMember = checkboxMember;
    this.llMain = llMain;
    this.textCType = textCType;
    this.textClassifiedWay = textClassifiedWay;
    this.textJoinDate = textJoinDate;
    this.textJoinedStatus = textJoinedStatus;
    this.textMemberMobile = textMemberMobile;
    this.textMemberName = textMemberName;
    this.textMemberRole = textMemberRole;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment means the root's own layout attributes have no container to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent. That root is what bind needs, and when attachment is requested it is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_member, parent, false);
    // When attachToParent is true the parent must be non-null; with a null parent the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent only the first is reported.
      // For example, if button_approve is found but button_delete and button_edit are both
      // missing, the break leaves id at R.id.button_delete and button_edit is never searched.
      id = R.id.button_approve;
      // The lookup is generic and its result is assigned to Button, so a view with this id that
      // has another type fails at this assignment with a ClassCastException instead of producing
      // null.
      Button buttonApprove = ViewBindings.findChildViewById(rootView, id);
      if (buttonApprove == null) {
        break missingId;
      }

      id = R.id.button_delete;
      ImageButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_edit;
      ImageButton buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.button_share;
      ImageButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.checkbox_member;
      CheckBox checkboxMember = ViewBindings.findChildViewById(rootView, id);
      if (checkboxMember == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.text_c_type;
      TextView textCType = ViewBindings.findChildViewById(rootView, id);
      if (textCType == null) {
        break missingId;
      }

      id = R.id.text_classified_way;
      TextView textClassifiedWay = ViewBindings.findChildViewById(rootView, id);
      if (textClassifiedWay == null) {
        break missingId;
      }

      id = R.id.text_join_date;
      TextView textJoinDate = ViewBindings.findChildViewById(rootView, id);
      if (textJoinDate == null) {
        break missingId;
      }

      id = R.id.text_joined_status;
      TextView textJoinedStatus = ViewBindings.findChildViewById(rootView, id);
      if (textJoinedStatus == null) {
        break missingId;
      }

      id = R.id.text_member_mobile;
      TextView textMemberMobile = ViewBindings.findChildViewById(rootView, id);
      if (textMemberMobile == null) {
        break missingId;
      }

      id = R.id.text_member_name;
      TextView textMemberName = ViewBindings.findChildViewById(rootView, id);
      if (textMemberName == null) {
        break missingId;
      }

      id = R.id.text_member_role;
      TextView textMemberRole = ViewBindings.findChildViewById(rootView, id);
      if (textMemberRole == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type fails here with
      // a ClassCastException, even after all thirteen lookups have succeeded.
      return new ItemMemberBinding((CardView) rootView, buttonApprove, buttonDelete, buttonEdit,
          buttonShare, checkboxMember, llMain, textCType, textClassifiedWay, textJoinDate,
          textJoinedStatus, textMemberMobile, textMemberName, textMemberRole);
    }
    // getResourceName yields the full "package:type/entry" form, e.g.
    // "com.lanrano.alerto_sos:id/text_member_role".
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only through a break, and at that point id holds the one id that
    // failed, because each check assigns id before its lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
