/*
 * Holds typed references to the views of the activity_permiss layout, whose root is a ScrollView.
 * A caller obtains an instance through either inflate overload, which inflates the tree and passes
 * its root to bind, or by calling bind on an existing tree. bind looks up 24 child ids one after
 * another and reports the first that is missing; main is the root itself, cast to ScrollView. The
 * private constructor then stores all 25 views in final public fields, so the references never
 * change after binding. getRoot and main return the same object.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityPermissBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that type; getRoot returns it with that
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnGrantAll;

  /**
   * Declared and looked up as a TextView, not a Button, so only TextView members are available
   * through this field.
   */
  @NonNull
  public final TextView btnSkip;

  /**
   * Each ImageView and LinearLayout field is resolved by its own id, searched anywhere beneath the
   * root; none is found relative to another, so nesting in the layout can change without affecting
   * binding.
   */
  @NonNull
  public final ImageView imgAudioStatus;

  @NonNull
  public final ImageView imgBackgroundLocationStatus;

  @NonNull
  public final ImageView imgBluetoothStatus;

  @NonNull
  public final ImageView imgCameraStatus;

  @NonNull
  public final ImageView imgContactsStatus;

  @NonNull
  public final ImageView imgLocationStatus;

  @NonNull
  public final ImageView imgNotificationStatus;

  @NonNull
  public final ImageView imgOverlayStatus;

  @NonNull
  public final ImageView imgPhoneStateStatus;

  @NonNull
  public final ImageView imgSmsStatus;

  @NonNull
  public final LinearLayout layoutAudio;

  @NonNull
  public final LinearLayout layoutBackgroundLocation;

  @NonNull
  public final LinearLayout layoutBluetooth;

  @NonNull
  public final LinearLayout layoutCamera;

  @NonNull
  public final LinearLayout layoutContacts;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutNotification;

  @NonNull
  public final LinearLayout layoutOverlay;

  @NonNull
  public final LinearLayout layoutPhoneState;

  @NonNull
  public final LinearLayout layoutSms;

  @NonNull
  public final ScrollView main;

  @NonNull
  public final TextView tvProgress;

  /**
   * The 26 parameters must stay in the same order as the call in bind. Many share a type (ten
   * ImageViews, ten LinearLayouts, two Buttons), so a swapped pair would still compile but would
   * bind the wrong view to a field.
   */
  private ActivityPermissBinding(@NonNull ScrollView rootView, @NonNull Button btnContinue,
      @NonNull Button btnGrantAll, @NonNull TextView btnSkip, @NonNull ImageView imgAudioStatus,
      @NonNull ImageView imgBackgroundLocationStatus, @NonNull ImageView imgBluetoothStatus,
      @NonNull ImageView imgCameraStatus, @NonNull ImageView imgContactsStatus,
      @NonNull ImageView imgLocationStatus, @NonNull ImageView imgNotificationStatus,
      @NonNull ImageView imgOverlayStatus, @NonNull ImageView imgPhoneStateStatus,
      @NonNull ImageView imgSmsStatus, @NonNull LinearLayout layoutAudio,
      @NonNull LinearLayout layoutBackgroundLocation, @NonNull LinearLayout layoutBluetooth,
      @NonNull LinearLayout layoutCamera, @NonNull LinearLayout layoutContacts,
      @NonNull LinearLayout layoutLocation, @NonNull LinearLayout layoutNotification,
      @NonNull LinearLayout layoutOverlay, @NonNull LinearLayout layoutPhoneState,
      @NonNull LinearLayout layoutSms, @NonNull ScrollView main, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnGrantAll = btnGrantAll;
    this.btnSkip = btnSkip;
    this.imgAudioStatus = imgAudioStatus;
    this.imgBackgroundLocationStatus = imgBackgroundLocationStatus;
    this.imgBluetoothStatus = imgBluetoothStatus;
    this.imgCameraStatus = imgCameraStatus;
    this.imgContactsStatus = imgContactsStatus;
    this.imgLocationStatus = imgLocationStatus;
    this.imgNotificationStatus = imgNotificationStatus;
    this.imgOverlayStatus = imgOverlayStatus;
    this.imgPhoneStateStatus = imgPhoneStateStatus;
    this.imgSmsStatus = imgSmsStatus;
    this.layoutAudio = layoutAudio;
    this.layoutBackgroundLocation = layoutBackgroundLocation;
    this.layoutBluetooth = layoutBluetooth;
    this.layoutCamera = layoutCamera;
    this.layoutContacts = layoutContacts;
    this.layoutLocation = layoutLocation;
    this.layoutNotification = layoutNotification;
    this.layoutOverlay = layoutOverlay;
    this.layoutPhoneState = layoutPhoneState;
    this.layoutSms = layoutSms;
    this.main = main;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no container: the root gets no parent layout params and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false; when attachToParent is true the root is added
    // explicitly afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_permiss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ScrollView containing the 24 ids; the root's own id is not
   * checked.
   */
  @NonNull
  public static ActivityPermissBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first writes its id into id, so a break out of this labeled block leaves id
    // naming the view that was not found. The 24 lookups run in declaration order and stop at the
    // first failure: if img_camera_status and tv_progress were both missing, only
    // img_camera_status would be reported.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_grant_all;
      Button btnGrantAll = ViewBindings.findChildViewById(rootView, id);
      if (btnGrantAll == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.img_audio_status;
      ImageView imgAudioStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioStatus == null) {
        break missingId;
      }

      id = R.id.img_background_location_status;
      ImageView imgBackgroundLocationStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgBackgroundLocationStatus == null) {
        break missingId;
      }

      id = R.id.img_bluetooth_status;
      ImageView imgBluetoothStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgBluetoothStatus == null) {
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

      id = R.id.img_notification_status;
      ImageView imgNotificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationStatus == null) {
        break missingId;
      }

      id = R.id.img_overlay_status;
      ImageView imgOverlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgOverlayStatus == null) {
        break missingId;
      }

      id = R.id.img_phone_state_status;
      ImageView imgPhoneStateStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneStateStatus == null) {
        break missingId;
      }

      id = R.id.img_sms_status;
      ImageView imgSmsStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgSmsStatus == null) {
        break missingId;
      }

      id = R.id.layout_audio;
      LinearLayout layoutAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudio == null) {
        break missingId;
      }

      id = R.id.layout_background_location;
      LinearLayout layoutBackgroundLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackgroundLocation == null) {
        break missingId;
      }

      id = R.id.layout_bluetooth;
      LinearLayout layoutBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (layoutBluetooth == null) {
        break missingId;
      }

      id = R.id.layout_camera;
      LinearLayout layoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutCamera == null) {
        break missingId;
      }

      id = R.id.layout_contacts;
      LinearLayout layoutContacts = ViewBindings.findChildViewById(rootView, id);
      if (layoutContacts == null) {
        break missingId;
      }

      id = R.id.layout_location;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_notification;
      LinearLayout layoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotification == null) {
        break missingId;
      }

      id = R.id.layout_overlay;
      LinearLayout layoutOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverlay == null) {
        break missingId;
      }

      id = R.id.layout_phone_state;
      LinearLayout layoutPhoneState = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneState == null) {
        break missingId;
      }

      id = R.id.layout_sms;
      LinearLayout layoutSms = ViewBindings.findChildViewById(rootView, id);
      if (layoutSms == null) {
        break missingId;
      }

      // main is not searched for; it is the root cast to ScrollView, so a root of another type
      // throws ClassCastException here after the 23 lookups above succeed.
      ScrollView main = (ScrollView) rootView;

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // rootView and main are passed the same object, so getRoot and the field main always agree.
      return new ActivityPermissBinding((ScrollView) rootView, btnContinue, btnGrantAll, btnSkip,
          imgAudioStatus, imgBackgroundLocationStatus, imgBluetoothStatus, imgCameraStatus,
          imgContactsStatus, imgLocationStatus, imgNotificationStatus, imgOverlayStatus,
          imgPhoneStateStatus, imgSmsStatus, layoutAudio, layoutBackgroundLocation, layoutBluetooth,
          layoutCamera, layoutContacts, layoutLocation, layoutNotification, layoutOverlay,
          layoutPhoneState, layoutSms, main, tvProgress);
    }
    // Only reached via break. It converts the int id to its resource name, for example
    // "com.lanrano.alerto_sos:id/tv_progress", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly filled binding is ever returned: either all 24 lookups succeed
    // or the caller receives this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
