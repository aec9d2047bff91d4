/*
 * Gives typed references to the views in the call-handling layout so the activity can reach each
 * of them without repeated findViewById calls. A caller gets an instance from inflate, which
 * builds R.layout.activity_call_handle and passes the new root to bind, or calls bind itself on a
 * root that is already inflated. bind looks up each required view once and hands them all to the
 * private constructor, which only stores them in final fields. If any required view is absent,
 * bind throws instead of returning a partial binding.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityCallHandleBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to FrameLayout, so the layout's top
   * element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView btnAccept;

  @NonNull
  public final CardView btnCancelOutgoing;

  @NonNull
  public final CardView btnFlipCamera;

  @NonNull
  public final CardView btnHangUp;

  @NonNull
  public final Button btnIAmSafe;

  @NonNull
  public final CardView btnMute;

  @NonNull
  public final CardView btnReject;

  @NonNull
  public final LinearLayout callLayout;

  @NonNull
  public final LinearLayout incomingCallLayout;

  @NonNull
  public final CardView localViewCard;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by an id lookup, so it
   * can never be the view named in a missing-view error.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final LinearLayout outgoingCallLayout;

  @NonNull
  public final View pulseRing;

  @NonNull
  public final LinearLayout remoteVideoContainer;

  @NonNull
  public final LinearLayout sosLayout;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvCallDuration;

  @NonNull
  public final TextView tvCallerTop;

  @NonNull
  public final TextView tvIncomingName;

  @NonNull
  public final TextView tvOutgoingName;

  @NonNull
  public final TextView tvSosStatus;

  @NonNull
  public final TextView tvSosTitle;

  @NonNull
  public final TextView tvStatus;

  /**
   * The field name is the camel-case form of the resource id txtv_callfrom, which is the id bind
   * searches for.
   */
  @NonNull
  public final TextView txtvCallfrom;

  /**
   * Private, so instances come only from bind. It stores the references as given and checks
   * nothing, because bind has already rejected any null lookup.
   */
  private ActivityCallHandleBinding(@NonNull FrameLayout rootView, @NonNull CardView btnAccept,
      @NonNull CardView btnCancelOutgoing, @NonNull CardView btnFlipCamera,
      @NonNull CardView btnHangUp, @NonNull Button btnIAmSafe, @NonNull CardView btnMute,
      @NonNull CardView btnReject, @NonNull LinearLayout callLayout,
      @NonNull LinearLayout incomingCallLayout, @NonNull CardView localViewCard,
      @NonNull FrameLayout main, @NonNull LinearLayout outgoingCallLayout, @NonNull View pulseRing,
      @NonNull LinearLayout remoteVideoContainer, @NonNull LinearLayout sosLayout,
      @NonNull LinearLayout topBar, @NonNull TextView tvCallDuration,
      @NonNull TextView tvCallerTop, @NonNull TextView tvIncomingName,
      @NonNull TextView tvOutgoingName, @NonNull TextView tvSosStatus, @NonNull TextView tvSosTitle,
      @NonNull TextView tvStatus, @NonNull TextView txtvCallfrom) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancelOutgoing = btnCancelOutgoing;
    this.btnFlipCamera = btnFlipCamera;
    this.btnHangUp = btnHangUp;
    this.btnIAmSafe = btnIAmSafe;
    this.btnMute = btnMute;
    this.btnReject = btnReject;
    this.callLayout = callLayout;
    this.incomingCallLayout = incomingCallLayout;
    this.localViewCard = localViewCard;
    this.main = main;
    this.outgoingCallLayout = outgoingCallLayout;
    this.pulseRing = pulseRing;
    this.remoteVideoContainer = remoteVideoContainer;
    this.sosLayout = sosLayout;
    this.topBar = topBar;
    this.tvCallDuration = tvCallDuration;
    this.tvCallerTop = tvCallerTop;
    this.tvIncomingName = tvIncomingName;
    this.tvOutgoingName = tvOutgoingName;
    this.tvSosStatus = tvSosStatus;
    this.tvSosTitle = tvSosTitle;
    this.tvStatus = tvStatus;
    this.txtvCallfrom = txtvCallfrom;
  }

  /**
   * Returns the same FrameLayout that bind received; this is the view to pass to setContentView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no container to turn them into
   * LayoutParams.
   */
  @NonNull
  public static ActivityCallHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout_* attributes become LayoutParams of
   * the parent's type, while attachToRoot stays false there. When attachToParent is true, parent
   * must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityCallHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_call_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Checks the required views in a fixed order and stops at the first one that is missing. It
   * returns a binding only when every lookup succeeds.
   */
  @NonNull
  public static ActivityCallHandleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the id it is about to search for into id before the lookup. When a lookup
    // returns null and break leaves this labeled block, id still names the view that was not
    // found. Falling out of the block any other way is impossible, because its last statement
    // returns.
    missingId: {
      id = R.id.btnAccept;
      CardView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnCancelOutgoing;
      CardView btnCancelOutgoing = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOutgoing == null) {
        break missingId;
      }

      id = R.id.btnFlipCamera;
      CardView btnFlipCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnFlipCamera == null) {
        break missingId;
      }

      id = R.id.btnHangUp;
      CardView btnHangUp = ViewBindings.findChildViewById(rootView, id);
      if (btnHangUp == null) {
        break missingId;
      }

      id = R.id.btnIAmSafe;
      Button btnIAmSafe = ViewBindings.findChildViewById(rootView, id);
      if (btnIAmSafe == null) {
        break missingId;
      }

      id = R.id.btnMute;
      CardView btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btnReject;
      CardView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.callLayout;
      LinearLayout callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }

      id = R.id.incomingCallLayout;
      LinearLayout incomingCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomingCallLayout == null) {
        break missingId;
      }

      id = R.id.localViewCard;
      CardView localViewCard = ViewBindings.findChildViewById(rootView, id);
      if (localViewCard == null) {
        break missingId;
      }

      // The root itself is main, so it is cast rather than searched for. If the root is not a
      // FrameLayout, a ClassCastException is thrown here, after the earlier views have already
      // been found.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.outgoingCallLayout;
      LinearLayout outgoingCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (outgoingCallLayout == null) {
        break missingId;
      }

      id = R.id.pulseRing;
      // Typed only as View, so any view class carrying this id passes the lookup.
      View pulseRing = ViewBindings.findChildViewById(rootView, id);
      if (pulseRing == null) {
        break missingId;
      }

      id = R.id.remoteVideoContainer;
      LinearLayout remoteVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoContainer == null) {
        break missingId;
      }

      id = R.id.sosLayout;
      LinearLayout sosLayout = ViewBindings.findChildViewById(rootView, id);
      if (sosLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvCallDuration;
      TextView tvCallDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDuration == null) {
        break missingId;
      }

      id = R.id.tvCallerTop;
      TextView tvCallerTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCallerTop == null) {
        break missingId;
      }

      id = R.id.tvIncomingName;
      TextView tvIncomingName = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomingName == null) {
        break missingId;
      }

      id = R.id.tvOutgoingName;
      TextView tvOutgoingName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutgoingName == null) {
        break missingId;
      }

      id = R.id.tvSosStatus;
      TextView tvSosStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSosStatus == null) {
        break missingId;
      }

      id = R.id.tvSosTitle;
      TextView tvSosTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSosTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.txtv_callfrom;
      TextView txtvCallfrom = ViewBindings.findChildViewById(rootView, id);
      if (txtvCallfrom == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, so getRoot() and main return
      // the same FrameLayout.
      return new ActivityCallHandleBinding((FrameLayout) rootView, btnAccept, btnCancelOutgoing,
          btnFlipCamera, btnHangUp, btnIAmSafe, btnMute, btnReject, callLayout, incomingCallLayout,
          localViewCard, main, outgoingCallLayout, pulseRing, remoteVideoContainer, sosLayout,
          topBar, tvCallDuration, tvCallerTop, tvIncomingName, tvOutgoingName, tvSosStatus,
          tvSosTitle, tvStatus, txtvCallfrom);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name text for the message. For example, if tvStatus is absent, id holds
    // R.id.tvStatus and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull return promise: no caller ever receives a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
