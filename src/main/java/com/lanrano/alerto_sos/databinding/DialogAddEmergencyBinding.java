/*
 * Gives typed access to the sixteen child views of the dialog_add_emergency layout under a
 * ScrollView root. The inflate overloads create the tree and pass its root to bind. bind resolves
 * each id in a fixed order, casting every result to the type of the field that receives it. The
 * private constructor receives only a complete set. A missing id makes bind throw a
 * NullPointerException naming that resource, so callers never see a partly filled binding.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

/**
 * The constructor is private, so instances come only from bind, and every public field is non-null
 * once constructed.
 */
public final class DialogAddEmergencyBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ScrollView, which narrows the plain View type declared by
   * ViewBinding.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button addContactButton;

  @NonNull
  public final Button btnCheckInstallationStatus;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText contactNameEditText;

  @NonNull
  public final EditText contactPhoneEditText;

  @NonNull
  public final LinearLayout eventSelectionLayout;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgInfoLanguage;

  @NonNull
  public final ImageView imgPickContact;

  @NonNull
  public final ImageView imgToggleSecurity;

  @NonNull
  public final LinearLayout layoutSecurityCode;

  /**
   * A RecyclerView field: callers still have to attach their own adapter and layout manager before
   * it shows any rows.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinnedEmergencypower;

  /**
   * Typed as EditText, so callers can read and change the entered text.
   */
  @NonNull
  public final EditText txtvSecurityCode;

  /**
   * Assigns each argument as given. bind is the only caller and passes only non-null views.
   */
  private DialogAddEmergencyBinding(@NonNull ScrollView rootView,
      @NonNull Button addContactButton, @NonNull Button btnCheckInstallationStatus,
      @NonNull Button btnOk, @NonNull EditText contactNameEditText,
      @NonNull EditText contactPhoneEditText, @NonNull LinearLayout eventSelectionLayout,
      @NonNull ImageView imgCancel, @NonNull ImageView imgDownload, @NonNull ImageView imgInfo,
      @NonNull ImageView imgInfoLanguage, @NonNull ImageView imgPickContact,
      @NonNull ImageView imgToggleSecurity, @NonNull LinearLayout layoutSecurityCode,
      @NonNull RecyclerView recyclerView, @NonNull Spinner spinnedEmergencypower,
      @NonNull EditText txtvSecurityCode) {
    this.rootView = rootView;
    this.addContactButton = addContactButton;
    this.btnCheckInstallationStatus = btnCheckInstallationStatus;
    this.btnOk = btnOk;
    this.contactNameEditText = contactNameEditText;
    this.contactPhoneEditText = contactPhoneEditText;
    this.eventSelectionLayout = eventSelectionLayout;
    this.imgCancel = imgCancel;
    this.imgDownload = imgDownload;
    this.imgInfo = imgInfo;
    this.imgInfoLanguage = imgInfoLanguage;
    this.imgPickContact = imgPickContact;
    this.imgToggleSecurity = imgToggleSecurity;
    this.layoutSecurityCode = layoutSecurityCode;
    this.recyclerView = recyclerView;
    this.spinnedEmergencypower = spinnedEmergencypower;
    this.txtvSecurityCode = txtvSecurityCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout attributes on the root ScrollView are not applied, because
   * LayoutInflater has no parent to build layout params from.
   */
  @NonNull
  public static DialogAddEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach off so the returned view is the root itself. It then attaches the root
   * when asked, which requires a non-null parent.
   */
  @NonNull
  public static DialogAddEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_emergency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A missing view therefore throws even though the root may already
    // sit inside parent.
    return bind(root);
  }

  /**
   * Accepts any root whose subtree contains the ids below, so an already inflated view can be
   * bound as well. The root must be a ScrollView or the final cast fails.
   */
  @NonNull
  public static DialogAddEmergencyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Any break out of this block skips the return and leads to the error path, with id left at
    // the failing lookup.
    missingId: {
      id = R.id.add_contact_button;
      Button addContactButton = ViewBindings.findChildViewById(rootView, id);
      if (addContactButton == null) {
        break missingId;
      }

      id = R.id.btn_check_installation_status;
      Button btnCheckInstallationStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckInstallationStatus == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.contact_name_edit_text;
      EditText contactNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (contactNameEditText == null) {
        break missingId;
      }

      id = R.id.contact_phone_edit_text;
      EditText contactPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneEditText == null) {
        break missingId;
      }

      id = R.id.eventSelectionLayout;
      LinearLayout eventSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventSelectionLayout == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.img_info_language;
      ImageView imgInfoLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoLanguage == null) {
        break missingId;
      }

      id = R.id.img_pick_contact;
      ImageView imgPickContact = ViewBindings.findChildViewById(rootView, id);
      if (imgPickContact == null) {
        break missingId;
      }

      id = R.id.img_toggle_security;
      ImageView imgToggleSecurity = ViewBindings.findChildViewById(rootView, id);
      if (imgToggleSecurity == null) {
        break missingId;
      }

      id = R.id.layout_security_code;
      LinearLayout layoutSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecurityCode == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // If the view under this id is not a RecyclerView, the assignment throws ClassCastException
      // rather than reaching the missing-view path.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinnedEmergencypower;
      // Typed as Spinner, so a view of another class under this id fails the cast on assignment.
      Spinner spinnedEmergencypower = ViewBindings.findChildViewById(rootView, id);
      if (spinnedEmergencypower == null) {
        break missingId;
      }

      id = R.id.txtv_security_code;
      EditText txtvSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (txtvSecurityCode == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found. The ScrollView cast of the root is the
      // last check before construction.
      return new DialogAddEmergencyBinding((ScrollView) rootView, addContactButton,
          btnCheckInstallationStatus, btnOk, contactNameEditText, contactPhoneEditText,
          eventSelectionLayout, imgCancel, imgDownload, imgInfo, imgInfoLanguage, imgPickContact,
          imgToggleSecurity, layoutSecurityCode, recyclerView, spinnedEmergencypower,
          txtvSecurityCode);
    }
    // Resolves the failing numeric id to its full resource name. A layout missing the OK button
    // would yield com.lanrano.alerto_sos:id/btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than returning null, so the @NonNull result of bind and of
    // both inflate methods holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
