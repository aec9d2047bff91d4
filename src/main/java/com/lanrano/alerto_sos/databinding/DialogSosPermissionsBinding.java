/*
 * Wraps the dialog_sos_permissions layout so callers reach its two buttons, seven status images
 * and seven rows through typed fields instead of repeated id lookups. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up each required child by id in a
 * fixed order. It then either returns a fully populated instance or throws, naming the first id it
 * could not find. The fields are final and set once in the private constructor, so an instance
 * always points into the one tree it was bound to.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

/**
 * One instance holds references into exactly one inflated tree; because the constructor is
 * private, an instance can only come from bind, which checks every view before construction.
 */
public final class DialogSosPermissionsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This field and the fifteen below are marked NonNull because bind refuses to build an instance
   * if any of them is absent from the layout.
   */
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnGrantAll;

  @NonNull
  public final ImageView imgAudioStatus;

  @NonNull
  public final ImageView imgBgLocationStatus;

  @NonNull
  public final ImageView imgCameraStatus;

  @NonNull
  public final ImageView imgContactsStatus;

  @NonNull
  public final ImageView imgLocationStatus;

  @NonNull
  public final ImageView imgOverlayStatus;

  @NonNull
  public final ImageView imgSmsStatus;

  @NonNull
  public final LinearLayout rowAudio;

  @NonNull
  public final LinearLayout rowBgLocation;

  @NonNull
  public final LinearLayout rowCamera;

  @NonNull
  public final LinearLayout rowContacts;

  @NonNull
  public final LinearLayout rowLocation;

  @NonNull
  public final LinearLayout rowOverlay;

  @NonNull
  public final LinearLayout rowSms;

  private DialogSosPermissionsBinding(@NonNull ScrollView rootView, @NonNull Button btnContinue,
      @NonNull Button btnGrantAll, @NonNull ImageView imgAudioStatus,
      @NonNull ImageView imgBgLocationStatus, @NonNull ImageView imgCameraStatus,
      @NonNull ImageView imgContactsStatus, @NonNull ImageView imgLocationStatus,
      @NonNull ImageView imgOverlayStatus, @NonNull ImageView imgSmsStatus,
      @NonNull LinearLayout rowAudio, @NonNull LinearLayout rowBgLocation,
      @NonNull LinearLayout rowCamera, @NonNull LinearLayout rowContacts,
      @NonNull LinearLayout rowLocation, @NonNull LinearLayout rowOverlay,
      @NonNull LinearLayout rowSms) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnGrantAll = btnGrantAll;
    this.imgAudioStatus = imgAudioStatus;
    this.imgBgLocationStatus = imgBgLocationStatus;
    this.imgCameraStatus = imgCameraStatus;
    this.imgContactsStatus = imgContactsStatus;
    this.imgLocationStatus = imgLocationStatus;
    this.imgOverlayStatus = imgOverlayStatus;
    this.imgSmsStatus = imgSmsStatus;
    this.rowAudio = rowAudio;
    this.rowBgLocation = rowBgLocation;
    this.rowCamera = rowCamera;
    this.rowContacts = rowContacts;
    this.rowLocation = rowLocation;
    this.rowOverlay = rowOverlay;
    this.rowSms = rowSms;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSosPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment means the root gets no layout params from a parent, which
    // suits callers that place the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSosPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout's own root; with attach
    // true it would return the parent, and bind would then search and cast the wrong view. The
    // parent is still passed so the root gets layout params that fit it.
    View root = inflater.inflate(R.layout.dialog_sos_permissions, parent, false);
    // attachToParent true needs a non-null parent; with a null parent addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSosPermissionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in a fixed order, so when several views are missing only the first is
      // reported, for example btn_continue before btn_grant_all. id always holds the last id tried
      // when the break happens.
      id = R.id.btn_continue;
      // findChildViewById searches the children of rootView, so a matching id on the root itself
      // is not found.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_grant_all;
      Button btnGrantAll = ViewBindings.findChildViewById(rootView, id);
      if (btnGrantAll == null) {
        break missingId;
      }

      id = R.id.img_audio_status;
      ImageView imgAudioStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioStatus == null) {
        break missingId;
      }

      id = R.id.img_bg_location_status;
      ImageView imgBgLocationStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgBgLocationStatus == null) {
        break missingId;
      }

      id = R.id.img_camera_status;
      ImageView imgCameraStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgCameraStatus == null) {
        break missingId;
      }

      id = R.id.img_contacts_status;
      ImageView imgContactsStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgContactsStatus == null) {
        break missingId;
      }

      id = R.id.img_location_status;
      ImageView imgLocationStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgLocationStatus == null) {
        break missingId;
      }

      id = R.id.img_overlay_status;
      ImageView imgOverlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgOverlayStatus == null) {
        break missingId;
      }

      id = R.id.img_sms_status;
      ImageView imgSmsStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgSmsStatus == null) {
        break missingId;
      }

      id = R.id.row_audio;
      LinearLayout rowAudio = ViewBindings.findChildViewById(rootView, id);
      if (rowAudio == null) {
        break missingId;
      }

      id = R.id.row_bg_location;
      LinearLayout rowBgLocation = ViewBindings.findChildViewById(rootView, id);
      if (rowBgLocation == null) {
        break missingId;
      }

      id = R.id.row_camera;
      LinearLayout rowCamera = ViewBindings.findChildViewById(rootView, id);
      if (rowCamera == null) {
        break missingId;
      }

      id = R.id.row_contacts;
      LinearLayout rowContacts = ViewBindings.findChildViewById(rootView, id);
      if (rowContacts == null) {
        break missingId;
      }

      id = R.id.row_location;
      LinearLayout rowLocation = ViewBindings.findChildViewById(rootView, id);
      if (rowLocation == null) {
        break missingId;
      }

      id = R.id.row_overlay;
      LinearLayout rowOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rowOverlay == null) {
        break missingId;
      }

      id = R.id.row_sms;
      LinearLayout rowSms = ViewBindings.findChildViewById(rootView, id);
      if (rowSms == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a ScrollView, for example when bind is given a view from another layout.
      return new DialogSosPermissionsBinding((ScrollView) rootView, btnContinue, btnGrantAll,
          imgAudioStatus, imgBgLocationStatus, imgCameraStatus, imgContactsStatus,
          imgLocationStatus, imgOverlayStatus, imgSmsStatus, rowAudio, rowBgLocation, rowCamera,
          rowContacts, rowLocation, rowOverlay, rowSms);
    }
    // getResourceName gives the full package:type/entry form, for example
    // "com.lanrano.alerto_sos:id/btn_continue" when the continue button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see text such as "Missing required view with ID: com.lanrano.alerto_sos:id/row_sms",
    // which names the id that broke bind instead of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
